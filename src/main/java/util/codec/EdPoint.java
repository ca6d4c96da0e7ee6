/*
 * Implements point arithmetic in Jacobian coordinates (X, Y, Z) over the prime field handled by
 * SecP256R1Field, with each coordinate held as an eight-word int array inside a
 * BigIntFieldElement. add and twice do the field work directly and return new points that carry a
 * single Z coordinate. threeTimes and twicePlus are built on top of them, and twicePlus is routed
 * through dispatch and addDispatch. Several methods advance the shared static counters slotA and
 * slotB modulo 128. decodeString builds message text by running character pairs through static
 * methods that are resolved by reflection and cached in ReflectionCache.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.math.ec.custom.sec.SecP256R1Field;
import org.spongycastle.math.raw.Nat256;

public final class EdPoint
  extends ECPoint.PointBase
{
  /**
   * seedA and seedB are stepped modulo 128 on every pass and every round of decodeString.
   */
  private static int seedA;
  private static int seedB;
  /**
   * Key characters mixed into each decodeString round: keyF and keyI are XORed with a fixed long
   * and cast to char, while keyJ and keyH are passed as the fourth argument of the reflective
   * round method.
   */
  private static char keyH;
  private static char keyI;
  private static char keyJ;
  private static char keyF;
  /**
   * Shared counters that the constructors and arithmetic methods step modulo 128, with their
   * parity selecting branches.
   */
  private static int slotA;
  private static int slotB;
  
  
  /**
   * Throws any Throwable, checked or not, without declaring it: the cast to T is erased, so
   * callers write throw rethrow(t) to satisfy the compiler while the original object propagates
   * unchanged.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T) t;
  }
  
  
  /**
   * Forwards the packed arguments to addDispatch; the three int parameters are not read.
   */
  public static Object dispatch(Object[] args, int first, int second, int third)
  {
    return addDispatch(args);
  }
  
  
  /**
   * Sets the counters and key characters once, when the class loads.
   */
  static 
  {
    seedA = 0;
    seedB = 1;
    keyH = '\u807e';
    keyI = '\u6025';
    keyJ = '\u1b4a';
    keyF = '{';
    slotA = 0;
    slotB = 1;
  }
  
  public EdPoint(Curve curve, FieldElement x, FieldElement y)
  {
    this(curve, null, null, false);
  }
  
  
  /**
   * Requires x and y to be both null or both non-null; a point with only one coordinate is
   * rejected with an IllegalArgumentException whose message comes from decodeString.
   */
  public EdPoint(Curve curve, FieldElement x, FieldElement y, boolean withCompression)
  {
    super(curve, x, y);
    try
    {
      // xMissing and yMissing are 1 for a null coordinate and 0 otherwise, so equal values mean
      // the pair is consistent.
      int xMissing = x == null ? 1 : 0;
      int yMissing;
      if (y != null) {
        int counter = slotB + 25;
        slotA = counter % 128;
        int parity = counter % 2;
        int unusedParity = 2 % 2;
        yMissing = 0;
      } else {
        yMissing = 1;
      }
      // Either both coordinates are present or neither is
      if (xMissing == yMissing) {
        int counter = slotA + 5;
        slotB = counter % 128;
        if (counter % 2 == 0) {
          this.withCompression = withCompression;
          ((Object) null).hashCode();
          throw null;
        }
        this.withCompression = withCompression;
        int next = slotA + 25;
        slotB = next % 128;
        int nextParity = next % 2;
        return;
      }
      char[] encoded = {};
      int length = View.resolveSize(0, 0) + 41;
      Object[] result = new Object[1];
      decodeString(encoded, length, result);
      String message = ((String) result[0]).intern();
      try
      {
        Object[] args = {message};
        // The exception is built reflectively and thrown inside the try; the catch rethrows its
        // cause if one is set, and the outer catch passes it through rethrow so the constructor
        // needs no throws clause.
        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
      }
      catch (Throwable thrown)
      {
        Throwable cause = thrown.getCause();
        if (cause != null) {
          throw cause;
        }
        throw thrown;
      }
    }
    catch (Throwable failure)
    {
      throw rethrow(failure);
    }
  }
  
  
  /**
   * Builds a result point from coordinates already in Jacobian form; add, twice and negate use it
   * to attach the computed Z array without the null checks of the public constructor.
   */
  EdPoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
  {
    super(curve, x, y, zs);
    this.withCompression = withCompression;
  }
  
  
  // Adds another point using Jacobian coordinates
  @Override
  public final ECPoint add(ECPoint other)
  {
    int unused = 2 % 2;
    if (isInfinity()) {
      return other;
    }
    if (other.isInfinity()) {
      return this;
    }
    // This is an identity comparison only; distinct objects for the same point are caught later,
    // when both H and R are zero.
    if (this == other) {
      return twice();
    }
    
    Curve curve = getCurve();
    
    BigIntFieldElement x1 = (BigIntFieldElement) this.x;
    BigIntFieldElement y1 = (BigIntFieldElement) this.y;
    BigIntFieldElement x2 = (BigIntFieldElement) other.getRawXCoord();
    BigIntFieldElement y2 = (BigIntFieldElement) other.getRawYCoord();
    
    BigIntFieldElement z1 = (BigIntFieldElement) zs[0];
    BigIntFieldElement z2 = (BigIntFieldElement) other.getZCoord(0);
    
    int[] product = new int[16];
    int[] temp1 = new int[8];
    int[] temp2 = new int[8];
    int[] temp3 = new int[8];
    
    // When Z1 is one, U2 = X2 and S2 = Y2 are taken directly; otherwise U2 = X2·Z1² and S2 =
    // Y2·Z1³ are computed into temp1 and temp2.
    boolean z1IsOne = z1.isOne();
    int[] u2;
    int[] s2;
    if (z1IsOne)
    {
      u2 = x2.words;
      s2 = y2.words;
    }
    else
    {
      SecP256R1Field.square(z1.words, temp2);
      SecP256R1Field.multiply(temp2, x2.words, temp1);
      SecP256R1Field.multiply(temp2, z1.words, temp2);
      SecP256R1Field.multiply(temp2, y2.words, temp2);
      u2 = temp1;
      s2 = temp2;
    }
    
    // Mirror step for this point: U1 = X1·Z2² and S1 = Y1·Z2³, stored in product and temp3 unless
    // Z2 is one.
    boolean z2IsOne = z2.isOne();
    int[] u1;
    int[] s1;
    if (z2IsOne)
    {
      int counter = slotB + 51;
      slotA = counter % 128;
      if (counter % 2 != 0) {
        int[] ignoredX = x1.words;
        int[] ignoredY = y1.words;
        throw null;
      }
      u1 = x1.words;
      s1 = y1.words;
    }
    else
    {
      SecP256R1Field.square(z2.words, temp3);
      SecP256R1Field.multiply(temp3, x1.words, product);
      SecP256R1Field.multiply(temp3, z2.words, temp3);
      SecP256R1Field.multiply(temp3, y1.words, temp3);
      u1 = product;
      s1 = temp3;
    }
    
    // H = U1 − U2 and R = S1 − S2, with R kept in temp1; both operands share the same scaling, so
    // H is zero exactly when the affine X values agree.
    int[] h = new int[8];
    SecP256R1Field.subtract(u1, u2, h);
    SecP256R1Field.subtract(s1, s2, temp1);
    
    // Scans all eight words; H counts as zero only if every word is zero.
    int hIsZero;
    int index = 0;
    for (;;)
    {
      if (index >= 8) {
        hIsZero = 1;
        break;
      }
      if (h[index] != 0)
      {
        hIsZero = 0;
        break;
      }
      index++;
    }
    
    // True when H is zero: a zero R as well means the same point, so doubling is used; otherwise
    // the points are negatives of each other and the sum is infinity.
    if ((hIsZero ^ 1) != 1)
    {
      int counter = slotB + 67;
      slotA = counter % 128;
      int parity = counter % 2;
      
      int rIsZero;
      int rIndex = 0;
      for (;;)
      {
        if (rIndex >= 8) {
          rIsZero = 1;
          break;
        }
        if (temp1[rIndex] != 0)
        {
          rIsZero = 0;
          break;
        }
        rIndex++;
      }
      if (rIsZero != 0)
      {
        return twice();
      }
      return curve.getInfinity();
    }
    
    // With H² in temp2, cubed becomes −H³ and temp2 becomes V = U1·H².
    SecP256R1Field.square(h, temp2);
    int[] cubed = new int[8];
    
    SecP256R1Field.multiply(temp2, h, cubed);
    SecP256R1Field.multiply(temp2, u1, temp2);
    SecP256R1Field.negate(cubed, cubed);
    
    // S1·(−H³) is kept as a 512-bit product so it can be added into Y3 before one final reduction;
    // it must be taken here, before temp3, which may hold S1, is reused as X3's storage.
    Nat256.mul(s1, cubed, product);
    
    // cubed becomes 2V − H³; reduce32 folds the carry word returned by the double addition back
    // into the field.
    SecP256R1Field.reduce32(Nat256.addBothTo(temp2, temp2, cubed), cubed);
    
    // X3 = R² − (2V − H³) = R² − H³ − 2V.
    BigIntFieldElement x3 = new BigIntFieldElement(temp3);
    SecP256R1Field.square(temp1, x3.words);
    SecP256R1Field.subtract(x3.words, cubed, x3.words);
    
    // Y3 = R·(V − X3) − S1·H³, accumulated into the wide product and then reduced into cubed's
    // array, which is free once X3 is done.
    BigIntFieldElement y3 = new BigIntFieldElement(cubed);
    SecP256R1Field.subtract(temp2, x3.words, y3.words);
    SecP256R1Field.multiplyAddToExt(y3.words, temp1, product);
    SecP256R1Field.reduce(product, y3.words);
    
    // Z3 = H·Z1·Z2, skipping each multiplication by a Z that is one.
    BigIntFieldElement z3 = new BigIntFieldElement(h);
    if (!z1IsOne)
    {
      SecP256R1Field.multiply(z3.words, z1.words, z3.words);
    }
    if (!z2IsOne)
    {
      SecP256R1Field.multiply(z3.words, z2.words, z3.words);
    }
    
    FieldElement[] zCoords = { z3 };
    return new EdPoint(curve, x3, y3, zCoords, withCompression);
  }
  
  
  // Decodes an encrypted character array into result[0]
  private static void decodeString(char[] encoded, int length, Object[] result)
  {
    try
    {
      int unused = 2 % 2;
      Counter cursor = new Counter();
      
      // Input is processed two chars at a time, so encoded.length must be even or reading pair[1]
      // runs past the end.
      char[] decoded = new char[encoded.length];
      cursor.count = 0;
      
      char[] pair = new char[2];
      
      while (cursor.count < encoded.length)
      {
        pair[0] = encoded[cursor.count];
        pair[1] = encoded[cursor.count + 1];
        
        int seed = seedA + 43;
        seedB = seed % 128;
        int seedParity = seed % 2;
        
        // Each pair gets 16 rounds; the running sum starts at 58224 and drops by 40503 after each
        // round.
        int sum = 58224;
        for (int round = 0; round < 16; round++)
        {
          int step = seedB + 71;
          seedA = step % 128;
          int stepParity = step % 2;
          
          // The right half is updated from a value mixed from the left half, the sum and keyF;
          // then the left half is updated from the new right half with keyI. The combining step
          // itself is a static method found by reflection.
          char right = pair[1];
          char left = pair[0];
          int mixed = left + sum ^ (left << 4) + (char) (int) (keyF ^ 0xccfbcf74fe61b22cL);
          int shifted = left >>> 5;
          char key = keyJ;
          char rightValue;
          try
          {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = shifted;
            args[1] = mixed;
            args[0] = (int) right;
            // Resolved methods are cached in ReflectionCache.methods under a fixed int key, so the
            // reflective lookup runs only on a cache miss.
            Object method = ReflectionCache.methods.get(-37219015);
            if (method == null)
            {
              method = ((Class) ReflectionCache.resolveClass(android.os.Process.myTid() >> 22,
                  (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                  (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                  .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionCache.methods.put(-37219015, method);
            }
            rightValue = (Character) ((Method) method).invoke(null, args);
          }
          catch (Throwable thrown)
          {
            // Reflective failures arrive wrapped, so the underlying cause is thrown when there is
            // one.
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          pair[1] = rightValue;
          
          char leftChar = pair[0];
          int mixedRight = rightValue + sum ^ (rightValue << 4) + (char) (int) (keyI ^ 0xccfbcf74fe61b22cL);
          int shiftedRight = rightValue >>> 5;
          char secondKey = keyH;
          char leftValue;
          try
          {
            Object[] args = new Object[4];
            args[3] = (int) secondKey;
            args[2] = shiftedRight;
            args[1] = mixedRight;
            args[0] = (int) leftChar;
            Object method = ReflectionCache.methods.get(-37219015);
            if (method == null)
            {
              method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                  (char) (Color.argb(0, 0, 0, 0) + 54145), Color.blue(0) + 11))
                  .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionCache.methods.put(-37219015, method);
            }
            leftValue = (Character) ((Method) method).invoke(null, args);
          }
          catch (Throwable thrown)
          {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          pair[0] = leftValue;
          sum -= 40503;
        }
        decoded[cursor.count] = pair[0];
        decoded[cursor.count + 1] = pair[1];
        try
        {
          // The cursor is handed to another reflectively resolved method, which is the only thing
          // that changes cursor.count inside the loop, so the loop's progress depends on it.
          Object[] args = {cursor, cursor};
          Object method = ReflectionCache.methods.get(1048351959);
          if (method == null)
          {
            int classIndex = TextUtils.lastIndexOf("", '0') + 1;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            method = ((Class) ReflectionCache.resolveClass(classIndex,
                (char) (54146
                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                View.MeasureSpec.getSize(0) + 11)).getMethod("", Object.class, Object.class);
            ReflectionCache.methods.put(1048351959, method);
          }
          ((Method) method).invoke(null, args);
        }
        catch (Throwable thrown)
        {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
      }
  
      // Only the first length chars are kept, so length must not exceed the decoded array's size.
      result[0] = new String(decoded, 0, length);
    }
    catch (Throwable failure)
    {
      throw rethrow(failure);
    }
  }
  
  
  // Doubles this point using Jacobian coordinates
  @Override
  public final ECPoint twice()
  {
    int unused = 2 % 2;
    int counter = slotB + 23;
    slotA = counter % 128;
    if (counter % 2 != 0)
    {
      isInfinity();
      throw null;
    }
    if (isInfinity()) {
      return this;
    }
    
    Curve curve = getCurve();
    
    BigIntFieldElement y1 = (BigIntFieldElement) this.y;
    
    // A point with Y zero doubles to infinity.
    if (y1.isZero()) {
      int next = slotA + 109;
      slotB = next % 128;
      if (next % 2 == 0)
      {
        ECPoint infinity = curve.getInfinity();
        int crash = 92 / 0;
        return infinity;
      }
      return curve.getInfinity();
    }
    
    BigIntFieldElement x1 = (BigIntFieldElement) this.x;
    BigIntFieldElement z1 = (BigIntFieldElement) zs[0];
    
    int[] diff = new int[8];
    int[] sum = new int[8];
    int[] ySquared = new int[8];
    SecP256R1Field.square(y1.words, ySquared);
    
    int[] yFourth = new int[8];
    SecP256R1Field.square(ySquared, yFourth);
    
    // When Z1 is one its square is also one, so z1.words serves as Z1² without squaring.
    boolean z1IsOne = z1.isOne();
    int[] z1Squared = z1.words;
    if (!z1IsOne)
    {
      SecP256R1Field.square(z1.words, sum);
      int next = slotA + 1;
      slotB = next % 128;
      int parity = next % 2;
      z1Squared = sum;
    }
    
    // M = 3·(X1 − Z1²)·(X1 + Z1²), which equals 3·X1² − 3·Z1⁴; addBothTo adds sum to itself twice
    // to triple it.
    SecP256R1Field.subtract(x1.words, z1Squared, diff);
    SecP256R1Field.add(x1.words, z1Squared, sum);
    SecP256R1Field.multiply(sum, diff, sum);
    SecP256R1Field.reduce32(Nat256.addBothTo(sum, sum, sum), sum);
    
    // S = 4·X1·Y1² is formed by a two-bit shift, and T = 8·Y1⁴ by a three-bit shift into diff;
    // reduce32 folds each shifted-out word back into the field.
    SecP256R1Field.multiply(ySquared, x1.words, ySquared);
    SecP256R1Field.reduce32(IntArrayOps.shiftUpBits(8, ySquared, 2, 0), ySquared);
    SecP256R1Field.reduce32(IntArrayOps.shiftUpBitsInto(8, yFourth, 3, 0, diff), diff);
    
    // X3 = M² − 2S, written into yFourth's array, which is no longer needed because T already
    // lives in diff.
    BigIntFieldElement x3 = new BigIntFieldElement(yFourth);
    SecP256R1Field.square(sum, x3.words);
    SecP256R1Field.subtract(x3.words, ySquared, x3.words);
    SecP256R1Field.subtract(x3.words, ySquared, x3.words);
    
    // Y3 = M·(S − X3) − T.
    BigIntFieldElement y3 = new BigIntFieldElement(ySquared);
    SecP256R1Field.subtract(ySquared, x3.words, y3.words);
    SecP256R1Field.multiply(y3.words, sum, y3.words);
    SecP256R1Field.subtract(y3.words, diff, y3.words);
    
    // Z3 = 2·Y1·Z1, with the multiplication skipped when Z1 is one.
    BigIntFieldElement z3 = new BigIntFieldElement(sum);
    SecP256R1Field.twice(y1.words, z3.words);
    
    if (!z1IsOne)
    {
      int next = slotB + 31;
      slotA = next % 128;
      int parity = next % 2;
      SecP256R1Field.multiply(z3.words, z1.words, z3.words);
    }
    
    FieldElement[] zCoords = { z3 };
    return new EdPoint(curve, x3, y3, zCoords, withCompression);
  }
  
  
  // Computes twice this point plus the other point
  private static Object addDispatch(Object[] args)
  {
    ECPoint point = (EdPoint) args[0];
    ECPoint other = (ECPoint) args[1];
    
    int unused = 2 % 2;
    // The same reference means 2P + P, which is handled by threeTimes.
    if (point == other)
    {
      int counter = slotB + 51;
      slotA = counter % 128;
      int parity = counter % 2;
      return point.threeTimes();
    }
    if (point.isInfinity())
    {
      int counter = slotA + 121;
      slotB = counter % 128;
      int parity = counter % 2;
      return other;
    }
    // With other at infinity, only 2P remains.
    if (other.isInfinity())
    {
      return point.twice();
    }
    // When Y is zero, 2P is infinity and the sum is just other; otherwise the doubled point is
    // added to other.
    if (!point.y.isZero())
    {
      return point.twice().add(other);
    }
    int counter = slotB + 37;
    slotA = counter % 128;
    if (counter % 2 != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return other;
  }
  
  
  /**
   * Computes 3P as twice().add(this); infinity, and a point with Y zero (whose double is
   * infinity), are returned as is, since 3P equals P in both cases.
   */
  @Override
  public final ECPoint threeTimes()
  {
    int unused = 2 % 2;
    int counter = slotB + 9;
    slotA = counter % 128;
    if (counter % 2 != 0)
    {
      isInfinity();
      ((Object) null).hashCode();
      throw null;
    }
    if (!isInfinity())
    {
      int next = slotB + 15;
      slotA = next % 128;
      int parity = next % 2;
      if (!y.isZero())
      {
        return twice().add(this);
      }
    }
    return this;
  }
  
  
  /**
   * Returns the point with Y negated and X and Z passed through, which in Jacobian form is the
   * inverse; infinity is its own negation.
   */
  @Override
  public final ECPoint negate()
  {
    int unused = 2 % 2;
    int counter = slotB + 37;
    slotA = counter % 128;
    int parity = counter % 2;
    if (isInfinity())
    {
      int next = slotA + 87;
      slotB = next % 128;
      int nextParity = next % 2;
      return this;
    }
    return new EdPoint(curve, x, y.negate(), zs, withCompression);
  }
  
  
  /**
   * Computes 2·this + other through dispatch, which unpacks the array in addDispatch; the three
   * int arguments do not affect the result.
   */
  @Override
  public final ECPoint twicePlus(ECPoint other)
  {
    return (ECPoint) dispatch(new Object[] { this, other }, -27867196, 27867196, System.identityHashCode(this));
  }
}
