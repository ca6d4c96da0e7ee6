/*
 * CMCUnsignedData holds three ASN.1 values (a BodyPartPath, an object identifier and an arbitrary
 * encodable) and converts between them and a three-element DER sequence. getInstance returns an
 * existing instance unchanged or parses any other non-null object as an ASN1Sequence through the
 * private constructor. toASN1Primitive writes the fields back in the order path, identifier,
 * content, which is the order in which the constructor reads indices 0, 1 and 2. A sequence of any
 * other size is rejected with an IllegalArgumentException whose text is built by the private
 * decode helper. Most methods also advance static counters that all instances share.
 */
package org.spongycastle.asn1.cmc;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class CMCUnsignedData
    extends ASN1Object
{
    /**
     * decodeStateA and decodeStateB are advanced only by decode, and flowStateA and flowStateB by
     * the other methods. Every write takes a value modulo 128, so starting from 0 or 1 they stay
     * within 0..127.
     */
    private static int decodeStateA;
    private static int decodeStateB = 1;
    /**
     * charKey, longKey and intKey are each XORed with the same 64-bit constant in the last step of
     * decode and then mixed into every output character.
     */
    private static char charKey = '\u45be';
    private static long longKey = -5540792919811672506L;
    private static int intKey = -166967874;
    private static int flowStateB = 1;
    private static int flowStateA;

    /**
     * All three fields are final and set once, and toASN1Primitive encodes them in declaration
     * order.
     */
    private final BodyPartPath bodyPartPath;
    private final ASN1ObjectIdentifier identifier;
    private final ASN1Encodable content;

    /**
     * The arguments are stored as given, with no checks, so whatever is passed here is exactly
     * what toASN1Primitive encodes.
     */
    public CMCUnsignedData(BodyPartPath bodyPartPath, ASN1ObjectIdentifier identifier, ASN1Encodable content)
    {
        this.bodyPartPath = bodyPartPath;
        this.identifier = identifier;
        this.content = content;
    }

    private CMCUnsignedData(ASN1Sequence seq)
    {
        try
        {
            // A sequence is accepted only if it has exactly three elements. Any other size falls
            // through to the exception path below.
            if (seq.size() == 3)
            {
                // Element 0 is converted by BodyPartPath.getInstance and element 1 by
                // ASN1ObjectIdentifier.getInstance, so an element of the wrong type fails inside
                // those calls.
                bodyPartPath = BodyPartPath.getInstance(seq.getObjectAt(0));
                identifier = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(1));
                // Element 2 is kept without conversion, so content may be of any ASN.1 type.
                content = seq.getObjectAt(2);
                int step = flowStateA + 65;
                flowStateB = step % 128;
                if (step % 2 == 0)
                {
                    int trap = 78 / 0;
                }
                return;
            }
            // These values are the arguments to decode, which writes the exception message into
            // result[0].
            char[] encoded = {};
            char[] seed = {};
            int offset = 919477638 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char[] table = {};
            char mask = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            Object[] result = new Object[1];
            decode(encoded, seed, offset, table, mask, result);
            String message = ((String) result[0]).intern();
            int step = flowStateA + 49;
            flowStateB = step % 128;
            if (step % 2 == 0)
            {
                int ignored = 4 % 3;
            }
            else
            {
                int ignored = 2 % 2;
            }
            try
            {
                Object[] args = {message};
                // The exception is built reflectively and thrown inside the try block. The catch
                // block then rethrows it unchanged, because a plain IllegalArgumentException has
                // no cause. If construction itself fails with a wrapped exception, the wrapped
                // cause is thrown instead.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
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
            // rethrow lets any Throwable, checked or not, leave a constructor that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * A CMCUnsignedData argument is returned as the same object. Any other non-null argument goes
     * through ASN1Sequence.getInstance and the private constructor, either of which can throw for
     * unsuitable input.
     */
    public static CMCUnsignedData getInstance(Object obj)
    {
        int ignored = 2 % 2;
        int state = flowStateB;
        int step = state + 69;
        flowStateA = step % 128;
        int parity = step % 2;
        // The instance test comes before the null test, so an object that is already parsed is
        // never encoded and parsed again.
        if (obj instanceof CMCUnsignedData)
        {
            return (CMCUnsignedData)obj;
        }
        else if (obj != null)
        {
            return new CMCUnsignedData(ASN1Sequence.getInstance(obj));
        }

        state += 41;
        flowStateA = state % 128;
        if (state % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int ignored = 2 % 2;
        // Elements are added in the order path, identifier, content. For example, after parsing a
        // sequence {p, oid, c}, this rebuilds {p, oid, c} with each value at its original index.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(bodyPartPath);
        v.add(identifier);
        v.add(content);
        DERSequence sequence = new DERSequence(v);
        int step = flowStateA + 83;
        flowStateB = step % 128;
        if (step % 2 == 0)
        {
            int trap = 59 / 0;
        }
        return sequence;
    }

    /**
     * The getters return the stored fields. The surrounding arithmetic only moves the shared
     * counters.
     */
    public BodyPartPath getBodyPartPath()
    {
        int ignored = 2 % 2;
        int step = flowStateA + 65;
        int state = flowStateB = step % 128;
        int parity = step % 2;
        BodyPartPath bodyPartPath = this.bodyPartPath;
        int next = state + 91;
        flowStateA = next % 128;
        if (next % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return bodyPartPath;
    }

    public ASN1ObjectIdentifier getIdentifier()
    {
        int ignored = 2 % 2;
        int step = flowStateB + 31;
        int state = flowStateA = step % 128;
        int parity = step % 2;
        ASN1ObjectIdentifier identifier = this.identifier;
        int next = state + 59;
        flowStateB = next % 128;
        int nextParity = next % 2;
        return identifier;
    }

    public ASN1Encodable getContent()
    {
        int ignored = 2 % 2;
        int state = flowStateB;
        int step = state + 103;
        flowStateA = step % 128;
        ASN1Encodable content;
        if (step % 2 != 0)
        {
            content = this.content;
            int trap = 71 / 0;
        }
        else
        {
            content = this.content;
        }
        state += 75;
        flowStateA = state % 128;
        int parity = state % 2;
        return content;
    }

    // Decodes an obfuscated character array and stores the resulting string in out[0].
    private static void decode(char[] input, char[] seed, int offset, char[] table, char mask, Object[] out)
    {
        try
        {
            // decode works on copies of seed and table, so the writes to seedCopy and tableCopy
            // further down never reach the caller's arrays.
            int ignored = 2 % 2;
            ColorCode code = new ColorCode();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // This step needs seed to have at least one element and table at least three. Because
            // of the later code.index % 4, seed is read at indices 0..3.
            seedCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            // code.index is both the loop counter and an input to the reflectively called helpers,
            // so it must start at 0 before the first iteration.
            code.index = 0;
            int step = decodeStateA + 97;
            decodeStateB = step % 128;
            if (step % 2 == 0)
            {
                int trap = 3 % 5;
            }
            while (code.index < inputLength)
            {
                int tableIndex;
                try
                {
                    Object[] args = {code};
                    // Each helper method is resolved once through ReflectionCache.resolveClass and
                    // kept in ReflectionCache.methods under a fixed integer key. Later iterations
                    // and later calls reuse the cached Method.
                    Object method = ReflectionCache.methods.get(-1010293658);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0),
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                TextUtils.indexOf("", "") + 11)).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1010293658, method);
                    }
                    // The helper's Integer result is used as an index into tableCopy, both at 272
                    // and at 297.
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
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
                int seedIndex;
                try
                {
                    Object[] args = {code};
                    Object method = ReflectionCache.methods.get(-1221644571);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarSize() >> 8,
                                (char) (54145 - (android.os.Process.myTid() >> 22)),
                                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1221644571, method);
                    }
                    // seedIndex picks the seed and table slots that this iteration overwrites at
                    // 326 and 327.
                    seedIndex = (Integer) ((Method) method).invoke(null, args);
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
                // The seed entry is chosen by code.index % 4 and multiplied by 32718. For example,
                // at index 5 this reads seedCopy[1].
                int scaledSeed = seedCopy[code.index % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try
                {
                    Object[] args = {code, scaledSeed, (int) tableChar};
                    Object method = ReflectionCache.methods.get(2000121538);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(2000121538, method);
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
                int scaledIndexed = seedCopy[seedIndex] * 32718;
                char indexedChar = tableCopy[tableIndex];
                char charValue;
                try
                {
                    Object[] args = {scaledIndexed, (int) indexedChar};
                    Object method = ReflectionCache.methods.get(600798867);
                    if (method == null)
                    {
                        int deadChar = KeyEvent.getDeadChar(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.resolveClass(deadChar,
                                (char) (54145
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(600798867, method);
                    }
                    // The char returned here replaces tableCopy[seedIndex], so later iterations
                    // read the updated table.
                    charValue = (Character) ((Method) method).invoke(null, args);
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
                tableCopy[seedIndex] = charValue;
                // The slot written here is the seedCopy entry that the output expression on the
                // next lines uses, so this write must come first.
                seedCopy[seedIndex] = code.value;
                int index = code.index;
                char inputChar = input[code.index];
                // Each output char is the input char XORed with the updated seed entry and with
                // the three keys, each key first XORed with the same constant. The result is
                // truncated to 16 bits.
                output[index] = (char) (int) (seedCopy[seedIndex] ^ inputChar ^ (longKey ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (intKey ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (charKey ^ 0xe5e44f5cf60c45beL));
                code.index++;
            }
            String decoded = new String(output);
            int finalStep = decodeStateA + 47;
            decodeStateB = finalStep % 128;
            int parity = finalStep % 2;
            // decode returns its String through out[0] because the method is void.
            out[0] = decoded;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked, so the compiler does not require a throws clause. The method
        // never returns normally, and its RuntimeException return type lets callers write "throw
        // rethrow(x)" to end a code path.
        throw (T) thrown;
    }
}
