/*
 * Produces two- or three-key triple-DES keys. init rounds the bit strength up to bytes: 0 and 21
 * become 24, 14 becomes 16, 16 and 24 are kept, and anything else throws an
 * IllegalArgumentException. generateKey draws at most MAX_IT parity-adjusted candidates and stops
 * at one that is not weak and that DESedeParameters accepts as a real EDE key; if none qualifies
 * it throws an IllegalStateException. Both exception messages come from decryptChars, a 16-round
 * cipher over pairs of chars whose mixing runs through cached reflective methods.
 */
package org.spongycastle.crypto.generators;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.crypto.KeyGenerationParameters;
import org.spongycastle.crypto.params.DESedeParameters;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * a DESede key generator.
 */
public class DESedeKeyGenerator
    extends DESKeyGenerator
{

    /**
     * Key chars for decryptChars: the first two are combined with a long constant and cast to
     * char, while the last two go directly to the reflective method.
     */
    private static char firstSeedChar = 0x63e, secondSeedChar = 0xa0e1, thirdSeedChar = 0xa7dc, fourthSeedChar = 0x8bcf;

    /**
     * Upper limit on the number of random candidates generateKey draws before it gives up.
     */
    private static final int MAX_IT = 20;

    /**
     * Stays odd for counterState2 and even for lastCounter2 under every update, which keeps the
     * guarded branches in init and generateKey from running.
     */
    private static int lastCounter2, counterState2 = 1;

    /**
     * A separate pair from DESKeyGenerator's fields, because private static fields of a superclass
     * are not visible here.
     */
    private static int rotatingCounterA = 0, rotatingCounterB = 1;

    public DESedeKeyGenerator() {
    }

    @Override
    public void init(KeyGenerationParameters keyGenerationParameters) {
        int step = counterState2 + 27;
        lastCounter2 = step % 128;
        // random and strength are set directly and super.init is never called, so the single-DES
        // strength check does not apply.
        random = keyGenerationParameters.getRandom();
        // Rounds bits up to whole bytes: 112 bits become 119 / 8 = 14, and 168 bits become 175 / 8
        // = 21.
        strength = (keyGenerationParameters.getStrength() + 7) / 8;
        if (strength == 0 || strength == (168 / 8)) {
            strength = 24;
        } else {
            step = lastCounter2 + 109;
            counterState2 = step % 128;
            // the even-counter alternative is never taken
            if (step % 2 == 0 ? strength == 55 : strength == (112 / 8)) {
                strength = 16;
                return;
            }
            // Reached for byte counts other than 0, 21 and 14, so only 16 and 24 pass without
            // throwing.
            if (strength != 24 && strength != 16) {
                char[] someChars = {};
                String someString = decryptChars(someChars,
                        40 - (ViewConfiguration.getScrollBarSize() >> 8));
                step = counterState2 + 7;
                lastCounter2 = step % 128;
                throw new IllegalArgumentException(someString);
            }
        }
    }

    /**
     * Generate DES Key
     *
     * @return DES Key able for triple des
     */
    @Override
    public byte[] generateKey() {
        final byte[] newKey;
        int step = counterState2 + 41;
        lastCounter2 = step % 128;
        final int keyLength = strength;
        int counter = 0;
        newKey = new byte[keyLength];
        while (true) {
            step = lastCounter2 + 29;
            counterState2 = step % 128;
            // counterState2 is odd, so step is even and the loop always takes the random-draw
            // branch.
            step = counterState2 + 107;
            lastCounter2 = step % 128;
            if (step % 2 != 0) {
                // never taken: counterState2 always holds an odd value
                Object[] args = new Object[1];
                args[1] = newKey;
                DESedeParameters.setOddParity(newKey);
                if (++counter >= 1) {
                    break;
                }
            } else {
                random.nextBytes(newKey);
                DESedeParameters.setOddParity(newKey);
                ++counter;
                // The limit is checked before the key is tested, so the final candidate is
                // evaluated only by the check after the loop.
                if (counter >= MAX_IT)
                    break;
            }
            if (DESedeParameters.isWeakKey(newKey, 0, keyLength))
                continue;
            if (DESedeParameters.isRealEDEKey(newKey, 0)) {
                break;
            }
        }
        // Repeats the tests because the loop may have ended on the limit; for example, if all 20
        // draws are weak, the check fails and the method throws.
        if (!DESedeParameters.isWeakKey(newKey, 0, keyLength)
                && DESedeParameters.isRealEDEKey(newKey, 0)) {
            return newKey;
        }
        char[] someChars = {};
        String someString = decryptChars(someChars,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 30);
        throw new IllegalStateException(someString);
    }

    /**
     * Decodes chars two at a time over 16 rounds and returns the first length chars.
     */
    private static String decryptChars(char[] encryptedChars, int length) {
        final Counter characterTracker = new Counter();
        final char[] outputChars = new char[encryptedChars.length];
        characterTracker.count = 0;
        final char[] pairArray = new char[2];
        while (characterTracker.count < encryptedChars.length) {
            pairArray[0] = encryptedChars[characterTracker.count];
            pairArray[1] = encryptedChars[characterTracker.count + 1];
            // The running sum starts here and drops by 40503 on each of the 16 rounds, so it may
            // go negative as an int.
            int s = 58224;
            for (int hashIterator = 0; hashIterator < 16; hashIterator++) {
                rotatingCounterB = (rotatingCounterA + 21) % 128;
                char delta = pairArray[1], one, two;
                // Combines the left char with the running sum and with its own shifted value plus
                // a key char; the result is not cut back to a char before the call.
                int mixed = (pairArray[0] + s)
                        ^ ((pairArray[0] << 4) + (char) (secondSeedChar ^ 0xccfbcf74fe61b22cL));
                try {
                    Object method = ReflectionCache.methodCache.get(-37219015);
                    if (method == null) {
                        int firstArg = TextUtils.indexOf("", '0') + 1;
                        char classKey = (char) (54144 - TextUtils.lastIndexOf("", '0'));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class<?>) ReflectionCache.loadClass(firstArg, classKey,
                                Long.signum(elapsedCpuTime) + 10))
                                .getMethod("", int.class, int.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-37219015, method);
                    }
                    one = (Character) ((Method) method).invoke(null,
                            (int) delta, mixed, pairArray[0] >>> 5, (int) thirdSeedChar);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                pairArray[1] = one;
                mixed = (one + s)
                        ^ ((one << 4) + (char) (firstSeedChar ^ 0xccfbcf74fe61b22cL));
                try {
                    Object method = ReflectionCache.methodCache.get(-37219015);
                    if (method == null) {
                        int firstArg = TextUtils.indexOf("", '0', 0, 0) + 1;
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class<?>) ReflectionCache.loadClass(firstArg,
                                (char) (54145 - Long.signum(packedPosition)),
                                Gravity.getAbsoluteGravity(0, 0) + 11))
                                .getMethod("", int.class, int.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-37219015, method);
                    }
                    two = (Character) ((Method) method).invoke(null,
                            (int) pairArray[0], mixed, one >>> 5, (int) fourthSeedChar);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                pairArray[0] = two;
                s -= 40503;
                rotatingCounterB = (rotatingCounterA + 23) % 128;
            }
            // characterTracker.count is left unchanged here; the reflective call below advances it
            // to the next pair.
            outputChars[characterTracker.count] = (char) pairArray[0];
            outputChars[characterTracker.count + 1] = (char) pairArray[1];
            try {
                Object method = ReflectionCache.methodCache.get(1048351959);
                if (method == null) {
                    int deadChar = KeyEvent.getDeadChar(0, 0);
                    char classKey = (char) (54145 - View.resolveSizeAndState(0, 0, 0));
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    method = ((Class<?>) ReflectionCache.loadClass(deadChar, classKey,
                            11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methodCache.put(1048351959, method);
                }
                ((Method) method).invoke(null, characterTracker, characterTracker);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }
        // length must not exceed the number of encrypted chars, or the String constructor throws.
        return (new String(outputChars, 0, length));
    }

    // rethrows the cause of a reflective failure, or the failure itself
    private static RuntimeException rethrowCause(Throwable e) {
        Throwable cause = e.getCause();
        return sneakyThrow(cause != null ? cause : e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
