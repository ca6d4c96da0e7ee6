/*
 * Builds one public string constant when the class loads by running an encoded 560-character
 * buffer through a character-by-character decoding loop. The static initializer first assigns the
 * key fields through initKeys, then calls decode, which writes its result into a one-element array
 * that the initializer reads and interns. Inside the loop, state is carried on a ColorCode object
 * whose index field drives the iteration, and four helper methods are looked up by reflection and
 * memoized in ReflectionCache. Any throwable is rethrown as is through rethrow, so a decoding
 * failure fails class initialization.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class TrustedFacetsJsonSchema {
    private static int roundCounter;
    private static int roundSeed = 1;
    private static int initSeed;
    /**
     * Assigned by initKeys; decode XORs each of these with the same long mask and folds the
     * results into every output character, so they must be set before decode runs.
     */
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    /**
     * Decoded schema contents.
     */
    public static final String CONTENT;
    private static int initCounter;

    static {
        try {
            initCounter = 1;
            // Must precede decode, which reads keyInt, keyLong and keyChar in every round.
            initKeys();
            char[] cArr = new char[560];
            // ISO-8859-1 maps each source character to one byte, and asCharBuffer pairs
            // consecutive bytes big-endian into one char, so 1120 bytes are needed to fill the 560
            // slots.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 560);
            char[] cArr2 = {};
            int i = ViewConfiguration.getDoubleTapTimeout() >> 16;
            char[] cArr3 = {};
            char width = (char) (7887 - KeyEvent.getDeadChar(0, 0));
            Object[] objArr;
            // objArr1 aliases objArr, so the string decode stores in slot 0 is read back here.
            Object[] objArr1 = objArr = new Object[1];
            decode(cArr, cArr2, i, cArr3, width, objArr);
            // intern makes CONTENT the canonical pooled instance of the decoded text.
            CONTENT = ((String) objArr1[0]).intern();
            int i1 = initSeed + 15;
            initCounter = i1 % 128;
            int i2 = i1 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes the encoded characters in cArr and stores the resulting string in objArr[0].
     */
    private static void decode(char[] cArr, char[] cArr2, int i, char[] cArr3, char c, Object[] objArr) {
        try {
            int i1 = 2 % 2;
            ColorCode colorCode = new ColorCode();
            // Working copies keep the mutations below from touching the caller's arrays.
            int length = cArr2.length;
            char[] cArr4 = new char[length];
            int length1 = cArr3.length;
            char[] cArr5 = new char[length1];
            System.arraycopy(cArr2, 0, cArr4, 0, length);
            System.arraycopy(cArr3, 0, cArr5, 0, length1);
            // Needs cArr2 to have at least one element and cArr3 at least three, or these writes
            // throw ArrayIndexOutOfBoundsException.
            cArr4[0] ^= c;
            cArr5[2] += (char) i;
            int length2 = cArr.length;
            char[] cArr6 = new char[length2];
            colorCode.index = 0;
            // Emits one output char per input char; the index lives on colorCode so the reflected
            // helpers receive it along with the object.
            while (colorCode.index < length2) {
                int i2 = roundSeed + 63;
                roundCounter = i2 % 128;
                int i3 = i2 % 2;
                int intValue;
                try {
                    Object[] objArr2 = {colorCode};
                    // The Method is memoized under a fixed integer key, so the class is loaded and
                    // the method resolved only in the first round that finds the slot empty.
                    Object obj = ReflectionCache.cache.get(-1010293658);
                    if (obj == null) {
                        obj = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, obj);
                    }
                    intValue = (Integer) ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th) {
                    // Unwraps the reflective wrapper so the helper's own exception propagates; a
                    // throwable with no cause is rethrown unchanged.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int intValue1;
                try {
                    Object[] objArr2 = {colorCode};
                    Object obj = ReflectionCache.cache.get(-1221644571);
                    if (obj == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        obj = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                (android.os.Process.myTid() >> 22) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, obj);
                    }
                    intValue1 = (Integer) ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Picks the working character at index mod 4, so positions 0, 4, 8 and so on share
                // slot 0, and scales it before passing it to the three-argument helper.
                int i4 = cArr4[colorCode.index % 4] * 32718;
                char c1 = cArr5[intValue];
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = (int) c1;
                    objArr2[1] = i4;
                    objArr2[0] = colorCode;
                    Object obj = ReflectionCache.cache.get(2000121538);
                    if (obj == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        obj = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, obj);
                    }
                    ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Uses the slot chosen by the second helper rather than index mod 4.
                int i5 = cArr4[intValue1] * 32718;
                char c2 = cArr5[intValue];
                char charValue;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = (int) c2;
                    objArr2[0] = i5;
                    Object obj = ReflectionCache.cache.get(600798867);
                    if (obj == null) {
                        int i6 = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        obj = ((Class) ReflectionCache.loadClass(i6,
                                (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, obj);
                    }
                    charValue = (Character) ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Both working arrays are updated at intValue1 before the output step, so it reads
                // the new cArr4 value and later rounds see the changed state.
                cArr5[intValue1] = charValue;
                // colorCode.value is read only after the helper calls above have run with
                // colorCode as an argument.
                cArr4[intValue1] = colorCode.value;
                int index = colorCode.index;
                char c3 = cArr[colorCode.index];
                // Output char is the updated working char XOR the input char XOR the three masked
                // key terms; the final char cast keeps only the low 16 bits.
                cArr6[index] = (char) (int) (cArr4[intValue1] ^ c3 ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL)
                        ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                colorCode.index++;
            }
            String str = new String(cArr6);
            int i2 = roundSeed + 1;
            roundCounter = i2 % 128;
            int i3 = i2 % 2;
            // The result travels back through objArr because the method returns void.
            objArr[0] = str;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns fixed key values; it is called from the static initializer ahead of decode.
     */
    static void initKeys() {
        keyLong = 6796627736974095784L;
        keyInt = -166967874;
        keyChar = '\u45be';
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unwrapped, letting checked
     * exceptions leave methods that do not declare them; the RuntimeException return type lets
     * callers write throw rethrow(x) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
