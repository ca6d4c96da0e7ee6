/*
 * Declares a runtime annotation that pairs a string key with an Align scope, plus a Value holder
 * that carries the key and the scope as a Boolean. Value instances come from from, which reads an
 * annotation, or from wrap, which takes a bare key. Both go through of, where an empty-string key
 * becomes null and a null key with a null scope yields the shared EMPTY instance. Branch selection
 * goes through dispatch, whose arithmetic picks either bothNull or resolve. toString builds its
 * format pattern at run time by passing an int array through a Blowfish-style routine keyed from
 * keyTable, using methods found by reflection and cached in ReflectionCache. Static counters,
 * shared by all instances, are stepped modulo 128 by most methods.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

/**
 * Marks an element with a key and a scope.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface Keyed {
    /**
     * the key; empty by default
     */
    String key() default "";

    /**
     * determines the scope of the key
     *
     * @see Align
     */
    Align scope() default Align.DEFAULT;

    /**
     * Container for the {@code Keyed} annotation key and scope pair of data.
     * An empty key is treated as {@code null}; if both key and scope are
     * {@code null}, the shared {@code #EMPTY} blank instance is returned.
     */
    final class Value implements Serializable {

        /**
         * Step counters used only inside unscramble, each set as the other plus a constant modulo
         * 128, so both stay within 0..127.
         */
        private static int phaseA;
        private static int phaseB = 1;
        /**
         * Subkey source for unscramble, filled by initTable; its length sets the size of skey, and
         * the rounds read indexes 0 through 17.
         */
        private static int[] keyTable;
        /**
         * Counters stepped in turn by most methods, each new value being the other plus a constant
         * modulo 128; several methods test the parity of the sum before storing it.
         */
        private static int nextCursor = 1;
        /**
         * Shared blank result that of and resolve return whenever there is neither a key nor a
         * scope; it is built in the static block.
         */
        private static Keyed.Value EMPTY;
        private static int prevCursor;

        /**
         * actual key value
         */
        private Object value;
        /**
         * Value of scope flag
         */
        private Boolean flag;

        static {
            // initTable runs first so that keyTable exists before any toString call reaches
            // unscramble.
            initTable();
            // The blank is built with the constructor rather than with of, because of returns
            // EMPTY for a null key and null scope, and EMPTY is still null at this point.
            EMPTY = new Value(null, null);
            // With nextCursor starting at 1, the sum is 12, so prevCursor starts at 12 and the
            // parity test passes.
            int counter = nextCursor + 11;
            prevCursor = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
        }

        // Routes to bothNull when the selector arithmetic yields 1, otherwise to resolve.
        public static Object dispatch(final Object[] args, final int curId, final int cUid, final int cId2) {
            // The selector reduces to curId + cUid because the bitwise terms cancel, so cId2, the
            // current time, has no effect. of passes -234342184 and 234342185, which sum to 1, so
            // it reaches bothNull; from passes 1788427153 and -1788427153, which sum to 0, so it
            // reaches resolve.
            final int notUid = ~cUid;
            final int mask = ~(notUid | curId | cId2);
            return curId * 477 + cUid * -475 + (~(~curId | cUid) | mask) * -476 + mask * 952
                    + ~(curId | (notUid | ~cId2)) * 476 != 1 ? resolve(args)
                    : bothNull(args);
        }

        /**
         * Stores both parts as given; of and withValue do any normalising before calling it.
         */
        private Value(final Object input, final Boolean input2) {
            value = input;
            flag = input2;
        }

        /**
         * Turns a key and a Boolean scope into a Value. For example, of("", null) clears the key
         * to null, bothNull then reports true and EMPTY is returned, while of("id", null) builds a
         * new Value.
         */
        private static Value of(Object keyed, final Boolean scope) {
            int counter = nextCursor + 105;
            prevCursor = counter % 128;
            if (counter % 2 != 0) {
                "".equals(keyed);
                ((Object) null).hashCode();
                throw null;
            }
            // An empty-string key counts as no key, so it is cleared before the both-null check.
            if ("".equals(keyed)) {
                counter = nextCursor + 113;
                prevCursor = counter % 128;
                keyed = null;
            }
            // The ids passed here sum to 1, so dispatch runs bothNull on the normalised key and
            // the scope.
            if ((Boolean) dispatch(new Object[]{keyed, scope}, -234342184, 234342185,
                    (int) System.currentTimeMillis())) {
                counter = nextCursor + 65;
                prevCursor = counter % 128;
                return EMPTY;
            }
            // A new Value is built whenever either part is non-null, for example a null key with a
            // non-null scope.
            return new Value(keyed, scope);
        }

        // Decrypts the given blocks with the key table and stores the first arrayLen chars as a String in destination[0].
        private static void unscramble(final int[] buffer, final int arrayLen, final Object[] destination) {
            // Any failure, including one unwrapped from a reflective call, goes to rethrow, so it
            // leaves unchanged without a checked-exception declaration.
            try {
                // block holds the running left and right halves together with roundCount, the
                // index of the current pair of input words.
                final BlowfishBlock block = new BlowfishBlock();
                final char[] tempc = new char[4];
                // Each input int yields two chars, so the buffer holds two chars per word;
                // arrayLen later decides how many of them are kept.
                char[] result = new char[buffer.length * 2];
                int[] bfkey = keyTable;
                if (bfkey != null) {
                    final int[] bftable = new int[bfkey.length];
                    for (int i = 0; i < bftable.length; i++) {
                        final int code = bfkey[i];
                        int mapped;
                        try {
                            // The reflected method is looked up once under a fixed int id in
                            // ReflectionCache.methods and reused by later calls.
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass((elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                        (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, new Object[]{code});
                        } catch (Throwable e) {
                            // Method.invoke wraps an exception thrown by the target, so its cause
                            // is rethrown and callers see the original error; an exception without
                            // a cause is rethrown as it is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        bftable[i] = mapped;
                    }
                    bfkey = bftable;
                }
                // skey gets as many slots as the key table, which covers sixteen round subkeys
                // plus the two final words at indexes 16 and 17.
                final int[] skey = new int[bfkey.length];
                int[] source = keyTable;
                if (source != null) {
                    final int[] mappedSource = new int[source.length];
                    // Each keyTable word is passed through the reflected method z into a new
                    // array, and that mapped copy becomes the subkey source, so keyTable itself is
                    // left unchanged.
                    for (int i = 0; i < source.length; i++) {
                        int counter = phaseA + 103;
                        phaseB = counter % 128;
                        final int code = source[i];
                        int mapped;
                        try {
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(edgeSlop,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                        .getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, new Object[]{code});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mappedSource[i] = mapped;
                    }
                    int counter = phaseA + 81;
                    phaseB = counter % 128;
                    source = mappedSource;
                }
                // The mapped words are copied into skey, which is reordered for each block, so the
                // source array's order never changes.
                System.arraycopy(source, 0, skey, 0, skey.length);
                block.roundCount = 0;
                int counter = phaseA + 47;
                phaseB = counter % 128;
                // Each pass handles one 64-bit block made of two input words, located by
                // block.roundCount.
                while (block.roundCount < buffer.length) {
                    counter = phaseA + 111;
                    phaseB = counter % 128;
                    // The two words are split into four 16-bit chars and the halves are rebuilt
                    // from them; because char is unsigned, a word such as 0x00010002 gives chars 1
                    // and 2 and comes back as (1 << 16) + 2.
                    tempc[0] = (char) (buffer[block.roundCount] >> 16);
                    tempc[1] = (char) buffer[block.roundCount];
                    tempc[2] = (char) (buffer[block.roundCount + 1] >> 16);
                    tempc[3] = (char) buffer[block.roundCount + 1];
                    block.blockLeft = (tempc[0] << 16) + tempc[1];
                    block.blockRight = (tempc[2] << 16) + tempc[3];
                    // reverseArray is applied here and again after the block, so every block
                    // starts from the same skey order.
                    BlowfishBlock.reverseArray(skey);
                    int round = 0;
                    // Sixteen Feistel rounds: XOR the left half with skey[round], run feistelRound
                    // on it, combine the result through the reflected method D, then move the
                    // right half to the left and put the combined value on the right.
                    while (round < 16) {
                        counter = phaseB + 71;
                        phaseA = counter % 128;
                        if (counter % 2 != 0) {
                            block.blockLeft ^= skey[round];
                            final int feistel = BlowfishBlock.feistelRound(block.blockLeft);
                            int mixed;
                            try {
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                            (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null,
                                        new Object[]{block, feistel, block, block});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = mixed;
                            round += 125;
                            continue;
                        }
                        block.blockLeft ^= skey[round];
                        final int feistel = BlowfishBlock.feistelRound(block.blockLeft);
                        int mixed;
                        try {
                            Object method = ReflectionCache.methods.get(2048236320);
                            if (method == null) {
                                int argb = Color.argb(0, 0, 0, 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(argb,
                                        (char) ((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 54145),
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 10))
                                        .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(2048236320, method);
                            }
                            mixed = (Integer) ((Method) method).invoke(null,
                                    new Object[]{block, feistel, block, block});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block.blockLeft = block.blockRight;
                        block.blockRight = mixed;
                        round++;
                    }
                    // After the last round the halves are swapped back, and the two final subkeys,
                    // skey[16] and skey[17], are XORed in, as in the standard Blowfish layout.
                    final int swap = block.blockLeft;
                    block.blockLeft = block.blockRight;
                    block.blockRight = swap;
                    block.blockRight = block.blockRight ^ skey[16];
                    block.blockLeft = block.blockLeft ^ skey[17];
                    // >>> 16 takes the top 16 bits without sign extension, so each half splits
                    // cleanly back into two chars.
                    tempc[0] = (char) (block.blockLeft >>> 16);
                    tempc[1] = (char) block.blockLeft;
                    tempc[2] = (char) (block.blockRight >>> 16);
                    tempc[3] = (char) block.blockRight;
                    BlowfishBlock.reverseArray(skey);
                    // Four chars are written per block starting at roundCount * 2, which matches
                    // two chars per input word.
                    result[block.roundCount * 2] = tempc[0];
                    result[block.roundCount * 2 + 1] = tempc[1];
                    result[block.roundCount * 2 + 2] = tempc[2];
                    result[block.roundCount * 2 + 3] = tempc[3];
                    try {
                        // After each block, the reflected method H is called with block passed as
                        // both arguments.
                        Object method = ReflectionCache.methods.get(-1011381575);
                        if (method == null) {
                            int start = -1 - TextUtils.lastIndexOf("", '0');
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(start,
                                    (char) (54145
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                    .getMethod("H", Object.class, Object.class);
                            ReflectionCache.methods.put(-1011381575, method);
                        }
                        ((Method) method).invoke(null, new Object[]{block, block});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Keeps the first arrayLen chars; a value above buffer.length * 2 makes the String
                // constructor throw.
                destination[0] = new String(result, 0, arrayLen);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Runs for from: it casts args[0] to the annotation and returns EMPTY for null; otherwise
         * it hands the annotation's key and its scope's toValue() result to of, so an empty key
         * together with a null toValue() also ends at EMPTY.
         */
        private static Object resolve(final Object[] args) {
            final Keyed keyed = (Keyed) args[0];
            int counter = prevCursor + 73;
            int cursor = counter % 128;
            nextCursor = cursor;
            if (counter % 2 == 0) {
                throw null;
            }

            if (null == keyed) {
                cursor += 75;
                prevCursor = cursor % 128;
                final Value empty = EMPTY;
                counter = prevCursor + 67;
                nextCursor = counter % 128;
                if (counter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return empty;
            }
            return of(keyed.key(), keyed.scope().toValue());
        }

        /**
         * Wraps a key value with no scope.
         *
         * @param key a Object
         * @return a Keyed.Value instance
         */
        public static Keyed.Value wrap(final Object key) {
            int counter = nextCursor + 67;
            prevCursor = counter % 128;

            // The scope is always null here, so wrap("") and wrap(null) both give EMPTY, and any
            // other key gives a new Value with a null flag.
            final Value result = of(key, null);
            counter = nextCursor + 23;
            prevCursor = counter % 128;

            return result;
        }

        /**
         * Returns this when the new key equals the current one, including both being null, so
         * repeating the same key allocates nothing; otherwise a new Value keeps the current flag.
         * Unlike of, an empty string is kept as it is and EMPTY is never substituted, so
         * EMPTY.withValue("") gives a new Value("", null).
         */
        public final Value withValue(Object newValue) {
            int counter = prevCursor + 53;
            int cursor = counter % 128;
            nextCursor = cursor;
            if (counter % 2 == 0) {
                throw null;
            }

            if (null == newValue) {
                if (null == value) {
                    cursor += 99;
                    prevCursor = cursor % 128;
                    return this;
                }
            } else {
                if (newValue.equals(value)) {
                    return this;
                }
            }

            return new Value(newValue, flag);
        }

        /**
         * The key value.
         *
         * @return the key value
         */
        public final Object getValue() {
            // prevCursor is read once and nextCursor is derived from it twice; only the second
            // write remains.
            final int cursor = prevCursor;
            nextCursor = (cursor + 111) % 128;
            final Object result = value;
            nextCursor = (cursor + 11) % 128;
            return result;
        }

        /**
         * @return true, if a key value is set.
         */
        public final boolean hasValue() {
            // A key counts as present when value is non-null; of clears empty strings, but
            // withValue can still store one, and such a key reports true.
            int cursor = prevCursor;
            int counter = cursor + 63;
            int next = counter % 128;
            nextCursor = next;
            if (counter % 2 == 0) {
                throw null;
            }

            final boolean result;
            if (null != value) {
                next += 31;
                prevCursor = next % 128;
                result = true;
            } else {
                cursor += 65;
                nextCursor = cursor % 128;
                result = false;
            }

            return result;
        }

        @Override
        public final String toString() {
            // Decodes a format pattern from the int array through unscramble and fills it with
            // value and flag; the counter's parity picks the branch, and the two branches differ
            // in argument order and in how the kept length is computed.
            int counter = prevCursor + 93;
            nextCursor = counter % 128;

            final String result;
            if (counter % 2 == 0) {
                Object[] formatArgs = {flag, value};
                // Twenty ints make ten two-word blocks, which is room for forty chars, of which
                // length are kept.
                int[] encoded = {-1248168686, 154216273, -1605941935, -1950346807, 352302108, -1298929978, -2081954979,
                        1606870862, -1562422106, -258754128, 315402615, -603914810, -255040743, -9300959, 772347728,
                        370969809, 2130784535, -1325266350, 988087194, -177875365};
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = 116 % (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                unscramble(encoded, length, decoded);
                // intern() returns the pooled copy of the pattern, so repeated calls share one
                // String instance.
                result = String.format(((String) decoded[0]).intern(), formatArgs);
            } else {
                Object[] formatArgs = {value, flag};
                int[] encoded = {-1248168686, 154216273, -1605941935, -1950346807, 352302108, -1298929978, -2081954979,
                        1606870862, -1562422106, -258754128, 315402615, -603914810, -255040743, -9300959, 772347728,
                        370969809, 2130784535, -1325266350, 988087194, -177875365};
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = 37 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                unscramble(encoded, length, decoded);
                result = String.format(((String) decoded[0]).intern(), formatArgs);
            }
            counter = nextCursor + 29;
            prevCursor = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }

            return result;
        }

        @Override
        public final int hashCode() {
            // Adds 1 + value.hashCode() and flag.hashCode(), skipping null parts; for example,
            // value "a" (hash 97) with flag TRUE (hash 1231) gives 1 + 97 + 1231 = 1329.
            int counter = prevCursor + 25;
            nextCursor = counter % 128;

            int hash = 1;
            if (counter % 2 == 0) {
                if (null == value) {
                    hash = 0;
                    return flag != null ? hash + flag.hashCode() : hash;
                }
            } else {
                if (null == value) {
                    return flag != null ? hash + flag.hashCode() : hash;
                }
            }

            hash = 1 + value.hashCode();
            counter = nextCursor + 125;
            prevCursor = counter % 128;

            return flag != null ? hash + flag.hashCode() : hash;
        }

        @Override
        public final boolean equals(final Object other) {
            // Checks identity first, then null, then an exact class match; flags are compared
            // through Align.equal and values with a null-safe equals, so two instances are equal
            // only when both parts match.
            if (other == this) {
                int counter = prevCursor + 55;
                nextCursor = counter % 128;
                if (counter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return true;
            }
            if (null == other) {
                return false;
            }
            if (other.getClass() == getClass()) {
                final Value that = (Value) other;
                if (Align.equal(flag, that.flag)) {
                    int counter = nextCursor + 23;
                    prevCursor = counter % 128;
                    if (null == value) {
                        return null == that.value;
                    }
                    return value.equals(that.value);
                }
            }

            return false;
        }

        /**
         * Dispatch target that reports, as a boxed Boolean, whether both the key and the scope are
         * null; coming from of, args[0] is already normalised, so an empty string has become null
         * before this check.
         */
        private static Object bothNull(final Object[] args) {
            final Object keyed = args[0];
            final Boolean scope = (Boolean) args[1];
            int counter = nextCursor + 125;
            int cursor = counter % 128;
            prevCursor = cursor;

            boolean result = false;
            if (null == keyed && null == scope) {
                cursor += 35;
                nextCursor = cursor % 128;
                counter = nextCursor + 125;
                prevCursor = counter % 128;
                result = true;
            }

            return result;
        }

        /**
         * Allocates the eighteen-word table that unscramble copies into skey; it has to run before
         * any unscramble call, which the static block ensures.
         */
        static void initTable() {
            // placeholder key, 18 words
            keyTable = new int[18];
        }

        /**
         * Extract a Value from a Keyed annotation.
         *
         * @param input a Keyed instance
         * @return a Keyed.Value instance
         */
        public static Keyed.Value from(final Keyed input) {
            // The ids passed here sum to 0, so dispatch runs resolve; a null annotation gives
            // EMPTY.
            return (Keyed.Value) dispatch(new Object[]{input}, 1788427153, -1788427153,
                    (int) System.currentTimeMillis());
        }

        /**
         * Uses the same ids as of, so it returns bothNull's answer for the pair.
         */
        private static boolean isBothNull(final Object keyed, final Boolean scope) {
            return (Boolean) dispatch(new Object[]{keyed, scope}, -234342184, 234342185,
                    (int) System.currentTimeMillis());
        }

        /**
         * The cast to the type parameter T is unchecked and erased, so a checked Throwable passes
         * without a throws clause; the method never returns, and its RuntimeException return type
         * only lets callers write throw rethrow(t).
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
