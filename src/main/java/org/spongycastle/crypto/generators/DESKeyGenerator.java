/*
 * Produces single-DES keys from the inherited random source. init checks the requested strength in
 * bytes: 0 or 7 becomes 8, 8 is kept, and any other value throws an IllegalArgumentException whose
 * message comes from decryptText. generateKey then fills an 8-byte array, sets odd parity and
 * draws again until DESParameters no longer reports a weak key. decryptText runs a 16-round
 * Feistel loop over pairs of ints, taking its round words from subKey and textKey and its helpers
 * from reflection-loaded methods cached in ReflectionCache.methodCache. The static counters are
 * shared by every instance and only choose branches; they never become key bytes.
 */
package org.spongycastle.crypto.generators;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.crypto.CipherKeyGenerator;
import org.spongycastle.crypto.KeyGenerationParameters;
import org.spongycastle.crypto.params.DESParameters;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * a DES key generator.
 */
public class DESKeyGenerator
    extends CipherKeyGenerator
{
    /**
     * Source words for both textKey and subKey, which pass each entry through the same reflective
     * int-to-int method; being empty, both of them return empty arrays.
     */
    private static int[] keyWords = new int[] {};

    /**
     * Every write keeps counterState odd and lastCounter even (an odd value plus an odd constant,
     * modulo 128), and the guarded branches in init and generateKey rely on that parity.
     */
    private static int lastCounter, counterState = 1;

    /**
     * Updated only inside decryptText and textKey; rotatingCounterB stays odd, so the round value
     * built from it in decryptText is always even.
     */
    private static int rotatingCounterA = 0, rotatingCounterB = 1;

    public DESKeyGenerator() {
    }

    @Override
    public void init(KeyGenerationParameters keyGenerationParameters) {
        // With counterState odd, step is even, for example 1 + 91 = 92, which leaves lastCounter
        // at 92.
        int step = counterState + 91;
        lastCounter = step % 128;
        if (step % 2 != 0) {
            // never taken: counterState always holds an odd value
            super.init(keyGenerationParameters);
            throw null;
        }
        super.init(keyGenerationParameters);
        // strength is a byte count from the superclass: 56 bits arrive as 7 and are widened to 8
        // together with 0, 8 passes unchanged, and every other value reaches the throw.
        if (!(strength == 0 || strength == (56 / 8))) {
            if (strength != (64 / 8)) {
                int[] iArray = {};
                // The second argument is the number of characters kept from the decoded output.
                String string = decryptText(iArray,
                        30 - Long.signum(SystemClock.elapsedRealtimeNanos()));
                // The counter is updated before throwing so that counterState stays odd for later
                // calls.
                step = lastCounter + 125;
                counterState = step % 128;
                throw new IllegalArgumentException(string);
            }
        } else {
            strength = (64 / 8);
        }
    }

    @Override
    public byte[] generateKey() {
        // lastCounter is even, so step is odd and the array is 8 bytes; for example 92 + 37 = 129,
        // which gives length 8 and counterState 1.
        int step = lastCounter + 37;
        counterState = step % 128;
        final byte[] bArray = new byte[step % 2 == 0 ? 36 : 8];
        while (true) {
            step = lastCounter + 67;
            counterState = step % 128;
            if (step % 2 == 0) {
                // never taken: lastCounter always holds an even value
                Object[] args = new Object[0];
                args[0] = bArray;
            }
            // The retry loop has no upper bound; it ends only when a candidate passes the weak-key
            // test.
            random.nextBytes(bArray);
            // Parity is set before the weak-key test because DESParameters compares the bytes
            // against its table of parity-adjusted weak and semi-weak keys.
            DESParameters.setOddParity(bArray);
            if (!DESParameters.isWeakKey(bArray, 0)) {
                return bArray;
            }
        }
    }

    /**
     * Each pair of ints is one 64-bit block that yields four chars, and the final string keeps
     * only the first aVals chars of the output.
     */
    private static String decryptText(int[] numberStringArray, int aVals) {
        final BlowfishBlock blfBlock = new BlowfishBlock();
        final char[] textNumbers = new char[4];
        final char[] outputChars = new char[(numberStringArray.length) * 2];
        // textKey is used here only for its length; subKey supplies the round words themselves.
        final int[] strKey = textKey();
        int[] cipherKey = subKey(strKey.length);
        blfBlock.roundCount = 0;
        while (blfBlock.roundCount < numberStringArray.length) {
            rotatingCounterA = (rotatingCounterB + 13) % 128;
            textNumbers[0] = (char) (numberStringArray[blfBlock.roundCount] >> 16);
            textNumbers[1] = (char) numberStringArray[blfBlock.roundCount];
            textNumbers[2] = (char) (numberStringArray[blfBlock.roundCount + 1] >> 16);
            textNumbers[3] = (char) numberStringArray[blfBlock.roundCount + 1];
            // The two 16-bit halves are joined back into one 32-bit word for each side of the
            // block.
            blfBlock.blockLeft = (textNumbers[0] << 16) + textNumbers[1];
            blfBlock.blockRight = (textNumbers[2] << 16) + textNumbers[3];
            // Paired with the call after the rounds, so every block starts from the same word
            // order.
            BlowfishBlock.reverseArray(cipherKey);
            int i = 0;
            // Each round XORs the left half with a round word, transforms it and combines it
            // through the reflective call, then moves the result into the right half.
            while (i < 16) {
                int round = rotatingCounterB + 87;
                rotatingCounterA = round % 128;
                blfBlock.blockLeft = blfBlock.blockLeft ^ cipherKey[i];
                int innerRound = BlowfishBlock.feistelRound(blfBlock.blockLeft);
                try {
                    // The method is loaded once under a fixed cache key; because round is even,
                    // only the second branch below picks the loadClass arguments.
                    Object method = ReflectionCache.methodCache.get(2048236320);
                    if (method == null) {
                        Class<?> owner;
                        if (round % 2 != 0) {
                            owner = (Class<?>) ReflectionCache.loadClass(
                                    ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) (54145 - Color.red(0)),
                                    Color.rgb(0, 0, 0) + 16777227);
                        } else {
                            float maxVolume = AudioTrack.getMaxVolume();
                            owner = (Class<?>) ReflectionCache.loadClass(
                                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (View.resolveSize(0, 0) + 54145),
                                    View.combineMeasuredStates(0, 0) + 11);
                        }
                        method = owner.getMethod("", Object.class, int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(2048236320, method);
                    }
                    innerRound = (Integer) ((Method) method).invoke(null, blfBlock, innerRound, blfBlock, blfBlock);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                blfBlock.blockLeft = blfBlock.blockRight;
                blfBlock.blockRight = innerRound;
                // the odd-counter branch is never taken; it would end the rounds at once
                i += round % 2 != 0 ? 74 : 1;
            }
            // The halves are swapped back, and words 16 and 17 are then XORed in, so cipherKey
            // needs at least 18 entries.
            int temp = blfBlock.blockLeft;
            blfBlock.blockLeft = blfBlock.blockRight;
            blfBlock.blockRight = temp;
            blfBlock.blockRight = blfBlock.blockRight ^ cipherKey[16];
            blfBlock.blockLeft = blfBlock.blockLeft ^ cipherKey[17];
            // The unsigned shift splits each 32-bit word into its high and low chars.
            textNumbers[0] = (char) (blfBlock.blockLeft >>> 16);
            textNumbers[1] = (char) blfBlock.blockLeft;
            textNumbers[2] = (char) (blfBlock.blockRight >>> 16);
            textNumbers[3] = (char) blfBlock.blockRight;
            BlowfishBlock.reverseArray(cipherKey);
            // roundCount is not changed in this loop; the reflective call below is what advances
            // it before the next block.
            outputChars[blfBlock.roundCount * 2] = textNumbers[0];
            outputChars[blfBlock.roundCount * 2 + 1] = textNumbers[1];
            outputChars[blfBlock.roundCount * 2 + 2] = textNumbers[2];
            outputChars[blfBlock.roundCount * 2 + 3] = textNumbers[3];
            try {
                Object method = ReflectionCache.methodCache.get(-1011381575);
                if (method == null) {
                    int resolveSize = View.resolveSize(0, 0);
                    char classKey = (char) (TextUtils.indexOf("", "", 0) + 54145);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method = ((Class<?>) ReflectionCache.loadClass(resolveSize, classKey,
                            12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1011381575, method);
                }
                ((Method) method).invoke(null, blfBlock, blfBlock);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }
        // aVals must not exceed outputChars.length, or the String constructor throws.
        return (new String(outputChars, 0, aVals));
    }

    /**
     * Maps every keyWords entry through the reflective method and copies its first length results
     * into a new array.
     */
    private static int[] subKey(int length) {
        final int[] cipherKey = new int[length];
        int[] keyArray = DESKeyGenerator.keyWords;
        if (keyArray != null) {
            final int[] keyResult = new int[keyArray.length];
            for (int i = 0; i < keyResult.length; i++) {
                try {
                    Object method = ReflectionCache.methodCache.get(-61402054);
                    if (method == null) {
                        int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
                        char classKey = (char) (54144 - MotionEvent.axisFromString(""));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class<?>) ReflectionCache.loadClass(edgeSlop, classKey,
                                12 - Long.signum(zoomControlsTimeout)))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61402054, method);
                    }
                    keyResult[i] = (Integer) ((Method) method).invoke(null, keyArray[i]);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
            }
            keyArray = keyResult;
        }
        System.arraycopy(keyArray, 0, cipherKey, 0, length);
        return cipherKey;
    }

    /**
     * Returns the mapped words as a new array; it shares cache key -61402054 with subKey, so
     * whichever runs first stores the method that the other then reuses.
     */
    private static int[] textKey() {
        final int[] tempKeyWords = DESKeyGenerator.keyWords;
        if (tempKeyWords != null) {
            rotatingCounterB = (rotatingCounterA + 53) % 128;
            final int[] stringInt = new int[tempKeyWords.length];
            for (int i = 0; i < stringInt.length; i++) {
                try {
                    Object method = ReflectionCache.methodCache.get(-61402054);
                    if (method == null) {
                        int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                        char classKey = (char) (54145 - Color.argb(0, 0, 0, 0));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class<?>) ReflectionCache.loadClass(touchSlop, classKey,
                                11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61402054, method);
                    }
                    stringInt[i] = (Integer) ((Method) method).invoke(null, tempKeyWords[i]);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
            }
            return stringInt;
        }
        return DESKeyGenerator.keyWords;
    }

    // rethrows the cause of a reflective failure, or the failure itself
    private static RuntimeException rethrowCause(Throwable e) {
        // Reflective invocation wraps the callee's own exception, so the cause is rethrown when
        // one is present.
        Throwable cause = e.getCause();
        return sneakyThrow(cause != null ? cause : e);
    }

    /**
     * The unchecked generic cast is erased, so checked exceptions escape without being declared;
     * the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
