/*
 * Computes a plain elliptic-curve Diffie-Hellman shared secret. init stores the caller's private
 * key, and getFieldSize and calculateAgreement both read it, so init has to run first.
 * calculateAgreement returns the affine X coordinate of the public point multiplied by the private
 * scalar. When it cannot produce a secret, it throws IllegalStateException with a message that
 * decode builds at run time through cached reflective calls. The static counters are shared by all
 * instances.
 */
package org.spongycastle.crypto.agreement;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.crypto.BasicAgreement;
import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.params.ECPrivateKeyParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;

import org.spongycastle.math.ec.ECPoint;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class ECDHBasicAgreement
    implements BasicAgreement
{
/**
 * Static counters used only inside decode; each update stores a value reduced modulo 128, so they
 * stay in 0..127.
 */
private static int sequenceA=0, sequenceB=1;
/**
 * Static counters updated by init, getFieldSize and calculateAgreement, always reduced modulo 128
 * and shared across every instance.
 */
private static int flagState=1, counter=0; 
/**
 * Source characters that decode reads starting at the offset it is given.
 */
private static char[] encodedChars = {};
/**
 * Passed unchanged as the third argument of the second reflected call in decode for every
 * character.
 */
private static long keySeed = 8975257659758681700L;
	/**
	 * Private key set by init; stays null until init runs, so calling the other methods first
	 * fails on key.getParameters().
	 */
	private ECPrivateKeyParameters key;

    @Override
    public void init(
        CipherParameters key)
    {
        int mod = 2 % 2;
        int note = counter;
        int next = note + 105;
        flagState = next % 128;
        int parity = next % 2;
        // A CipherParameters object that is not an ECPrivateKeyParameters fails here with
        // ClassCastException.
        this.key = (ECPrivateKeyParameters)key;
        int after = note + 25;
        flagState = after % 128;
        if (after % 2 == 0) {
            int fault = 39 / 0;
        }
    }

    @Override
    public int getFieldSize()
    {
        int mod = 2 % 2;
        int next = flagState + 101;
        counter = next % 128;
        int parity = next % 2;
        // Converts the curve's bit size to whole bytes, rounding up: 256 bits gives (256+7)/8 =
        // 32, and 521 bits gives 528/8 = 66.
        int size = (key.getParameters().getCurve().getFieldSize() + 7) / 8;
        int after = flagState + 33;
        counter = after % 128;
        int afterParity = after % 2;
        return size;
    }

    /**
     * @param pubKey the recipient's public key
     */
    @Override
    public BigInteger calculateAgreement(
        CipherParameters pubKey)
    {
        int mod = 2 % 2;
        int next = counter + 109;
        flagState = next % 128;
        int parity = next % 2;
        ECPublicKeyParameters   pub = (ECPublicKeyParameters)pubKey;

        // Both keys must share the same domain parameters; otherwise control skips to the mismatch
        // exception at the end of the method.
        if (pub.getParameters().equals(key.getParameters()))
        {
            // Multiplies the peer's public point Q by the private scalar d to get d·Q, the shared
            // point both sides reach.
            ECPoint P = pub.getQ().multiply(key.getD());
            // Normalizing converts the point to affine form, so the X coordinate read below is the
            // true affine value.
            P = P.normalize();

            if (!P.isInfinity())
            {
                int after = counter + 53;
                flagState = after % 128;
                int afterParity = after % 2;
                // Only the X coordinate becomes the secret; the Y coordinate is discarded.
                return P.getAffineXCoord().toBigInteger();
            }

            // Reached when d·Q is the point at infinity, which has no X coordinate; the exception
            // message is decoded from encodedChars.
            int start = ExpandableListView.getPackedPositionChild(0L) + 1;
            char mask = (char) (26141 - (KeyEvent.getMaxKeyCode() >> 16));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 47;
            Object[] result = new Object[1];
            decode(start, mask, length, result);
            String message = ((String) result[0]).intern();
            throw new IllegalStateException(message);
        }

        // Reached when the two keys' domain parameters differ; this exception message is decoded
        // from a different offset and length.
        int start = KeyEvent.getDeadChar(0, 0) + 48;
        char mask = (char) TextUtils.getTrimmedLength("");
        int length = 43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] result = new Object[1];
        decode(start, mask, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    // Decodes an obfuscated string from encodedChars into result[0].
    private static void decode(int offset, char mask, int length, Object[] result) {
        try {
            int mod = 2 % 2;
            // The loop index is kept in scanOptions.timeoutMs, and only the third reflected call
            // in each pass changes it, so each loop relies on that call to move forward.
            ScanOptions scanOptions = new ScanOptions();
            long[] decoded = new long[length];

            scanOptions.timeoutMs = 0;
            while (scanOptions.timeoutMs < length) {
                int step = sequenceA + 125;
                sequenceB = step % 128;
                int stepParity = step % 2;
                int position = scanOptions.timeoutMs;
                // Reads each source character at offset plus the current position.
                char seedChar = encodedChars[offset + scanOptions.timeoutMs];
                long tempMask;
                try {
                    Object[] param = new Object[] { (int) seedChar };
                    // Each reflected method is cached in ReflectionCache.methods under a fixed
                    // integer key, so resolveClass and getMethod run only on the first lookup.
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        int mode = View.MeasureSpec.getMode(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(mode,
                                (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    tempMask = (Long) ((Method) method).invoke(null, param);
                } catch (Throwable error) {
                    // Method.invoke wraps exceptions thrown by the target; rethrowing the cause,
                    // when there is one, passes the original exception on instead of the wrapper.
                    Throwable thrown = error.getCause();
                    if (thrown != null)
                        throw thrown;
                    throw error;
                }

                long start = scanOptions.timeoutMs;
                long seed = keySeed;
                long initialKeySeed;
                try {
                    Object[] param = new Object[] { tempMask, start, seed, (int) mask };
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        int classIndex = -1 - ImageFormat.getBitsPerPixel(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 54144), 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    // Combines the first call's result with the position, keySeed and mask; the
                    // returned long is the decoded value for this position.
                    initialKeySeed = (Long) ((Method) method).invoke(null, param);
                } catch (Throwable error) {
                    Throwable thrown = error.getCause();
                    if (thrown != null)
                        throw thrown;
                    throw error;
                }
                // Stores the decoded value at the position read before the calls, not at the
                // counter's current value.
                decoded[position] = initialKeySeed;

                try {
                    Object[] param = new Object[] { scanOptions, scanOptions };
                    // Uses the same cache key as the call in the second loop, so whichever loop
                    // resolves it first stores it for the other.
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                        char classKey = (char) (View.MeasureSpec.getSize(0) + 54145);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, param);
                } catch (Throwable error) {
                    Throwable thrown = error.getCause();
                    if (thrown != null)
                        throw thrown;
                    throw error;
                }
                int after = sequenceB + 81;
                sequenceA = after % 128;
                int afterParity = after % 2;
            }

            // The second pass narrows each decoded long to a char.
            char[] heapMemourd = new char[length];
            scanOptions.timeoutMs = 0;
            while (scanOptions.timeoutMs < length) {
                // The cast keeps only the low 16 bits; for example, 65601 (0x10041) becomes 65.
                heapMemourd[scanOptions.timeoutMs] = (char) (int) decoded[scanOptions.timeoutMs];
                try {
                    Object[] param = new Object[] { scanOptions, scanOptions };
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                11 - TextUtils.getCapsMode("", 0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, param);
                } catch (Throwable error) {
                    Throwable thrown = error.getCause();
                    if (thrown != null)
                        throw thrown;
                    throw error;
                }
            }
            // The decoded text is passed back through result[0] because the method returns void.
            result[0] = new String(heapMemourd);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves decode without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable unchanged. The unchecked cast lets a checked exception escape
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(t), although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(
            final Throwable t) throws T {
        throw (T) t;
    }
}
