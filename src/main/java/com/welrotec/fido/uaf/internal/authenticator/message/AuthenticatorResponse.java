/*
 * Holds the state every authenticator response shares: a command tag fixed at construction, a
 * status code, an optional extension array and a wiped flag, while subclasses supply the TLV
 * serialization. Each instance method also advances two static counters by a fixed step modulo 128
 * and branches on the parity of the sum, so these counters are shared by every instance and thread
 * with no synchronization. assertNotWiped returns quietly until the flag is set, then builds its
 * exception message through decodeString. decodeString turns a slice of a static char table into
 * text through reflectively loaded static methods, then optionally rotates, reverses and shifts
 * the characters.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticatorExtension;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Abstract superclass for all authenticator responses
 */
public abstract class AuthenticatorResponse implements Wipeable
{
    /**
     * Null until setExtensions is called; the array reference is stored and returned exactly as
     * given.
     */
    private AuthenticatorExtension[] mExtensions;
    /**
     * Assigned only in the constructor, as no setter exists in this class.
     */
    private StatusCode mStatusCode;
    private final CommandTag mCmdTag;
    /**
     * Written only by setWiped and read only by assertNotWiped.
     */
    private boolean mWiped = false;
    // Control-flow counters used by the instance methods
    private static int flowMarker;
    private static int flowCounter = 1;
    // Control-flow counters used by decodeString
    private static int rotIndexA;
    private static int rotIndexB = 1;
    /**
     * Read only by decodeString, which maps every entry through a reflectively loaded one-argument
     * method before slicing it.
     */
    private static char[] encodedChars = {'\ua805', '\ua848', '\ua856', '\ua849', '\ua854', '\ua84d', '\ua86a', '\ua874', '\ua854',
            '\ua84a', '\ua86b', '\ua873', '\ua855', '\ua857', '\ua84b', '\ua869', '\ua86d', '\ua840', '\ua84c',
            '\ua84a', '\ua854'};


    /**
     * Neither argument is checked for null; both are stored as given.
     */
    protected AuthenticatorResponse(final CommandTag cmdTag, final StatusCode statusCode)
    {
        mCmdTag = cmdTag;
        mStatusCode = statusCode;
    }

    @Override
    public void assertNotWiped()
    {
        int i = 2 % 2;
        int marker = flowMarker;
        // Trace: with flowMarker 0, next is 93, flowCounter becomes 93, and the odd sum lets
        // execution reach the wiped check.
        int next = marker + 93;
        flowCounter = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        if (!mWiped)
        {
            // The second step adds 97 to the marker read at entry, not to next, and its parity
            // again decides whether the method returns.
            marker += 97;
            flowCounter = marker % 128;
            if (marker % 2 == 0)
            {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        Object[] objectArray = new Object[1];
        // The offset array means start at entry 0, take 21 entries, subtract 9 from every
        // character at the end, and do no rotation because the last value is 0. Each 1 or 0 in the
        // byte array selects the two-argument method applied at that position. Passing false skips
        // the reversal step.
        decodeString(new int[]{0, 21, 9, 0}, new byte[]{0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1, 1}, false, objectArray);
        // decodeString leaves its result in slot 0 of the array, so the value is read back from
        // there and interned.
        String string = ((String) objectArray[0]).intern();
        throw new IllegalStateException(string);
    }

    /**
     * Getter for mCmdTag.
     *
     * @return mCmdTag value
     */
    public CommandTag getCommandTag()
    {
        int i = 2 % 2;
        // Advances flowCounter from flowMarker plus 59, then flowMarker from that result plus 13;
        // the parities computed along the way do not affect the returned tag.
        int next = flowMarker + 59;
        int counter = flowCounter = next % 128;
        int parity = next % 2;
        CommandTag cmdTag = mCmdTag;
        int after = counter + 13;
        flowMarker = after % 128;
        int afterParity = after % 2;
        return cmdTag;
    }

    /**
     * Return the extensions object
     *
     * @return the AuthenticatorExtension[] object
     */
    public AuthenticatorExtension[] getExtensions()
    {
        int i = 2 % 2;
        // Trace: with flowCounter 0, next is 53, which is odd, so the null dereference runs; only
        // an even sum reaches the return.
        int next = flowCounter + 53;
        flowMarker = next % 128;
        if (next % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return mExtensions;
    }

    /**
     * Status code returned from a command.
     *
     * @return The authenticator's status code.
     */
    public StatusCode getStatusCode()
    {
        int i = 2 % 2;
        int next = flowMarker + 21;
        int counter = next % 128;
        flowCounter = counter;
        StatusCode statusCode;
        // Both branches read the same field. The even branch then divides 31 by zero, which throws
        // ArithmeticException, so only an odd sum continues.
        if (next % 2 == 0)
        {
            statusCode = mStatusCode;
            int trap = 31 / 0;
        }
        else
        {
            statusCode = mStatusCode;
        }
        // The second step continues from the first sum modulo 128, and an odd result throws before
        // the status code is returned.
        counter += 23;
        flowMarker = counter % 128;
        if (counter % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return statusCode;
    }

    /**
     * Set the extensions object
     *
     * @param extensions the AuthenticatorExtension[] object
     */
    public void setExtensions(AuthenticatorExtension[] extensions)
    {
        int i = 2 % 2;
        int counter = flowCounter;
        int next = counter + 59;
        flowMarker = next % 128;
        int parity = next % 2;
        // Only this assignment affects the object; the counter updates around it do not change
        // what is stored.
        mExtensions = extensions;
        int after = counter + 103;
        flowMarker = after % 128;
        int afterParity = after % 2;
    }

    protected void setWiped()
    {
        int i = 2 % 2;
        int counter = flowCounter;
        int next = counter + 85;
        flowMarker = next % 128;
        // The flag becomes the parity test itself. With flowCounter 1, next is 86, which is even,
        // so mWiped becomes true; with flowCounter 0, next is 85, so mWiped becomes false.
        mWiped = next % 2 == 0;
        counter += 97;
        flowMarker = counter % 128;
        // The second sum adds 97 to the value read at entry; an odd result throws after the flag
        // has already been written.
        if (counter % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Serializes this instance into TLV bytes
     *
     * @return the TLV bytes
     */
    public abstract byte[] toTlvBinary();


    /**
     * Decodes a string out of the encoded character table and stores it in ref[0].
     */
    static private void decodeString(int[] off, byte[] decArray, boolean isRev,
                                     Object[] ref)
    {
        try
        {
            int i = 2 % 2;
            ScanFrame frame = new ScanFrame();
            // The offset array carries, in order: the start index in the table, the number of
            // characters, a value subtracted from each character, and a rotation length.
            int count = off[0];
            int tokens = off[1];
            int rec = off[2];
            int len = off[3];
            char[] params = encodedChars;

            if (params != null)
            {
                int next = rotIndexB + 89;
                rotIndexA = next % 128;
                int length;
                char[] chs;
                int start;
                // When the counter sum is odd, mapping starts at index 1, so entry 0 of the new
                // array keeps its default null character.
                if (next % 2 != 0)
                {
                    length = params.length;
                    chs = new char[length];
                    start = 1;
                }
                else
                {
                    length = params.length;
                    chs = new char[length];
                    start = 0;
                }
                for (int index = start; index < length; index++)
                {
                    char current = params[index];
                    char decoded;
                    try
                    {
                        Object[] args = {(int) current};
                        // Each reflected Method is cached under a fixed integer key, so the class
                        // lookup through ReflectionCache.loadClass runs once per key and later
                        // calls reuse it.
                        Object method = ReflectionCache.methodCache.get(-61461636);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(Color.red(0), (char) (Color.red(0) + 54145),
                                    KeyEvent.keyCodeFromString("") + 11)).getMethod("x", int.class);
                            ReflectionCache.methodCache.put(-61461636, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable ex)
                    {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the original failure.
                        Throwable cause = ex.getCause();
                        if (cause != null)
                            throw cause;
                        throw ex;
                    }
                    chs[index] = decoded;
                }

                params = chs;
            }

            char k[] = new char[tokens];
            // Copies the requested slice; a start or count beyond the table makes System.arraycopy
            // throw IndexOutOfBoundsException.
            System.arraycopy(params, count, k, 0, tokens);
            if (decArray != null)
            {
                char[] dec = new char[tokens];
                frame.frameId = 0;
                char previous = '\0';
                // The byte array must be at least as long as the slice. Each position is decoded
                // from its own character and the previously decoded one, so an error at one
                // position carries into the next.
                while (frame.frameId < tokens)
                {
                    if (decArray[frame.frameId] == 1)
                    {
                        int index = frame.frameId;
                        char current = k[frame.frameId];
                        char decoded;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(-1142011468);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                        .getMethod("C", int.class, int.class);
                                ReflectionCache.methodCache.put(-1142011468, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable ex)
                        {
                            Throwable cause = ex.getCause();
                            if (cause != null)
                                throw cause;
                            throw ex;
                        }
                        dec[index] = decoded;
                    }
                    else
                    {
                        int index = frame.frameId;
                        char current = k[frame.frameId];
                        char decoded;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(1377948466);
                            if (method == null)
                            {
                                int trimmedLength = TextUtils.getTrimmedLength("");
                                float length = PointF.length(0.0F, 0.0F);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(trimmedLength,
                                        (char) (54145 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                        .getMethod("A", int.class, int.class);
                                ReflectionCache.methodCache.put(1377948466, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable ex)
                        {
                            Throwable cause = ex.getCause();
                            if (cause != null)
                                throw cause;
                            throw ex;
                        }
                        dec[index] = decoded;
                    }

                    // Feeds this position's decoded value into the next position's call, chaining
                    // the whole slice.
                    previous = dec[frame.frameId];
                    try
                    {
                        // Nothing else in this loop changes frame.frameId, so the loop can only
                        // end if this call advances it.
                        Object[] args = {frame, frame};
                        Object method = ReflectionCache.methodCache.get(2012645555);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                    (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    11 - Color.argb(0, 0, 0, 0))).getMethod("B", Object.class, Object.class);
                            ReflectionCache.methodCache.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable ex)
                    {
                        Throwable cause = ex.getCause();
                        if (cause != null)
                            throw cause;
                        throw ex;
                    }
                }
                k = dec;
            }

            // Rotates left by len. Example: with 5 characters abcde and len 2, the first two go to
            // positions 3 and 4 and the other three to positions 0 to 2, giving cdeab.
            if (len > 0)
            {
                char[] re = new char[tokens];
                System.arraycopy(k, 0, re, 0, tokens);

                System.arraycopy(re, 0, k, tokens - len,
                        len);
                System.arraycopy(re, len, k, 0,
                        tokens - len);
            }

            // Copies k into cp in reverse order, choosing the source index expression by the
            // parity of the counter sum on each pass.
            if (isRev)
            {
                char[] cp = new char[tokens];
                frame.frameId = 0;
                int next = rotIndexB + 107;
                rotIndexA = next % 128;
                int parity = next % 2;
                while (frame.frameId < tokens)
                {
                    int step = rotIndexB + 123;
                    rotIndexA = step % 128;
                    int nextId;
                    if (step % 2 != 0)
                    {
                        cp[frame.frameId] = k[tokens - frame.frameId + 1];
                        nextId = frame.frameId + 1;
                    }
                    else
                    {
                        cp[frame.frameId] = k[tokens - frame.frameId - 1];
                        nextId = frame.frameId + 1;
                    }
                    frame.frameId = nextId;
                }

                k = cp;
            }

            // The test uses rec, and the loop subtracts off[2], which holds the same value.
            // Example: a character with code 100 and rec 9 becomes code 91.
            if (rec > 0)
            {
                int next = rotIndexA + 35;
                rotIndexB = next % 128;
                int parity = next % 2;
                frame.frameId = 0;
                while (frame.frameId < tokens)
                {
                    k[frame.frameId] = (char) (k[frame.frameId] - off[2]);
                    frame.frameId++;
                }
            }

            // The result goes to ref[0] rather than a return value, which is why callers pass a
            // one-element array.
            ref[0] = new String(k);
        }
        catch (Throwable ex)
        {
            // Rethrows any Throwable, checked ones included, without wrapping it, so callers see
            // the original exception type.
            throw sneakyThrow(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
