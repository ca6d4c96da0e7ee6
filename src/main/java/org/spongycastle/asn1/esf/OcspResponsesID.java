/*
 * Holds one OCSP identifier and an optional OtherHash, encoded as a sequence of one or two
 * elements in that order. getInstance passes instances through, parses other non-null objects with
 * the private constructor, and maps null to null. The public constructors store their arguments
 * directly. toASN1Primitive writes the identifier, then the hash only when it is present, matching
 * what the parser accepts. For a sequence of the wrong size, the parser throws an
 * IllegalArgumentException whose text decodeString builds from a static character table and a
 * static seed through cached reflective helpers. The static counters are shared by every instance.
 */
package org.spongycastle.asn1.esf;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class OcspResponsesID
    extends ASN1Object
{
    /**
     * Set from element 0 when parsed; the public constructors store whatever they are given.
     */
    private OcspIdentifier ocspIdentifier;
    /**
     * Null when the hash is absent, in which case toASN1Primitive leaves it out.
     */
    private OtherHash ocspRepHash;
    private static int cursorA;
    private static int cursorB;
    /**
     * guardCounter and guardIndex are static and shared by all instances; each assignment takes a
     * small positive sum modulo 128, which keeps both in 0 to 127.
     */
    private static int guardCounter;
    private static int guardIndex;
    /**
     * Read by decodeString, which maps it into a new array and leaves this field unchanged.
     */
    private static char[] charTable;
    /**
     * Passed to a reflective helper, and decodeString subtracts that helper's result from every
     * table character it reads.
     */
    private static int keySeed;
    /**
     * useForwardTable and useReverseTable choose which index array decodeString reads; both are
     * private and only ever set to true, so the forward branch is the one taken.
     */
    private static boolean useForwardTable;
    private static boolean useReverseTable;

    static {
        cursorB = 1;
        guardIndex = 1;
        charTable = new char[0];
        keySeed = -1232098157;
        useForwardTable = true;
        useReverseTable = true;
    }

    /**
     * Returns the argument when it is already an OcspResponsesID, parses other non-null objects,
     * and returns null for null.
     */
    public static OcspResponsesID getInstance(Object obj)
    {
        boolean bl = (2 % 2 == 0);
        if (!(obj instanceof OcspResponsesID))
        {
            if (obj != null)
            {
                // ASN1Sequence.getInstance converts the argument, and the constructor then checks
                // its size and parses its elements, so malformed input throws here.
                OcspResponsesID ocspResponsesID = new OcspResponsesID(ASN1Sequence.getInstance(obj));
                guardIndex = (guardCounter + 105) % 128;
                boolean bl2 = (guardCounter + 105) % 2 == 0;
                if (bl2)
                {
                    ((Object) null).hashCode();
                    throw null;
                }
                return ocspResponsesID;
            }
            guardCounter = (guardIndex + 115) % 128;
            boolean bl2 = (guardIndex + 115) % 2 != 0;
            // Null input yields null, so callers must test the result.
            return null;
        }
        // The same instance is returned, not a new one.
        OcspResponsesID ocspResponsesID = (OcspResponsesID) obj;
        guardIndex = (guardCounter + 17) % 128;
        boolean bl2 = (guardCounter + 17) % 2 != 0;
        return ocspResponsesID;
    }

    private OcspResponsesID(ASN1Sequence aSN1Sequence)
    {
        try
        {
            // Accepts one or two elements: a one-element sequence leaves ocspRepHash null, and a
            // size of 0 or of 3 and above falls through to the error below.
            if (aSN1Sequence.size() > 0 && aSN1Sequence.size() <= 2)
            {
                // Element 0 must be something OcspIdentifier.getInstance accepts, and its failures
                // propagate out of this constructor.
                this.ocspIdentifier = OcspIdentifier.getInstance(aSN1Sequence.getObjectAt(0));
                if (aSN1Sequence.size() > 1)
                {
                    // The second element, when present, is always read as the hash.
                    this.ocspRepHash = OtherHash.getInstance(aSN1Sequence.getObjectAt(1));
                }
                guardCounter = (guardIndex + 107) % 128;
                boolean bl2 = (guardIndex + 107) % 2 != 0;
                if (bl2)
                {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            // The message prefix comes from decodeString, called with an empty byte array, no int
            // or char arrays, and an offset of 127 minus the long-press timeout shifted right 16
            // bits; for any timeout below 65536 ms that offset is 127.
            byte[] byArray = {};
            int n = ViewConfiguration.getLongPressTimeout();
            Object[] objectArray = new Object[1];
            OcspResponsesID.decodeString(byArray, null, null, 127 - (n >> 16), objectArray);
            String string = ((String) objectArray[0]).intern();
            StringBuilder stringBuilder = new StringBuilder(string);
            // The size is appended, so a three-element sequence gives the prefix followed by "3".
            String string2 = stringBuilder.append(aSN1Sequence.size()).toString();
            int n2 = guardCounter;
            boolean bl2 = (n2 + 101) % 2 != 0;
            guardIndex = (n2 + 101) % 128;
            boolean bl3 = (2 % 2 == 0);
            boolean bl4 = (n2 + 67) % 2 != 0;
            // This second assignment overwrites the first, so guardIndex ends as (guardCounter +
            // 67) % 128.
            guardIndex = (n2 + 67) % 128;
            try
            {
                // When guardCounter is even, guardCounter + 67 is odd, and the
                // IllegalArgumentException is created by reflection through its String constructor
                // and then thrown.
                if (bl4) {
                    throw ((Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(new Object[]{string2}));
                }
                Object[] objectArray2 = new Object[1];
                objectArray2[1] = string2;
                Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                Class[] parameterTypes = new Class[0];
                parameterTypes[0] = String.class;
                throw ((Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(objectArray2));
            }
            catch (Throwable e)
            {
                // Reflection failures arrive wrapped with a cause and are unwrapped here; the
                // IllegalArgumentException itself has no cause and is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
        }
        catch (Throwable thrown)
        {
            // sneakyThrow lets checked throwables leave the constructor without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passing a null hash means toASN1Primitive later emits a one-element sequence.
     */
    public OcspResponsesID(OcspIdentifier ocspIdentifier)
    {
        this(ocspIdentifier, null);
    }

    /**
     * Both arguments are stored as given, without checks.
     */
    public OcspResponsesID(OcspIdentifier ocspIdentifier, OtherHash ohash)
    {
        this.ocspIdentifier = ocspIdentifier;
        this.ocspRepHash = ohash;
    }

    public OcspIdentifier getOcspIdentifier()
    {
        boolean bl = (2 % 2 == 0);
        guardIndex = (guardCounter + 53) % 128;
        boolean bl2 = (guardCounter + 53) % 2 == 0;
        if (bl2)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return this.ocspIdentifier;
    }

    public OtherHash getOcspRepHash()
    {
        boolean bl = (2 % 2 == 0);
        guardIndex = (guardCounter + 17) % 128;
        boolean bl2 = (guardCounter + 17) % 2 == 0;
        OtherHash ocspRepHash = this.ocspRepHash;
        if (bl2)
        {
            int n = 86 / 0;
        }
        // Null when the object was parsed from a one-element sequence or built without a hash.
        return ocspRepHash;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        boolean bl = (2 % 2 == 0);
        // The identifier is added first and the hash second, mirroring the element order the
        // private constructor reads, so parsing this output restores both fields.
        ASN1EncodableVector aSN1EncodableVector = new ASN1EncodableVector();
        aSN1EncodableVector.add(this.ocspIdentifier);
        if (this.ocspRepHash != null)
        {
            guardCounter = (guardIndex + 77) % 128;
            boolean bl2 = (guardIndex + 77) % 2 != 0;
            aSN1EncodableVector.add(this.ocspRepHash);
        }
        DERSequence dERSequence = new DERSequence(aSN1EncodableVector);
        guardIndex = (guardCounter + 81) % 128;
        boolean bl3 = (guardCounter + 81) % 2 == 0;
        if (bl3)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return dERSequence;
    }

    /**
     * Builds a string from one of the given index arrays and the character table and stores it in out[0].
     */
    private static void decodeString(byte[] inputData, int[] intData, char[] keyB, int keyBOffset, Object[] out)
    {
        try
        {
            boolean bl = (2 % 2 == 0);
            // cursor2 holds the loop position in index and the output length in length.
            Cursor2 cursor2 = new Cursor2();
            char[] cArray = charTable;
            // charTable starts as an empty array and is never set to null, so this branch runs; it
            // maps each character through a reflective int-to-Character helper into a fresh array.
            if (cArray != null)
            {
                // Both arms allocate the same array; the only difference made here is that cursorA
                // becomes (cursorB + 77) % 128.
                int n = cursorB + 77;
                cursorA = n % 128;
                int length;
                char[] decoded;
                if (n % 2 != 0)
                {
                    length = cArray.length;
                    decoded = new char[length];
                }
                else
                {
                    length = cArray.length;
                    decoded = new char[length];
                }
                int i = 0;
                while (i < length)
                {
                    char c = cArray[i];
                    char charValue;
                    try
                    {
                        Object[] objectArray = new Object[]{(int) c};
                        // The helper is resolved once and cached in ReflectionCache.cache under a
                        // fixed key, as are the helpers below.
                        Object method = ReflectionCache.cache.get(-61640382);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0') + 1, (char) (54145 - Color.red(0)),
                                    11 - Drawable.resolveOpacity(0, 0))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61640382, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, objectArray);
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
                    decoded[i] = charValue;
                    ++i;
                }
                // From here on cArray is the mapped copy, while charTable keeps its original
                // contents.
                cArray = decoded;
            }
            int seed = keySeed;
            int n3;
            try
            {
                Object[] objectArray = new Object[]{seed};
                Object method = ReflectionCache.cache.get(-61610591);
                if (method == null)
                {
                    method = ((Class) ReflectionCache.resolveClass(Color.green(0), (char) (TextUtils.indexOf("", "", 0) + 54145),
                            ExpandableListView.getPackedPositionGroup(0L) + 11)).getMethod("", int.class);
                    ReflectionCache.cache.put(-61610591, method);
                }
                // n3 is derived once from keySeed and is subtracted from every table character
                // read below.
                n3 = (Integer) ((Method) method).invoke(null, objectArray);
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
            // Always taken, since useForwardTable is never set to false; the other two branches
            // apply the same scheme to the char and int arrays.
            if (useForwardTable)
            {
                cursorA = (cursorB + 1) % 128;
                boolean bl2 = (cursorB + 1) % 2 != 0;
                // The output has one character per input byte, so an empty inputData gives an
                // empty string without touching the table.
                cursor2.length = inputData.length;
                char[] arron = new char[cursor2.length];
                cursor2.index = 0;
                while (cursor2.index < cursor2.length)
                {
                    // Bytes are read from last to first and shifted by keyBOffset. With three
                    // bytes, output position 0 reads inputData[2], and a byte of 5 with offset 127
                    // selects cArray[132] before n3 is subtracted.
                    arron[cursor2.index] = (char)(cArray[inputData[cursor2.length - 1 - cursor2.index] + keyBOffset] - n3);
                    try
                    {
                        // The loop has no increment of its own; the position advances only through
                        // this helper, which receives cursor2 as both arguments.
                        Object[] objectArray2 = new Object[]{cursor2, cursor2};
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null)
                        {
                            int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass(fadeShift,
                                    (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                    11 - KeyEvent.normalizeMetaState(0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, objectArray2);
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
                out[0] = new String(arron);
                return;
            }
            // Same scheme over keyB, except that keyBOffset is subtracted from each entry instead
            // of added.
            if (useReverseTable)
            {
                cursor2.length = keyB.length;
                char[] arron = new char[cursor2.length];
                cursor2.index = 0;
                while (cursor2.index < cursor2.length)
                {
                    arron[cursor2.index] = (char)(cArray[keyB[cursor2.length - 1 - cursor2.index] - keyBOffset] - n3);
                    try
                    {
                        Object[] objectArray3 = new Object[]{cursor2, cursor2};
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0, 0), (char) (Color.blue(0) + 54145),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, objectArray3);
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
                out[0] = new String(arron);
                return;
            }
            // Last scheme, over intData, with a plain for loop advancing the position.
            cursor2.length = intData.length;
            char[] arron = new char[cursor2.length];
            for (cursor2.index = 0; cursor2.index < cursor2.length; ++cursor2.index)
            {
                arron[cursor2.index] = (char)(cArray[intData[cursor2.length - 1 - cursor2.index] - keyBOffset] - n3);
            }
            String string = new String(arron);
            cursorA = (cursorB + 101) % 128;
            boolean bl3 = (cursorB + 101) % 2 != 0;
            if (bl3)
            {
                ((Object) null).hashCode();
                throw null;
            }
            // The method is void, so the string is passed back through out[0].
            out[0] = string;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        // The cast to T is erased, so the throwable propagates unchanged, and callers can write
        // throw sneakyThrow(...) to satisfy flow analysis.
        throw (T) throwable;
    }
}
