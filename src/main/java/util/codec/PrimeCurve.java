/*
 * Defines an elliptic curve over Curve25519's prime field, whose coefficients a and b and group
 * order are rebuilt in the constructor rather than held as literals. Each value comes from
 * decodeString, which maps the static encodedChars table through reflected char functions, cuts a
 * 64-character slice and applies optional unmasking, rotation, reversal and subtraction. The
 * result is hex-decoded into an unsigned BigInteger. The static initializer must fill encodedChars
 * before any instance is built, and every instance method also advances the shared static counters
 * branchSeed and branchState. Field elements are Curve25519Element, points are FpPoint, and
 * getFieldSize routes through invokeFieldSize to fieldSize.
 */
package util.codec;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.math.ec.custom.djb.Curve25519;
import org.spongycastle.util.encoders.Hex;

/**
 * Prime-field curve over the field of Curve25519. Its a, b and order are
 * rebuilt from encodedChars on every construction. The cofactor is fixed at 8, and coordinate
 * system 4 is the only one it supports.
 */
public final class PrimeCurve extends Curve.AbstractCurve {
  // State for the opaque branch checks inside decodeString.
  private static int decodeSeed;
  /**
   * Starts at 1, and decodeSeed starts at 0. Both are rewritten during each decodeString call, so
   * a later call can take different branches than an earlier one.
   */
  private static int decodeState = 1;
  /**
   * Source table for decodeString. Calls only read it: the mapped copy is local, so every call
   * starts from the same contents.
   */
  private static char[] encodedChars;
  // State for the opaque branch checks in the curve methods.
  private static int branchSeed = 1;
  /**
   * Field modulus handed to the superclass constructor, so it must be assigned before any instance
   * exists.
   */
  public static final BigInteger PRIME;
  private static int branchState;
  /**
   * Created once per curve with null coordinates and shared by every getInfinity call on that
   * curve. It is initialized after super(PRIME) returns and before the constructor body runs.
   */
  private FpPoint infinity = new FpPoint(this, null, null);

  static {
    // Runs before any constructor can call decodeString, which needs encodedChars to be non-null.
    initEncodedChars();
    PRIME = Curve25519.q;
    // branchSeed is still 1 here, so step is 86, which is even, and class initialization finishes
    // with branchState set to 86.
    int step = branchSeed + 85;
    branchState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * The last three arguments are ignored. The call reduces to fieldSize(args), which returns the
   * boxed bit length of PRIME.
   */
  public static Object invokeFieldSize(Object[] args, int key, int keyInverse, int identity) {
    return fieldSize(args);
  }

  public PrimeCurve() {
    super(PRIME);
    // Parameters are read as offset, length, subtrahend and rotation, so a is taken from slice 0
    // to 63 with no subtraction or rotation.
    int[] aParams = {0, 64, 0, 0};
    byte[] aFlags = {0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};
    Object[] aOut = new Object[1];
    // Only a is decoded with reverse set, so its slice is flipped end to end after unmasking.
    decodeString(aParams, aFlags, true, aOut);
    // A 64-character hex string decodes to 32 bytes, and BigInteger(1, bytes) treats them as an
    // unsigned big-endian value, so the result is never negative.
    byte[] aBytes = Hex.decode(((String) aOut[0]).intern());
    this.coefficientA = fromBigInteger(new BigInteger(1, aBytes));
    // b comes from the next slice (64 to 127), and every one of its characters has 167 subtracted
    // after unmasking.
    int[] bParams = {64, 64, 167, 0};
    byte[] bFlags = {0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0,
        1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1, 0, 0};
    Object[] bOut = new Object[1];
    decodeString(bParams, bFlags, false, bOut);
    byte[] bBytes = Hex.decode(((String) bOut[0]).intern());
    this.coefficientB = fromBigInteger(new BigInteger(1, bBytes));
    // The order comes from the third contiguous slice, 128 to 191. If encodedChars were shorter
    // than 192 characters, the arraycopy in decodeString would throw.
    int[] orderParams = {128, 64, 0, 0};
    byte[] orderFlags = {1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1,
        1, 0, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 1, 1, 1, 0, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1};
    Object[] orderOut = new Object[1];
    decodeString(orderParams, orderFlags, false, orderOut);
    byte[] orderBytes = Hex.decode(((String) orderOut[0]).intern());
    // Kept as a plain BigInteger, not a field element, because the group order is not reduced
    // modulo PRIME.
    this.order = new BigInteger(1, orderBytes);
    this.cofactor = BigInteger.valueOf(8L);
    // Must agree with supportsCoordinateSystem, which accepts 4 and nothing else.
    this.coordinateSystem = 4;
  }

  @Override
  public final Curve cloneCurve() {
    int zero = 2 % 2;
    // Builds a new curve instead of copying fields, so a, b and the order are decoded again from
    // encodedChars, and the clone gets its own infinity point.
    PrimeCurve curve = new PrimeCurve();
    int step = branchSeed + 13;
    branchState = step % 128;
    if (step % 2 != 0) {
      int crash = 41 / 0;
    }
    return curve;
  }

  /**
   * args[0] is cast but never used. The result depends only on PRIME, for example 255 for
   * Curve25519's q.
   */
  private static Object fieldSize(Object[] args) {
    PrimeCurve curve = (PrimeCurve) args[0];
    int zero = 2 % 2;
    int step = branchSeed + 41;
    branchState = step % 128;
    int bitLength;
    if (step % 2 != 0) {
      bitLength = PRIME.bitLength();
      int crash = 25 / 0;
    } else {
      bitLength = PRIME.bitLength();
    }
    int next = branchState + 87;
    branchSeed = next % 128;
    if (next % 2 == 0) {
      int crash = 80 / 0;
      return bitLength;
    }
    return bitLength;
  }

  @Override
  public final FieldElement fromBigInteger(BigInteger value) {
    int zero = 2 % 2;
    // Each conversion creates a new element object. No instance is cached or shared.
    Curve25519Element element = new Curve25519Element(value);
    int step = branchSeed + 65;
    branchState = step % 128;
    int parity = step % 2;
    return element;
  }

  @Override
  public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression) {
    int zero = 2 % 2;
    // The compression flag is passed through to FpPoint unchanged, together with this curve as the
    // owner.
    FpPoint point = new FpPoint(this, x, y, withCompression);
    int step = branchState + 97;
    branchSeed = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return point;
  }

  @Override
  public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
    int zero = 2 % 2;
    // zs supplies the extra coordinates for the projective system. The array is handed to FpPoint
    // as given.
    FpPoint point = new FpPoint(this, x, y, zs, withCompression);
    int step = branchState + 21;
    branchSeed = step % 128;
    int parity = step % 2;
    return point;
  }

  @Override
  public final ECPoint getInfinity() {
    int zero = 2 % 2;
    int seed = PrimeCurve.branchSeed;
    int step = seed + 21;
    branchState = step % 128;
    int parity = step % 2;
    // Returns the same object on each call, so callers can compare against it by reference within
    // one curve.
    FpPoint infinity = this.infinity;
    int next = seed + 31;
    branchState = next % 128;
    int nextParity = next % 2;
    return infinity;
  }

  // Decodes a slice of encodedChars through reflected char mappings, an optional rotation,
  // an optional reversal and an optional subtraction; the result goes to out[0].
  private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
    try {
      int zero = 2 % 2;
      // The shared cursor used by the unmasking, reversal and subtraction loops. In the unmasking
      // loop, only the reflected B call moves it forward.
      Counter cursor = new Counter();
      int offset = params[0];
      int length = params[1];
      int subtrahend = params[2];
      int rotation = params[3];
      char[] source = PrimeCurve.encodedChars;
      Throwable failure;
      decode: {
        // A null table skips the mapping step, and the arraycopy below then throws
        // NullPointerException.
        if (source != null) {
          int sourceLength = source.length;
          char[] mapped = new char[sourceLength];
          int index = 0;
          // The entire table is mapped on every call, not just the requested slice. On the first
          // call decodeSeed is 0, so step is 113, which is odd, and the branch that increments
          // index maps each char in order.
          while (index < sourceLength) {
            int step = decodeSeed + 113;
            decodeState = step % 128;
            if (step % 2 == 0) {
              char ch = source[index];
              char mappedChar;
              try {
                Object[] callArgs = {(int) ch};
                // The Method is looked up once and cached in ReflectionCache.methods under this
                // key. Later characters and later calls reuse it and skip loadClass and getMethod.
                Object method = ReflectionCache.methods.get(-61461636);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                      (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                      (ViewConfiguration.getTapTimeout() >> 16) + 11)).getMethod("x", int.class);
                  ReflectionCache.methods.put(-61461636, method);
                }
                // A failure here or in the other branch jumps out of the labeled block to the
                // unwrap-and-rethrow at the end.
                mappedChar = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              mapped[index] = mappedChar;
              index--;
            } else {
              char ch = source[index];
              char mappedChar;
              try {
                Object[] callArgs = {(int) ch};
                Object method = ReflectionCache.methods.get(-61461636);
                if (method == null) {
                  int slopShift = ViewConfiguration.getWindowTouchSlop() >> 8;
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  method = ((Class) ReflectionCache.loadClass(slopShift,
                      (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                      + 54144), TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("x", int.class);
                  ReflectionCache.methods.put(-61461636, method);
                }
                mappedChar = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              mapped[index] = mappedChar;
              index++;
            }
            int step2 = decodeSeed + 41;
            decodeState = step2 % 128;
            int parity = step2 % 2;
          }
          source = mapped;
        }
        // Copies length characters starting at offset from the mapped table. For a, that is 64
        // characters from position 0.
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        // A flag of 1 sends a position to method C, and any other flag sends it to method A. Both
        // receive the current char and the previously produced char, so every output depends on
        // the one before it, starting from '\0'.
        if (flags != null) {
          char[] unmasked = new char[length];
          cursor.index = 0;
          int step = decodeState + 109;
          decodeSeed = step % 128;
          int parity = step % 2;
          char previous = '\0';
          while (cursor.index < length) {
            if (flags[cursor.index] == 1) {
              int position = cursor.index;
              char current = chars[cursor.index];
              char mappedChar;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = ReflectionCache.methods.get(-1142011468);
                if (method == null) {
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                      : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                      (char) (54193 - AndroidCharacter.getMirror('0')),
                      Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("C", int.class, int.class);
                  ReflectionCache.methods.put(-1142011468, method);
                }
                mappedChar = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              unmasked[position] = mappedChar;
            } else {
              int position = cursor.index;
              char current = chars[cursor.index];
              char mappedChar;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = ReflectionCache.methods.get(1377948466);
                if (method == null) {
                  int slopShift = ViewConfiguration.getTouchSlop() >> 8;
                  float minVolume = AudioTrack.getMinVolume();
                  method = ((Class) ReflectionCache.loadClass(slopShift,
                      (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                      (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                      .getMethod("A", int.class, int.class);
                  ReflectionCache.methods.put(1377948466, method);
                }
                mappedChar = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable thrown) {
                // Reflective calls wrap thrown exceptions, so the cause is rethrown when present
                // to surface the original error.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              unmasked[position] = mappedChar;
            }
            // Feeds this position's result into the next position, chaining the unmasking left to
            // right.
            previous = unmasked[cursor.index];
            try {
              // The loop has no increment of its own. It relies on this call, which receives the
              // cursor twice, to advance cursor.index, or it would not terminate.
              Object[] callArgs = {cursor, cursor};
              Object method = ReflectionCache.methods.get(2012645555);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                    (char) (KeyEvent.keyCodeFromString("") + 54145),
                    11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                    .getMethod("B", Object.class, Object.class);
                ReflectionCache.methods.put(2012645555, method);
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
          }
          chars = unmasked;
        }
        int start;
        // The three constructor calls all pass rotation 0, so only the else branch runs for them.
        if (rotation > 0) {
          int step = decodeState + 113;
          decodeSeed = step % 128;
          if (step % 2 != 0) {
            char[] copy = new char[length];
            start = 0;
            System.arraycopy(chars, 0, copy, 1, length);
            System.arraycopy(copy, 1, chars, length * rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length << rotation);
          } else {
            start = 0;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Left rotation by rotation places. For example, length 5 and rotation 2 turn "abcde"
            // into "cdeab": "ab" moves to positions 3 and 4, and "cde" moves to 0 through 2.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
          }
        } else {
          start = 0;
        }
        // Mirrors the array. For example, length 4 turns "abcd" into "dcba".
        if (reverse) {
          char[] reversed = new char[length];
          while (true) {
            cursor.index = start;
            if (cursor.index >= length) {
              break;
            }
            reversed[cursor.index] = chars[length - cursor.index - 1];
            start = cursor.index + 1;
          }
          chars = reversed;
        }
        // With subtrahend 167, as for b, each char drops by 167 in the branch that steps the index
        // by one. The subtraction is not guarded, so a smaller char wraps around in the char cast.
        if (subtrahend > 0) {
          int next = 0;
          while (true) {
            cursor.index = next;
            if (cursor.index >= length) {
              break;
            }
            int step = decodeSeed + 47;
            decodeState = step % 128;
            if (step % 2 == 0) {
              chars[cursor.index] = (char) (chars[cursor.index] / params[4]);
              next = cursor.index << 1;
              continue;
            }
            chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
            next = cursor.index + 1;
          }
        }
        // The constructor reads the result from out[0] and expects a String.
        out[0] = new String(chars);
        return;
      }
      // Reached only when the mapping loop or method C failed. The wrapped cause is rethrown if
      // present, otherwise the throwable itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Lets checked throwables leave a method that declares none, without wrapping them.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Called from the static initializer. Calling it again would only replace the table with an
   * identical one.
   */
  static void initEncodedChars() {
    encodedChars = new char[]{'\ua823', '\ua80d', '\ua80b', '\ua800', '\ua803', '\ua80b', '\ua80c', '\ua80f', '\ua80f',
        '\ua801', '\ua804', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878',
        '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878',
        '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878',
        '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878',
        '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878', '\ua878',
        '\ua878', '\ua878', '\ua878', '\ua878', '\ua800', '\ua856', '\ua8da', '\ua8db', '\ua8e3', '\ua8e3',
        '\ua8dd', '\ua8d2', '\ua8d8', '\ua8e2', '\ua8e6', '\ua8da', '\ua8db', '\ua8e3', '\ua8e3', '\ua8dd',
        '\ua8d2', '\ua8d8', '\ua8e2', '\ua8e6', '\ua8da', '\ua8db', '\ua8e3', '\ua8e3', '\ua8dd', '\ua8d2',
        '\ua8d8', '\ua8e2', '\ua8e6', '\ua8da', '\ua8db', '\ua8e3', '\ua8e3', '\ua8dd', '\ua8d2', '\ua8d8',
        '\ua8e2', '\ua8e6', '\ua8da', '\ua8db', '\ua8e3', '\ua8e3', '\ua8dd', '\ua8d2', '\ua8d8', '\ua8e2',
        '\ua8e6', '\ua8da', '\ua8db', '\ua8e3', '\ua8e2', '\ua8e3', '\ua8d9', '\ua8db', '\ua8dd', '\ua8df',
        '\ua8dc', '\ua8dd', '\ua8e7', '\ua8e2', '\ua8ee', '\ua8d9', '\ua8dd', '\ua8e7', '\ua8e5', '\ua821',
        '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809',
        '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809',
        '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809',
        '\ua809', '\ua809', '\ua80b', '\ua805', '\ua87d', '\ua87c', '\ua806', '\ua807', '\ua87d', '\ua87a',
        '\ua800', '\ua805', '\ua807', '\ua801', '\ua807', '\ua87a', '\ua804', '\ua80c', '\ua80f', '\ua80d',
        '\ua808', '\ua80d', '\ua80d', '\ua80b', '\ua800', '\ua802', '\ua805', '\ua87d', '\ua804', '\ua805',
        '\ua802', '\ua805', '\ua87d'};
  }

  @Override
  public final boolean supportsCoordinateSystem(int coordinateSystem) {
    int zero = 2 % 2;
    // Any value other than 4, including 0 or a negative value, is rejected.
    if (coordinateSystem != 4) {
      int step = branchSeed + 19;
      branchState = step % 128;
      int parity = step % 2;
      return false;
    }
    int step = branchSeed + 67;
    branchState = step % 128;
    int parity = step % 2;
    return true;
  }

  @Override
  public final int getFieldSize() {
    // The key arguments and identity hash do not affect the result, which is the bit length of
    // PRIME unboxed from the Integer that fieldSize returns.
    return ((Integer) invokeFieldSize(new Object[]{this}, 1899058442, -1899058442, System.identityHashCode(this))).intValue();
  }

  /**
   * Because of erasure, the cast to T is not checked at runtime, so the original throwable
   * propagates unchanged. The RuntimeException return type lets callers write "throw
   * sneakyThrow(x)".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
