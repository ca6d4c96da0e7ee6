/*
 * Implements a binding client for remote service 93 on top of BaseGmsClient. The service
 * descriptor and start action strings are not stored as text; each is rebuilt at call time by
 * decode from a character array, a key, a table, a shift and a mask. createServiceInterface looks
 * up an in-process zzeo implementation under the decoded descriptor and otherwise wraps the binder
 * in a zzeq proxy. Each public method advances the shared static counters stateA and stateB modulo
 * 128, and the parity of each new value picks which branch runs.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public final class zzet extends BaseGmsClient {
    /**
     * stateA and stateB feed each other: each method adds a constant to one, stores the result
     * modulo 128 in the other, and tests its parity. For example, with stateA at 1,
     * getServiceDescriptor computes 14, sets stateB to 14 and takes the even branch.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * These counters play the same role as stateA and stateB, but only inside decode.
     */
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    /**
     * decode never uses these three keys directly; it first XORs each one with the same 64-bit
     * constant.
     */
    private static int keyInt = -166967874;
    private static long keyLong = 9105304511913241206L;
    private static char keyChar = 0x45BE;

    public zzet(Context context, Looper looper, BaseConnectionCallbacks baseConnectionCallbacks, BaseOnConnectionFailedListener baseOnConnectionFailedListener) {
        // Hands the service id 93 and both connection listeners to BaseGmsClient, which uses these
        // overrides to bind and connect.
        super(context, looper, 93, baseConnectionCallbacks, baseOnConnectionFailedListener, null);
    }

    @Override
    public final String getServiceDescriptor() {
        int i = 2 % 2;
        int next = stateA + 13;
        stateB = next % 128;

        Object descriptor;
        // Both branches decode the same kind of arguments. The shift is built from a float
        // comparison that folds to -1, 0 or 1, so its value depends on which branch runs.
        if (next % 2 != 0) {
            char[] input = {};
            char[] key = {};
            float fraction = TypedValue.complexToFraction(0, 2.0f, 0.0f);
            int shift = (-1972880445) >> (fraction > 1.0f ? 1 : (fraction == 1.0f ? 0 : -1));
            char[] table = {};
            char mask = (char) ExpandableListView.getPackedPositionType(1L);
            Object[] out = new Object[1];
            decode(input, key, shift, table, mask, out);
            descriptor = out[0];
        } else {
            char[] input = {};
            char[] key = {};
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int shift = (-1972880445) - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1));
            char[] table = {};
            char mask = (char) ExpandableListView.getPackedPositionType(0L);
            Object[] out = new Object[1];
            decode(input, key, shift, table, mask, out);
            descriptor = out[0];
        }
        // Interning returns the pooled instance of the string, so repeated calls hand out equal,
        // shared String objects.
        String serviceDescriptor = ((String) descriptor).intern();

        int after = stateB + 61;
        stateA = after % 128;
        if (after % 2 == 0) {
            int trap = 9 / 0;
        }
        return serviceDescriptor;
    }

    @Override
    public final String getStartServiceAction() {
        int i = 2 % 2;
        int next = stateA + 111;
        stateB = next % 128;

        Object action;
        // The parity of next chooses between two argument sets for decode, as in
        // getServiceDescriptor.
        if (next % 2 != 0) {
            char[] input = {};
            char[] key = {};
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(1L);
            char[] table = {};
            char mask = (char) (2700 % TextUtils.lastIndexOf("", '\u001b'));
            Object[] out = new Object[1];
            decode(input, key, packedPositionGroup, table, mask, out);
            action = out[0];
        } else {
            char[] input = {};
            char[] key = {};
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            char[] table = {};
            char mask = (char) (9465 - TextUtils.lastIndexOf("", '0'));
            Object[] out = new Object[1];
            decode(input, key, packedPositionGroup, table, mask, out);
            action = out[0];
        }
        // The decoded action is interned before it is returned to BaseGmsClient.
        return ((String) action).intern();
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        int i = 2 % 2;
        // A null binder produces no interface, so nothing is queried or wrapped.
        if (iBinder == null) {
            int next = stateB + 65;
            stateA = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }

        char[] input = {};
        char[] key = {};
        int shift = (-1972880445) + View.MeasureSpec.getMode(0);
        char[] table = {};
        char mask = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        Object[] out = new Object[1];
        decode(input, key, shift, table, mask, out);

        // The decoded descriptor is the key for queryLocalInterface, so it must match the
        // descriptor the service side registered.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(((String) out[0]).intern());
        // An in-process implementation is returned as it is, which avoids going through a proxy.
        if (queryLocalInterface instanceof zzeo) {
            zzeo localService = (zzeo) queryLocalInterface;
            int next = stateA + 103;
            stateB = next % 128;
            int parity = next % 2;
            return localService;
        }
        // Every other binder, such as a remote one, is wrapped in a zzeq proxy.
        return new zzeq(iBinder);
    }

    // Decodes an obfuscated string into out[0]; the cipher steps are resolved reflectively and cached.
    private static void decode(char[] input, char[] key, int shift, char[] table, char mask, Object[] out) {
        try {
            int i = 2 % 2;
            // The ColorCode object carries the loop position (index) and a working character
            // (current) between the reflective steps.
            ColorCode state = new ColorCode();
            int keyLength = key.length;
            // The key and table are worked on as copies, so the loop's writes never reach the
            // caller's arrays.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Before the loop starts, the first key character is XORed with the mask and the third
            // table character is offset by the shift. The key therefore needs at least one element
            // and the table at least three.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int length = input.length;
            char[] decoded = new char[length];
            state.index = 0;
            int next = decodeCounterB + 99;
            decodeCounterA = next % 128;
            int parity = next % 2;
            // Each pass produces one output character, so the result has exactly input.length
            // characters.
            while (state.index < length) {
                int step = decodeCounterA + 13;
                decodeCounterB = step % 128;
                int stepParity = step % 2;
                try {
                    Object[] firstArgs = {state};
                    // Each reflective method is looked up once under a fixed int id in
                    // ReflectionCache.cache, and later characters reuse the cached Method.
                    Object firstMethod = ReflectionCache.cache.get(-1010293658);
                    if (firstMethod == null) {
                        firstMethod = ((Class) ReflectionCache.lookupClass(TextUtils.lastIndexOf("", '0') + 1,
                                (char) (54145 - (android.os.Process.myPid() >> 22)),
                                ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, firstMethod);
                    }
                    // The first two reflective steps take the state and return two indices,
                    // intValue into the table and intValue2 into the key and table.
                    int intValue = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

                    Object[] secondArgs = {state};
                    Object secondMethod = ReflectionCache.cache.get(-1221644571);
                    if (secondMethod == null) {
                        int black = Color.rgb(0, 0, 0) + 16777216;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        secondMethod = ((Class) ReflectionCache.lookupClass(black,
                                (char) (54146 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))),
                                11 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, secondMethod);
                    }
                    int intValue2 = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

                    // The key is read cyclically over four slots, so it needs at least four
                    // characters; at index 5 this reads keyCopy[1].
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[intValue];
                    Object[] thirdArgs = new Object[3];
                    thirdArgs[2] = (int) tableChar;
                    thirdArgs[1] = keyProduct;
                    thirdArgs[0] = state;
                    Object thirdMethod = ReflectionCache.cache.get(2000121538);
                    if (thirdMethod == null) {
                        int size = View.MeasureSpec.getSize(0);
                        char mirrored = (char) (AndroidCharacter.getMirror('0') + 54097);
                        float pointLength = PointF.length(0.0f, 0.0f);
                        thirdMethod = ((Class) ReflectionCache.lookupClass(size, mirrored,
                                11 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1))))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, thirdMethod);
                    }
                    ((Method) thirdMethod).invoke(null, thirdArgs);

                    int keyProduct2 = keyCopy[intValue2] * 32718;
                    char tableChar2 = tableCopy[intValue];
                    Object[] fourthArgs = new Object[2];
                    fourthArgs[1] = (int) tableChar2;
                    fourthArgs[0] = keyProduct2;
                    Object fourthMethod = ReflectionCache.cache.get(600798867);
                    if (fourthMethod == null) {
                        int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        fourthMethod = ((Class) ReflectionCache.lookupClass(touchSlop,
                                (char) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 54144),
                                10 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, fourthMethod);
                    }
                    // The fourth step combines a scaled key character and a table character into a
                    // new char.
                    char ch = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);

                    // The new char and state.current overwrite slot intValue2 of the table and the
                    // key, so each decoded character depends on the ones before it.
                    tableCopy[intValue2] = ch;
                    keyCopy[intValue2] = state.current;
                    int position = state.index;
                    char inputChar = input[state.index];
                    // The output character is the updated key character XORed with the input
                    // character and the three adjusted static keys. The result is narrowed to a
                    // char.
                    decoded[position] = (char) (int) (keyCopy[intValue2] ^ inputChar ^ (keyLong ^ 0xE5E44F5CF60C45BEL)
                            ^ (int) (keyInt ^ 0xE5E44F5CF60C45BEL) ^ (char) (int) (keyChar ^ 0xE5E44F5CF60C45BEL));
                    state.index++;
                } catch (Throwable th) {
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException, so the cause is rethrown when one exists.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The string is built only after every input character has been processed.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // Any throwable, including a checked one, leaves through rethrow, so decode needs no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final int getMinApkVersion() {
        int i = 2 % 2;
        // Both counter updates start from the same stateA value, so only the second write to
        // stateB remains.
        int current = stateA;
        int next = current + 37;
        stateB = next % 128;
        int parity = next % 2;
        int next2 = current + 23;
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        // The version returned is a fixed constant and does not depend on the counters.
        return 12451000;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // without being wrapped, and callers can write throw rethrow(x).
        throw (T) thrown;
    }
}
