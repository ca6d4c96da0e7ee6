/*
 * Bundles the Android context, completion callback, UI callback and an optional Authenticator that
 * an authenticator operation needs into one object whose fields are final. Instances come only
 * from Builder.build(), which hands the builder to the private constructor. That constructor
 * rejects a missing context or callback with an IllegalArgumentException whose message is produced
 * by decryptString. decryptString rebuilds text from a char array through two methods looked up
 * reflectively and cached in ReflectionCache, and routes any failure through rethrow so checked
 * exceptions escape unchanged.
 */
package com.welrotec.fido.uaf.internal.authenticator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.ui.FidoUiCallback;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Gather parameters used by Authenticator to perform operations in a single class.
 *
 */
@SuppressWarnings("CheckReturnValue")
public class AuthenticatorOperationEnvironment {

    /**
     * Static and non-final, so every call of decryptString shares it; each decoded value is XORed
     * with this key combined with a fixed constant, so changing either one changes every produced
     * message.
     */
    private static long xorKey = 555403331566839534L;
    /**
     * context, completionCallback and uiCallback are never null in a constructed instance, because
     * the constructor throws before assigning them otherwise.
     */
    private final Context context;
    private final AuthenticatorResponseCallback completionCallback;
    private final FidoUiCallback uiCallback;
    /**
     * May be null: the builder sets it only when authenticator(...) is called, and the constructor
     * copies it without a check.
     */
    private final com.welrotec.fido.uaf.authenticator.Authenticator authenticator;

    public Context getAndroidContext() {
        return context;
    }

    public com.welrotec.fido.uaf.authenticator.Authenticator getAuthenticator() {
        return authenticator;
    }

    public AuthenticatorResponseCallback getCompletionCallback() {
        return completionCallback;
    }

    /**
     * @return UI related parameters.
     */
    public FidoUiCallback getUiCallback() {
        return uiCallback;
    }

    /**
     * Checks for null again even though the Builder setters refuse null, because build() can run
     * before completionCallback(...) or uiCallback(...) was ever called, which leaves those fields
     * null.
     */
    private AuthenticatorOperationEnvironment(Builder builder) {
        if (builder.context == null) {
            Object[] result = new Object[1];
            // Passed a one-slot array because decryptString hands back its text through result[0]
            // instead of a return value.
            decryptString(new char[]{
                    '\u0f22', '\ue117', '\ud33d', '\uc55e', '\ub760', '\ua964',
                    '\u9b83', '\u8dee', '\u7fc0', '\u51f3', '\u43bb', '\u341c',
                    '\u2638', '\u1848', '\u0a53'}, 60953 - Color.argb(0, 0, 0, 0), result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }
        if (builder.completionCallback == null) {
            Object[] result = new Object[1];
            decryptString(new char[]{
                    '\u0f22', '\udacf', '\ua48e', '\u8e52', '\u5809', '\u23c1',
                    '\u0d93', '\ud74f', '\ua106', '\u8cc6', '\u56a8', '\u204b',
                    '\u0a01', '\ud5c0', '\ubf8d', '\u894f', '\u5312', '\u3edb',
                    '\u08d3', '\ud25b', '\ubc06', '\u8794', '\u5199', '\u3b43',
                    '\u0515', '\ud0d4'}, TextUtils.indexOf("", '0', 0, 0) + 54722, result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }
        if (builder.uiCallback == null) {
            Object[] result = new Object[1];
            decryptString(new char[]{
                    '\u0f34', '\u563f', '\ubd0c', '\u0445', '\u6b51', '\ub27e',
                    '\u1989', '\u60a1', '\uc7ba', '\u2ec5', '\u75a7', '\udcf5',
                    '\u2206', '\u896a', '\ud04d', '\u374d', '\u9e7d', '\ue58a'},
                    22807 - (ViewConfiguration.getEdgeSlop() >> 16), result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }
        context = builder.context;
        completionCallback = builder.completionCallback;
        uiCallback = builder.uiCallback;
        authenticator = builder.authenticator;
    }

    /**
     * Decodes an obfuscated string and stores it in {@code a[0]}.
     */
    private static void decryptString(char[] cypher, int shift, Object[] a) {
        // Any failure in either pass, including reflective lookup and invocation errors, lands in
        // the catch below.
        try {
            // pair.first serves as the loop index and pair.second holds the shift; the same object
            // is passed twice as arguments to both reflective methods.
            SizePair pair = new SizePair();
            pair.second = shift;
            int length = cypher.length;
            long[] decoded = new long[length];
            pair.first = 0;
            // Nothing in this loop body assigns pair.first after reading it, so moving to the next
            // element depends on the reflective call at the end of the body.
            while (pair.first < cypher.length) {
                int index = pair.first;
                char c = cypher[pair.first];
                Object[] args = new Object[3];
                args[2] = pair;
                args[1] = pair;
                args[0] = (int) c;
                // Looked up in the shared cache by a fixed key and resolved only on a miss, so
                // later characters and later calls skip the reflective lookup.
                Object decodeMethod = ReflectionCache.methods.get(1805159722);
                if (decodeMethod == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    decodeMethod = ((Class) ReflectionCache.resolveClass(
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                            (char) (54145 - TextUtils.getTrimmedLength("")), View.combineMeasuredStates(0, 0) + 11))
                            .getMethod("j", int.class, Object.class, Object.class);
                    ReflectionCache.methods.put(1805159722, decodeMethod);
                }
                // invoke with a null target works only for a static method; the result is unboxed
                // from Long, so a null or non-Long return fails here and goes to the catch.
                long value = (Long) ((Method) decodeMethod).invoke(null, args);
                // Stored at the index read before the reflective calls, so the slot stays fixed
                // even if those calls change pair.first.
                decoded[index] = value ^ (xorKey ^ 0x827af114ba35298fL);

                Object[] stepArgs = {pair, pair};
                Object stepMethod = ReflectionCache.methods.get(-463661606);
                if (stepMethod == null) {
                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                    char classKey = (char) (KeyEvent.normalizeMetaState(0) + 54145);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    stepMethod = ((Class) ReflectionCache.resolveClass(keyCodeFromString, classKey,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                            .getMethod("i", Object.class, Object.class);
                    ReflectionCache.methods.put(-463661606, stepMethod);
                }
                ((Method) stepMethod).invoke(null, stepArgs);
            }

            // The second pass turns the decoded longs into chars; it resets pair.first and again
            // relies on the cached method to step through the array.
            char[] output = new char[length];
            pair.first = 0;
            while (pair.first < cypher.length) {
                // The long-to-int-to-char cast keeps only the low 16 bits of each decoded value.
                output[pair.first] = (char) (int) decoded[pair.first];
                Object[] stepArgs = {pair, pair};
                Object stepMethod = ReflectionCache.methods.get(-463661606);
                if (stepMethod == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    stepMethod = ((Class) ReflectionCache.resolveClass(packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1,
                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                            11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                            .getMethod("i", Object.class, Object.class);
                    ReflectionCache.methods.put(-463661606, stepMethod);
                }
                ((Method) stepMethod).invoke(null, stepArgs);
            }

            a[0] = new String(output);
        } catch (Throwable thrown) {
            // Unwrap exceptions raised inside reflectively invoked methods
            Throwable cause = thrown.getCause();
            // Reflective calls wrap exceptions in InvocationTargetException, so a throwable with a
            // cause is rethrown as that cause; any throwable carrying a cause is unwrapped this
            // way, not only reflective wrappers.
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(thrown);
        }
    }

    /**
     * Throws its argument unchanged, checked or not: the cast to T is erased at runtime and T is
     * inferred as an unchecked type at the call sites. The RuntimeException return type lets
     * callers write throw rethrow(x), which tells the compiler the path ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builder.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Builder {

        private Context context;
        private AuthenticatorResponseCallback completionCallback;
        private FidoUiCallback uiCallback;
        private com.welrotec.fido.uaf.authenticator.Authenticator authenticator;


        /**
         * A null context fails here with an IllegalArgumentException that has no message, before
         * any setter runs.
         */
        public Builder(Context context) {
            if (context != null) {
                this.context = context;
                return;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Unlike the other setters, this accepts null, and leaving it unset is allowed, so
         * getAuthenticator() may return null.
         */
        public Builder authenticator(com.welrotec.fido.uaf.authenticator.Authenticator authenticator) {
            this.authenticator = authenticator;
            return this;
        }

        /**
         * Each call creates a new environment from the builder's current fields; the constructor
         * throws if either callback is still unset.
         */
        public AuthenticatorOperationEnvironment build() {
            return new AuthenticatorOperationEnvironment(this);
        }

        /**
         * Null fails here with an IllegalArgumentException that has no message, and any value set
         * earlier stays in place.
         */
        public Builder completionCallback(AuthenticatorResponseCallback completionCallback) {
            if (completionCallback != null) {
                this.completionCallback = completionCallback;
                return this;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Same null rule as completionCallback: null is rejected at once and the previous value is
         * kept.
         */
        public Builder uiCallback(FidoUiCallback uiCallback) {
            if (uiCallback != null) {
                this.uiCallback = uiCallback;
                return this;
            }
            throw new IllegalArgumentException();
        }
    }
}
