/*
 * Represents an ASN.1 list of OcspResponsesID entries, stored as one inner sequence. The list is
 * built either from an array or by parsing an encoded object through getInstance. Parsing needs an
 * outer sequence with exactly one element, and that element must be a sequence whose every member
 * OcspResponsesID.getInstance accepts. Any other size raises an IllegalArgumentException whose
 * text comes from decodeString with the size appended. getOcspResponses converts the stored
 * members on each call, and toASN1Primitive rewraps the inner sequence into the shape the parser
 * expects. The static fields are shared by all instances and are rewritten by most calls.
 */
package org.spongycastle.asn1.esf;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Enumeration;

import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class OcspListID
    extends ASN1Object
{
    /**
     * Read by decodeString, which stores cursorA plus an offset, modulo 128, into cursorB, so
     * cursorB stays within 0 to 127.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * xorKeyLong, xorKeyInt and xorKeyChar are each XORed with one shared 64-bit constant in
     * decodeString, and the three results are XORed into every output character.
     */
    private static long xorKeyLong = 3498386752021476538L;
    /**
     * ticker and counter are static, so all instances and threads share them; every assignment
     * takes a small positive sum modulo 128, which keeps both in 0 to 127.
     */
    private static int ticker = 1;
    private static char xorKeyChar = '\u45be';
    private static int counter;
    private static int xorKeyInt = -166967874;
    /**
     * Inner sequence whose members are OcspResponsesID encodings or instances; getOcspResponses
     * and toASN1Primitive both read it.
     */
    private ASN1Sequence ocspResponses;

    /**
     * Returns the argument itself when it is already an OcspListID, parses anything else that is
     * non-null, and returns null for null.
     */
    public static OcspListID getInstance(Object obj)
    {
        boolean bl = (2 % 2 == 0);
        int n = ticker;
        counter = (n + 89) % 128;
        boolean bl2 = ((n + 89) % 2 != 0);
        if (bl2)
        {
            boolean bl3 = (obj instanceof OcspListID);
            throw null;
        }
        if (obj instanceof OcspListID)
        {
            n += 83;
            counter = n % 128;
            if (n % 2 != 0)
            {
                OcspListID ocspListID = (OcspListID) obj;
                throw null;
            }
            return (OcspListID) obj;
        }
        if (obj != null)
        {
            // ASN1Sequence.getInstance converts the argument first and the private constructor
            // then checks its shape, so malformed input makes this call throw rather than return.
            OcspListID ocspListID = new OcspListID(ASN1Sequence.getInstance(obj));
            int n2 = counter + 35;
            ticker = n2 % 128;
            int n3 = n2 % 2;
            return ocspListID;
        }
        // Null in gives null out, so callers must test the result.
        return null;
    }

    /**
     * Accepts only a one-element sequence; the single element is kept as the list, and every
     * member is parsed once as a check.
     */
    private OcspListID(ASN1Sequence aSN1Sequence)
    {
        try
        {
            if (aSN1Sequence.size() == 1)
            {
                // The element itself is stored, and the cast throws ClassCastException when the
                // single element is not a sequence.
                this.ocspResponses = (ASN1Sequence)aSN1Sequence.getObjectAt(0);
                Enumeration enumeration = this.ocspResponses.getObjects();
                // Each member goes through OcspResponsesID.getInstance only as a check: the
                // results are dropped, so one malformed member makes construction fail, and
                // getOcspResponses parses the members again later.
                while (enumeration.hasMoreElements())
                {
                    int n = counter + 45;
                    ticker = n % 128;
                    if (n % 2 == 0)
                    {
                        OcspResponsesID.getInstance(enumeration.nextElement());
                        ((Object) null).hashCode();
                        throw null;
                    }
                    OcspResponsesID.getInstance(enumeration.nextElement());
                    boolean bl = (2 % 2 == 0);
                }
                return;
            }
            // Reached for every size other than 1, for example an empty sequence or one with two
            // elements.
            char[] cArray = {};
            char[] cArray2 = {};
            int n = Color.argb(0, 0, 0, 0);
            char[] cArray3 = {};
            int n2 = Color.red(0);
            Object[] objectArray = new Object[1];
            // Color.argb(0, 0, 0, 0) and Color.red(0) both evaluate to 0, so the offsets passed
            // are the fixed values 884935803 and 27528; the message prefix comes back in
            // objectArray[0].
            OcspListID.decodeString(cArray, cArray2, n + 884935803, cArray3, (char) (27528 - n2), objectArray);
            String string = ((String) objectArray[0]).intern();
            StringBuilder stringBuilder = new StringBuilder(string);
            // The size is appended to the prefix, so a two-element sequence gives the prefix
            // followed by "2".
            String string2 = stringBuilder.append(aSN1Sequence.size()).toString();
            int n3 = counter + 57;
            ticker = n3 % 128;
            int n4 = n3 % 2;
            boolean bl3 = (2 % 2 == 0);
            try
            {
                // The exception is created by reflection through its String constructor. A
                // reflection failure arrives wrapped with a cause, which the handler below
                // unwraps, while the IllegalArgumentException itself has no cause and is rethrown
                // as is.
                throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(new Object[]{string2});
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
        catch (Throwable thrown)
        {
            // sneakyThrow lets checked throwables leave the constructor without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The array order becomes the sequence order, and getOcspResponses later returns the entries
     * in that same order.
     */
    public OcspListID(OcspResponsesID[] listOfOcspResponses)
    {
        this.ocspResponses = new DERSequence(listOfOcspResponses);
    }

    /**
     * Builds a new array on every call, with one entry per member of the stored sequence; an empty
     * sequence gives an empty array.
     */
    public OcspResponsesID[] getOcspResponses()
    {
        boolean bl = (2 % 2 == 0);
        counter = (ticker + 103) % 128;
        boolean bl3 = (ticker + 103) % 2 != 0;
        int n = this.ocspResponses.size();
        OcspResponsesID[] ocspResponsesIDArray2 = new OcspResponsesID[n];
        int i = 0;
        while (i < n)
        {
            int n2 = counter + 21;
            ticker = n2 % 128;
            if (n2 % 2 == 0)
            {
                ocspResponsesIDArray2[i] = OcspResponsesID.getInstance(this.ocspResponses.getObjectAt(i));
                i += 41;
                continue;
            }
            // Members that are already OcspResponsesID objects, as from the array constructor,
            // come back unchanged, while encoded members are parsed here.
            ocspResponsesIDArray2[i] = OcspResponsesID.getInstance(this.ocspResponses.getObjectAt(i));
            ++i;
        }
        int n3 = ticker + 77;
        counter = n3 % 128;
        boolean bl6 = (n3 % 2 != 0);
        return ocspResponsesIDArray2;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        boolean bl = (2 % 2 == 0);
        // Wrapping the stored sequence as the only element of a new DERSequence yields the
        // one-element outer sequence the private constructor requires, so
        // getInstance(toASN1Primitive()) gives back an equivalent list.
        DERSequence dERSequence = new DERSequence(this.ocspResponses);
        ticker = (counter + 73) % 128;
        boolean bl3 = (counter + 73) % 2 == 0;
        if (bl3)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return dERSequence;
    }

    /**
     * Builds a string from the given data and key arrays and stores it in out[0].
     */
    private static void decodeString(char[] inputData, char[] keyA, int keyAOffset, char[] keyB, char keyBOffset, Object[] out)
    {
        try
        {
            boolean bl = (2 % 2 == 0);
            // code holds the loop position in channel and a value in tag; the reflective helpers
            // update these fields and the loop reads them back.
            ColorCode code = new ColorCode();
            int keyALength = keyA.length;
            char[] keyA1 = new char[keyALength];
            int keyBLength = keyB.length;
            char[] keyB1 = new char[keyBLength];
            // The keys are copied so the in-place updates below never change the caller's arrays.
            System.arraycopy(keyA, 0, keyA1, 0, keyALength);
            System.arraycopy(keyB, 0, keyB1, 0, keyBLength);
            // keyBOffset is XORed into the first key A entry and keyAOffset is added to the third
            // key B entry, so keyA needs at least one element and keyB at least three.
            keyA1[0] = (char)((int) keyA1[0] ^ (int) keyBOffset);
            keyB1[2] = (char)((int) keyB1[2] + keyAOffset);
            int n = inputData.length;
            char[] cArray = new char[n];
            code.channel = 0;
            int n1 = cursorA + 31;
            cursorB = n1 % 128;
            if (n1 % 2 == 0)
            {
                int n5 = 2 / 2;
            }
            // Produces one output character per input character, using code.channel as the
            // position.
            while (code.channel < n)
            {
                int n6 = cursorA + 55;
                cursorB = n6 % 128;
                int n7 = n6 % 2;
                int n2;
                int n3;
                try
                {
                    Object[] objectArray = new Object[]{code};
                    // Each helper method is looked up by reflection once and cached in
                    // ReflectionCache.cache under a fixed integer key, so later iterations and
                    // later calls skip the lookup.
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null)
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                11 - TextUtils.getTrimmedLength(""))).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    // n2 indexes keyB1, and n3 indexes keyA1 and keyB1 below, so the helpers must
                    // return values inside those arrays.
                    n2 = (Integer) ((Method) method).invoke(null, objectArray);
                    objectArray = new Object[]{code};
                    Object method2 = ReflectionCache.cache.get(-1221644571);
                    if (method2 == null)
                    {
                        int scrollBarShift = ViewConfiguration.getScrollBarSize() >> 8;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method2 = ((Class) ReflectionCache.resolveClass(scrollBarShift,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 54144),
                                android.os.Process.getGidForName("") + 12)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, method2);
                    }
                    n3 = (Integer) ((Method) method2).invoke(null, objectArray);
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
                // The key A entry is picked by position modulo 4, so channel 5 selects keyA1[1];
                // keyA therefore needs four entries once the input has four characters.
                int c = keyA1[code.channel % 4] * 32718;
                char c3 = keyB1[n2];
                try
                {
                    Object[] objectArray = new Object[3];
                    objectArray[2] = (int) c3;
                    objectArray[1] = c;
                    objectArray[0] = code;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                                TextUtils.getTrimmedLength("") + 11))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, objectArray);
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
                int c2 = keyA1[n3] * 32718;
                c3 = keyB1[n2];
                char charValue;
                try
                {
                    Object[] objectArray = new Object[2];
                    objectArray[1] = (int) c3;
                    objectArray[0] = c2;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null)
                    {
                        int repeatShift = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.resolveClass(repeatShift,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 54145),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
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
                // The new values are written back into keyB1[n3] and keyA1[n3] before the XOR, so
                // each output character depends on all earlier steps and the steps cannot be
                // reordered.
                keyB1[n3] = charValue;
                keyA1[n3] = code.tag;
                int n4 = code.channel;
                char c4 = inputData[code.channel];
                // The output character is keyA1[n3] XOR the input character XOR the three static
                // key terms, truncated to 16 bits by the char cast.
                cArray[n4] = (char) (int) (keyA1[n3] ^ c4 ^ (xorKeyLong ^ 0xE5E44F5CF60C45BEL) ^ (int) (xorKeyInt ^ 0xE5E44F5CF60C45BEL) ^ (char) (int) (xorKeyChar ^ 0xE5E44F5CF60C45BEL));
                ++code.channel;
            }
            // The method is void, so the result is passed back through out[0].
            out[0] = new String(cArray);
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        // The cast to T is erased, so the throwable propagates unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(...) to satisfy flow analysis.
        throw (T) throwable;
    }
}
