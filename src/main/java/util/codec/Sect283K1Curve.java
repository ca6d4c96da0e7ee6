/*
 * Defines an elliptic curve over the binary field of degree 283 with a = 0 and b = 1, supplying
 * the factories the base class uses to build field elements, affine or projective points and a
 * default multiplier. The constructor fixes the coefficients, cofactor 4 and coordinate system
 * code 6, and gets the group order by running decodeString on an empty char array and hex-decoding
 * the string it writes into a one-slot array. decodeString looks up helper methods through
 * ReflectionCache, caching each under an int key after the first lookup, and shares a PointState
 * with them as a cursor. Most methods also rewrite the shared static counters.
 */
package util.codec;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

/**
 * Koblitz curve over the binary field F(2^283) with reduction polynomial
 * terms 5, 7 and 12.
 */
public final class Sect283K1Curve extends Curve.CurveBase {

	private static int spinA, spinB = 1;

	private static int counterA;

	private static int counterB = 1;

	/**
	 * The single point at infinity of this curve, handed out by getInfinity, so callers get this
	 * same instance rather than a new one.
	 */
	private CurvePoint infinity;

	private static int keySeed = 1202472620;

	/**
	 * Ignores its three int arguments and returns the infinity point of the curve passed as
	 * args[0].
	 */
	public static Object invokeInfinity(Object[] args, int code,
			int negatedCode, int identityHash) {
		return getInfinityOf(args);
	}

	public Sect283K1Curve() {
		super(283, 5, 7, 12);

		// Built before the coefficients are set, so it holds only this curve reference and null
		// coordinates.
		this.infinity = new CurvePoint(this, null, null);

		coefficientA = fromBigInteger(BigInteger.valueOf(0));
		coefficientB = fromBigInteger(BigInteger.valueOf(1));

		char[] mmm = new char[] {};
		Object[] iii = new Object[1];
		// Writes the decoded text into iii[0], which must be a hex string because the next step
		// casts it to String and hex-decodes it.
		decodeString(
				mmm,
				(93 - (ViewConfiguration.getLongPressTimeout() >> 16)),
				(int) ((Color.argb(0, 0, 0, 0)) + 37),
				false,
				(72 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
				iii);

		byte[] xxx = Hex.decode(((String) iii[0]).intern());

		// Signum 1 reads the bytes as a non-negative big-endian magnitude, so a leading byte of
		// 0x80 or more does not make the order negative.
		order = new BigInteger(1, xxx);
		this.cofactor = BigInteger.valueOf(4);
		this.coordinateSystem = 6;
	}

	@Override
	public final Curve cloneCurve() {
		int a = 2 % 2;
		Sect283K1Curve h = new Sect283K1Curve();
		int m = counterA + 9;
		counterB = m % 128;
		int n = m % 2;
		// A fresh instance that decodes the order again instead of sharing this curve's fields.
		return h;
	}

	@Override
	public final PointMultiplier createDefaultMultiplier() {
		int e = 2 % 2;
		ProjectiveCoordinates vo = new ProjectiveCoordinates();
		int m = counterB + 111;
		counterA = m % 128;
		int n = m % 2;
		return vo;
	}

	@Override
	public final FieldElement fromBigInteger(BigInteger x) {
		int i = 2 % 2;
		// The constructor relies on this to build a = 0 and b = 1.
		BinaryFieldElement xf = new BinaryFieldElement(x);
		int j = counterB + 13;
		counterA = j % 128;
		int k = j % 2;
		return xf;
	}

	@Override
	public final ECPoint createPoint(FieldElement x, FieldElement y,
			boolean withCompression) {
		int a = 2 % 2;
		CurvePoint xk = new CurvePoint(this, x, y,
				withCompression);
		int n = counterB + 15;
		counterA = n % 128;
		int I = n % 2;
		return xk;
	}

	@Override
	public final ECPoint createPoint(FieldElement x, FieldElement y,
			FieldElement[] zs, boolean withCompression) {
		int k = 2 % 2;
		CurvePoint xk = new CurvePoint(this, x, y, zs,
				withCompression);
		int jk = counterA + 29;
		counterB = jk % 128;
		int K = jk % 2;
		return xk;
	}

	/**
	 * A value in input[0] that is not a Sect283K1Curve fails here with ClassCastException.
	 */
	private static Object getInfinityOf(Object[] input) {
		Sect283K1Curve local = (Sect283K1Curve) input[0];
		int a = 2 % 2;
		int h = counterA;
		int m2 = h + 79;
		counterB = (m2 % 128);
		int n2 = m2 % 2;

		CurvePoint result = local.infinity;

		int c = h + 115;
		counterB = c % 128;
		if ((c % 2) == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return result;
	}

	/**
	 * Decodes the given chars into out[0]: each char is shifted by offset and
	 * transformed through a reflected helper, then the result is rotated by
	 * width and optionally reversed.
	 */
	private static void decodeString(char[] pos, int offset, int width,
			boolean reverse, int size, Object[] out) {
		try {
			int f = 2 % 2;
			PointState ei = new PointState();
			// Length comes from size, not pos.length, so the loop reads pos[0] through pos[size -
			// 1].
			char[] hhh = new char[size];
			ei.index = 0;
			Throwable failure;
			decode: while (true) {
				// Once every position is filled, the buffer is rotated left by width when width is
				// positive, then reversed when reverse is set.
				if (ei.index >= size) {
					if (width > 0) {
						int g = spinA + 103;
						spinB = (g % 128);
						int K = g % 2;

						ei.rotate = width;

						char[] newPos = new char[size];
						System.arraycopy(hhh, 0, newPos, 0, size);
						// Example with size 5 and width 2: "abcde" becomes "cdeab", chars 0-1
						// going to the tail and chars 2-4 to the front; a width above size makes
						// arraycopy throw.
						System.arraycopy(newPos, 0, hhh, (size - ei.rotate),
								ei.rotate);
						System.arraycopy(newPos, ei.rotate, hhh, 0,
								(size - ei.rotate));
					}

					if (reverse) {
						char[] newPos = new char[size];

						ei.index = 0;

						// the reflected helper advances ei.index
						while (ei.index < size) {
							// Reads from the mirrored position, so index 0 takes the last char and
							// index size - 1 takes the first.
							newPos[ei.index] = hhh[((size - ei.index) - 1)];
							try {
								Object[] mmm = { ei, ei };
								Object method = ReflectionCache.methods
										.get(-887308328);
								if (method == null) {
									int first = -1
											- TextUtils.lastIndexOf("", '0', 0, 0);
									char second = (char) (54145 - (android.os.Process
											.myPid() >> 22));
									float complexToFloat = TypedValue
											.complexToFloat(0);
									method = ((Class) ReflectionCache
											.resolveClass(
													first,
													second,
													(complexToFloat > 0.0F ? 1
															: complexToFloat == 0.0F ? 0
																	: -1) + 11))
											.getMethod("", Object.class,
													Object.class);
									ReflectionCache.methods.put(-887308328,
											method);
								}
								((Method) method).invoke(null, mmm);
							} catch (Throwable t) {
								failure = t;
								break decode;
							}
						}
						hhh = newPos;
					}

					out[0] = new String(hhh);
					return;
				}

				int jk = spinA + 95;
				spinB = jk % 128;
				int K = jk % 2;

				ei.current = pos[ei.index];
				// Each char is first shifted by offset, then replaced by the helper's result for
				// that shifted value and keySeed.
				hhh[ei.index] = (char) (offset + ei.current);
				int index = ei.index;
				char shifted = hhh[index];
				int seed = keySeed;
				char transformed;
				try {
					Object[] mmm = new Object[2];
					mmm[1] = seed;
					mmm[0] = (int) shifted;
					Object method = ReflectionCache.methods.get(1488302548);
					if (method == null) {
						int first = Color.rgb(0, 0, 0) + 16777216;
						float scrollFriction = ViewConfiguration
								.getScrollFriction();
						method = ((Class) ReflectionCache.resolveClass(
								first,
								(char) (54146 - (scrollFriction > 0.0F ? 1
										: scrollFriction == 0.0F ? 0 : -1)),
								AndroidCharacter.getMirror('0') - 37))
								.getMethod("", int.class, int.class);
						ReflectionCache.methods.put(1488302548, method);
					}
					// The helper must return a Character; any other result fails the cast, and the
					// catch sends it down the failure path.
					transformed = (Character) ((Method) method).invoke(null,
							mmm);
				} catch (Throwable t) {
					failure = t;
					break;
				}
				hhh[index] = transformed;

				// the reflected helper advances ei.index
				try {
					Object[] mmm = { ei, ei };
					Object method = ReflectionCache.methods.get(-887308328);
					if (method == null) {
						float complexToFraction = TypedValue.complexToFraction(
								0, 0.0F, 0.0F);
						method = ((Class) ReflectionCache.resolveClass(
								complexToFraction > 0.0F ? 1
										: complexToFraction == 0.0F ? 0 : -1,
								(char) (TextUtils.getOffsetBefore("", 0) + 54145),
								11 - Color.alpha(0))).getMethod("",
								Object.class, Object.class);
						ReflectionCache.methods.put(-887308328, method);
					}
					((Method) method).invoke(null, mmm);
					// Moves on to the next char only when the index-advancing helper succeeded;
					// otherwise control reaches the break below.
					continue;
				} catch (Throwable t) {
					failure = t;
				}
				break;
			}
			// Reflective calls wrap the helper's own exception in InvocationTargetException, so
			// its cause is thrown when present.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			// Rethrows any Throwable, checked or not, without wrapping, since rethrowUnchecked
			// never returns normally.
			throw rethrowUnchecked(undeclared);
		}
	}

	@Override
	public final boolean supportsCoordinateSystem(int coord) {
		int b = 2 % 2;
		int h = counterA;
		int c = h + 51;
		counterB = c % 128;
		// The accepted code depends on the parity of counterA + 51: with counterA at 0, c is 51
		// and odd, so only 6 is accepted, matching the constructor's coordinateSystem.
		if ((c % 2 == 0) ? (coord != 4) : (coord != 6)) {
			return false;
		}
		h += 35;
		counterB = h % 128;
		int d = h % 2;
		return true;
	}

	@Override
	public final boolean isKoblitz() {
		int i = 2 % 2;

		int k = counterA + 15;
		int m = counterB = k % 128;
		int l = k % 2;

		int n = m + 47;
		counterA = n % 128;
		int p = n % 2;

		return true;
	}

	@Override
	public final ECPoint getInfinity() {
		// invokeInfinity ignores the int arguments, so the result is just this curve's stored
		// infinity point.
		return (ECPoint) invokeInfinity(new Object[] { this }, 500588746,
				-500588746, System.identityHashCode(this));
	}

	@Override
	public final int getFieldSize() {
		int a = 2 % 2;
		int k = counterA + 29;
		counterB = k % 128;
		int l = k % 2;

		int m = counterB + 117;
		counterA = m % 128;
		int n = m % 2;

		// The same degree passed to super in the constructor.
		return 283;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(
			Throwable t) throws T {
		// The cast is erased at run time, so t is thrown unchanged while the compiler treats it as
		// the inferred type parameter; the RuntimeException return type lets callers write throw.
		throw (T) t;
	}

}
