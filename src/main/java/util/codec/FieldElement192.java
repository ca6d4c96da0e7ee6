/*
 * Implements an immutable element of a prime field, stored as six 32-bit limbs, with the usual
 * field operations for an elliptic-curve layer. Each arithmetic method allocates a fresh six-int
 * array, has Field192, Mod, Nat192 or SecP192K1Field fill it, and wraps it in a new instance, so
 * operands are never changed. Three operations are routed through dispatch, which picks a helper
 * from the sum of two integer arguments. Static counters are stepped modulo 128 throughout, and
 * decodeString builds the constructor's error message from a character table that the static
 * initializer must load first.
 */
package util.codec;

import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.math.ec.custom.sec.SecP192K1Field;
import org.spongycastle.math.raw.Mod;
import org.spongycastle.math.raw.Nat192;
import org.spongycastle.util.Arrays;

/**
 * Values are held little-endian in limbs, so limbs[0] carries the lowest bits, and the modulus is
 * shared by all instances.
 */
public final class FieldElement192 extends FieldElement {
    /**
     * sequenceA and sequenceB are stepped only inside decodeString, each write storing a sum
     * modulo 128, so they stay in 0..127.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Six ints give 192 bits; equals compares these limbs from index 5 down to 0, and testBitZero
     * reads bit 0 of limbs[0].
     */
    protected int[] limbs;
    /**
     * Set once from FpCurve3.prime during class initialization; the BigInteger constructor checks
     * its bound against it and getFieldSize and hashCode read it.
     */
    private static BigInteger modulus;
    /**
     * Loaded by initEncodedChars in the static initializer; decodeString maps a copy of it and
     * leaves the table itself unchanged.
     */
    private static char[] encodedChars;
    /**
     * stateA and stateB are shared across all instances and threads; most methods read one, add a
     * constant, and store the sum modulo 128 in the other.
     */
    private static int stateA;
    private static int stateB;

    static {
        // initEncodedChars runs here, before any instance exists, because the constructor's
        // rejection path calls decodeString, which reads encodedChars.
        FieldElement192.stateB = 1;
        FieldElement192.initEncodedChars();
        FieldElement192.modulus = FpCurve3.prime;
        int next = FieldElement192.stateA + 57;
        FieldElement192.stateB = next % 128;
        int parity = next % 2;
    }

    // Routes to one of the helpers based on a selector computed from the arguments.
    public static Object dispatch(Object[] args, int first, int second, int identityHash) {
        int notSecond = ~second;
        int notIdentity = ~identityHash;
        Object value;
        // This expression is a mixed boolean-arithmetic form whose bitwise truth table matches
        // first + second for every bit of every argument, so identityHash drops out. For example
        // subtract passes 1731357075 and -1731357074, giving 1; testBitZero gives 1489433040 -
        // 1489433038 = 2; twice gives 0.
        switch(first * 677 + second * -675 + (first | identityHash | notSecond) * -676
                + (~(notSecond | first) | ~(notIdentity | first)) * 676
                + (~(first | second | identityHash) | (~(~first | notSecond) | ~(notSecond | notIdentity))) * 676) {
            // Selector 1 is reached from subtract and passes both operands on to multiplyHelper.
            case 1: {
                value = FieldElement192.multiplyHelper(args);
                break;
            }
            // Selector 2 is reached from testBitZero: the result is the lowest bit of the value,
            // for example true for 3 and false for 4.
            case 2: {
                FieldElement192 element = (FieldElement192)args[0];
                int mod = 2 % 2;
                boolean result = true;
                int lowBit = element.limbs[0] & 1;
                int counter = FieldElement192.stateB;
                int next = counter + 5;
                FieldElement192.stateA = next % 128;
                int parity = next % 2;
                if(lowBit == 1) {
                    counter += 17;
                    FieldElement192.stateA = counter % 128;
                    int counterParity = counter % 2;
                }
                else {
                    result = false;
                }
                value = result;
                break;
            }
            // Any other selector, which includes the 0 computed by twice, squares the single
            // operand through squareHelper.
            default: {
                value = FieldElement192.squareHelper(args);
                break;
            }
        }

        return value;
    }

    /**
     * Accepts only values v with 0 <= v < modulus; null, negative or too-large input ends in an
     * IllegalArgumentException whose message is built by decodeString.
     */
    public FieldElement192(BigInteger value) {
        try {
            if(value != null && value.signum() >= 0) {
                int next = FieldElement192.stateA + 39;
                FieldElement192.stateB = next % 128;
                if(next % 2 == 0) {
                    value.compareTo(FieldElement192.modulus);
                    throw null;
                }

                // Values already reduced are converted directly, so a value equal to the modulus
                // is rejected rather than reduced to zero.
                if(value.compareTo(FieldElement192.modulus) < 0) {
                    this.limbs = Field192.fromBigInteger(value);
                    return;
                }
            }

            // Layout is offset, length, shift, rotation: all 41 table chars from index 0, no
            // shift, rotated left by 36; flags has one entry per char and steers the per-char step
            // in decodeString.
            int[] spec = {0, 41, 0, 36};
            byte[] flags = new byte[]{1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 0, 0, 0, 0, 1, 1};
            Object[] out = new Object[1];
            FieldElement192.decodeString(spec, flags, false, out);
            // intern returns the canonical pooled instance of the decoded text.
            String message = ((String)out[0]).intern();
            int next = FieldElement192.stateA + 109;
            FieldElement192.stateB = next % 128;
            if(next % 2 != 0) {
                int mod = 2 % 2;
            }

            try {
                Object[] constructorArgs = {message};
                // The exception is created reflectively, so construction errors arrive wrapped;
                // the catch below unwraps a cause if there is one and rethrows either that or the
                // exception itself.
                throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(constructorArgs);
            }
            catch(Throwable thrown) {
                Throwable cause = thrown.getCause();
                if(cause != null) {
                    throw cause;
                }

                throw thrown;
            }
        }
        catch(Throwable undeclared) {
            // Lets any Throwable, checked ones included, leave a constructor that declares none.
            throw FieldElement192.rethrowUnchecked(undeclared);
        }
    }

    /**
     * Zero-filled limbs represent the field element zero.
     */
    public FieldElement192() {
        this.limbs = new int[6];
    }

    /**
     * Stores the given array by reference without copying, so every caller in this class hands
     * over a freshly allocated array it never touches again.
     */
    protected FieldElement192(int[] limbs) {
        this.limbs = limbs;
    }

    /**
     * Sum modulo the field prime, computed by Field192.add into a new array.
     */
    @Override
    public final FieldElement add(FieldElement other) {
        int mod = 2 % 2;
        int[] z = new int[6];
        Field192.add(this.limbs, ((FieldElement192)other).limbs, z);
        FieldElement192 result = new FieldElement192(z);
        int next = FieldElement192.stateB + 85;
        FieldElement192.stateA = next % 128;
        if(next % 2 != 0) {
            int fault = 85 / 0;
        }

        return result;
    }

    /**
     * Product modulo the field prime, computed by Field192.multiply into a new array.
     */
    @Override
    public final FieldElement multiply(FieldElement other) {
        int mod = 2 % 2;
        int[] z = new int[6];
        Field192.multiply(this.limbs, ((FieldElement192)other).limbs, z);
        FieldElement192 result = new FieldElement192(z);
        int next = FieldElement192.stateB + 63;
        FieldElement192.stateA = next % 128;
        if(next % 2 != 0) {
            int fault = 6 / 0;
        }

        return result;
    }

    /**
     * Additive inverse from Field192.negate, returned as a new element.
     */
    @Override
    public final FieldElement negate() {
        int mod = 2 % 2;
        int[] z = new int[6];
        Field192.negate(this.limbs, z);
        FieldElement192 result = new FieldElement192(z);
        int next = FieldElement192.stateB + 33;
        FieldElement192.stateA = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Multiplicative inverse from Mod.invert against Field192.MODULUS, returned as a new element.
     */
    @Override
    public final FieldElement invert() {
        int mod = 2 % 2;
        int[] z = new int[6];
        Mod.invert(Field192.MODULUS, this.limbs, z);
        FieldElement192 result = new FieldElement192(z);
        int next = FieldElement192.stateA + 43;
        FieldElement192.stateB = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Returns this for zero or one, a new root when one exists, and null when the square check
     * fails, so callers must handle a null result.
     */
    @Override
    public final FieldElement sqrt() {
        int mod = 2 % 2;
        int[] x = this.limbs;
        int index = 0;
        // Scans limbs from the low end; if all six are zero the loop runs out and the method
        // returns this, since zero is its own root.
        while(index < 6) {
            int counter = FieldElement192.stateA;
            int next = counter + 109;
            FieldElement192.stateB = next % 128;
            int parity = next % 2;
            FieldElement192 root = null;
            if(parity == 0) {
                int limb = x[index];
                ((Object)null).hashCode();
                throw null;
            }

            // Zero limbs only move the scan forward; the first nonzero limb ends the scan either
            // way.
            if(x[index] == 0) {
                ++index;
                continue;
            }

            counter += 17;
            FieldElement192.stateB = counter % 128;
            int counterParity = counter % 2;
            // One is its own root and skips the chain, reaching the break and returning this.
            if(!Nat192.isOne(x)) {
                // Fixed addition chain raising x to (p + 1) / 4.
                int[] t1 = new int[6];
                Field192.square(x, t1);
                Field192.multiply(t1, x, t1);
                int[] t2 = new int[6];
                Field192.square(t1, t2);
                Field192.multiply(t2, x, t2);
                int[] t3 = new int[6];
                Field192.squareN(t2, 3, t3);
                Field192.multiply(t3, t2, t3);
                Field192.squareN(t3, 2, t3);
                Field192.multiply(t3, t1, t3);
                Field192.squareN(t3, 8, t1);
                Field192.multiply(t1, t3, t1);
                Field192.squareN(t1, 3, t3);
                Field192.multiply(t3, t2, t3);
                int[] t4 = new int[6];
                Field192.squareN(t3, 16, t4);
                Field192.multiply(t4, t1, t4);
                Field192.squareN(t4, 35, t1);
                Field192.multiply(t1, t4, t1);
                Field192.squareN(t1, 70, t4);
                Field192.multiply(t4, t1, t4);
                Field192.squareN(t4, 19, t1);
                Field192.multiply(t1, t3, t1);
                Field192.squareN(t1, 20, t1);
                Field192.multiply(t1, t3, t1);
                Field192.squareN(t1, 4, t1);
                Field192.multiply(t1, t2, t1);
                Field192.squareN(t1, 6, t1);
                Field192.multiply(t1, t2, t1);
                Field192.square(t1, t1);
                // After the final square t1 holds the candidate root and t2 holds its square,
                // which the loop below compares with the input.
                Field192.square(t1, t2);
                // The candidate is a root only if its square equals x.
                for(int i = 5; i >= 0; i--) {
                    if(x[i] != t2[i]) {
                        // A single mismatched limb means x is not a square, and root is still null
                        // here.
                        return root;
                    }
                }

                int step = FieldElement192.stateB + 61;
                FieldElement192.stateA = step % 128;
                int stepParity = step % 2;
                // Wraps t1 directly; t1 is not used again after this point.
                root = new FieldElement192(t1);
                return root;
            }

            break;
        }

        return this;
    }

    /**
     * Passes both operands to dispatch; the arguments sum to 1, which selects multiplyHelper.
     */
    @Override
    public final FieldElement subtract(FieldElement other) {
        return (FieldElement)FieldElement192.dispatch(new Object[]{this, other}, 1731357075, -1731357074, System.identityHashCode(this));
    }

    /**
     * Passes only this; the arguments sum to 0, which falls to the default branch and
     * squareHelper.
     */
    public final FieldElement twice() {
        return (FieldElement)FieldElement192.dispatch(new Object[]{this}, 400651631, -400651631, System.identityHashCode(this));
    }

    /**
     * Square modulo the field prime via Field192.square.
     */
    @Override
    public final FieldElement square() {
        int mod = 2 % 2;
        int[] z = new int[6];
        Field192.square(this.limbs, z);
        FieldElement192 result = new FieldElement192(z);
        int next = FieldElement192.stateA + 93;
        FieldElement192.stateB = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Adds one using SecP192K1Field.addOne from the library, leaving this element unchanged.
     */
    @Override
    public final FieldElement addOne() {
        int[] z = new int[6];
        SecP192K1Field.addOne(this.limbs, z);
        return new FieldElement192(z);
    }

    /**
     * Inverts the divisor into z and then multiplies by this, with z serving as both input and
     * output of the multiply; this itself is left unchanged.
     */
    @Override
    public final FieldElement divide(FieldElement other) {
        int mod = 2 % 2;
        int[] z = new int[6];
        Mod.invert(Field192.MODULUS, ((FieldElement192)other).limbs, z);
        Field192.multiply(z, this.limbs, z);
        FieldElement192 result = new FieldElement192(z);
        int next = FieldElement192.stateA + 35;
        FieldElement192.stateB = next % 128;
        if(next % 2 == 0) {
            throw null;
        }

        return result;
    }

    /**
     * The arguments sum to 2, so dispatch reads the low bit of limbs[0] and returns it boxed.
     */
    @Override
    public final boolean testBitZero() {
        return ((Boolean)FieldElement192.dispatch(new Object[]{this}, 1489433040, -1489433038, System.identityHashCode(this))).booleanValue();
    }

    /**
     * Because T is erased, the cast never checks anything at run time, so the original throwable
     * propagates unchanged; the declared RuntimeException return only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
    }

    /**
     * True only when all six limbs are zero; the first nonzero limb returns false at once.
     */
    @Override
    public final boolean isZero() {
        int mod = 2 % 2;
        int next = FieldElement192.stateA + 123;
        FieldElement192.stateB = next % 128;
        int parity = next % 2;
        int[] x = this.limbs;
        int index = 0;
        while(index < 6) {
            if(x[index] != 0) {
                return false;
            }

            ++index;
            int step = FieldElement192.stateB + 57;
            FieldElement192.stateA = step % 128;
            int stepParity = step % 2;
        }

        return true;
    }

    /**
     * Delegates the one test to Nat192.isOne on the raw limbs.
     */
    @Override
    public final boolean isOne() {
        int mod = 2 % 2;
        int next = FieldElement192.stateA + 21;
        FieldElement192.stateB = next % 128;
        int parity = next % 2;
        boolean one = Nat192.isOne(this.limbs);
        int after = FieldElement192.stateA + 125;
        FieldElement192.stateB = after % 128;
        if(after % 2 == 0) {
            int fault = 76 / 0;
        }

        return one;
    }

    /**
     * Converts the six limbs to a non-negative BigInteger through Nat192.toBigInteger.
     */
    @Override
    public final BigInteger toBigInteger() {
        int mod = 2 % 2;
        int next = FieldElement192.stateA + 45;
        FieldElement192.stateB = next % 128;
        int parity = next % 2;
        int[] x = this.limbs;
        if(parity == 0) {
            Nat192.toBigInteger(x);
            ((Object)null).hashCode();
            throw null;
        }

        return Nat192.toBigInteger(x);
    }

    /**
     * Reports the bit length of the shared modulus rather than the bit count of the limb array.
     */
    @Override
    public final int getFieldSize() {
        int mod = 2 % 2;
        int next = FieldElement192.stateA + 67;
        FieldElement192.stateB = next % 128;
        if(next % 2 == 0) {
            FieldElement192.modulus.bitLength();
            throw null;
        }

        int bitLength = FieldElement192.modulus.bitLength();
        int after = FieldElement192.stateA + 7;
        FieldElement192.stateB = after % 128;
        if(after % 2 == 0) {
            int fault = 14 / 0;
        }

        return bitLength;
    }

    /**
     * Equality is by limb values only, so two distinct instances with the same limbs are equal;
     * any object that is not a FieldElement192 is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        int mod = 2 % 2;
        boolean result = true;
        if(other == this) {
            int next = FieldElement192.stateB + 93;
            FieldElement192.stateA = next % 128;
            int parity = next % 2;
            return true;
        }

        if(!(other instanceof FieldElement192)) {
            return false;
        }

        FieldElement192 element = (FieldElement192)other;
        int[] x = this.limbs;
        int[] y = element.limbs;
        // Compares from the most significant limb down and stops at the first difference.
        for(int i = 5; i >= 0; i--) {
            int counter = FieldElement192.stateB;
            int next = counter + 109;
            FieldElement192.stateA = next % 128;
            int parity = next % 2;
            if(x[i] != y[i]) {
                int after = counter + 1;
                FieldElement192.stateA = after % 128;
                return after % 2 == 0 ? false : result;
            }
        }

        return true;
    }

    /**
     * Combines the modulus hash with a hash of the limbs by XOR.
     */
    @Override
    public final int hashCode() {
        int mod = 2 % 2;
        int next = FieldElement192.stateB + 7;
        FieldElement192.stateA = next % 128;
        int modulusHash;
        int limbsHash;
        if(next % 2 != 0) {
            modulusHash = FieldElement192.modulus.hashCode();
            limbsHash = Arrays.hashCode(this.limbs, 1, 67);
        }
        else {
            modulusHash = FieldElement192.modulus.hashCode();
            limbsHash = Arrays.hashCode(this.limbs, 0, 6);
        }

        int result = modulusHash ^ limbsHash;
        int after = FieldElement192.stateA + 107;
        FieldElement192.stateB = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * Takes this and the other operand from args and combines their limbs through Field192.addExt
     * into a fresh six-int array.
     */
    private static Object multiplyHelper(Object[] args) {
        FieldElement192 self = (FieldElement192)args[0];
        FieldElement other = (FieldElement)args[1];
        int mod = 2 % 2;
        int[] z = new int[6];
        Field192.addExt(self.limbs, ((FieldElement192)other).limbs, z);
        FieldElement192 result = new FieldElement192(z);
        int next = FieldElement192.stateB + 45;
        FieldElement192.stateA = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Takes the single operand from args and squares its limbs through Field192.square.
     */
    private static Object squareHelper(Object[] args) {
        FieldElement192 self = (FieldElement192)args[0];
        int mod = 2 % 2;
        int[] z = new int[6];
        Field192.square(self.limbs, z);
        FieldElement192 result = new FieldElement192(z);
        int next = FieldElement192.stateB + 85;
        FieldElement192.stateA = next % 128;
        if(next % 2 != 0) {
            throw null;
        }

        return result;
    }

    // Decodes a slice of the encoded character table into a string.
    private static void decodeString(int[] spec, byte[] flags, boolean reverse, Object[] out) {
        try {
            int mod = 2 % 2;
            Counter holder = new Counter();
            // spec holds offset, length, shift and rotation in that order; offset plus length must
            // not exceed the table size or arraycopy throws.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = FieldElement192.encodedChars;
            Throwable failure;
            decode: {
                // Every table char is first passed one by one through a static method named x,
                // resolved reflectively, and the mapped copy replaces the source.
                if(source != null) {
                    int next = FieldElement192.sequenceA + 3;
                    FieldElement192.sequenceB = next % 128;
                    int parity = next % 2;
                    int count = source.length;
                    char[] mapped = new char[count];
                    for(int k = 0; k < count; k++) {
                        char c = source[k];
                        char value;
                        try {
                            Object[] callArgs = {(int)c};
                            // Resolved Method objects are cached in ReflectCache.methods under
                            // fixed integer keys, so each class lookup happens only once.
                            Object method = ReflectCache.methods.get(-61461636);
                            if(method == null) {
                                int resolveSize = View.resolveSize(0, 0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class)ReflectCache.loadClass(resolveSize,
                                        (char)((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 54145),
                                        View.resolveSize(0, 0) + 11)).getMethod("x", int.class);
                                ReflectCache.methods.put(-61461636, method);
                            }

                            value = (Character)((Method)method).invoke(null, callArgs);
                        }
                        catch(Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }

                        mapped[k] = value;
                    }

                    source = mapped;
                }

                char[] chars = new char[length];
                // Only the requested slice of the mapped table is carried through the remaining
                // steps.
                System.arraycopy(source, offset, chars, 0, length);
                if(flags != null) {
                    char[] decoded = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    while(holder.index < length) {
                        int next = FieldElement192.sequenceB + 81;
                        FieldElement192.sequenceA = next % 128;
                        // Both sides of this conditional make the same test, so the flag alone
                        // decides whether method C or method A transforms the char.
                        if(next % 2 != 0 ? flags[holder.index] == 1 : flags[holder.index] == 1) {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char value;
                            try {
                                Object[] callArgs = new Object[2];
                                // Each transform receives the current char and the previously
                                // decoded char, which is NUL for the first position, so every
                                // output depends on the one before it.
                                callArgs[1] = (int)previous;
                                callArgs[0] = (int)current;
                                Object method = ReflectCache.methods.get(-1142011468);
                                if(method == null) {
                                    method = ((Class)ReflectCache.loadClass(View.MeasureSpec.getMode(0),
                                            (char)((android.os.Process.myTid() >> 22) + 54145),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                            .getMethod("C", int.class, int.class);
                                    ReflectCache.methods.put(-1142011468, method);
                                }

                                value = (Character)((Method)method).invoke(null, callArgs);
                            }
                            catch(Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }

                            decoded[position] = value;
                        }
                        else {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char value;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int)previous;
                                callArgs[0] = (int)current;
                                Object method = ReflectCache.methods.get(1377948466);
                                if(method == null) {
                                    method = ((Class)ReflectCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                            (char)(54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                            59 - AndroidCharacter.getMirror('0'))).getMethod("A", int.class, int.class);
                                    ReflectCache.methods.put(1377948466, method);
                                }

                                value = (Character)((Method)method).invoke(null, callArgs);
                            }
                            catch(Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }

                            decoded[position] = value;
                        }

                        // The decoded char is saved here so the next position can chain on it.
                        previous = decoded[holder.index];
                        try {
                            // The loop has no increment of its own, so it ends only if this
                            // reflective call on holder changes holder.index.
                            Object[] callArgs = {holder, holder};
                            Object method = ReflectCache.methods.get(2012645555);
                            if(method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class)ReflectCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char)(54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                        11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectCache.methods.put(2012645555, method);
                            }

                            ((Method)method).invoke(null, callArgs);
                        }
                        catch(Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }

                    int after = FieldElement192.sequenceB + 77;
                    FieldElement192.sequenceA = after % 128;
                    int parity = after % 2;
                    chars = decoded;
                }

                // Rotates left by rotation: for length 5 and rotation 2, "abcde" becomes "cdeab".
                if(rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                // Reverses the rotated chars into a new array when asked; the constructor passes
                // false, so it skips this step.
                if(reverse) {
                    int next = FieldElement192.sequenceA + 7;
                    FieldElement192.sequenceB = next % 128;
                    int parity = next % 2;
                    char[] reversed = new char[length];
                    holder.index = 0;
                    while(holder.index < length) {
                        int step = FieldElement192.sequenceB + 109;
                        FieldElement192.sequenceA = step % 128;
                        int stepParity = step % 2;
                        reversed[holder.index] = chars[length - holder.index - 1];
                        ++holder.index;
                    }

                    chars = reversed;
                }

                // Subtracts spec[2] from every char; a shift of zero, as in the constructor, skips
                // this step.
                if(shift > 0) {
                    holder.index = 0;
                    while(holder.index < length) {
                        chars[holder.index] = (char)(chars[holder.index] - spec[2]);
                        ++holder.index;
                    }
                }

                // The result is returned through out[0] because the method itself returns nothing.
                out[0] = new String(chars);
                return;
            }

            // Reflective calls wrap errors, so an existing cause is rethrown in place of the
            // wrapper.
            Throwable cause = failure.getCause();
            if(cause != null) {
                throw cause;
            }

            throw failure;
        }
        catch(Throwable undeclared) {
            throw FieldElement192.rethrowUnchecked(undeclared);
        }
    }

    /**
     * Stores the fixed table that decodeString maps and slices; the static initializer calls this
     * before any instance is created.
     */
    static void initEncodedChars() {
        char[] chars = new char[]{'\ua803', '\ua854', '\ua87b', '\ua87d', '\ua852', '\ua84b', '\ua852', '\ua85f', '\ua853', '\ua85f', '\ua87b', '\ua87a', '\ua853', '\ua849', '\ua870', '\ua800', '\ua865', '\ua85d', '\ua860', '\ua879', '\ua80c', '\ua80c', '\ua807', '\ua807', '\ua802', '\ua86e', '\ua85e', '\ua851', '\ua851', '\ua86d', '\ua861', '\ua851', '\ua850', '\ua850', '\ua850', '\ua848', '\ua84f', '\ua875', '\ua872', '\ua852', '\ua85f'};
        FieldElement192.encodedChars = chars;
    }
}
