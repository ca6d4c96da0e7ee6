/*
 * Holds an ASN.1 CHOICE that is either a pseudonym DirectoryString or a surname paired with a
 * sequence of given names, and converts between these forms and their ASN.1 encodings. getInstance
 * dispatches on the input's type: an existing instance is returned as is, a string becomes the
 * pseudonym form, and a sequence is parsed by the private constructor into surname and given
 * names. toASN1Primitive emits the pseudonym's own primitive when one is set, and otherwise emits
 * a two-element DER sequence. Error messages are rebuilt by decode from a shared char table, and
 * several methods update the static counters and branch on them.
 */
package org.spongycastle.asn1.x509.sigi;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Enumeration;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1String;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x500.DirectoryString;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

public class NameOrPseudonym
    extends ASN1Object
    implements ASN1Choice
{
    // Counters advanced along the control-flow paths of the decoder and the accessors
    private static int decodeCounter;
    private static int decodeToggle = 1;
    private static int stateCounter;
    private static int stateToggle = 1;

    /**
     * Source table for decode, 74 chars long; each decode call selects one slice through its
     * offset and length. The three calls in this class use the slices 0..23, 24..42 and 43..73,
     * which together cover the whole table.
     */
    private static char[]   encodedChars = new char[]{'\ua803', '\ua84b', '\ua850', '\ua851', '\ua850', '\ua87b', '\ua873', '\ua852', '\ua85d', '\ua85e', '\ua85f', '\ua851', '\ua87e', '\ua87b', '\ua85b', '\ua868', '\ua808', '\ua814', '\ua876', '\ua85d', '\ua852', '\ua852', '\ua855', '\ua848', '\ua854', '\ua841', '\ua856', '\ua846', '\ua842', '\ua856', '\ua844', '\ua813', '\ua857', '\ua852', '\ua875', '\ua813', '\ua87d', '\ua856', '\ua8bd', '\ua84a', '\ua844', '\ua813', '\ua856', '\ua801', '\ua84b', '\ua84d', '\ua849', '\ua857', '\ua855', '\ua857', '\ua877', '\ua876', '\ua849', '\ua857', '\ua856', '\ua855', '\ua84a', '\ua86b', '\ua875', '\ua84a', '\ua876', '\ua872', '\ua857', '\ua84d', '\ua85f', '\ua85a', '\ua841', '\ua842', '\ua84b', '\ua856', '\ua849', '\ua855', '\ua86e', '\ua80c'};

    /**
     * The constructors fill one form only: either pseudonym alone, or surname together with
     * givenName. The field left unset stays null, and toASN1Primitive relies on that to choose the
     * encoding.
     */
    private DirectoryString     surname;
    private ASN1Sequence        givenName;
    private DirectoryString     pseudonym;

    public static NameOrPseudonym getInstance(
        Object  obj)
    {
        int toggle = stateToggle;
        int check = toggle + 23;
        stateCounter = check % 128;
        if (check % 2 != 0)
        {
            int trap = 56 / 0;
            // A null input gives a null result rather than an exception.
            if (obj == null)
            {
                return (NameOrPseudonym)obj;
            }
        }
        else if (obj == null)
        {
            return (NameOrPseudonym)obj;
        }
        toggle += 105;
        stateCounter = toggle % 128;
        if (toggle % 2 != 0)
        {
            throw null;
        }

        // An existing instance is returned unchanged, not copied.
        if (obj instanceof NameOrPseudonym)
        {
            return (NameOrPseudonym)obj;
        }

        // Any ASN1String is taken as the pseudonym form and converted through
        // DirectoryString.getInstance.
        if (obj instanceof ASN1String)
        {
            return new NameOrPseudonym(DirectoryString.getInstance(obj));
        }

        // Sequences go to the private constructor, which accepts only a two-element sequence whose
        // first element is a string.
        if (obj instanceof ASN1Sequence)
        {
            NameOrPseudonym result = new NameOrPseudonym((ASN1Sequence)obj);
            int next = stateToggle + 69;
            stateCounter = next % 128;
            if (next % 2 != 0)
            {
                throw null;
            }
            return result;
        }

        // Only inputs of any other type reach this point, and obj is non-null here because null
        // returned earlier. decode writes the message prefix into objArray[0], and the input's
        // class name is appended to it.
        Object[] objArray = new Object[1];
        // The layout is offset 43, length 31, subtracted amount 8 and rotation 0. The 31-entry
        // mask gives one flag per char, and no reversal is applied.
        decode(new int[]{43, 31, 8, 0}, new byte[]{1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0}, false, objArray);
        String s = ((String) objArray[0]).intern();
        throw new IllegalArgumentException(s + obj.getClass().getName());
    }

    public NameOrPseudonym(
        DirectoryString pseudonym)
    {
        this.pseudonym = pseudonym;
    }

    private NameOrPseudonym(
        ASN1Sequence seq)
    {
        // Sizes other than two, for example 0, 1 or 3, go to the else branch, whose message ends
        // with the actual size.
        if (seq.size() == 2)
        {
            // The first element becomes the surname and the second is read as the sequence of
            // given names. This is the same order that toASN1Primitive writes them in.
            if (seq.getObjectAt(0) instanceof ASN1String)
            {
                stateToggle = (stateCounter + 119) % 128;
                surname = DirectoryString.getInstance(seq.getObjectAt(0));
                givenName = ASN1Sequence.getInstance(seq.getObjectAt(1));
                return;
            }
            Object[] objArray = new Object[1];
            // Slice 0..23 with a 24-entry mask is rotated by 16 and then reversed. The class of
            // the rejected first element is appended to the result.
            decode(new int[]{0, 24, 0, 16}, new byte[]{1, 0, 0, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0}, true, objArray);
            String s = ((String) objArray[0]).intern();
            String message = s + seq.getObjectAt(0).getClass();
            stateToggle = (stateCounter + 39) % 128;
            throw new IllegalArgumentException(message);
        }
        else
        {
            Object[] objArray = new Object[1];
            // With a null mask, the per-position pass is skipped. Slice 24..42 is rotated by 11
            // and reversed, then 10 is subtracted from every char.
            decode(new int[]{24, 19, 10, 11}, null, true, objArray);
            String s = ((String) objArray[0]).intern();
            String message = s + seq.size();
            int toggle = stateToggle;
            stateCounter = (toggle + 63) % 128;
            toggle += 65;
            stateCounter = toggle % 128;
            throw new IllegalArgumentException(message);
        }
    }

    public NameOrPseudonym(
        String pseudonym)
    {
        // Wraps the text in a new DirectoryString and delegates, so the result is in the pseudonym
        // form.
        this(new DirectoryString(pseudonym));
    }

    public NameOrPseudonym(
        DirectoryString   surname,
        ASN1Sequence      givenName)
    {
        // Builds the surname form; pseudonym stays null, so encoding takes the sequence branch.
        this.surname = surname;
        this.givenName = givenName;
    }

    /**
     * Returns null for an instance in the surname form.
     */
    public DirectoryString getPseudonym()
    {
        int check = stateToggle + 21;
        int next = check % 128;
        stateCounter = next;
        final DirectoryString pseudonym = this.pseudonym;
        if  (check % 2 != 0)
        {
        	int i = 82 / 0;
        }
        next++;
        stateToggle = next % 128;
        return pseudonym;
    }

    /**
     * Returns null for an instance in the pseudonym form.
     */
    public DirectoryString getSurname()
    {
        int check = stateToggle + 1;
        int next = stateCounter = check % 128;
        final DirectoryString surname = this.surname;
        int after = next + 1;
        stateToggle = after % 128;
        if  (after % 2 == 0)
        {
        	int i = 1 / 0;
        }
        return surname;
    }

    public DirectoryString[] getGivenName()
    {
        stateCounter = (stateToggle + 99) % 128;
        // Meaningful only for the surname form: givenName is null in the pseudonym form, and this
        // line dereferences it. The array is sized from the sequence up front, so i never runs
        // past its end.
        DirectoryString[] items = new DirectoryString[givenName.size()];

        Enumeration e = givenName.getObjects();
        int i = 0;
        while (e.hasMoreElements())
        {
            stateCounter = (stateToggle + 91) % 128;
            // Each element is converted with DirectoryString.getInstance, keeping the order of the
            // sequence.
            items[i++] = DirectoryString.getInstance(e.nextElement());
        }
        return items;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int check = stateCounter + 83;
        int next = check % 128;
        stateToggle = next;
        if  (check % 2 == 0)
        {
        	throw null;
        }
        // The pseudonym is encoded as the bare string with no wrapper, so a reader tells the forms
        // apart only by type, string or sequence, just as getInstance does.
        if (pseudonym != null)
        {
            next += 101;
            stateCounter = next % 128;
            return pseudonym.toASN1Primitive();
        }
        else
        {
            // Writes surname then givenName, matching the index 0 and index 1 reads in the private
            // constructor.
            ASN1EncodableVector  v = new ASN1EncodableVector();

            v.add(surname);
            v.add(givenName);

            DERSequence sequence = new DERSequence(v);
            int after = stateCounter + 69;
            stateToggle = after % 128;
            if  (after % 2 == 0)
            {
            	int i = 39 / 0;
            }
            return sequence;
        }
    }

    /**
     * Decodes a message from encodedChars: offset and length select the slice, the mask picks
     * the per-character transform, then the slice is rotated, optionally reversed and shifted down.
     */
    private static void decode(int[] layout, byte[] mask, boolean reverse, Object[] out)
    {
        try
        {
            ScanFrame scanFrame = new ScanFrame();
            // The layout fields are, in order: [0] start offset, [1] slice length, [2] amount
            // subtracted from each char, and [3] rotation count.
            int offset = layout[0];
            int length = layout[1];
            int skip = layout[2];
            int shift = layout[3];
            char[] source = encodedChars;
            // First pass: every char of the whole table, not only the slice, goes through the
            // reflected one-argument method x. The Method is cached in ReflectionCache.methods
            // under a fixed key, so it is looked up only once.
            if (source != null)
            {
                char[] enc = new char[source.length];
                for (int i = 0; i < source.length; i++)
                {
                    char decoded;
                    try
                    {
                        Object[] args = {(int) source[i]};
                        Object method = ReflectionCache.methods.get(-61461636);
                        if (method == null)
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                    - 1, (char) (54145 - Color.alpha(0)),
                                    11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("x", int.class);
                            ReflectionCache.methods.put(-61461636, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable ex)
                    {
                        // Method.invoke wraps exceptions thrown inside the target as
                        // InvocationTargetException. Rethrowing the cause when there is one
                        // surfaces the original failure instead of the wrapper.
                        Throwable cause = ex.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw ex;
                    }
                    enc[i] = decoded;
                }
                source = enc;
            }
            char[] chars = new char[length];
            // offset plus length must stay within the 74-char table; for example, 43 + 31 = 74
            // reads exactly to the end.
            System.arraycopy(source, offset, chars, 0, length);
            // The mask must hold at least length entries. A flag of 1 sends the char through
            // method C and any other value through method A. Both methods receive the current char
            // and the previous output char, so each result depends on the one before it.
            if (mask != null)
            {
                char[] masked = new char[length];
                scanFrame.frameId = 0;
                char previous = '\0';
                while (scanFrame.frameId < length)
                {
                    int check = decodeToggle + 101;
                    decodeCounter = check % 128;
                    if (mask[scanFrame.frameId] == 1)
                    {
                        int next = decodeCounter + 55;
                        decodeToggle = next % 128;
                        int index = scanFrame.frameId;
                        char current = chars[scanFrame.frameId];
                        char decoded;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-1142011468);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                        11 - View.combineMeasuredStates(0, 0))).getMethod("C", int.class, int.class);
                                ReflectionCache.methods.put(-1142011468, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable ex)
                        {
                            Throwable cause = ex.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw ex;
                        }
                        masked[index] = decoded;
                    }
                    else
                    {
                        int index = scanFrame.frameId;
                        char current = chars[scanFrame.frameId];
                        char decoded;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1377948466);
                            if (method == null)
                            {
                                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(packedPositionGroup,
                                        (char) (54145
                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("A", int.class, int.class);
                                ReflectionCache.methods.put(1377948466, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable ex)
                        {
                            Throwable cause = ex.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw ex;
                        }
                        masked[index] = decoded;
                    }
                    // The previous output char feeds the next position. frameId is not incremented
                    // anywhere in this loop body: method B, which receives the frame, is what must
                    // advance it for the loop to end.
                    previous = masked[scanFrame.frameId];
                    try
                    {
                        Object[] args = {scanFrame, scanFrame};
                        Object method = ReflectionCache.methods.get(2012645555);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                    11 - View.resolveSize(0, 0))).getMethod("B", Object.class, Object.class);
                            ReflectionCache.methods.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable ex)
                    {
                        Throwable cause = ex.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw ex;
                    }
                }
                chars = masked;
            }
            // Rotates left by shift, so new[i] = old[(i + shift) % length]. For length 24 and
            // shift 16, old chars 16..23 move to positions 0..7, and old chars 0..15 fill
            // positions 8..23.
            if (shift > 0)
            {
                char[] asc = new char[length];
                System.arraycopy(chars, 0, asc, 0, length);
                System.arraycopy(asc, 0, chars, length - shift, shift);
                System.arraycopy(asc, shift, chars, 0, length - shift);
            }
            if (reverse)
            {
                int check = decodeToggle + 61;
                decodeCounter = check % 128;
                char[] asc;
                if (check % 2 != 0)
                {
                    asc = new char[length];
                    scanFrame.frameId = 1;
                }
                else
                {
                    asc = new char[length];
                    scanFrame.frameId = 0;
                }
                while (scanFrame.frameId < length)
                {
                    int next = decodeToggle + 71;
                    decodeCounter = next % 128;
                    int index;
                    if (next % 2 != 0)
                    {
                        asc[scanFrame.frameId] = chars[length % scanFrame.frameId + 1];
                        index = scanFrame.frameId;
                    }
                    else
                    {
                        // Mirrors the slice so that asc[i] = chars[length - 1 - i]; with length
                        // 19, position 0 takes chars[18].
                        asc[scanFrame.frameId] = chars[length - scanFrame.frameId - 1];
                        index = scanFrame.frameId + 1;
                    }
                    scanFrame.frameId = index;
                }
                chars = asc;
            }

            if (skip > 0)
            {
                int check = decodeCounter + 7;
                decodeToggle = check % 128;
                if  (check % 2 == 0)
                {
                    scanFrame.frameId = 1;
                }
                else
                {
                    scanFrame.frameId = 0;
                }
                while (scanFrame.frameId < length)
                {
                    int next = decodeCounter + 55;
                    decodeToggle = next % 128;
                    // Lowers every char code by layout[2]; with 10, a char of code 0x4B becomes
                    // 0x41.
                    chars[scanFrame.frameId] = (char) (chars[scanFrame.frameId] - layout[2]);
                    scanFrame.frameId++;
                    int after = decodeCounter + 97;
                    decodeToggle = after % 128;
                }
            }

            // The result is returned through out[0], and callers intern it before using it.
            out[0] = new String(chars);
        }
        catch (Throwable thrown)
        {
            // Any failure, including checked exceptions from the reflected calls, propagates
            // unchanged and unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown without the method
     * having to declare it. The RuntimeException return type lets callers write throw
     * sneakyThrow(...) so that the path visibly ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
