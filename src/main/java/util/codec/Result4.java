/*
 * Wraps any value in an immutable Result4 holder and gives static helpers that sort raw values
 * against the nested Success and Failure types, pull out a Failure's exception, and build display
 * text. The static initializer creates one shared Success and the public DefaultMarker.
 * exceptionOrNull and getSuccess both go through dispatch, whose key arithmetic selects
 * failureException or successInstance. toString text comes from string-decoding routines that find
 * helper methods by reflection, cache them in ReflectionCache.cache, and rethrow any failure
 * unchecked. Most methods read and rewrite the static counters modulo 128, so the branch a call
 * takes depends on earlier calls.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Holds one value fixed at construction. The constructor is private, so instances come only from
 * wrap.
 */
public final class Result4<T> {
    /**
     * counterA through counterD are shared static state. Each is set to (another counter + a
     * positive constant) % 128, so it stays within 0..127, and its parity picks branches in many
     * methods.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Source table for decodeChars. initKeys assigns it during class initialization, before any
     * decoding can run.
     */
    private static char[] keyChars;
    private static int counterD = 1;
    /**
     * Single public DefaultMarker, built through the byte constructor when the class initializes.
     */
    public static final DefaultMarker marker;
    /**
     * Shared Success returned by successInstance(Object[]) and therefore by getSuccess. Success
     * has no instance fields, so one object serves every caller.
     */
    private static final Success successInstance;
    private static int counterC;
    /**
     * The wrapped value. It may be null, which hashOrZero maps to 0.
     */
    private final Object value;

    static {
        // initKeys runs first so keyChars is set before the rest of the initializer.
        initKeys();
        marker = new DefaultMarker((byte) 0);
        successInstance = new Success();
        // counterD is already 1 from its field initializer, so step is 70 and counterC becomes 70;
        // the even step skips the branch below.
        int step = counterD + 69;
        counterC = step % 128;
        if (step % 2 != 0) {
            int crash = 17 / 0;
        }
    }

    // Routes to one of the accessors depending on the key arguments.
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        // Taken bit by bit, the mixed bitwise expression reduces to first + second, and the seed
        // cancels out, so only a sum of exactly 1 selects successInstance. exceptionOrNull passes
        // -2059624710 and 2059624710, which sum to 0, so it gets failureException. getSuccess
        // passes 347175813 and -347175812, which sum to 1, so it gets the shared Success. Int
        // overflow changes nothing, because the identity holds modulo 2^32.
        int notSecond = ~second;
        return first * -103 + second * -103 + (~(~first | notSecond) | ~(notSecond | seed)) * 104
                + ~(second | (~seed | first)) * -104 + (first | seed) * 104 != 1
                ? failureException(args) : successInstance(args);
    }

    // Decodes a string from keyChars using the given window, mask, reversal and shift.
    private static void decodeChars(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            int zero = 2 % 2;
            CharCursor cursor = new CharCursor();
            // params is read as window start, window length, shift and rotation, so it needs at
            // least four entries.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = keyChars;
            Throwable failure;
            // Any reflective failure breaks out of this labeled block with failure set, which
            // skips every remaining step. A normal finish returns from inside the block.
            decode: {
                // Each char of the key table is first passed through a reflectively found
                // one-argument method, and the results form a new table of the same size.
                if (source != null) {
                    int count = source.length;
                    char[] mapped = new char[count];
                    for (int index = 0; index < count; index++) {
                        int step = counterB + 9;
                        counterA = step % 128;
                        int parity = step % 2;
                        char current = source[index];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) current};
                            // Lookups use fixed int keys in ReflectionCache.cache. The first call
                            // resolves the class and method from values computed by platform
                            // queries and stores the Method; later calls reuse it.
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                        KeyEvent.keyCodeFromString("") + 11)).getMethod("", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            // The target is invoked as a static method (null receiver), and its
                            // boxed result is unboxed to char. An exception thrown inside the
                            // target arrives wrapped, and the handler at the end unpacks it.
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies the window source[start, start + length). A window that runs past the
                // table end throws IndexOutOfBoundsException.
                System.arraycopy(source, start, chars, 0, length);
                // With a mask, each position goes through one of two reflective methods, chosen by
                // whether mask[i] is 1. Both receive the previous output char as their second
                // argument, starting from '\0', so output i depends on output i - 1. mask must be
                // at least length entries long.
                if (mask != null) {
                    char[] masked = new char[length];
                    cursor.frameId = 0;
                    char previous = '\0';
                    while (cursor.frameId < length) {
                        if (mask[cursor.frameId] == 1) {
                            int index = cursor.frameId;
                            char current = chars[cursor.frameId];
                            char mappedChar;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.resolveClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                            (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            masked[index] = mappedChar;
                        } else {
                            int index = cursor.frameId;
                            char current = chars[cursor.frameId];
                            char mappedChar;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                            (char) (AndroidCharacter.getMirror('0') + 54097),
                                            11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            masked[index] = mappedChar;
                        }
                        // previous takes the transformed char, not the input char, which chains
                        // each step to the one before.
                        previous = masked[cursor.frameId];
                        try {
                            // Nothing else in this loop changes cursor.frameId, so the loop relies
                            // on this reflective call, made with the cursor, to move it forward.
                            Object[] callArgs = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                int first = -1 - ImageFormat.getBitsPerPixel(0);
                                char second = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.resolveClass(first, second,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                // Rotates left by rotation, which must not exceed length. For length 5 and
                // rotation 2, tail is 3: "ab" moves to positions 3..4 and "cde" to 0..2, so
                // "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // On an odd step, position i receives chars[length - 1 - i]. For length 3, "abc"
                // becomes "cba".
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.frameId = 0;
                    while (cursor.frameId < length) {
                        int step = counterA + 97;
                        counterB = step % 128;
                        int next;
                        if (step % 2 == 0) {
                            reversed[cursor.frameId] = chars[length % cursor.frameId];
                            next = cursor.frameId >> 1;
                        } else {
                            reversed[cursor.frameId] = chars[length - cursor.frameId - 1];
                            next = cursor.frameId + 1;
                        }
                        cursor.frameId = next;
                    }
                    chars = reversed;
                }
                // On an odd step each char is lowered by params[2]. With a shift of 4, 'e' (101)
                // becomes 'a' (97).
                if (shift > 0) {
                    int step = counterB + 53;
                    counterA = step % 128;
                    int parity = step % 2;
                    cursor.frameId = 0;
                    while (cursor.frameId < length) {
                        int loopStep = counterA + 43;
                        counterB = loopStep % 128;
                        int next;
                        if (loopStep % 2 == 0) {
                            chars[cursor.frameId] = (char) (chars[cursor.frameId] % params[2]);
                            next = cursor.frameId % 0;
                        } else {
                            chars[cursor.frameId] = (char) (chars[cursor.frameId] - params[2]);
                            next = cursor.frameId + 1;
                        }
                        cursor.frameId = next;
                    }
                }
                // The result goes to out[0] rather than a return value. Callers pass a one-element
                // array and cast the entry to String.
                out[0] = new String(chars);
                return;
            }
            // Reflection wraps target exceptions in InvocationTargetException, so the cause is
            // thrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Ignores args and returns the shared Success created in the static initializer.
     */
    private static Object successInstance(Object[] args) {
        int zero = 2 % 2;
        int counter = counterC;
        int step = counter + 7;
        counterD = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Success instance = successInstance;
        counter += 7;
        counterD = counter % 128;
        int parity = counter % 2;
        return instance;
    }

    /**
     * Stores the value as given, null included. wrap is the only caller.
     */
    private Result4(Object value) {
        this.value = value;
    }

    /**
     * Returns true only when value is not a Success. Failure extends Success, so a Failure also
     * gives false: a String gives true, and new Failure(e) gives false.
     */
    public static final boolean isNotSuccess(Object value) {
        int zero = 2 % 2;
        int counter = counterD;
        int step = counter + 81;
        counterC = step % 128;
        int parity = step % 2;
        boolean result = !(value instanceof Success);
        int next = counter + 75;
        counterC = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * True for any Failure instance. False for null, a plain Success and every other value.
     */
    public static final boolean isFailure(Object value) {
        int zero = 2 % 2;
        int step = counterD + 69;
        int counter = counterC = step % 128;
        int parity = step % 2;
        boolean result = value instanceof Failure;
        int next = counter + 89;
        counterD = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Returns value unchanged unless it is a Success, a Failure included, in which case it returns
     * null. Null input returns null.
     */
    public static final Object valueOrNull(Object value) {
        int zero = 2 % 2;
        int counter = counterD;
        int step = counter + 27;
        counterC = step % 128;
        int parity = step % 2;
        if (value instanceof Success) {
            counter += 119;
            counterC = counter % 128;
            if (counter % 2 != 0) {
                int crash = 3 / 0;
            }
            value = null;
        }
        return value;
    }

    /**
     * Reads args[0], so args needs at least one element. Returns the Failure's exception, which
     * may itself be null, and null for anything that is not a Failure.
     */
    private static Object failureException(Object[] args) {
        Object value = args[0];
        int zero = 2 % 2;
        boolean isFailure = value instanceof Failure;
        Throwable exception = null;
        Failure failure;
        if (isFailure) {
            int step = counterC + 3;
            counterD = step % 128;
            int parity = step % 2;
            failure = (Failure) value;
            if (parity == 0) {
                throw null;
            }
        } else {
            failure = null;
        }
        if (failure != null) {
            exception = failure.exception;
            int step = counterD + 15;
            counterC = step % 128;
            int parity = step % 2;
        }
        return exception;
    }

    /**
     * Renders the stored value through describe.
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        int step = counterC + 53;
        counterD = step % 128;
        int parity = step % 2;
        Object current = this.value;
        if (parity == 0) {
            describe(current);
            throw null;
        }
        return describe(current);
    }

    /**
     * A Failure renders through its own toString. Any other value, null included, becomes a
     * decoded prefix, then the value as StringBuilder.append prints it ("null" for null), then
     * ')'.
     */
    private static String describe(Object value) {
        int zero = 2 % 2;
        int step = counterC + 3;
        int counter = step % 128;
        counterD = counter;
        int parity = step % 2;
        String text;
        if (!(value instanceof Failure)) {
            int[] params = {};
            byte[] mask = {0, 1, 1, 1, 0, 1};
            Object[] out = new Object[1];
            decodeChars(params, mask, false, out);
            // intern makes equal decoded prefixes share one String instance.
            String prefix = ((String) out[0]).intern();
            text = new StringBuilder(prefix).append(value).append(')').toString();
        } else {
            counter += 37;
            counterC = counter % 128;
            int nextParity = counter % 2;
            text = ((Failure) value).toString();
        }
        return text;
    }

    /**
     * Assigns the key table that decodeChars reads. The static initializer calls it before
     * anything else.
     */
    static void initKeys() {
        keyChars = new char[]{};
    }

    /**
     * Returns the wrapped value as stored. valuesEqual reads the other operand through this
     * getter.
     */
    public final Object getValue() {
        int zero = 2 % 2;
        int step = counterC + 41;
        int counter = counterD = step % 128;
        int parity = step % 2;
        Object current = this.value;
        int next = counter + 117;
        counterC = next % 128;
        int nextParity = next % 2;
        return current;
    }

    /**
     * The hash comes from the wrapped value alone, through hashOrZero.
     */
    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int step = counterD + 57;
        counterC = step % 128;
        if (step % 2 != 0) {
            hashOrZero(value);
            ((Object) null).hashCode();
            throw null;
        }
        int hash = hashOrZero(value);
        int next = counterC + 55;
        counterD = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return hash;
    }

    /**
     * Compares wrapped values through valuesEqual, which rejects any argument that is not a
     * Result4.
     */
    @Override
    public final boolean equals(Object other) {
        int zero = 2 % 2;
        int step = counterC + 77;
        counterD = step % 128;
        if (step % 2 == 0) {
            valuesEqual(value, other);
            throw null;
        }
        boolean equal = valuesEqual(value, other);
        int next = counterD + 83;
        counterC = next % 128;
        int parity = next % 2;
        return equal;
    }

    /**
     * Null maps to 0, and any other value to its own hashCode.
     */
    private static int hashOrZero(Object value) {
        int zero = 2 % 2;
        int hash;
        if (value == null) {
            int step = counterD + 37;
            counterC = step % 128;
            int parity = step % 2;
            hash = 0;
        } else {
            hash = value.hashCode();
            int step = counterC + 83;
            counterD = step % 128;
            int parity = step % 2;
        }
        return hash;
    }

    /**
     * The keys sum to 0, so dispatch takes the failureException route and returns the Failure's
     * exception or null. The clock-based seed has no effect on the route.
     */
    public static final Throwable exceptionOrNull(Object value) {
        return (Throwable) dispatch(new Object[]{value}, -2059624710, 2059624710, (int) System.currentTimeMillis());
    }

    /**
     * After the instanceof check, the wrapped values are compared with Preconditions2.areEqual,
     * reading the other side through getValue.
     */
    private static boolean valuesEqual(Object value, Object other) {
        int zero = 2 % 2;
        int step = counterC + 29;
        counterD = step % 128;
        if (step % 2 == 0) {
            boolean isResult = other instanceof Result4;
            int crash = 59 / 0;
            if (!isResult) {
                return false;
            }
        } else if (!(other instanceof Result4)) {
            return false;
        }
        if (!Preconditions2.areEqual(value, ((Result4) other).getValue())) {
            int next = counterC + 83;
            counterD = next % 128;
            return next % 2 == 0;
        }
        return true;
    }

    /**
     * Returns its argument unchanged. The type parameter adds no runtime check.
     */
    public static <T> Object castValue(Object value) {
        int zero = 2 % 2;
        int step = counterC + 105;
        int counter = counterD = step % 128;
        int parity = step % 2;
        int next = counter + 97;
        counterC = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Factory for Result4. The value is stored as given, null included.
     */
    public static final Result4 wrap(Object value) {
        int zero = 2 % 2;
        Result4 result = new Result4<>(value);
        int step = counterC + 81;
        counterD = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * The keys sum to 1, so dispatch returns the shared Success instance.
     */
    public static final Success getSuccess() {
        return (Success) dispatch(new Object[0], 347175813, -347175812, (int) System.currentTimeMillis());
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as is. The
     * RuntimeException return type lets callers write throw rethrow(...) for flow analysis, but
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Carries a Throwable. As a subclass of Success, it passes the instanceof Success checks in
     * Result4 as well as the instanceof Failure ones.
     */
    public static final class Failure extends Success {
        private static int counterA;
        private static int counterB = 1;
        private static int counterC;
        private static int counterD = 1;
        /**
         * Passed as the second argument to the per-character mapping method in unscramble.
         */
        private static int seedKey = 1202472621;
        public final Throwable exception;

        /**
         * Builds length chars. Each is source[i] plus offsetAdd, run through a reflective
         * two-argument method together with seedKey. After the loop the array is rotated left when
         * rotation is positive and reversed on request. source needs at least length entries.
         */
        private static void unscramble(char[] source, int offsetAdd, int rotation, boolean reverse, int length, Object[] out) {
            try {
                int zero = 2 % 2;
                PointState state = new PointState();
                char[] result = new char[length];
                state.offset = 0;
                Throwable failure;
                // The loop ends through the state.offset >= length check, after which rotation and
                // reversal run and the text is stored. state.offset advances only through the
                // reflective call at the bottom of each pass.
                decode: while (true) {
                    if (state.offset >= length) {
                        // Left rotation by state.width. For length 4 and rotation 1, "a" moves to
                        // the last slot and "bcd" to the front, so "abcd" becomes "bcda".
                        if (rotation > 0) {
                            state.width = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            System.arraycopy(copy, 0, result, length - state.width, state.width);
                            System.arraycopy(copy, state.width, result, 0, length - state.width);
                        }
                        // Each pass copies from the mirrored index result[length - 1 - offset]. It
                        // again relies on the reflective call, made with state, to advance
                        // state.offset.
                        if (reverse) {
                            int step = counterB + 1;
                            counterA = step % 128;
                            char[] reversed;
                            if (step % 2 != 0) {
                                reversed = new char[length];
                                state.offset = 1;
                            } else {
                                reversed = new char[length];
                                state.offset = 0;
                            }
                            while (state.offset < length) {
                                reversed[state.offset] = result[length - state.offset - 1];
                                try {
                                    Object[] callArgs = {state, state};
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("") + 1,
                                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                                View.getDefaultSize(0, 0) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                            }
                            result = reversed;
                        }
                        String text = new String(result);
                        int step = counterB + 83;
                        counterA = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        out[0] = text;
                        return;
                    }
                    int step = counterB + 91;
                    counterA = step % 128;
                    int parity = step % 2;
                    state.height = source[state.offset];
                    // The raw char is offset before mapping. With offsetAdd 3 and a source char of
                    // 'a' (97), the intermediate char is 'd' (100).
                    result[state.offset] = (char) (offsetAdd + state.height);
                    int index = state.offset;
                    char current = result[index];
                    int seed = seedKey;
                    char mappedChar;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = seed;
                        callArgs[0] = (int) current;
                        Object method = ReflectionCache.cache.get(1488302548);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(Color.rgb(0, 0, 0) + 16777216,
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                    TextUtils.lastIndexOf("", '0') + 12)).getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1488302548, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    result[index] = mappedChar;
                    try {
                        Object[] callArgs = {state, state};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (54145 - KeyEvent.keyCodeFromString("")),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                    break;
                }
                // As in the outer class, a wrapped reflective failure is unpacked so the
                // underlying cause is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * exception may be null; hashCode then returns 0, and toString prints "null".
         */
        public Failure(Throwable exception) {
            this.exception = exception;
        }

        /**
         * Equal only to another Failure whose exception compares equal through
         * Preconditions2.areEqual. Null and all other types give false.
         */
        @Override
        public final boolean equals(Object other) {
            int zero = 2 % 2;
            boolean equal;
            if (other instanceof Failure) {
                int step = counterD + 5;
                counterC = step % 128;
                int parity = step % 2;
                if (Preconditions2.areEqual(exception, ((Failure) other).exception)) {
                    int next = counterD + 55;
                    counterC = next % 128;
                    int nextParity = next % 2;
                    equal = true;
                } else {
                    equal = false;
                }
            } else {
                equal = false;
            }
            int last = counterD + 57;
            counterC = last % 128;
            int lastParity = last % 2;
            return equal;
        }

        /**
         * Uses the exception's hashCode, or 0 for a null exception.
         */
        @Override
        public final int hashCode() {
            int zero = 2 % 2;
            int step = counterD + 7;
            counterC = step % 128;
            int parity = step % 2;
            Throwable current = exception;
            int hash = current != null ? current.hashCode() : 0;
            int next = counterC + 11;
            counterD = next % 128;
            int nextParity = next % 2;
            return hash;
        }

        /**
         * Renders the unscrambled prefix, then the exception, then ')'. offsetAdd, rotation and
         * length are computed from platform queries.
         */
        @Override
        public final String toString() {
            int zero = 2 % 2;
            char[] source = {};
            int offsetAdd = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 122;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // rotation is the sign of the process CPU time (-1, 0 or 1), and unscramble rotates
            // only when it is positive.
            int rotation = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
            int length = 7 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] out = new Object[1];
            unscramble(source, offsetAdd, rotation, false, length, out);
            String prefix = ((String) out[0]).intern();
            String text = new StringBuilder(prefix).append(exception).append(')').toString();
            int step = counterC + 37;
            counterD = step % 128;
            if (step % 2 == 0) {
                int crash = 9 / 0;
            }
            return text;
        }

        /**
         * Same unchecked-throw helper as the outer class, kept private to this class.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Stateless marker type. The public byte constructor ignores its argument and delegates to the
     * private one.
     */
    public static final class DefaultMarker {
        private DefaultMarker() {}

        public DefaultMarker(byte unused) {
            this();
        }
    }

    /**
     * Carries no instance state. Result4 shares one instance, and Failure extends this class to
     * add an exception.
     */
    public static class Success {
        private static int counterA;
        private static int counterB = 1;
        /**
         * Long key. It is XORed with a fixed mask for the permutation step and passed unchanged to
         * the per-character mapping.
         */
        private static long key = -5244504250945730497L;
        private static int counterC;
        private static int counterD = 1;

        /**
         * The permuted array's first four chars act as a prefix. Each later char i is XORed with
         * chars[i % 4] and mapped reflectively with position i - 4 and the key. The prefix is then
         * dropped from the output, so exactly four chars yield an empty string.
         */
        private static void decodeString(char[] source, int offset, Object[] out) {
            try {
                int zero = 2 % 2;
                CharPermuter permuter = new CharPermuter();
                char[] chars = CharPermuter.permuteChars(key ^ 0x47351cb05eac36feL, source, offset);
                permuter.endIndex = 4;
                // permuter.endIndex starts at 4, and the loop relies on the reflective call with
                // the permuter to advance it.
                while (permuter.endIndex < chars.length) {
                    int step = counterA + 71;
                    counterB = step % 128;
                    int parity = step % 2;
                    permuter.startIndex = permuter.endIndex - 4;
                    int index = permuter.endIndex;
                    // The XOR partner cycles through the prefix: for i = 6 it is chars[2], and for
                    // i = 9 it is chars[1].
                    long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
                    long position = permuter.startIndex;
                    long keyValue = key;
                    char mappedChar;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = keyValue;
                        callArgs[1] = position;
                        callArgs[0] = mixed;
                        Object method = ReflectionCache.cache.get(457956036);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.resolveClass(degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1,
                                    (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                    10 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(457956036, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        // Here a failure is thrown directly from inside the loop, preferring the
                        // wrapped cause.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    chars[index] = mappedChar;
                    try {
                        Object[] callArgs = {permuter, permuter};
                        Object method = ReflectionCache.cache.get(-40014884);
                        if (method == null) {
                            int deadChar = KeyEvent.getDeadChar(0, 0);
                            char second = (char) (54145 - ExpandableListView.getPackedPositionType(0L));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(deadChar, second,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int next = counterA + 91;
                    counterB = next % 128;
                    int nextParity = next % 2;
                }
                // Skips the four prefix chars, so the string has chars.length - 4 characters.
                out[0] = new String(chars, 4, chars.length - 4);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * combineMeasuredStates ORs its arguments, so the offset is 0 / 1 = 0 on an even step and
         * 1 - 0 = 1 on an odd one. Both branches decode the same source array.
         */
        @Override
        public String toString() {
            int zero = 2 % 2;
            int step = counterC + 113;
            counterD = step % 128;
            int parity = step % 2;
            char[] source = {};
            Object decoded;
            if (parity == 0) {
                int offset = 0 / View.combineMeasuredStates(1, 1);
                Object[] out = new Object[1];
                decodeString(source, offset, out);
                decoded = out[0];
            } else {
                int offset = 1 - View.combineMeasuredStates(0, 0);
                Object[] out = new Object[1];
                decodeString(source, offset, out);
                decoded = out[0];
            }
            return ((String) decoded).intern();
        }

        /**
         * Same unchecked-throw helper, used by decodeString.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
