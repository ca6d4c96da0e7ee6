/*
 * Models an ASN.1 CHOICE for an object store's integrity check whose only variant is a PBKD MAC
 * check. getInstance accepts an existing instance, a DER byte array or an ASN.1 object, and
 * funnels everything but the first into the private constructor. The constructor accepts only
 * sequences or PbkdMacIntegrityCheck values. Errors carry messages rebuilt by decodeString from
 * index tables, a per-call decoded character table and a key fetched through a reflective call,
 * with the static mode flags choosing the input array.
 */
package org.spongycastle.asn1.bc;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Being an ASN1Choice, it has no tag of its own and encodes as whatever object it wraps.
 */
public class ObjectStoreIntegrityCheck
    extends ASN1Object
    implements ASN1Choice
{
    /**
     * The only type value ever assigned in the constructor.
     */
    public static final int PBKD_MAC_CHECK = 0;

    /**
     * Encoded alphabet: every entry is passed through the reflective method r before use, and the
     * message bytes index into the decoded copy, so its 22 entries and their order must match
     * those bytes.
     */
    private static char[] charTable = {'\uadf9', '\uade0', '\uade7', '\uade3', '\uaddb', '\uac32', '\uadef', '\uadea', '\uade9',
            '\uadec', '\uade4', '\uadde', '\uade5', '\uadeb', '\uaddc', '\uadd5', '\uac20', '\uaded', '\uade6',
            '\uade2', '\uaddf', '\uadee'};
    /**
     * Not used directly; passed to the reflective method s, whose result is subtracted from every
     * decoded char.
     */
    private static int decodeKey = -1232098222;
    /**
     * With bytesMode true, decodeString uses the byte path before this flag is checked.
     */
    private static boolean charsMode = true;
    /**
     * When true, decodeString reads the byte array and returns before the other inputs are looked
     * at.
     */
    private static boolean bytesMode = true;

    private final ASN1Object integrityCheck;
    private final int type;

    public ObjectStoreIntegrityCheck(PbkdMacIntegrityCheck integrityCheck)
    {
        this((ASN1Encodable)integrityCheck);
    }

    /**
     * A raw ASN1Sequence is parsed through PbkdMacIntegrityCheck.getInstance; an existing
     * PbkdMacIntegrityCheck goes through the same call.
     */
    private ObjectStoreIntegrityCheck(ASN1Encodable integrityCheck)
    {
        if (integrityCheck instanceof ASN1Sequence || integrityCheck instanceof PbkdMacIntegrityCheck)
        {
            this.type = PBKD_MAC_CHECK;
            this.integrityCheck = PbkdMacIntegrityCheck.getInstance(integrityCheck);
        }
        else
        {
            // Message indices, read back to front; each byte plus offset must fall between 0 and
            // 21 to index charTable.
            byte[] encoded = {-111, -125, -121, -119, -120, -121, -122, -112, -116, -115, -113, -114, -119, -116, -126,
                    -115, -122, -126, -115, -122, -116, -121, -119, -117, -118, -124, -122, -125, -121, -119, -120,
                    -121, -122, -126, -123, -124, -126, -125, -126, -127};
            int offset = TextUtils.lastIndexOf("", '0', 0) + 128;
            Object[] out = new Object[1];
            decodeString(encoded, null, null, offset, out);
            // Any other ASN.1 object is rejected, so a tagged or primitive value cannot become an
            // integrity check.
            throw new IllegalArgumentException(((String)out[0]).intern());
        }
    }

    @SuppressWarnings("ConstantConditions")
    public static ObjectStoreIntegrityCheck getInstance(Object obj)
    {
        // Null is returned as null rather than rejected, and an existing instance is returned
        // unchanged.
        if (obj == null || obj instanceof ObjectStoreIntegrityCheck)
        {
            return (ObjectStoreIntegrityCheck)obj;
        }
        else if (obj instanceof byte[])
        {
            try
            {
                // The bytes must hold one complete ASN.1 object; the parsed primitive is then
                // checked by the private constructor.
                return new ObjectStoreIntegrityCheck(ASN1Primitive.fromByteArray((byte[])obj));
            }
            catch (IOException e)
            {
                // The IOException is not attached, so the parse failure reaches callers only as
                // the decoded message.
                byte[] encoded = {-111, -107, -109, -115, -110, -116, -119, -106, -122, -125, -121, -119, -120, -121,
                        -122, -112, -116, -115, -113, -114, -119, -116, -126, -115, -122, -119, -107, -113, -110,
                        -108, -122, -124, -116, -122, -119, -109, -118, -110, -126, -127};
                int offset = 127 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] out = new Object[1];
                decodeString(encoded, null, null, offset, out);
                throw new IllegalArgumentException(((String)out[0]).intern());
            }
        }
        // Any other non-null object is cast to ASN1Encodable, so a value of another type fails
        // here with a ClassCastException.
        return new ObjectStoreIntegrityCheck((ASN1Encodable)obj);
    }

    public int getType()
    {
        return type;
    }

    public ASN1Object getIntegrityCheck()
    {
        return integrityCheck;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Encoding is delegated entirely to the wrapped check, with no tag added.
        return integrityCheck.toASN1Primitive();
    }

    // Decodes a message from indices into the decoded character table, read back to front.
    private static void decodeString(byte[] _ob, int[] _obi, char[] _occ, int stringOffset, Object[] _oo)
    {
        try
        {
            Cursor2 cursor = new Cursor2();
            // Decoded into a fresh array on every call; charTable itself is never overwritten, so
            // repeated calls see the same encoded input.
            char[] table = charTable;
            if (table != null)
            {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int i = 0; i < length; i++)
                {
                    char encodedChar = table[i];
                    char decodedChar;
                    try
                    {
                        Object[] args = {(int)encodedChar};
                        Object method = ReflectionCache.methods.get(-61640382);
                        if (method == null)
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class)ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                    (char)(TextUtils.getOffsetBefore("", 0) + 54145),
                                    11 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("r", int.class);
                            ReflectionCache.methods.put(-61640382, method);
                        }
                        decodedChar = (Character)((Method)method).invoke(null, args);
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
                    decodedTable[i] = decodedChar;
                }
                table = decodedTable;
            }

            // Fetched once per call and applied to every output char.
            int key;
            try
            {
                Object[] args = {decodeKey};
                Object method = ReflectionCache.methods.get(-61610591);
                if (method == null)
                {
                    // Arguments to loadClass are built from platform calls; they are computed only
                    // on a cache miss.
                    int classIndex = android.os.Process.getThreadPriority(0) + 20 >> 6;
                    char classKey = (char)(54144 - TextUtils.lastIndexOf("", '0', 0));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class)ReflectionCache.loadClass(classIndex, classKey,
                            12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                            .getMethod("s", int.class);
                    ReflectionCache.methods.put(-61610591, method);
                }
                key = (Integer)((Method)method).invoke(null, args);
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

            if (bytesMode)
            {
                // The cursor carries both the index and the length, and the reflective y call is
                // what moves cursor.index forward.
                cursor.length = _ob.length;
                char[] chars = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length)
                {
                    // Reversed read: with 40 bytes, output position 0 takes _ob[39] and position
                    // 39 takes _ob[0].
                    chars[cursor.index] = (char)(table[_ob[cursor.length - 1 - cursor.index] + stringOffset] - key);
                    // Advances the cursor.
                    try
                    {
                        Object[] args = {cursor, cursor};
                        // Shares its cache key with the char path, so whichever loop loads y first
                        // fills the cache for both.
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null)
                        {
                            int classIndex = TextUtils.getOffsetAfter("", 0);
                            char classKey = (char)(ExpandableListView.getPackedPositionChild(0L) + 54146);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class)ReflectionCache.loadClass(classIndex, classKey,
                                    11 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method)method).invoke(null, args);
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
                // Returns immediately, so the other inputs are never examined and may be null, as
                // both callers pass.
                _oo[0] = new String(chars);
                return;
            }

            if (charsMode)
            {
                // Reached only when bytesMode is false, and then _occ must be non-null.
                cursor.length = _occ.length;
                char[] chars = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length)
                {
                    chars[cursor.index] = (char)(table[_occ[cursor.length - 1 - cursor.index] - stringOffset] - key);
                    // Advances the cursor.
                    try
                    {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null)
                        {
                            int classIndex = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                            char classKey = (char)(View.MeasureSpec.getMode(0) + 54145);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class)ReflectionCache.loadClass(classIndex, classKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method)method).invoke(null, args);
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
                _oo[0] = new String(chars);
                return;
            }

            // Final path, taken only when both flags are false; it advances with a plain increment
            // instead of the reflective y call.
            cursor.length = _obi.length;
            char[] chars = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length)
            {
                chars[cursor.index] = (char)(table[_obi[cursor.length - 1 - cursor.index] - stringOffset] - key);
                cursor.index++;
            }
            _oo[0] = new String(chars);
        }
        catch (Throwable thrown)
        {
            // Same unchecked rethrow as in ANSSIStringDecoder, so reflective failures escape
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
