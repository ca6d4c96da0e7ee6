/*
 * Signs and verifies messages by hashing every byte fed to update with a Digest, then running the
 * hash through an asymmetric block cipher. init must be called first. It checks that a private key
 * is given for signing and a public key for verifying, resets the digest and initialises the
 * engine. generateSignature and verifySignature both finalize the digest, so each consumes the
 * data hashed so far. Static counters shared by all instances are stepped modulo 128 on most
 * calls. decodeString builds exception messages from char arrays using methods loaded by
 * reflection and kept in ReflectionCache.
 */
package org.spongycastle.crypto.signers;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.crypto.AsymmetricBlockCipher;
import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.CryptoException;
import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.Digest;
import org.spongycastle.crypto.Signer;
import org.spongycastle.crypto.params.AsymmetricKeyParameter;
import org.spongycastle.crypto.params.ParametersWithRandom;
import org.spongycastle.util.Arrays;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * Signer whose signature is the block cipher's output on the raw digest, and whose verification
 * compares the cipher's output on the signature with a freshly computed digest.
 */
public class GenericSigner
    implements Signer
{
    /**
     * Static counters stepped inside decodeString, each new value kept in the range 0 to 127.
     */
    private static int rotationA = 0;
    private static int rotationB = 1;
    /**
     * Static counters shared by every instance; each step sets one to the other plus a constant,
     * modulo 128, so indexB = 1 gives indexC = (1 + 61) % 128 = 62 at the start of init.
     */
    private static int indexB = 1;
    private static int indexC = 0;
    /**
     * Character table read by decodeString; each entry is remapped before lookups index into it as
     * a grid.
     */
    private static char[] encodedChars = {};
    private static char xorKey = '\u67e9';
    /**
     * Final; the engine instance supplied at construction is used for every operation.
     */
    private final AsymmetricBlockCipher engine;
    private final Digest            digest;
    /**
     * Chooses which of generateSignature or verifySignature may run; set only by init.
     */
    private boolean                 forSigning;

    /**
     * @param engine the engine to use.
     * @param digest the digest to use.
     */
    public GenericSigner(
        AsymmetricBlockCipher engine,
        Digest                digest)
    {
        this.engine = engine;
        this.digest = digest;
    }

    /**
     * The key's private flag must match the mode, or an IllegalArgumentException is thrown before
     * the digest or engine is touched.
     */
    public void init(
        boolean             forSigning,
        CipherParameters    param)
    {
        indexC = (indexB + 61) % 128;
        boolean _tmp = (indexB + 61) % 2 == 0;
        this.forSigning = forSigning;
        AsymmetricKeyParameter k;

        // A ParametersWithRandom is unwrapped only to reach the key for the checks below; the
        // engine still receives the wrapper.
        if (param instanceof ParametersWithRandom)
        {
            indexB = (indexC + 65) % 128;
            boolean _tmp1 = (indexC + 65) % 2 == 0;
            ParametersWithRandom    rParam = (ParametersWithRandom)param;

            // A ClassCastException is raised here if the wrapped parameters are not an
            // AsymmetricKeyParameter.
            k = (AsymmetricKeyParameter)rParam.getParameters();
            indexC = (indexB + 53) % 128;
            boolean _tmp2 = (indexB + 53) % 2 == 0;
        }
        else
        {
            k = (AsymmetricKeyParameter)param;
        }

        if (forSigning && !k.isPrivate())
        {
            // The exception message is produced by decodeToString from a length and shift computed
            // at this point.
            String s = decodeToString(new char[]{}, 28 - View.getDefaultSize(0, 0), (byte)(6 - TextUtils
                    .indexOf("", "")), new Object[1]);
            throw new IllegalArgumentException(s.intern());
        }
        else if (!forSigning && k.isPrivate())
        {
            // Which of the two messages is thrown depends on the parity of indexC + 115.
            indexB = (indexC + 115) % 128;
            if ((indexC + 115) % 2 == 0)
            {
                String s = decodeToString(new char[]{}, TextUtils.indexOf("", "") + 64, (byte)(101 % (KeyEvent.
                        getMaxKeyCode() << 90)), new Object[1]);
                throw new IllegalArgumentException(s.intern());
            } else
            {
                String s = decodeToString(new char[]{}, TextUtils.indexOf("", "") + 32, (byte)((KeyEvent.
                        getMaxKeyCode() >> 16) + 60), new Object[1]);
                throw new IllegalArgumentException(s.intern());
            }
        }

        // Clears any bytes hashed under an earlier init so they do not leak into the next
        // signature or check.
        reset();

        // Receives the original param, so any source of randomness it carries reaches the engine.
        engine.init(forSigning, param);
    }

    /**
     * Adds one byte to the running hash; nothing reaches the engine until the signature is
     * generated or checked.
     */
    public void update(
        byte b)
    {
        indexB = (indexC + 39) % 128;
        boolean _tmp = (indexC + 39) % 2 == 0;
        digest.update(b);
        indexB = (indexC + 93) % 128;
        if ((indexC + 93) % 2 == 0)
        {
            int _tmp1 = 50 / 0;
        }
    }

    /**
     * Adds len bytes of in starting at off to the running hash; bounds are checked only by the
     * digest.
     */
    public void update(
        byte[]  in,
        int     off,
        int     len)
    {
        indexC = (indexB + 43) % 128;
        boolean _tmp = (indexB + 43) % 2 == 0;
        digest.update(in, off, len);
        indexC = (indexB + 83) % 128;
        if ((indexB + 83) % 2 != 0)
        {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Finishes the hash, which also resets the digest, and returns the engine's output on it;
     * throws IllegalStateException when init was called for verifying.
     */
    public byte[] generateSignature()
        throws CryptoException, DataLengthException
    {
        if (forSigning)
        {
            indexB = (indexC + 125) % 128;
            boolean _tmp = (indexC + 125) % 2 == 0;
            // Sized from the digest, for example 32 bytes for a 256-bit hash.
            byte    hash[] = new byte[digest.getDigestSize()];
            digest.doFinal(hash, 0);
            // The whole hash is one block, so the engine's input block size must be at least the
            // digest size.
            byte    sig[] = engine.processBlock(hash, 0, hash.length);
            indexB = (indexC + 103) % 128;
            boolean _tmp1 = (indexC + 103) % 2 == 0;
            return sig;
        }
        else
        {
            // Message for the wrong-mode case, built by decodeToString.
            String s = decodeToString(new char[]{}, AndroidCharacter.getMirror('\060') + 7,
                    (byte)(76 - (ViewConfiguration.getMinimumFlingVelocity() >>
                    16)), new Object[1]);
            throw new IllegalStateException(s.intern());
        }
    }

    /**
     * Returns true only when the engine's output on signature equals the computed hash; throws
     * IllegalStateException when init was for signing.
     */
    public boolean verifySignature(
        byte[]  signature)
    {
        indexB = (indexC + 55) % 128;
        boolean _tmp = (indexC + 55) % 2 == 0;
        if (!forSigning)
        {
            byte    hash[] = new byte[digest.getDigestSize()];
            // The hash is finalized before the try, so it is consumed even when processBlock later
            // fails.
            digest.doFinal(hash, 0);

            try
            {
                // The engine recovers the signed block; for a public-key engine this is the value
                // the signer encrypted.
                byte sig[] = engine.processBlock(signature, 0, signature.length);
                indexB = (indexC + 75) % 128;
                boolean _tmp1 = (indexC + 75) % 2 == 0;
                // The engine can drop leading zero bytes, so a shorter result is right-aligned in
                // a zeroed buffer; for example a 19-byte result against a 20-byte hash is copied
                // to offsets 1 to 19 and byte 0 stays zero.
                if (sig.length < hash.length)
                {
                    byte[] tmp = new byte[hash.length];

                    System.arraycopy(sig, 0, tmp, tmp.length - sig.length, sig.length);

                    sig = tmp;
                }

                // A result longer than the hash is passed unchanged; the comparison runs in
                // constant time so timing does not show where bytes differ.
                return Arrays.constantTimeAreEqual(sig, hash);
            }
            catch (Exception e)
            {
                // Any failure while decoding the signature, such as malformed input, counts as a
                // failed check instead of propagating.
                return false;
            }
        }
        else
        {
            // Message for the wrong-mode case, built by decodeToString.
            String s = decodeToString(new char[]{}, (android.os.Process.myPid() >>
                    22) + 46, (byte)(49 - TextUtils.getOffsetAfter("", 0)),
                    new Object[1]);
            throw new IllegalStateException(s.intern());
        }
    }

    /**
     * Clears the digest only; the engine and the mode set by init are kept.
     */
    public void reset()
    {
        indexC = (indexB + 37) % 128;
        if ((indexB + 37) % 2 != 0)
        {
            digest.reset();
            int _tmp = 2 / 0;
        } else
        {
            digest.reset();
        }
        indexC = (indexB + 27) % 128;
        boolean _tmp1 = (indexB + 27) % 2 == 0;
    }

    /**
     * Decodes an obfuscated string and stores it in outputHolder[0].
     */
    private static void decodeString(char[] inputChars, int length, byte shift, Object[] outputHolder) {
        // Any throwable inside, including ones unwrapped from reflective calls, leaves through
        // rethrow without a checked declaration.
        try {
            ScanRegion region = new ScanRegion();
            // When the table is non-null, each char is mapped through a reflectively loaded static
            // method taking one int and returning a Character, and the mapped copy replaces it for
            // the lookups below.
            char[] transformed = encodedChars;
            if (transformed != null) {
                int count = transformed.length;
                char[] mapped = new char[count];
                for (int idx = 0; idx < count; idx++) {
                    char current = transformed[idx];
                    char mappedChar;
                    try {
                        Object[] args = {(int) current};
                        // The Method is looked up once under this key and cached; later calls
                        // reuse it without loading the class again.
                        Object method = ReflectionCache.cache.get(-61759546);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classIndex = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                            char classKey = (char) (54144 - android.os.Process.getGidForName(""));
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61759546, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // A failure inside the invoked method arrives wrapped; its cause is
                        // rethrown so the original exception surfaces.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[idx] = mappedChar;
                }
                transformed = mapped;
            }

            // xorKey goes through the same cached one-int method; the result, differenceFactor, is
            // the row width used to turn row and column pairs into table indexes.
            char xorFactor = xorKey;
            char differenceFactor;
            try {
                Object[] args = {(int) xorFactor};
                Object method = ReflectionCache.cache.get(-61759546);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0),
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                            59 - AndroidCharacter.getMirror('0'))).getMethod("", int.class);
                    ReflectionCache.cache.put(-61759546, method);
                }
                differenceFactor = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Output holds exactly length chars; inputChars must have at least length entries.
            char[] workBuffer = new char[length];
            int workIndex;
            // With an odd length the last char is decoded alone by subtracting shift, leaving an
            // even count for the pairwise loop; length 7 gives workIndex 6.
            if (length % 2 != 0) {
                rotationB = (rotationA + 43) % 128;
                boolean isRotationEven = (rotationA + 43) % 2 == 0;
                workBuffer[length - 1] = (char) (inputChars[length - 1] - shift);
                workIndex = length - 1;
            } else {
                workIndex = length;
            }
            if (workIndex > 1) {
                rotationB = (rotationA + 79) % 128;
                boolean isRotationEven = (rotationA + 79) % 2 == 0;
                // Input is consumed two chars at a time; region carries the pair and the grid
                // positions filled in by the reflective calls.
                for (region.left = 0; region.left < workIndex; region.left += 2) {
                    region.topEdge = inputChars[region.left];
                    region.leftEdge = inputChars[region.left + 1];
                    // A pair of equal chars is not looked up: both are shifted back by shift.
                    if (region.topEdge == region.leftEdge) {
                        rotationA = (rotationB + 125) % 128;
                        boolean isRotationEven2 = (rotationB + 125) % 2 == 0;
                        workBuffer[region.left] = (char) (region.topEdge - shift);
                        workBuffer[region.left + 1] = (char) (region.leftEdge - shift);
                        rotationB = (rotationA + 53) % 128;
                        boolean isRotationEven3 = (rotationA + 53) % 2 == 0;
                    } else {
                        int cellIndex;
                        try {
                            // The reflective method takes region and the row width and returns an
                            // int compared against region.bottom to choose the lookup case.
                            Object[] args = {region, region, (int) differenceFactor, region, region,
                                    (int) differenceFactor, region, region, (int) differenceFactor, region, region,
                                    (int) differenceFactor, region};
                            Object method = ReflectionCache.cache.get(1683327277);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1,
                                        (char) (54144 - TextUtils.indexOf("", '0')),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.cache.put(1683327277, method);
                            }
                            cellIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // In this case positionA comes from another reflective call and positionB
                        // is row top, column bottom: top * width + bottom.
                        if (cellIndex == region.bottom) {
                            int positionA;
                            try {
                                Object[] args = {region, region, (int) differenceFactor, (int) differenceFactor,
                                        region, region, (int) differenceFactor, (int) differenceFactor, region,
                                        (int) differenceFactor, region};
                                Object method = ReflectionCache.cache.get(2135900775);
                                if (method == null) {
                                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(resolveSizeAndState,
                                            (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.cache.put(2135900775, method);
                                }
                                positionA = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int positionB = ((region.top * differenceFactor) + region.bottom);
                            workBuffer[region.left] = (char) transformed[positionA];
                            workBuffer[region.left + 1] = (char) transformed[positionB];
                        } else if (region.right == region.top) {
                            region.depth = ((region.depth + differenceFactor) - 1) % differenceFactor;
                            region.bottom = ((region.bottom + differenceFactor) - 1) % differenceFactor;
                            int positionA = (region.depth + (region.right * differenceFactor));
                            int positionB = (region.bottom + (region.top * differenceFactor));
                            workBuffer[region.left] = (char) transformed[positionA];
                            workBuffer[region.left + 1] = (char) transformed[positionB];
                        } else {
                            // Remaining case: the two columns are swapped, each char keeping its
                            // own row.
                            int positionA = (region.bottom + (region.right * differenceFactor));
                            int positionB = (region.depth + (region.top * differenceFactor));
                            workBuffer[region.left] = (char) transformed[positionA];
                            workBuffer[region.left + 1] = (char) transformed[positionB];
                        }
                    }
                }
            }
            // Every decoded char, including an odd trailing one, is XORed with a fixed mask before
            // the string is built.
            for (int idx = 0; idx < length; idx++) {
                workBuffer[idx] = (char) (workBuffer[idx] ^ 0x359A);
            }
            // The result is passed back through the holder array, which therefore needs at least
            // one slot.
            outputHolder[0] = new String(workBuffer);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Convenience wrapper that runs decodeString and reads the string it left in objects[0].
     */
    private static String decodeToString(char[] chars, int length, byte b, Object[] objects) {
        decodeString(chars, length, b, objects);
        return (String) objects[0];
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked throwable passes
        // through with no throws clause; the RuntimeException return type lets callers write throw
        // rethrow(e) to end the flow.
        throw (T) thrown;
    }
}
