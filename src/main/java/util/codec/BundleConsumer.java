/*
 * Delivers a nested Bundle as the result of a PendingResult. handleExtras decodes a key string
 * with decodeString, reads the Bundle stored under that key in the incoming extras, substitutes
 * Bundle.EMPTY when none is stored, and hands the Bundle to complete. decodeString builds the key
 * one character at a time: it runs each element of encodedChars through two static methods found
 * by reflection and cached in InvokeTypes.methodCache, and it advances a shared ScanOptions cursor
 * through a third such method. The static counters belong to the class, not to an instance, and
 * every call updates them.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class BundleConsumer extends PendingResult<Bundle> {
    /**
     * Counter pair updated only by decodeString. Each step adds a constant to one counter and
     * stores the result modulo 128 in the other, so both stay within 0..127.
     */
    private static int decodeStateA;
    private static int decodeStateB = 1;
    /**
     * Counter pair updated by handleExtras and isValid with the same add-then-modulo-128 pattern.
     */
    private static int flowStateA;
    private static int flowStateB = 1;
    private static char[] encodedChars = {};
    /**
     * Fixed long passed as the third argument of the mixing method for every character, together
     * with the unmasked value, the position and the key character.
     */
    private static long decodeKey = -7454109421734604307L;

    /**
     * Forwards the result code and data to PendingResult, with a constant 1 as the middle
     * argument.
     */
    BundleConsumer(int resultCode, Bundle resultData) {
        super(resultCode, 1, resultData);
    }

    /**
     * Completes this result with the nested Bundle, so a missing entry reaches complete as
     * Bundle.EMPTY rather than null.
     */
    @Override
    final void handleExtras(Bundle extras) {
        int zero = 2 % 2;
        int state = flowStateA + 93;
        flowStateB = state % 128;
        int parity = state % 2;
        int offset = TextUtils.indexOf("", "");
        char key = (char) (43698 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        float maxVolume = AudioTrack.getMaxVolume();
        // The output length is 5 minus the sign of the maximum volume; a positive maximum volume
        // gives 5 - 1 = 4 characters.
        int length = 5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        // decodeString returns void, so the decoded key comes back through the one-element array.
        decodeString(offset, key, length, result);
        // getBundle returns null both when the key is absent and when the stored value is not a
        // Bundle; both cases are handled by the fallback below.
        Bundle nested = extras.getBundle(((String) result[0]).intern());
        if (nested == null) {
            int nextState = flowStateB + 3;
            flowStateA = nextState % 128;
            if (nextState % 2 != 0) {
                nested = Bundle.EMPTY;
                int trap = 4 / 0;
            } else {
                nested = Bundle.EMPTY;
            }
        }
        complete(nested);
        int finalState = flowStateB + 65;
        flowStateA = finalState % 128;
        if (finalState % 2 != 0) {
            throw null;
        }
    }

    // Decodes a string from encodedChars through reflectively resolved helper methods.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        // Works in two phases over the same cursor. First, each encoded char is unmasked and then
        // mixed into a long in decoded. Second, every long is narrowed to a char. Nothing in this
        // method increments cursor.timeoutMs, so both loops rely on the reflectively invoked
        // cursor method to move them forward.
        try {
            int zero = 2 % 2;
            ScanOptions cursor = new ScanOptions();
            long[] decoded = new long[length];
            cursor.timeoutMs = 0;
            int state = decodeStateB + 49;
            decodeStateA = state % 128;
            int parity = state % 2;
            Throwable failure;
            while (true) {
                if (cursor.timeoutMs >= length) {
                    char[] chars = new char[length];
                    cursor.timeoutMs = 0;
                    while (true) {
                        if (cursor.timeoutMs >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int innerState = decodeStateB + 95;
                        decodeStateA = innerState % 128;
                        if (innerState % 2 != 0) {
                            chars[cursor.timeoutMs] = (char) (int) decoded[cursor.timeoutMs];
                            try {
                                Object[] args = {cursor, cursor};
                                // Reflective lookups are cached by an integer key, so loadClass
                                // and getMethod run only on a cache miss and later calls reuse the
                                // stored Method.
                                Object method = InvokeTypes.methodCache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) InvokeTypes.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                                            (char) (Color.argb(0, 0, 0, 0) + 54145), 11 - KeyEvent.getDeadChar(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    InvokeTypes.methodCache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            int trap = 16 / 0;
                            continue;
                        }
                        // Narrowing through int keeps only the low 16 bits of the mixed long; for
                        // example, 0x10041 becomes 'A' (0x41).
                        chars[cursor.timeoutMs] = (char) (int) decoded[cursor.timeoutMs];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = InvokeTypes.methodCache.get(-281088283);
                            if (method == null) {
                                method = ((Class) InvokeTypes.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                        11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                InvokeTypes.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                // The position is read before the calls below because the cursor advance at the
                // end of the iteration changes timeoutMs.
                int index = cursor.timeoutMs;
                char encoded = encodedChars[offset + cursor.timeoutMs];
                long unmasked;
                try {
                    Object[] args = {(int) encoded};
                    Object method = InvokeTypes.methodCache.get(-61670173);
                    if (method == null) {
                        method = ((Class) InvokeTypes.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                android.os.Process.getGidForName("") + 12)).getMethod("", int.class);
                        InvokeTypes.methodCache.put(-61670173, method);
                    }
                    // If the helper returns null or a non-Long value, the unboxing cast throws
                    // inside this try and the error takes the shared failure path.
                    unmasked = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                long position = cursor.timeoutMs;
                long keyValue = decodeKey;
                long mixed;
                try {
                    // The array is filled in reverse order, but it ends up in parameter order:
                    // unmasked value, position, decodeKey, and the key char widened to int.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = unmasked;
                    Object method = InvokeTypes.methodCache.get(1857306722);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) InvokeTypes.loadClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                Color.blue(0) + 11)).getMethod("", long.class, long.class, long.class, int.class);
                        InvokeTypes.methodCache.put(1857306722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                decoded[index] = mixed;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = InvokeTypes.methodCache.get(-281088283);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) InvokeTypes.loadClass(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                11 - View.resolveSizeAndState(0, 0, 0))).getMethod("", Object.class, Object.class);
                        InvokeTypes.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Reflective invocation wraps the callee's exception in InvocationTargetException, so
            // the cause is thrown when present to bring out the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Reports this result as not valid and returns false after updating the flow counters.
     */
    @Override
    final boolean isValid() {
        int zero = 2 % 2;
        int state = flowStateA + 53;
        int nextState = flowStateB = state % 128;
        int parity = state % 2;
        int finalState = nextState + 49;
        flowStateA = finalState % 128;
        if (finalState % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged whatever
     * its type. The RuntimeException return type only lets callers write throw rethrow(...) so the
     * compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
