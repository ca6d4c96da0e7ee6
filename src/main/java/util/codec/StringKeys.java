/*
 * Holds shared StringKey constants and two BooleanToken constants, all built once in the static
 * initializer. initChars must set the four char keys first, because decodeString reads them as
 * round keys while turning each encoded char array into a string of a given length, which is
 * interned and wrapped in a StringKey. The getters return these constants while advancing the
 * shared stateK and stateL counters modulo 128. wrapValue and unwrapValue move Identified values
 * into and out of ScopeHolder. getDefaultKey goes through getKeyStringB and so returns keyStringB
 * rather than the defaultKey field.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class StringKeys {
    private static int counterA;
    private static int counterB = 1;
    /**
     * The four char keys are assigned only by initChars and read as round-key material inside
     * decodeString.
     */
    private static char keyF;
    private static char keyG;
    private static char keyH;
    /**
     * stateK and stateL are updated by every getter and by the two value helpers, always kept
     * modulo 128.
     */
    private static int stateL;
    private static char keyO;
    private static final StringKey keyStringA;
    public static final StringKey defaultKey;
    private static final StringKey keyStringB;
    private static final StringKey keyStringC;
    private static final StringKey keyStringD;
    private static final BooleanToken modeFalse;
    private static final BooleanToken modeTrue;
    private static int stateK;

    static {
        stateK = 1;
        // Runs before any decodeString call because the decoder reads keyF, keyG, keyH and keyO.
        initChars();
        char[] encodedA = {};
        int lengthA = TextUtils.lastIndexOf("", '0', 0, 0) + 19;
        Object[] resultA = new Object[1];
        decodeString(encodedA, lengthA, resultA);
        // Interning gives each key text one canonical String, which the StringKey then wraps.
        String textA = ((String) resultA[0]).intern();
        keyStringA = new StringKey(textA);
        char[] encodedDefault = {};
        int lengthDefault = 27 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] resultDefault = new Object[1];
        decodeString(encodedDefault, lengthDefault, resultDefault);
        String textDefault = ((String) resultDefault[0]).intern();
        defaultKey = new StringKey(textDefault);
        char[] encodedB = {};
        long uptime = SystemClock.uptimeMillis();
        int lengthB = 17 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        Object[] resultB = new Object[1];
        decodeString(encodedB, lengthB, resultB);
        String textB = ((String) resultB[0]).intern();
        keyStringB = new StringKey(textB);
        char[] encodedC = {};
        long threadTime = SystemClock.currentThreadTimeMillis();
        int lengthC = 19 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] resultC = new Object[1];
        decodeString(encodedC, lengthC, resultC);
        String textC = ((String) resultC[0]).intern();
        keyStringC = new StringKey(textC);
        char[] encodedD = {};
        int lengthD = 6 - TextUtils.getCapsMode("", 0, 0);
        Object[] resultD = new Object[1];
        decodeString(encodedD, lengthD, resultD);
        String textD = ((String) resultD[0]).intern();
        keyStringD = new StringKey(textD);
        // The two tokens are single shared instances returned by getModeFalse and getModeTrue.
        modeFalse = new BooleanToken(false);
        modeTrue = new BooleanToken(true);
        int next = stateL + 105;
        stateK = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns the shared keyStringA instance; only the counters change between calls.
     */
    public static final StringKey getKeyStringA() {
        int unused = 2 % 2;
        int next = stateK + 105;
        int state = stateL = next % 128;
        int parity = next % 2;
        StringKey key = keyStringA;
        int after = state + 29;
        stateK = after % 128;
        int afterParity = after % 2;
        return key;
    }

    /**
     * Returns the shared modeFalse token built in the static initializer.
     */
    public static final BooleanToken getModeFalse() {
        int unused = 2 % 2;
        int next = stateK + 29;
        stateL = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return modeFalse;
    }

    /**
     * Returns the shared keyStringD instance.
     */
    public static final StringKey getKeyStringD() {
        int unused = 2 % 2;
        int next = stateK + 9;
        int state = stateL = next % 128;
        int parity = next % 2;
        StringKey key = keyStringD;
        int after = state + 113;
        stateK = after % 128;
        int afterParity = after % 2;
        return key;
    }

    /**
     * Returns the shared modeTrue token.
     */
    public static final BooleanToken getModeTrue() {
        int unused = 2 % 2;
        int next = stateL + 27;
        int state = stateK = next % 128;
        int parity = next % 2;
        BooleanToken token = modeTrue;
        int after = state + 77;
        stateL = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return token;
    }

    /**
     * Returns the shared keyStringC instance on both branches.
     */
    public static final StringKey getKeyStringC() {
        int unused = 2 % 2;
        int next = stateL + 89;
        int state = next % 128;
        stateK = state;
        StringKey key;
        if (next % 2 == 0) {
            key = keyStringC;
            int trap = 69 / 0;
        } else {
            key = keyStringC;
        }
        state += 85;
        stateL = state % 128;
        int parity = state % 2;
        return key;
    }

    // Decodes the encrypted chars in two-char blocks of 16 rounds each.
    private static void decodeString(char[] encoded, int length, Object[] out) {
        // Checked exceptions from the reflected helpers leave through rethrow without being
        // declared.
        try {
            int unused = 2 % 2;
            Counter counter = new Counter();
            char[] decoded = new char[encoded.length];
            counter.count = 0;
            char[] block = new char[2];
            // Each pass reads two chars at counter.count and counter.count + 1, so the encoded
            // array is consumed in pairs.
            while (counter.count < encoded.length) {
                block[0] = encoded[counter.count];
                block[1] = encoded[counter.count + 1];
                int next = counterA + 59;
                counterB = next % 128;
                int parity = next % 2;
                // sum starts at 58224 and drops by 40503 after each round, so after one round it
                // is 17721 and after two it is -22782; int arithmetic lets it go negative.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failure: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // The mixing term is (left + sum) XOR ((left << 4) + keyG term), since
                            // + binds tighter than ^; the reflected helper then combines it with
                            // right, left >>> 5 and keyO to give the new right char.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyG ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char roundKey = keyO;
                            char value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass(KeyEvent.keyCodeFromString(""),
                                            (char) (-16723071 - Color.rgb(0, 0, 0)), 11 - Color.alpha(0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            block[1] = value;
                            char leftNow = block[0];
                            // The second half of the round mixes the new right value the same way
                            // with keyH and keyF to replace the left char, so both halves change
                            // every round.
                            int mixedRight = value + sum ^ (value << 4) + (char) (int) (keyH ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = value >>> 5;
                            char roundKeyRight = keyF;
                            char valueLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyRight;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) leftNow;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                            (char) (54144 - MotionEvent.axisFromString("")),
                                            (android.os.Process.myPid() >> 22) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                valueLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            block[0] = valueLeft;
                            sum -= 40503;
                            round++;
                            int step = counterA + 61;
                            counterB = step % 128;
                            if (step % 2 == 0) {
                                int filler = 3 % 2;
                            }
                            continue;
                        }
                        // After the sixteenth round the pair is written to the same positions it
                        // was read from.
                        decoded[counter.count] = block[0];
                        decoded[counter.count + 1] = block[1];
                        try {
                            // counter.count is not changed anywhere else in the loop, so this
                            // reflected call, which receives the counter, is the only step that
                            // can move the outer loop forward.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.findClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                        (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1)
                                        + 54144), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop so the outer loop can decrypt the next pair.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Reached only from a failed reflective call; the cause is thrown in place of
                    // the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // length may be shorter than the decoded array, so only the first length chars become
            // the string.
            String text = new String(decoded, 0, length);
            int next = counterB + 39;
            counterA = next % 128;
            int parity = next % 2;
            out[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Identified values are wrapped in a new ScopeHolder; every other value, including null, is
     * returned as given.
     */
    public static final Object wrapValue(Object value) {
        int unused = 2 % 2;
        int next = stateL + 123;
        stateK = next % 128;
        if (next % 2 == 0) {
            boolean identified = value instanceof Identified;
            throw null;
        }
        Object result = value instanceof Identified ? new ScopeHolder((Identified) value) : value;
        int after = stateK + 35;
        stateL = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * Reverses wrapValue: a ScopeHolder whose scope is non-null yields that scope, a holder with a
     * null scope is returned as the holder itself, and other values pass through.
     */
    public static final Object unwrapValue(Object value) {
        int unused = 2 % 2;
        int state = stateK;
        int next = state + 85;
        stateL = next % 128;
        ScopeHolder holder;
        found: {
            notFound: {
                if (next % 2 != 0) {
                    boolean isHolder = value instanceof ScopeHolder;
                    int trap = 73 / 0;
                    if (!isHolder) {
                        break notFound;
                    }
                } else if (!(value instanceof ScopeHolder)) {
                    break notFound;
                }
                state += 117;
                stateL = state % 128;
                int parity = state % 2;
                holder = (ScopeHolder) value;
                break found;
            }
            state += 123;
            stateL = state % 128;
            int parity = state % 2;
            holder = null;
        }
        if (holder != null) {
            Identified scope = holder.scope;
            if (scope != null) {
                value = scope;
            }
        }
        return value;
    }

    /**
     * The array, the two ints and the seed are ignored; the method always returns keyStringB and
     * only advances stateL.
     */
    public static Object getKeyStringB(Object[] args, int first, int second, int seed) {
        int unused = 2 % 2;
        int state = stateK;
        int next = state + 15;
        stateL = next % 128;
        int parity = next % 2;
        StringKey key = keyStringB;
        int after = state + 23;
        stateL = after % 128;
        int afterParity = after % 2;
        return key;
    }

    /**
     * Fixed char values used as round keys by decodeString.
     */
    static void initChars() {
        keyH = '\u7b18';
        keyF = '\ucabc';
        keyG = '\u4d9a';
        keyO = '\u86b6';
    }

    /**
     * The arguments passed are ignored by getKeyStringB, so the result is always the keyStringB
     * instance.
     */
    public static final StringKey getDefaultKey() {
        return (StringKey) getKeyStringB(new Object[0], -4535423, 4535423, (int) System.currentTimeMillis());
    }

    /**
     * Same erased-cast rethrow used by decodeString so reflective checked exceptions escape
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
