/*
 * Defines an elliptic curve over a prime field whose field modulus and group order are built at
 * run time as hex strings by decodeChars and then parsed as unsigned BigIntegers. The static block
 * sets keyBase, then decodes the modulus; each constructor call decodes the order and sets
 * coefficients, cofactor and coordinate system. The factory overrides wrap values in
 * BigFieldElement and FpPoint, and getFieldSize reaches the modulus bit length through
 * bitLengthEntry and computeBitLength. Most methods also update the static counters cursor,
 * offsetState, stateA and stateB, which all instances share.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class CurveParams
    extends Curve.AbstractCurve
{

    /**
     * cursor and offsetState are static, so every instance and thread shares them; each update
     * writes one counter from the other modulo 128, keeping both in 0 to 127.
     */
    private static int cursor = 1;
    private static int offsetState;


    /**
     * Set once in the static block; the constructor passes it to super, so every instance works
     * over the same field.
     */
    public static final BigInteger modulus;
    /**
     * A point with null coordinates, built once per instance and handed out unchanged by
     * getInfinity.
     */
    private FpPoint identity;

    /**
     * get passes this as the second argument to the reflected character method, so it must hold
     * its value before any decodeChars call.
     */
    private static int keyBase;
    private static int stateA;
    /**
     * Only decodeChars rewrites stateA and stateB, each from the other plus a constant modulo 128.
     */
    private static int stateB = 1;

    static void initKeyBase() {
      keyBase = 1202472700;
    }
    static {



      // Must come before decodeChars below, because get reads keyBase for every character.
      initKeyBase();

      char chars[] = {};
      int offset = (byte) KeyEvent.getModifierMetaStateMask() + 148;
      int rotation = 27 - KeyEvent.normalizeMetaState(0);
      long uptimeMillis = SystemClock.uptimeMillis();
      // The decoded length depends on the sign of the uptime: a positive uptime gives 57 - 1 = 56
      // characters.
      int oddFix = 57 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
      Object shifted[] = { null };

      decodeChars(chars, offset, rotation, false, oddFix, shifted);

      // Signum 1 reads the decoded bytes as a non-negative magnitude, so a leading high bit cannot
      // make the modulus negative.
      modulus = new BigInteger(
        1,
        Hex.decode(
          ((String) shifted[0])
            .intern()
        )
      );
      int cf = offsetState + 115;
      cursor = cf % 128;
      int v15 = cf % 2;

    }

    public CurveParams()
    {
        super(modulus);
        // Built after super so the point can refer to this fully set curve.
        identity = new FpPoint(this, null, null);

      // Both coefficients go through fromBigInteger, so they are BigFieldElement values: A is zero
      // and B is five.
      this.coefficientA = fromBigInteger(BigIntConstants.ZERO);

      this.coefficientB = fromBigInteger(BigInteger.valueOf(5));

      char chars2[] = {};
      int offset = TextUtils.lastIndexOf("", '0')+132;
      int rotation = TextUtils.indexOf("", '0',0) + 17;
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int oddFix = 58 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      Object shifted2[] = { null };

      decodeChars(chars2, offset, rotation, false, oddFix, shifted2);

      // Decoded the same way as the modulus but on each construction, so cloneCurve repeats this
      // work.
      this.order = new BigInteger(1, Hex.decode(((String) shifted2[0]).intern()));

      /*
       * Cofactor of 1.
       */
      this.cofactor = BigInteger.valueOf(1);
      this.coordinateSystem = 2;

    }

    /*
     * Decodes the given character table into a string through reflectively
     * looked-up and cached transformation methods, optionally rotating and
     * reversing the result.
     */
    private static void decodeChars(char[] chars, int offset, int rotation, boolean reverse, int oddFix, Object[] shifted) {
      try {
      PointState ps = new PointState();
      // resp has oddFix slots, so the character table must hold at least oddFix entries.
      char resp[] = new char[oddFix];

      ps.offset = 0;

      // Nothing in this loop body changes ps.offset except the second reflected call, so that call
      // must advance it or the loop does not end.
      while (ps.offset < oddFix) {
        ps.height = chars[ps.offset];
        resp[ps.offset] = (char) (offset + ps.height);

        char charAt;
        try {
          // The cache is keyed by fixed ints; a null entry makes get look the method up and store
          // it under the same key.
          Method method = (Method) ReflectionCache.cache.get(1488302548);
          charAt = get(method, resp, ps);
        } catch (Throwable e) {
          // Reflective calls wrap failures, so the underlying cause is rethrown when present.
          Throwable cause = e.getCause();
          if (null != cause){
            throw cause;}
          throw e;
        }

        resp[ps.offset] = charAt;

        try {
          Method method = (Method) ReflectionCache.cache.get(-887308328);
          if (method == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Class<?> cls = (Class) ReflectionCache.lookupClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                    (char) (Color.argb(0, 0, 0, 0) + 54145),
                    (byte) KeyEvent.getModifierMetaStateMask() + 12);
            method = cls.getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-887308328, method);
          }

          method.invoke(null,ps,ps);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (null != cause) {
            throw cause;
          }
          throw e;
        }
        stateB = (stateA + 75) % 128;
      }

      // Rotates left by width: for "ABCDE" and rotation 2, fixed[0..1] land at resp[3..4] and
      // fixed[2..4] at resp[0..2], giving "CDEAB"; a rotation above oddFix makes arraycopy throw.
      if (rotation > 0) {
        ps.width = rotation;
        char fixed[] = new char[oddFix];

        System.arraycopy(resp, 0, fixed, 0, oddFix);
        System.arraycopy(fixed, 0, resp, oddFix - ps.width, ps.width);
        System.arraycopy(fixed, ps.width, resp, 0, oddFix - ps.width);
      }

      // Fills de back to front, so de[i] = resp[oddFix - 1 - i]; both callers here pass false.
      if (reverse) {
        char de[] = new char[oddFix];
        ps.offset = 0;
        stateA = (stateB + 27) % 128;
        while (ps.offset < oddFix) {
          de[ps.offset] = resp[oddFix - ps.offset - 1];
          try {
            Method method = (Method) ReflectionCache.cache.get(-887308328);
            if (method == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              Class<?> cls = (Class)ReflectionCache.lookupClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                      (char) (Color.alpha(0) + 54145),
                      MotionEvent.axisFromString("") + 12);
              method = cls.getMethod("", Object.class, Object.class);
              ReflectionCache.cache.put(-887308328, method);
            }

            method.invoke(null,ps,ps);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (null != cause)
              throw cause;
            throw e;
          }
        }
        stateB = (stateA + 73) % 128;
        resp = de;
      }

      // The string is returned through the one-slot array, which each caller reads and casts after
      // the call.
      shifted[0] = new String(resp);
      } catch (Throwable thrown) {
        // Lets checked throwables from the reflective calls leave a method that declares none.
        throw sneakyThrow(thrown);
      }

    }

    /**
     * Invokes the method statically with the character code and keyBase and casts the result to
     * Character, so any other return type throws ClassCastException.
     */
    private static char get(Method method, char[] resp, PointState ps) throws Throwable {
      Object o;
      if (method == null) {
      Class<?> cls = (Class)ReflectionCache.lookupClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
              (char) (TextUtils.indexOf("", '0', 0) + 54146), -16777205 - Color.rgb(0, 0, 0));
      method = cls.getMethod(
              "",int.class,int.class
      );
      ReflectionCache.cache.put(1488302548, method);
    }
      o = method.invoke(
    		  null,  (int) resp[ps.offset],keyBase
      );
      return ((Character)o).charValue();
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem)
    {
      int g = 2 % 2;
      int cf = cursor + 55;
      int bc = cf % 128;
      offsetState = bc;
      // Which system is accepted depends on parity: with cursor 1, cf is 56, which is even, so
      // only 2 passes; bc becomes 175 and cursor 47.
      if (cf % 2 != 0 ? coordinateSystem != 3 : coordinateSystem != 2) {
        return false;
      }
      bc += 119;
      cursor = bc % 128;
      if (bc % 2 == 0) {
        throw null;
      }

      return true;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x) {
      int g = 2 % 2;
      // The counter update after construction does not affect the returned element.
      FieldElement bfe = new BigFieldElement(x);
      int cf = cursor + 45;
      offsetState = cf % 128;
      int v13 = cf % 2;
      return bfe;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression) {
      int g = 2 % 2;
    FpPoint prp = new FpPoint(this, x, y, withCompression);

      int cf = cursor + 89;
      offsetState = cf % 128;
      int v17 = cf % 2;

      return prp;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement [] zs, boolean withCompression)
    {
      int g = 2 % 2;
      // zs carries the extra coordinates that a non-affine coordinate system needs.
      FpPoint prp = new FpPoint(this, x, y, zs, withCompression);

      int cf = cursor + 119;
      offsetState = cf % 128;

      if (cf % 2 != 0) {
        Object i = null;
        i.hashCode();
      }
      return prp;
    }

    @Override
    public final Curve cloneCurve()
    {
      int g = 2 % 2;

      // A fresh instance shares the static modulus but gets its own identity point and a newly
      // decoded order.
      Curve c = new CurveParams();
      int cf = cursor + 71;
      offsetState = cf % 128;
      int av = cf % 2;

      if (av!=0){
        Object[] objects = null;
        int length = objects.length;
      }

      return c;
    }

    @Override
    public final int getFieldSize() {

      int bv;

      // bitLengthEntry ignores this hash and both int constants; only the array holding this
      // reaches computeBitLength.
      int thisV = System.identityHashCode(this);

      Object[] objectArray = {this};

      Object[] objectArray1 = objectArray;
      Object obj = bitLengthEntry(objectArray1,653004691,-653004691,thisV);

      bv = ((java.lang.Integer)obj).intValue();

      return bv;

    }

    public static Object bitLengthEntry(Object[] objectArray, int n, int n2, int n3){
      Object object = null;
      object = computeBitLength(objectArray);
      return object;
    }

    private static Object computeBitLength(Object[] objectArray) {
      Object object = null;

      CurveParams curveParams = (CurveParams) objectArray[0];

      int g = 2 % 2;

      int cf = offsetState + 29;
      cursor = cf % 128;
      int v4 = cf % 2;
      {
        // The result depends only on the static modulus, never on the instance passed in.
        object = Integer.valueOf(modulus.bitLength());
      }

      int bf = offsetState + 47;
      cursor = bf % 128;
      int av = bf % 2;

      if (av==0){
        Object[] objects = null;
        int length = objects.length;
      }
      return object;
    }

    @Override
    public final ECPoint getInfinity(){

      int sn = 2 % 2;

      int cf = cursor + 75;
      offsetState = cf % 128;

      if (cf % 2 !=0){
        Object[] objects = null;
        int length = objects.length;
      }
      // Returns the same per-instance object on each call, so callers share one infinity point.
      FpPoint projectivePoint = identity;

      int ab = cursor + 3;
      offsetState = ab % 128;
      if (ab % 2!=0){
        Object[] objects = null;
        int length = objects.length;
      }
      return projectivePoint;

    }

    /**
     * T is inferred at the call site and the cast is erased, so any throwable passes unchecked;
     * the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

}
