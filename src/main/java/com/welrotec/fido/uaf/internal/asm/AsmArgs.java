/*
 * Holds four inputs: an Android context, a list of authenticator callers, a FIDO storage and the
 * app signature. They are assembled by the nested Builder, which takes a required context and
 * accepts the other three through chained setters. build() fills each part left null with a
 * default, then the private constructor reads the builder back through static accessors. The
 * getters and builder methods also step static counters, adding a constant and reducing modulo
 * 128. The outer class, the builder and the builder's string helper each have their own pair.
 */
package com.welrotec.fido.uaf.internal.asm;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.authenticator.faceprint.internal.token.FaceprintAuthenticatorImpl;
import com.welrotec.fido.uaf.internal.authenticator.token.fingerprint.FingerprintAuthenticatorImpl;
import com.welrotec.fido.uaf.internal.authenticator.token.passcode.PasscodeAuthenticatorImpl;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.storage.FidoStorageSQLiteImpl;
import com.welrotec.fido.uaf.internal.util.AndroidAppSignature;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * All four fields are final and assigned once from a Builder; this class has no setters.
 */
class AsmArgs {

    private final List<AsmAuthenticatorCaller> asmAuthenticatorCallers;
    private final Context context;
    private final FidoStorage storage;
    private final AndroidAppSignature signature;

    /**
     * Reads the builder through its static accessors, so whatever build() defaulted is what this
     * instance keeps; the list is stored as the same object the builder holds.
     */
    private AsmArgs(Builder builder) {
        context = Builder.contextOf(builder);
        asmAuthenticatorCallers = Builder.callersOf(builder);
        storage = Builder.storageOf(builder);
        signature = Builder.signatureOf(builder);
    }

    public Context getContext() {
        int i = 2 % 2;
        // i3 is currentState + 27, written to lastState modulo 128, then currentState becomes
        // lastState + 55; from the initial currentState 1 this gives 28 and then 83.
        int current = currentState;
        int i1 = current & 0x1b;
        int i2 = current | 0x1b;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        int i4 = i3 % 128;
        lastState = i4;
        int i5 = i3 % 2;
        Context context = this.context;
        if (i5 != 0) {
            int i6 = 57 / 0;
        }
        int i6 = (i4 ^ 0x37) + ((i4 & 0x37) << 1);
        currentState = i6 % 128;
        int i7 = i6 % 2;
        return context;
    }

    public List<AsmAuthenticatorCaller> getCallers() {
        int i = 2 % 2;
        // currentState becomes (lastState + 73) % 128, and lastState then becomes that value + 37.
        int i1 = lastState + 73;
        int i2 = i1 % 128;
        currentState = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        List<AsmAuthenticatorCaller> list = this.asmAuthenticatorCallers;
        int i3 = i2 & 0x25;
        int i4 = -(-(i2 ^ 0x25 | i3));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        lastState = i5 % 128;
        int i6 = i5 % 2;
        return list;
    }

    public AndroidAppSignature getSignature() {
        int i = 2 % 2;
        int current = currentState;
        // lastState becomes (currentState + 11) % 128, and currentState then becomes lastState +
        // 73.
        int i1 = current & 0xb;
        int i2 = -(-(current ^ 0xb | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        int i4 = i3 % 128;
        lastState = i4;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        final AndroidAppSignature signature = this.signature;
        int i5 = (i4 ^ 0x4a) + ((i4 & 0x4a) << 1) - 1;
        currentState = i5 % 128;
        int i6 = i5 % 2;
        return signature;
    }

    public FidoStorage getStorage() {
        int i = 2 % 2;
        int last = lastState;
        // Both updates start from the same saved lastState, so currentState ends at (lastState +
        // 109) % 128 and the earlier lastState + 91 is overwritten.
        int i1 = (last ^ 0x5b) + ((last & 0x5b) << 1);
        currentState = i1 % 128;
        int i2 = i1 % 2;
        final FidoStorage storage = this.storage;
        int i3 = last | 0x6d;
        int i4 = (i3 << 1) - (~(last & 0x6d) & i3);
        currentState = i4 % 128;
        int i5 = i4 % 2;
        return storage;
    }

    /**
     * Counters shared by every AsmArgs instance and stepped by its getters.
     */
    private static int currentState = 1;
    private static int lastState = 0;
    /**
     * build() stores its defaults back into the builder's own fields, so calling it again on the
     * same builder reuses the same default list, storage and signature objects instead of creating
     * new ones.
     */
    static class Builder {
        /**
         * Counters stepped only by decodeString and shared by all builders.
         */
        private static int lastCheckValue;
        private static int checkValue = 1;
        /**
         * Counters stepped by the constructor, setters, build() and the static accessors, shared
         * across every Builder.
         */
        private static int lastState1;
        private static int currentState1 = 1;
        /**
         * Combined with a fixed constant into the mask XORed onto each key in decodeString;
         * nothing here reassigns it.
         */
        private static long lastProcessedTimestamp = 824635730249291201L;
        /**
         * The only required input: final and set once in the constructor.
         */
        private final Context context;

        private List<AsmAuthenticatorCaller> asmAuthenticatorCallers;
        private FidoStorage storage;
        private AndroidAppSignature signature;

        /**
         * The non-null path stores the context and returns after setting currentState1 to
         * (lastState1 + 117) % 128; only a null context reaches the exception below.
         */
        public Builder(Context context) {
            try {
                if (context != null) {
                    this.context = context;
                    int i = lastState1 + 117;
                    currentState1 = i % 128;
                    if (i % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                // The message text comes from decodeString, which writes it into result[0];
                // intern() returns the pooled copy of that string.
                char[] encoded = {};
                int maximumFlingVelocity = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42533;
                final Object[] result = new Object[1];
                decodeString(encoded, maximumFlingVelocity, result);
                String message = ((String) result[0]).intern();
                int i1 = currentState1 + 109;
                lastState1 = i1 % 128;
                int i2 = i1 % 2;
                int i3 = 2 % 2;
                // The exception is created through its String constructor by reflection and thrown
                // inside this try, so the catch below receives it. A fresh
                // IllegalArgumentException has no cause and is rethrown itself. A failure wrapped
                // by the reflective call is unwrapped to its cause.
                try {
                    final Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            } catch (Throwable thrown) {
                // rethrow passes any throwable, checked or not, out of the constructor unchanged,
                // so callers see the IllegalArgumentException directly.
                throw rethrow(thrown);
            }
        }

        /**
         * Stores the list as given, including an empty one, which build() keeps because only null
         * triggers the default callers; returns this for chaining.
         */
        public Builder callers(List<AsmAuthenticatorCaller> list) {
            int i = 2 % 2;
            int i1 = lastState1 + 61;
            int i2 = currentState1 = i1 % 128;
            int i3 = i1 % 2;
            asmAuthenticatorCallers = list;
            int i4 = i2 + 95;
            lastState1 = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        /**
         * Sets the storage; leaving it null makes build() create the SQLite-backed default.
         */
        public Builder storage(FidoStorage fidoStorage) {
            int i = 2 % 2;
            int i1 = currentState1 + 53;
            int i2 = i1 % 128;
            lastState1 = i2;
            int i3 = i1 % 2;
            storage = fidoStorage;
            if (i3 != 0) {
                int i4 = 8 / 0;
            }
            i2 += 95;
            currentState1 = i2 % 128;
            int i4 = i2 % 2;
            return this;
        }


        /**
         * Sets the signature; leaving it null makes build() create one from the context.
         */
        public Builder signature(AndroidAppSignature androidAppSignature) {
            int i = 2 % 2;
            int i1 = currentState1 + 93;
            lastState1 = i1 % 128;
            int i2 = i1 % 2;
            signature = androidAppSignature;
            if (i2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Fills each part that is still null, then constructs AsmArgs from this builder.
         */
        public AsmArgs build() {
            int i = 2 % 2;
            int i1 = currentState1 + 47;
            lastState1 = i1 % 128;
            int i2 = i1 % 2;
            // The default list is a new ArrayList holding three built-in callers in a fixed order:
            // faceprint (given the context), fingerprint, then passcode.
            if (asmAuthenticatorCallers == null) {
                asmAuthenticatorCallers = new ArrayList<>();
                asmAuthenticatorCallers.add(AsmBuiltinAuthenticatorCaller.newInstance(new FaceprintAuthenticatorImpl(context)));
                asmAuthenticatorCallers.add(AsmBuiltinAuthenticatorCaller.newInstance(FingerprintAuthenticatorImpl.newInstance()));
                asmAuthenticatorCallers.add(AsmBuiltinAuthenticatorCaller.newInstance(new PasscodeAuthenticatorImpl()));
                int i3 = lastState1 + 119;
                currentState1 = i3 % 128;
                int i4 = i3 % 2;
            }
            // The storage and signature defaults both use the context, which the constructor
            // guarantees is non-null.
            if (storage == null) {
                storage = FidoStorageSQLiteImpl.newInstance(context);
            }
            if (signature == null) {
                signature = new AndroidAppSignature(context);
            }
            AsmArgs asmArgs = new AsmArgs(this);
            int i3 = lastState1 + 73;
            currentState1 = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return asmArgs;
        }

        // Decodes the given characters and stores the resulting string in result[0].
        private static void decodeString(char[] encoded, int seed, Object[] result) {
            try {
                int i = 2 % 2;
                // size acts as a shared cursor. first indexes both encoded and decoded, second
                // holds the seed, and the same object is passed to every reflective call.
                SizePair size = new SizePair();
                size.second = seed;
                int length = encoded.length;
                // The first pass fills keys with one long per input character; the second pass
                // narrows each one to a char.
                long[] keys = new long[length];
                size.first = 0;
                int i1 = checkValue + 95;
                lastCheckValue = i1 % 128;
                int i2 = i1 % 2;
                Throwable error;
                // No statement in this method advances size.first. Each loop ends only when a
                // reflective call moves it to encoded.length, or when a call fails and the loop
                // breaks with error set.
                while (true) {
                    if (size.first >= encoded.length) {
                        char[] decoded = new char[length];
                        size.first = 0;
                        while (true) {
                            if (size.first >= encoded.length) {
                                result[0] = new String(decoded);
                                return;
                            }
                            int i3 = checkValue + 1;
                            lastCheckValue = i3 % 128;
                            if (i3 % 2 != 0) {
                                decoded[size.first] = (char) (int) keys[size.first];
                                try {
                                    Object[] args = {size, size};
                                    Object method = ReflectionCache.methodCache.get(-463661606);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) ReflectionCache.classFor((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                - 1, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-463661606, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    error = failure;
                                    break;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // The narrowing cast keeps only the low 16 bits of each key.
                            decoded[size.first] = (char) (int) keys[size.first];
                            try {
                                Object[] args = {size, size};
                                Object method = ReflectionCache.methodCache.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.classFor(android.os.Process.myTid() >> 22,
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                            11 - (android.os.Process.myPid() >> 22)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break;
                            }
                        }
                        break;
                    }
                    int i3 = checkValue + 33;
                    lastCheckValue = i3 % 128;
                    int i4 = i3 % 2;
                    // position is read before the call because size itself is passed along, so the
                    // key lands at the index that was read even if the call changes size.first.
                    int position = size.first;
                    char character = encoded[size.first];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = size;
                        args[1] = size;
                        args[0] = (int) character;
                        // Each reflective method is looked up once per cache key and stored in
                        // ReflectionCache.methodCache; later calls, from any lookup site sharing
                        // that key, reuse the cached Method.
                        Object method = ReflectionCache.methodCache.get(1805159722);
                        if (method == null) {
                            int i5 = ExpandableListView.getPackedPositionChild(0L) + 1;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.classFor(i5,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                    11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(1805159722, method);
                        }
                        // The call takes the character code and the cursor twice and returns a
                        // boxed Long; a null result would throw NullPointerException on unboxing,
                        // and the catch below records it as a failure.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    // Each key is the returned value XORed with a mask built from
                    // lastProcessedTimestamp and a fixed constant.
                    keys[position] = longValue ^ (lastProcessedTimestamp ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {size, size};
                        Object method = ReflectionCache.methodCache.get(-463661606);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", "", 0, 0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.classFor(indexOf, (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                    10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success, continue moves on to the next character; only a failed call
                        // reaches the break below.
                        continue;
                    } catch (Throwable failure) {
                        error = failure;
                    }
                    break;
                }
                // Method.invoke wraps an exception thrown by its target in
                // InvocationTargetException. The cause is rethrown when present, otherwise the
                // caught throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                // rethrow lets checked throwables leave this method without a throws clause.
                throw rethrow(thrown);
            }
        }

        /**
         * Read by the AsmArgs constructor: currentState1 is set to (lastState1 + 33) % 128, then
         * lastState1 to that value + 53.
         */
        static FidoStorage storageOf(Builder builder) {
            int i = 2 % 2;
            int i1 = lastState1 + 33;
            int i2 = currentState1 = i1 % 128;
            int i3 = i1 % 2;
            FidoStorage storage = builder.storage;
            int i4 = i2 + 53;
            lastState1 = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 5 / 0;
            }
            return storage;
        }

        /**
         * Returns the builder's signature after setting currentState1 to (lastState1 + 1) % 128
         * and lastState1 to that value + 3.
         */
        static AndroidAppSignature signatureOf(Builder builder) {
            int i = 2 % 2;
            int i1 = lastState1 + 1;
            int i2 = currentState1 = i1 % 128;
            int i3 = i1 % 2;
            AndroidAppSignature signature = builder.signature;
            int i4 = i2 + 3;
            lastState1 = i4 % 128;
            int i5 = i4 % 2;
            return signature;
        }

        /**
         * Both writes to lastState1 start from the same saved currentState1, so the final value is
         * (currentState1 + 55) % 128.
         */
        static Context contextOf(Builder builder) {
            int i = 2 % 2;
            int current = currentState1;
            int i1 = current + 53;
            lastState1 = i1 % 128;
            int i2 = i1 % 2;
            Context context = builder.context;
            int i3 = current + 55;
            lastState1 = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return context;
        }

        /**
         * lastState1 becomes (currentState1 + 51) % 128 and currentState1 then that value + 19;
         * the list returned is the builder's own object.
         */
        static List<AsmAuthenticatorCaller> callersOf(Builder builder) {
            int i = 2 % 2;
            int i1 = currentState1 + 51;
            int i2 = i1 % 128;
            lastState1 = i2;
            int i3 = i1 % 2;
            List<AsmAuthenticatorCaller> list = builder.asmAuthenticatorCallers;
            if (i3 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            i2 += 19;
            currentState1 = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return list;
        }

        // Throws the given throwable without declaring it as a checked exception.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the throwable passes through unchanged.
            // The RuntimeException return type lets callers write throw rethrow(x), which the
            // compiler treats as ending the path. No value is ever returned.
            throw (T) thrown;
        }
    }
}
