/*
 * Builds the CONTENT constant once, when the class loads. It reads a char array out of a byte
 * buffer and passes it to decode, together with key material set by initKeys. For each input char,
 * decode calls four methods found by reflection and cached in ReflectionCache. Those calls update
 * copies of two key arrays, and each input char then yields one output char. initKeys must run
 * before decode, because every output char is XORed with the three key fields. Any failure goes
 * back through rethrow unchecked, so it surfaces as a failure to initialize the class.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class VersionJsonSchema {

    /**
     * Holds the interned string that decode places in its output slot; it is assigned only in the
     * static initializer.
     */
    public static final String CONTENT;

    private static int seed = 1;
    /**
     * slot and stateOut receive values of the form (counter + 31) % 128 or (counter + 55) % 128
     * that are computed from seed or stateIn.
     */
    private static int slot;
    private static int stateIn = 1;
    private static int stateOut;
    /**
     * keyLong, keyInt and keyChar stay zero until initKeys runs, and each one is XORed with the
     * same 64-bit constant before decode uses it.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        try {
            // This must come before decode, whose per-char XOR reads the key fields that this call
            // sets.
            initKeys();
            char[] encoded = new char[575];
            // ISO-8859-1 turns each char of the literal into one byte, and ByteBuffer is
            // big-endian by default, so each pair of bytes becomes one char.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(encoded, 0,
                            575);
            char[] reversed = {};
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term is 0 and offset is 395441648.
            int offset = 395441648 - (length > 0.0F ? 1
                    : (length == 0.0F ? 0
                            : -1));
            char[] decoded = {};
            // The edge slop shifted right by 16 is 0 for any slop below 65536, which gives a mask
            // of 22665.
            char mask = (char) (22665
                    - (ViewConfiguration.getEdgeSlop() >> 16));
            Object[] objArr = new Object[1];
            // decode returns nothing and writes its string into objArr[0].
            decode(encoded, reversed, offset, decoded, mask, objArr);
            CONTENT = ((String) objArr[0]).intern();
            int temp = seed + 31;
            // With seed at 1, temp is 32, so slot becomes 32 and parity becomes 0.
            slot = temp % 128;
            int parity = temp % 2;
        } catch (Throwable thrown) {
            // Checked throwables can leave the static initializer through rethrow without being
            // declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes keyString with the given key material and stores the resulting string in out[0].
     */
    private static void decode(char[] keyString, char[] keyKey, int decodedKey,
            char[] rolling, char reversedKey, Object[] out) {
        try {
            int ignored = 2 % 2;
            ColorCode k = new ColorCode();
            int length = keyKey.length;
            // The key arrays are copied so that the per-char writes below do not change the arrays
            // the caller passed in.
            char[] ckey = new char[length];
            int length2 = rolling.length;
            char[] cval = new char[length2];
            System.arraycopy(keyKey, 0, ckey, 0, length);
            System.arraycopy(rolling, 0, cval, 0, length2);
            ckey[0] ^= reversedKey;
            // Adding to a char wraps modulo 65536, so the offset is reduced to 16 bits.
            cval[2] += (char) decodedKey;
            int length3 = keyString.length;
            char[] c = new char[length3];
            // The loop index is stored on k, so the reflected methods get it through the k that is
            // passed to them.
            for (k.channel0 = 0; k.channel0 < length3; k.channel0++) {
                try {
                    Object[] p = {k};
                    // Each method is looked up once under a fixed int key, stored in the cache,
                    // and reused on later iterations.
                    Object m = ReflectionCache.cache.get(-1010293658);
                    if (m == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        m = ((Class) ReflectionCache
                                .resolveClass(degrees > 0.0 ? 1
                                        : (degrees == 0.0 ? 0
                                                : -1),
                                        (char) (54145
                                                - Color.blue(0)),
                                        -16777205 - Color.rgb(0, 0, 0))).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, m);
                    }
                    int keyIndex = (Integer) ((Method) m).invoke(null, p);

                    Object[] p0 = {k};
                    Object m0 = ReflectionCache.cache.get(-1221644571);
                    if (m0 == null) {
                        float complex = TypedValue.complexToFloat(0);
                        m0 = ((Class) ReflectionCache
                                .resolveClass(complex > 0.0F ? 1
                                        : (complex == 0.0F ? 0
                                                : -1),
                                        (char) (54145
                                                - View.MeasureSpec.getMode(0)),
                                        TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, m0);
                    }
                    int valueIndex = (Integer) ((Method) m0).invoke(null, p0);

                    // The index channel0 % 4 cycles through 0 to 3, so ckey needs at least four
                    // entries.
                    int scaledKey = ckey[k.channel0 % 4] * 32718;
                    char current = cval[keyIndex];
                    Object[] p1 = new Object[3];
                    p1[2] = (int) current;
                    p1[1] = scaledKey;
                    p1[0] = k;
                    Object m1 = ReflectionCache.cache.get(2000121538);
                    if (m1 == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int volumeSign = (maxVolume > 0.0F ? 1
                                : (maxVolume == 0.0F ? 0
                                        : -1)) - 1;
                        char selector = (char) (Color.alpha(0) + 54145);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        m1 = ((Class) ReflectionCache
                                .resolveClass(volumeSign, selector,
                                        (zoomTimeout < 0L ? -1
                                                : (zoomTimeout == 0L ? 0
                                                        : 1)) + 10))
                                .getMethod("",
                                        Object.class,
                                        int.class,
                                        int.class);
                        ReflectionCache.cache.put(2000121538, m1);
                    }
                    ((Method) m1).invoke(null,
                            p1);

                    int scaledValue = ckey[valueIndex] * 32718;
                    char previous = cval[keyIndex];
                    Object[] p2 = new Object[2];
                    p2[1] = (int) previous;
                    p2[0] = scaledValue;
                    Object m2 = ReflectionCache.cache.get(600798867);
                    if (m2 == null) {
                        int pidBits = android.os.Process.myPid() >> 22;
                        char selector = (char) (54145
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        m2 = ((Class) ReflectionCache
                                .resolveClass(pidBits, selector,
                                        (actionTimeout < 0L ? -1
                                                : (actionTimeout == 0L ? 0
                                                        : 1)) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, m2);
                    }
                    char charValue = (Character) ((Method) m2).invoke(null, p2);

                    // Writing back at valueIndex changes the state that later iterations read, so
                    // the loop must process chars in order.
                    cval[valueIndex] = charValue;
                    ckey[valueIndex] = k.tag;
                    int Channel0 = k.channel0;
                    char source = keyString[k.channel0];
                    // The XOR of the updated key char, the source char and the three adjusted key
                    // fields is cut down to its low 16 bits.
                    c[Channel0] = (char) (int) (ckey[valueIndex]
                            ^ source
                            ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL)
                            ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    int counter = stateIn + 31;
                    stateOut = counter % 128;
                    int parity = counter % 2;
                } catch (Throwable e) {
                    // Method.invoke wraps the exceptions it throws, so the cause is rethrown to
                    // surface the real failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String s = new String(c);
            // With stateIn at 1, counter is 56, so stateOut becomes 56.
            int counter = stateIn + 55;
            stateOut = counter % 128;
            int parity = counter % 2;
            // The output is written only after every char has been produced.
            out[0] = s;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    static void initKeys() {
        keyLong = -1881291483650439746L;
        keyInt = -426932173;
        keyChar = '\u45be';
    }

    /**
     * At each call site T is inferred as an unchecked type, so any throwable passes through
     * undeclared; the return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T {
        throw (T) t;
    }
}
