/*
 * Defines a binary-field elliptic curve of field size 113 whose coefficients a and b and group
 * order are recovered at construction time from encoded constants by decryptString, while the
 * cofactor is fixed at 2. Field elements are BigIntegerFieldElement values and points are
 * ProjectivePoint2 instances, both created through the overridden factory methods. The constructor
 * must finish decoding before any point arithmetic relies on coefficientA, coefficientB or order.
 * Coordinate-system support is answered through invokeDispatch, which accepts only system 6, the
 * same system the constructor sets.
 */
package util.codec;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class BigIntegerCurve2 extends Curve.CurveBase {
  /**
   * Built once per curve with null coordinates, and the same instance is returned by every
   * getInfinity call.
   */
  private ProjectivePoint2 infinityPoint;
  private static long cipherKey;
  
  static {
    cipherKey = -3180796765361182432L;
  }
  
  public BigIntegerCurve2() {
    super(113, 9, 0, 0);
    this.infinityPoint = new ProjectivePoint2(this, null, null);
    
    char[] encodedFirst = {};
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // Computes signum(friction) minus 1, so a positive friction gives offset 0, a zero friction
    // gives -1 and a negative one gives -2.
    int offsetFirst = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
    Object[] decodedFirst = new Object[1];
    decryptString(encodedFirst, offsetFirst, decodedFirst);
    // The decoded text is read as hex, and BigInteger(1, bytes) treats the bytes as unsigned, so a
    // leading high bit never yields a negative coefficient.
    byte[] bytesFirst = Hex.decode(((String) decodedFirst[0]).intern());
    this.coefficientA = fromBigInteger(new BigInteger(1, bytesFirst));
    
    char[] encodedSecond = {};
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int offsetSecond = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
    Object[] decodedSecond = new Object[1];
    decryptString(encodedSecond, offsetSecond, decodedSecond);
    byte[] bytesSecond = Hex.decode(((String) decodedSecond[0]).intern());
    this.coefficientB = fromBigInteger(new BigInteger(1, bytesSecond));
    
    char[] encodedThird = {};
    // The shift leaves 0 for any velocity below 65536.
    int offsetThird = ViewConfiguration.getMinimumFlingVelocity() >> 16;
    Object[] decodedThird = new Object[1];
    decryptString(encodedThird, offsetThird, decodedThird);
    byte[] bytesThird = Hex.decode(((String) decodedThird[0]).intern());
    this.order = new BigInteger(1, bytesThird);
    // Must stay consistent with getFieldSize and the coordinate system accepted by dispatch.
    this.cofactor = BigInteger.valueOf(2L);
    this.coordinateSystem = 6;
  }
  
  @Override
  public final Curve cloneCurve()
  {
    // A fresh instance decodes all three constants again instead of sharing this curve's fields.
    return new BigIntegerCurve2();
  }
  
  @Override
  public final FieldElement fromBigInteger(BigInteger x)
  {
    return new BigIntegerFieldElement(x);
  }
  
  @Override
  public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression)
  {
    return new ProjectivePoint2(this, x, y, withCompression);
  }
  
  @Override
  public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
  {
    return new ProjectivePoint2(this, x, y, zs, withCompression);
  }
  
  @Override
  public final int getFieldSize()
  {
    return 113;
  }
  
  @Override
  public final boolean isKoblitz()
  {
    return false;
  }
  
  @Override
  public final ECPoint getInfinity()
  {
    return this.infinityPoint;
  }
  
  @Override
  public final boolean supportsCoordinateSystem(int coord)
  {
    // Boxes the receiver and coordinate id; the three int arguments are ignored by invokeDispatch.
    return (Boolean)invokeDispatch(new Object[] { this, Integer.valueOf(coord) }, -9202443, 9202443, coord);
  }
  
  /**
   * Generic erasure makes the cast unchecked, so any Throwable, checked or not, escapes without a
   * throws clause; the RuntimeException return type lets callers write throw before the call.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  public static Object invokeDispatch(Object[] objects, int first, int second, int third)
  {
    return dispatch(objects);
  }
  
  // Only coordinate system 6 is supported.
  private static Object dispatch(Object[] objects)
  {
    BigIntegerCurve2 curve = (BigIntegerCurve2)objects[0];
    int coord = ((Number)objects[1]).intValue();
    // Any id other than 6 returns false, for example 5 returns false and 6 returns true.
    if (coord != 6) {
      return false;
    }
    return Boolean.TRUE;
  }
  
  // Decodes an obfuscated constant; the per-character steps are resolved reflectively and cached.
  private static void decryptString(char[] encoded, int offset, Object[] out)
  {
    try {
      CharPermuter decryptor = new CharPermuter();
      // The first four characters of the permuted array serve only as mixing keys and are dropped
      // from the result.
      char[] message = CharPermuter.permuteChars(cipherKey ^ 0x47351CB05EAC36FEL, encoded, offset);
      decryptor.endIndex = 4;
      // Nothing in the loop body itself changes endIndex, so the loop relies on the advance method
      // invoked below to move it forward.
      while (decryptor.endIndex < message.length) {
        decryptor.startIndex = decryptor.endIndex - 4;
        int index = decryptor.endIndex;
        // Each character from index 4 onward is combined with one of the four key characters
        // chosen by index modulo 4, so index 6 uses key character 2.
        long mixed = message[decryptor.endIndex] ^ message[decryptor.endIndex % 4];
        long position = decryptor.startIndex;
        long key = cipherKey;
        try {
          Object[] charArgs = { mixed, position, key };
          // Methods are cached under fixed integer ids, so the reflective class lookup happens
          // only on the first decode.
          Object charMethod = ReflectionCache.methodCache.get(457956036);
          if (charMethod == null) {
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            float length = PointF.length(0.0F, 0.0F);
            charMethod = ((Class) ReflectionCache.loadClass(-1
                - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                (char) (54145 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                .getMethod("", long.class, long.class, long.class);
            ReflectionCache.methodCache.put(457956036, charMethod);
          }
          char decoded = (Character) ((Method) charMethod).invoke(null, charArgs);
          message[index] = decoded;
          
          Object[] advanceArgs = { decryptor, decryptor };
          Object advanceMethod = ReflectionCache.methodCache.get(-40014884);
          if (advanceMethod == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int classOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
            char classChar = (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            advanceMethod = ((Class) ReflectionCache.loadClass(classOffset, classChar,
                (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 11))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.methodCache.put(-40014884, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, advanceArgs);
        } catch (Throwable t) {
          // Reflective calls wrap failures in an exception whose cause holds the real one, so the
          // cause is rethrown when present.
          Throwable cause = t.getCause();
          if (cause != null) throw cause;
          throw t;
        }
      }
      
      // Skips the four-character key prefix, so a nine-character array yields a five-character
      // string.
      out[0] = new String(message, 4, message.length - 4);
    } catch (Throwable t0) {
      throw rethrowUnchecked(t0);
    }
  }
}
