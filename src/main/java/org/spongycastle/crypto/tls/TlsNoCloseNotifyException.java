/*
 * Provides an EOFException whose message is produced at each construction by decodeMessage, which
 * runs decodeText over a char array and keeps the first secret characters of the result.
 * decodeText works through the input two chars at a time, with 16 rounds per pair. Each round
 * calls a cached reflective helper twice, with values mixed from the static key chars and a
 * running round constant. A second helper advances the shared Counter, and any helper failure is
 * unwrapped and rethrown unchecked.
 */
package org.spongycastle.crypto.tls;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.EOFException;
import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class TlsNoCloseNotifyException extends EOFException
{
    /**
     * decodeIndexA is recomputed from decodeIndexB modulo 128 at several points in decodeText, so
     * it stays in 0..127.
     */
    private static int decodeIndexA;
        private static int decodeIndexB = 1;
    /**
     * keyA and keyE are passed as round keys to the helper, and keyB and keyD are XORed with a
     * fixed 64-bit constant and narrowed to char before being added into the mixed value.
     */
    private static char keyA = 0x200f;
    private static char keyB = 0x5d43;
    private static char keyD = 0x2a6b;
    private static char keyE = 0x616b;
    /**
     * The message is decoded again for every instance, not cached.
     */
    public TlsNoCloseNotifyException()
    {
        super(decodeMessage());
    }
        /**
         * The length passed as secret is the thread id shifted right by 22 plus 55, and decodeText
         * uses it as the number of chars kept in the output String.
         */
        private static String decodeMessage() {
                char[] encoded = {};
                Object[] output = new Object[1];
                int secret = (android.os.Process.myTid() >> 22) + 55;
                decodeText(encoded, secret, output);
                return ((String) output[0]).intern();
            }

            // Decodes the text two characters at a time in 16 rounds through cached reflective helpers.
            private static void decodeText(char[] text, int secret, Object[] output) {
                try {
                    int parity = 2 % 2;
                    // count is the pair position, and the helper at key 1048351959 receives the
                    // Counter and advances it; the outer loop relies on that helper to end.
                    Counter counter = new Counter();
                    char[] word = new char[text.length];
                    counter.count = 0;

                    char[] plaintextResult = new char[2];
                    while(counter.count < text.length )   {
                        int parity10 = (decodeIndexB + 113) % 128;
                        decodeIndexA = parity10;
                        int parity11 = parity10 % 2;

                        // Each pair also reads text[count + 1], so the input length must be even,
                        // or the last pair indexes past the end.
                        plaintextResult[0] = text[counter.count];
                        plaintextResult[1] = text[counter.count + 1];
                        // i starts at 58224 and drops by 40503 after each round, giving 17721
                        // after round one and -22782 after round two; int arithmetic lets it go
                        // negative freely.
                        int i = 58224;
                        int secret2 = 0;
                        while (true) {
                            Throwable failure;
                            round: {
                                if (secret2 < 16) {
                                    int parity12 = (decodeIndexB + 51) % 128;
                                    decodeIndexA = parity12;
                                    int parity13 = parity12 % 2;
                                    char second = plaintextResult[1];
                                    char first = plaintextResult[0];
                                    // Because + binds tighter than ^, this computes (first + i)
                                    // XOR ((first << 4) + the narrowed keyD); first >>> 5 is
                                    // passed separately as shifted.
                                    int mixed = first + i ^ (first << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
                                    int shifted = first >>> 5;
                                    char roundKey = keyA;
                                    char charValue;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) roundKey;
                                        args[2] = shifted;
                                        args[1] = mixed;
                                        args[0] = (int) second;
                                        Object method = ReflectionCache.methods.get(-37219015);
                                        if (method == null) {
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            float scrollFriction1 = ViewConfiguration.getScrollFriction();
                                            method = ((Class) ReflectionCache.loadClass(1
                                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                                    (char) (54146
                                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                                    (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 10))
                                                    .getMethod("", int.class, int.class, int.class, int.class);
                                            ReflectionCache.methods.put(-37219015, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break round;
                                    }
                                    // The second half is replaced before the first half's update
                                    // is computed, so the second call in the same round already
                                    // uses the new value.
                                    plaintextResult[1] = charValue;
                                    char firstAgain = plaintextResult[0];
                                    int mixed2 = charValue + i ^ (charValue << 4) + (char) (int) (keyB ^ 0xccfbcf74fe61b22cL);
                                    int shifted2 = charValue >>> 5;
                                    char roundKey2 = keyE;
                                    char charValue1;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) roundKey2;
                                        args[2] = shifted2;
                                        args[1] = mixed2;
                                        args[0] = (int) firstAgain;
                                        Object method = ReflectionCache.methods.get(-37219015);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                                    (char) (View.combineMeasuredStates(0, 0) + 54145),
                                                    TextUtils.indexOf("", '0', 0, 0) + 12))
                                                    .getMethod("", int.class, int.class, int.class, int.class);
                                            ReflectionCache.methods.put(-37219015, method);
                                        }
                                        charValue1 = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break round;
                                    }
                                    plaintextResult[0] = charValue1;
                                    i -= 40503;
                                    secret2++;
                                    continue;
                                }
                                // After the 16 rounds, the pair is written back to the same two
                                // positions in word that it was read from.
                                word[counter.count] = plaintextResult[0];
                                word[counter.count + 1] = plaintextResult[1];
                                try {
                                    Object[] objArr = new Object[2];
                                    objArr[1] = counter;
                                    objArr[0] = counter;
                                    Object method = ReflectionCache.methods.get(1048351959);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                - 1, (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methods.put(1048351959, method);
                                    }
                                    ((Method) method).invoke(null, objArr);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break round;
                                }

                                int parity14 = (decodeIndexB + 99) % 128;
                                decodeIndexA = parity14;
                                int parity2 = parity14 % 2;
                                break;
                            }
                            // Method.invoke wraps helper exceptions, so the cause is thrown when
                            // present and otherwise the failure itself.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                    // The String takes secret chars of word starting at index 0, so the message
                    // length is set by secret, not by the input length.
                    output[0] = new String(word, 0, secret);
        }catch ( Throwable th) { throw rethrow(th); }

    }

    /**
     * Uses an unchecked generic cast so that any Throwable, checked or not, can be thrown from
     * methods that do not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
