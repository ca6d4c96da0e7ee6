/*
 * Defines an abstract, serializable type token whose concrete subclasses supply casting,
 * normalization, equivalence, raw-type lookup, rebinding and binding. It also nests Binding, which
 * pairs a value with a type class and an optional qualifier class. Binding computes its hash once
 * in the constructor and compares bindings by value equality and class identity. Its constructor
 * and toString get their message and format text from decodeString, which finds helper methods by
 * reflection through ReflectionCache, keeps each Method under a fixed int key, and builds
 * characters from encodedBytes into a StringBuilder. Every caught Throwable goes through rethrow,
 * so checked exceptions escape without being declared.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.lang.reflect.Method;

public abstract class TypeToken2<T> implements Serializable {

    /**
     * Abstract contract members have no shown body; each concrete subclass must implement them.
     */
    public abstract T cast(Object obj);

    public abstract TypeToken2<T> normalize();

    /**
     * Being static, this and isWildcard cannot be overridden, only hidden, so calls made through
     * TypeToken2 always return false.
     */
    public static boolean isNullable() {
        return false;
    }

    public abstract boolean isEquivalent(TypeToken2<?> that);

    public static boolean isWildcard() {
        return false;
    }

    public abstract Class<?> getRawType();

    public abstract TypeToken2<T> rebind(Class<?> cls);

    public abstract Binding bind(Object value);

    /**
     * A value paired with a type and an optional qualifier class. {@code equals} returns true only
     * when the {@link #value}s are equal and the type and qualifier classes are the same.
     */
    public static final class Binding implements Serializable {

        /**
         * Type and qualifier are assigned only in the constructor, and only when value is
         * non-null.
         */
        private Class<?> type;
        private Class<?> qualifier;
        /**
         * Computed once at construction, so hashCode never recomputes from the value.
         */
        private final int hash;

        /**
         * Precondition: value must be non-null, or an IllegalArgumentException is thrown. Type is
         * dereferenced for its name, so the hash uses the class name rather than the Class
         * identity.
         */
        public Binding(Class<?> type, Class<?> qualifier, Object value) {
            try {
                if (value != null) {
                    this.type = type;
                    this.qualifier = qualifier;
                    this.value = value;
                    // Worked example: a value hash of 10 and a type-name hash of 5 give 15.
                    int result = value.hashCode() + type.getName().hashCode();
                    if (qualifier != null) {
                        int step = flowState + 121;
                        flowMirror = step % 128;
                        int parity = step % 2;
                        // Continuing the example, a qualifier-name hash of 3 gives 15 ^ 3 = 12.
                        // Without a qualifier the result stays at 15.
                        result ^= qualifier.getName().hashCode();
                        int nextStep = flowState + 107;
                        flowMirror = nextStep % 128;
                        int nextParity = nextStep % 2;
                        int zero = 2 % 2;
                    }
                    // The value's hashCode is captured here, so mutating the value later does not
                    // change the stored hash.
                    this.hash = result;
                    return;
                }
                // A null value is rejected with a decoded message.
                int offset = Gravity.getAbsoluteGravity(0, 0) - 1787478824;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The nested conditional maps the friction to -1, 0 or 1 by its sign, so
                // lengthSeed is -50 minus that sign.
                int lengthSeed = -50 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte mask = (byte) (79 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                float length = PointF.length(0.0F, 0.0F);
                int seed = 2064529269 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                short delta = (short) (View.MeasureSpec.getMode(0) + 126);
                Object[] out = new Object[1];
                decodeString(offset, lengthSeed, mask, seed, delta, out);
                // Interning returns the canonical String instance for this text.
                String message = ((String) out[0]).intern();
                int zero = 2 % 2;
                try {
                    Object[] args = {message};
                    // The exception is built through its String constructor by reflection, then
                    // cast and thrown.
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable thrown) {
                    // Constructor.newInstance wraps constructor failures in
                    // InvocationTargetException, so a present cause is thrown instead. A freshly
                    // built IllegalArgumentException has no cause and is thrown as is.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } catch (Throwable thrown) {
                // Funnels every failure through rethrow so checked throwables propagate without a
                // throws clause.
                throw rethrow(thrown);
            }
        }

        /**
         * Static key passed to the reflected v method as its third argument.
         */
        private static int seedKey = -1236409120;

        /**
         * Passed to w with lengthSeed, and XORed into the table-derived length.
         */
        private static int intKey = 851192860;

        private static short[] shortPool = null;
        /**
         * Passed to w with offset to pick an index, and XORed into the start position of the
         * character walk.
         */
        private static int cursorKey = 1479995142;

        /**
         * Character source that the decoding loop reads backward from slot.position, XORing each
         * entry with the long key.
         */
        private static byte[] encodedBytes = new byte[] {-36, -14, 24, -87, 82, -2, 21, -27, -84, 76, -31, -25, -92, 69, -14, -8, 5, -7, -57, 74, -49, 12, -31, 28, -1, -29, 29, -22, -95, 74, -29, -1, -84, 80, -21, -4, -4, -63, -39, -17, -35, 15, -21, 49, 1, 34, 86, -83, 41, -124, 37, -2, -21, 49, 1, 34, 32, 82, -123, 37, -2, -21, 49, 21, 69, 63, -20, 51, 3, 92, 2, 70, 59, 60, 81, 68, 37};

        /**
         * Guaranteed non-null by the constructor, which equals relies on when it calls
         * value.equals.
         */
        public final Object value;

        // Rolling counters whose parity guards the branches below.
        private static int flowState = 1;
        private static int flowMirror;
        private static int decodeState = 1;
        private static int decodeMirror;

        // Decodes an obfuscated string into out[0].
        @SuppressWarnings("rawtypes")
        private static void decodeString(int offset,
                int lengthSeed,
                byte mask,
                int seed,
                short delta,
                Object[] out) {

            // The result comes back through out[0], not a return value, so callers pass a
            // one-element array and read it afterwards. A non-positive length yields an empty
            // string.
            try {
                int zero = 2 % 2;
                CharSlot slot = new CharSlot();
                StringBuilder builder = new StringBuilder();
                int key = intKey;
                Throwable failure;
                decode: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = lengthSeed;
                        // The Method is looked up in the cache under a fixed int key; on a miss it
                        // is resolved with getMethod on the class from ReflectionCache.loadClass
                        // and stored, so later calls skip the lookup.
                        Object method = ReflectionCache.methods.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145), Color.red(0) + 11))
                                    .getMethod("w", int.class, int.class);
                            ReflectionCache.methods.put(2058506984, method);
                        }
                        // Invokes static w(lengthSeed, intKey). A result of -1 selects the table
                        // path; any other value is used directly as the length.
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    int useBytes;
                    if (length == -1) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    if (useBytes != 0) {
                        byte[] data = encodedBytes;
                        if (data != null) {
                            int count = data.length;
                            byte[] decryptedBytes = new byte[count];
                            int step = decodeState + 21;
                            decodeMirror = step % 128;
                            int parity = step % 2;
                            // Each byte is mapped one by one through the reflected static u method
                            // into a new array of the same size.
                            for (int index = 0; index < count; index++) {
                                byte raw = data[index];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.methods.get(-61551009);
                                    if (method == null) {
                                        int resolvedSize = View.resolveSizeAndState(0, 0, 0);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ReflectionCache.loadClass(resolvedSize,
                                                (char) ((zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1) + 54144),
                                                11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("u", int.class);
                                        ReflectionCache.methods.put(-61551009, method);
                                    }
                                    // Invoke returns a boxed Byte, which is unboxed into
                                    // decodedByte.
                                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                decryptedBytes[index] = decodedByte;
                            }
                            data = decryptedBytes;
                        }
                        if (data != null) {
                            byte[] source = encodedBytes;
                            int cursor = cursorKey;
                            int sourceIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = offset;
                                Object method = ReflectionCache.methods.get(2058506984);
                                if (method == null) {
                                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                                    char classKey = (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8));
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(capsMode, classKey,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                            .getMethod("w", int.class, int.class);
                                    ReflectionCache.methods.put(2058506984, method);
                                }
                                // Static w(offset, cursorKey) gives the index of the entry that
                                // holds the length.
                                sourceIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // The sum is narrowed to byte, so the length ranges from -128 to 127.
                            // Values of zero or below skip straight to an empty result.
                            length = (byte) ((byte) (int) (source[sourceIndex] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (intKey ^ 0xd9ea148632bc2c2eL));
                        } else {
                            length = (short) ((short) (int) (shortPool[offset + (int) (cursorKey ^ 0xd9ea148632bc2c2eL)]
                                    ^ 0xd9ea148632bc2c2eL) + (int) (intKey ^ 0xd9ea148632bc2c2eL));
                        }
                    }
                    if (length > 0) {
                        // The walk starts near the end of the run. On the byte path, adjust adds
                        // one, so the start becomes offset + length - 1 plus the XORed cursorKey.
                        int start = offset + length - 2 + (int) (cursorKey ^ 0xd9ea148632bc2c2eL);
                        int adjust;
                        if (useBytes != 1) {
                            adjust = 0;
                        } else {
                            int step = decodeMirror + 57;
                            decodeState = step % 128;
                            int parity = step % 2;
                            adjust = 1;
                        }
                        slot.position = start + adjust;
                        int seedValue = seedKey;
                        Object target;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = seedValue;
                            args[1] = seed;
                            args[0] = slot;
                            Object method = ReflectionCache.methods.get(-1195372153);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                        (char) (Color.blue(0) + 54145),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                        .getMethod("v", Object.class, int.class, int.class, Object.class);
                                ReflectionCache.methods.put(-1195372153, method);
                            }
                            // Static v receives slot, seed, seedKey and builder. Its result is
                            // used as a StringBuilder, and whatever v leaves in slot.current
                            // becomes the first character.
                            target = ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        ((StringBuilder) target).append(slot.current);
                        // Seeds the running chain: each later character is built from the one
                        // before it.
                        slot.previous = slot.current;
                        byte[] data = encodedBytes;
                        if (data != null) {
                            int count = data.length;
                            byte[] decryptedBytes = new byte[count];
                            int index = 0;
                            while (index < count) {
                                int step = decodeMirror + 111;
                                decodeState = step % 128;
                                if (step % 2 == 0) {
                                    decryptedBytes[index] = (byte) (int) (data[index] ^ 0xd9ea148632bc2c2eL);
                                    continue;
                                }
                                decryptedBytes[index] = (byte) (int) (data[index] ^ 0xd9ea148632bc2c2eL);
                                index++;
                            }
                            int step = decodeMirror + 15;
                            decodeState = step % 128;
                            if (step % 2 == 0) {
                                int never = 2 / 3;
                            }
                            data = decryptedBytes;
                        }
                        // A non-null table selects encodedBytes; otherwise entries come from
                        // shortPool.
                        int fromBytes = data != null ? 1 : 0;
                        // Index starts at 1 because the first character is already appended, so
                        // the loop adds length - 1 more, for length characters in total.
                        slot.index = 1;
                        while (slot.index < length) {
                            if (fromBytes != 0) {
                                byte raw = (byte) (int) (encodedBytes[slot.position--] ^ 0xd9ea148632bc2c2eL);
                                // Position is post-decremented, so entries are read backward.
                                // Worked example: with previous 65, raw 3, delta 2 and mask 1, (3
                                // + 2) ^ 1 = 4, so current becomes 69.
                                slot.current = (char) (slot.previous + ((byte) (raw + delta) ^ mask));
                            } else {
                                short raw = (short) (int) (shortPool[slot.position--] ^ 0xd9ea148632bc2c2eL);
                                slot.current = (char) (slot.previous + ((short) (raw + delta) ^ mask));
                            }
                            builder.append(slot.current);
                            slot.previous = slot.current;
                            slot.index++;
                        }
                    }
                    out[0] = builder.toString();
                    return;
                }
                // Failures from reflective invoke arrive wrapped, so the underlying cause is
                // thrown when present.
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
         * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown
         * unchanged. The RuntimeException return type lets callers write throw rethrow(t) so the
         * compiler treats the path as ending.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Returns the stored hash. This stays consistent with equals: equal values have equal hash
         * codes, and identical type and qualifier classes have identical names.
         */
        @Override
        public final int hashCode() {
            int zero = 2 % 2;
            int step = flowMirror + 59;
            int next = step % 128;
            flowState = next;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int hash = this.hash;
            next += 113;
            flowMirror = next % 128;
            if (next % 2 != 0) {
                int never = 1 / 0;
            }
            return hash;
        }

        @Override
        public final boolean equals(Object obj) {
            int zero = 2 % 2;
            boolean result = true;
            if (obj == this) {
                int step = flowState + 87;
                flowMirror = step % 128;
                int parity = step % 2;
                return true;
            }
            if (obj == null) {
                int step = flowState + 21;
                flowMirror = step % 128;
                int parity = step % 2;
                return false;
            }
            // An exact class comparison; since Binding is final, this behaves like an instanceof
            // check.
            if (obj.getClass() != this.getClass()) {
                int step = flowState + 113;
                flowMirror = step % 128;
                int parity = step % 2;
                return false;
            }
            Binding that = (Binding) obj;
            // All three conditions must hold: equal values, the same type Class instance, and the
            // same qualifier instance. A null qualifier matches only another null qualifier.
            if (that.value.equals(value)) {
                int step = flowMirror + 9;
                int next = step % 128;
                flowState = next;
                int parity = step % 2;
                if (that.type == type) {
                    next += 107;
                    flowMirror = next % 128;
                    int nextParity = next % 2;
                    if (that.qualifier == qualifier) {
                        return result;
                    }
                }
            }
            return false;
        }

        @Override
        public final String toString() {
            int zero = 2 % 2;
            int step = flowMirror + 123;
            flowState = step % 128;
            int parity = step % 2;
            Object value = this.value;
            Class<?> localType = type;
            // toString makes up to three decodeString calls: a default qualifier text, a fallback
            // type text used only when type is null, and the format pattern.
            int offset = (KeyEvent.getMaxKeyCode() >> 16) - 1787478788;
            int lengthSeed = Color.rgb(0, 0, 0) + 16777165;
            byte mask = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 100);
            int seed = TextUtils.getOffsetAfter("", 0) + 2064529280;
            short delta = (short) (-92 - KeyEvent.getDeadChar(0, 0));
            Object[] out = new Object[1];
            decodeString(offset, lengthSeed, mask, seed, delta, out);
            // This default stands in whenever the binding has no qualifier.
            String qualifierString = ((String) out[0]).intern();
            String typeString;
            // A null type is replaced by decoded text rather than dereferenced.
            if (localType == null) {
                int nullStep = flowMirror + 103;
                flowState = nullStep % 128;
                int nullParity = nullStep % 2;
                int typeOffset = -1787478788 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int typeLengthSeed = ImageFormat.getBitsPerPixel(0) - 50;
                byte typeMask = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 100);
                int typeSeed = (ViewConfiguration.getEdgeSlop() >> 16) + 2064529280;
                short typeDelta = (short) (-92 - View.resolveSizeAndState(0, 0, 0));
                Object[] typeOut = new Object[1];
                decodeString(typeOffset, typeLengthSeed, typeMask, typeSeed, typeDelta, typeOut);
                typeString = ((String) typeOut[0]).intern();
            } else {
                typeString = localType.getName();
            }
            Class<?> localQualifier = qualifier;
            if (localQualifier != null) {
                int qualifierStep = flowMirror + 117;
                flowState = qualifierStep % 128;
                int qualifierParity = qualifierStep % 2;
                // A present qualifier's class name replaces the default text.
                qualifierString = localQualifier.getName();
            }
            // The argument order (value, type text, qualifier text) must match the placeholders in
            // the decoded format pattern.
            Object[] args = {value, typeString, qualifierString};
            int formatOffset = -1787478784 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int formatLengthSeed = -51 - (android.os.Process.myTid() >> 22);
            byte formatMask = (byte) (48 - Color.blue(0));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int formatSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2064529292;
            short formatDelta = (short) (-72 - TextUtils.lastIndexOf("", '0', 0, 0));
            Object[] formatOut = new Object[1];
            decodeString(formatOffset, formatLengthSeed, formatMask, formatSeed, formatDelta, formatOut);
            // String.format fills the pattern; a pattern expecting more arguments than these three
            // would throw at this point.
            return String.format(((String) formatOut[0]).intern(), args);
        }
    }
}
