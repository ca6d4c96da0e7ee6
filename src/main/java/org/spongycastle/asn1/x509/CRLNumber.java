/*
 * Wraps a BigInteger CRL number as an ASN.1 object. getInstance accepts an existing instance,
 * null, or anything ASN1Integer.getInstance can parse, and toASN1Primitive encodes the value again
 * as an ASN1Integer. toString puts text produced by decryptString in front of the number.
 * decryptString runs a 64-bit Feistel-style decoding over pairs of ints, using subkeys derived
 * from the static data array and helper routines resolved by reflection and cached in
 * ReflectionCache. Most public methods update the static counters modulo 128, and the parity of
 * each sum selects a branch, so this state is shared by every instance.
 */
package org.spongycastle.asn1.x509;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class CRLNumber
    extends ASN1Object
{
    /**
     * Stored as given; the constructor checks neither null nor sign.
     */
    private BigInteger      number;

    // counters used only by the string decoder
    private static int counterA = 0;
    /**
     * counterA and counterB are only read and written inside decryptString.
     */
    private static int counterB = 1;
    /**
     * Each element is passed through the reflected int routine to give a subkey. The round loop
     * reads subkeys 0 to 17, so the decoded array needs at least 18 entries.
     */
    private static int[] data = {};
    // counters driving the branches of the public members
    private static int counter = 1;
    /**
     * counter and lastCounter take turns as source and target of the modulo-128 updates; for
     * example, the first getInstance call from the initial state stores 0 + 23 = 23 in counter.
     */
    private static int lastCounter = 0;

    public CRLNumber(
        BigInteger  number)
    {
        // No copy is made; BigInteger is immutable, so the shared reference cannot change the
        // stored value.
        this.number = number;
    }

    /**
     * Both counter updates start from the same lastCounter value, so the second overwrites the
     * first. From the initial state, counter becomes 91 and then 81.
     */
    public BigInteger getCRLNumber()
    {
        int tempBool_15 = 2 % 2;
        int current = lastCounter;
        int next = current + 91;
        counter = next % 128;
        int ms = next % 2;
        BigInteger tmp = number;
        next = current + 81;
        counter = next % 128;
        ms = next % 2;
        return tmp;
    }

    public String toString()
    {
        int tempBool_39 = 2 % 2;
        int[] template = {};
        // n sets how many decoded chars form the prefix; here it is 11 minus the size returned by
        // the platform call.
        int n = 11 - View.getDefaultSize(0, 0);
        Object[] resultStuff = new Object[1];
        decryptString(template, n, resultStuff);
        String intermString = ((String) resultStuff[0]).intern();
        StringBuilder   buf = new StringBuilder(intermString);

        // Goes through the getter rather than the field, which also advances the counters.
        buf.append(getCRLNumber());
        String returnValue = buf.toString();

        int next = counter + 47;
        lastCounter = next % 128;
        if (next % 2 != 0)
        {
            int unused = 93 / 0;
        }
        return returnValue;
    }

    public ASN1Primitive toASN1Primitive()
    {
        int tempBool_10 = 2 % 2;
        // A new ASN1Integer is built from the stored value on each call.
        ASN1Integer temp = new ASN1Integer(number);
        int next = lastCounter + 111;
        counter = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return temp;
    }

    /**
     * Reuses an existing CRLNumber and returns null for null. Otherwise it takes the value of
     * ASN1Integer.getInstance(o), which decides what input is accepted. Only the null path writes
     * counter a second time, again from the same start: 0 + 33 = 33.
     */
    public static CRLNumber getInstance(
        Object  o)
    {
        int tempBool_9 = 2 % 2;
        int current = lastCounter;
        int next = current + 23;
        counter = next % 128;
        int ms = next % 2;
        if (o instanceof CRLNumber)
        {
            return (CRLNumber) o;
        }

        if (o != null)
        {
            return new CRLNumber(ASN1Integer.getInstance(o).getValue());
        }

        current += 33;
        counter = current % 128;
        ms = current % 2;
        return null;
    }

    // decodes the given blocks with a Blowfish-like schedule through reflectively resolved routines
    private static void decryptString(int[] stringToDecrypt, int n, Object[] result)
    {
        try
        {
            int tempBool_4 = 2 % 2;
            // BlowfishBlock holds the two 32-bit halves and the read index shared with the
            // reflected routines.
            BlowfishBlock blockCipher = new BlowfishBlock();
            char[] blockOfBits = new char[4];
            // Each input int yields two chars, so the output holds twice as many chars as there
            // are input ints.
            char[] result2 = new char[stringToDecrypt.length * 2];
            int[] bfkey = data;
            // This first pass maps every element of data through the reflected int routine;
            // afterwards its result is used only for its length.
            if (bfkey != null)
            {
                int base = counterA;
                int next = base + 75;
                counterB = next % 128;
                int tempBool_23 = next % 2;
                int keyLength = bfkey.length;
                int[] decoded = new int[keyLength];
                next = base + 119;
                counterB = next % 128;
                if (next % 2 == 0)
                {
                    int unused = 5 % 3;
                }
                for (int currentKey = 0; currentKey < keyLength; currentKey++)
                {
                    int valToUse = bfkey[currentKey];
                    int value;
                    try
                    {
                        Object[] args = {valToUse};
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0),
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                    11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[currentKey] = value;
                }
                bfkey = decoded;
            }

            // bfkeyValue is sized from that length. The second pass decodes data again and copies
            // that many entries into bfkeyValue.
            int length = bfkey.length;
            int[] bfkeyValue = new int[length];
            int[] keySource = data;
            if (keySource != null)
            {
                int next = counterB + 15;
                counterA = next % 128;
                int keyLength;
                int[] decoded;
                // Both branches size the decoded array the same way; only the counter parity
                // differs between them.
                if (next % 2 != 0)
                {
                    keyLength = keySource.length;
                    decoded = new int[keyLength];
                }
                else
                {
                    keyLength = keySource.length;
                    decoded = new int[keyLength];
                }

                for (int keyValue = 0; keyValue < keyLength; keyValue++)
                {
                    int valToUse = keySource[keyValue];
                    int value;
                    try
                    {
                        Object[] args = {valToUse};
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                    (char) (54145 - (android.os.Process.myPid() >> 22)),
                                    TextUtils.indexOf("", "", 0, 0) + 11))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[keyValue] = value;
                }
                keySource = decoded;
            }
            System.arraycopy(keySource, 0, bfkeyValue, 0, length);

            blockCipher.index = 0;
            // Each pass takes two ints, so the input must hold an even number of them.
            // blockCipher.index is moved on only through the reflected call at the end of the
            // pass.
            while (blockCipher.index < stringToDecrypt.length)
            {
                // Each int is split into its high and low 16-bit chars and then rebuilt into
                // blockLeft and blockRight without losing bits. For example, 0x12345678 becomes
                // 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 gives it back.
                blockOfBits[0] = (char) (stringToDecrypt[blockCipher.index] >> 16);
                blockOfBits[1] = (char) (stringToDecrypt[blockCipher.index]);
                blockOfBits[2] = (char) (stringToDecrypt[blockCipher.index + 1] >> 16);
                blockOfBits[3] = (char) (stringToDecrypt[blockCipher.index + 1]);

                blockCipher.blockLeft = (blockOfBits[0] << 16) + blockOfBits[1];
                blockCipher.blockRight = (blockOfBits[2] << 16) + blockOfBits[3];
                // reverseArray is applied before the rounds and again after them, so each block
                // starts from the same subkey order.
                BlowfishBlock.reverseArray(bfkeyValue);
                for (int secondIterator = 0; secondIterator < 16; secondIterator++)
                {
                    int next = counterB + 7;
                    counterA = next % 128;
                    int tempBool_45 = next % 2;
                    // Each round XORs the left half with that round's subkey and runs feistelRound
                    // on it. The reflected routine combines the result with the block state into
                    // the new right half, while the old right half moves to the left.
                    blockCipher.blockLeft ^= bfkeyValue[secondIterator];
                    int roundValue = BlowfishBlock.feistelRound(blockCipher.blockLeft);
                    int tempMemory;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = blockCipher;
                        args[2] = blockCipher;
                        args[1] = roundValue;
                        args[0] = blockCipher;
                        Object method = ReflectionCache.cache.get(2048236320);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                    (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                    11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(2048236320, method);
                        }
                        tempMemory = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    blockCipher.blockLeft = blockCipher.blockRight;
                    blockCipher.blockRight = tempMemory;
                }

                // The swap undoes the exchange made by the last round; subkeys 16 and 17 are then
                // XORed into the right and left halves.
                int swap = blockCipher.blockLeft;
                blockCipher.blockLeft = blockCipher.blockRight;
                blockCipher.blockRight = swap;

                blockCipher.blockRight ^= bfkeyValue[16];
                blockCipher.blockLeft ^= bfkeyValue[17];

                int leftCopy = blockCipher.blockLeft;
                int compr = blockCipher.blockRight;

                // Unsigned shifts take the high 16 bits without sign fill. The four chars are then
                // written starting at twice the input index.
                blockOfBits[0] = (char) (blockCipher.blockLeft >>> 16);
                blockOfBits[1] = (char) (blockCipher.blockLeft);
                blockOfBits[2] = (char) (blockCipher.blockRight >>> 16);
                blockOfBits[3] = (char) (blockCipher.blockRight);

                BlowfishBlock.reverseArray(bfkeyValue);

                result2[blockCipher.index * 2] = blockOfBits[0];
                result2[blockCipher.index * 2 + 1] = blockOfBits[1];
                result2[blockCipher.index * 2 + 2] = blockOfBits[2];
                result2[blockCipher.index * 2 + 3] = blockOfBits[3];

                try
                {
                    // Passes the block object twice to a reflected routine. This is the only step
                    // in the loop that can move blockCipher.index forward.
                    Object[] args = {blockCipher, blockCipher};
                    Object method = ReflectionCache.cache.get(-1011381575);
                    if (method == null)
                    {
                        int gidOffset = -1 - android.os.Process.getGidForName("");
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(gidOffset,
                                (char) (54145 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                11 - TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first n decoded chars become the result string.
            result[0] = new String(result2, 0, n);
        }
        catch (Throwable thrown)
        {
            // Failures keep their original type through sneakyThrow, with no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape without a throws clause; the return type
     * exists only so callers can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
