/*
 * Implements a point on an elliptic curve over a binary field, holding x, a second coordinate y
 * that is not the affine y, and a single projective z in zs[0]. add, subtract, negate and twice
 * combine these raw coordinates with field arithmetic and return new points built through the
 * five-argument constructor, while getYCoord turns the stored pair back into an affine y. twice
 * reaches twiceImpl through dispatch, and both add and subtract can call twice, so doubling is the
 * shared case when both inputs match. Many methods read and rewrite a group of static int
 * counters, and decodeString builds the constructor's error message through reflective helpers
 * cached in ReflectionCache.
 */
package util.codec;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Reads the x, y, zs and curve fields and sets withCompression, all inherited from
 * ECPoint.CurvePointBase.
 */
public final class F2mPoint
  extends ECPoint.CurvePointBase
{
  // Alternating counters that drive the opaque predicates below.
  private static int decoderTick;
  private static int decoderTock = 1;
  private static int tick;
  /**
   * Passed as the second int argument to the reflective per-character mixing call in decodeString.
   */
  private static int decodeKey = 1202472684;
  private static int tock = 1;
  
  /**
   * Ignores its three int keys and forwards args to twiceImpl, so args[0] must be an F2mPoint;
   * twice is the caller and passes this.
   */
  public static Object dispatch(Object[] args, int key1, int key2, int key3)
  {
    return twiceImpl(args);
  }
  
  /**
   * Builds the point with compression turned off.
   */
  public F2mPoint(Curve curve, FieldElement x, FieldElement y)
  {
    this(curve, x, y, false);
  }
  
  /**
   * Accepts the point only when x and y are both null or both present. Exactly one null coordinate
   * throws an IllegalArgumentException whose message comes from decodeString.
   */
  public F2mPoint(Curve curve, FieldElement x, FieldElement y, boolean withCompression)
  {
    super(curve, x, y);
    try
    {
      int xMissing;
      if (x == null)
      {
        int pad = 2 % 2;
        xMissing = 1;
      }
      else
      {
        xMissing = 0;
      }
      int yMissing;
      if (y != null)
      {
        int step = tick + 87;
        int next = step % 128;
        tock = next;
        yMissing = step % 2 == 0 ? 1 : 0;
        next += 125;
        tick = next % 128;
        int parity = next % 2;
        int pad = 2 % 2;
      }
      else
      {
        yMissing = 1;
      }
      // Both coordinates must be present or both absent.
      if (xMissing == yMissing)
      {
        int step = tick + 9;
        tock = step % 128;
        int parity = step % 2;
        // The compression flag is stored only on the accepted path.
        this.withCompression = withCompression;
        return;
      }
      char[] encoded = {};
      int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 187;
      int rotation = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
      int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 41;
      Object[] result = new Object[1];
      // decodeString writes the decoded String into result[0], and the string is interned before
      // use.
      decodeString(encoded, offset, rotation, true, length, result);
      String message = ((String) result[0]).intern();
      try
      {
        Object[] ctorArgs = {message};
        // The exception is created reflectively and thrown inside this try, so the catch below
        // rethrows its cause if one exists and otherwise the exception itself.
        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(ctorArgs);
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
      // sneakyThrow lets any Throwable, checked or not, leave the constructor without a throws
      // clause.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Takes an explicit z array and skips the null check, so the arithmetic methods can return
   * results directly.
   */
  F2mPoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
  {
    super(curve, x, y, zs);
    this.withCompression = withCompression;
  }
  
  /**
   * For a finite point with nonzero x, returns (y + x)·x, divided by z when z is not one. Example
   * with z one, y = a and x = b: the result is (a + b)·b. Infinity, and a point whose x is zero,
   * return the stored y unchanged.
   */
  @Override
  public final FieldElement getYCoord()
  {
    int pad = 2 % 2;
    int step = tock + 123;
    tick = step % 128;
    FieldElement y1;
    // Breaking out of this block skips the conversion and falls through to return the raw y.
    affine:
    {
      FieldElement x1;
      if (step % 2 != 0)
      {
        x1 = this.x;
        y1 = this.y;
        boolean infinity = isInfinity();
        int trap = 27 / 0;
        if (infinity)
        {
          break affine;
        }
      }
      else
      {
        x1 = this.x;
        y1 = this.y;
        if (isInfinity())
        {
          break affine;
        }
      }
      if (!x1.isZero())
      {
        FieldElement result = y1.add(x1).multiply(x1);
        FieldElement z1 = zs[0];
        if (!z1.isOne())
        {
          int inner = tock + 117;
          tick = inner % 128;
          if (inner % 2 != 0)
          {
            result.divide(z1);
            ((Object) null).hashCode();
            throw null;
          }
          result = result.divide(z1);
        }
        return result;
      }
    }
    int tail = tick + 89;
    tock = tail % 128;
    if (tail % 2 == 0)
    {
      int trap = 21 / 0;
    }
    return y1;
  }
  
  /**
   * Returns false when the raw x is zero. Otherwise it compares bit zero of the raw y and the raw
   * x, and a difference between them is the only path that can return true.
   */
  @Override
  public final boolean getCompressionYTilde()
  {
    int pad = 2 % 2;
    FieldElement rawX = getRawXCoord();
    boolean xZero = rawX.isZero();
    boolean result = false;
    if (xZero)
    {
      int current = tick;
      int step = current + 117;
      tock = step % 128;
      int parity = step % 2;
      int next = current + 71;
      tock = next % 128;
      if (next % 2 == 0)
      {
        ((Object) null).hashCode();
        throw null;
      }
      return false;
    }
    if (getRawYCoord().testBitZero() != rawX.testBitZero())
    {
      int step = tock + 37;
      tick = step % 128;
      if (step % 2 == 0)
      {
        result = true;
      }
    }
    return result;
  }
  
  /**
   * Each infinite operand returns the other operand. When this point's x is zero, the operands are
   * swapped so that other.add does the work, unless both x values are zero, which gives infinity.
   */
  @Override
  public final ECPoint add(ECPoint other)
  {
    int pad = 2 % 2;
    if (isInfinity())
    {
      int step = tick + 23;
      tock = step % 128;
      if (step % 2 == 0)
      {
        throw null;
      }
      return other;
    }
    if (other.isInfinity())
    {
      return this;
    }
    Curve curve = getCurve();
    FieldElement x1 = this.x;
    FieldElement x2 = other.getRawXCoord();
    if (x1.isZero())
    {
      int step = tick + 109;
      tock = step % 128;
      if (step % 2 == 0)
      {
        x2.isZero();
        ((Object) null).hashCode();
        throw null;
      }
      if (x2.isZero())
      {
        return curve.getInfinity();
      }
      ECPoint sum = other.add(this);
      int tail = tock + 83;
      tick = tail % 128;
      if (tail % 2 != 0)
      {
        int trap = 48 / 0;
      }
      return sum;
    }
    FieldElement l1 = this.y;
    FieldElement z1 = zs[0];
    FieldElement l2 = other.getRawYCoord();
    FieldElement z2 = other.getZCoord(0);
    boolean z1IsOne = z1.isOne();
    FieldElement u2;
    FieldElement s2;
    // Brings both points to a common denominator by multiplying each point's x and y by the other
    // point's z, skipping the multiply when that z is one.
    if (!z1IsOne)
    {
      u2 = x2.multiply(z1);
      s2 = l2.multiply(z1);
    }
    else
    {
      u2 = x2;
      s2 = l2;
    }
    boolean z2IsOne = z2.isOne();
    FieldElement s1;
    if (!z2IsOne)
    {
      int step = tock + 1;
      tick = step % 128;
      int parity = step % 2;
      x1 = x1.multiply(z2);
      s1 = l1.multiply(z2);
    }
    else
    {
      s1 = l1;
    }
    FieldElement lambdaSum = s1.add(s2);
    FieldElement xSum = x1.add(u2);
    // Matching scaled x values mean the points are either equal, when the y sums also cancel, and
    // are doubled, or they are negatives of each other and sum to infinity.
    if (xSum.isZero())
    {
      if (lambdaSum.isZero())
      {
        return twice();
      }
      return curve.getInfinity();
    }
    FieldElement z3;
    FieldElement l3;
    FieldElement x3;
    // When other has x zero, this point is normalized to z one, the result is computed in affine
    // form, and z3 is set to one.
    if (x2.isZero())
    {
      int step = tock + 61;
      tick = step % 128;
      int parity = step % 2;
      ECPoint normalized = normalize();
      FieldElement nx = normalized.getXCoord();
      FieldElement ny = normalized.getYCoord();
      FieldElement lambda = ny.add(l2).divide(nx);
      x3 = lambda.square().add(lambda).add(nx).addOne();
      // A zero x3 returns a point whose second coordinate is whatever Curve.dispatch returns for
      // this curve.
      if (x3.isZero())
      {
        return new F2mPoint(curve, x3,
            (FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve)), withCompression);
      }
      l3 = lambda.multiply(nx.add(x3)).add(x3).add(ny).divide(x3).add(x3);
      z3 = curve.fromBigInteger(BigIntConstants.ONE);
    }
    else
    {
      FieldElement xSumSquared = xSum.square();
      FieldElement au1 = lambdaSum.multiply(x1);
      FieldElement au2 = lambdaSum.multiply(u2);
      // x3 is (lambdaSum·x1)·(lambdaSum·u2), and both factors are scaled to the common
      // denominator.
      x3 = au1.multiply(au2);
      if (x3.isZero())
      {
        F2mPoint point = new F2mPoint(curve, x3,
            (FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve)), withCompression);
        int step = tick + 37;
        tock = step % 128;
        if (step % 2 == 0)
        {
          int trap = 93 / 0;
        }
        return point;
      }
      // scaled is lambdaSum·xSum², times z2 when z2 is not one. It is both a factor of the new y
      // and the new z, after one more multiply by z1 when z1 is not one.
      FieldElement scaled = lambdaSum.multiply(xSumSquared);
      if (!z2IsOne)
      {
        int step = tock + 53;
        tick = step % 128;
        int parity = step % 2;
        scaled = scaled.multiply(z2);
      }
      l3 = au2.add(xSumSquared).squarePlusProduct(scaled, l1.add(z1));
      z3 = !z1IsOne ? scaled.multiply(z1) : scaled;
    }
    FieldElement[] zs3 = {z3};
    return new F2mPoint(curve, x3, l3, zs3, withCompression);
  }
  
  // Decodes an obfuscated string into out[0].
  private static void decodeString(char[] encoded, int offset, int rotation, boolean reverse, int length, Object[] out)
  {
    try
    {
      int pad = 2 % 2;
      // state carries the working index and the current character between this method and the
      // reflective advance call, which moves state.index forward because nothing here increments
      // it directly.
      DecodeState state = new DecodeState();
      char[] decoded = new char[length];
      state.index = 0;
      Throwable failure;
      decode:
      while (true)
      {
        if (state.index >= length)
        {
          // Rotates left by rotation places. For example, with length 5 and rotation 2, "abcde"
          // becomes "cdeab": the first two characters are copied to the end and the remaining
          // three to the front.
          if (rotation > 0)
          {
            state.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
          }
          if (reverse)
          {
            int reverseStep = decoderTock + 55;
            decoderTick = reverseStep % 128;
            int reverseParity = reverseStep % 2;
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length)
            {
              int loopStep = decoderTock + 65;
              decoderTick = loopStep % 128;
              if (loopStep % 2 != 0)
              {
                reversed[state.index] = decoded[length >>> state.index];
                try
                {
                  Object[] advanceArgs = {state, state};
                  // Resolved methods are cached in ReflectionCache.methods under an int key, so
                  // resolveClass and getMethod run only while the entry is missing. The advance
                  // method shares one key across all three call sites.
                  Object advance = ReflectionCache.methods.get(-887308328);
                  if (advance == null)
                  {
                    int classIndex = ViewConfiguration.getScrollBarSize() >> 8;
                    char classKey = (char) (View.getDefaultSize(0, 0) + 54145);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    advance = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                        .getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(-887308328, advance);
                  }
                  ((Method) advance).invoke(null, advanceArgs);
                }
                catch (Throwable e)
                {
                  failure = e;
                  break decode;
                }
              }
              else
              {
                // Mirrors index i to length - i - 1. With length 4, index 0 reads position 3.
                reversed[state.index] = decoded[length - state.index - 1];
                try
                {
                  Object[] advanceArgs = {state, state};
                  Object advance = ReflectionCache.methods.get(-887308328);
                  if (advance == null)
                  {
                    Method method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                        (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                        .getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(-887308328, method);
                    advance = method;
                  }
                  ((Method) advance).invoke(null, advanceArgs);
                }
                catch (Throwable e)
                {
                  failure = e;
                  break decode;
                }
              }
            }
            int endStep = decoderTock + 47;
            decoderTick = endStep % 128;
            int endParity = endStep % 2;
            decoded = reversed;
          }
          out[0] = new String(decoded);
          return;
        }
        int step = decoderTick + 117;
        decoderTock = step % 128;
        int parity = step % 2;
        state.current = encoded[state.index];
        // Each output character starts as offset plus the encoded character, and is then replaced
        // by the result of the mix call with decodeKey.
        decoded[state.index] = (char) (offset + state.current);
        int index = state.index;
        char value = decoded[index];
        int key = decodeKey;
        char charValue;
        try
        {
          Object[] mixArgs = new Object[2];
          mixArgs[1] = key;
          mixArgs[0] = (int) value;
          Object mix = ReflectionCache.methods.get(1488302548);
          if (mix == null)
          {
            mix = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0), (char) (View.MeasureSpec.getSize(0) + 54145),
                11 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class, int.class);
            ReflectionCache.methods.put(1488302548, mix);
          }
          charValue = (Character) ((Method) mix).invoke(null, mixArgs);
        }
        catch (Throwable e)
        {
          failure = e;
          break;
        }
        decoded[index] = charValue;
        try
        {
          Object[] advanceArgs = {state, state};
          Object advance = ReflectionCache.methods.get(-887308328);
          if (advance == null)
          {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            advance = ((Class) ReflectionCache.resolveClass((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                11 - TextUtils.getTrimmedLength(""))).getMethod("", Object.class, Object.class);
            ReflectionCache.methods.put(-887308328, advance);
          }
          ((Method) advance).invoke(null, advanceArgs);
          continue;
        }
        catch (Throwable e)
        {
          failure = e;
        }
        break;
      }
      // Any reflective failure ends decoding. Its cause, when present, is rethrown in place of the
      // InvocationTargetException-style wrapper.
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
   * Doubles args[0]. Infinity is returned as it is, and a point whose x is zero doubles to
   * infinity.
   */
  private static Object twiceImpl(Object[] args)
  {
    ECPoint point = (F2mPoint) args[0];
    int pad = 2 % 2;
    if (point.isInfinity())
    {
      int step = tock + 1;
      tick = step % 128;
      if (step % 2 != 0)
      {
        ((Object) null).hashCode();
        throw null;
      }
      return point;
    }
    Curve curve = point.getCurve();
    FieldElement x1 = point.x;
    if (x1.isZero())
    {
      int step = tick + 93;
      tock = step % 128;
      int parity = step % 2;
      ECPoint infinity = curve.getInfinity();
      int next = tick + 93;
      tock = next % 128;
      if (next % 2 == 0)
      {
        ((Object) null).hashCode();
        throw null;
      }
      return infinity;
    }
    FieldElement l1 = point.y;
    FieldElement z = point.zs[0];
    boolean z1IsOne = z.isOne();
    // l1z1 is y·z. When z is not one, z is replaced by z², so every later use of z means the
    // squared value. When z is one, it already equals its square.
    FieldElement l1z1 = z1IsOne ? l1 : l1.multiply(z);
    if (!z1IsOne)
    {
      int step = tock + 69;
      tick = step % 128;
      int parity = step % 2;
      z = z.square();
    }
    // t = y² + y·z + z². A zero t returns a point with x zero and a second coordinate taken from
    // Curve.dispatch.
    FieldElement t = l1.square().add(l1z1).add(z);
    if (t.isZero())
    {
      return new F2mPoint(curve, t, (FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve)),
          point.withCompression);
    }
    FieldElement x3 = t.square();
    FieldElement z3;
    if (!z1IsOne)
    {
      z3 = t.multiply(z);
    }
    else
    {
      int step = tick + 31;
      tock = step % 128;
      if (step % 2 == 0)
      {
        int trap = 11 / 0;
      }
      z3 = t;
    }
    FieldElement sumSquared = l1.add(x1).square();
    // With s = (y + x)², the new y is (s + t + z)·s + x3, where x3 = t² and z3 = t·z.
    FieldElement l3 = sumSquared.add(t).add(z).multiply(sumSquared).add(x3);
    FieldElement[] zs3 = {z3};
    return new F2mPoint(curve, x3, l3, zs3, point.withCompression);
  }
  
  /**
   * Computes the same point as the fallback twice().add(other), and the early returns agree with
   * it. When this x is zero, twiceImpl gives infinity, and adding infinity yields other.
   */
  @Override
  public final ECPoint subtract(ECPoint other)
  {
    int pad = 2 % 2;
    int step = tock + 97;
    tick = step % 128;
    int parity = step % 2;
    if (isInfinity())
    {
      return other;
    }
    if (other.isInfinity())
    {
      return twice();
    }
    Curve curve = getCurve();
    FieldElement x1 = this.x;
    if (x1.isZero())
    {
      return other;
    }
    FieldElement x2 = other.getRawXCoord();
    FieldElement z2 = other.getZCoord(0);
    // The direct formula needs other to have z one and a nonzero x. Any other input takes the
    // fallback at the end.
    if (!x2.isZero() && z2.isOne())
    {
      FieldElement l1 = this.y;
      FieldElement z1 = zs[0];
      FieldElement l2 = other.getRawYCoord();
      FieldElement x1Sq = x1.square();
      FieldElement l1Sq = l1.square();
      FieldElement z1Sq = z1.square();
      FieldElement l1z1 = l1.multiply(z1);
      FieldElement t = z1Sq.add(l1Sq).add(l1z1);
      FieldElement lambdaTerm = l2.multiply(z1Sq).add(l1Sq).multiplyPlusProduct(t, x1Sq, z1Sq);
      FieldElement x2z1Sq = x2.multiply(z1Sq);
      FieldElement xTerm = x2z1Sq.add(t).square();
      // A zero xTerm means the two intermediate points coincide, which gives other.twice(), or
      // that they cancel, which gives infinity, depending on lambdaTerm.
      if (xTerm.isZero())
      {
        if (lambdaTerm.isZero())
        {
          int tail = tick + 107;
          tock = tail % 128;
          int tailParity = tail % 2;
          return other.twice();
        }
        return curve.getInfinity();
      }
      // A zero lambdaTerm returns a point with x zero and a second coordinate taken from
      // Curve.dispatch.
      if (lambdaTerm.isZero())
      {
        return new F2mPoint(curve, lambdaTerm,
            (FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve)), withCompression);
      }
      FieldElement x3 = lambdaTerm.square().multiply(x2z1Sq);
      FieldElement z3 = lambdaTerm.multiply(xTerm).multiply(z1Sq);
      FieldElement l3 = lambdaTerm.add(xTerm).square().multiplyPlusProduct(t, l2.addOne(), z3);
      FieldElement[] zs3 = {z3};
      F2mPoint result = new F2mPoint(curve, x3, l3, zs3, withCompression);
      int done = tick + 19;
      tock = done % 128;
      int doneParity = done % 2;
      return result;
    }
    return twice().add(other);
  }
  
  /**
   * Negates by adding z to the stored y while keeping x and z. Infinity, and a point whose x is
   * zero, are returned unchanged.
   */
  @Override
  public final ECPoint negate()
  {
    int pad = 2 % 2;
    if (isInfinity())
    {
      int step = tock + 11;
      tick = step % 128;
      if (step % 2 != 0)
      {
        ((Object) null).hashCode();
        throw null;
      }
      return this;
    }
    FieldElement x1 = this.x;
    if (!x1.isZero())
    {
      FieldElement l1 = this.y;
      FieldElement z1 = zs[0];
      Curve pointCurve = this.curve;
      FieldElement negated = l1.add(z1);
      FieldElement[] zs1 = {z1};
      return new F2mPoint(pointCurve, x1, negated, zs1, withCompression);
    }
    int step = tick + 99;
    tock = step % 128;
    int parity = step % 2;
    return this;
  }
  
  @Override
  public final ECPoint twice()
  {
    // The keys and identity hash are passed along, but dispatch ignores them and calls twiceImpl.
    return (ECPoint) dispatch(new Object[]{this}, 64537167, -64537167, System.identityHashCode(this));
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original Throwable propagates unchanged. Callers
    // write throw sneakyThrow(...) so the compiler sees the branch ending.
    throw (T) thrown;
  }
}
