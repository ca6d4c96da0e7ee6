/*
 * Models the ASN.1 field identifier used in X9 elliptic-curve parameters: an object identifier
 * naming the field type, paired with a parameter primitive. Public constructors build this pair
 * either from a prime, encoded as an integer, or from a characteristic-two degree and reduction
 * exponents, encoded as a sequence. getInstance rebuilds it from an existing instance or from any
 * sequence-convertible object, and toASN1Primitive writes it back as a two-element DER sequence.
 * Invalid exponent combinations raise IllegalArgumentException, whose message decodeString builds
 * from a static char table. Many methods rewrite static int counters, which are shared by all
 * instances and threads.
 */
package org.spongycastle.asn1.x9;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

public class X9FieldID  extends ASN1Object implements X9ObjectIdentifiers
{
    /**
     * Counter fields updated by many methods; each update takes a sum modulo 128, so the stored
     * values stay within 0..127 as long as the sums stay nonnegative.
     */
    private static int stateSeed = 1;
    private static int stateCounter;
    private static int nextState;
    /**
     * Source table for decodeString: every entry is first mapped through a reflectively loaded
     * method, then a slice of the mapped chars is taken.
     */
    private static char[] encodedChars = {'\ua846', '\ua938', '\ua8c7', '\ua8c6', '\ua93d', '\ua93f', '\ua93d', '\ua93d', '\ua930',
            '\ua93b', '\ua8c6', '\ua93e', '\ua8d9', '\ua8e2', '\ua8e2', '\ua8d8', '\ua938', '\ua8c5', '\ua93f',
            '\ua93a', '\ua93b'};
    /**
     * Field type: prime_field or characteristic_two_field when built by the public constructors,
     * or whatever OID the first sequence element holds when parsed.
     */
    private ASN1ObjectIdentifier id;
    /**
     * Holds the prime as an integer for a prime field, or the DER sequence of degree and basis
     * data for a characteristic-two field.
     */
    private ASN1Primitive       parameters;

    private static int stateIndex = 1;
    /**
     * Constructor for a prime field.
     *
     * @param primeP the prime of the field
     */
    public X9FieldID(BigInteger primeP) {
        this.id = prime_field;
        this.parameters = new ASN1Integer(primeP);
    }

    public X9FieldID(int m, int k1) {
        // Trinomial form: k2 and k3 are zero, so the tpBasis branch below is taken; for example
        // (163, 7) encodes as 163, tpBasis, 7.
        this(m, k1, 0, 0);
    }

    /**
     * Constructor for a characteristic-two field with a trinomial basis (k2 and k3 zero)
     * or a pentanomial basis (k1 &lt; k2 &lt; k3).
     */
    public X9FieldID(
            int      m,
            int      k1,
            int      k2,
            int      k3) {
        this.id = characteristic_two_field;

        // Characteristic-two parameters start with the degree m, and the basis OID and its data
        // are appended after it.
        ASN1EncodableVector fieldIdParams = new ASN1EncodableVector();
        fieldIdParams.add(new ASN1Integer(m));

        // A k2 of zero means trinomial, which also requires k3 to be zero; a nonzero k3 with a
        // zero k2 is rejected.
        if (k2 == 0) {
            if (k3 != 0) {
                int[] decodedData = {0, 21, 150, 0};
                byte[] toDecode = {1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 0, 0};
                Object[] decoded = new Object[1];
                // Fills decoded[0] with the exception text, using offset 0, length 21, shift 150,
                // no rotation and no reversal; toDecode picks, for each character, which of two
                // transforms applies.
                X9FieldID.decodeString(decodedData, toDecode, false, decoded);
                String message = ((String)decoded[0]).intern();
                int next = nextState + 57;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    // always fails with ArrayIndexOutOfBoundsException
                    Object[] args = new Object[0];
                    args[1] = message;
                }
                throw new IllegalArgumentException(message);
            } else {
                // Trinomial basis: only k1 is stored, as a bare integer after the basis OID.
                fieldIdParams.add(tpBasis);
                fieldIdParams.add(new ASN1Integer(k1));
            }
        }
        else {
            if (k2 > k1) {
                int next = stateIndex + 35;
                nextState = next % 128;
                int parity = next % 2;
            }
            // Pentanomial exponents must strictly increase: (2, 3, 5) passes, while (3, 3, 5) or
            // (5, 3, 7) falls to the exception branch. The three exponents are nested in their own
            // sequence.
            if (k1 < k2 && k2 < k3) {
                fieldIdParams.add(ppBasis);

                ASN1EncodableVector pentanomialParams = new ASN1EncodableVector();
                pentanomialParams.add(new ASN1Integer(k1));
                pentanomialParams.add(new ASN1Integer(k2));
                pentanomialParams.add(new ASN1Integer(k3));

                fieldIdParams.add(new DERSequence(pentanomialParams));
                int i = 2 % 2;
            } else {
                int[] decodedData = {0, 21, 150, 0};
                byte[] toDecode = {1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 0, 0};
                Object[] decoded = new Object[1];
                X9FieldID.decodeString(decodedData, toDecode, false, decoded);
                String message = ((String)decoded[0]).intern();
                int i = nextState + 13;
                stateIndex = i % 128;
                if (i % 2 != 0) {
                } else {
                    throw new IllegalArgumentException(message);
                }
                throw new IllegalArgumentException(message);
            }
        }
        // Reached only after a basis has been appended, because each rejection branch above ends
        // in a throw.
        this.parameters = new DERSequence(fieldIdParams);
    }

    /**
     * Returns an existing X9FieldID unchanged, parses any other non-null object as an
     * ASN1Sequence, and returns null for null input.
     */
    public static X9FieldID getInstance(Object obj) {
        int i = 2 % 2;
        int next = nextState + 69;
        int state = next % 128;
        stateIndex = state;
        int parity = next % 2;
        if (obj instanceof X9FieldID) {
            state += 99;
            nextState = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            return (X9FieldID) obj;
        }
        if (obj != null) {
            // ASN1Sequence.getInstance throws for objects it cannot convert, so bad input is
            // reported as an exception here rather than as a null result.
            return new X9FieldID(ASN1Sequence.getInstance(obj));
        }
        state += 95;
        nextState = state % 128;
        int nullParity = state % 2;
        return null;
    }
    
    /**
     * Expects at least two elements: element 0 is read as the field OID and element 1 as the
     * parameters, and any further elements are ignored.
     */
    private X9FieldID(ASN1Sequence seq) {
        id = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        parameters = seq.getObjectAt(1).toASN1Primitive();
    }

    public ASN1ObjectIdentifier getIdentifier() {
        int i = 2 % 2;
        int next = stateIndex + 15;
        nextState = next % 128;
        int parity = next % 2;
        ASN1ObjectIdentifier result = this.id;
        if (parity != 0) {
            int unused = 67 / 0;
        }
        return result;
    }

    public ASN1Primitive getParameters() {
        int i = 2 % 2;
        int state = stateIndex;
        int next = state + 25;
        nextState = next % 128;
        ASN1Primitive obj;
        if (next % 2 != 0) {
            obj = parameters;
            int unused = 26 / 0;
        } else {
            obj = parameters;
        }
        state += 23;
        nextState = state % 128;
        if (state % 2 != 0) {
            int unused = 34 / 0;
        }
        return obj;
    }

    /**
     * Produce a DER sequence of the field type and its parameters.
     *
     * @return a basic ASN.1 object representation.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        int i = 2 % 2;
        // The OID must come first and the parameters second, which is the order the private
        // sequence constructor reads back.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(id);
        v.add(parameters);

        DERSequence dERSequence = new DERSequence(v);
        int next = stateIndex + 111;
        nextState = next % 128;
        int parity = next % 2;
        return dERSequence;
    }

    /**
     * Builds a string into out[0]. It maps the whole char table through a reflective method, takes
     * a slice, and optionally runs a chained per-char transform. It then rotates, reverses and
     * shifts the slice according to params and reverse. Failures from reflected calls are rethrown
     * unchecked.
     */
    private static void decodeString(int[] params, byte[] half32bits, boolean reverse, Object[] out) {
        try {
            int unused = 2 % 2;
            char[] encodedString;
            char[] decodedString;
            Object objectData;
            ScanFrame scanFrame = new ScanFrame();
            // params layout: [0] is the slice start, [1] the slice length, [2] the amount
            // subtracted from each char, and [3] the left-rotation count.
            int stringOffset = params[0];
            int length = params[1];
            int yByte = params[2];
            int xByte = params[3];
            encodedString = X9FieldID.encodedChars;
            if (encodedString != null) {
                int fullFrames = encodedString.length;
                decodedString = new char[fullFrames];
                // Maps every table entry, not just the slice, before the slice is taken.
                for (int i = 0; i < fullFrames; ++i) {
                    int next = stateSeed + 7;
                    stateCounter = next % 128;
                    int parity = next % 2;
                    char c = encodedString[i];
                    try {
                        Object[] args = new Object[]{Integer.valueOf(c)};
                        // The Method is looked up once, stored in ReflectionCache.methodCache
                        // under a fixed key, and reused for later characters; it is static, so it
                        // is invoked with a null receiver.
                        Object reflectionData = ReflectionCache.methodCache.get(-61461636);
                        if (reflectionData != null) {
                            Method method = (Method)reflectionData;
                            Object[] callArgs = new Object[1];
                            callArgs[0] = args[0];
                            objectData = method.invoke(null, callArgs);
                        } else {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The class is located through ReflectionCache.loadClass with
                            // arguments computed from platform calls; its static method x maps one
                            // char code to a Character.
                            Class type = (Class) ReflectionCache.loadClass(
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1,
                                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 54146),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11);
                            objectData = type.getMethod("x", Integer.TYPE);
                            ReflectionCache.methodCache.put(-61461636, objectData);
                            objectData = ((Method)objectData).invoke(null, args);
                        }
                        Character character = (Character)objectData;
                        decodedString[i] = character.charValue();
                    } catch (Throwable e) {
                        // Reflection wraps the target's exception, so the cause is rethrown when
                        // present so the original error propagates rather than the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else {
                decodedString = encodedString;
            }
            char[] filteredString = new char[length];
            // Copies length chars starting at the offset; if offset plus length runs past the
            // table, this throws ArrayIndexOutOfBoundsException.
            System.arraycopy(decodedString, stringOffset, filteredString, 0, length);
            // For each position, a flag of 1 selects method C and any other value selects method
            // A. Both receive the current char and the previous output char, which starts at 0, so
            // each output depends on the one before it.
            if (half32bits != null) {
                char[] result = new char[length];
                scanFrame.frameId = 0;
                char halfByte = 0;
                // The loop index is kept in scanFrame instead of a local, because scanFrame is
                // passed to method B below.
                while (scanFrame.frameId < length) {
                    int toAdd;
                    if (half32bits[scanFrame.frameId] == 1) {
                        toAdd = scanFrame.frameId;
                        char c = filteredString[scanFrame.frameId];
                        try {
                            Object[] args = new Object[]{Integer.valueOf(c), Integer.valueOf(halfByte)};
                            Object reflectionData = ReflectionCache.methodCache.get(-1142011468);
                            if (reflectionData != null) {
                                Method method = (Method)reflectionData;
                                Object[] callArgs = new Object[2];
                                callArgs[0] = args[0];
                                callArgs[1] = args[1];
                                objectData = method.invoke(null, callArgs);
                            } else {
                                int timeoutShift = ViewConfiguration.getLongPressTimeout() >> 16;
                                char marker = (char) (View.resolveSizeAndState(0, 0, 0) + 54145);
                                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                Class type = (Class) ReflectionCache.loadClass(timeoutShift, marker,
                                        11 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1));
                                objectData = type.getMethod("C", Integer.TYPE, Integer.TYPE);
                                ReflectionCache.methodCache.put(-1142011468, objectData);
                                objectData = ((Method)objectData).invoke(null, args);
                            }
                            Character character = (Character)objectData;
                            result[toAdd] = character.charValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        toAdd = scanFrame.frameId;
                        char c = filteredString[scanFrame.frameId];
                        try {
                            Object[] args = new Object[]{Integer.valueOf(c), Integer.valueOf(halfByte)};
                            Object reflectionData = ReflectionCache.methodCache.get(1377948466);
                            if (reflectionData != null) {
                                Method method = (Method)reflectionData;
                                Object[] callArgs = new Object[2];
                                callArgs[0] = args[0];
                                callArgs[1] = args[1];
                                objectData = method.invoke(null, callArgs);
                            } else {
                                float value = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass(value > 0.0f ? 1 : value == 0.0f ? 0 : -1,
                                        (char)(16831361 + Color.rgb(0, 0, 0)),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11);
                                objectData = type.getMethod("A", Integer.TYPE, Integer.TYPE);
                                ReflectionCache.methodCache.put(1377948466, objectData);
                                objectData = ((Method)objectData).invoke(null, args);
                            }
                            result[toAdd] = ((Character)objectData).charValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Carries this position's output into the next position's transform.
                    halfByte = result[scanFrame.frameId];
                    // the reflective call advances scanFrame.frameId
                    try {
                        Object[] args = new Object[]{scanFrame, scanFrame};
                        Object reflectionData = ReflectionCache.methodCache.get(2012645555);
                        if (reflectionData != null) {
                            Method method = (Method)reflectionData;
                            Object[] callArgs = new Object[2];
                            callArgs[0] = args[0];
                            callArgs[1] = args[1];
                            method.invoke(null, callArgs);
                        } else {
                            Class type = (Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    (char)(54144 - android.os.Process.getGidForName("")),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 11);
                            // Both arguments are the same scanFrame, and this loop has no other
                            // increment of frameId.
                            objectData = type.getMethod("B", Object.class, Object.class);
                            ReflectionCache.methodCache.put(2012645555, objectData);
                            ((Method)objectData).invoke(null, args);
                        }
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The rotation, reversal and shift below all work on the transformed chars.
                filteredString = result;
            }
            // Rotates left by xByte; for example, with length 5 and xByte 2, abcde becomes cdeab,
            // because the first two chars move to the end. An xByte larger than length throws
            // during the copy.
            if (xByte > 0) {
                int next = stateSeed + 65;
                stateCounter = next % 128;
                int parity = next % 2;
                char[] swappedString = new char[length];
                System.arraycopy(filteredString, 0, swappedString, 0, length);
                System.arraycopy(swappedString, 0, filteredString, length - xByte, xByte);
                System.arraycopy(swappedString, xByte, filteredString, 0, length - xByte);
            }
            // Reverses only after the rotation, so for the example above cdeab becomes baedc.
            if (reverse) {
                char[] reversedString = new char[length];
                scanFrame.frameId = 0;
                while (scanFrame.frameId < length) {
                    reversedString[scanFrame.frameId] = filteredString[length - scanFrame.frameId - 1];
                    ++scanFrame.frameId;
                }
                filteredString = reversedString;
            }
            // Subtracts params[2] from each char and keeps the result as a char, so values wrap
            // modulo 65536; for example a char of 10 minus 150 becomes 65396.
            if (yByte > 0) {
                scanFrame.frameId = 0;
                int next = stateCounter + 91;
                stateSeed = next % 128;
                int parity = next % 2;
                while (scanFrame.frameId < length) {
                    filteredString[scanFrame.frameId] = (char)(filteredString[scanFrame.frameId] - params[2]);
                    ++scanFrame.frameId;
                }
            }
            out[0] = new String(filteredString);
        } catch (Throwable undeclared) {
            // Rethrows checked throwables as they are, without a throws clause on this method.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased at runtime, so the original Throwable is
        // thrown unchanged. The RuntimeException return type exists only so that callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }

}
