/*
 * Holds the two TLS alert level codes, warning 1 and fatal 2, and turns a level into display text.
 * getName chooses one of four encoded inputs by level: 1, 2, or any other value, with the last
 * case split by the parity of step plus 65. Each choice is decoded into a string. getText joins
 * that name, a decoded separator, the numeric level and a decoded suffix. decode runs a 16-round
 * transform over character pairs whose per-half steps live in helpers loaded by reflection and
 * cached in ReflectionCache.methods, with a shared Counter marking the position.
 */
package org.spongycastle.crypto.tls;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class AlertLevel {
    private static int cursor;
    private static int toggle = 1;
    /**
     * roundKey0 and roundKey2 are XORed with a fixed 64-bit constant and cast to char in decode,
     * so only their low 16 bits count; roundKey1 and roundKey3 go to the helper as they are.
     */
    private static char roundKey2 = '\ucc32';
    private static int step;
    private static char roundKey3 = '\u344f';
    private static char roundKey1 = '\u1484';
    private static char roundKey0 = '\u9487';
    public static final short fatal = 2;
    /**
     * getName and getText add a constant to step and store the sum modulo 128 in total; step
     * itself is only read here.
     */
    private static int total = 1;
    public static final short warning = 1;

    public static String getName(short s) {
        int zero = 2 % 2;
        // Level 1, warning, skips straight to the last block; every other value goes through the
        // nested checks.
        if (s != 1) {
            int current = step;
            int next = current + 21;
            total = next % 128;
            int parity = next % 2;
            // Values other than 1 and 2 choose between two inputs by the parity of step + 65; for
            // example, step = 0 gives 65, which is odd, so the second input is decoded.
            if (s != 2) {
                current += 65;
                total = current % 128;
                if (current % 2 == 0) {
                    char[] encoded = {};
                    int length = 20 << (ViewConfiguration.getFadingEdgeLength() >>> 126);
                    Object[] result = new Object[1];
                    decode(encoded, length, result);
                    return ((String) result[0]).intern();
                }
                char[] encoded = {};
                int length = 7 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] result = new Object[1];
                decode(encoded, length, result);
                return ((String) result[0]).intern();
            }
            // Level 2, fatal.
            char[] encoded = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(encoded, length, result);
            return ((String) result[0]).intern();
        }
        // Level 1, warning.
        char[] encoded = {};
        int length = 7 - (android.os.Process.myPid() >> 22);
        Object[] result = new Object[1];
        decode(encoded, length, result);
        return ((String) result[0]).intern();
    }

    public static String getText(short s) {
        int zero = 2 % 2;
        // Text is built as name, separator, level number, suffix; the level is appended as its
        // numeric short value, for example 2 for fatal.
        StringBuilder builder = new StringBuilder().append(getName(s));
        char[] encoded = {'\u3e06', '\u8586'};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of this platform value sets the length passed to decode, which may keep fewer
        // characters than the two-character input holds.
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1;
        Object[] result = new Object[1];
        decode(encoded, length, result);
        StringBuilder withLevel = builder.append(((String) result[0]).intern()).append(s);
        char[] encodedSuffix = {'\uc277', '\u1f93'};
        int suffixLength = 1 - Gravity.getAbsoluteGravity(0, 0);
        Object[] suffixResult = new Object[1];
        decode(encodedSuffix, suffixLength, suffixResult);
        String text = withLevel.append(((String) suffixResult[0]).intern()).toString();
        int next = step + 13;
        total = next % 128;
        if (next % 2 == 0) {
            int unreachable = 69 / 0;
        }
        return text;
    }

    // Decodes character pairs in 16 rounds and keeps the first `length` characters.
    private static void decode(char[] encoded, int length, Object[] result) {
        try {
            int zero = 2 % 2;
            // Counter.count is the shared position: it indexes the current pair and is advanced
            // only by the helper under id 1048351959, which is called once per finished pair.
            Counter counter = new Counter();
            char[] decoded = new char[encoded.length];
            counter.count = 0;
            char[] block = new char[2];
            // Input is read two characters at a time, so encoded.length must be even; an odd
            // length makes encoded[count + 1] throw ArrayIndexOutOfBoundsException.
            while (counter.count < encoded.length) {
                block[0] = encoded[counter.count];
                block[1] = encoded[counter.count + 1];
                // sum starts at 58224 and drops by 40503 after each round as a plain int, so it
                // goes negative: 58224, 17721, -22782, and so on through the 16 rounds.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    l2: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // By Java precedence this is (left + sum) XOR ((left << 4) + key),
                            // where key is the low 16 bits of roundKey0 XOR the constant; shifted
                            // is left >>> 5.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (roundKey0 ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char key1 = roundKey1;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key1;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // Helper -37219015 takes the other half, the mixed term, the
                                // shifted term and a round key, and returns the new char; this
                                // first call of a round produces the new block[1].
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    int classKey = ViewConfiguration.getEdgeSlop() >> 16;
                                    char classChar = (char) (TextUtils.getOffsetBefore("", 0) + 54145);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                            12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break l2;
                            }
                            // The new right half feeds the second call at once, so the two
                            // half-updates in a round must keep this order.
                            block[1] = charValue;
                            char first = block[0];
                            int mixedSecond = charValue + sum ^ (charValue << 4) + (char) (int) (roundKey2 ^ 0xccfbcf74fe61b22cL);
                            int shiftedSecond = charValue >>> 5;
                            char key3 = roundKey3;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key3;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) first;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    int classKey = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                    char classChar = (char) (54145 - TextUtils.getOffsetAfter("", 0));
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break l2;
                            }
                            block[0] = charValue1;
                            // Each round uses a different sum, so rounds cannot be reordered or
                            // skipped without changing the output.
                            sum -= 40503;
                            round++;
                            int next = toggle + 71;
                            cursor = next % 128;
                            int parity = next % 2;
                            continue;
                        }
                        // Each finished pair is written back to the positions it was read from, so
                        // decoded keeps the input order.
                        decoded[counter.count] = block[0];
                        decoded[counter.count + 1] = block[1];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                int classKey = ViewConfiguration.getTapTimeout() >> 16;
                                char classChar = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break l2;
                        }
                        int next = cursor + 23;
                        toggle = next % 128;
                        int parity = next % 2;
                        // break leaves the round loop for the next pair; the code below it runs
                        // only when a failed helper call jumps out of l2.
                        break;
                    }
                    // The cause of a reflection wrapper is rethrown so the helper's own exception
                    // surfaces; with no cause, the caught throwable itself is rethrown.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // length must lie between 0 and encoded.length, or the String constructor throws
            // IndexOutOfBoundsException.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the original throwable is thrown unchanged, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
