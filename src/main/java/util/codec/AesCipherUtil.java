/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with ISO 7816-4 padding from the Spongy
 * Castle library, and produces random bytes from a SecureRandom looked up by name. The public
 * entry points check their inputs and pass key, IV and input into aesCrypt in a fixed parameter
 * order. aesCrypt runs a reflective runtime check, validates lengths, runs the padded cipher and
 * maps cipher failures to CipherException. Error messages and algorithm names are built at run
 * time by decodeChars and decodeString from static tables and keys that the static initializer
 * sets before its first decode. The shared static counters change on nearly every call, and their
 * parity picks branches.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import org.spongycastle.crypto.BufferedBlockCipher;
import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.AESEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.paddings.ISO7816d4Padding;
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;
import org.spongycastle.util.Arrays;

public final class AesCipherUtil {

    // Counters that drive the branch checks of the string decoder.
    private static int phaseB = 1;

    /**
     * Paired with phaseB: each update takes the other counter plus a constant, modulo 128, so both
     * stay within 0..127.
     */
    private static int phaseA;

    // Counters that drive the branch checks of the cipher methods.
    private static int stateA = 1;

    /**
     * Paired with stateA in the same way; the methods read one counter and write the other, so the
     * branch taken depends on the order of earlier calls.
     */
    private static int stateB = 0;

    /**
     * Source characters for decodeString, read at index start plus position; set by initSeed.
     */
    private static char[] charTable;

    /**
     * Passed, with each character's position and the caller's key, into the per-character
     * transform in decodeString.
     */
    private static long seedKey;

    /**
     * Second argument to the per-character transform in decodeChars; initSalt must set it before
     * the first decodeChars call.
     */
    private static int saltKey;

    static {
        // Both setters run first because the decodeChars call below reads saltKey.
        initSeed();
        initSalt();
        float length = PointF.length(0.0F, 0.0F);
        decodeChars(new char[]{}, ((194 + (length > 0.0F?1:length == 0.0F? 0 :-1))), ((5 - (ViewConfiguration.getTouchSlop()>>8))), false, ((8 + ( ViewConfiguration.getLongPressTimeout() >>16))), new Object[1]);
        int next = stateA + 87;
        stateB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void initSeed() {
        charTable = new char[]{};
        seedKey = 9118527288527839323L;
    }

    static void initSalt() {
        saltKey = 1202472648;
    }

    /**
     * Encrypts with AES/CBC, using the whole first array as the key.
     */
    public static byte[] decryptData(byte[] data, byte[] key1, byte[] salt) {
        // Uses data as the key material over its whole length, key1 as the input and salt as the
        // IV, with forEncryption true. An empty data array ends in a CipherException instead.
        try {
            int next = stateA + 45;
            stateB = next % 128;
            if (!ByteArrays.isEmpty(data)) {
                // data.length becomes the key length, so aesCrypt's key-length and bounds checks
                // apply to the whole data array.
                byte[] result = decryptAes(data, 0, data.length, key1, salt);
                next = stateB + 105;
                stateA = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return result;
            }
            Object[] message = new Object[1];
            decodeChars(new char[]{}, -16776999 - Color.rgb(0,0,0), 4 - View.resolveSize(0,0), false, 46 + (ViewConfiguration.getScrollBarSize() >> 8), message);
            throw new CipherException(((String) message[0]).intern());
        } catch (Throwable t) {
            // sneakyThrow passes on the CipherException or cipher error as the same object,
            // without wrapping.
            throw sneakyThrow(t);
        }
    }

    /**
     * Encrypts with AES/CBC; the key is read from offset 0 with the given length.
     */
    public static byte[] decryptAes(byte[] data, int len1, int len2, byte[] key1, byte[] iv) {
        // len1 is never used; the key is always the first len2 bytes of data.
        try {
            int next = stateB + 53;
            stateA = next % 128;
            if (next % 2 == 0) {
                ByteArrays.isEmpty(data);
                ((Object) null).hashCode();
                throw null;
            }
            if (!ByteArrays.isEmpty(data)) {
                next = stateB + 87;
                stateA = next % 128;
                // Argument order matters: iv goes into aesCrypt's IV slot and key1 into its input
                // slot, so key1 is the data that gets encrypted.
                byte[] decrypted = aesCrypt(data, 0, len2, iv, key1, true);
                next = stateA + 75;
                stateB = next % 128;
                return decrypted;
            }
            Object[] message = new Object[1];
            decodeChars(new char[]{}, Color.alpha(0) + 217, 4 - View.getDefaultSize(0,0), false, 46 + TextUtils.getCapsMode("",0, 0), message);
            throw new CipherException(((String) message[0]).intern());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decrypts with AES/CBC; the key is read from offset 0 with the given length.
     */
    public static byte[] decryptBlock(byte[] data, int len1, int len2, byte[] key1, byte[] iv) {
        // Same routing as decryptAes with forEncryption false, so the padding is stripped from the
        // result. A wrong key or IV usually shows up as InvalidCipherTextException during
        // unpadding.
        try {
            int next = stateA + 15;
            stateB = next % 128;
            if (next % 2 != 0) {
                ByteArrays.isEmpty(data);
                ((Object) null).hashCode();
                throw null;
            }
            if (!ByteArrays.isEmpty(data)) {
                byte[] decrypted = aesCrypt(data, 0, len2, iv, key1, false);
                next = stateB + 51;
                stateA = next % 128;
                if (next % 2 == 0) {
                    int trap = 70 / 0;
                }
                return decrypted;
            }
            Object[] message = new Object[1];
            decodeChars(new char[]{}, 217 - Color.alpha(0), 4 - View.resolveSize(0,0), false, 46 - (ViewConfiguration.getMaximumDrawingCacheSize()>>24), message);
            throw new CipherException(((String) message[0]).intern());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Parameter roles: encrypted holds the key bytes, len1 is their offset, len2 the key length,
     * data the IV, key1 the input to process, and init selects encryption when true.
     */
    private static byte[] aesCrypt(byte[] encrypted, int len1, int len2, byte[] data, byte[] key1, boolean init) {
        try {
            int next = stateB + 43;
            stateA = next % 128;
            boolean fake;
            try {
                Object[] className = new Object[1];
                // The class and method names are decoded at run time; the method must be static,
                // take no arguments and return Boolean.
                decodeString(View.getDefaultSize(0,0), ((char) (ViewConfiguration.getLongPressTimeout()>>16)), 16 - (ViewConfiguration.getScrollBarFadeDuration()>>16), className);
                Class<?> checker = Class.forName((String) className[0]);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] methodName = new Object[1];
                decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15, (char) (22548 - (ViewConfiguration.getTapTimeout() >> 16)), 19 - View.resolveSizeAndState(0, 0, 0), methodName);
                fake = (Boolean) checker.getMethod((String) methodName[0], (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A positive runtime check refuses to run the cipher.
            if (fake) {
                Object[] message = new Object[1];
                decodeChars(new char[]{}, 218 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), 6 + TextUtils.indexOf("","", 0, 0), true, 26 - (ViewConfiguration.getTouchSlop() >> 8), message);
                throw new CipherException(((String) message[0]).intern());
            }
            next = stateB + 23;
            stateA = next % 128;
            // A null IV skips every other check and reaches the last CipherException.
            if (data != null) {
                // An empty key buffer or empty input breaks out of this labelled block to the
                // shared CipherException that follows it.
                invalid:
                {
                    if (!ByteArrays.isEmpty(encrypted)) {
                        next = stateA + 13;
                        stateB = next % 128;
                        if (next % 2 != 0) {
                            boolean empty = ByteArrays.isEmpty(key1);
                            int trap = 72 / 0;
                            if (empty) {
                                break invalid;
                            }
                        } else if (ByteArrays.isEmpty(key1)) {
                            break invalid;
                        }
                        // The key slice must be non-empty and fit in the buffer. For example, with
                        // a 32-byte buffer and offset 0, len2 32 passes and len2 33 falls through
                        // to the CipherException after the block.
                        if (len2 != 0 && len1 + len2 <= encrypted.length) {
                            next = stateB + 83;
                            int counter = next % 128;
                            stateA = counter;
                            // A 16-byte key skips this test, and a 32-byte key always passes it.
                            if (len2 != 16) {
                                counter += 87;
                                stateB = counter % 128;
                                if ((counter % 2 != 0 ? len2 != 41 : len2 != 24) && len2 != 32) {
                                    Object[] message = new Object[1];
                                    decodeChars(new char[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 221, 2 - TextUtils.lastIndexOf("", '0', 0), true, (22 + TextUtils.indexOf("",'0', 0, 0)), message);
                                    throw new CipherException(((String) message[0]).intern());
                                }
                            }
                            // CBC needs an IV of exactly one AES block, 16 bytes; any other IV
                            // length reaches the CipherException after this block.
                            if (data.length == 16) {
                                ISO7816d4Padding paddingInUse = new ISO7816d4Padding();
                                AESEngine baseCipher = new AESEngine();
                                CBCBlockCipher usageType = new CBCBlockCipher(baseCipher);
                                // The padded wrapper adds ISO 7816-4 padding (0x80, then zero
                                // bytes) when encrypting and removes it when decrypting.
                                BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(usageType, paddingInUse);
                                KeyParameter cParams = new KeyParameter(encrypted, len1, len2);
                                ParametersWithIV ivParam = new ParametersWithIV(cParams, data);
                                cipher.init(init, ivParam);
                                // getOutputSize is an upper bound. Encrypting 20 bytes reserves
                                // 32. Encrypting exactly 16 also gives 32, because this padding
                                // always adds at least one byte. Decrypting 32 bytes reserves 32.
                                byte[] scrambled = new byte[cipher.getOutputSize(key1.length)];
                                int plainLen = cipher.processBytes(key1, 0, key1.length, scrambled, 0);
                                try {
                                    // doFinal writes the last block after the bytes processBytes
                                    // already wrote, and the copy trims to the real total. For
                                    // example, decrypting 32 bytes whose plaintext was 20 bytes
                                    // returns 20 bytes.
                                    return Arrays.copyOfRange(scrambled, 0, plainLen + cipher.doFinal(scrambled, plainLen));
                                } catch (DataLengthException e) {
                                    Object[] message = new Object[1];
                                    decodeChars(new char[]{}, 205 - (ViewConfiguration.getTouchSlop() >> 8), 37 - (ViewConfiguration.getFadingEdgeLength() >> 16), false, 42 + ( ViewConfiguration.getMinimumFlingVelocity() >>16), message);
                                    throw wrapError(((String) message[0]).intern());
                                } catch (IllegalStateException e) {
                                    Object[] message = new Object[1];
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0,0);
                                    decodeChars(new char[]{}, 205 - (ViewConfiguration.getMaximumFlingVelocity()>>16), 37 + TextUtils.indexOf("","", 0), false, 43 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), message);
                                    throw wrapError(((String) message[0]).intern());
                                } catch (InvalidCipherTextException e) {
                                    Object[] message = new Object[1];
                                    decodeChars(new char[]{}, 205 - TextUtils.indexOf("","") , 37 - (ViewConfiguration.getScrollDefaultDelay() >>16), false, 42 - (ViewConfiguration.getKeyRepeatDelay() >>16), message);
                                    throw wrapError(((String) message[0]).intern());
                                }
                            }
                            Object[] message = new Object[1];
                            decodeChars(new char[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 218, 13 - android.os.Process.getGidForName(""), false, 14 + View.resolveSizeAndState(0, 0, 0), message);
                            throw new CipherException(((String) message[0]).intern());
                        }
                    }
                }
                // Reached when the key buffer or the input is empty, or the key slice is out of
                // bounds.
                Object[] message = new Object[1];
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                decodeChars(new char[]{}, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 216, 3 - android.os.Process.getGidForName(""), false, 46 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), message);
                throw new CipherException(((String) message[0]).intern());
            }
            // Reached only when the IV is null.
            Object[] message = new Object[1];
            decodeChars(new char[]{}, View.resolveSize(0, 0) + 217, 4 - ExpandableListView.getPackedPositionGroup(0L), false, MotionEvent.axisFromString("") + 47, message);
            throw new CipherException(((String) message[0]).intern());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Simple method for generating a new secret key.
     *
     */
    public static byte[] generateKey() {
        // Returns 16 random bytes from newSecureKey, a length that aesCrypt accepts as an AES-128
        // key.
        int next = stateB + 67;
        stateA = next % 128;
        byte[] key2 = newSecureKey();
        next = stateA + 57;
        stateB = next % 128;
        if (next % 2 != 0) {
            int trap = 83 / 0;
        }
        return key2;
    }

    /**
     * Returns a zero-filled array whose length depends on the parity of stateB plus 5. For
     * example, stateB 0 gives 5, which is odd, so the length is 16.
     */
    private static byte[] emptyBlock() {
        int next = stateB + 5;
        stateA = next % 128;
        return  new byte[next % 2 == 0 ? 58 : 16];
    }
    
    /**
     * Gets a SecureRandom through reflection by a decoded algorithm name. The
     * NoSuchAlgorithmException arrives wrapped, and the rethrown cause reaches the catch below.
     */
    private static byte[] newSecureKey() {
        try {
            try {
                Object[] algorithm = new Object[1];
                decodeChars(new char[]{}, 194 + ExpandableListView.getPackedPositionGroup(0L), 5 - (ViewConfiguration.getFadingEdgeLength() >>16), false, 8 + (ViewConfiguration.getLongPressTimeout() >> 16), algorithm);
                String algorithmName = ((String) algorithm[0]).intern();
                int next = stateB + 121;
                stateA = next % 128;
                Object ran;
                try {
                    ran = Class.forName("java.security.SecureRandom").getMethod("getInstance", String.class)
                            .invoke(null, new Object[]{algorithmName});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    else
                        throw e;
                }
                // 16 bytes, the AES-128 key size.
                byte[] major = new byte[16];
                next = stateA + 1;
                stateB = next % 128;
                next = stateB + 95;
                stateA = next % 128;
                try {
                    if (next % 2 == 0) {
                        Class<?>[] types = new Class<?>[1];
                        types[1] = byte[].class;
                        Random.class.getMethod("nextBytes", types).invoke(ran, new Object[]{major});
                        return major;
                    }
                    // nextBytes is looked up on Random, but SecureRandom overrides it, so the
                    // reflective call runs SecureRandom's implementation on the instance.
                    Random.class.getMethod("nextBytes", byte[].class).invoke(ran, new Object[]{major});
                    return major;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    else
                        throw e;
                }
            } catch (NoSuchAlgorithmException e) {
                // An unavailable algorithm becomes a CipherException with a decoded message.
                Object[] message = new Object[1];
                decodeChars(new char[]{}, 220 - (KeyEvent.getMaxKeyCode()>>16), 1 + 1 + (ViewConfiguration.getKeyRepeatTimeout()>>16), true, 27 + TextUtils.indexOf("","", 0), message);
                throw wrapError(((String) message[0]).intern());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * Returns the exception rather than throwing it, so each caller writes throw and the compiler
     * sees that path end.
     */
    private static CipherException wrapError(String a1) {
        CipherException a2=new CipherException(a1);
        int next = stateA + 87;
        stateB = next % 128;
        return a2;
    }

    public static byte[] randomBlock()
    {
        // selector plus mask is 1930849967 + (-1930849966) = 1, so runOperation takes the
        // emptyBlock branch. The result is a zero-filled array, and the current time passed as
        // noise has no effect on that choice.
        return (byte[]) runOperation(new Object[0], 1930849967, -1930849966, (int) System.currentTimeMillis());
    }

    public static byte[] decrypt(byte[] key, byte[] data, byte[] iv)
    {
        // 715657335 + (-715657335) = 0, which is not 1, so runOperation calls decryptBlock with
        // key, data and iv and uses the whole key array as the AES key.
        return (byte[]) runOperation(new Object[]{key, data, iv}, 715657335, -715657335, (int) System.currentTimeMillis());
    }

    public static byte[] randomBytes(int count) throws CipherException
    {
        // Returns count bytes from secureRandom.
        int next = stateA + 73;
        stateB = next % 128;
        if (next % 2 != 0) {
            secureRandom(count);
            ((Object) null).hashCode();
            throw null;
        }
        byte[] bytes = secureRandom(count);
        next = stateB + 93;
        stateA = next % 128;
        return bytes;
    }

    private static byte[] secureRandom(int count)
    {
        // A count of zero yields an empty array. A negative count makes new byte[count] throw
        // NegativeArraySizeException, which is passed on unchanged.
        try {
            int next = stateB + 43;
            stateA = next % 128;
            try {
                Object[] algorithm = new Object[1];
                // The parity of stateB plus 43 picks which parameters are used to decode the
                // algorithm name.
                if (next % 2 == 0) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24833;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int shift = 62 / (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1);
                    int length = 93 % TextUtils.getCapsMode("", 1, 0);
                    decodeChars(new char[]{}, offset, shift, true, length, algorithm);
                } else {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = 195 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int shift = 6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    int length = 8 - TextUtils.getCapsMode("", 0, 0);
                    decodeChars(new char[]{}, offset, shift, false, length, algorithm);
                }
                String algorithmName = ((String) algorithm[0]).intern();
                Object ran;
                try {
                    ran = Class.forName("java.security.SecureRandom").getMethod("getInstance", String.class)
                            .invoke(null, new Object[]{algorithmName});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    else
                        throw e;
                }
                byte[] major = new byte[count];
                next = stateA + 39;
                stateB = next % 128;
                try {
                    // As in newSecureKey, the call dispatches to SecureRandom's nextBytes and
                    // fills all count bytes.
                    Random.class.getMethod("nextBytes", byte[].class).invoke(ran, new Object[]{major});
                    return major;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    else
                        throw e;
                }
            } catch (NoSuchAlgorithmException e) {
                // An unknown algorithm name becomes a CipherException.
                Object[] message = new Object[1];
                decodeChars(new char[]{}, 226 - (ViewConfiguration.getScrollBarFadeDuration()>>16), 14 - (android.os.Process.myPid() >>22), false, 21 + (ViewConfiguration.getJumpTapTimeout()>>16), message);
                throw wrapError(((String) message[0]).intern());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void decodeString(int start, char key, int length, Object[] out) {
        // For each of length positions, reads charTable[start + i] and turns it into a long
        // through one cached reflective method. A second method mixes that long with the position,
        // seedKey and the key argument, and a third advances state.index. A second loop then
        // narrows each long to a char.
        try {
            Counter state = new Counter();
            long[] values = new long[length];
            state.index = 0;
            while (state.index < length) {
                int position = state.index;
                char source = charTable[start + state.index];
                try {
                    // Reflected Method objects are cached in ReflectCache.methods under fixed int
                    // keys, so each is looked up once and reused. Both loops share key -281088283,
                    // so whichever loop runs first fills it.
                    Object method = ReflectCache.methods.get(-61670173);
                    if (method == null) {
                        method = ((Class<?>) ReflectCache.loadClass(TextUtils.indexOf("", "", 0), (char) (54145 - View.MeasureSpec.getSize(0)),
                                11 - Color.argb(0, 0, 0, 0))).getMethod("", int.class);
                        ReflectCache.methods.put(-61670173, method);
                    }
                    long expanded = (Long) ((Method) method).invoke(null, new Object[]{(int) source});
                    long index = state.index;
                    long seed = seedKey;
                    method = ReflectCache.methods.get(1857306722);
                    if (method == null) {
                        method = ((Class<?>) ReflectCache.loadClass(Color.blue(0), (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                View.MeasureSpec.getSize(0) + 11))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectCache.methods.put(1857306722, method);
                    }
                    values[position] = (Long) ((Method) method).invoke(null, new Object[]{expanded, index, seed, (int) key});
                    // Advances state.index.
                    method = ReflectCache.methods.get(-281088283);
                    if (method == null) {
                        method = ((Class<?>) ReflectCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 54145), AndroidCharacter.getMirror('0') - 37))
                                .getMethod("", Object.class, Object.class);
                        ReflectCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, new Object[]{state, state});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                // The cast keeps only the low 16 bits of each long.
                chars[state.index] = (char) values[state.index];
                try {
                    Object method = ReflectCache.methods.get(-281088283);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ReflectCache.loadClass(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, new Object[]{state, state});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            out[0] = new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void decodeChars(char[] source, int offset, int shift, boolean reverse, int length, Object[] out) {
        // Each output character starts as offset plus source[i] and is then passed, with saltKey,
        // through a cached reflective method. The array is then rotated left by shift and, if
        // reverse is set, reversed. source must have at least length elements.
        try {
            CharCursor cursor = new CharCursor();
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int next = phaseB + 77;
                phaseA = next % 128;
                cursor.current = source[cursor.index];
                chars[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char value = chars[position];
                int salt = saltKey;
                try {
                    Object method = ReflectCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class<?>) ReflectCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 54146), Color.alpha(0) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectCache.methods.put(1488302548, method);
                    }
                    // The invoked method returns a boxed Character that is unboxed into the slot
                    // it came from.
                    chars[position] = (Character) ((Method) method).invoke(null, new Object[]{(int) value, salt});
                    // Advances cursor.index.
                    method = ReflectCache.methods.get(-887308328);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                        char second = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class<?>) ReflectCache.loadClass(first, second,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Rotation example: for length 5, shift 2 and "abcde", copy[0..1] moves to chars[3..4]
            // and copy[2..4] moves to chars[0..2], giving "cdeab". A shift above length makes
            // arraycopy throw; a shift of zero or less leaves the order unchanged.
            if (shift > 0) {
                int next = phaseA + 67;
                phaseB = next % 128;
                cursor.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
            }

            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                int next = phaseB + 61;
                phaseA = next % 128;
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    try {
                        Object method = ReflectCache.methods.get(-887308328);
                        if (method == null) {
                            method = ((Class<?>) ReflectCache.loadClass(android.os.Process.getGidForName("") + 1,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                    11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, new Object[]{cursor, cursor});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                chars = reversed;
            }

            // The result is handed back in out[0] because the method returns void; callers intern
            // the string before use.
            out[0] = new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Chooses between the empty block and decryption from the arithmetic on the selector values.
    public static Object runOperation(Object[] args, int selector, int mask, int noise) {
        // Returns either a zero-filled block or a decrypted array, chosen only by selector and
        // mask. When decryption is chosen, args must hold the key, data and iv byte arrays in that
        // order.
        try {
            int notMask = ~mask;
            int notNoise = ~noise;
            int mixed = ~(notMask | selector);
            byte[] result;
            // Checked bit by bit over all eight combinations of selector, mask and noise bits,
            // this expression equals selector + mask modulo 2^32, and noise cancels out. A sum of
            // 1 picks emptyBlock; any other sum decrypts.
            if (selector * 465 + mask * -463 + (~(notNoise | selector) | (~(notMask | notNoise) | mixed)) * 464
                    + (notMask | (~selector | noise)) * -464 + (~(selector | noise) | mixed) * 464 != 1) {
                byte[] key = (byte[]) args[0];
                byte[] data = (byte[]) args[1];
                byte[] iv = (byte[]) args[2];
                int next = stateA + 99;
                stateB = next % 128;
                // An empty key is rejected here, before decryptBlock would reject the same case.
                if (ByteArrays.isEmpty(key)) {
                    Object[] message = new Object[1];
                    decodeChars(new char[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 217, TextUtils.lastIndexOf("", '0') + 5, false, 46 - TextUtils.indexOf("", ""), message);
                    throw new CipherException(((String) message[0]).intern());
                }
                next = stateB + 21;
                stateA = next % 128;
                // The whole key array is the AES key, so its length must satisfy aesCrypt's
                // key-length check.
                result = decryptBlock(key, 0, key.length, data, iv);
                next = stateB + 19;
                stateA = next % 128;
            } else {
                int next = stateB + 29;
                stateA = next % 128;
                result = emptyBlock();
                next = stateB + 89;
                stateA = next % 128;
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as an unchecked type, so checked exceptions pass without
        // being declared. The declared return type lets callers write throw sneakyThrow(t); the
        // method never actually returns.
        throw (T) thrown;
    }

}
