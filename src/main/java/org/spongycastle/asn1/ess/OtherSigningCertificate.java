/*
 * Parses and builds an ASN.1 SEQUENCE that holds a required sequence of certificate IDs and an
 * optional sequence of policy entries, and exposes both as typed arrays. getInstance returns an
 * existing instance as it is, or hands other input to ASN1Sequence.getInstance and the private
 * constructor. That constructor checks the element count and keeps the inner sequences as they
 * are. getCerts and getPolicies convert those stored sequences on every call, and toASN1Primitive
 * rebuilds the outer DER sequence from the same two fields. Static counters, updated modulo 128
 * along these paths, are shared by all instances, and decodeString uses them when it builds the
 * text for a size error.
 */
package org.spongycastle.asn1.ess;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x509.PolicyInformation;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class OtherSigningCertificate
    extends ASN1Object
{
    /**
     * Required inner sequence, taken from element 0 of parsed input or built from one OtherCertID;
     * toASN1Primitive always writes it first.
     */
    ASN1Sequence certs;
    /**
     * Optional inner sequence, left null when the input had one element or the single-OtherCertID
     * constructor was used; a null value makes getPolicies return null and keeps it out of the
     * encoding.
     */
    ASN1Sequence policies;

    /**
     * Cursors that decodeString advances modulo 128, so they stay within 0..127.
     */
    private static int rotorCursorA;
    private static int rotorCursorB;
    private static short[] shortTable;
    /**
     * decodeString chooses the byte path when this array is non-null, and the short path over
     * shortTable when it is null.
     */
    private static byte[] byteTable;
    private static int keySeedA;
    private static int keySeedB;
    private static int keySeedE;
    /**
     * Counters that the public methods update: each update adds a fixed step to one counter and
     * stores the remainder modulo 128 in the other.
     */
    private static int stateIndexA;
    private static int stateIndexB;

    static {
        // Fields not set here keep the default zero, so rotorCursorA and stateIndexA start at 0.
        rotorCursorB = 1;
        byteTable = new byte[] {};
        keySeedA = 265792966;
        keySeedB = -993702920;
        keySeedE = 851192857;
        stateIndexB = 1;
    }

    /**
     * Accepts an existing instance, anything ASN1Sequence.getInstance can turn into a sequence, or
     * null; for example a two-element sequence gives an instance with both fields set.
     */
    public static OtherSigningCertificate getInstance(
        Object o)
    {
        int parityTest = 2 % 2;
        int counter = stateIndexB;
        int next = counter + 27;
        stateIndexA = next % 128;
        int parity = next % 2;
        if (o instanceof OtherSigningCertificate)
        {
            counter += 103;
            int current = stateIndexA = counter % 128;
            int counterParity = counter % 2;
            // The argument is returned as the same object, not copied.
            OtherSigningCertificate certificate = (OtherSigningCertificate) o;
            int after = current + 121;
            stateIndexB = after % 128;
            if (after % 2 == 0)
            {
                int unused = 16 / 0;
            }
            return certificate;
        }
        else if (o != null)
        {
            // ASN1Sequence.getInstance raises its own exception for input it can't treat as a
            // sequence, so that happens before the element-count check in the constructor.
            return new OtherSigningCertificate(ASN1Sequence.getInstance(o));
        }

        // Null input gives null rather than an exception, so callers must handle a null result.
        return null;
    }

    /**
     * Accepts exactly one or two elements; for example a sequence of size 0 or 3 goes to the else
     * branch and throws.
     */
    private OtherSigningCertificate(
        ASN1Sequence seq)
    {
        if (seq.size() > 0 && seq.size() <= 2)
        {
            int next = stateIndexB + 37;
            stateIndexA = next % 128;
            int parity = next % 2;
            // ASN1Sequence.getInstance rejects a first element that is not itself a sequence, so a
            // malformed certs field fails during construction.
            certs = ASN1Sequence.getInstance(seq.getObjectAt(0));

            if (seq.size() > 1)
            {
                // Read only when a second element exists; otherwise policies stays null.
                policies = ASN1Sequence.getInstance(seq.getObjectAt(1));
                int parityTest = 2 % 2;
            }
        } else
        {
            // These five values, from platform settings combined with fixed constants, are the
            // arguments to decodeString, which writes its text into decoded[0].
            int start = -1030455784 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int lengthSeed = Color.green(0) - 56;
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte mask = (byte) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 90);
            int keySeed = (ViewConfiguration.getTapTimeout() >> 16) + 159815788;
            short shift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] decoded = new Object[1];
            decodeString(start, lengthSeed, mask, keySeed, shift, decoded);
            // The element count is appended to the text, so the message reports the size that was
            // rejected, such as 3.
            String message = ((String) decoded[0]).intern() + seq.size();

            int next = stateIndexB + 3;
            stateIndexA = next % 128;
            if (next % 2 != 0)
            {
                int unused = 5 / 3;
            }
            else
            {
                int unused = 2 % 2;
            }
            // Thrown after the counter update, so a rejected sequence never produces an object.
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Builds a one-element certs sequence and leaves policies null, so the encoding holds only
     * certs.
     */
    public OtherSigningCertificate(
        OtherCertID otherCertID)
    {
        certs = new DERSequence(otherCertID);
    }

    /**
     * Builds a new array on each call, sized by certs.size(), so changing the returned array does
     * not change this object.
     */
    public OtherCertID[] getCerts()
    {
        int parityTest = 2 % 2;
        int next = stateIndexB + 23;
        stateIndexA = next % 128;
        int parity = next % 2;
        OtherCertID[] cIDs = new OtherCertID[certs.size()];

        for (int i = 0; i != certs.size(); i++)
        {
            int step = stateIndexA + 103;
            stateIndexB = step % 128;
            if (step % 2 == 0) {
                cIDs[i] = OtherCertID.getInstance(certs.getObjectAt(i));
                // together with the loop increment this advances by 104
                i += 103;
                continue;
            }

            // Elements are converted here and not at parse time, so an entry that is not an
            // OtherCertID only fails when this method is called.
            cIDs[i] = OtherCertID.getInstance(certs.getObjectAt(i));
        }

        return cIDs;
    }

    /**
     * Returns null, not an empty array, when no policies were present; the null check comes before
     * any array is built.
     */
    public PolicyInformation[] getPolicies()
    {
        int parityTest = 2 % 2;
        if (policies == null)
        {
            int next = stateIndexB + 19;
            stateIndexA = next % 128;
            int parity = next % 2;
            return null;
        }

        PolicyInformation[] pi = new PolicyInformation[policies.size()];

        for (int i = 0; i != policies.size(); i++)
        {
            int step = stateIndexA + 11;
            stateIndexB = step % 128;
            int parity = step % 2;
            // Each element is converted to PolicyInformation on demand, so a malformed entry fails
            // in this call, not in the constructor.
            pi[i] = PolicyInformation.getInstance(policies.getObjectAt(i));
        }

        return pi;
    }

    /**
     * The definition of OtherSigningCertificate is
     * <pre>
     * OtherSigningCertificate ::=  SEQUENCE {
     *      certs        SEQUENCE OF OtherCertID,
     *      policies     SEQUENCE OF PolicyInformation OPTIONAL
     * }
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int parityTest = 2 % 2;
        // Elements are added in the order of the definition above: certs first, then policies only
        // if present, so an absent field is left out rather than written as an empty sequence.
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(certs);
        if (policies != null)
        {
            int step = stateIndexA + 45;
            stateIndexB = step % 128;
            int parity = step % 2;
            v.add(policies);

            int after = stateIndexA + 95;
            stateIndexB = after % 128;
            int afterParity = after % 2;
        }

        // DERSequence produces the definite-length DER form of the collected elements.
        return new DERSequence(v);
    }

    // Decodes an obfuscated string from the static tables into result[0].
    private static void decodeString(int start, int lengthSeed, byte mask, int keySeed, short shift, Object[] result)
    {
        // Every throwable inside is caught at this outer level and passed through rethrow, so the
        // method declares no checked exceptions.
        try
        {
            int parityTest = 2 % 2;
            CharSlot cs = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int seedE = keySeedE;
            Throwable failure;
            decode:
            {
                int length;
                try
                {
                    Object[] args = new Object[2];
                    args[1] = seedE;
                    args[0] = lengthSeed;
                    // Reflected methods are kept in ReflectionCache.cache under fixed integer
                    // keys. The first call resolves the class through ReflectionCache.resolveClass
                    // and getMethod, and later calls reuse the cached Method; the same key serves
                    // the two-int lookup below.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null)
                    {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(
                                packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                                (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                11 - Color.argb(0, 0, 0, 0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // The cached static method maps lengthSeed and keySeedE to the output length,
                    // or to -1, which selects the table-based recomputation.
                    length = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable t)
                {
                    // Any failure during lookup or invocation is stored and leaves the labeled
                    // block, jumping to the cause unwrapping at the end.
                    failure = t;
                    break decode;
                }

                int isSpecial;
                if (length == -1)
                {
                    isSpecial = 1;
                }
                else
                {
                    isSpecial = 0;
                }

                if (isSpecial != 0)
                {
                    int step = rotorCursorB + 63;
                    rotorCursorA = step % 128;
                    int parity = step % 2;
                    // Each byte is passed through a one-int reflective method into a new array, so
                    // byteTable itself is not changed.
                    byte[] table = byteTable;
                    if (table != null)
                    {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        for (int k = 0; k < size; k++)
                        {
                            byte value = table[k];
                            byte decodedValue;
                            try
                            {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null)
                                {
                                    int packedGroup = ExpandableListView.getPackedPositionGroup(0L);
                                    char salt = (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    long now = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.resolveClass(packedGroup, salt,
                                            (now < 0L ? -1 : now == 0L ? 0 : 1) + 10))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                failure = t;
                                break decode;
                            }
                            decoded[k] = decodedValue;
                        }
                        table = decoded;
                    }

                    if (table != null)
                    {
                        byte[] original = byteTable;
                        int seedA = keySeedA;
                        int index;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = seedA;
                            args[0] = start;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null)
                            {
                                float friction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.resolveClass(
                                        1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                        10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // The two-int method maps start and keySeedA to the index of the table
                            // entry from which length is recomputed.
                            index = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (original[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keySeedE ^ 0xd9ea148632bc2c2eL));
                    }
                    else
                    {
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (keySeedA ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keySeedE ^ 0xd9ea148632bc2c2eL));
                    }
                }

                // A length of zero or less skips character generation, so result[0] receives an
                // empty string.
                if (length > 0)
                {
                    int step = rotorCursorA + 1;
                    rotorCursorB = step % 128;
                    int position;
                    int flag;
                    if (step % 2 == 0)
                    {
                        // Which formula sets the starting position depends on the parity of the
                        // cursor step; flag adds 1 only when the -1 branch was taken.
                        position = (start >> length) / 5 * (int) (keySeedA - -2744358456319529938L);
                        if (isSpecial == 0)
                        {
                            flag = 0;
                        }
                        else
                        {
                            flag = 1;
                        }
                    }
                    else
                    {
                        position = start + length - 2 + (int) (keySeedA ^ 0xd9ea148632bc2c2eL);
                        if (isSpecial == 0)
                        {
                            flag = 0;
                        }
                        else
                        {
                            flag = 1;
                        }
                    }
                    // cs.weight carries the current table index into the reflective call and the
                    // loop below.
                    cs.weight = position + flag;

                    int seedB = keySeedB;
                    Object appended;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = seedB;
                        args[1] = keySeed;
                        args[0] = cs;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.resolveClass(
                                    ViewConfiguration.getEdgeSlop() >> 16,
                                    (char) (54145 - KeyEvent.keyCodeFromString("")),
                                    11 - View.MeasureSpec.getMode(0)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The four-argument method takes cs, keySeed, keySeedB and the builder,
                        // and returns a StringBuilder to which the first character, cs.marker, is
                        // appended.
                        appended = ((Method) method).invoke(null, args);
                    }
                    catch (Throwable t)
                    {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) appended).append(cs.marker);
                    // sortKey holds the previous character, and each later character is derived
                    // from it, so every output character depends on the one before.
                    cs.sortKey = cs.marker;

                    // A fresh array is built from byteTable here; its being non-null is what
                    // selects the byte path in the loop.
                    byte[] table = byteTable;
                    if (table != null)
                    {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        for (int k = 0; k < size; k++)
                        {
                            decoded[k] = (byte) (int) (table[k] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }

                    int useBytes;
                    if (table != null)
                    {
                        int tableStep = rotorCursorB + 1;
                        rotorCursorA = tableStep % 128;
                        int tableParity = tableStep % 2;
                        useBytes = 1;
                    }
                    else
                    {
                        useBytes = 0;
                    }

                    // Counting starts at 1 because the first character is already appended; for
                    // example length 4 runs positions 1, 2 and 3, giving four characters in total.
                    cs.position = 1;
                    while (cs.position < length)
                    {
                        int loopStep = rotorCursorA + 85;
                        int cursor = loopStep % 128;
                        rotorCursorB = cursor;
                        if (loopStep % 2 == 0)
                        {
                            ((Object) null).hashCode();
                            throw null;
                        }

                        if (useBytes != 0)
                        {
                            cursor += 25;
                            rotorCursorA = cursor % 128;
                            int code;
                            if (cursor % 2 != 0)
                            {
                                byte[] original = byteTable;
                                int index = cs.weight;
                                cs.weight = 0;
                                byte raw = (byte) (int) (original[index] & 0xd9ea148632bc2c2eL);
                                code = cs.sortKey * ((byte) (raw + shift) ^ mask);
                            }
                            else
                            {
                                // The index moves downward through the table because cs.weight is
                                // decremented after each read.
                                byte raw = (byte) (int) (byteTable[cs.weight--] ^ 0xd9ea148632bc2c2eL);
                                code = cs.sortKey + ((byte) (raw + shift) ^ mask);
                            }
                            cs.marker = (char) code;
                        }
                        else
                        {
                            // Used when no byte table exists: the same chaining rule applied to
                            // shortTable entries.
                            short raw = (short) (int) (shortTable[cs.weight--] ^ 0xd9ea148632bc2c2eL);
                            cs.marker = (char) (cs.sortKey + ((short) (raw + shift) ^ mask));
                        }
                        sb.append(cs.marker);
                        cs.sortKey = cs.marker;
                        cs.position++;
                    }
                }
                // The text goes into result[0] because the method returns void; the caller reads
                // decoded[0].
                result[0] = sb.toString();
                return;
            }

            // Reflective invocation wraps exceptions thrown by the invoked method, so the cause,
            // when present, is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared)
        {
            // Written as throw rethrow(...) so the compiler sees the catch block end, although
            // rethrow itself never returns.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, which lets a checked throwable pass through without
        // being declared or wrapped.
        throw (T) thrown;
    }
}
