/*
 * Turns char arrays into strings during class initialization. initKey sets decodeKey, and then the
 * static block calls decodeString three times with offsets taken from platform view constants.
 * decodeString reorders the chars with CharPermuter and rewrites each char from index 4 onward
 * through a reflected method. It returns the text after the first four chars. The static counters
 * seedA, seedB and sPhase are stepped modulo 128 along the way.
 */
package util.codec;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public abstract class ViewDefaults {

    /**
     * decodeString reads decodeKey, so this has to run before the first decode; the static block
     * calls it right after setting sPhase.
     */
    static void initKey() {
        decodeKey = -3693447100670953728L;
    }

    private static void decodeString(char[] src, int seedOffset, Object[] result) {
        try {
            int zero = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            // permuteChars gets decodeKey XORed with a fixed mask, the source and seedOffset; its
            // output array is then rewritten in place.
            char[] decoded = CharPermuter.permuteChars(decodeKey ^ 0x47351cb05eac36feL, src, seedOffset);
            // The first four chars act as seeds: position i is mixed with position i % 4, so
            // indices 0 to 3 are never rewritten and are dropped from the result.
            permuter.endIndex = 4;
            while (permuter.endIndex < decoded.length) {
                int next = seedA + 43;
                seedB = next % 128;
                int parity = next % 2;
                permuter.startIndex = permuter.endIndex - 4;
                int pos = permuter.endIndex;
                // The reflected method receives the mixed char, startIndex (endIndex minus 4) and
                // the raw decodeKey, in that argument order.
                long mixed = decoded[permuter.endIndex] ^ decoded[permuter.endIndex % 4];
                long start = permuter.startIndex;
                long key = decodeKey;
                Throwable failure;
                step: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = start;
                        args[0] = mixed;
                        Object method = ReflectionCache.methods.get(457956036);
                        if (method == null) {
                            int delayShift = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(delayShift,
                                    (char) (54144
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    10 - TextUtils.indexOf("", '0', 0)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methods.put(457956036, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    decoded[pos] = charValue;
                    try {
                        // The permuter goes to a reflected method as both arguments; the loop has
                        // no other increment, so that call advances endIndex.
                        Object[] args = {permuter, permuter};
                        Object method = ReflectionCache.methods.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                    11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps errors, so the underlying cause is thrown when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            // Skips the four seed chars; a decoded array shorter than four makes the String
            // constructor throw.
            String resultValue = new String(decoded, 4, decoded.length - 4);
            int after = seedA + 9;
            seedB = after % 128;
            int afterParity = after % 2;
            result[0] = resultValue;

        } catch (Throwable err) {
            throw rethrow(err);
        }
    }

    /**
     * Throws any Throwable without declaring it, by an unchecked cast to the inferred type.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }

    private static long decodeKey;
    private static int sPhase;
    private static int sCounter;
    private static int seedB = 1;
    private static int seedA;

    static {
        sPhase = 1;
        initKey();
        char[] frictionSource = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction, minus 1, becomes the offset: 0 for positive friction,
        // -1 for zero.
        int frictionOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
        Object[] frictionOutput = new Object[1];
        decodeString(frictionSource, frictionOffset, frictionOutput);
        String frictionText = (String) frictionOutput[0];
        char[] statesSource = {};
        // Combining two zero states gives 0, and so does getCapsMode on an empty string below, so
        // both of these calls pass an offset of 0.
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        Object[] statesOutput = new Object[1];
        decodeString(statesSource, combineMeasuredStates, statesOutput);
        String statesText = (String) statesOutput[0];
        char[] capsSource = {};
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        Object[] capsOutput = new Object[1];
        decodeString(capsSource, capsMode, capsOutput);
        String capsText = (String) capsOutput[0];
        int step = sCounter + 35;
        sPhase = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

}
