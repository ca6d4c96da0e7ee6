/*
 * Picks a Random source by platform level: createList defers to the superclass only when
 * Decoder.sdkLevel is set and below 34, and otherwise makes a new PlatformThreadLocalRandom.
 * Decoder fills sdkLevel once, in its static initializer. It builds a character table, runs decode
 * twice to get a class name and a field name, and reads that public static field by reflection.
 * decode maps characters through methods found by reflection and cached in ReflectionCache, then
 * slices, rotates, reverses and shifts them. A failure, a non-Integer value or a value of zero or
 * less leaves sdkLevel null, which createList treats like a level of 34 or above.
 */
package util.codec;

import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class CompatFactory extends ThrowableSuppressor {
    // The superclass list is used only when the level is known and below 34.
    @Override
    public final Random createList() {
        // An unknown level or one of 34 or above yields a new PlatformThreadLocalRandom on every call.
        return Decoder.sdkLevel != null && Decoder.sdkLevel.intValue() < 34 ? super.createList() : new PlatformThreadLocalRandom();
    }

    // Reads an integer static field by reflection when loaded, keeping it only when positive.
    static final class Decoder {
        /**
         * Both sequence counters step modulo 128 inside decode; none of their values reaches a
         * decoded string.
         */
        private static int sequenceNext;
        private static int sequenceSeed = 1;
        /**
         * Its 31 chars hold two slices: the class name at offsets 0 to 23 and the field name at
         * offsets 24 to 30.
         */
        private static char[] table;
        /**
         * index and cursor are used only in the static initializer; the value given to sdkLevel
         * never depends on them.
         */
        private static int index;
        private static int cursor;
        /**
         * Null when the lookup failed or gave a non-Integer or non-positive value.
         */
        public static final Integer sdkLevel;

        static {
            index = 1;
            // Must run before decode, which reads table and copies its slices.
            initTable();
            new Decoder();
            Integer sdk;
            // Leaving the failed block, on an exception or a non-Integer value, lands at the code
            // that sets sdk to null, while break resolved skips past that code with sdk already
            // assigned.
            resolved: {
                failed: {
                    try {
                        // The parameters are offset, count, shift and rotate: 24 chars from offset
                        // 0, reversed, with no shift or rotation; the flags array has one entry
                        // per char.
                        int[] classParams = {0, 24, 0, 0};
                        byte[] classFlags = {0, 1, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1};
                        Object[] className = new Object[1];
                        decode(classParams, classFlags, true, className);
                        Class<?> clazz = Class.forName(((String) className[0]).intern());
                        // The next 7 chars from offset 24, not reversed, each lowered by 49 at the
                        // end; 24 plus 7 covers the 31-char table exactly.
                        int[] fieldParams = {24, 7, 49, 0};
                        byte[] fieldFlags = {0, 1, 1, 0, 0, 1, 0};
                        Object[] fieldName = new Object[1];
                        decode(fieldParams, fieldFlags, false, fieldName);
                        // get(null) works only for a static field; an instance field or a missing
                        // class or field throws, and the catch below absorbs it.
                        Object value = clazz.getField(((String) fieldName[0]).intern()).get(null);
                        if (!(value instanceof Integer)) {
                            break failed;
                        }
                        sdk = (Integer) value;
                    } catch (Throwable ignored) {
                        break failed;
                    }
                    int parity = 2 % 2;
                    break resolved;
                }
                int step = cursor + 73;
                index = step % 128;
                if (step % 2 != 0) {
                    int parity = 2 % 2;
                }
                sdk = null;
            }
            if (sdk != null) {
                int step = index + 7;
                cursor = step % 128;
                int parity = step % 2;
                // Only a positive value survives; a value such as 0 or -1 becomes null here.
                if (((Number) sdk).intValue() > 0) {
                    int nextStep = index + 23;
                    cursor = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        int quotient = 4 / 4;
                    } else {
                        int remainder = 2 % 2;
                    }
                } else {
                    sdk = null;
                }
            } else {
                sdk = null;
            }
            sdkLevel = sdk;
            int step = index + 57;
            cursor = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        private Decoder() {}

        // Decodes a slice of the character table into resultHolder[0].
        private static void decode(int[] params, byte[] flags, boolean reverse, Object[] resultHolder) {
            try {
                int parity = 2 % 2;
                // frame.frameId is the shared loop index for the flag, reverse and shift passes.
                ScanFrame frame = new ScanFrame();
                int offset = params[0];
                int count = params[1];
                int shift = params[2];
                int rotate = params[3];
                char[] source = table;
                Throwable failure;
                decoding: {
                    // Each call maps the whole table, not just its slice, one char at a time
                    // through the reflective method x.
                    if (source != null) {
                        int length = source.length;
                        char[] decoded = new char[length];
                        for (int i = 0; i < length; i++) {
                            int step = sequenceSeed + 119;
                            sequenceNext = step % 128;
                            int stepParity = step % 2;
                            char c = source[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // The Method is looked up once per key and stored in
                                // ReflectionCache.cache, so later chars and later calls reuse it.
                                Object method = ReflectionCache.cache.get(-61461636);
                                if (method == null) {
                                    int first = ImageFormat.getBitsPerPixel(0) + 1;
                                    char key = (char) (54145 - ExpandableListView.getPackedPositionGroup(0L));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.loadClass(first, key,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 11)).getMethod("x", int.class);
                                    ReflectionCache.cache.put(-61461636, method);
                                }
                                // The result is cast to Character, so the method must return a
                                // char; invoking with a null receiver requires a static method.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[i] = charValue;
                        }
                        source = decoded;
                    }
                    char[] cs = new char[count];
                    System.arraycopy(source, offset, cs, 0, count);
                    if (flags != null) {
                        int step = sequenceSeed + 107;
                        sequenceNext = step % 128;
                        int stepParity = step % 2;
                        char[] cs2 = new char[count];
                        frame.frameId = 0;
                        char previous = '\0';
                        // The loop has no increment of its own; frameId can change only through
                        // the call to B with frame, so the loop ends only if B advances it.
                        while (frame.frameId < count) {
                            // Flag 1 picks method C and any other value picks A; both take the
                            // current char and the previous output char, so each output depends on
                            // the one before it, starting from '\0'.
                            if (flags[frame.frameId] == 1) {
                                int position = frame.frameId;
                                char current = cs[frame.frameId];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.cache.get(-1142011468);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) ReflectionCache.loadClass(
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                                (char) (AndroidCharacter.getMirror('0') + 54097),
                                                (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                                .getMethod("C", int.class, int.class);
                                        ReflectionCache.cache.put(-1142011468, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                cs2[position] = charValue;
                            } else {
                                int position = frame.frameId;
                                char current = cs[frame.frameId];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.cache.get(1377948466);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1, (char) (54145 - Color.red(0)),
                                                Color.alpha(0) + 11)).getMethod("A", int.class, int.class);
                                        ReflectionCache.cache.put(1377948466, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                cs2[position] = charValue;
                            }
                            previous = cs2[frame.frameId];
                            try {
                                Object[] args = {frame, frame};
                                Object method = ReflectionCache.cache.get(2012645555);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                            (char) (54193 - AndroidCharacter.getMirror('0')), Color.alpha(0) + 11))
                                            .getMethod("B", Object.class, Object.class);
                                    ReflectionCache.cache.put(2012645555, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                        }
                        cs = cs2;
                    }
                    // Left rotation: with count 5 and rotate 2, abcde becomes cdeab, because the
                    // last rotate slots receive the first rotate chars.
                    if (rotate > 0) {
                        int step = sequenceNext + 51;
                        sequenceSeed = step % 128;
                        int stepParity = step % 2;
                        char[] cs3 = new char[count];
                        System.arraycopy(cs, 0, cs3, 0, count);
                        int tail = count - rotate;
                        System.arraycopy(cs3, 0, cs, tail, rotate);
                        System.arraycopy(cs3, rotate, cs, 0, tail);
                    }
                    // Reversal runs after rotation, so the two steps do not commute when both are
                    // set.
                    if (reverse) {
                        char[] cs4 = new char[count];
                        frame.frameId = 0;
                        while (frame.frameId < count) {
                            int step = sequenceSeed + 73;
                            sequenceNext = step % 128;
                            int stepParity = step % 2;
                            cs4[frame.frameId] = cs[count - frame.frameId - 1];
                            frame.frameId++;
                        }
                        cs = cs4;
                    }
                    if (shift > 0) {
                        frame.frameId = 0;
                        while (frame.frameId < count) {
                            // Uses params[2], which is the same value as shift; with a shift of
                            // 49, a char of code 150 becomes 101.
                            cs[frame.frameId] = (char) (cs[frame.frameId] - params[2]);
                            frame.frameId++;
                        }
                    }
                    resultHolder[0] = new String(cs);
                    return;
                }
                // Reflection wraps an exception from the invoked method in
                // InvocationTargetException, so its cause is rethrown when present to surface the
                // method's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                // The rethrow inside the try also lands here and passes through unchanged.
                throw sneakyThrow(undeclared);
            }
        }

        static void initTable() {
            // Both decoded names come from this one array, so changing any entry changes the class
            // name or the field name.
            table = new char[]{'\ua81e', '\ua877', '\ua875', '\ua877', '\ua86b', '\ua872', '\ua874', '\ua804', '\ua87d',
                    '\ua851', '\ua853', '\ua856', '\ua862', '\ua801', '\ua869', '\ua848', '\ua877', '\ua870', '\ua85f',
                    '\ua855', '\ua849', '\ua852', '\ua850', '\ua85e', '\ua87b', '\ua845', '\ua841', '\ua8bf', '\ua8bc',
                    '\ua845', '\ua8bb'};
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast lets a checked throwable escape; the RuntimeException return type
            // only lets callers write throw, and the method never returns normally.
            throw (T) thrown;
        }
    }
}
