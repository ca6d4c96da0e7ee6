/*
 * Holds a TLS signature-and-hash pair as two 8-bit values that are validated once, at
 * construction, and are read back through getHash and getSignature. parse reads the hash byte and
 * then the signature byte, and passes both to the constructor, so a bad pair from the stream
 * surfaces as the constructor's exception. encode writes the two bytes in the same order.
 * Rejection messages are built at run time by decodeChars, which walks a shared char table through
 * reflective helpers cached in ReflectionCache. Most methods also step the static cursor fields,
 * which are only used in branch tests.
 */
package org.spongycastle.crypto.tls;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class SignatureAndHashAlgorithm
{
    /**
     * cursorA and cursorB are rolling counters that every update keeps in 0..127 through the
     * modulo 128; each update reads one counter to set the other.
     */
    private static int cursorA = 1;
    private static int cursorB;
/**
 * decodeKey is passed as the key argument to the second reflective helper in decodeChars for every
 * position, and encodedChars is the table that decodeChars reads at startIndex plus the current
 * position.
 */
private static long decodeKey = 1305488880160997778L;
private static int decodeIndexA = 1;
private static char[] encodedChars = {};
private static int decodeIndexB = 0;

    /**
     * Each field holds a value accepted by TlsUtils.isValidUint8, and signature is never 0 once
     * construction succeeds.
     */
    protected short hash, signature;

    /**
     * Checks the hash first, then the signature range, then rejects a zero signature, so a pair
     * with both values out of range reports the hash failure. Each rejection decodes its own
     * message slice and throws an IllegalArgumentException. A pair such as (4, 3) passes all three
     * checks and stores both values.
     */
    public SignatureAndHashAlgorithm(short hash, short signature)
    {
        try
        {
            Throwable failure;
            if (TlsUtils.isValidUint8(hash))
            {
                if (TlsUtils.isValidUint8(signature))
                {
                    if (signature != 0)
                    {
                        int next = cursorB + 93;
                        cursorA = next % 128;
                        if (next % 2 == 0)
                        {
                            this.hash = hash;
                            this.signature = signature;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        this.hash = hash;
                        this.signature = signature;
                        return;
                    }
                    // These three values pick the start, the key and the length of the table slice
                    // that decodeChars turns into this branch's message.
                    int startIndex = TextUtils.getTrimmedLength("");
                    char offsetKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    int messageLength = ExpandableListView.getPackedPositionType(0L) + 35;
                    Object[] messageHolder = new Object[1];
                    decodeChars(startIndex, offsetKey, messageLength, messageHolder);
                    // intern returns the canonical instance of the decoded text, so equal messages
                    // share one String.
                    String message = ((String) messageHolder[0]).intern();
                    int next = cursorA + 101;
                    cursorB = next % 128;
                    int parity = next % 2;
                    try
                    {
                        // The exception is built through its String constructor and thrown inside
                        // this try, so the catch only stores it in failure for the common
                        // unwrap-and-throw step after the branches.
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    catch (Throwable thrown)
                    {
                        failure = thrown;
                    }
                }
                else
                {
                    // This branch handles a signature outside the uint8 range and decodes a
                    // different slice from the zero-signature branch.
                    int startIndex = 35 - Gravity.getAbsoluteGravity(0, 0);
                    char offsetKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    int messageLength = (android.os.Process.myTid() >> 22) + 29;
                    Object[] messageHolder = new Object[1];
                    decodeChars(startIndex, offsetKey, messageLength, messageHolder);
                    String message = ((String) messageHolder[0]).intern();
                    int parity = 2 % 2;
                    try
                    {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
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
                // This branch handles a hash outside the uint8 range and is reached before the
                // signature is examined.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int startIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 63;
                char offsetKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                int messageLength = 23 - TextUtils.indexOf("", '0');
                Object[] messageHolder = new Object[1];
                decodeChars(startIndex, offsetKey, messageLength, messageHolder);
                String message = ((String) messageHolder[0]).intern();
                int parity = 2 % 2;
                try
                {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                catch (Throwable thrown)
                {
                    failure = thrown;
                }
            }
            // If reflective construction failed, its cause is thrown; otherwise failure is the new
            // IllegalArgumentException, which has no cause, and it is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            // rethrow never returns; the throw keyword here only satisfies the compiler and lets
            // checked Throwables pass without being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the stored hash unchanged; the cursor updates before it do not feed into the result.
     */
    public short getHash()
    {
        int parity = 2 % 2;
        cursorB = (cursorA + 53) % 128;
        cursorA = (cursorB + 41) % 128;
        return hash;
    }

    public short getSignature()
    {
        int parity = 2 % 2;
        int next = cursorB + 5;
        cursorA = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        short signature = this.signature;
        cursorB = (cursorA + 103) % 128;
        return signature;
    }

    /**
     * Returns true only for another SignatureAndHashAlgorithm with an equal hash and an equal
     * signature; null fails the instanceof test and returns false. For example, (4, 1) equals (4,
     * 1), while (4, 1) against (4, 3) passes the hash test and fails the signature test.
     */
    public boolean equals(Object obj)
    {
        int parity = 2 % 2;

        if (!(obj instanceof SignatureAndHashAlgorithm))
        {
            cursorB = parity = (cursorA + 21) % 128;
            cursorA = (cursorB + 47) % 128;
            return false;
        }

        SignatureAndHashAlgorithm other = (SignatureAndHashAlgorithm)obj;
        boolean equal = false;
        // Both sides are read through the getters, so a subclass that overrides them takes part in
        // the comparison.
        if (other.getHash() == getHash())
        {
            int next = cursorB + 95;
            cursorA = next % 128;
            int branch = next % 2;
            short otherSignature = other.getSignature();
            short ownSignature = getSignature();
            // Both arms of the conditional make the same comparison, so branch does not change the
            // result.
            if (branch == 0 ? otherSignature == ownSignature : otherSignature == ownSignature)
            {
                equal = true;
            }
        }
        return equal;
    }

    /**
     * Puts the hash in bits 16 and up and the signature in the low bits, and since both fit in 8
     * bits they never overlap; (4, 1) gives 0x40001, or 262145. Pairs that are equal under equals
     * always give equal codes.
     */
    public int hashCode()
    {
        int parity = 2 % 2;
        cursorA = (cursorB + 91) % 128;
        int result = getHash() << 16 | getSignature();
        int next = cursorB + 69;
        cursorA = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Writes exactly two bytes, hash then signature, which is the order parse reads back; (4, 3)
     * is written as 0x04 0x03.
     */
    public void encode(OutputStream output)
        throws IOException
    {
        int parity = 2 % 2;
        cursorB = (cursorA + 121) % 128;
        TlsUtils.writeUint8(getHash(), output);
        TlsUtils.writeUint8(getSignature(), output);
        cursorB = (cursorA + 103) % 128;
    }

    /**
     * Reads the hash byte and then the signature byte; a short stream is reported by
     * TlsUtils.readUint8 before any object is built.
     */
    public static SignatureAndHashAlgorithm parse(InputStream input)
        throws IOException
    {
        int parity = 2 % 2;
        short hash = TlsUtils.readUint8(input);
        short signature = TlsUtils.readUint8(input);
        // Validation happens only in the constructor, so a zero signature byte makes parse throw
        // IllegalArgumentException instead of returning.
        SignatureAndHashAlgorithm algorithm = new SignatureAndHashAlgorithm(hash, signature);
        int next = cursorB + 109;
        cursorA = next % 128;
        if (next % 2 == 0)
        {
            int trap = 69 / 0;
        }
        return algorithm;
    }

    // Decodes messageLength characters of the encoded table, starting at startIndex, through cached reflective helpers.
    private static void decodeChars(int startIndex, char offsetKey, int messageLength, Object[] messageHolder)
    {
        // Runs in two passes: the first fills temporaryBuffer with one long per position, and the
        // second narrows each long to a char and builds the String, which is returned through
        // messageHolder[0] because the method is void.
        try
        {
            int parity = 2 % 2;
            // counter.index is the loop position shared with the helper at key -281088283, which
            // receives counter and advances it; the loop relies on that helper to end.
            ScanOptions counter = new ScanOptions();
            long[] temporaryBuffer = new long[messageLength];
            counter.index = 0;
            int next = decodeIndexB + 121;
            decodeIndexA = next % 128;
            int parity2 = next % 2;
            while (counter.index < messageLength)
            {
                int index = counter.index;
                char currentChar = encodedChars[startIndex + counter.index];
                Throwable failure;
                step:
                {
                    long decodedChar;
                    try
                    {
                        Object[] args = {(int) currentChar};
                        // Helpers are looked up by integer key in ReflectionCache.methods and
                        // loaded only on a miss, then stored, so later calls skip the class load.
                        Object method = ReflectionCache.methods.get(-61670173);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145), 11 - Color.blue(0)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-61670173, method);
                        }
                        decodedChar = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable thrown)
                    {
                        failure = thrown;
                        break step;
                    }
                    // The position is passed along with decodeKey and offsetKey, so the same table
                    // char at two positions can decode to different values.
                    long position = counter.index;
                    long key = decodeKey;
                    long decodedValue;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = (int) offsetKey;
                        args[2] = key;
                        args[1] = position;
                        args[0] = decodedChar;
                        Object method = ReflectionCache.methods.get(1857306722);
                        if (method == null)
                        {
                            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(packedPositionType,
                                    (char) (54144
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    View.getDefaultSize(0, 0) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(1857306722, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable thrown)
                    {
                        failure = thrown;
                        break step;
                    }
                    // The value is stored at index, which was captured before the helper moved
                    // counter.
                    temporaryBuffer[index] = decodedValue;
                    try
                    {
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methods.get(-281088283);
                        if (method == null)
                        {
                            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(resolveSizeAndState,
                                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 54145),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success, continue skips the failure handling; any failing helper
                        // instead breaks out of step with failure set.
                        continue;
                    }
                    catch (Throwable thrown)
                    {
                        failure = thrown;
                    }
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown when present and the original helper error propagates.
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw failure;
            }
            char[] charsArray = new char[messageLength];
            counter.index = 0;
            while (counter.index < messageLength)
            {
                int i8 = decodeIndexB + 25;
                decodeIndexA = i8 % 128;
                int i9 = i8 % 2;
                // The cast keeps only the low 16 bits, so a stored 0x10041 becomes the char
                // 0x0041.
                charsArray[counter.index] = (char) (int) temporaryBuffer[counter.index];
                try
                {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null)
                    {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145), 11 - Color.red(0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable thrown)
                {
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            messageHolder[0] = new String(charsArray);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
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
