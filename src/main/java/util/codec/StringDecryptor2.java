/*
 * Keeps static key material and uses it to encrypt, decrypt and reset values through a codec. The
 * static initializer fills keyLong and keyChars, then decodes an alias and the key bytes from
 * them. sign, decrypt and reset each decode the same alias again, get a codec from CodecFactory
 * for cipherMode and that alias, and, for sign and decrypt, attach a Chain built from encryptedKey
 * and cipherKeyMaterial before use. decodeString and decodeChars transform characters through
 * helper methods loaded by reflection and cached in KeyEraser.methodCache. Failures are rethrown
 * unchecked through sneakyThrow.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Stores, decrypts and clears values through a keyed cipher whose alias and
 * key material are decoded when the class is initialized.
 */
public final class StringDecryptor2 {
    /**
     * Rolling values used only inside decodeString. Each step sets one of them from the other plus
     * an odd constant, mod 128, so both stay in 0..127, and the parity of a step picks between
     * branches.
     */
    private static int rollingIndexA;
    private static int rollingIndexB = 1;
    /**
     * Source characters for decodeString, which maps every entry through a helper and then copies
     * a slice selected by its elements argument.
     */
    private static char[] keyChars;
    /**
     * Mask mixed into every value decodeChars produces. It must be set before decodeChars runs.
     */
    private static long keyLong;
    /**
     * seed and counter are advanced mod 128 by each public method and by the static initializer,
     * so both stay in 0..127.
     */
    private static int seed = 1;
    /**
     * Bytes of the second string decoded at class load. They are set once and passed to
     * ChainBuilders.DefaultBuilder by sign and decrypt.
     */
    private static final byte[] encryptedKey;
    private static final CodecType cipherMode;
    private static final CodecConfig cipherKeyMaterial;
    private static int counter;

    static {
        // Both init calls must come first, because decodeString reads keyChars and the later
        // decodeChars calls read keyLong.
        initKeyLong();
        initKeyChars();
        int[] elements = {};
        byte[] flags = {0, 1, 1, 1, 1, 1, 0, 0, 0};
        Object[] out = new Object[1];
        // Decodes the alias with reversal enabled. sign, decrypt and reset repeat this exact call
        // with the same arguments, so they all resolve the same alias.
        decodeString(elements, flags, true, out);
        String alias = (String) out[0];
        int[] keyElements = {};
        byte[] keyFlags = {};
        Object[] keyOut = new Object[1];
        decodeString(keyElements, keyFlags, true, keyOut);
        // getBytes uses the platform default charset. Because the field is final, this runs only
        // once per class load.
        encryptedKey = ((String) keyOut[0]).intern().getBytes();
        cipherMode = CodecType.DEFAULT;
        cipherKeyMaterial = CodecConfig.DEFAULT;
        int next = seed + 29;
        counter = next % 128;
        int parity = next % 2;
    }

    /**
     * Resolves a context from the given one by reflection and hands it to {@link ContextHolder}.
     */
    public static void loadContext(Context valueContext) {
        try {
            int zero = 2 % 2;
            int next = seed + 61;
            int current = counter = next % 128;
            int parity = next % 2;
            int next1 = current + 123;
            int current1 = seed = next1 % 128;
            int parity1 = next1 % 2;
            int next2 = current1 + 111;
            counter = next2 % 128;
            int parity2 = next2 % 2;
            Context resolvedContext;
            // The class name and method name both come from decodeChars with a computed seed, and
            // the method found is invoked on valueContext.
            try {
                char[] className = {};
                // Thread priorities from -20 to 19 give 0 to 39 after adding 20, and shifting
                // right by 6 turns that into 0. For example, priority 0 gives 20 >> 6 = 0, so the
                // seed is 63689.
                int classSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 63689;
                Object[] classOut = new Object[1];
                decodeChars(className, classSeed, classOut);
                Class<?> contextClass = Class.forName((String) classOut[0]);
                char[] methodName = {};
                int methodSeed = KeyEvent.getDeadChar(0, 0) + 21851;
                Object[] methodOut = new Object[1];
                decodeChars(methodName, methodSeed, methodOut);
                // Looks up a public no-argument method and invokes it on valueContext. Its return
                // value must be a Context, or the cast throws.
                resolvedContext = (Context) contextClass.getMethod((String) methodOut[0], null).invoke(valueContext, null);
            } catch (Throwable t) {
                // Reflection wraps errors from the invoked method, so the cause is rethrown when
                // present and the caller sees the original exception.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Passes the resolved context in a one-element array, together with fixed ints and the
            // current time in milliseconds truncated to int.
            ContextHolder.dispatch(new Object[]{resolvedContext}, 147382691, -147382691, (int) System.currentTimeMillis());
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works in two passes over encoded. The first turns each char into a long through a reflective
     * helper and masks it. The second narrows each long back to a char and builds the String
     * written to out[0]. sizePair.first is the loop index and is advanced only by the helper
     * cached under -463661606, never in this method.
     */
    private static void decodeChars(char[] encoded, int seedValue, Object[] out) {
        try {
            SizePair sizePair = new SizePair();
            // The seed is stored in sizePair before any helper receives sizePair.
            sizePair.second = seedValue;
            int length = encoded.length;
            long[] encodeArr = new long[length];
            sizePair.first = 0;
            Throwable failure;
            while (true) {
                if (sizePair.first >= encoded.length) {
                    char[] decodedCharArray = new char[length];
                    sizePair.first = 0;
                    while (true) {
                        if (sizePair.first >= encoded.length) {
                            out[0] = new String(decodedCharArray);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the long. For example, 0x10041L
                        // becomes char 0x0041.
                        decodedCharArray[sizePair.first] = (char) (int) encodeArr[sizePair.first];
                        try {
                            Object[] args = {sizePair, sizePair};
                            // On a cache miss, the loadClass arguments are built from sign tests
                            // on platform values. The method with the empty name is fetched once
                            // and stored, so later calls reuse it.
                            Object method = KeyEraser.methodCache.get(-463661606);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) KeyEraser.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12))
                                        .getMethod("", Object.class, Object.class);
                                KeyEraser.methodCache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Breaking out here skips the write to out[0], and failure is rethrown
                            // below.
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                int index = sizePair.first;
                char encodedChar = encoded[sizePair.first];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = sizePair;
                    args[1] = sizePair;
                    args[0] = (int) encodedChar;
                    // This helper takes the char as an int plus sizePair twice and returns a boxed
                    // Long.
                    Object method = KeyEraser.methodCache.get(1805159722);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) KeyEraser.loadClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 54145), Color.red(0) + 11)).getMethod("", int.class, Object.class, Object.class);
                        KeyEraser.methodCache.put(1805159722, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // XOR with the same mask is its own inverse, so applying the same mask to a value
                // twice restores it.
                encodeArr[index] = longValue ^ (keyLong ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {sizePair, sizePair};
                    Object method = KeyEraser.methodCache.get(-463661606);
                    if (method == null) {
                        method = ((Class) KeyEraser.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (char) (54145 - Color.green(0)), 11 - (android.os.Process.myPid() >> 22)))
                                .getMethod("", Object.class, Object.class);
                        KeyEraser.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success, the loop goes on to the next encoded char. The break below is
                    // reached only after a helper failed.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Reached only through a break after a caught helper failure. The reflective wrapper
            // is unwrapped so its cause propagates.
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
     * Encrypts the given key and value pair with the configured cipher.
     *
     * @param key the identifier to be stored
     * @param value the value associated with the identifier
     */
    public static void sign(String key, String value) {
        int zero = 2 % 2;
        CodecType type = cipherMode;
        int[] elements = {};
        byte[] flags = {0, 1, 1, 1, 1, 1, 0, 0, 0};
        Object[] out = new Object[1];
        decodeString(elements, flags, true, out);
        String alias = ((String) out[0]).intern();
        new CodecFactory();
        // A fresh codec is created on every call, keyed by cipherMode and the decoded alias.
        Cipher2 cipher = CodecFactory.createCodec(type, alias);
        byte[] keyMaterial = encryptedKey;
        // The chain starts from encryptedKey and then takes cipherKeyMaterial. decrypt builds the
        // same chain the same way.
        cipher.setCallback(new ChainBuilders.DefaultBuilder(keyMaterial).next(cipherKeyMaterial).current());
        // Key and value are converted with the platform default charset, so decrypt depends on the
        // same charset.
        cipher.encrypt(key.getBytes(), value.getBytes());
        // The codec is closed after encrypt returns.
        cipher.close();
        int next = seed + 117;
        counter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Decrypts the given value with the configured cipher.
     *
     * @param encoded the value to decrypt
     * @return the decrypted string, or {@code null} if the input or the result is {@code null}
     */
    public static String decrypt(String encoded) {
        try {
            int zero = 2 % 2;
            // A null input returns null before any key chain or codec is built.
            if (encoded == null) {
                int next = seed + 61;
                counter = next % 128;
                int parity = next % 2;
                return null;
            }
            Chain chain;
            try {
                byte[] fieldKeyMaterial = encryptedKey;
                // The chain is built before the alias is decoded, so a bad key fails early as a
                // CipherException.
                chain = new ChainBuilders.DefaultBuilder(fieldKeyMaterial).next(cipherKeyMaterial).current();
            } catch (IllegalArgumentException ex) {
                String message;
                try {
                    // getMessage is read through reflection, and any reflective failure is
                    // unwrapped to its cause.
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(ex, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The builder's IllegalArgumentException is replaced by a CipherException that
                // carries the same message.
                throw new CipherException(message);
            }
            CodecType type = cipherMode;
            int[] elements = {};
            byte[] flags = {0, 1, 1, 1, 1, 1, 0, 0, 0};
            Object[] out = new Object[1];
            decodeString(elements, flags, true, out);
            String alias = ((String) out[0]).intern();
            new CodecFactory();
            Cipher2 cipher = CodecFactory.createCodec(type, alias);
            cipher.setCallback(chain);
            // The input is converted with the default charset before decrypting.
            byte[] bytes = cipher.decrypt(encoded.getBytes());
            cipher.close();
            // A null result from the codec maps to a null return instead of an exception.
            if (bytes == null) {
                int next = seed + 25;
                counter = next % 128;
                int parity = next % 2;
                return null;
            }
            // The plaintext is converted back with the platform default charset.
            return new String(bytes);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resets the codec stored under the decoded alias.
     */
    public static void reset() {
        int zero = 2 % 2;
        CodecType type = cipherMode;
        int[] elements = {};
        byte[] flags = {0, 1, 1, 1, 1, 1, 0, 0, 0};
        Object[] out = new Object[1];
        decodeString(elements, flags, true, out);
        String alias = ((String) out[0]).intern();
        new CodecFactory();
        // A new codec for the same mode and alias is reset directly, without a chain attached.
        CodecFactory.createCodec(type, alias).reset();
        int next = counter + 51;
        seed = next % 128;
        int parity = next % 2;
    }

    /**
     * Picks from elements the start index [0], length [1], skip value [2] and rotation [3] into
     * the mapped keyChars, and reads [5] in one skip branch. It then applies, in order, a
     * per-position transform chosen by flags, a rotation, an optional reversal and a subtraction.
     * Each step works on the previous step's output, so their order fixes the result.
     */
    private static void decodeString(int[] elements, byte[] flags, boolean needInvert, Object[] out) {
        try {
            int zero = 2 % 2;
            ScanFrame frame = new ScanFrame();
            int elementIndex = elements[0];
            int elementLength = elements[1];
            int elementSkip = elements[2];
            int elementRotate = elements[3];
            char[] elementArrayFromKey = keyChars;
            Throwable failure;
            decode: {
                // When keyChars is null the mapping pass is skipped and the unmapped array is used
                // as is.
                if (elementArrayFromKey != null) {
                    int length = elementArrayFromKey.length;
                    char[] elementArrayFromKeyIt = new char[length];
                    // Each key char is replaced by the helper's result in a new array, leaving
                    // keyChars itself unchanged.
                    for (int i = 0; i < length; i++) {
                        char keyChar = elementArrayFromKey[i];
                        char charValue;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = KeyEraser.methodCache.get(-61461636);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classIndex = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                char classKey = (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                                method = ((Class) KeyEraser.loadClass(classIndex, classKey,
                                        (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class);
                                KeyEraser.methodCache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        elementArrayFromKeyIt[i] = charValue;
                    }
                    elementArrayFromKey = elementArrayFromKeyIt;
                }
                char[] finalElemArr = new char[elementLength];
                // elements[0] + elements[1] must not exceed the mapped array's length, or
                // arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(elementArrayFromKey, elementIndex, finalElemArr, 0, elementLength);
                // flags needs at least elementLength entries, because each position reads
                // flags[frameId].
                if (flags != null) {
                    char[] nextElemArr = new char[elementLength];
                    frame.frameId = 0;
                    // The first position is combined with '\0'. Every later one is combined with
                    // the output of the position before it.
                    char nextChar = '\0';
                    while (frame.frameId < elementLength) {
                        // Flag 1 selects the helper cached under -1142011468, and any other flag
                        // value selects the one under 1377948466. Both take the current char and
                        // the previous output char.
                        if (flags[frame.frameId] == 1) {
                            int step = rollingIndexA + 65;
                            rollingIndexB = step % 128;
                            if (step % 2 == 0) {
                                int index = frame.frameId;
                                char currentChar = finalElemArr[frame.frameId];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) nextChar;
                                    args[0] = (int) currentChar;
                                    Object method = KeyEraser.methodCache.get(-1142011468);
                                    if (method == null) {
                                        method = ((Class) KeyEraser.loadClass(android.os.Process.getGidForName("") + 1,
                                                (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                                10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                                .getMethod("", int.class, int.class);
                                        KeyEraser.methodCache.put(-1142011468, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                nextElemArr[index] = charValue;
                                int unreachable = 14 / 0;
                            } else {
                                int index = frame.frameId;
                                char currentChar = finalElemArr[frame.frameId];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) nextChar;
                                    args[0] = (int) currentChar;
                                    Object method = KeyEraser.methodCache.get(-1142011468);
                                    if (method == null) {
                                        int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) KeyEraser.loadClass(classIndex,
                                                (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                                .getMethod("", int.class, int.class);
                                        KeyEraser.methodCache.put(-1142011468, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                nextElemArr[index] = charValue;
                            }
                        } else {
                            int index = frame.frameId;
                            char currentChar = finalElemArr[frame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) nextChar;
                                args[0] = (int) currentChar;
                                Object method = KeyEraser.methodCache.get(1377948466);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) KeyEraser.loadClass(classIndex,
                                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                            Color.rgb(0, 0, 0) + 16777227)).getMethod("", int.class, int.class);
                                    KeyEraser.methodCache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            nextElemArr[index] = charValue;
                        }
                        // Because each output feeds the next position, changing one flag or char
                        // alters every later char.
                        nextChar = nextElemArr[frame.frameId];
                        try {
                            // frame.frameId is advanced only by this helper, not by the loop
                            // itself.
                            Object[] args = {frame, frame};
                            Object method = KeyEraser.methodCache.get(2012645555);
                            if (method == null) {
                                method = ((Class) KeyEraser.loadClass(TextUtils.indexOf("", "", 0),
                                        (char) (54144 - android.os.Process.getGidForName("")),
                                        11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                KeyEraser.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    finalElemArr = nextElemArr;
                }
                // The else branch rotates left by elementRotate. For example, length 5, rotate 2
                // and "abcde" give tailStart 3: the first two chars move to positions 3 and 4 and
                // the rest move to 0 through 2, giving "cdeab".
                if (elementRotate > 0) {
                    int step = rollingIndexA + 59;
                    rollingIndexB = step % 128;
                    if (step % 2 == 0) {
                        char[] finalElemArrIt = new char[elementLength];
                        System.arraycopy(finalElemArr, 0, finalElemArrIt, 1, elementLength);
                        System.arraycopy(finalElemArrIt, 1, finalElemArr, elementLength >> elementRotate, elementRotate);
                        System.arraycopy(finalElemArrIt, elementRotate, finalElemArr, 0, elementLength << elementRotate);
                    } else {
                        char[] finalElemArrIt = new char[elementLength];
                        System.arraycopy(finalElemArr, 0, finalElemArrIt, 0, elementLength);
                        int tailStart = elementLength - elementRotate;
                        System.arraycopy(finalElemArrIt, 0, finalElemArr, tailStart, elementRotate);
                        System.arraycopy(finalElemArrIt, elementRotate, finalElemArr, 0, tailStart);
                    }
                }
                // Reverses the array, since position i takes the char at elementLength - i - 1.
                // For example, "cdeab" becomes "baedc".
                if (needInvert) {
                    int step = rollingIndexB + 115;
                    rollingIndexA = step % 128;
                    int parity = step % 2;
                    char[] finalElemArrIt = new char[elementLength];
                    frame.frameId = 0;
                    while (frame.frameId < elementLength) {
                        finalElemArrIt[frame.frameId] = finalElemArr[elementLength - frame.frameId - 1];
                        frame.frameId++;
                        int loopStep = rollingIndexB + 85;
                        rollingIndexA = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    finalElemArr = finalElemArrIt;
                }
                // Lowers chars by a value from elements, which value decided by the parity of
                // rollingIndexA + 39. For example, with elements[2] = 3, 'd' (100) becomes 'a'
                // (97).
                if (elementSkip > 0) {
                    int step = rollingIndexB + 11;
                    rollingIndexA = step % 128;
                    int parity = step % 2;
                    frame.frameId = 0;
                    while (frame.frameId < elementLength) {
                        int loopStep = rollingIndexA + 39;
                        rollingIndexB = loopStep % 128;
                        int nextIndex;
                        if (loopStep % 2 == 0) {
                            finalElemArr[frame.frameId] = (char) (finalElemArr[frame.frameId] - elements[5]);
                            nextIndex = frame.frameId >>> 1;
                        } else {
                            finalElemArr[frame.frameId] = (char) (finalElemArr[frame.frameId] - elements[2]);
                            nextIndex = frame.frameId + 1;
                        }
                        frame.frameId = nextIndex;
                    }
                }
                // The decoded text is built from the final array, and callers read it from out[0].
                String retVal = new String(finalElemArr);
                int step = rollingIndexB + 3;
                rollingIndexA = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                out[0] = retVal;
                return;
            }
            // Reached only through a labelled break after a helper failure. The wrapped cause is
            // rethrown when there is one.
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
     * Called first by the static initializer, so keyLong is set before any decodeChars call.
     */
    static void initKeyLong() {
        keyLong = 8424545842655009197L;
    }

    /**
     * Called second by the static initializer, before decodeString reads keyChars.
     */
    static void initKeyChars() {
        keyChars = new char[]{};
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(t) so the
        // compiler treats the path as ending.
        throw (T) thrown;
    }
}
