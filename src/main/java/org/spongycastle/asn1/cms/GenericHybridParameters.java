/*
 * Holds a pair of AlgorithmIdentifier values, a KEM and a DEM, and converts between that pair and
 * a two-element ASN.1 SEQUENCE. getInstance returns existing instances as they are and parses any
 * other non-null object through ASN1Sequence.getInstance and the private sequence constructor.
 * toASN1Primitive writes kem then dem into a DERSequence, so both directions use the same element
 * order. A sequence of the wrong size ends in an IllegalArgumentException whose message comes from
 * decodeString. Most members also step the static counters flowCounter and flowState, which all
 * instances and threads share, and branch on the parity of the result.
 */
package org.spongycastle.asn1.cms;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class GenericHybridParameters
    extends ASN1Object
{
    // counters used by the string decoder's control flow
    private static int decodeCounter;
    /**
     * Paired with decodeCounter: decodeString adds a constant to one, reduces it modulo 128 and
     * stores it in the other, so the two alternate.
     */
    private static int decodeSeed = 1;
    /**
     * Last argument passed to the reflective helper in the first half of each decodeString round;
     * secondRoundKey plays the same part in the second half.
     */
    private static char firstRoundKey = '\u0bdb';
    /**
     * XORed with the same 64-bit constant as firstMask and cut to a char to form the additive term
     * of the second half-round.
     */
    private static char secondMask = '\udd36';
    private static char secondRoundKey = '\ud812';
    // counters used by the control flow of the other members
    private static int flowCounter;
    /**
     * XORed with a 64-bit constant and cut to its low 16 bits to form the additive term of the
     * first half-round in decodeString.
     */
    private static char firstMask = '\uc61d';
    private static int flowState = 1;
    /**
     * Set once by either constructor; the sequence constructor takes it from element 0.
     */
    private final AlgorithmIdentifier kem;
    /**
     * Taken from element 1 by the sequence constructor.
     */
    private final AlgorithmIdentifier dem;

    private GenericHybridParameters(ASN1Sequence seq)
    {
        try {
            // Exactly two elements are accepted, read as kem then dem, which is the order
            // toASN1Primitive writes.
            if (seq.size() == 2) {
                this.kem = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
                this.dem = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
                int step = flowCounter + 43;
                flowState = step % 128;
                if (step % 2 == 0) {
                    int trap = 88 / 0;
                }
                return;
            }

            char[] chars = {};
            // The shift keeps only the bits above 16 of the timeout, so any timeout under 65536
            // gives a length of 36.
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36;
            Object[] values = new Object[1];
            decodeString(chars, length, values);
            // intern() returns the pooled copy of the decoded message.
            String string = ((String) values[0]).intern();
            int zero = 2 % 2;
            int step = flowState + 83;
            flowCounter = step % 128;
            int parity = step % 2;
            // the exception is created reflectively and thrown
            try {
                if (parity != 0) {
                    Object[] args = new Object[0];
                    args[0] = string;
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                Object[] args = {string};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                        .newInstance(args);
            } catch (Throwable t) {
                // Reflective construction wraps constructor failures in InvocationTargetException,
                // and unwrapping the cause rethrows the original error; the
                // IllegalArgumentException thrown directly has no cause and is rethrown as is.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked Throwables leave a constructor that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static GenericHybridParameters getInstance(Object obj)
    {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 89;
        int next = step % 128;
        flowState = next;
        if (step % 2 == 0) {
            boolean isInstance = obj instanceof GenericHybridParameters;
            ((Object) null).hashCode();
            throw null;
        }

        // An existing instance is returned itself, not copied.
        if (obj instanceof GenericHybridParameters)
        {
            next += 119;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                GenericHybridParameters parameters = (GenericHybridParameters) obj;
                ((Object) null).hashCode();
                throw null;
            }
            return (GenericHybridParameters) obj;
        }

        // Any other non-null object is first turned into a sequence by ASN1Sequence.getInstance,
        // then checked and split by the private constructor.
        if (obj != null)
        {
            return new GenericHybridParameters(ASN1Sequence.getInstance(obj));
        }

        counter += 103;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        // Null input maps to null.
        return null;
    }

    /**
     * Stores both references as given, with no copy and no check.
     */
    public GenericHybridParameters(AlgorithmIdentifier kem, AlgorithmIdentifier dem)
    {
        this.kem = kem;
        this.dem = dem;
    }

    public AlgorithmIdentifier getDem()
    {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 75;
        flowState = step % 128;
        int parity = step % 2;
        AlgorithmIdentifier dem = this.dem;
        // This step starts from the counter value read on entry, not from the flowState just
        // written, e.g. flowCounter 10 gives 85 and then 77.
        int step2 = counter + 67;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 51 / 0;
        }
        return dem;
    }

    public AlgorithmIdentifier getKem()
    {
        int zero = 2 % 2;
        int step = flowState + 37;
        // Chained assignment: flowCounter and next both get (flowState + 37) % 128, e.g. flowState
        // 100 gives 9, and the next step then gives 30.
        int next = flowCounter = step % 128;
        int parity = step % 2;
        AlgorithmIdentifier kem = this.kem;
        int step2 = next + 21;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return kem;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        // Elements go in kem first, then dem, the order the sequence constructor reads back.
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(kem);
        v.add(dem);

        // A DER SEQUENCE keeps its elements in the order they were added.
        DERSequence sequence = new DERSequence(v);
        int step = flowState + 45;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return sequence;
    }

    // Decodes an obfuscated string; the result is stored in values[0].
    private static void decodeString(char[] chars, int length, Object[] values) {
        // Works on chars two at a time: each pair goes through 16 rounds in which pair[1] is
        // updated from pair[0] and then pair[0] from the new pair[1]; the finished pair is copied
        // to output at the same positions.
        try {
            int zero = 2 % 2;
            // The index lives in a Counter object because the only step in the loop that can move
            // count forward is the reflective call after each pair, which receives the Counter
            // itself.
            Counter counter = new Counter();
            char[] output = new char[chars.length];
            counter.count = 0;
            char[] pair = new char[2];
            // Two chars are read per pass, so chars needs an even length.
            while (counter.count < chars.length) {
                int step = decodeSeed + 107;
                decodeCounter = step % 128;
                int parity = step % 2;
                pair[0] = chars[counter.count];
                pair[1] = chars[counter.count + 1];
                // sum starts at 58224 and drops by 40503 after each round, going negative as an
                // int, e.g. 17721 after one round and -22782 after two.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    rounds: {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // + binds tighter than ^, so this is (left + sum) ^ ((left << 4) +
                            // mask term); the char cast keeps the low 16 bits of the long XOR.
                            int mixed = left + sum
                                    ^ (left << 4) + (char) (int) (firstMask ^ 0xccfbcf74fe61b22cL);
                            // left is a char and never negative, so the unsigned shift equals left
                            // / 32.
                            int shifted = left >>> 5;
                            char key = firstRoundKey;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The resolved Method is cached under a fixed int key, so
                                // loadClass and getMethod run only on the first lookup; both
                                // half-rounds use this key and so the same method.
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                            (android.os.Process.myTid() >> 22) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                // The helper returns a boxed Character, which becomes the new
                                // right half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                // Leaving the labelled block skips the output write and goes
                                // straight to the rethrow below.
                                break rounds;
                            }
                            pair[1] = newRight;
                            char left2 = pair[0];
                            int mixed2 = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (secondMask ^ 0xccfbcf74fe61b22cL);
                            int shifted2 = newRight >>> 5;
                            char key2 = secondRoundKey;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) left2;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                            10 - TextUtils.lastIndexOf("", '0')))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break rounds;
                            }
                            pair[0] = newLeft;
                            // sum changes only after both halves of a round are updated.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        output[counter.count] = pair[0];
                        output[counter.count + 1] = pair[1];
                        try {
                            // The same Counter goes in as both arguments; the loop relies on this
                            // call to move count to the next pair.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                int first = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                char second = (char) (54145 - TextUtils.getOffsetBefore("", 0));
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(first, second,
                                        10 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // break leaves the inner loop only on success; a failure falls through
                            // with failure set.
                            break;
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                    // Unwraps InvocationTargetException so the helper's own exception is the one
                    // thrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars of output form the result, so length must not exceed
            // chars.length.
            String string = new String(output, 0, length);
            int step = decodeCounter + 47;
            decodeSeed = step % 128;
            int parity = step % 2;
            // The result goes back through the array, the method's only output.
            values[0] = string;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never throws ClassCastException and the original
        // throwable goes on; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
