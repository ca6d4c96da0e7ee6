/*
 * Reads named system properties through Platform.getProperty and returns them as boolean, int,
 * long or string, falling back to a caller default when the property is absent. Numeric reads flow
 * from getInt to parseInt to parseLong, or from getLong to parseLong. The get methods first adjust
 * the bounds from flag bits, then parseLong parses with CharSequences.toNumberOrNull, checks the
 * range and throws IllegalStateException for an out-of-range or unparsable value. The text of
 * those messages is built from pieces decoded by decodeChars, which runs a 16-round pair transform
 * through reflectively cached methods. Static step counters are shared by all methods without
 * locking.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class SettingsReader {

    /**
     * Shared step counters kept in 0..127 by the % 128 updates; their parity picks branches in
     * several methods.
     */
    private static int currentIndex;
    private static int pendingIndex = 1;
    private static int index = 0;
    private static int cursor = 1;
    /**
     * Key chars for decodeChars: key0 and key1 are XORed with a long constant and truncated to a
     * char inside the mix, while key2 and key3 go as they are to the round method.
     */
    private static char key0 = '\ue560';
    private static char key1 = '\u5f97';
    private static char key2 = '\u3c90';
    private static char key3 = '\u05e2';

    /**
     * Entry point used by getBoolean; the result depends only on the array, which holds the key at
     * [0] and the boxed default at [1].
     */
    public static Object invokeBoolean(Object[] getStackTrace, int thisMethodCall, int methodLine, int thisMethodCallLineNum) {
        return parseBoolean(getStackTrace);
    }

    private static Object parseBoolean(Object[] getStackTrace) {
        String key = (String) getStackTrace[0];
        // Unboxing fails with an exception if slot 1 is null or not a Boolean.
        boolean defaultValue = (boolean) getStackTrace[1];
        int zero = 2 % 2;
        int step = index + 107;
        cursor = step % 128;
        if (step % 2 == 0) {
            Platform.getProperty(key);
            ((Object) null).hashCode();
            throw null;
        }
        String result = Platform.getProperty(key);
        if (result != null) {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so a present
            // value such as "yes" or "1" turns the result into false.
            defaultValue = Boolean.parseBoolean(result);
            int valueStep = index + 23;
            cursor = valueStep % 128;
            int valueParity = valueStep % 2;
        }
        return defaultValue;
    }

    /**
     * Returns system property as `Int` or this [default] value if it is not defined or has invalid format.
     * This value can be restricted by setting [minValue] and/or [maxValue] to reasonable values.
     */
    public static int getInt(String name, int defaultValue, int minValue, int maxValue, int evaluate) {
        int isOK = 2 % 2;
        int rand = index + 113;
        int next = rand % 128;
        cursor = next;
        if (rand % 2 == 0 ? (evaluate & 5) != 0 : (evaluate & 4) != 0) {
            minValue = 1;
        }
        if ((evaluate & 8) != 0) {
            next += 91;
            index = next % 128;
            if (next % 2 != 0) {
                int trap = 3 % 4;
            }
            maxValue = Integer.MAX_VALUE;
        }
        return parseInt(name, defaultValue, minValue, maxValue);
    }

    /**
     * Widens the int bounds for parseLong; the parsed value must lie inside int bounds, and a
     * missing property returns the int default, so the narrowing cast loses nothing.
     */
    public static final int parseInt(String name, int defaultValue, int minValue, int maxValue) {
        int zero = 2 % 2;
        int integer = cursor + 91;
        index = integer % 128;
        int next = integer % 2;
        int result = (int) parseLong(name, defaultValue, minValue, maxValue);
        int endStep = cursor + 55;
        index = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 81 / 0;
        }
        return result;
    }

    /**
     * Bit 4 of flags sets minValue to 1L and bit 8 sets maxValue to Long.MAX_VALUE before parsing;
     * the checks are independent, so flags 12 sets both.
     */
    public static long getLong(String name, long defaultValue, long minValue, long maxValue, int flags) {
        int zero = 2 % 2;
        int localIndex = index;
        int step = localIndex + 49;
        cursor = step % 128;
        if ((flags & 4) != 0) {
            localIndex += 11;
            cursor = localIndex % 128;
            int parity = localIndex % 2;
            minValue = 1L;
        }
        if ((flags & 8) != 0) {
            int maxStep = cursor + 91;
            index = maxStep % 128;
            if (maxStep % 2 != 0) {
                int trap = 87 / 0;
            }
            maxValue = Long.MAX_VALUE;
        }
        long result = parseLong(name, defaultValue, minValue, maxValue);
        int endStep = index + 99;
        cursor = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static final long parseLong(String name, long defaultValue, long minValue, long maxValue) {
        int zero = 2 % 2;
        int step = cursor + 37;
        index = step % 128;
        int parity = step % 2;
        String value = Platform.getProperty(name);
        // A missing property returns defaultValue with no range check, even if it lies outside the
        // bounds.
        if (value == null) {
            return defaultValue;
        }
        // toNumberOrNull returns null for text it cannot read as a number, which leads to the
        // second exception below.
        Number number = CharSequences.toNumberOrNull(value);
        if (number != null) {
            long parsed = number.longValue();
            // Both bounds are inclusive: with min 1 and max 100, the values 1 and 100 are returned
            // while 0 and 101 fall through to the exception.
            if (minValue <= parsed) {
                int rangeStep = cursor + 79;
                index = rangeStep % 128;
                int rangeParity = rangeStep % 2;
                if (parsed <= maxValue) {
                    return parsed;
                }
            }
            // Out-of-range message: decoded text pieces interleaved with the name, minValue,
            // maxValue and the parsed value, ending in a quote.
            char[] firstPart = {};
            int firstLength = 17 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] firstOut = new Object[1];
            decodeChars(firstPart, firstLength, firstOut);
            String first = ((String) firstOut[0]).intern();
            StringBuilder builder = new StringBuilder(first).append(name);
            char[] secondPart = {};
            int secondLength = TextUtils.lastIndexOf("", '0', 0, 0) + 22;
            Object[] secondOut = new Object[1];
            decodeChars(secondPart, secondLength, secondOut);
            builder.append(((String) secondOut[0]).intern()).append(minValue);
            char[] thirdPart = {'\ud380', '\ua00c'};
            int thirdLength = Color.blue(0) + 2;
            Object[] thirdOut = new Object[1];
            decodeChars(thirdPart, thirdLength, thirdOut);
            builder.append(((String) thirdOut[0]).intern()).append(maxValue);
            char[] fourthPart = {};
            int fourthLength = 10 - Color.blue(0);
            Object[] fourthOut = new Object[1];
            decodeChars(fourthPart, fourthLength, fourthOut);
            String message = builder.append(((String) fourthOut[0]).intern()).append(parsed).append('\'').toString().toString();
            throw new IllegalStateException(message);
        }
        // Unparsable value: this message carries the name and the raw property text instead of a
        // number.
        char[] firstPart = {};
        int firstLength = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
        Object[] firstOut = new Object[1];
        decodeChars(firstPart, firstLength, firstOut);
        String first = ((String) firstOut[0]).intern();
        StringBuilder builder = new StringBuilder(first).append(name);
        char[] secondPart = {};
        int secondLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 26;
        Object[] secondOut = new Object[1];
        decodeChars(secondPart, secondLength, secondOut);
        String message = builder.append(((String) secondOut[0]).intern()).append(value).append('\'').toString().toString();
        throw new IllegalStateException(message);
    }

    public static final String getStringOrDefault(String key, String defaultValue) {
        int zero = 2 % 2;
        int integer = index + 45;
        cursor = integer % 128;
        if (integer % 2 == 0) {
            Platform.getProperty(key);
            ((Object) null).hashCode();
            throw null;
        }
        // Any non-null property, even an empty one, replaces the default, so null is returned only
        // when the property is absent and the default is null.
        String str = Platform.getProperty(key);
        if (str != null) {
            int valueStep = index + 69;
            cursor = valueStep % 128;
            if (valueStep % 2 == 0) {
                throw null;
            }
            defaultValue = str;
        }
        return defaultValue;
    }

    // Decrypts the encoded characters in two-char blocks over 16 rounds and stores the first `length` chars in out[0].
    private static void decodeChars(char[] store, int length, Object[] out) {
        try {
            int targ = 2 % 2;
            Counter ctr = new Counter();
            // store is read in pairs, store[count] and store[count + 1], so an odd length would
            // index past the end on the last pair.
            char[] dest = new char[store.length];
            ctr.count = 0;
            char[] decoded = new char[2];
            while (ctr.count < store.length) {
                decoded[0] = store[ctr.count];
                decoded[1] = store[ctr.count + 1];
                // xorInit restarts at 58224 for every pair and drops by 40503 after each of the 16
                // rounds, in int arithmetic.
                int xorInit = 58224;
                Throwable failure;
                rounds:
                {
                    for (int i = 0; i < 16; i++) {
                        int step = currentIndex + 11;
                        pendingIndex = step % 128;
                        int parity = step % 2;
                        // First half of a round: a new decoded[1] is computed from decoded[1], the
                        // mix (x + xorInit) ^ ((x << 4) + key char) of x = decoded[0], x >>> 5 and
                        // key2, by the cached four-int reflective method.
                        char y = decoded[1];
                        char xorVal = decoded[0];
                        int yMix = xorVal + xorInit ^ (xorVal << 4) + (char) (int) (key0 ^ 0xccfbcf74fe61b22cL);
                        int yShift = xorVal >>> 5;
                        char yKey = key2;
                        char yy;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) yKey;
                            args[2] = yShift;
                            args[1] = yMix;
                            args[0] = (int) y;
                            Object method = ReflectionCache.cache.get(-37219015);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                        (char) (54145 - View.getDefaultSize(0, 0)),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                ReflectionCache.cache.put(-37219015, method);
                            }
                            yy = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break rounds;
                        }
                        decoded[1] = yy;
                        // Second half mirrors the first with the fresh decoded[1], key1 and key3
                        // to update decoded[0]; the order matters because this half reads the
                        // value just written.
                        char x = decoded[0];
                        int xMix = yy + xorInit ^ (yy << 4) + (char) (int) (key1 ^ 0xccfbcf74fe61b22cL);
                        int xShift = yy >>> 5;
                        char xKey = key3;
                        char xx;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) xKey;
                            args[2] = xShift;
                            args[1] = xMix;
                            args[0] = (int) x;
                            Object method = ReflectionCache.cache.get(-37219015);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                        (android.os.Process.myPid() >> 22) + 11))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                ReflectionCache.cache.put(-37219015, method);
                            }
                            xx = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break rounds;
                        }
                        decoded[0] = xx;
                        xorInit -= 40503;
                        int endStep = currentIndex + 113;
                        pendingIndex = endStep % 128;
                        int endParity = endStep % 2;
                    }
                    // After all rounds the pair is stored at the same positions it was read from.
                    dest[ctr.count] = decoded[0];
                    dest[ctr.count + 1] = decoded[1];
                    try {
                        // Nothing else moves ctr.count, so this cached (ctr, ctr) call has to
                        // advance it to the next pair; on success, continue goes back to the while
                        // check.
                        Object[] args = {ctr, ctr};
                        Object method = ReflectionCache.cache.get(1048351959);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(
                                    complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                    10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(1048351959, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Errors from the reflective calls arrive wrapped, so the underlying cause is
                // thrown when present, otherwise the throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String decodeOffsetResult = new String(dest, 0, length);
            int step = pendingIndex + 65;
            currentIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            out[0] = decodeOffsetResult;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Boxes the arguments into the array layout parseBoolean expects; the three int arguments,
     * including the current time, do not change the result.
     */
    public static final boolean getBoolean(String key, boolean defaultValue) {
        return (Boolean) invokeBoolean(new Object[]{key, Boolean.valueOf(defaultValue)}, -1281960576, 1281960576,
                (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
