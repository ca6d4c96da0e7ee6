/*
 * Wraps a SecureRandom and hands out its generator, filled byte arrays and short random character
 * strings. The constructor picks the generator by an algorithm name produced at run time by
 * decryptChars followed by decodeString, and fillRandomBytes resolves its target class and method
 * name the same way before calling them by reflection. decryptChars XORs every output character
 * with values derived from the keys that initKeys stores, so the static block has to run initKeys
 * before any decoding. The static int fields act as shared counters that most methods advance
 * modulo 128, and every checked exception leaves through rethrow without being declared.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public final class SecureTokens {
    // Counters that drive the parity checks spread through this class.
    private static int stateIndex;
    /**
     * Counters paired with stateIndex inside decryptChars; each is reduced modulo 128 before it is
     * stored, so it stays in 0..127.
     */
    private static int stateSeed = 1;
    private static int mixA;
    private static int mixB = 1;
    private static int shiftC = 1;
    private static int shiftD;
    /**
     * keyF, keyI and keyJ are set once by initKeys and, after XOR with one fixed long, are folded
     * into every character decryptChars produces.
     */
    private static int keyF;
    private static int stateH;
    private static char keyI;
    private static long keyJ;
    /**
     * Lookup table for decodeString, which indexes it by a signed byte plus 127.
     */
    private static char[] charTable;
    private static int guardO;
    /**
     * Generator set only by the constructor; getRandom, fillRandomBytes and randomString all read
     * this one instance.
     */
    private SecureRandom random;

    static {
        // The counters are seeded before initKeys runs, and initKeys runs before charTable is
        // assigned, so the keys exist before any decoding.
        guardO = 1;
        initKeys();
        charTable = new char[]{};
        // With stateH still 0, step is 19, so guardO becomes 19 % 128 = 19.
        int step = stateH + 19;
        guardO = step % 128;
    }

    public SecureTokens() {
        try {
            NoSuchAlgorithmException failure;
            // Code leaves this labelled block either by the return after a successful lookup or by
            // break with the NoSuchAlgorithmException that the code after the block turns into an
            // InitializationException.
            obtain: {
                String algorithm;
                try {
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    char[] cipherText = {};
                    char[] keyChars = {};
                    int keyOffset = Drawable.resolveOpacity(0, 0);
                    char[] tableChars = {};
                    char keyMask = (char) Color.argb(0, 0, 0, 0);
                    Object[] result = new Object[1];
                    decryptChars(cipherText, keyChars, keyOffset, tableChars, keyMask, result);
                    // The name comes from two stages: decryptChars fills result[0], and
                    // decodeString maps that text through charTable; both results are interned.
                    algorithm = decodeString(((String) result[0]).intern()).intern();
                } catch (NoSuchAlgorithmException e) {
                    failure = e;
                    break obtain;
                }
                int step = stateH + 35;
                guardO = step % 128;
                SecureRandom instance;
                try {
                    Object[] args = {algorithm};
                    // Calls SecureRandom.getInstance(algorithm) by reflection, so any failure
                    // arrives wrapped in an InvocationTargetException.
                    instance = (SecureRandom) Class.forName("java.security.SecureRandom")
                            .getMethod("getInstance", String.class).invoke(null, args);
                } catch (Throwable e) {
                    // Throws the wrapped cause, or the throwable itself when there is no cause, so
                    // that a NoSuchAlgorithmException is caught just below and reported as an
                    // initialization failure while any other error propagates.
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (NoSuchAlgorithmException inner) {
                        failure = inner;
                        break obtain;
                    }
                }
                // Stores the generator before returning, so an instance that finishes construction
                // always holds a random source.
                random = instance;
                int check = guardO + 97;
                stateH = check % 128;
                if (check % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            // The message is read by calling Throwable.getMessage reflectively on the caught
            // NoSuchAlgorithmException and is passed along with the exception itself.
            String message;
            try {
                message = (String) Throwable.class.getMethod("getMessage", (Class<?>[]) null)
                        .invoke(failure, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object[] extra = new Object[0];
            throw new InitializationException(failure, message, extra);
        } catch (Throwable t) {
            // rethrow lets checked throwables such as InitializationException or reflection errors
            // leave a constructor that declares none.
            throw rethrow(t);
        }
    }

    /**
     * Returns the stored SecureRandom itself, not a copy, so callers draw from the same stream as
     * the other methods.
     */
    public final SecureRandom getRandom() {
        int seed = stateH;
        int step = seed + 37;
        guardO = step % 128;
        SecureRandom current = this.random;
        int check = seed + 121;
        guardO = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return current;
    }

    /**
     * A negative count fails at the array allocation, and a count of 0 returns an empty array;
     * otherwise the whole array is filled in place.
     */
    public final byte[] fillRandomBytes(int count) {
        try {
            int step = guardO + 55;
            stateH = step % 128;
            shiftD = (shiftC + 113) % 128;
            byte[] bytes = new byte[count];
            SecureRandom source = this.random;
            try {
                Object[] args = {bytes};
                char[] classText = {};
                char[] classKey = {};
                int classOffset = Color.alpha(0);
                char[] classTable = {};
                char classMask = (char) (35228 - KeyEvent.keyCodeFromString(""));
                Object[] classResult = new Object[1];
                decryptChars(classText, classKey, classOffset, classTable, classMask, classResult);
                // Both the class and the method name are built with decryptChars and then
                // decodeString, just as in the constructor; the method is looked up with a single
                // byte[] parameter and invoked on the stored generator.
                Class<?> randomClass = Class.forName(decodeString(((String) classResult[0]).intern()).intern());
                char[] methodText = {};
                char[] methodKey = {};
                float length = PointF.length(0.0F, 0.0F);
                int methodOffset = 1058256012 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                char[] methodTable = {};
                char methodMask = (char) (TextUtils.indexOf("", '0') + 1);
                Object[] methodResult = new Object[1];
                decryptChars(methodText, methodKey, methodOffset, methodTable, methodMask, methodResult);
                randomClass.getMethod(decodeString(((String) methodResult[0]).intern()).intern(), byte[].class)
                        .invoke(source, args);
            } catch (Throwable e) {
                // Unwraps the reflective exception through getCause before it is rethrown, so the
                // caller sees the underlying failure, not the InvocationTargetException.
                try {
                    throw (Throwable) Throwable.class.getMethod("getCause", (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable inner) {
                    Throwable cause = inner.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw inner;
                }
            }
            int check = stateH + 13;
            guardO = check % 128;
            if (check % 2 == 0) {
                int crash = 59 / 0;
            }
            // The same array that was allocated is returned once the reflective call has filled
            // it.
            return bytes;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds up to eight printable ASCII characters (32..127) from the SecureRandom.
    public final String randomString() {
        try {
            StringBuilder builder = new StringBuilder();
            // The parity of mixA + 47 decides whether the loop begins with an append or with the
            // length check, for example mixA 0 gives 47, which is odd, so it starts with the
            // check.
            int mixed = mixA + 47;
            mixB = mixed % 128;
            boolean appendFirst;
            if (mixed % 2 == 0) {
                if (builder.length() >= 8) {
                    return builder.toString();
                }
                int step = guardO + 111;
                stateH = step % 128;
                if (step % 2 != 0) {
                    return builder.toString();
                }
                appendFirst = true;
            } else {
                int step = guardO + 3;
                stateH = step % 128;
                appendFirst = false;
            }
            Throwable failure;
            // Each pass can append up to two characters, but the length is tested after every
            // append before the next one, so the result never exceeds eight characters.
            while (true) {
                if (appendFirst) {
                    int value;
                    try {
                        Object[] args = {96};
                        // nextInt(96) is called reflectively and returns 0..95, and adding 32
                        // shifts that range, so a draw of 33 appends 'A' (65).
                        value = (Integer) Random.class.getMethod("nextInt", int.class).invoke(this.random, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    builder.append((char) (value + 32));
                    int next = mixB + 121;
                    mixA = next % 128;
                    if (next % 2 == 0) {
                        appendFirst = false;
                        continue;
                    }
                    int step = stateH + 123;
                    guardO = step % 128;
                    if (builder.length() >= 8) {
                        return builder.toString();
                    }
                } else {
                    if (builder.length() >= 8) {
                        return builder.toString();
                    }
                    int step = stateH + 121;
                    guardO = step % 128;
                }
                int next = mixA + 113;
                mixB = next % 128;
                if (next % 2 == 0) {
                    int value;
                    try {
                        Object[] args = {96};
                        value = (Integer) Random.class.getMethod("nextInt", int.class).invoke(this.random, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    builder.append((char) (value + 32));
                    int step = guardO + 121;
                    stateH = step % 128;
                    appendFirst = false;
                } else {
                    appendFirst = true;
                }
            }
            // A failed nextInt call lands here; an InvocationTargetException is replaced by its
            // cause before it is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Maps the bytes of the input, in reverse order, through the character table.
    private static String decodeString(String encoded) {
        try {
            shiftC = (shiftD + 115) % 128;
            char[] charsetText = {};
            char[] charsetKey = {};
            int charsetOffset = View.MeasureSpec.getSize(0);
            char[] charsetTable = {};
            char charsetMask = (char) TextUtils.getOffsetBefore("", 0);
            Object[] charsetResult = new Object[1];
            decryptChars(charsetText, charsetKey, charsetOffset, charsetTable, charsetMask, charsetResult);
            // The charset name also comes from decryptChars, so the bytes that get mapped depend
            // on that decoded encoding.
            byte[] bytes = encoded.getBytes(((String) charsetResult[0]).intern());
            int next = shiftD = (shiftC + 119) % 128;
            char[] table = charTable;
            int length = bytes.length;
            char[] decoded = new char[length];
            shiftC = (next + 47) % 128;
            int index = 0;
            outer:
            while (true) {
                if (index >= length) {
                    int step = stateH + 93;
                    guardO = step % 128;
                    return new String(decoded);
                }
                int step = stateH + 17;
                guardO = step % 128;
                while (true) {
                    int check = stateH + 69;
                    guardO = check % 128;
                    if (check % 2 != 0) {
                        break;
                    }
                    step = stateH + 17;
                    guardO = step % 128;
                }
                while (true) {
                    // Output position i reads input byte length-1-i, so the output is in reverse
                    // order; the signed byte plus 127 picks the table entry, for example byte 0
                    // reads entry 127 and byte 10 reads entry 137, and 156 is then subtracted from
                    // that entry.
                    decoded[index] = (char) (table[bytes[length - 1 - index] + 127] - 156);
                    index++;
                    int round = shiftD + 101;
                    shiftC = round % 128;
                    if (round % 2 != 0) {
                        continue outer;
                    }
                    if (index >= length) {
                        return new String(decoded);
                    }
                    int guard = guardO + 121;
                    stateH = guard % 128;
                    if (guard % 2 != 0) {
                        int crash = 25 / 0;
                    }
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Decrypts cipherText one character at a time and writes the resulting String into result[0].
     * keyChars and tableChars are copied first, so the caller's arrays stay unchanged. keyChars
     * needs at least four entries because of key[state.index % 4], and tableChars at least three
     * because of table[2]. Reflective failures are unwrapped and rethrown.
     */
    private static void decryptChars(char[] cipherText, char[] keyChars, int keyOffset, char[] tableChars,
                                      char keyMask, Object[] result) {
        try {
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // keyMask is applied only to the first key character and keyOffset is added only to
            // table entry 2, before the loop starts.
            key[0] ^= keyMask;
            table[2] += (char) keyOffset;
            int textLength = cipherText.length;
            char[] plain = new char[textLength];
            state.index = 0;
            int step = stateSeed + 83;
            stateIndex = step % 128;
            // state.index is both the loop position and an input to the helper methods, so it is
            // advanced only after the output character at that index has been written.
            while (state.index < textLength) {
                int round = stateIndex + 107;
                stateSeed = round % 128;
                Throwable failure;
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        // Each helper Method is resolved once through ReflectionCache.loadClass
                        // and stored in ReflectionCache.methods under a fixed int key, so later
                        // characters reuse the cached Method.
                        Object method = ReflectionCache.methods.get(-1010293658);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (char) (54145 - View.MeasureSpec.getMode(0)),
                                    10 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", Object.class);
                            ReflectionCache.methods.put(-1010293658, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.methods.get(-1221644571);
                        if (method2 == null) {
                            method2 = ((Class<?>) ReflectionCache.loadClass(Color.alpha(0), (char) (54145 - Color.green(0)),
                                    11 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("", Object.class);
                            ReflectionCache.methods.put(-1221644571, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The key character chosen by index modulo 4 is multiplied by 32718 before it
                    // is passed on. For index 5, key[1] is used.
                    int keyProduct = key[state.index % 4] * 32718;
                    char tableChar = table[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(2000121538);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The second helper index picks the key character, while the table character
                    // is again read at index first.
                    int secondProduct = key[second] * 32718;
                    char secondChar = table[first];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondChar;
                        args[0] = secondProduct;
                        Object method = ReflectionCache.methods.get(600798867);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class<?>) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                    11 - View.MeasureSpec.getSize(0))).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(600798867, method);
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Writing the mixed value back to table[second] and state.value back to
                    // key[second] changes the state that later characters read, so the characters
                    // must be processed in order.
                    table[second] = mixedChar;
                    key[second] = state.value;
                    int position = state.index;
                    char cipherChar = cipherText[state.index];
                    // The output character is key[second] XOR the ciphertext character XOR the
                    // three values derived from keyJ, keyF and keyI, each first XORed with the
                    // same fixed long and then cast down, and the result is truncated to a char.
                    plain[position] = (char) (int) (key[second] ^ cipherChar ^ (keyJ ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyF ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyI ^ 0xe5e44f5cf60c45beL));
                    state.index++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only a loop that has run through every character reaches this line, so result[0] is
            // never set after a failure.
            result[0] = new String(plain);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sets the three key constants that decryptChars folds into each character; the static block
     * calls it before any decoding can happen.
     */
    static void initKeys() {
        keyJ = -88489249024799423L;
        keyF = -166967874;
        keyI = '\u45be';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable T lets any Throwable pass through a method that
        // only declares a generic T. The declared RuntimeException return type lets callers write
        // throw rethrow(t), although the call never returns.
        throw (T) thrown;
    }
}
