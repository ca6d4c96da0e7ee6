/*
 * Produces one string from a char array and gives it, interned, to a StringSink. decodeString
 * first permutes the input with a key made from xorKey XOR START_OFFSET_LOW. From index 4 onward,
 * it replaces each char in place with the result of a reflectively loaded helper, applied to that
 * char mixed with one of the first four chars. A second helper is then called on the permuter. The
 * first four chars act only as a header and are dropped from the result. The static initializer
 * runs initXorKey before INSTANCE is created.
 */
package util.codec;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class TextDecoder2 extends Span2 {
    private static int decodeSeed;
    private static int decodeState = 1;
    /**
     * Assigned only in initXorKey. It is combined with START_OFFSET_LOW for the permutation and
     * passed unchanged to the char helper.
     */
    private static long xorKey;
    private static int branchSeed;
    public static final TextDecoder2 INSTANCE;
    private static int branchState;

    private static final long START_OFFSET_LOW = 0x47351cb05eac36feL;

    static {
        branchState = 1;
        initXorKey();
        INSTANCE = new TextDecoder2();
        int step = branchSeed + 97;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * op is passed through to permuteChars, and the decoded text is returned in result[0].
     */
    private static void decodeString(char[] chars, int op, Object[] result) {
        try {
            int zero = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            char[] buffer = CharPermuter.permuteChars(TextDecoder2.xorKey ^ START_OFFSET_LOW, chars, op);
            // Decoding starts after the four header chars, which the loop uses as mixing values.
            permuter.endIndex = 4;
            // Nothing in this loop body changes endIndex, so the loop ends only if the second
            // helper advances it.
            while (permuter.endIndex < buffer.length) {
                int step = decodeSeed + 29;
                decodeState = step % 128;
                int parity = step % 2;
                permuter.startIndex = permuter.endIndex - 4;
                int position = permuter.endIndex;
                // The char is XORed with the header char at endIndex % 4. Example: endIndex 6 uses
                // buffer[2].
                long mixed = buffer[permuter.endIndex] ^ buffer[permuter.endIndex % 4];
                // offset is the char's position in the output, because the four header chars are
                // skipped.
                long offset = permuter.startIndex;
                long key = TextDecoder2.xorKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The decoding method is looked up reflectively once and then cached by id
                    Object method = ReflectionUtils.methodCache.get(457956036);
                    if (method == null) {
                        method = ((Class) ReflectionUtils.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                (char) (View.MeasureSpec.getSize(0) + 54145), Drawable.resolveOpacity(0, 0) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionUtils.methodCache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable invokeError) {
                    // Method.invoke wraps the helper's exception, so its cause is rethrown when
                    // present.
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                // The decoded char is written back in place, so later steps see the decoded value.
                buffer[position] = decoded;
                try {
                    // The permuter is passed as both arguments.
                    Object[] args = {permuter, permuter};
                    Object method = ReflectionUtils.methodCache.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionUtils.loadClass(View.combineMeasuredStates(0, 0),
                                (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", Object.class, Object.class);
                        ReflectionUtils.methodCache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
            }
            // The buffer must hold at least four chars. Otherwise this constructor throws
            // StringIndexOutOfBoundsException.
            String text = new String(buffer, 4, buffer.length - 4);
            int step = decodeSeed + 29;
            decodeState = step % 128;
            int parity = step % 2;
            result[0] = text;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TextDecoder2() {
        super(11, 12);
    }

    @Override
    public final void apply2(StringSink sink) {
        int zero = 2 % 2;
        int step = branchState + 23;
        branchSeed = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            Preconditions2.check(sink, "");
            char[] chars = {};
            int op = View.resolveSizeAndState(1, 0, 0);
            Object[] result = new Object[1];
            decodeString(chars, op, result);
            decoded = result[0];
        } else {
            Preconditions2.check(sink, "");
            char[] chars = {};
            int op = View.resolveSizeAndState(0, 0, 0);
            Object[] result = new Object[1];
            decodeString(chars, op, result);
            decoded = result[0];
        }
        sink.accept(((String) decoded).intern());
        int next = branchSeed + 7;
        branchState = next % 128;
        int parity = next % 2;
    }

    /**
     * Must run before any decoding, which is why the static initializer calls it first.
     */
    static void initXorKey() {
        xorKey = 8297928193721605658L;
    }

    /**
     * The cast to T is erased, so any Throwable escapes without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
