/*
 * Holds Diffie-Hellman domain parameters p, g, q, an optional j and optional validation parameters
 * as ASN.1 integers, and converts them to and from an ASN.1 SEQUENCE of three to five elements.
 * getInstance accepts an existing instance, a sequence, or a tagged object unwrapped to a
 * sequence. The private sequence constructor reads the elements by position, and toASN1Primitive
 * writes them back in the same order, leaving out absent optional ones. Both public constructors
 * throw on a null p, g or q, with messages built by decodeString. Most methods also step the
 * static counter and flowState fields, which all instances share without synchronization.
 */
package org.spongycastle.asn1.x9;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Enumeration;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * Diffie-Hellman domain parameters.
 */
public class DHDomainParameters
    extends ASN1Object
{
    // Control-flow state used by decodeString
    private static int decodeFlowState;
    private static int decodeCounter = 1;
    // Control-flow state used by the other members
    private static int counter = 1;
    private static int flowState;
    // Encoded message characters read by decodeString
    private static char[] encodedChars = {};
    /**
     * Passed unchanged to the second reflective call in decodeString as its third argument, once
     * for every character produced.
     */
    private static long keySeed = 8087257717545101114L;

    /**
     * First element of the sequence. Required: a public constructor that returns normally has been
     * given a non-null value for it.
     */
    private ASN1Integer p;

    /**
     * Second element of the sequence, required like p.
     */
    private ASN1Integer g;

    /**
     * Third element of the sequence, required like p and g; it is the last mandatory position the
     * decoder reads.
     */
    private ASN1Integer q;

    /**
     * Optional fourth element. The sequence constructor leaves it null unless the element after q
     * is an ASN1Integer, and toASN1Primitive omits it while it is null.
     */
    private ASN1Integer j;

    /**
     * Optional trailing element. It is parsed from whatever element follows q, or follows j when j
     * is present, and it is written last on encoding.
     */
    private DHValidationParms validationParms;

    /**
     * Unwraps a tagged object into its inner sequence and passes that to the Object overload,
     * which parses it. The explicit flag is forwarded unchanged to ASN1Sequence.getInstance, which
     * uses it to decide how the tag wraps the sequence.
     */
    public static DHDomainParameters getInstance(
        ASN1TaggedObject   obj,
        boolean            explicit)
    {
        int unused = 2 % 2;
        int entry = counter + 75;
        flowState = entry % 128;
        int entryParity = entry % 2;
        DHDomainParameters instance = getInstance(ASN1Sequence.getInstance(obj, explicit));
        int exit = counter + 37;
        flowState = exit % 128;
        if (exit % 2 != 0)
        {
            throw null;
        }
        return instance;
    }

    /**
     * Resolves obj by type. An existing DHDomainParameters is returned as it is, and null is
     * returned through the cast below. An ASN1Sequence is parsed by the private constructor. Any
     * other type is rejected with an IllegalArgumentException.
     */
    public static DHDomainParameters getInstance(
        Object  obj)
    {
        try
        {
            int unused = 2 % 2;
            // Null and existing instances both skip this block. Casting null to DHDomainParameters
            // is legal, so null reaches the return below unchanged.
            if (obj != null && !(obj instanceof DHDomainParameters))
            {
                int step = flowState + 9;
                counter = step % 128;
                if (step % 2 == 0)
                {
                    boolean isSequence = obj instanceof ASN1Sequence;
                    throw null;
                }

                // Only a sequence is accepted for parsing. Its element count and element types are
                // checked inside the private constructor, not here.
                if (obj instanceof ASN1Sequence)
                {
                    return new DHDomainParameters((ASN1Sequence)obj);
                }

                // Offset, key and length for decodeString are computed from platform calls. They
                // select which stretch of encodedChars becomes the message prefix.
                int offset = (android.os.Process.myPid() >> 22) + 73;
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 28;
                Object[] decoded = new Object[1];
                decodeString(offset, key, length, decoded);
                String prefix = ((String) decoded[0]).intern();
                // The rejected argument's runtime class name is appended to the decoded prefix.
                // For example, passing a String makes the message end with java.lang.String.
                String message = new StringBuilder(prefix).append(obj.getClass().getName()).toString();
                int state = flowState;
                int first = state + 55;
                counter = first % 128;
                int firstParity = first % 2;
                int second = state + 107;
                counter = second % 128;
                int secondParity = second % 2;
                // The exception is created reflectively and thrown inside this try so that the
                // catch below sees it. A failure while constructing it reflectively carries the
                // real error as its cause, and that cause is rethrown instead. An
                // IllegalArgumentException built normally has no cause and is rethrown itself.
                try
                {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                catch (Throwable failure)
                {
                    Throwable cause = failure.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw failure;
                }
            }

            DHDomainParameters parameters = (DHDomainParameters)obj;
            int exit = counter + 53;
            flowState = exit % 128;
            if (exit % 2 != 0)
            {
                int zero = 78 / 0;
            }
            return parameters;
        }
        catch (Throwable thrown)
        {
            // Every throwable, checked or not, leaves through sneakyThrow, so the method needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps each BigInteger in a new ASN1Integer. The null checks run in the order p, g, q, so
     * only the first missing value decides the message. For example, with both p and g null, the
     * branch for p is taken.
     */
    public DHDomainParameters(
        BigInteger p,
        BigInteger g,
        BigInteger q,
        BigInteger j,
        DHValidationParms validationParms)
    {
        try
        {
            Throwable failure;
            if (p != null)
            {
                if (g != null)
                {
                    if (q != null)
                    {
                        // Each value is wrapped before being stored. Callers that keep the
                        // BigInteger therefore do not share the stored ASN1Integer objects.
                        this.p = new ASN1Integer(p);
                        this.g = new ASN1Integer(g);
                        this.q = new ASN1Integer(q);
                        this.j = new ASN1Integer(j);
                        this.validationParms = validationParms;
                        int step = flowState + 29;
                        counter = step % 128;
                        int parity = step % 2;
                        return;
                    }
                    // Reached when p and g are set but q is null. The decode arguments here differ
                    // from the other branches, so each missing parameter gets its own message.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offset = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    char key = (char) (20454 - View.resolveSizeAndState(0, 0, 0));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int length = 19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeString(offset, key, length, decoded);
                    String message = ((String) decoded[0]).intern();
                    int unused = 2 % 2;
                    try
                    {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                    }
                }
                else
                {
                    // Reached when p is set and g is null.
                    int offset = KeyEvent.normalizeMetaState(0) + 18;
                    char key = (char) (50021 - Gravity.getAbsoluteGravity(0, 0));
                    int length = ExpandableListView.getPackedPositionGroup(0L) + 18;
                    Object[] decoded = new Object[1];
                    decodeString(offset, key, length, decoded);
                    String message = ((String) decoded[0]).intern();
                    int step = flowState + 49;
                    counter = step % 128;
                    int parity = step % 2;
                    try
                    {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                    }
                }
            }
            else
            {
                // Reached when p itself is null. This check comes first, so the later checks for g
                // and q are not reached.
                int offset = 36 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char key = (char) (40252 - ExpandableListView.getPackedPositionChild(0L));
                int length = TextUtils.getCapsMode("", 0, 0) + 18;
                Object[] decoded = new Object[1];
                decodeString(offset, key, length, decoded);
                String message = ((String) decoded[0]).intern();
                int step = counter + 91;
                flowState = step % 128;
                int parity = step % 2;
                try
                {
                    if (parity == 0)
                    {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[1];
                    args[1] = message;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[0];
                    parameterTypes[1] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                }
                catch (Throwable e)
                {
                    failure = e;
                }
            }
            // Each rejection branch ends here with failure holding the caught exception. A
            // throwable with a cause is unwrapped to that cause; otherwise the throwable itself is
            // rethrown.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            // Converts whatever was thrown above into an undeclared throw, so the constructor
            // keeps a plain signature.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the given ASN1Integer objects by reference, without wrapping them. It applies the
     * same presence checks, in the same order, as the BigInteger constructor.
     */
    public DHDomainParameters(
        ASN1Integer  p,
        ASN1Integer  g,
        ASN1Integer  q,
        ASN1Integer  j,
        DHValidationParms  validationParms)
    {
        try
        {
            Throwable failure;
            if (p != null)
            {
                if (g != null)
                {
                    if (q != null)
                    {
                        // Stored directly, so this object and the caller share the same
                        // ASN1Integer instances.
                        this.p = p;
                        this.g = g;
                        this.q = q;
                        this.j = j;
                        this.validationParms = validationParms;
                        int step = flowState + 113;
                        counter = step % 128;
                        if (step % 2 == 0)
                        {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return;
                    }
                    // Reached when p and g are set but q is null.
                    int offset = ViewConfiguration.getLongPressTimeout() >> 16;
                    char key = (char) (20454 - (android.os.Process.myPid() >> 22));
                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 18;
                    Object[] decoded = new Object[1];
                    decodeString(offset, key, length, decoded);
                    String message = ((String) decoded[0]).intern();
                    int unused = 2 % 2;
                    int step = flowState + 61;
                    counter = step % 128;
                    int parity = step % 2;
                    try
                    {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                    }
                }
                else
                {
                    // Reached when p is set and g is null. The comparisons only turn platform
                    // return values into -1, 0 or 1 before adding them to the fixed parts of the
                    // decode arguments.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 17;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) (50021 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    int length = KeyEvent.normalizeMetaState(0) + 18;
                    Object[] decoded = new Object[1];
                    decodeString(offset, key, length, decoded);
                    String message = ((String) decoded[0]).intern();
                    int unused = 2 % 2;
                    int step = counter + 41;
                    flowState = step % 128;
                    int parity = step % 2;
                    try
                    {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                    }
                }
            }
            else
            {
                // Reached when p is null. This check comes first, so a null p wins even when g or
                // q are also null.
                int offset = 36 - KeyEvent.keyCodeFromString("");
                char key = (char) (40301 - AndroidCharacter.getMirror('0'));
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 18;
                Object[] decoded = new Object[1];
                decodeString(offset, key, length, decoded);
                String message = ((String) decoded[0]).intern();
                try
                {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                catch (Throwable e)
                {
                    failure = e;
                }
            }
            // All rejection branches meet here, and the cause is unwrapped as in the BigInteger
            // constructor.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses a sequence by position. Sequences of 3 to 5 elements are accepted; any other size,
     * such as 2 or 6, falls through to the exception built below.
     */
    private DHDomainParameters(
        ASN1Sequence seq)
    {
        try
        {
            if (seq.size() >= 3 && seq.size() <= 5)
            {
                int step = counter + 23;
                flowState = step % 128;
                int parity = step % 2;

                // Elements are consumed strictly in order from one enumeration. Each optional
                // element is only considered after the mandatory ones before it have been read.
                Enumeration             e = seq.getObjects();

                // The first three elements must be convertible by ASN1Integer.getInstance. Their
                // order fixes which one becomes p, g and q.
                this.p = ASN1Integer.getInstance(e.nextElement());
                this.g = ASN1Integer.getInstance(e.nextElement());
                this.q = ASN1Integer.getInstance(e.nextElement());

                // getNext returns null once the enumeration is used up, so a three-element
                // sequence leaves both optional fields null.
                ASN1Encodable o = getNext(e);

                if (o != null)
                {
                    int check = flowState + 11;
                    counter = check % 128;
                    if (check % 2 == 0)
                    {
                        boolean isInteger = o instanceof ASN1Integer;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // A fourth element counts as j only when it is an ASN1Integer. Otherwise it
                    // stays in o and is treated as the validation parameters below. Example: for
                    // the sequence p, g, q, V with V not an integer, j stays null and V is parsed.
                    // For p, g, q, J, V, J becomes j and the following getNext yields V.
                    if (o instanceof ASN1Integer)
                    {
                        j = ASN1Integer.getInstance(o);

                        o = getNext(e);
                        int unused = 2 % 2;
                    }
                }

                // o now holds either the element after j or the non-integer fourth element. It is
                // converted to its primitive form before parsing.
                if (o != null)
                {
                    validationParms = DHValidationParms.getInstance(o.toASN1Primitive());
                    int unused = 2 % 2;
                }
                return;
            }

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Builds the decode arguments for the size error message. Its text is completed below
            // with the actual element count.
            int offset = 55 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char key = (char) View.MeasureSpec.getMode(0);
            int length = Color.argb(0, 0, 0, 0) + 19;
            Object[] decoded = new Object[1];
            decodeString(offset, key, length, decoded);
            String prefix = ((String) decoded[0]).intern();
            // The element count is appended to the decoded prefix. For example, a six-element
            // sequence produces a message ending in 6.
            String message = new StringBuilder(prefix).append(seq.size()).toString();
            int unused = 2 % 2;
            int step = flowState + 113;
            counter = step % 128;
            int parity = step % 2;
            try
            {
                Object[] args = {message};
                // Same reflective construction and cause unwrapping as in getInstance.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            }
            catch (Throwable failure)
            {
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw failure;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the next element cast to ASN1Encodable, or null when none remain. This lets the
     * constructor treat a missing optional element and the end of input the same way. An element
     * that is not an ASN1Encodable fails the cast with ClassCastException.
     */
    private static ASN1Encodable getNext(Enumeration e)
    {
        int unused = 2 % 2;
        int entry = counter + 43;
        flowState = entry % 128;
        int entryParity = entry % 2;
        ASN1Encodable encodable;
        if (e.hasMoreElements())
        {
            encodable = (ASN1Encodable)e.nextElement();
        }
        else
        {
            int step = counter + 113;
            flowState = step % 128;
            int parity = step % 2;
            encodable = null;
        }
        return encodable;
    }

    /**
     * Returns the stored first element. The constructors that complete normally have set it.
     */
    public ASN1Integer getP()
    {
        int unused = 2 % 2;
        int entry = flowState + 67;
        int state = entry % 128;
        counter = state;
        if (entry % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        ASN1Integer p = this.p;
        state += 61;
        flowState = state % 128;
        if (state % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return p;
    }

    /**
     * Returns the stored second element.
     */
    public ASN1Integer getG()
    {
        int unused = 2 % 2;
        int entry = flowState + 55;
        counter = entry % 128;
        if (entry % 2 == 0)
        {
            throw null;
        }
        return g;
    }

    /**
     * Returns the stored third element, the last mandatory one.
     */
    public ASN1Integer getQ()
    {
        int unused = 2 % 2;
        int state = counter;
        int entry = state + 39;
        flowState = entry % 128;
        int entryParity = entry % 2;
        ASN1Integer q = this.q;
        int exit = state + 75;
        flowState = exit % 128;
        if (exit % 2 != 0)
        {
            int zero = 31 / 0;
        }
        return q;
    }

    /**
     * May return null, for example when the source sequence had no integer after q.
     */
    public ASN1Integer getJ()
    {
        int unused = 2 % 2;
        int entry = flowState + 49;
        int state = counter = entry % 128;
        int entryParity = entry % 2;
        ASN1Integer j = this.j;
        int exit = state + 53;
        flowState = exit % 128;
        int exitParity = exit % 2;
        return j;
    }

    /**
     * May return null when neither a constructor argument nor a trailing sequence element supplied
     * validation parameters.
     */
    public DHValidationParms getValidationParms()
    {
        int unused = 2 % 2;
        int entry = counter + 47;
        int state = entry % 128;
        flowState = state;
        if (entry % 2 != 0)
        {
            throw null;
        }
        DHValidationParms validationParms = this.validationParms;
        state += 103;
        counter = state % 128;
        if (state % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return validationParms;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <pre>
     *  DomainParameters ::= SEQUENCE {
     *      p                   INTEGER,
     *      g                   INTEGER,
     *      q                   INTEGER,
     *      j                   INTEGER OPTIONAL,
     *      validationParms     ValidationParms OPTIONAL
     *  }
     * </pre>
     * @return a basic ASN.1 object representation.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int unused = 2 % 2;

        // Elements are added in the same order the sequence constructor reads them. Positional
        // decoding of the output therefore restores the same fields.
        ASN1EncodableVector  v = new ASN1EncodableVector();

        v.add(p);
        v.add(g);
        v.add(q);

        // j is written only when set. A parsed three-element sequence thus re-encodes with three
        // elements, and an instance with j set re-encodes with four or five.
        if (j != null)
        {
            v.add(j);
            int step = flowState + 41;
            counter = step % 128;
            int parity = step % 2;
        }

        // Validation parameters go after j. The decoder looks for j fourth and treats a
        // non-integer there as the validation parameters, so this order keeps a round trip
        // consistent.
        if (validationParms != null)
        {
            v.add(validationParms);
        }

        // A DERSequence is the DER-encoded form of the collected elements.
        DERSequence sequence = new DERSequence(v);
        int exit = flowState + 7;
        counter = exit % 128;
        if (exit % 2 == 0)
        {
            int zero = 42 / 0;
        }
        return sequence;
    }

    // Decodes length characters of encodedChars starting at offset with the given key and stores the string in out[0].
    private static void decodeString(int offset, char key, int length, Object[] out)
    {
        // Works in two phases. First it fills decodedValues with one long per output position,
        // using three reflective static methods. Then it narrows each long to a char and stores
        // the assembled String in out[0]. Each Method is looked up once through
        // ReflectionCache.resolveClass and kept in ReflectionCache.cache under a fixed integer
        // key. Both branches of the first phase and the second phase use the same keys, so any of
        // them can find a method another one cached.
        try
        {
            int unused = 2 % 2;
            // cursor.index is the loop position in both phases. The code here only resets it to 0.
            // Advancing it is left to the third reflective method, which receives the cursor as
            // both arguments, so each loop ends only because that call moves the index on.
            ScanOptions cursor = new ScanOptions();
            // Holds one intermediate value per output character, indexed by position.
            long[] decodedValues = new long[length];
            cursor.index = 0;
            while (true)
            {
                Throwable failure;
                decode:
                {
                    if (cursor.index < length)
                    {
                        int step = decodeCounter + 71;
                        decodeFlowState = step % 128;
                        if (step % 2 != 0)
                        {
                            int position = cursor.index;
                            char encoded = encodedChars[offset % cursor.index];
                            long value;
                            try
                            {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.cache.get(-61670173);
                                if (method == null)
                                {
                                    int classOffset = TextUtils.lastIndexOf("", '0', 0) + 1;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass(classOffset,
                                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                            11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61670173, method);
                                }
                                value = (Long) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decode;
                            }
                            long index = cursor.index;
                            long seed = keySeed;
                            long mixed;
                            try
                            {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = index;
                                args[0] = value;
                                Object method = ReflectionCache.cache.get(1857306722);
                                if (method == null)
                                {
                                    method = ((Class) ReflectionCache.resolveClass(TextUtils.getTrimmedLength(""),
                                            (char) (54193 - AndroidCharacter.getMirror('0')),
                                            11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.cache.put(1857306722, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decode;
                            }
                            decodedValues[position] = mixed;
                            try
                            {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null)
                                {
                                    method = ((Class) ReflectionCache.resolveClass(View.resolveSizeAndState(0, 0, 0),
                                            (char) (54145 - Drawable.resolveOpacity(0, 0)),
                                            TextUtils.indexOf("", "") + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decode;
                            }
                        }
                        else
                        {
                            int position = cursor.index;
                            // The source character is read at offset plus the position, so length
                            // consecutive characters starting at offset are used. For example,
                            // offset 5 and length 3 read encodedChars[5], [6] and [7].
                            char encoded = encodedChars[offset + cursor.index];
                            long value;
                            try
                            {
                                Object[] args = {(int) encoded};
                                // Resolved once and reused: the lookup and getMethod run only
                                // while the cache has no entry under this key.
                                Object method = ReflectionCache.cache.get(-61670173);
                                if (method == null)
                                {
                                    int classOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.resolveClass(classOffset,
                                            (char) (54145
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61670173, method);
                                }
                                // Invoked with a null receiver, so the target must be static. It
                                // maps the encoded character, passed as an int, to a boxed long,
                                // which is unboxed here.
                                value = (Long) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                // A method invoked reflectively reports its own exceptions wrapped
                                // in an InvocationTargetException. Rethrowing the cause surfaces
                                // the original error.
                                Throwable cause = e.getCause();
                                if (cause != null)
                                {
                                    throw cause;
                                }
                                throw e;
                            }
                            long index = cursor.index;
                            long seed = keySeed;
                            long mixed;
                            try
                            {
                                // Arguments are passed in the order the resolved signature
                                // expects: the first-step value, the current position, keySeed,
                                // and the key as an int.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = index;
                                args[0] = value;
                                Object method = ReflectionCache.cache.get(1857306722);
                                if (method == null)
                                {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
                                            (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                            59 - AndroidCharacter.getMirror('0')))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.cache.put(1857306722, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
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
                            // Stored at the position captured before the increment call, so a call
                            // that moves the index early cannot shift where the result lands.
                            decodedValues[position] = mixed;
                            try
                            {
                                // Both arguments are the same cursor. The only visible effect this
                                // method relies on is the change to cursor.index.
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null)
                                {
                                    method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L),
                                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                            AndroidCharacter.getMirror('0') - 37))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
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
                        }
                        int next = decodeCounter + 19;
                        decodeFlowState = next % 128;
                        int parity = next % 2;
                        continue;
                    }
                    // Second phase. cursor.index is reset to 0 so that the same reflective
                    // increment walks the positions again, this time to assemble the characters.
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true)
                    {
                        if (cursor.index >= length)
                        {
                            // out[0] is set only after all length characters are in place, and the
                            // method returns only from here. Callers read decoded[0] and cast it
                            // to String without checking for null.
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps the low 16 bits of each long. For example, 65601
                        // (0x10041) becomes the char with code 65.
                        chars[cursor.index] = (char) (int) decodedValues[cursor.index];
                        try
                        {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null)
                            {
                                int classOffset = -1 - TextUtils.indexOf("", '0');
                                char classKey = (char) (KeyEvent.normalizeMetaState(0) + 54145);
                                float minVolume = AudioTrack.getMinVolume();
                                Method resolved = ((Class) ReflectionCache.resolveClass(classOffset, classKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, resolved);
                                method = resolved;
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e)
                        {
                            failure = e;
                            break;
                        }
                    }
                }
                // Reached only after a reflective call in the first branch or in the second phase
                // failed. The failure is unwrapped to its cause when it has one, as elsewhere in
                // this class.
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw failure;
            }
        }
        catch (Throwable thrown)
        {
            // Converts any checked throwable into an undeclared throw, leaving the method
            // signature without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Because of erasure the cast to T has no effect at run time, and the original throwable
        // is rethrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), which satisfies the compiler's reachability rules.
        throw (T) thrown;
    }
}
