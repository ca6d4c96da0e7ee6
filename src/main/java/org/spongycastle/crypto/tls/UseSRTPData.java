/*
 * Holds the SRTP protection profile list and master key identifier (MKI), checking both at
 * construction and returning the stored arrays from its getters. The constructor rejects a null or
 * empty profile list, a list of 32768 or more entries and an MKI longer than 255 bytes, and
 * replaces a null MKI with an empty array. The messages for those errors come from decodeString.
 * It unmasks a character table and an offset key through reflectively loaded methods cached in
 * ReflectionCache, then maps each encoded value, read back to front, through that table. Static
 * counters shared by the methods are stepped on each call, and their parity selects branches.
 */
package org.spongycastle.crypto.tls;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class UseSRTPData
{
    /**
     * Static counters kept modulo 128. The constructor and getters step cursorC and cursorE, and
     * decodeString steps cursorA and cursorB.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int cursorC = 0;
    private static int cursorE = 1;
    /**
     * Thirty masked chars. decodeString unmasks each one with the reflective r method, then
     * indexes the result using encoded values shifted by the offset.
     */
    private static char[] symbolTable = {'\uac07', '\uadbd', '\uadc3', '\uadc1', '\uac0e', '\uadcb', '\uadc9', '\uadbc', '\uadbf', '\uadba', '\uadc8', '\uadc5', '\uadc2', '\uadc7', '\uadb8', '\uadc6', '\uadf8', '\uadf5', '\uadb1', '\uadbb', '\uadbe', '\uadde', '\uadc4', '\uadb5', '\uadb4', '\uadf9', '\uac06', '\uadcc', '\uadfd', '\uac01'};
    /**
     * Masked key, unmasked through the reflective s method. The result is subtracted from every
     * table char that decodeString takes.
     */
    private static int offsetKey = -1232098258;
    /**
     * reverseOrder and useIndexedPath choose the decode path. While useIndexedPath is true,
     * decodeString reads encodedBytes and skips the other two paths.
     */
    private static boolean reverseOrder = true;
    private static boolean useIndexedPath = true;
    /**
     * Non-empty and shorter than 32768 entries. At two bytes per profile, 32767 entries take at
     * most 65534 bytes.
     */
    protected int[] protectionProfiles;
    /**
     * Set by the constructor to a non-null array of at most 255 bytes. A null argument is replaced
     * by TlsUtils.EMPTY_BYTES.
     */
    protected byte[] mki;

    /**
     * Checks run in this order: profiles must be non-null and non-empty, then fewer than 32768,
     * then the MKI must be at most 255 bytes. Failures throw an IllegalArgumentException with a
     * decoded message. On success the arrays are stored as passed, not copied.
     */
    public UseSRTPData(int[] protectionProfiles, byte[] mki)
    {
        try {
            Throwable thrown;
            validation: {
                if ((protectionProfiles != null) && (protectionProfiles.length > 0)) {
                    int seed = cursorC;
                    int i = seed + 109;
                    cursorE = i % 128;
                    int i1 = i % 2;
                    if (protectionProfiles.length < 32768)
                    {
                        seed += 59;
                        cursorE = seed % 128;
                        if (seed % 2 == 0)
                        {
                            ((Object)null).hashCode();
                            throw null;
                        }
                        if (mki == null)
                        {
                            // A null MKI is stored as the shared empty array, so getMki returns an
                            // empty array in this case instead of null.
                            mki = TlsUtils.EMPTY_BYTES;
                        }
                        else if (mki.length > 255)
                        {
                            // An MKI of 256 or more bytes cannot fit a one-byte length, so it is
                            // rejected.
                            byte[] encoded = new byte[] { -108, -116, -118, -109, -117, -123, -110, -110, -111, -123, -120, -121, -112, -118, -123, -113, -116, -114, -120, -119, -115, -123, -116, -117, -123, -118, -119, -120, -120, -121, -122, -123, -127, -124, -125, -126, -127 };
                            int j = (ViewConfiguration.getTouchSlop() >> 8) + 127;
                            Object[] result = new Object[1];
                            // Only the byte input is passed and the int and char inputs stay null.
                            // This matches the byte path that decodeString takes while
                            // useIndexedPath is true.
                            decodeString(encoded, null, null, j, result);
                            String str = ((String)result[0]).intern();
                            int i4 = cursorC + 61;
                            int i6 = i4 % 128;
                            cursorE = i6;
                            if (i4 % 2 != 0) {
                                int i5 = 2 % 2;
                            }
                            i6 += 85;
                            cursorC = i6 % 128;
                            int i7 = i6 % 2;
                            try
                            {
                                Object[] args = { str };
                                // Thrown and caught at once, so the exception leaves the
                                // validation block through thrown and the shared unwrapping below
                                // handles it.
                                throw ((Throwable)IllegalArgumentException.class.getDeclaredConstructor(new Class[] { String.class }).newInstance(args));
                            }
                            catch (Throwable e)
                            {
                                thrown = e;
                                break validation;
                            }
                        }
                        this.protectionProfiles = protectionProfiles;
                        this.mki = mki;
                        return;
                    }
                }
                // Reached for a null or empty profile list, or for one with 32768 or more entries.
                byte[] encoded = new byte[] { -98, -102, -123, -99, -123, -110, -102, -100, -111, -101, -123, -119, -118, -123, -102, -123, -126, -119, -113, -105, -123, -112, -118, -114, -120, -116, -115, -123, -116, -103, -121, -112, -123, -118, -108, -104, -126, -123, -127, -108, -116, -115, -124, -105, -119, -113, -106, -120, -119, -124, -118, -122, -116, -118, -119, -113, -107, -127 };
                int j = Gravity.getAbsoluteGravity(0, 0) + 127;
                Object[] result = new Object[1];
                decodeString(encoded, null, null, j, result);
                String str = ((String)result[0]).intern();
                try
                {
                    Object[] args = { str };
                    throw ((Throwable)IllegalArgumentException.class.getDeclaredConstructor(new Class[] { String.class }).newInstance(args));
                }
                catch (Throwable e)
                {
                    thrown = e;
                }
            }
            // Exceptions created through reflection may arrive wrapped
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the stored array itself, so changes made by the caller are visible to this instance.
     */
    public int[] getProtectionProfiles()
    {
        int i = 2 % 2;
        int seed = cursorC;
        int i1 = seed + 9;
        cursorE = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        int[] profiles = protectionProfiles;
        seed += 77;
        cursorE = seed % 128;
        if (seed % 2 == 0) {
            int i3 = 22 / 0;
        }
        return profiles;
    }

    /**
     * Returns the stored MKI array, which is empty when none was given.
     */
    public byte[] getMki()
    {
        int i = 2 % 2;
        int i1 = cursorE + 59;
        cursorC = i1 % 128;
        int i2 = i1 % 2;
        byte[] result = mki;
        if (i2 != 0) {
            int i3 = 94 / 0;
        }
        return result;
    }

    /**
     * Decodes an obfuscated message through the symbol table and stores it in result[0].
     */
    private static void decodeString(byte[] encodedBytes, int[] encodedInts, char[] encodedChars, int offset, Object[] result)
    {
        try {
            int i1 = 2 % 2;
            // cursor holds the loop index and the input length for the path that runs.
            Cursor2 cursor = new Cursor2();
            char[] table = UseSRTPData.symbolTable;
            // Unmasks each table char through r. The Method is cached under a fixed key, so later
            // calls skip the class lookup.
            if (table != null) {
                int i2 = cursorA + 85;
                cursorB = i2 % 128;
                int length;
                char[] unmasked;
                if (i2 % 2 == 0) {
                    length = table.length;
                    unmasked = new char[length];
                } else {
                    length = table.length;
                    unmasked = new char[length];
                }
                for (int i3 = 0; i3 < length; i3++) {
                    char symbol = table[i3];
                    char charValue;
                    try {
                        Object[] args = {(int) symbol};
                        Object method = ReflectionCache.methods.get(-61640382);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                    View.combineMeasuredStates(0, 0) + 11)).getMethod("r", int.class);
                            ReflectionCache.methods.put(-61640382, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target method, so the cause
                        // is thrown instead when present.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    unmasked[i3] = charValue;
                }
                table = unmasked;
            }
            // The key is unmasked once per call and then subtracted from every table char that is
            // looked up.
            int key = UseSRTPData.offsetKey;
            int intValue;
            try {
                Object[] args = {key};
                Object method = ReflectionCache.methods.get(-61610591);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                            (char) (View.combineMeasuredStates(0, 0) + 54145),
                            (ViewConfiguration.getTouchSlop() >> 8) + 11)).getMethod("s", int.class);
                    ReflectionCache.methods.put(-61610591, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Throwable thrown;
            decode: {
                if (!useIndexedPath) {
                    if (reverseOrder) {
                        cursor.length = encodedChars.length;
                        char[] decoded = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            decoded[cursor.index] = (char) (table[encodedChars[cursor.length - 1 - cursor.index] - offset] - intValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.green(0), (char) (View.MeasureSpec.getMode(0) + 54145),
                                            11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                thrown = e;
                                break decode;
                            }
                        }
                        result[0] = new String(decoded);
                        return;
                    }
                    cursor.length = encodedInts.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int i2 = cursorB + 73;
                        cursorA = i2 % 128;
                        int next;
                        if (i2 % 2 != 0) {
                            decoded[cursor.index] = (char) (table[encodedInts[cursor.length - cursor.index] % offset] + intValue);
                            next = cursor.index % 0;
                        } else {
                            decoded[cursor.index] = (char) (table[encodedInts[cursor.length - 1 - cursor.index] - offset] - intValue);
                            next = cursor.index + 1;
                        }
                        cursor.index = next;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                int i2 = cursorB + 27;
                cursorA = i2 % 128;
                int i3 = i2 % 2;
                // Output position i reads input position length-1-i, so the input is read back to
                // front. For example, with 37 bytes, decoded[0] comes from encodedBytes[36].
                cursor.length = encodedBytes.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= cursor.length) {
                        result[0] = new String(decoded);
                        return;
                    }
                    // offset is added to each signed byte to form a table index. With offset 127,
                    // the bytes -127 through -98 address table entries 0 through 29.
                    decoded[cursor.index] = (char) (table[encodedBytes[cursor.length - 1 - cursor.index] + offset] - intValue);
                    // The loop body never advances cursor.index itself. The reflective y method
                    // receives the cursor, and the loop stops once index reaches length.
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                            int size = View.MeasureSpec.getSize(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(size,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                    View.combineMeasuredStates(0, 0) + 11)).getMethod("y", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        thrown = e;
                        break;
                    }
                }
            }
            // Reached after a failed y call. The wrapped cause is thrown when present, otherwise
            // the caught throwable itself.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Type erasure means the cast performs no check, so the throwable leaves unchanged.
        // Callers can write throw rethrow(e) so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
