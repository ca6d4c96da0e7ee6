/*
 * Holds an ASN.1 GraphicString value as a private byte array and writes it out under the
 * GRAPHIC_STRING tag. Values come from raw bytes, an existing instance, an encoded byte array
 * parsed by fromByteArray, or an ASN1TaggedObject. Equality, hashing and getString all read the
 * same stored bytes. Most methods first advance the static counters guardState and guardCounter,
 * and the counters' parity picks which branch runs, so results depend on the order of earlier
 * calls. Error messages in getInstance are built at run time by decodeString, which maps a byte
 * sequence through a character table and a key, both obtained from reflective methods cached in
 * ReflectionCache.
 */
package org.spongycastle.asn1;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import org.spongycastle.util.Arrays;
import org.spongycastle.util.Strings;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class DERGraphicString
    extends ASN1Primitive
    implements ASN1String
{
    /**
     * Content octets of the string, without tag or length; the constructor and getOctets pass them
     * through Arrays.clone, so callers never share this array.
     */
    private final byte[] string;
    /**
     * Used only by decodeString; each update is (other + constant) % 128, and since they start at
     * 0 and 1 and only positive constants are added, both stay in 0..127.
     */
    private static int rotationA;
    private static int rotationB = 1;

    /**
     * Static and shared by every instance and both getInstance overloads; each update takes the
     * other counter plus a constant mod 128, keeping both in 0..127, and their parity chooses
     * branches.
     */
    private static int guardState;
    private static int guardCounter = 1;

    /**
     * Table that decodeString first passes entry by entry through the reflective method r, then
     * indexes with each input value plus the offset.
     */
    private static char[] encodedChars = {'\uad8b', '\uad82', '\uad89', '\uad7d', '\uad88', '\uad87', '\uad85', '\uadcc', '\uad7e',
            '\uad78', '\uada7', '\uad79', '\uad8f', '\uadb6', '\uad80', '\uad8e', '\uad86'};
    /**
     * Given to the reflective method s to produce the key subtracted from each table entry in
     * decodeString.
     */
    private static int xorKey = -1232097812;
    private static boolean flagC = true;
    /**
     * flagA starts true and nothing shown reassigns it, so decodeString always takes its byte[]
     * branch, and the chars and ints parameters stay unused.
     */
    private static boolean flagA = true;

    /**
     * Returns obj itself when it is null or already a DERGraphicString, parses it when it is a
     * byte[], and otherwise throws IllegalArgumentException.
     */
    public static DERGraphicString getInstance(
        Object  obj)
    {
        if (obj != null) {
            // Worked example: with guardCounter at its initial 1, next is 84, guardState becomes
            // 84, and the even value keeps the normal path.
            int counter = guardCounter;
            int next = counter + 83;
            guardState = next % 128;
            // the counter's parity picks between the normal path and a faulting one
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (!(obj instanceof DERGraphicString)) {
                if (obj instanceof byte[]) {
                    counter += 111;
                    guardState = counter % 128;
                    try {
                        if (counter % 2 == 0) {
                            // fromByteArray decodes a full tag-length-value encoding; if the
                            // result is some other ASN.1 type, the ClassCastException is caught
                            // below and reported as IllegalArgumentException.
                            return (DERGraphicString) fromByteArray((byte[]) obj);
                        }
                        // parsed and cast for their checks only; this path then faults below
                        DERGraphicString parsed = (DERGraphicString) fromByteArray((byte[]) obj);
                    } catch (Exception e) {
                        // The message prefix is decoded from this byte sequence. The offset is 126
                        // plus the sign of the zoom-controls timeout, so a positive timeout gives
                        // 127.
                        byte[] params = new byte[]{-120, -114, -127, -125, -126, -115, -118, -116, -126, -117, -118, -127, -121, -120, -126, -122, -120, -119, -124, -119, -119, -127, -120, -121, -126, -122, -123, -124, -125, -126, -127};
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 126;
                        Object[] decoded = new Object[1];
                        decodeString(params, null, null, offset, decoded);
                        java.lang.String unwrapped = ((String) decoded[0]).intern();

                        // The decoded prefix is followed by the parse failure's toString, so the
                        // caller sees the original cause.
                        throw new IllegalArgumentException(new StringBuilder(unwrapped).append(e.toString()).toString());
                    }
                    ((Object) null).hashCode();
                    throw null;
                }

                byte[] params = new byte[]{-120, -114, -127, -125, -126, -115, -118, -116, -126, -117, -118, -127, -121, -120, -126, -122, -120, -118, -125, -127, -111, -112, -124, -120, -113, -115, -121, -127, -113, -113, -122};
                int offset = KeyEvent.normalizeMetaState(0) + 127;
                Object[] decoded = new Object[1];
                decodeString(params, null, null, offset, decoded);
                java.lang.String unwrapped = ((String) decoded[0]).intern();

                // Appending the runtime class name tells the caller which unsupported type was
                // passed.
                throw new IllegalArgumentException(new StringBuilder(unwrapped).append(obj.getClass().getName()).toString());
            }
        }

        // Reached only for null or a DERGraphicString, so this cast never fails; null comes back
        // as null.
        DERGraphicString string = (DERGraphicString) obj;
        int next = guardCounter + 107;
        guardState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return string;
    }

    /**
     * With explicit tagging, the inner object must itself be a GraphicString. With implicit
     * tagging, any inner object that is not one is read as an ASN1OctetString and its octets are
     * wrapped, so an inner object of another type fails that cast.
     */
    public static DERGraphicString getInstance(
        ASN1TaggedObject    obj,
        boolean             explicit)
    {
        int next = guardState + 59;
        guardCounter = next % 128;
        ASN1Primitive unwrapped = obj.getObject();
        if (!explicit) {
            next = guardCounter + 107;
            guardState = next % 128;
            if (!(unwrapped instanceof DERGraphicString)) {
                return new DERGraphicString(((ASN1OctetString) unwrapped).getOctets());
            }
        }

        // Covers explicit tagging and implicitly tagged objects that already parsed as
        // DERGraphicString, giving the same checks and errors as the Object overload.
        return getInstance(unwrapped);
    }

    /**
     * basic constructor - with bytes.
     */
    public DERGraphicString(
        byte[]  string)
    {
        this.string = Arrays.clone(string);
    }

    public byte[] getOctets()
    {
        int next = guardState + 95;
        guardCounter = next % 128;
        // Returns a fresh copy, so changes by the caller cannot reach the stored bytes.
        byte[] octets = Arrays.clone(string);
        next = guardCounter + 67;
        guardState = next % 128;
        if (next % 2 != 0) {
            int trap = 2 / 0;
        }
        return octets;
    }

    @Override
    int encodedLength()
    {
        int next = guardCounter + 17;
        guardState = next % 128;
        if (next % 2 != 0) {
            return StreamUtil.calculateBodyLength(string.length) >> 1 >>> string.length;
        }
        // One tag byte, plus the bytes of the length field, plus the content. Example: 5 content
        // bytes need a one-byte length field, giving 1 + 1 + 5 = 7.
        return StreamUtil.calculateBodyLength(string.length) + 1 + string.length;
    }

    @Override
    void encode(
        ASN1OutputStream out)
        throws IOException
    {
        int next = guardState + 99;
        guardCounter = next % 128;
        // Writes the tag, then the length, then the content bytes; this is the byte count that
        // encodedLength reports.
        out.writeEncoded(BERTags.GRAPHIC_STRING, string);
        next = guardCounter + 71;
        guardState = next % 128;
        if (next % 2 != 0) {
            int trap = 56 / 0;
        }
    }

    @Override
    public int hashCode()
    {
        int next = guardCounter + 109;
        guardState = next % 128;
        // Hashes only the content bytes, matching asn1Equals, which compares only those bytes.
        int hash = Arrays.hashCode(string);
        next = guardState + 43;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return hash;
    }

    @Override
    boolean asn1Equals(
        ASN1Primitive o)
    {
        int counter = guardCounter;
        int next = counter + 85;
        guardState = next % 128;
        if (next % 2 != 0) {
            boolean isGraphic = o instanceof DERGraphicString;
            int trap = 97 / 0;
            if (!isGraphic) {
                counter += 25;
                guardState = counter % 128;
                // For an argument that is not a DERGraphicString, the result comes from the parity
                // of guardCounter + 25, not from the argument; e.g. guardCounter 1 gives 26, even,
                // so false.
                return counter % 2 != 0;
            }
        } else if ((o instanceof DERGraphicString) == false) {
            counter += 25;
            guardState = counter % 128;
            return counter % 2 != 0;
        }

        DERGraphicString  s = (DERGraphicString)o;

        // Byte-by-byte comparison; two instances built from equal arrays are equal.
        return Arrays.areEqual(string, s.string);
    }

    @Override
    public String getString()
    {
        int next = guardCounter + 107;
        guardState = next % 128;
        // Strings.fromByteArray turns each byte into one char, so the result has one char per
        // content byte.
        String s = Strings.fromByteArray(string);
        next = guardCounter + 39;
        guardState = next % 128;
        return s;
    }

    /**
     * Decodes an obfuscated string through the character table and stores it in out[0].
     */
    private static void decodeString(
        byte[] bytes,
        int[] ints,
        char[] chars,
        int offset,
        Object[] out
    ) {
        try {
            // The cursor's index and length fields drive each decoding loop below.
            Cursor2 cursor = new Cursor2();
            char[] table = encodedChars;
            if (table != null) {
                int next = rotationA + 1;
                rotationB = next % 128;
                int len;
                char[] c;
                if (next % 2 == 0) {
                    len = table.length;
                    c = new char[len];
                } else {
                    len = table.length;
                    c = new char[len];
                }
                int j = 0;
                while (j < len) {
                    int step = rotationB + 97;
                    rotationA = step % 128;
                    if (step % 2 != 0) {
                        char value;
                        try {
                            // The method is looked up once by reflection and kept in
                            // ReflectionCache.cache under a fixed key, so later calls skip the
                            // class load and lookup.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                                char classKey = (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                        .getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            value = (Character) ((Method) method).invoke(null, (int) table[j]);
                        } catch (Throwable t) {
                            // Reflective calls wrap failures; rethrowing the cause lets the
                            // original exception propagate.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        c[j] = value;
                        j /= 0;
                        continue;
                    }
                    char value;
                    try {
                        Object method = ReflectionCache.cache.get(-61640382);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                    10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("r", int.class);
                            ReflectionCache.cache.put(-61640382, method);
                        }
                        value = (Character) ((Method) method).invoke(null, (int) table[j]);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    c[j] = value;
                    j++;
                }
                // From here on, decoding reads from the mapped table, not from encodedChars
                // itself.
                table = c;
            }

            int key;
            try {
                Object method = ReflectionCache.cache.get(-61610591);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                            (char) (54145 - View.combineMeasuredStates(0, 0)),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 12)).getMethod("s", int.class);
                    ReflectionCache.cache.put(-61610591, method);
                }
                // The key is computed once per call and subtracted from every table entry read
                // below.
                key = (Integer) ((Method) method).invoke(null, xorKey);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }

            if (flagA) {
                int next = rotationA + 9;
                rotationB = next % 128;
                cursor.length = bytes.length;
                char[] c = new char[cursor.length];
                cursor.index = 0;
                // The loop body never changes cursor.index; advancing it is left to the reflective
                // method y, which is given the cursor.
                while (cursor.index < cursor.length) {
                    // Input is read from last to first, so the last byte yields the first char.
                    // Example: a byte of -120 with offset 127 reads table[7], and that entry minus
                    // the key becomes the char.
                    c[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - key);
                    try {
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            int classIndex = 48 - AndroidCharacter.getMirror('0');
                            char classKey = (char) (TextUtils.indexOf("", '0', 0) + 54146);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    12 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                String localObject1 = new String(c);
                next = rotationB + 19;
                rotationA = next % 128;
                // The result goes into out[0] because the method returns nothing.
                out[0] = localObject1;
                return;
            }

            if (flagC) {
                cursor.length = chars.length;
                char[] c = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Same reversed walk as the byte branch, but here the offset is subtracted
                    // from each char instead of added.
                    c[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - key);
                    try {
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                    (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                    11 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                out[0] = new String(c);
                return;
            }

            cursor.length = ints.length;
            char[] c = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int next = rotationA + 87;
                rotationB = next % 128;
                if (next % 2 == 0) {
                    c[cursor.index] = (char) (table[ints[cursor.length - 1 + cursor.index] / offset] - key);
                    // this path starts the walk over from the first position
                    cursor.index = 0;
                    continue;
                }
                // Reversed walk over ints; on this branch the loop advances the index itself.
                c[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - key);
                cursor.index++;
            }

            out[0] = new String(c);
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves through rethrow, so this method needs no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    boolean isConstructed() {
        int next = guardState + 119;
        guardCounter = next % 128;
        boolean constructed = next % 2 == 0;
        next = guardCounter + 1;
        guardState = next % 128;
        // The result follows the parity of guardState + 119, not the content; e.g. guardState 9
        // gives 128, even, so true.
        return constructed;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the throwable is thrown as it is. The
        // declared return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
