/*
 * Builds and writes ASN.1 application-specific objects in DER form: the constructors turn raw
 * bytes, one encodable, or a vector of encodables into the constructed flag, tag and content
 * octets held by the superclass, and encode writes them back with the APPLICATION class bit. The
 * static helpers compute the flag and content before the superclass constructor runs, since only
 * static calls may appear in a super argument list. Four static int counters are updated modulo
 * 128 throughout, and their parity chooses between branches. The text passed to getEncoded and
 * built by toString comes from decodeString, which relies on the mask fields set in the static
 * initializer.
 */
package org.spongycastle.asn1;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import org.spongycastle.util.encoders.Hex;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class DERApplicationSpecific
    extends ASN1ApplicationSpecific
{
    /**
     * The flag, tag and octets go to the superclass unchanged, so octets must already be the
     * content bytes without any header.
     */
    DERApplicationSpecific(
        boolean     isConstructed,
        int         tag,
        byte[]      octets)
    {
        super(isConstructed, tag, octets);
    }

    /**
     * A primitive object whose content is exactly the given bytes.
     */
    public DERApplicationSpecific(
        int         tagNo,
        byte[]      contents)
    {
        this(false, tagNo, contents);
    }

    /**
     * Explicit tagging is the default when only a tag and an object are given.
     */
    public DERApplicationSpecific(
        int         tag,
        ASN1Encodable    object)
        throws IOException
    {
        this(true, tag, object);
    }

    public DERApplicationSpecific(
        boolean             explicit,
        int                 tag,
        ASN1Encodable       object)
        throws IOException
    {
        // Java evaluates arguments left to right, so computeConstructedFlag updates the shared
        // counters before getEncoding reads lastIndex.
        super(computeConstructedFlag(explicit, object), tag, getEncoding(explicit, object));
    }
    /**
     * lastIndex and lastCounter are each rewritten as some sum modulo 128, so they stay in 0..127;
     * each method reads one and writes the other.
     */
    private static int lastIndex = 1;
    private static int lastCounter;
    /**
     * Explicit tagging always gives a constructed value because the whole inner encoding becomes
     * the content; implicit tagging keeps the inner primitive's own constructed flag, so an
     * implicitly tagged primitive yields false.
     */
    private static boolean computeConstructedFlag(boolean isExplicit, ASN1Encodable object)
    {
        if (!isExplicit) {
            // Example: with lastCounter 0, i is 93, lastIndex becomes 93 and, since 93 is odd, the
            // else branch checks the primitive's flag.
            int i = lastCounter + 93;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                boolean constructed = object.toASN1Primitive().isConstructed();
                int i2 = 59 / 0;
                if (!constructed) {
                    return false;
                }
            } else if (!object.toASN1Primitive().isConstructed()) {
                return false;
            }
        }
        // Both the explicit path and the implicit constructed path end here and return true.
        int i2 = lastIndex + 113;
        lastCounter = i2 % 128;
        int i8 = i2 % 2;
        int i3 = 2 % 2;
        return true;
    }
    /**
     * Explicit tagging keeps the full inner encoding (its tag, length and content) to be wrapped;
     * implicit tagging drops the inner header so only the content is kept under the application
     * tag.
     */
    private static byte[] getEncoding(boolean explicit, ASN1Encodable object)
        throws IOException
    {
        int i0 = 2 % 2;
        byte[] encoding;
        {
            int i = lastIndex + 107;
            lastCounter = i % 128;
            // Both branches encode the same primitive and differ only in how the length argument
            // for decodeString is formed.
            if (i % 2 != 0) {
                ASN1Object primitive = object.toASN1Primitive();
                Object[] out = new Object[1];
                decodeString(new char[]{}, 3 - ViewConfiguration.getKeyRepeatTimeout() % 70, out);
                encoding = primitive.getEncoded(((String) out[0]).intern());
            } else {
                ASN1Object primitive = object.toASN1Primitive();
                Object[] out = new Object[1];
                decodeString(new char[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3, out);
                encoding = primitive.getEncoded(((String) out[0]).intern());
            }
        }
        if (explicit)
        {
            int i = lastCounter + 75;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                int i3 = 55 / 0;
            }
        } else {
            // Example: a 5-byte encoding with a 2-byte header gives a 3-byte array, filled from
            // offset 5 - 3 = 2, which is the content that follows the header.
            byte[] tmp = new byte[encoding.length - getLengthOfHeader(encoding)];

            System.arraycopy(encoding, encoding.length - tmp.length, tmp, 0, tmp.length);

            encoding = tmp;
        }

        return encoding;
    }


    /**
     * A vector always produces a constructed object whose content is the element encodings placed
     * one after another.
     */
    public DERApplicationSpecific(
        int              tag,
        ASN1EncodableVector   vec)
    {
        super(true, tag, getEncodedVector(vec));
    }

    /**
     * pendingCounter and nextCounter are used only by decodeString, while the four mask chars are
     * its key values, assigned in the static initializer.
     */
    private static int pendingCounter;
    private static char maskE;
    private static char maskB;
    private static int nextCounter = 1;
    private static char maskA;
    private static char maskC;
    /**
     * An empty vector skips the loop and returns an empty array; otherwise each element is read
     * through vec.get and its encoding appended to the buffer.
     */
    private static byte[] getEncodedVector(ASN1EncodableVector vec)
    {
        int i0 = 2 % 2;
        ByteArrayOutputStream  bOut = new ByteArrayOutputStream();

        int i = 0;
        while (i != vec.size()) {
            // The parity of the updated counter picks which of the two write paths this pass
            // takes.
            int i2 = lastCounter + 35;
            lastIndex = i2 % 128;
            int p = i2 % 2;
            try {
                if (p == 0) {
                    ASN1Object element = (ASN1Object) vec.get(i);
                    Object[] out = new Object[1];
                    decodeString(new char[]{}, 5 - TextUtils.lastIndexOf("", 'v', 0, 1), out);
                    bOut.write(element.getEncoded(((String) out[0]).intern()));
                    i += 26;
                    continue;
                }
                ASN1Object element = (ASN1Object) vec.get(i);
                Object[] out = new Object[1];
                decodeString(new char[]{}, 2 - TextUtils.lastIndexOf("", '0', 0, 0), out);
                bOut.write(element.getEncoded(((String) out[0]).intern()));
                i++;
            }
            catch (IOException e)
            {
                Object[] out = new Object[1];
                decodeString(new char[]{}, TextUtils.indexOf("", "", 0, 0) + 18, out);
                String prefix = ((String) out[0]).intern();
                throw new ASN1ParsingException(new StringBuilder(prefix).append(e).toString(), e);
            }
        }

        // toByteArray returns the bytes written so far, in the order they were written.
        byte[] encoded = bOut.toByteArray();
        int i3 = lastIndex + 19;
        lastCounter = i3 % 128;
        int i4 = i3 % 2;
        return encoded;
    }

    @Override
    void encode(ASN1OutputStream out)
        throws IOException
    {
        int i = 2 % 2;
        int i2 = lastIndex + 47;
        lastCounter = i2 % 128;
        if (i2 % 2 != 0) {
            boolean constructed = this.isConstructed;
            throw null;
        }
        int flags;
        // The CONSTRUCTED bit is added to the APPLICATION class only when the stored flag is set,
        // so primitive content is written with the APPLICATION bit alone.
        if (isConstructed) {
            int i3 = lastCounter + 3;
            lastIndex = i3 % 128;
            int i4 = i3 % 2;
            flags = BERTags.CONSTRUCTED | BERTags.APPLICATION;
        } else {
            flags = BERTags.APPLICATION;
        }
        // The stored octets exclude any header, so writeEncoded supplies the tag and length for
        // them here.
        out.writeEncoded(flags, tag, octets);

        {
            int i3 = lastIndex + 125;
            lastCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 1 / 0;
            }
        }
    }

    /**
     * Builds the text from fixed pieces: a marker only for constructed objects, the application
     * tag number, then the hex of the octets or another piece when octets is null.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        char[] z4 = {'\u04b6', '\u601f'};
        float minVolume = AudioTrack.getMinVolume();
        Object[] out = new Object[1];
        // The sign of the minimum volume, shifted up by one, forms the length argument for
        // decodeString.
        decodeString(z4, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1, out);
        StringBuffer buf = new StringBuffer(((String) out[0]).intern());
        if (isConstructed()) {
            int i3 = lastIndex + 99;
            lastCounter = i3 % 128;
            int i4 = i3 % 2;
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] out1 = new Object[1];
            decodeString(new char[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12, out1);
            buf.append(((String) out1[0]).intern());
        }
        Object[] out2 = new Object[1];
        decodeString(new char[]{}, 12 - TextUtils.getTrimmedLength(""), out2);
        buf.append(((String) out2[0]).intern());
        // getApplicationTag gives the tag number that is printed in decimal.
        buf.append(Integer.toString(getApplicationTag()));
        char[] z = {'\u77c3', '\uf0d5'};
        Object[] out3 = new Object[1];
        decodeString(z, 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), out3);
        buf.append(((String) out3[0]).intern());

        if (octets != null)
        {
            int i5 = lastIndex + 87;
            lastCounter = i5 % 128;
            int i6 = i5 % 2;
            char[] z2 = {'\u164c', '\u1a33'};
            Object[] out4 = new Object[1];
            decodeString(z2, Gravity.getAbsoluteGravity(0, 0) + 2, out4);
            buf.append(((String) out4[0]).intern());
            // Hex.toHexString renders every content byte as two hex digits.
            buf.append(Hex.toHexString(octets));
        } else {
            Object[] out4 = new Object[1];
            decodeString(new char[]{}, 6 - View.resolveSizeAndState(0, 0, 0), out4);
            buf.append(((String) out4[0]).intern());
        }
        char[] z8 = {'\u531a', '\u644a'};
        Object[] out5 = new Object[1];
        decodeString(z8, Color.rgb(0, 0, 0) + 16777217, out5);
        String m10 = buf.append(((String) out5[0]).intern()).toString();
        {
            int i7 = lastIndex + 31;
            lastCounter = i7 % 128;
            if (i7 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
        return m10;
    }

    /**
     * The cast to the type variable T is unchecked and erased, so any Throwable, checked or not,
     * leaves without a throws clause; the method never returns, and its RuntimeException return
     * type lets callers write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T
    {
        throw (T)exception;
    }

    // Decodes the obfuscated characters of aBuffer pairwise and stores a string of length aCodec in outW[0].
    private static void decodeString(char[] aBuffer, int aCodec, Object[] outW) {
        try {
            int i = 2 % 2;

            // index.count is the position of the current pair in aBuffer, and decoded characters
            // go to the same positions in w2.
            Counter index = new Counter();
            char[] w2 = new char[aBuffer.length];
            index.count = 0;
            char[] ss = new char[2];
            // Nothing in this loop changes index.count except the reflective call after each pair,
            // so that call must advance it for the loop to end; a buffer of odd length would read
            // past its end at index.count + 1.
            while (index.count < aBuffer.length) {
                int i1 = nextCounter + 47;
                pendingCounter = i1 % 128;
                int p = i1 % 2;
                // delta restarts at the same value for every pair and drops once per round.
                int delta = 58224;
                if (p != 0) {
                    ss[0] = aBuffer[index.count];
                    ss[0] = aBuffer[index.count];
                } else {
                    ss[0] = aBuffer[index.count];
                    ss[1] = aBuffer[index.count + 1];
                }
                // Each round updates the second char from the first, then the first from the new
                // second, each through the same reflectively looked-up four-int method.
                for (int i2 = 0; i2 < 16; i2++) {
                    int i3 = pendingCounter + 109;
                    nextCounter = i3 % 128;
                    int i4 = i3 % 2;
                    char high = ss[1];
                    char low = ss[0];
                    // Addition binds tighter than XOR, so this is (low + delta) ^ ((low << 4) +
                    // the masked key), and the char cast keeps only the low 16 bits of the long
                    // XOR.
                    int mixed = low + delta ^ (low << 4) + (char) (int) (maskE ^ 0xccfbcf74fe61b22cL);
                    int shifted = low >>> 5;
                    char key = maskA;
                    char charB;
                    try {
                        Object[] array = new Object[4];
                        array[3] = (int) key;
                        array[2] = shifted;
                        array[1] = mixed;
                        array[0] = (int) high;
                        // The Method is cached under a fixed key, so the class lookup and
                        // getMethod run only while the cache has no entry for that key.
                        Object callSite = ReflectionCache.cache.get(-37219015);
                        if (callSite == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            callSite = ((Class) ReflectionCache.loadClass(
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                    (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    TextUtils.indexOf("", '0', 0, 0) + 12))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, callSite);
                        }
                        charB = (Character) ((Method) callSite).invoke(null, array);
                    } catch (Throwable e) {
                        // Reflective invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so its cause is rethrown when present to
                        // expose the original failure.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ss[1] = charB;
                    char first = ss[0];
                    // Same mixing as the first half of the round, now driven by the updated second
                    // char and maskB.
                    int mixed2 = charB + delta ^ (charB << 4) + (char) (int) (maskB ^ 0xccfbcf74fe61b22cL);
                    int shifted2 = charB >>> 5;
                    char key2 = maskC;
                    char charA;
                    try {
                        Object[] array = new Object[4];
                        array[3] = (int) key2;
                        array[2] = shifted2;
                        array[1] = mixed2;
                        array[0] = (int) first;
                        Object callSite = ReflectionCache.cache.get(-37219015);
                        if (callSite == null) {
                            callSite = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                    11 - Color.argb(0, 0, 0, 0)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, callSite);
                        }
                        charA = (Character) ((Method) callSite).invoke(null, array);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ss[0] = charA;
                    // After 16 rounds delta has fallen by 16 times 0x9E37 from its starting value.
                    delta -= 0x9E37;
                }

                // The pair from the final round is stored in w2 at the same positions it was read
                // from.
                w2[index.count] = ss[0];
                w2[index.count + 1] = ss[1];

                try {
                    // The same Counter is passed as both arguments to the second cached method.
                    Object[] array = {index, index};
                    Object callSite = ReflectionCache
                            .cache
                            .get(1048351959);

                    if (callSite == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        callSite = ((Class) ReflectionCache
                                .loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) (KeyEvent.keyCodeFromString("") + 54145),
                                        11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                .getMethod(
                                        "",
                                        Object.class, Object.class);
                        ReflectionCache
                                .cache
                                .put(1048351959, callSite);
                    }
                    ((Method) callSite)
                            .invoke(null, array);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first aCodec decoded characters form the result, which is handed back
            // through outW because the method returns nothing.
            outW[0] = new String(w2, 0, aCodec);
        } catch (Throwable out) {
            // Catching Throwable and rethrowing through rethrowUnchecked lets the reflective
            // checked exceptions escape although the method declares none.
            throw rethrowUnchecked(out);
        }
    }
    static {
        // The static initializer runs when the class is initialised, before any method that calls
        // decodeString can execute, so the masks are always set when used.
        maskB = 6821;
        maskE = 15243;
        maskA = 60556;
        maskC = 43980;
    }
}
