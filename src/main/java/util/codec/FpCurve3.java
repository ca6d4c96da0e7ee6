/*
 * Defines a prime-field elliptic curve with coefficients a = 0 and b = 3 and cofactor 1. The prime
 * is built once when the class loads, and the order is built in each constructor call. Both come
 * from decrypt, which writes a hex string into a one-slot result array, and the hex is then read
 * as an unsigned integer. Field elements are FieldElement192 values, and points are FpPoint
 * objects bound to this curve. The static initializer must call initConstants before decrypt,
 * because decrypt XORs every output character with the mask fields.
 */
package util.codec;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class FpCurve3
    extends
    Curve.AbstractCurve
{
  /**
   * Point at infinity, an FpPoint with null coordinates, built once per instance so getInfinity
   * returns the same object each time.
   */
  private FpPoint infinity;
/**
 * Field modulus shared by all instances, set in the static initializer and passed to the
 * superclass constructor.
 */
public static final BigInteger prime;
  // Counters that only steer control flow.
  private static int flowState;
  /**
   * Set only by initConstants and XORed into every character decrypt produces, so they must hold
   * their values before the first decrypt call.
   */
  private static long maskLong;
  private static char maskChar;

  private static int maskInt;
  private static int flowStep = 1;

  private static int flowBase;

  private static int flowIndex = 1;

  public FpCurve3()
  {
    super(prime);
    this.infinity = new FpPoint(this, null, null);
    // Both coefficients go through fromBigInteger, so they are FieldElement192 values over the
    // same prime.
    this.coefficientA = fromBigInteger(BigIntConstants.ZERO);

    this.coefficientB = fromBigInteger(BigInteger.valueOf(3));
    char[] cArr = {};
    char[] cArr2 = {};
    char[] cArr3 = {};
    Object[] result = new Object[1];
    decrypt(cArr, cArr2, ViewConfiguration.getMaximumFlingVelocity() >> 16, cArr3, (char) (ViewConfiguration.getWindowTouchSlop() >> 8), result);
    // Signum 1 makes the decoded bytes a positive magnitude, so a leading byte 0xFF reads as 255,
    // not -1.
    this.order = new BigInteger(1, Hex.decode(((String) result[0]).intern()));
    this.cofactor=BigInteger.valueOf(1);

    // Matches the one coordinate system that supportsCoordinateSystem accepts.
    coordinateSystem = 2;
  }

  @Override
  public final Curve cloneCurve()
  {
    // A fresh instance decrypts its own order again rather than sharing this one's state.
    FpCurve3 curve = new FpCurve3();
    int step = flowBase + 67;
    flowIndex = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return curve;
  }

  /**
   * Takes an instance from objects[0] but reads only the static prime, and returns its bit length
   * boxed as an Integer.
   */
  private static java.lang.Object bitLengthOf(java.lang.Object[] objects) {
    FpCurve3 fpCurve3 = (FpCurve3) objects[0];

    int step = flowIndex + 117;
    flowBase = step % 128;
    BigInteger bigInteger = FpCurve3.prime;
    if (step % 2 != 0) {
      bigInteger.bitLength();
      throw null;
    }
    return bigInteger.bitLength();
  }

  /**
   * The three int arguments are ignored; every call goes to bitLengthOf.
   */
  public static java.lang.Object dispatch(Object[] objects, int i, int i2, int i3) {
    return bitLengthOf(objects);
  }

  @Override
  public final FieldElement fromBigInteger(BigInteger x)
  {
    FieldElement192 value = new FieldElement192(x);
    int step = flowIndex + 95;
    flowBase = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  @Override
  public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression)
  {
    // The point keeps a reference to this curve and its compression flag.
    FpPoint point = new FpPoint(this, x, y, withCompression);
    flowBase = (flowIndex + 71) % 128;
    return point;
  }

  @Override
  public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] Zs, boolean withCompression)
  {
    // Zs carries the extra coordinates used by non-affine coordinate systems.
    FpPoint point = new FpPoint(this, x, y, Zs, withCompression);
    int step = flowBase + 75;
    flowIndex = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return point;

  }

  @Override
  public final ECPoint getInfinity()
  {
    int step = flowBase + 89;
    int index = flowIndex = step % 128;
    FpPoint point = this.infinity;
    flowBase = (index + 35) % 128;
    return point;
  }

  // Decodes the masked characters of encoded into a string stored in result[0].
  private static void decrypt(char[] encoded, char[] key, int increment, char[] table, char mask, Object[] result) {
    try {
      // The holder's channel field is the loop position, and its tag field supplies the key
      // character stored after each step.
      ColorCode maskBuffer3 = new ColorCode();
      char[] keyCopy = new char[key.length];
      char[] tableCopy = new char[table.length];
      // Working copies let the loop overwrite key and table entries without changing the caller's
      // arrays.
      System.arraycopy(key, 0, keyCopy, 0, keyCopy.length);
      System.arraycopy(table, 0, tableCopy, 0, tableCopy.length);
      keyCopy[0] ^= mask;
      tableCopy[2] += (char) increment;
      char[] decoded = new char[encoded.length];
      maskBuffer3.channel = 0;
      while (maskBuffer3.channel < encoded.length) {
        flowState = (flowStep + 59) % 128;
        try {
          // Each reflective method is resolved on first use, stored in ReflectionCache.cache under
          // a fixed integer key, and reused on later iterations.
          Object method = ReflectionCache.cache.get(-1010293658);
          if (method == null) {
            float length = PointF.length(0.0F, 0.0F);
            method = ((Class) ReflectionCache.resolveClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("", Object.class);
            ReflectionCache.cache.put(-1010293658, method);
          }
          int tableIndex = (Integer) ((Method) method).invoke(null, new Object[]{maskBuffer3});

          method = ReflectionCache.cache.get(-1221644571);
          if (method == null) {
            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                (char) (54144 - android.os.Process.getGidForName("")),
                AndroidCharacter.getMirror('0') - 37)).getMethod("", Object.class);
            ReflectionCache.cache.put(-1221644571, method);
          }
          int keyIndex = (Integer) ((Method) method).invoke(null, new Object[]{maskBuffer3});

          // The index channel % 4 cycles over the first four key characters, so position 5 uses
          // keyCopy[1].
          int keyProduct = keyCopy[maskBuffer3.channel % 4] * 32718;
          char tableChar = tableCopy[tableIndex];
          method = ReflectionCache.cache.get(2000121538);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            method = ((Class) ReflectionCache.resolveClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                10 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, int.class, int.class);
            ReflectionCache.cache.put(2000121538, method);
          }
          ((Method) method).invoke(null, new Object[]{maskBuffer3, keyProduct, (int) tableChar});

          int indexedProduct = keyCopy[keyIndex] * 32718;
          char indexedTableChar = tableCopy[tableIndex];
          method = ReflectionCache.cache.get(600798867);
          if (method == null) {
            int first = TextUtils.indexOf("", '0') + 1;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            method = ((Class) ReflectionCache.resolveClass(first,
                (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
                .getMethod("", int.class, int.class);
            ReflectionCache.cache.put(600798867, method);
          }
          char charValue = (Character) ((Method) method).invoke(null, new Object[]{indexedProduct, (int) indexedTableChar});

          // Writing back into the table and key makes each decoded character depend on every step
          // before it.
          tableCopy[keyIndex] = charValue;
          keyCopy[keyIndex] = maskBuffer3.tag;
          int position = maskBuffer3.channel;
          char current = encoded[maskBuffer3.channel];
          // The three mask terms are the same at every position, so each output character is the
          // current input XORed with the updated key character and one fixed mask.
          decoded[position] = (char) (int) (keyCopy[keyIndex] ^ current ^ (maskLong ^ 0xE5E44F5CF60C45BEL)
              ^ (int) (maskInt ^ 0xE5E44F5CF60C45BEL) ^ (char) (int) (maskChar ^ 0xE5E44F5CF60C45BEL));
        } catch (Throwable e) {
          // Reflective calls wrap failures in an exception that carries the real error as its
          // cause, so the cause is rethrown when there is one.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        maskBuffer3.channel++;
        flowState = (flowStep + 97) % 128;
      }

      result[0] = new String(decoded);
    } catch (Throwable thrown) {
      // Rethrows checked exceptions unchanged without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Must run before any decrypt call; the static initializer calls it first.
   */
  static void initConstants() {
    maskLong = -1881291483650439746L;
    maskInt = -166967874;
    maskChar = '\u5b1a';
  }

  static {
    initConstants();
      char[] cArr = {};

      char[] cArr2 = {};
      char[] cArr3 = {};
    Object[] result=new Object[1];
    decrypt(cArr, cArr2, android.os.Process.getThreadPriority(0) + 20 >> 6, cArr3, (char) (ViewConfiguration.getTouchSlop() >> 8), result);

    byte[] g = Hex.decode(((String)result[0]).intern());
    // Signum 1 keeps the modulus positive whatever its top bit is.
    prime = new BigInteger(1, g);
    int step = flowBase + 83;
    flowIndex = step % 128;
    if (step % 2 == 0) {
      int unused = 66 / 0;
    }
  }
  /**
   * Only coordinate system 2 returns true.
   */
  @Override
  public final boolean supportsCoordinateSystem(int coord)
  {
    int base = flowBase;
    flowIndex = (base + 39) % 128;
    switch (coord)
    {
    case 2:
      return true;
    default:
      base += 53;
      flowIndex = base % 128;
      if (base % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return false;
    }
  }

  @Override
  public final int getFieldSize()
  {

    // Returns the prime's bit length through dispatch; the identity hash and the two constants
    // passed in have no effect on the result.
    return (int) (Integer) FpCurve3.dispatch((java.lang.Object[])new Object[]{this}, (int) (-698882168), 698882168, (int) System.identityHashCode(this));
  }

  /**
   * The cast to T is erased at run time, so the original throwable is thrown as it is, and the
   * declared return type lets callers write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
