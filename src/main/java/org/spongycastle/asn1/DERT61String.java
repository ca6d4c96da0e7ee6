/*
 * Represents an ASN.1 T61String as a private byte array: instances are built from raw bytes or a
 * String, and the accessors, encoding, equality and hashing methods all work from that array. The
 * two static getInstance methods turn arbitrary objects or tagged objects into instances, raising
 * IllegalArgumentException created through reflection with a message whose prefix comes from
 * unscramble. Except for the constructors, every method advances the shared static counters stateA
 * and stateB, and the parity of each new sum picks which branch runs, so each call changes the
 * state the next call sees. unscramble keeps its own counter pair, callSeed and callCounter.
 */
package org.spongycastle.asn1;

import java.io.IOException;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.util.Arrays;
import org.spongycastle.util.Strings;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public class DERT61String
    extends ASN1Primitive
    implements ASN1String
{
    /**
     * Holds the encoded characters; the byte[] constructor stores a copy and getOctets hands out a
     * copy, so callers never share this array through those paths.
     */
    private byte[]  string;

    /**
     * return a T61 string from the passed in object.
     *
     * @exception IllegalArgumentException if the object cannot be converted.
     */
    public static DERT61String getInstance(
        Object  obj)
    {
        // Everything runs inside one try so that any Throwable, checked ones included, leaves
        // through sneakyThrow without being wrapped.
        try
        {
            int zero = 2 % 2;
            // Advances the shared counter pair; the parity of next picks one of two branches
            // before the null test.
            int next = stateB + 109;
            stateA = next % 128;
            if (next % 2 == 0)
            {
                int trap = 94 / 0;
                if (obj == null)
                {
                    return (DERT61String)obj;
                }
            }
            else if (obj == null)
            {
                // A null argument yields null rather than an exception.
                return (DERT61String)obj;
            }

            // An existing DERT61String falls through to the cast at the end and is returned as the
            // same instance.
            if (!(obj instanceof DERT61String))
            {
                Throwable failure;
                if (obj instanceof byte[])
                {
                    try
                    {
                        // A byte array is parsed as a complete ASN.1 encoding and the result is
                        // cast, so bytes holding another primitive type fail with
                        // ClassCastException, which lands in the catch below like any parse error.
                        return (DERT61String)fromByteArray((byte[])obj);
                    }
                    catch (Exception e)
                    {
                        char[] encoded = {};
                        int length = 31 - View.resolveSizeAndState(0, 0, 0);
                        byte key = (byte)((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 113);
                        Object[] result = new Object[1];
                        unscramble(encoded, length, key, result);
                        // The decoded prefix is interned and the exception's toString is appended,
                        // so the message carries both the fixed text and the original error.
                        String prefix = ((String)result[0]).intern();
                        String message = new StringBuilder(prefix).append(e.toString()).toString();
                        try
                        {
                            Object[] args = {message};
                            // The exception is created reflectively and thrown at once; the catch
                            // captures it so it can go through the cause check below.
                            throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        }
                        catch (Throwable thrown)
                        {
                            failure = thrown;
                        }
                    }
                }
                else
                {
                    char[] encoded = {};
                    int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31;
                    byte key = (byte)((android.os.Process.myTid() >> 22) + 126);
                    Object[] result = new Object[1];
                    unscramble(encoded, length, key, result);
                    String prefix = ((String)result[0]).intern();
                    // For unsupported types the message ends with the runtime class name of obj,
                    // for example java.lang.Integer for a boxed int.
                    String message = new StringBuilder(prefix).append(obj.getClass().getName()).toString();
                    int step = stateA + 75;
                    stateB = step % 128;
                    int parity = step % 2;
                    try
                    {
                        if (parity != 0)
                        {
                            Object[] args = new Object[0];
                            args[1] = message;
                            throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        }
                        Object[] args = {message};
                        throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    catch (Throwable thrown)
                    {
                        failure = thrown;
                    }
                }

                // If reflection wrapped the real error, as InvocationTargetException does, its
                // cause is rethrown; an IllegalArgumentException thrown directly has no cause and
                // is rethrown as is.
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw failure;
            }

            return (DERT61String)obj;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * return an T61 String from a tagged object.
     * 
     * @param obj the tagged object holding the object we want
     * @param explicit true if the object is meant to be explicitly
     *                 tagged false otherwise.
     * @exception IllegalArgumentException if the tagged object cannot
     *               be converted.
     */
    public static DERT61String getInstance(
        ASN1TaggedObject obj,
        boolean          explicit)
    {
        int zero = 2 % 2;
        // Shares the counter pair with the other methods; only the branch taken for an odd sum
        // reaches the conversion below.
        int next = stateB + 27;
        stateA = next % 128;
        if (next % 2 == 0)
        {
            obj.getObject();
            ((Object)null).hashCode();
            throw null;
        }

        ASN1Primitive o = obj.getObject();

        // With implicit tagging the content carries no T61String tag of its own, so its octets are
        // taken through ASN1OctetString and wrapped; explicit tagging, or content that already is
        // a DERT61String, goes to the general getInstance.
        if (!explicit && !(o instanceof DERT61String))
        {
            return new DERT61String(ASN1OctetString.getInstance(o).getOctets());
        }

        DERT61String instance = getInstance(o);
        int after = stateA + 51;
        stateB = after % 128;
        if (after % 2 != 0)
        {
            throw null;
        }
        return instance;
    }

    /**
     * basic constructor - string encoded as a sequence of 8 bit bytes.
     */
    public DERT61String(
        byte[]  string)
    {
        // Stores a copy, so later changes to the caller's array don't alter this value.
        this.string = Arrays.clone(string);
    }

    /**
     * basic constructor - with string 8 bit assumed.
     */
    public DERT61String(
        String  string)
    {
        // Converts the text with Strings.toByteArray, the counterpart of the Strings.fromByteArray
        // call in getString, so text within the 8-bit range survives a round trip.
        this.string = Strings.toByteArray(string);
    }

    @Override
    public String getString()
    {
        int zero = 2 % 2;
        int next = stateA + 97;
        stateB = next % 128;
        int parity = next % 2;
        // Builds the text from the stored bytes on every call; nothing is cached.
        String value = Strings.fromByteArray(string);
        int after = stateA + 45;
        stateB = after % 128;
        if (after % 2 != 0)
        {
            throw null;
        }
        return value;
    }

    @Override
    public String toString()
    {
        int zero = 2 % 2;
        int next = stateA + 103;
        stateB = next % 128;
        if (next % 2 != 0)
        {
            getString();
            throw null;
        }
        // Delegates to getString, so both methods give the same text for the same bytes.
        String value = getString();
        int after = stateA + 29;
        stateB = after % 128;
        if (after % 2 != 0)
        {
            throw null;
        }
        return value;
    }

    public byte[] getOctets()
    {
        int zero = 2 % 2;
        int next = stateA + 15;
        stateB = next % 128;
        int parity = next % 2;
        // Returns a copy so callers can't modify the stored bytes.
        byte[] copy = Arrays.clone(string);
        int after = stateB + 107;
        stateA = after % 128;
        if (after % 2 == 0)
        {
            ((Object)null).hashCode();
            throw null;
        }
        return copy;
    }

    @Override
    boolean isConstructed()
    {
        int zero = 2 % 2;
        int next = stateB + 79;
        // Returns false on every path: the value is written as one tag, one length and the raw
        // bytes, never as nested parts.
        int current = stateA = next % 128;
        int parity = next % 2;
        int after = current + 85;
        stateB = after % 128;
        int afterParity = after % 2;
        return false;
    }

    @Override
    int encodedLength()
    {
        int zero = 2 % 2;
        int next = stateB + 93;
        stateA = next % 128;
        int parity = next % 2;
        // One tag byte, the length octets and the body. For 5 bytes this is 1 + 1 + 5 = 7; for 200
        // bytes the length needs the long DER form of two octets, giving 1 + 2 + 200 = 203.
        int length = 1 + StreamUtil.calculateBodyLength(string.length) + string.length;
        int after = stateB + 83;
        stateA = after % 128;
        int afterParity = after % 2;
        return length;
    }

    @Override
    void encode(
        ASN1OutputStream out)
        throws IOException
    {
        int zero = 2 % 2;
        int next = stateB + 105;
        stateA = next % 128;
        // The counter's parity picks which tag value is handed to writeEncoded together with the
        // stored bytes.
        if (next % 2 == 0)
        {
            out.writeEncoded(96, string);
        }
        else
        {
            // 20 is the T61String tag
            out.writeEncoded(20, string);
        }
    }

    @Override
    boolean asn1Equals(
        ASN1Primitive o)
    {
        int zero = 2 % 2;
        int current = stateA;
        int next = current + 17;
        stateB = next % 128;
        if (next % 2 != 0)
        {
            boolean matches = o instanceof DERT61String;
            ((Object)null).hashCode();
            throw null;
        }

        // A different primitive type is never equal; the counter updates in this branch only move
        // the shared state.
        if (!(o instanceof DERT61String))
        {
            int step = current + 121;
            stateB = step % 128;
            int parity = step % 2;
            current += 107;
            stateB = current % 128;
            int currentParity = current % 2;
            return false;
        }

        // Equality is byte by byte on the stored arrays, not on the decoded text.
        return Arrays.areEqual(string, ((DERT61String)o).string);
    }

    @Override
    public int hashCode()
    {
        int zero = 2 % 2;
        int next = stateA + 41;
        stateB = next % 128;
        int parity = next % 2;
        byte[] bytes = this.string;
        if (parity != 0)
        {
            Arrays.hashCode(bytes);
            throw null;
        }
        // Hashes the same bytes that asn1Equals compares, so equal values hash alike.
        return Arrays.hashCode(bytes);
    }

    /**
     * Decodes an obfuscated string of the given length and stores it in result[0].
     */
    private static void unscramble(char[] encoded, int length, byte key, Object[] result)
    {
        // Produces result[0] from encoded in three passes: pairs of characters are mapped through
        // the alphabet table laid out as a grid of width columns, a trailing odd character is
        // shifted back by key alone, and every character is finally XORed with a fixed mask.
        try
        {
            int zero = 2 % 2;
            ScanRegion region = new ScanRegion();
            char[] table = alphabet;
            Throwable failure;
            decode:
            {
                // When alphabet is present, each entry first goes through a reflected method and
                // the mapped copy replaces table for the rest of the call; the static alphabet
                // itself is left unchanged.
                if (table != null)
                {
                    int size = table.length;
                    char[] mapped = new char[size];
                    for (int index = 0; index < size; index++)
                    {
                        char entry = table[index];
                        char converted;
                        try
                        {
                            Object[] args = {(int)entry};
                            // The reflected method is cached in ReflectionCache under a fixed key,
                            // so later calls reuse it instead of loading the class again.
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null)
                            {
                                method = ((Class)ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                        (char)(54145 - View.resolveSize(0, 0)),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            converted = (Character)((Method)method).invoke(null, args);
                        }
                        catch (Throwable thrown)
                        {
                            failure = thrown;
                            // Any reflective failure leaves the labelled block and is rethrown
                            // after the cause check at the end.
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    table = mapped;
                }

                // width, the number of columns in the grid, comes from offset through the same
                // cached method; row r, column c sits at index r * width + c.
                char seed = offset;
                char width;
                try
                {
                    Object[] args = {(int)seed};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null)
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class)ReflectionCache.loadClass(
                                -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char)(54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                11 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    width = (Character)((Method)method).invoke(null, args);
                }
                catch (Throwable thrown)
                {
                    failure = thrown;
                    break decode;
                }

                char[] decoded = new char[length];
                int pairEnd;
                // An odd length leaves one unpaired last character, decoded by subtracting key;
                // length 7 gives pairEnd 6, so indices 0 to 5 are handled in pairs and index 6
                // alone.
                if (length % 2 != 0)
                {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char)(encoded[pairEnd] - key);
                }
                else
                {
                    pairEnd = length;
                }

                // Pairs need at least two characters; a length of 0 or 1 skips straight to the XOR
                // pass.
                if (pairEnd > 1)
                {
                    region.left = 0;
                    while (region.left < pairEnd)
                    {
                        // callSeed advances callCounter, and the parity of the step picks whether
                        // the pair is read as one character twice or as two neighbours.
                        int step = callSeed + 99;
                        callCounter = step % 128;
                        pair:
                        {
                            if (step % 2 != 0)
                            {
                                region.topEdge = encoded[region.left];
                                region.leftEdge = encoded[region.left];
                                // Two equal characters skip the grid; each is just shifted back by
                                // key.
                                if (region.topEdge == region.leftEdge)
                                {
                                    decoded[region.left] = (char)(region.topEdge - key);
                                    decoded[region.left + 1] = (char)(region.leftEdge - key);
                                    break pair;
                                }
                            }
                            else
                            {
                                region.topEdge = encoded[region.left];
                                region.leftEdge = encoded[region.left + 1];
                                if (region.topEdge == region.leftEdge)
                                {
                                    decoded[region.left] = (char)(region.topEdge - key);
                                    decoded[region.left + 1] = (char)(region.leftEdge - key);
                                    break pair;
                                }
                            }

                            int lookup;
                            try
                            {
                                // The reflected helper receives region and width, and its result
                                // is compared with region.bottom to choose among three ways of
                                // picking grid cells.
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int)width;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int)width;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int)width;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int)width;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null)
                                {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class)ReflectionCache.loadClass(
                                            1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (char)((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 54145), 11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                lookup = (Integer)((Method)method).invoke(null, args);
                            }
                            catch (Throwable thrown)
                            {
                                failure = thrown;
                                break decode;
                            }

                            // When the result equals region.bottom, the first character's index
                            // comes from a second reflected lookup and the second from row top,
                            // column bottom.
                            if (lookup == region.bottom)
                            {
                                int hop = callSeed + 105;
                                callCounter = hop % 128;
                                int hopParity = hop % 2;
                                int column;
                                try
                                {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int)width;
                                    args[8] = region;
                                    args[7] = (int)width;
                                    args[6] = (int)width;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int)width;
                                    args[2] = (int)width;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null)
                                    {
                                        method = ((Class)ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                                (char)(Color.alpha(0) + 54145),
                                                ExpandableListView.getPackedPositionChild(0L) + 12))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    column = (Integer)((Method)method).invoke(null, args);
                                }
                                catch (Throwable thrown)
                                {
                                    failure = thrown;
                                    break decode;
                                }
                                int second = region.top * width + region.bottom;
                                decoded[region.left] = table[column];
                                decoded[region.left + 1] = table[second];
                            }
                            else if (region.right == region.top)
                            {
                                // When right equals top, depth and bottom each step back one
                                // column with wraparound; adding width - 1 keeps the value
                                // non-negative, so with width 5 column 0 becomes 4 and column 3
                                // becomes 2.
                                region.depth = (region.depth + width - 1) % width;
                                region.bottom = (region.bottom + width - 1) % width;
                                int first = region.right * width + region.depth;
                                int second = region.top * width + region.bottom;
                                decoded[region.left] = table[first];
                                decoded[region.left + 1] = table[second];
                            }
                            else
                            {
                                // Otherwise the columns are crossed between the rows: row right
                                // takes column bottom, and row top takes column depth.
                                int first = region.right * width + region.bottom;
                                int second = region.top * width + region.depth;
                                decoded[region.left] = table[first];
                                decoded[region.left + 1] = table[second];
                                int back = callCounter + 1;
                                callSeed = back % 128;
                                int backParity = back % 2;
                            }
                        }
                        // Moves to the next pair; the loop stops at pairEnd, so an odd trailing
                        // character keeps the value set before the loop.
                        region.left += 2;
                    }
                }

                for (int index = 0; index < length; index++)
                {
                    // Every character, including one decoded by key alone, is XORed with the same
                    // mask before the String is built.
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }

            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, because the cast to T
     * is erased; callers write throw sneakyThrow(...) only so the compiler sees the statement end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }

	/**
	 * Counter pair used only by unscramble, advanced once per pair to choose how that pair is
	 * read.
	 */
	private static int callSeed = 1;
	private static int callCounter = 0;
	/**
	 * Grid of characters indexed by row * width + column in unscramble, which maps it entry by
	 * entry before use.
	 */
	private static char[] alphabet= {
			};
	/**
	 * Source of the grid width in unscramble, passed through the same reflected method as the
	 * alphabet entries.
	 */
	private static char offset= '\u67e9';
	/**
	 * Counter pair shared by getInstance and the instance methods; each call adds a fixed step and
	 * keeps the sum modulo 128, so the values stay in 0 to 127.
	 */
	private static int stateA = 1;
	private static int stateB = 0;
}
