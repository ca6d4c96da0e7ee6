/*
 * Decoding routines that rebuild text at run time from character tables, keys and small per-step
 * reflective calls. decode serves IStringService2.check, and each nested Decoder subclass rebuilds
 * one string in its toString. Every per-element conversion or cursor advance uses a Method looked
 * up once, memoized in a cache map under an int key and invoked statically. Results return through
 * a one-element out array, and failures are unwrapped and rethrown unchecked. The counters in each
 * nested class move modulo 128 and never reach the decoded text.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

public class StringDecoder {
    /** The lookups SafeContinuation's decoder caches; like ReflectionCache's, every lookup fails. */
    static final java.util.Map<Integer, Object> methodCache = ReflectionCache.methodCache;

    /**
     * Delegates unchanged to ReflectionCache.loadClass with the same three arguments.
     */
    static Object loadClass(int index, char key, int length) {
        return ReflectionCache.loadClass(index, key, length);
    }

    /**
     * Reverses the chosen input array and maps each element through the chars table. In the byte
     * branch output[i] is chars[e + shift] - shift_value; in the char and int branches it is
     * chars[e - shift] - shift_value, where e is element length - 1 - i. Example: bytes {2, 7}
     * with shift 1 give output[0] from chars[8] and output[1] from chars[3].
     */
    static void decode(byte[] byteArray, int[] intArray, char[] charArray, int shift, Object[] result) {
        try {
            int ignored = 2 % 2;
            // cursor.length holds the input length and cursor.index the output position. In the
            // byte and char branches, only the reflective call made after each element advances
            // index.
            DecodeCursor cursor = new DecodeCursor();

            // Creating the decryption scheme

            char[] chars = IStringService2.chars;
            Throwable failure;
            convert: {
                // Each table entry goes through a reflective int-to-Character conversion into
                // new_chars, so IStringService2.chars itself is left as it is.
                if (chars != null) {
                    int length = chars.length;
                    char[] new_chars = new char[length];
                    for (int i = 0; i < length; i++) {
                        char current = chars[i];
                        char converted;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectCache.methods.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectCache.resolveClass(TextUtils.getCapsMode("", 0, 0),
                                        (char) (View.MeasureSpec.getMode(0) + 54145),
                                        10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
                                ReflectCache.methods.put(-61640382, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break convert;
                        }
                        new_chars[i] = converted;
                    }
                    chars = new_chars;
                }
                // shift_value comes from a reflective call on IStringService2.shift and is
                // subtracted from every output character. A failure here is rethrown at once
                // instead of through the labelled block, with the same unwrapping to the cause.
                int shiftSeed = IStringService2.shift;
                int shift_value;
                try {
                    Object[] args = {shiftSeed};
                    Object method = ReflectCache.methods.get(-61610591);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectCache.resolveClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                10 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", int.class);
                        ReflectCache.methods.put(-61610591, method);
                    }
                    shift_value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Decryption

                if (IStringService2.useBytes) {
                    // byteArray must be non-null here; intArray and charArray are not touched in
                    // this branch.
                    cursor.length = byteArray.length;
                    char[] arr = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Bytes are sign-extended before the addition, so an entry of -1 with
                        // shift 127 indexes chars[126].
                        arr[cursor.index] = (char) (chars[byteArray[cursor.length - 1 - cursor.index] + shift] - shift_value);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                        11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break convert;
                        }
                    }
                    result[0] = new String(arr);
                    return;
                }

                // Reached only when useBytes is false. charArray must be non-null, and shift is
                // subtracted rather than added.
                if (IStringService2.useChars) {
                    cursor.length = charArray.length;
                    char[] arr = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        arr[cursor.index] = (char) (chars[charArray[cursor.length - 1 - cursor.index] - shift] - shift_value);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectCache.methods.get(-1369455126);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (54144 - TextUtils.indexOf("", '0')),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break convert;
                        }
                    }
                    result[0] = new String(arr);
                    return;
                }

                // Reached only when both flags are false. Unlike the other branches, this loop
                // advances cursor.index itself and makes no reflective call.
                cursor.length = intArray.length;
                char[] arr = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    arr[cursor.index] = (char) (chars[intArray[cursor.length - 1 - cursor.index] - shift] - shift_value);
                    cursor.index++;
                }
                result[0] = new String(arr);
                return;
            }
            // Unwraps the cause of a failed reflective call, as Method.invoke wraps exceptions
            // from the called method.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The only construction in this class is INSTANCE below.
     */
    private StringDecoder() {}

    /** The one value of this type, returned by the functions that return nothing (as kotlin.Unit). */
    public static final StringDecoder INSTANCE = new StringDecoder();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	/**
	 * Shared instances built through the package-private byte constructors, which ignore the byte
	 * and forward to the private constructor. Each toString call on them reruns the full decoding.
	 */
	public static final Decoder.PairDecoder pairDecoder = new Decoder.PairDecoder((byte) 0);
	public static final Decoder.XorDecoder xorDecoder = new Decoder.XorDecoder((byte) 0);

	/**
	 * The package-private constructor limits subclasses to this package. The three nested classes
	 * each override toString to produce their text.
	 */
	public abstract static class Decoder {
		Decoder() {}

		/**
		 * Wraps a Throwable and renders it as decoded prefix text, the throwable's message, then
		 * decoded suffix text.
		 */
		public static final class ThrowableWrapper extends Decoder {

            /**
             * Counters advanced by getWrapped, toString and decode. They are reduced modulo 128
             * and feed only parity tests.
             */
            private static int decodeToggle = 0;
            private static int decodeState = 1;

            private static int flowState = 1;
            private static int flowToggle = 0;
            /**
             * Source table for decode. Every call converts all of it and copies the slice [start,
             * start + size), so start + size must not exceed its length.
             */
            private static char[] encodedChars = new char[0];


            /**
             * Set once in the constructor and never reassigned. A null value makes toString throw
             * when it asks for the message.
             */
            private final Throwable wrapped;
			public ThrowableWrapper(Throwable throwable) {
				super();
				wrapped = throwable;
			}

			public final Throwable getWrapped() {
                // Returns the wrapped throwable as given; the counter updates around it do not
                // affect the result.
                int i = 2 % 2;
                int next = flowState + 79;
                flowToggle = next % 128;
                int parity = next % 2;
                Throwable throwable = this.wrapped;
                int after = flowToggle + 51;
                flowState = after % 128;
                int afterParity = after % 2;
                return throwable;
            }

			@Override
            public final String toString() {
                // Decodes the prefix with reverse false and the suffix with reverse true and puts
                // the message between them. StringBuilder.append writes a null message as the four
                // letters null. decode reads four entries from each params array.
                int i = 2 % 2;
                int[] params = new int[]{};
                byte[] flags = new byte[]{};
                Object[] result = new Object[1];
                decode(params, flags, false, result);
                StringBuilder append = new StringBuilder(((String) result[0]).intern());
                int next = flowToggle + 119;
                flowState = next % 128;
                int parity = next % 2;
                append.append(this.wrapped.getMessage());
                int[] params2 = new int[]{};
                byte[] flags2 = new byte[]{1};
                Object[] result2 = new Object[1];
                decode(params2, flags2, true, result2);
                String string = append.append(((String) result2[0]).intern()).toString();
                int after = flowToggle + 25;
                flowState = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return string;
            }

            // Decodes the range of encodedChars described by params and stores the text in out[0].
			private static void decode(int[] params, byte[] flags, boolean reverse, Object[] out) {
                // params holds start and size, which pick the slice of encodedChars, then shift,
                // subtracted from every char when positive, then rotation, which rotates the slice
                // left when positive. The stages run in a fixed order: table conversion, slice
                // copy, flag-driven chained conversion, rotation, reversal, shift. Reordering them
                // changes the output.
                try {
                    int i = 2 % 2;
                    // frame.fvalue2 is the position in the flag pass, the reversal and the shift.
                    // In the flag pass only the reflective call on frame advances it.
                    ScanFrame frame = new ScanFrame();
                    int start = params[0];
                    int size = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] enc = encodedChars;
                    Throwable failure;
                    decoding: {
                        if (enc != null) {
                            int length = enc.length;
                            char[] mapped = new char[length];
                            for (int index = 0; index < length; index++) {
                                char raw = enc[index];
                                char charValue;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.cache.get(-61461636);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.decodeClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                                (char) (Color.red(0) + 54145), Color.green(0) + 11))
                                                .getMethod("", int.class);
                                        ReflectionCache.cache.put(-61461636, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                mapped[index] = charValue;
                            }
                            enc = mapped;
                        }
                        char[] enc2 = new char[size];
                        // arraycopy throws IndexOutOfBoundsException unless start and size fit
                        // within enc, so params must describe a slice inside encodedChars.
                        System.arraycopy(enc, start, enc2, 0, size);
                        // flags must have at least size entries. Each position uses one of two
                        // reflective conversions, chosen by whether its flag is 1. Each conversion
                        // receives the current char and the previous result, so every output char
                        // depends on the one before it; previous starts at char 0.
                        if (flags != null) {
                            char[] res = new char[size];
                            frame.fvalue2 = 0;
                            char previous = '\0';
                            while (true) {
                                if (frame.fvalue2 >= size) {
                                    enc2 = res;
                                    break;
                                }
                                if (flags[frame.fvalue2] == 1) {
                                    int position = frame.fvalue2;
                                    char current = enc2[frame.fvalue2];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = ReflectionCache.cache.get(-1142011468);
                                        if (method == null) {
                                            float length = PointF.length(0.0F, 0.0F);
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            method = ((Class) ReflectionCache.decodeClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                                    (char) (54146
                                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                                    11 - KeyEvent.keyCodeFromString("")))
                                                    .getMethod("", int.class, int.class);
                                            ReflectionCache.cache.put(-1142011468, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        // This branch throws the unwrapped cause directly, while
                                        // the other branch goes through the labelled block; both
                                        // end in sneakyThrow.
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    res[position] = charValue;
                                } else {
                                    int position = frame.fvalue2;
                                    char current = enc2[frame.fvalue2];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = ReflectionCache.cache.get(1377948466);
                                        if (method == null) {
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            method = ((Class) ReflectionCache.decodeClass(complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1,
                                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                                    TextUtils.indexOf("", "", 0, 0) + 11))
                                                    .getMethod("", int.class, int.class);
                                            ReflectionCache.cache.put(1377948466, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decoding;
                                    }
                                    res[position] = charValue;
                                }
                                // The decoded char, not the encoded one, is carried forward, so
                                // one wrong character shifts every later one.
                                previous = res[frame.fvalue2];
                                try {
                                    Object[] args = {frame, frame};
                                    Object method = ReflectionCache.cache.get(2012645555);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.decodeClass(ViewConfiguration.getScrollBarSize() >> 8,
                                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                                TextUtils.getCapsMode("", 0, 0) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(2012645555, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                            }
                        }
                        // Rotates the characters left by rotation places.
                        if (rotation > 0) {
                            int next = decodeToggle + 25;
                            decodeState = next % 128;
                            int parity = next % 2;
                            // For size 5, rotation 2 and slice abcde, copy[0..2) goes to positions
                            // 3 and 4 and copy[2..5) to positions 0 to 2, giving cdeab. rotation
                            // must not exceed size, or length turns negative and arraycopy throws.
                            char[] copy = new char[size];
                            System.arraycopy(enc2, 0, copy, 0, size);
                            int length = size - rotation;
                            System.arraycopy(copy, 0, enc2, length, rotation);
                            System.arraycopy(copy, rotation, enc2, 0, length);
                        }
                        // Position i takes size - 1 - i, so cdeab becomes baedc.
                        if (reverse) {
                            char[] res3 = new char[size];
                            frame.fvalue2 = 0;
                            int next = decodeState + 37;
                            decodeToggle = next % 128;
                            if (next % 2 != 0) {
                                int filler = 5 % 5;
                            }
                            while (frame.fvalue2 < size) {
                                int step = decodeState + 81;
                                decodeToggle = step % 128;
                                int parity = step % 2;
                                res3[frame.fvalue2] = enc2[size - frame.fvalue2 - 1];
                                frame.fvalue2++;
                            }
                            enc2 = res3;
                        }
                        // The test reads shift but the loop subtracts params[2], which is the same
                        // value. With shift 3, 'd' (100) becomes 'a' (97), and the subtraction
                        // wraps around within 16 bits.
                        if (shift > 0) {
                            frame.fvalue2 = 0;
                            while (frame.fvalue2 < size) {
                                enc2[frame.fvalue2] = (char) (enc2[frame.fvalue2] - params[2]);
                                frame.fvalue2++;
                            }
                        }
                        out[0] = new String(enc2);
                        return;
                    }
                    // Unwraps the cause of a failed reflective call before rethrowing it.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * Erased cast, so a checked throwable passes through decode and toString without a
             * throws clause.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

		/**
		 * Decodes a char array by XOR against a key stream. The stream changes per character
		 * through two key arrays and reflective calls on a shared ColorCode.
		 */
		public static final class XorDecoder extends Decoder {

            private static int decodeToggle = 0;
            private static int decodeState = 1;

            private static int flowState = 1;
            /**
             * Only the low 16 bits of each key XORed with the 64-bit constant reach the output,
             * because the combined value is cast to int and then to char.
             */
            private static long longKey = -8781260121893281507L;
            private static char charKey = 17854;
            private static int flowToggle = 0;
            private static int intKey = -166967874;

            /**
             * The byte parameter only tells this constructor apart from the private one it
             * forwards to; its value is not used.
             */
            XorDecoder(byte b) {
				this();
			}
			
			private XorDecoder() {
				super();
			}

			@Override
            public final String toString() {
                // Both parity branches call original with the same empty arrays and differ only in
                // how length and flag are computed. The interned result is returned.
                int i = 2 % 2;
                int next = flowToggle + 25;
                flowState = next % 128;
                int parity = next % 2;
                char[] data = new char[0];
                char[] key = new char[0];
                Object result;
                if (parity == 0) {
                    int length = 426723300 % TextUtils.lastIndexOf("", 'I', 0, 0);
                    char[] key2 = new char[0];
                    char flag = (char) TextUtils.getOffsetBefore("", 1);
                    Object[] out = new Object[1];
                    original(data, key, length, key2, flag, out);
                    result = out[0];
                } else {
                    int length = 426723300 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char[] key2 = new char[0];
                    char flag = (char) TextUtils.getOffsetBefore("", 0);
                    Object[] out = new Object[1];
                    original(data, key, length, key2, flag, out);
                    result = out[0];
                }
                return ((String) result).intern();
            }

            // Decodes data with the two key tables and stores the text in out[0].
            private static void original(char[] data, char[] key, int length, char[] key2, char flag, Object[] out) {
                // key and key2 are copied into key3 and key4 so the callers' arrays stay
                // unchanged. The copies are then altered: key3[0] is XORed with flag, and key4[2]
                // gets length added with 16-bit wraparound. key needs at least one entry and key2
                // at least three. key needs four once data has four or more characters, because
                // the loop reads key3[position % 4].
                try {
                    int i = 2 % 2;
                    ColorCode cc = new ColorCode();
                    int keyLength = key.length;
                    char[] key3 = new char[keyLength];
                    int key2Length = key2.length;
                    char[] key4 = new char[key2Length];
                    System.arraycopy(key, 0, key3, 0, keyLength);
                    System.arraycopy(key2, 0, key4, 0, key2Length);
                    key3[0] ^= flag;
                    key4[2] += (char) length;
                    int dataLength = data.length;
                    char[] decoded = new char[dataLength];
                    cc.position = 0;
                    // cc.position indexes data and is advanced only at the end of each step. Every
                    // step takes two indices, first and second, from reflective calls on cc, and
                    // they must lie inside key4 and key3.
                    while (cc.position < dataLength) {
                        int next = decodeState + 13;
                        decodeToggle = next % 128;
                        int parity = next % 2;
                        Throwable failure;
                        step: {
                            int first;
                            int second;
                            try {
                                Object[] args = {cc};
                                Object method = ReflectionCache.cache.get(-1010293658);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.decodeClass(Color.blue(0),
                                            (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                            .getMethod("", Object.class);
                                    ReflectionCache.cache.put(-1010293658, method);
                                }
                                first = (Integer) ((Method) method).invoke(null, args);
                                Object[] args2 = {cc};
                                Object method2 = ReflectionCache.cache.get(-1221644571);
                                if (method2 == null) {
                                    int argb = Color.argb(0, 0, 0, 0);
                                    char base = (char) (54145 - KeyEvent.normalizeMetaState(0));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method2 = ((Class) ReflectionCache.decodeClass(argb, base,
                                            12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                            .getMethod("", Object.class);
                                    ReflectionCache.cache.put(-1221644571, method2);
                                }
                                second = (Integer) ((Method) method2).invoke(null, args2);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            // mixed is the key3 entry at position mod 4 times 32718. It goes to
                            // the next call with key4[first] and cc, and cc.carry is read only
                            // after that call.
                            int mixed = key3[cc.position % 4] * 32718;
                            char keyChar = key4[first];
                            try {
                                Object[] args = new Object[3];
                                args[2] = (int) keyChar;
                                args[1] = mixed;
                                args[0] = cc;
                                Object method = ReflectionCache.cache.get(2000121538);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.decodeClass(1
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                            11 - TextUtils.indexOf("", "", 0)))
                                            .getMethod("", Object.class, int.class, int.class);
                                    ReflectionCache.cache.put(2000121538, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            int mixed2 = key3[second] * 32718;
                            char keyChar2 = key4[first];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) keyChar2;
                                args[0] = mixed2;
                                Object method = ReflectionCache.cache.get(600798867);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.decodeClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                            TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(600798867, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            // The key arrays change before the output char is formed, so each
                            // character's mask depends on every earlier step. key3[second] now
                            // holds cc.carry and is the value XORed with the data char.
                            key4[second] = charValue;
                            key3[second] = cc.carry;
                            int position = cc.position;
                            char current = data[cc.position];
                            // Mixing char, int and long operands makes the expression a long. The
                            // (int) and then (char) casts keep its low 16 bits.
                            decoded[position] = (char) (int) (key3[second] ^ current ^ (longKey ^ 0xe5e44f5cf60c45beL)
                                    ^ (int) (intKey ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (charKey ^ 0xe5e44f5cf60c45beL));
                            cc.position++;
                            continue;
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    String s = new String(decoded);
                    int next = decodeToggle + 75;
                    decodeState = next % 128;
                    if (next % 2 == 0) {
                        int filler = 4 / 0;
                        out[0] = s;
                        return;
                    }
                    out[0] = s;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }
		
		/**
		 * Decodes text two characters at a time through a character grid stored row by row with
		 * width columns, so a cell's index is row * width + column.
		 */
		public static final class PairDecoder extends Decoder {

            private static int decodeToggle = 0;
            private static int decodeState = 1;

            private static int flowToggle = 0;
            private static int flowState = 1;
            /**
             * Grid alphabet. Each entry goes through a reflective conversion before use, and
             * decoded characters are taken from the converted copy.
             */
            private static char[] table = new char[0];
            /**
             * Source of the grid width. It goes through the same cached conversion as the table
             * entries, and the result serves as width.
             */
            private static char gridKey = '柮';

            PairDecoder(byte b) {
				this();
			}
			
			private PairDecoder() {
				super();
			}

			@Override
            public final String toString() {
                // key is the number of characters to produce and key2 the amount subtracted on the
                // plain paths. text must hold at least key characters.
                int i = 2 % 2;
                int next = flowToggle + 15;
                flowState = next % 128;
                int parity = next % 2;
                char[] text = new char[0];
                int key = TextUtils.indexOf("", '0', 0, 0) + 8;
                byte key2 = (byte) (88 - Gravity.getAbsoluteGravity(0, 0));
                Object[] out = new Object[1];
                decrypt(text, key, key2, out);
                String s = ((String) out[0]).intern();
                int after = flowState + 5;
                flowToggle = after % 128;
                if (after % 2 != 0) {
                    int filler = 66 / 0;
                }
                return s;
            }

            // Decodes text pair by pair through the character grid and stores the result in out[0].
            private static void decrypt(char[] text, int key, byte key2, Object[] out) {
                // Produces key characters. Pairs of text characters are decoded through the grid,
                // an odd trailing character is shifted down by key2, and every result is then
                // XORed with 0x359a. For key 5, evenLength is 4: pairs (0,1) and (2,3) go through
                // the grid and key3[4] is text[4] - key2.
                try {
                    int i = 2 % 2;
                    // region carries the current pair. left is the pair's start in text, and
                    // topEdge and leftEdge are its two characters. right, top, depth and bottom
                    // are read after the reflective calls that receive region and serve as grid
                    // rows and columns.
                    ScanRegion region = new ScanRegion();
                    char[] alphabet = table;
                    Throwable failure;
                    decoding: {
                        if (alphabet != null) {
                            int length = alphabet.length;
                            char[] mapped = new char[length];
                            for (int index = 0; index < length; index++) {
                                int next = decodeToggle + 81;
                                decodeState = next % 128;
                                int parity = next % 2;
                                char raw = alphabet[index];
                                char charValue;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.cache.get(-61759546);
                                    if (method == null) {
                                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.decodeClass(packedPositionGroup,
                                                (char) ((complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1) + 54145),
                                                11 - View.MeasureSpec.getSize(0))).getMethod("", int.class);
                                        ReflectionCache.cache.put(-61759546, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                mapped[index] = charValue;
                            }
                            alphabet = mapped;
                        }
                        char rawWidth = gridKey;
                        char width;
                        try {
                            Object[] args = {(int) rawWidth};
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.decodeClass(TextUtils.indexOf("", ""),
                                        (char) (54193 - AndroidCharacter.getMirror('0')),
                                        11 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            width = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        // Sized by key, not by text.length, so extra characters in text are
                        // ignored.
                        char[] key3 = new char[key];
                        int evenLength;
                        if (key % 2 != 0) {
                            evenLength = key - 1;
                            key3[evenLength] = (char) (text[evenLength] - key2);
                        } else {
                            evenLength = key;
                        }
                        if (evenLength > 1) {
                            region.left = 0;
                            while (region.left < evenLength) {
                                int next = decodeState + 39;
                                decodeToggle = next % 128;
                                int parity = next % 2;
                                region.topEdge = text[region.left];
                                region.leftEdge = text[region.left + 1];
                                // Two equal characters skip the grid, and each is decoded by
                                // subtracting key2, the same rule as the odd trailing character.
                                if (region.topEdge == region.leftEdge) {
                                    key3[region.left] = (char) (region.topEdge - key2);
                                    key3[region.left + 1] = (char) (region.leftEdge - key2);
                                } else {
                                    int column;
                                    try {
                                        Object[] args = {region, region, (int) width, region, region, (int) width,
                                                region, region, (int) width, region, region, (int) width, region};
                                        Object method = ReflectionCache.cache.get(1683327277);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.decodeClass(ViewConfiguration.getEdgeSlop() >> 16,
                                                    (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                                    11 - View.MeasureSpec.getSize(0)))
                                                    .getMethod("", Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class);
                                            ReflectionCache.cache.put(1683327277, method);
                                        }
                                        column = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decoding;
                                    }
                                    // Three cases. When the column equals region.bottom, the first
                                    // index comes from another reflective call and the second is
                                    // top * width + bottom. When right equals top, depth and
                                    // bottom each move back one column with wraparound. Otherwise
                                    // the characters swap columns: right's row with bottom's
                                    // column, and top's row with depth's column.
                                    if (column == region.bottom) {
                                        int first;
                                        try {
                                            Object[] args = {region, region, (int) width, (int) width, region,
                                                    region, (int) width, (int) width, region, (int) width, region};
                                            Object method = ReflectionCache.cache.get(2135900775);
                                            if (method == null) {
                                                int size = View.MeasureSpec.getSize(0);
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                method = ((Class) ReflectionCache.decodeClass(size,
                                                        (char) (54146
                                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                                        (android.os.Process.myTid() >> 22) + 11))
                                                        .getMethod("", Object.class, Object.class, int.class,
                                                        int.class, Object.class, Object.class, int.class, int.class,
                                                        Object.class, int.class, Object.class);
                                                ReflectionCache.cache.put(2135900775, method);
                                            }
                                            first = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break decoding;
                                        }
                                        int second = region.top * width + region.bottom;
                                        key3[region.left] = alphabet[first];
                                        key3[region.left + 1] = alphabet[second];
                                        int after = decodeToggle + 105;
                                        decodeState = after % 128;
                                        if (after % 2 == 0) {
                                            int filler = 4 / 5;
                                        }
                                    } else if (region.right == region.top) {
                                        int step = decodeState + 59;
                                        decodeToggle = step % 128;
                                        int stepParity = step % 2;
                                        // Adding width - 1 before the modulo keeps the column
                                        // non-negative: with width 5, (0 + 4) % 5 is 4, whereas 0
                                        // - 1 would give -1.
                                        region.depth = (region.depth + width - 1) % width;
                                        region.bottom = (region.bottom + width - 1) % width;
                                        int first = region.right * width + region.depth;
                                        int second = region.top * width + region.bottom;
                                        key3[region.left] = alphabet[first];
                                        key3[region.left + 1] = alphabet[second];
                                    } else {
                                        int first = region.right * width + region.bottom;
                                        int second = region.top * width + region.depth;
                                        key3[region.left] = alphabet[first];
                                        key3[region.left + 1] = alphabet[second];
                                    }
                                }
                                // Advances by two because each step consumes a pair; evenLength is
                                // even, so the last pair never reads past it.
                                region.left += 2;
                                int end = decodeToggle + 95;
                                decodeState = end % 128;
                                int endParity = end % 2;
                            }
                        }
                        // The XOR covers every position, including the odd trailing one and pairs
                        // decoded by subtraction.
                        for (int index = 0; index < key; index++) {
                            key3[index] ^= 0x359a;
                        }
                        out[0] = new String(key3);
                        return;
                    }
                    // Unwraps the cause of a failed reflective call before rethrowing it.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * Erased cast, so failures from decrypt leave toString unchecked and with their
             * original type.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }
		  
    }
}
