/*
 * Represents elements of the prime field behind SecP521R1Curve as 17 little-endian 32-bit limbs
 * and does the field arithmetic through SecP521R1Field, Mod and Nat from Spongy Castle. Each
 * operation writes into a fresh 17-int array and wraps it in a new instance, so operands keep
 * their values. Add, subtract and isOne go through the static dispatch method, which picks the
 * operation from an integer computed from its keys. The BigInteger constructor rejects values
 * outside [0, modulus) with an IllegalArgumentException whose message is built by decodeLiteral
 * through reflectively loaded helpers. Many methods also step shared static counters modulo 128.
 */
package util.codec;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.math.ec.custom.sec.SecP521R1Curve;
import org.spongycastle.math.ec.custom.sec.SecP521R1Field;
import org.spongycastle.math.raw.Mod;
import org.spongycastle.math.raw.Nat;
import org.spongycastle.util.Arrays;

/**
 * None of the arithmetic methods write to this.limbs; every result gets its own array, so results
 * can be shared freely.
 */
public final class LimbFieldElement
    extends FieldElement
{
    /**
     * 17 words of 32 bits give 544 bits, enough for a 521-bit value; word 0 holds the lowest bits,
     * which is what Nat.toBigInteger and testBitZero rely on.
     */
    protected int[] limbs;

    public LimbFieldElement()
    {
        // A new int array is all zeros, so this constructor yields the field element zero.
        this.limbs = new int[17];
    }

    protected LimbFieldElement(int[] limbs)
    {
        // The array is kept as passed, not copied, so a caller must not change it afterwards; each
        // caller shown here passes a newly allocated array.
        this.limbs = limbs;
    }

    public LimbFieldElement(BigInteger x)
    {
        try
        {
            // Only canonical values are accepted: null, negative numbers and anything equal to or
            // above modulus fall through to the exception path below.
            if (x != null && x.signum() >= 0 && x.compareTo(modulus) < 0)
            {
                int next = cursor + 3;
                stateCounter = next % 128;
                // fromBigInteger packs the value into a 17-word little-endian array, the layout
                // every other method expects.
                this.limbs = SecP521R1Field.fromBigInteger(x);
                return;
            }

            char[] encoded = {};
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 56952;
            Object[] decoded = new Object[1];
            decodeLiteral(encoded, offset, decoded);
            // The exception message comes from decodeLiteral, which returns its result through the
            // one-slot decoded array.
            String message = ((String) decoded[0]).intern();
            int next = cursor + 57;
            stateCounter = next % 128;
            int parity = next % 2;
            // Whichever parity branch runs, an IllegalArgumentException is created through its
            // String constructor with the message and then thrown.
            try
            {
                if (parity != 0)
                {
                    Object[] ctorArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(ctorArgs);
                }
                Object[] ctorArgs = new Object[1];
                ctorArgs[0] = message;
                Class<IllegalArgumentException> type = IllegalArgumentException.class;
                Class[] paramTypes = new Class[1];
                paramTypes[0] = String.class;
                throw (Throwable) type.getDeclaredConstructor(paramTypes).newInstance(ctorArgs);
            }
            catch (Throwable ee)
            {
                // Reflective creation can wrap failures in InvocationTargetException; taking the
                // cause surfaces the underlying error, while the IllegalArgumentException itself
                // has no cause and is rethrown unchanged.
                throw (ee.getCause() != null ? ee.getCause() : ee);
            }
        }
        catch (Throwable t)
        {
            // sneakyThrow lets the Throwable pass out of the constructor unchanged without
            // declaring a checked exception.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final int getFieldSize()
    {
        int next = stateCounter + 3;
        cursor = next % 128;
        if (next % 2 != 0)
        {
            modulus.bitLength();
            ((Object) null).hashCode();
            throw null;
        }
        // The field size is the bit length of the modulus; SecP521R1Curve.q is 2^521 - 1, giving
        // 521.
        int bitLength = modulus.bitLength();
        next = cursor + 7;
        stateCounter = next % 128;
        return bitLength;
    }

    @Override
    public final FieldElement add(FieldElement fe)
    {
        // The two keys add up to 1, which dispatch maps to field addition.
        return (FieldElement)dispatch(new Object[]{this, fe}, 1071387882, -1071387881, System.identityHashCode(this));
    }

    @Override
    public final FieldElement addOne()
    {
        int[] c = new int[17];
        // addOne adds 1 modulo the prime into the fresh array c.
        SecP521R1Field.addOne(limbs, c);
        LimbFieldElement result = new LimbFieldElement(c);
        int next = cursor + 13;
        stateCounter = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public final FieldElement multiply(FieldElement fe)
    {
        int[] c = new int[17];
        // The argument is cast to LimbFieldElement, so passing any other FieldElement subclass
        // throws ClassCastException.
        SecP521R1Field.multiply(limbs, ((LimbFieldElement)fe).limbs, c);
        LimbFieldElement result = new LimbFieldElement(c);
        int next = stateCounter + 65;
        cursor = next % 128;
        return result;
    }

    @Override
    public final FieldElement invert()
    {
        int[] c = new int[17];
        // The modulus is converted to a 521-bit Nat array on every call and Mod.invert writes the
        // inverse of this element into c.
        Mod.invert(Nat.fromBigInteger(521, modulus), limbs, c);
        LimbFieldElement result = new LimbFieldElement(c);
        int next = cursor + 109;
        stateCounter = next % 128;
        if (next % 2 == 0)
        {
            int trap = 83 / 0;
        }
        return result;
    }

    @Override
    public final FieldElement divide(FieldElement fe)
    {
        int[] c = new int[17];
        // Division computes the inverse of the divisor first, then multiplies it by this element,
        // using c as both an input and the output of the multiply.
        Mod.invert(Nat.fromBigInteger(521, modulus), ((LimbFieldElement)fe).limbs, c);
        SecP521R1Field.multiply(c, limbs, c);
        LimbFieldElement result = new LimbFieldElement(c);
        int next = stateCounter + 93;
        cursor = next % 128;
        return result;
    }

    @Override
    public final FieldElement subtract(FieldElement fe)
    {
        // These keys add up to 0, which dispatch routes to multiplyChecked, where the subtraction
        // is done.
        return (FieldElement)dispatch(new Object[]{this, fe}, -408033790, 408033790, System.identityHashCode(this));
    }

    @Override
    public final boolean isOne()
    {
        // These keys add up to 2, the value dispatch uses for the test for one.
        return (boolean)dispatch(new Object[]{this}, 112463871, -112463869, System.identityHashCode(this));
    }

    @Override
    public final boolean testBitZero()
    {
        // With limbs in canonical form, bit 0 of the lowest word is the parity of the whole value.
        int bit = limbs[0] & 0x01;
        int counter = stateCounter;
        int next = counter + 91;
        cursor = next % 128;
        next = counter + 37;
        cursor = next % 128;
        return bit == 1;
    }

    @Override
    public final FieldElement sqrt()
    {
        int next = cursor + 13;
        stateCounter = next % 128;
        int[] x = limbs;
        // The scan only checks whether any limb is nonzero; an all-zero element falls out of the
        // loop and is returned as its own square root.
        for (int i = 0; i < 17; ++i)
        {
            int counter = cursor;
            next = counter + 27;
            stateCounter = next % 128;
            if (x[i] != 0)
            {
                counter += 99;
                stateCounter = counter % 128;
                // If word 0 is 1 and all higher words are 0 the element is one, which is also its
                // own root, so this is returned.
                if (x[0] == 1)
                {
                    int k = 1;
                    while (true)
                    {
                        if (k >= 17)
                        {
                            return this;
                        }
                        next = stateCounter + 125;
                        cursor = next % 128;
                        if (x[k] != 0)
                        {
                            break;
                        }
                        k++;
                    }
                }

                // candidate root y, checked by squaring it back
                int[] y = new int[17];
                int[] z = new int[17];
                // Since p = 2^521 - 1 is 3 mod 4, a root candidate is x^((p+1)/4) = x^(2^519),
                // computed by squaring 519 times.
                SecP521R1Field.squareN(x, 519, y);
                SecP521R1Field.square(y, z);
                // The candidate squared is compared with x from the top word down; any difference
                // means x has no square root and null is returned.
                for (int k = 16; k >= 0; --k)
                {
                    next = stateCounter + 61;
                    cursor = next % 128;
                    if (next % 2 != 0)
                    {
                        throw null;
                    }
                    if (x[k] != z[k])
                    {
                        return null;
                    }
                }
                LimbFieldElement root = new LimbFieldElement(y);
                next = cursor + 53;
                stateCounter = next % 128;
                return root;
            }
        }
        return this;
    }

    @Override
    public final boolean isZero()
    {
        // A single nonzero word is enough to answer false; true comes only after all 17 words are
        // checked.
        int[] x = limbs;
        int i = 0;
        while (i < 17)
        {
            int counter = stateCounter;
            int next = counter + 47;
            int low = next % 128;
            cursor = low;
            if (x[i] != 0)
            {
                low += 47;
                stateCounter = low % 128;
                return false;
            }
            i++;
            counter += 111;
            cursor = counter % 128;
        }
        return true;
    }

    @Override
    public final FieldElement negate()
    {
        int[] c = new int[17];
        // negate writes p - x into c, keeping the result in canonical range.
        SecP521R1Field.negate(limbs, c);
        LimbFieldElement result = new LimbFieldElement(c);
        int next = stateCounter + 17;
        cursor = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        return result;
    }

    @Override
    public final FieldElement square()
    {
        int[] c = new int[17];
        // square is the dedicated squaring routine, giving the same value as multiply(this).
        SecP521R1Field.square(limbs, c);
        LimbFieldElement result = new LimbFieldElement(c);
        int next = cursor + 61;
        stateCounter = next % 128;
        if (next % 2 == 0)
        {
            int trap = 9 / 0;
        }
        return result;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        int next = stateCounter + 35;
        cursor = next % 128;
        // Nat.toBigInteger reads the 17 words little-endian into a non-negative BigInteger.
        BigInteger value = Nat.toBigInteger(17, limbs);
        next = stateCounter + 49;
        cursor = next % 128;
        return value;
    }

    @Override
    public final boolean equals(Object obj)
    {
        int next = cursor + 25;
        int low = next % 128;
        stateCounter = low;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        boolean result = true;
        // The same instance is equal to itself without comparing limbs.
        if (obj == this)
        {
            return true;
        }
        // Any object that is not a LimbFieldElement, null included, compares unequal.
        if (!(obj instanceof LimbFieldElement))
        {
            low += 33;
            cursor = low % 128;
            return false;
        }
        LimbFieldElement y = (LimbFieldElement)obj;
        int[] x = limbs;
        int[] b = y.limbs;
        // Words are compared from the most significant down; the loop only reaches return true
        // when all 17 match.
        for (int i = 16; i >= 0; --i)
        {
            if (x[i] != b[i])
            {
                next = stateCounter + 59;
                low = next % 128;
                cursor = low;
                if (next % 2 == 0)
                {
                    result = false;
                }
                low += 85;
                stateCounter = low % 128;
                if (low % 2 == 0)
                {
                    int trap = 45 / 0;
                }
                return result;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        int next = cursor + 109;
        stateCounter = next % 128;
        // The hash is built from the same 17 limbs equals compares, plus the shared modulus, so
        // equal elements hash alike.
        int hash = modulus.hashCode()
            ^ Arrays.hashCode(limbs, 0, 17);
        next = stateCounter + 107;
        cursor = next % 128;
        return hash;
    }

    /**
     * guardA and guardB are counters stepped modulo 128 inside decodeLiteral's loops.
     */
    private static int guardA;
    private static int guardB;
    private static long mask;
    /**
     * stateCounter and cursor are shared by every instance and stepped modulo 128 by many methods.
     */
    private static int stateCounter;
    /**
     * Shared modulus of all instances, used for range checks, inversion, field size and hashing.
     */
    private static BigInteger modulus;
    private static int cursor;
    static
    {
       initMask();
       stateCounter = 1;
       guardB = 1;
       // Set once in the static initializer; every arithmetic path reads it, so it must be
       // assigned before any instance is built.
       modulus = SecP521R1Curve.q;
       int next = stateCounter + 87;
       cursor = next % 128;
       if (next % 2 != 0)
       {
           throw null;
       }
    }

    /**
     * mask is mixed into the XOR key that decodeLiteral applies to each decoded value.
     */
    static void initMask()
    {
       mask = 3864750248981271497L;
    }

    // Decodes literalChars through the reflectively loaded helpers into dst[0].
    private static void decodeLiteral(char[] literalChars, int offset, Object[] dst)
    {
       try
       {
          // The SizePair is handed to both reflected helpers, so they share its first and second
          // fields; second starts at the offset passed in.
          SizePair sp = new SizePair();
          sp.second = offset;
          int length = literalChars.length;
          long[] lits = new long[length];
          sp.first = 0;
          // First pass: each input char is turned into a long by a reflected helper, indexed by
          // the position saved before the calls.
          while (sp.first < literalChars.length)
          {
             int i = sp.first;
             char ch = literalChars[sp.first];
             long value;
             try
             {
                Object[] args = new Object[3];
                args[2] = sp;
                args[1] = sp;
                args[0] = (int) ch;
                // Methods are cached in ReflectionCache.cache under fixed keys, so each is looked
                // up by reflection only once.
                Object m = ReflectionCache.cache.get(1805159722);
                if (m == null)
                {
                    m = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                            (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                            11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                            .getMethod("", int.class, Object.class, Object.class);
                    ReflectionCache.cache.put(1805159722, m);
                }
                value = (Long)((Method) m).invoke(null, args);
             }
             catch(Throwable ee)
             {
                throw (ee.getCause() != null ? ee.getCause() : ee);
             }
             // The helper's result is XORed with mask combined with a constant before being
             // stored.
             lits[i] = value ^ (mask ^ 0x827af114ba35298fL);
             try
             {
                // Nothing else in this loop changes sp.first, so the loop depends on this
                // reflected call to move it forward.
                Object[] args = {sp, sp};
                Object m = ReflectionCache.cache.get(-463661606);
                if (m == null)
                {
                    m = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                            (char) (54145 - View.MeasureSpec.getMode(0)),
                            11 - TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-463661606, m);
                }
                ((Method) m).invoke(null, args);
             }
             catch(Throwable ee)
             {
                throw (ee.getCause() != null ? ee.getCause() : ee);
             }
             int next = guardA + 91;
             guardB = next % 128;
          }
          // Second pass: each stored long is narrowed to a char, keeping its low 16 bits, and the
          // same reflected call advances the index.
          char[] chars = new char[length];
          sp.first = 0;
          while (sp.first < literalChars.length)
          {
             int next = guardB + 105;
             guardA = next % 128;
             chars[sp.first] = (char)(int)lits[sp.first];
             try
             {
                Object[] args = {sp, sp};
                Object m = ReflectionCache.cache.get(-463661606);
                if (m == null)
                {
                    int first = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    m = ((Class) ReflectionCache.loadClass(first,
                            (char) (54145
                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                            11 - (ViewConfiguration.getTouchSlop() >> 8)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-463661606, m);
                }
                ((Method) m).invoke(null, args);
             }
             catch(Throwable ee)
             {
                throw (ee.getCause() != null ? ee.getCause() : ee);
             }
             next = guardA + 21;
             guardB = next % 128;
          }
          // The decoded chars are returned to the caller through dst[0].
          dst[0] = new String(chars);
       }
       catch (Throwable t)
       {
          throw sneakyThrow(t);
       }
    }

    /**
     * Despite its name, this method subtracts: it writes a minus b modulo the prime into c.
     */
    private static Object multiplyChecked(Object[] objs) {
        LimbFieldElement s = (LimbFieldElement)objs[0];
        FieldElement fe = (FieldElement)objs[1];

        int[] c = new int[17];
        SecP521R1Field.subtract(s.limbs, ((LimbFieldElement)fe).limbs, c);
        LimbFieldElement result = new LimbFieldElement(c);
        int next = cursor + 117;
        stateCounter = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // The keys select the operation: 1 adds, 2 tests for one, anything else goes to multiplyChecked.
    public static Object dispatch(Object[] objs, int selectorA, int selectorB, int seed) {
       int notA = ~selectorA;
       int notB = ~selectorB;
       int notAOrSeed = ~(selectorA | seed);
       // For every bit combination the masked terms sum to selectorA + selectorB, so op equals
       // 881(A+B) - 880(A+B) = A+B and the seed cancels; for example 1071387882 + -1071387881
       // gives 1.
       int op = selectorA * 881 + selectorB * 881
               + (~(notB | seed) | (~(notA | notB) | ~(notA | seed))) * -880
               + (selectorB | ~(notA | ~seed) | notAOrSeed) * -880
               + notAOrSeed * 880;
       Object result;
       if (op != 1) {
          if (op != 2) {
                result = multiplyChecked(objs);
          } else {
              // Only word 0 equal to 1 with all of words 1 to 16 zero returns true; every other
              // element ends with false.
              LimbFieldElement fe = (LimbFieldElement)objs[0];
              int[] x = fe.limbs;
              if (x[0] == 1) {
                  int next = stateCounter + 87;
                  cursor = next % 128;
                  int i = 1;
                  while (true)
                  {
                      if (i >= 17) {
                          return true;
                      }
                      if (x[i] != 0) {
                          next = stateCounter + 53;
                          cursor = next % 128;
                          if (next % 2 != 0) {
                              break;
                          }
                          return false;
                      }
                      i++;
                  }
              }
              result = false;
          }
       } else {
          // Operation 1 adds the two limb arrays modulo the prime into a fresh array.
          LimbFieldElement a = (LimbFieldElement)objs[0];
          FieldElement b = (FieldElement)objs[1];
          int[] c = new int[17];
          SecP521R1Field.add(a.limbs, ((LimbFieldElement)b).limbs, c);
          result = new LimbFieldElement(c);
          int next = cursor + 33;
          stateCounter = next % 128;
       }
       return result;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown without a
     * throws clause; the declared RuntimeException return is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
         throw (T) t;
    }

}
