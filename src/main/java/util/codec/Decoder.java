/*
 * Builds a US-locale SimpleDateFormat whose pattern is put together at run time from encoded
 * character arrays instead of a literal. createFormat joins a piece from decodePattern, one
 * decoded character and a piece from decodeSuffix. Both helpers pick an encoded input by their
 * style argument and pass it to decode. decode runs a per-character cipher whose steps are
 * reflective static methods; each is found on first use through MethodCache.loadClass and then
 * kept in MethodCache.entries under a fixed int key. Static counters shared by all methods are
 * stepped with % 128 arithmetic, so some branch choices depend on earlier calls.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Decoder {
    /**
     * loopCounter and loopSeed are stepped alternately once per decode iteration and always stay
     * in 0..127.
     */
    private static int loopCounter;
    private static int loopSeed = 1;
    /**
     * branchCounter and branchSeed are stepped by the style helpers and createFormat, and the
     * parity of branchSeed picks some branches in decodeSuffix and decodePattern.
     */
    private static int branchCounter;
    /**
     * Each of these three key fields is XORed with the same 64-bit mask before it affects an
     * output character, so only the masked values reach the result.
     */
    private static long keyLong = 2023401318226235484L;
    private static char keyChar = '\u45be';
    private static int keyInt = -166967874;
    private static int branchSeed = 1;

    // Decodes an encoded character sequence and stores the resulting string in result[0].
    private static void decode(char[] data, char[] seed, int offset, char[] table, char key, Object[] result) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            // decode works on copies, so the caller's seed and table arrays stay unchanged and the
            // same inputs can be decoded again.
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The key changes only the first seed character and the offset only the third table
            // entry, so seed needs at least one element and table at least three. The addition
            // wraps modulo 65536 because it is stored back as a char.
            seedCopy[0] ^= key;
            tableCopy[2] += (char) offset;
            int dataLength = data.length;
            char[] output = new char[dataLength];
            // state carries the position and an evolving value, and it is passed to each
            // reflective step, which reads and updates them.
            state.position = 0;
            // Exactly one output character is produced per input character, so the decoded string
            // has the same length as data.
            while (state.position < dataLength) {
                // Example: with loopCounter at 0, loopSeed becomes 85, and at the end of the
                // iteration loopCounter becomes (85 + 47) % 128 = 4.
                int loopStep = loopCounter + 85;
                loopSeed = loopStep % 128;
                int loopParity = loopStep % 2;
                int tableIndex;
                try {
                    Object[] args = {state};
                    // The first step method is fetched from the cache by its key and resolved only
                    // on a miss, so the reflective lookup runs once per key. It receives state and
                    // returns the table index for this position.
                    Object method = MethodCache.entries.get(-1010293658);
                    if (method == null) {
                        // The three loadClass arguments come from platform calls that run only on
                        // this first lookup. The elapsed CPU time contributes only its sign: -1, 0
                        // or 1.
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        char classKey = (char) (54144 - TextUtils.indexOf("", '0', 0));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) MethodCache.loadClass(packedPositionType, classKey,
                                12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("", Object.class);
                        MethodCache.entries.put(-1010293658, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The second step uses the same caching scheme and yields the seed index that this
                // iteration updates.
                int seedIndex;
                try {
                    Object[] args = {state};
                    Object method = MethodCache.entries.get(-1221644571);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) MethodCache.loadClass(
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                (char) (54144 - MotionEvent.axisFromString("")), 11 - Color.green(0)))
                                .getMethod("", Object.class);
                        MethodCache.entries.put(-1221644571, method);
                    }
                    seedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The seed character is chosen by position % 4 and scaled by 32718. For example,
                // position 5 reads seedCopy[1].
                int seedMix = seedCopy[state.position % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    // The third step receives state, the scaled seed and the table character, and
                    // its return value is ignored. state is the only object it is given, and
                    // state.value is read after the next step.
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = seedMix;
                    args[0] = state;
                    Object method = MethodCache.entries.get(2000121538);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) MethodCache.loadClass(
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                (char) (-16723071 - Color.rgb(0, 0, 0)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                .getMethod("", Object.class, int.class, int.class);
                        MethodCache.entries.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The fourth step combines the scaled seed at seedIndex with the table character
                // at tableIndex into the char stored back into the table.
                int seedValue = seedCopy[seedIndex] * 32718;
                char tableValue = tableCopy[tableIndex];
                char rotated;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableValue;
                    args[0] = seedValue;
                    Object method = MethodCache.entries.get(600798867);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass(KeyEvent.keyCodeFromString(""),
                                (char) (54145 - Color.red(0)), View.resolveSize(0, 0) + 11))
                                .getMethod("", int.class, int.class);
                        MethodCache.entries.put(600798867, method);
                    }
                    rotated = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // These writes must come before the output line: the table and seed copies evolve
                // so later positions read updated values, and the output XOR reads the seed value
                // written here.
                tableCopy[seedIndex] = rotated;
                seedCopy[seedIndex] = state.value;
                int pos = state.position;
                char source = data[state.position];
                // The output character is the new seed value XOR the input character XOR the three
                // unmasked key fields, and the (char) cast keeps only the low 16 bits.
                output[pos] = (char) (int) (seedCopy[seedIndex] ^ source ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                state.position++;
                int loopExit = loopSeed + 47;
                loopCounter = loopExit % 128;
                int loopExitParity = loopExit % 2;
            }
            // The string goes back through the one-slot array rather than a return value, so
            // callers read result[0] and cast it.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // Checked exceptions from reflection or a step method leave decode unchanged through
            // sneakyThrow rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns an interned decoded string selected by style. Styles 0 and 1 share one input, and
     * style 3 always has its own. Styles 2 and 4 go either to the block that returns or to the
     * throwing block, depending on the parity of state + 65. Any other style throws
     * IllegalArgumentException. Example with branchSeed at 1: step 124, state 124, next 189, which
     * is odd, so style 2 reaches the returning block and branchSeed becomes 61.
     */
    private static String decodeSuffix(int style) {
        try {
            int zero = 2 % 2;
            if (style != 0) {
                int step = branchSeed + 123;
                int state = step % 128;
                branchCounter = state;
                int parity = step % 2;
                if (style != 1) {
                    int next = state + 65;
                    branchSeed = next % 128;
                    if (next % 2 == 0 ? style != 4 : style != 2) {
                        if (style == 3) {
                            state += 25;
                            branchSeed = state % 128;
                            int stateParity = state % 2;
                            char[] data = {};
                            char[] seed = {};
                            int offset = TextUtils.indexOf("", "");
                            char[] table = {};
                            float length = PointF.length(0.0F, 0.0F);
                            char key = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16090);
                            Object[] result = new Object[1];
                            decode(data, seed, offset, table, key, result);
                            // intern gives back the canonical instance, so equal decoded strings
                            // are the same object.
                            return ((String) result[0]).intern();
                        }
                        char[] data = {};
                        char[] seed = {};
                        float length = PointF.length(0.0F, 0.0F);
                        int offset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                        char[] table = {};
                        char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35037);
                        Object[] result = new Object[1];
                        decode(data, seed, offset, table, key, result);
                        String text = ((String) result[0]).intern();
                        // The message is the decoded text followed by the style number.
                        String message = new StringBuilder(text).append(style).toString();
                        try {
                            Object[] args = {message};
                            // The exception is built reflectively, and its throw lands in the
                            // catch below. Its cause is null, so it is rethrown unchanged.
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    char[] data = {};
                    char[] seed = {};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 2027367841;
                    char[] table = {};
                    char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    Object[] result = new Object[1];
                    decode(data, seed, offset, table, key, result);
                    return ((String) result[0]).intern();
                }
            }
            char[] data = {};
            char[] seed = {};
            int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2101153067;
            char[] table = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            Object[] result = new Object[1];
            decode(data, seed, offset, table, key, result);
            return ((String) result[0]).intern();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns an interned decoded string selected by style: 0, 1, 2 and 3 each have their own
     * encoded input, and any other value throws IllegalArgumentException with the decoded text
     * followed by the style. createFormat uses style 2.
     */
    private static String decodePattern(int style) {
        try {
            int zero = 2 % 2;
            int step = branchSeed + 95;
            int state = step % 128;
            branchCounter = state;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Style 0 skips straight to the final block, while every other style first steps
            // branchSeed by 55.
            if (style != 0) {
                int next = state + 55;
                branchSeed = next % 128;
                int parity = next % 2;
                if (style != 1) {
                    if (style != 2) {
                        state += 97;
                        branchSeed = state % 128;
                        int stateParity = state % 2;
                        if (style == 3) {
                            char[] data = {};
                            char[] seed = {};
                            int offset = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            char[] table = {};
                            char key = (char) (KeyEvent.getDeadChar(0, 0) + 24910);
                            Object[] result = new Object[1];
                            decode(data, seed, offset, table, key, result);
                            String text = ((String) result[0]).intern();
                            int exit = branchCounter + 125;
                            branchSeed = exit % 128;
                            if (exit % 2 == 0) {
                                int crash = 84 / 0;
                            }
                            return text;
                        }
                        char[] data = {};
                        char[] seed = {};
                        int offset = ViewConfiguration.getEdgeSlop() >> 16;
                        char[] table = {};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char key = (char) (35038 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        Object[] result = new Object[1];
                        decode(data, seed, offset, table, key, result);
                        String text = ((String) result[0]).intern();
                        // The message is built the same way as in decodeSuffix: the decoded text
                        // followed by the style number.
                        String message = new StringBuilder(text).append(style).toString();
                        int exit = branchSeed + 77;
                        branchCounter = exit % 128;
                        int exitParity = exit % 2;
                        try {
                            if (exitParity == 0) {
                                Object[] args = {message};
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(args);
                            }
                            Object[] args = new Object[0];
                            args[0] = message;
                            Class<IllegalArgumentException> exceptionType = IllegalArgumentException.class;
                            Class[] parameterTypes = new Class[0];
                            parameterTypes[1] = String.class;
                            throw (Throwable) exceptionType.getDeclaredConstructor(parameterTypes).newInstance(args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    char[] data = {};
                    char[] seed = {};
                    int offset = View.MeasureSpec.getSize(0) + 1006637641;
                    char[] table = {};
                    char key = (char) Drawable.resolveOpacity(0, 0);
                    Object[] result = new Object[1];
                    decode(data, seed, offset, table, key, result);
                    return ((String) result[0]).intern();
                }
                char[] data = {};
                char[] seed = {};
                int offset = TextUtils.indexOf("", '0', 0) + 1;
                char[] table = {};
                char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
                Object[] result = new Object[1];
                decode(data, seed, offset, table, key, result);
                return ((String) result[0]).intern();
            }
            char[] data = {};
            char[] seed = {};
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            char[] table = {};
            char key = (char) (64308 - (ViewConfiguration.getTapTimeout() >> 16));
            Object[] result = new Object[1];
            decode(data, seed, packedPositionType, table, key, result);
            return ((String) result[0]).intern();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The pattern is decodePattern(2), then one decoded character, then decodeSuffix(2).
     * SimpleDateFormat is given Locale.US so that any locale-dependent symbols come from the US
     * locale.
     */
    public static DateFormat createFormat(int dateStyle, int timeStyle) {
        int zero = 2 % 2;
        // The pieces are decoded in this order, and each call steps branchSeed, so which block
        // decodeSuffix(2) takes depends on the calls before it.
        StringBuilder builder = new StringBuilder().append(decodePattern(2));
        char[] data = {'\u0091'};
        char[] seed = {};
        int offset = 529521936 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] table = {};
        char key = (char) (28282 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] result = new Object[1];
        decode(data, seed, offset, table, key, result);
        String pattern = builder.append(((String) result[0]).intern()).append(decodeSuffix(2)).toString();
        // Each call builds a new SimpleDateFormat, so callers never share an instance through this
        // method.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        int exit = branchSeed + 109;
        branchCounter = exit % 128;
        if (exit % 2 != 0) {
            int crash = 12 / 0;
        }
        return format;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates without
        // wrapping. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
