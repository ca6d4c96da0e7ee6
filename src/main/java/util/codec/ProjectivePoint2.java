/*
 * Represents a curve point whose stored y is not the affine y: getYCoord recovers it as (y + x)·x
 * / z, and a point with x zero is special-cased in add, twice and negate. add, twice and negate
 * build new points from field arithmetic on x, y and the z in zs[0]. They scale by each other's z
 * to share a denominator, and skip multiplications when a z is one. twicePlus goes through the
 * static dispatch to twicePlusInternal, which computes 2P + Q in one pass or falls back to twice
 * then add. A static Feistel decode, reached through reflectively resolved methods, supplies the
 * constructor's error message.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ProjectivePoint2 extends ECPoint.CurvePointBase {

	/**
	 * Shared static counters read and rewritten by decode and the point methods; they belong to
	 * the class, not to an instance, so any call changes them for every point.
	 */
	private static int decodeCounter;
	private static int decodeState = 1;
	private static int flowCounter;
	private static int flowState = 1;
	/**
	 * Eighteen key words: decode uses indexes 0 to 15 as round keys and 16 and 17 to whiten the
	 * output of each block.
	 */
	private static int[] keySchedule = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	/**
	 * The unchecked generic cast lets any Throwable, checked or not, leave without a throws
	 * clause; the RuntimeException return type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

	public ProjectivePoint2(Curve curve, FieldElement x, FieldElement y) {
		this(curve, null, null, false);
	}

	/**
	 * Keeps the point only when x and y are both given or both absent, then stores the compression
	 * flag. A mismatch builds an IllegalArgumentException reflectively with a message from decode,
	 * and throws it unchecked.
	 */
	public ProjectivePoint2(Curve curve, FieldElement x, FieldElement y, boolean withCompression) {
		super(curve, x, y);
		try {
			int xMissing;
			if (x == null) {
				int i1 = 2 % 2;
				xMissing = 1;
			} else {
				int i1 = 2 % 2;
				xMissing = 0;
			}
			int yMissing;
			if (y != null) {
				int i2 = flowCounter + 67;
				flowState = i2 % 128;
				yMissing = i2 % 2 == 0 ? 1 : 0;
				int i3 = 2 % 2;
			} else {
				yMissing = 1;
			}
			// Both coordinates must be given, or both left out
			if (xMissing == yMissing) {
				int i2 = flowCounter + 111;
				flowState = i2 % 128;
				if (i2 % 2 == 0) {
					this.withCompression = withCompression;
					int i3 = 32 / 0;
					return;
				}
				this.withCompression = withCompression;
				return;
			}
			// decode reads this array two ints at a time, so its length must be even; the message
			// is then cut to length chars.
			int[] encoded = {1672692682, -306971648, 1975702616, 1264851084, -1376671332, 774790282, -1901731313, 15253564,
					599479260, 1435041047, -83556508, -2060180832, -2019866234, 429720873, 2089707915, 1582721010,
					417044851, 1745758006, -1904305685, -1963543442, 1979818698, 365495146};
			int length = TextUtils.getOffsetBefore("", 0) + 41;
			Object[] decoded = new Object[1];
			decode(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			int i3 = flowState + 63;
			flowCounter = i3 % 128;
			if (i3 % 2 == 0) {
				int i4 = 2 % 2;
			}
			try {
				Object[] ctorArgs = {message};
				throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(ctorArgs);
			} catch (Throwable e) {
				// newInstance wraps failures in its own exception; throwing the cause when present
				// makes the caller see the underlying exception.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable th) {
			// Every failure in the constructor, checked or not, leaves through rethrow without
			// being wrapped.
			throw rethrow(th);
		}
	}

	/**
	 * selector, mask and hash are not used; element 0 must be a ProjectivePoint2 and element 1 the
	 * other point, as twicePlusInternal casts them.
	 */
	public static Object dispatch(Object[] objArr, int selector, int mask, int hash) {
		return twicePlusInternal(objArr);
	}

	/**
	 * Builds a result with explicit z coordinates and skips the presence check of the public
	 * constructor.
	 */
	ProjectivePoint2(Curve curve, FieldElement x, FieldElement y, FieldElement[] coords, boolean withCompression) {
		super(curve, x, y, coords);
		this.withCompression = withCompression;
	}

	/**
	 * Infinity and points with x zero return the stored y unchanged. Otherwise the affine y is (y
	 * + x)·x, divided by z only when z is not one; with z one the product is returned directly and
	 * no division is made.
	 */
	@Override
	public final FieldElement getYCoord() {
		int i = 2 % 2;
		int i1 = flowState + 43;
		flowCounter = i1 % 128;
		if (i1 % 2 != 0) {
			FieldElement fieldElement = this.x;
			FieldElement fieldElement2 = this.y;
			isInfinity();
			throw null;
		}
		FieldElement fieldElement = this.x;
		FieldElement fieldElement2 = this.y;
		if (!isInfinity()) {
			int i2 = flowState + 121;
			flowCounter = i2 % 128;
			int i3 = i2 % 2;
			if (!fieldElement.isZero()) {
				int i4 = flowState + 81;
				flowCounter = i4 % 128;
				FieldElement e;
				FieldElement z;
				if (i4 % 2 != 0) {
					e = fieldElement2.add(fieldElement).multiply(fieldElement);
					z = zs[1];
					if (z.isOne()) {
						return e;
					}
				} else {
					e = fieldElement2.add(fieldElement).multiply(fieldElement);
					z = zs[0];
					if (z.isOne()) {
						return e;
					}
				}
				e = e.divide(z);
				return e;
			}
		}
		return fieldElement2;
	}

	/**
	 * Gives the bit that selects y in compressed form: false when raw x is zero, else the
	 * exclusive-or of the lowest bits of raw y and raw x. Example: y bit 1 and x bit 0 give true;
	 * equal bits give false.
	 */
	@Override
	public final boolean getCompressionYTilde() {
		int i = 2 % 2;
		int i1 = flowCounter + 51;
		flowState = i1 % 128;
		int i2 = i1 % 2;
		FieldElement rawX = getRawXCoord();
		boolean h = rawX.isZero();
		boolean z = true;
		if (!h) {
			if (getRawYCoord().testBitZero() == rawX.testBitZero()) {
				z = false;
			}
			int i3 = flowState + 29;
			flowCounter = i3 % 128;
			if (i3 % 2 != 0) {
				throw null;
			}
			return z;
		}
		int i3 = flowState + 85;
		flowCounter = i3 % 128;
		int i4 = i3 % 2;
		return false;
	}

	/**
	 * Adds two points of the same curve. Infinity on either side returns the other point. Equal x
	 * values lead either to doubling or to infinity.
	 */
	@Override
	public final ECPoint add(ECPoint eCPoint) {
		int i = 2 % 2;
		if (isInfinity()) {
			return eCPoint;
		}
		if (eCPoint.isInfinity()) {
			int i1 = flowCounter + 121;
			flowState = i1 % 128;
			if (i1 % 2 == 0) {
				throw null;
			}
			return this;
		}
		Curve curve = getCurve();
		FieldElement fieldElement = this.x;
		FieldElement otherX = eCPoint.getRawXCoord();
		// A point with x zero is moved to the argument position by calling eCPoint.add(this), so
		// the general formulas below see a nonzero x here; two such points sum to infinity.
		if (fieldElement.isZero()) {
			if (!otherX.isZero()) {
				return eCPoint.add(this);
			}
			return curve.getInfinity();
		}
		FieldElement fieldElement2 = this.y;
		FieldElement fieldElement3 = zs[0];
		FieldElement otherY = eCPoint.getRawYCoord();
		FieldElement otherZ = eCPoint.getZCoord(0);
		boolean zIsOne = fieldElement3.isOne();
		FieldElement u2;
		FieldElement s2;
		// Each side is multiplied by the other's z so both share the denominator z1·z2. Example:
		// with this z equal to one, u2 and s2 are the other point's raw x and y unchanged.
		if (!zIsOne) {
			u2 = otherX.multiply(fieldElement3);
			s2 = otherY.multiply(fieldElement3);
		} else {
			u2 = otherX;
			s2 = otherY;
		}
		boolean otherZIsOne = otherZ.isOne();
		FieldElement s1;
		if (!otherZIsOne) {
			fieldElement = fieldElement.multiply(otherZ);
			s1 = fieldElement2.multiply(otherZ);
		} else {
			int i1 = flowCounter + 25;
			flowState = i1 % 128;
			int i2 = i1 % 2;
			s1 = fieldElement2;
		}
		// sumU zero means equal x values. With sumS also zero the points are the same and are
		// doubled; with sumS nonzero the result is infinity, both handled after this branch.
		FieldElement sumS = s1.add(s2);
		FieldElement sumU = fieldElement.add(u2);
		if (!sumU.isZero()) {
			FieldElement x3;
			FieldElement z3;
			FieldElement y3;
			if (!otherX.isZero()) {
				FieldElement sumUSquared = sumU.square();
				FieldElement productU1 = sumS.multiply(fieldElement);
				FieldElement productU2 = sumS.multiply(u2);
				x3 = productU1.multiply(productU2);
				// A zero x is built through the checked public constructor. Its y is the square
				// root of the curve value that Curve.dispatch returns.
				if (x3.isZero()) {
					return new ProjectivePoint2(curve, x3,
							((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).sqrt(), withCompression);
				}
				z3 = sumS.multiply(sumUSquared);
				// The extra factor of the other z enters only when it is not one, matching the
				// cross-multiplication above.
				if (!otherZIsOne) {
					int i1 = flowState + 35;
					flowCounter = i1 % 128;
					int i2 = i1 % 2;
					z3 = z3.multiply(otherZ);
				}
				y3 = productU2.add(sumUSquared).squarePlusProduct(z3, fieldElement2.add(fieldElement3));
				if (!zIsOne) {
					z3 = z3.multiply(fieldElement3);
				}
			} else {
				// The other point has x zero, so the sum is taken in affine form. This point is
				// normalized first, the slope is (y + otherY) / x, and the result gets z equal to
				// one.
				int i1 = flowState + 75;
				flowCounter = i1 % 128;
				int i2 = i1 % 2;
				ECPoint normalized = normalize();
				FieldElement normalizedX = normalized.getXCoord();
				FieldElement normalizedY = normalized.getYCoord();
				FieldElement lambda = normalizedY.add(otherY).divide(normalizedX);
				x3 = lambda.square().add(lambda).add(normalizedX).add(curve.getA());
				if (x3.isZero()) {
					return new ProjectivePoint2(curve, x3,
							((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).sqrt(), withCompression);
				}
				y3 = lambda.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
				z3 = curve.fromBigInteger(BigIntConstants.ONE);
			}
			FieldElement[] fieldElementArr = {z3};
			return new ProjectivePoint2(curve, x3, y3, fieldElementArr, withCompression);
		}
		if (!sumS.isZero()) {
			return curve.getInfinity();
		}
		int i1 = flowState + 95;
		flowCounter = i1 % 128;
		if (i1 % 2 != 0) {
			ECPoint doubled = twice();
			int i2 = 67 / 0;
			return doubled;
		}
		return twice();
	}

	// Decodes an encrypted message with a 16-round Feistel cipher over the key schedule
	private static void decode(int[] encoded, int length, Object[] decoded) {
		try {
			int i1 = 2 % 2;
			CipherState state = new CipherState();
			char[] block = new char[4];
			char[] chars = new char[encoded.length * 2];
			int[] key = keySchedule;
			Throwable failure;
			transform: {
				// Every key word goes through the reflectively resolved static method z. The
				// Method is cached under a fixed id, so the lookup runs only on the first call.
				if (key != null) {
					int keyLength = key.length;
					int[] transformed = new int[keyLength];
					for (int i2 = 0; i2 < keyLength; i2++) {
						int value = key[i2];
						int intValue;
						try {
							Object[] args = {value};
							Object method = ReflectionCache.cache.get(-61402054);
							if (method == null) {
								int i4 = ViewConfiguration.getEdgeSlop() >> 16;
								float minVolume = AudioTrack.getMinVolume();
								method = ((Class) ReflectionCache.resolveClass(i4,
										(char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
										11 - KeyEvent.getDeadChar(0, 0))).getMethod("z", int.class);
								ReflectionCache.cache.put(-61402054, method);
							}
							intValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e1) {
							failure = e1;
							break transform;
						}
						transformed[i2] = intValue;
					}
					key = transformed;
				}
				// roundKeys takes its length from the first pass and its content from a second,
				// identical pass over keySchedule.
				int keyLength = key.length;
				int[] roundKeys = new int[keyLength];
				int[] key2 = keySchedule;
				if (key2 != null) {
					int i2 = decodeCounter + 33;
					decodeState = i2 % 128;
					int i3 = i2 % 2;
					int length1 = key2.length;
					int[] transformed = new int[length1];
					for (int i4 = 0; i4 < length1; i4++) {
						int value = key2[i4];
						int intValue;
						try {
							Object[] args = {value};
							Object method = ReflectionCache.cache.get(-61402054);
							if (method == null) {
								long uptimeMillis = SystemClock.uptimeMillis();
								method = ((Class) ReflectionCache.resolveClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
										(char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
										AndroidCharacter.getMirror('0') - 37)).getMethod("z", int.class);
								ReflectionCache.cache.put(-61402054, method);
							}
							intValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e1) {
							failure = e1;
							break transform;
						}
						transformed[i4] = intValue;
					}
					key2 = transformed;
				}
				System.arraycopy(key2, 0, roundKeys, 0, keyLength);
				state.index = 0;
				// Each step packs two ints into four 16-bit chars and rebuilds them as the left
				// and right halves of a 64-bit block. state.index is not changed in this method
				// after being set to zero.
				blocks: while (true) {
					if (state.index < encoded.length) {
						block[0] = (char) (encoded[state.index] >> 16);
						block[1] = (char) encoded[state.index];
						block[2] = (char) (encoded[state.index + 1] >> 16);
						block[3] = (char) encoded[state.index + 1];
						state.left = (block[0] << 16) + block[1];
						state.right = (block[2] << 16) + block[3];
						CipherState.swapKeys(roundKeys);
						int i2 = decodeCounter + 29;
						decodeState = i2 % 128;
						int i3 = i2 % 2;
						// Each round XORs a round key into the left half and mixes it through
						// feistel. The reflective method D then yields the new right half while
						// the old right half becomes the left.
						for (int round = 0; round < 16; round++) {
							int i5 = decodeCounter + 65;
							decodeState = i5 % 128;
							int i6 = i5 % 2;
							state.left ^= roundKeys[round];
							int mixed = CipherState.feistel(state.left);
							int intValue;
							try {
								Object[] args = new Object[4];
								args[3] = state;
								args[2] = state;
								args[1] = mixed;
								args[0] = state;
								Object method = ReflectionCache.cache.get(2048236320);
								if (method == null) {
									int i7 = ViewConfiguration.getWindowTouchSlop() >> 8;
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									method = ((Class) ReflectionCache.resolveClass(i7,
											(char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
											View.combineMeasuredStates(0, 0) + 11))
											.getMethod("D", Object.class, int.class, Object.class, Object.class);
									ReflectionCache.cache.put(2048236320, method);
								}
								intValue = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								failure = e1;
								break blocks;
							}
							state.left = state.right;
							state.right = intValue;
						}
						// Undoes the swap of the last round, then whitens the right half with key
						// 16 and the left half with key 17.
						int swap = state.left;
						state.left = state.right;
						state.right = swap;
						state.right ^= roundKeys[16];
						state.left ^= roundKeys[17];
						int leftOut = state.left;
						int rightOut = state.right;
						block[0] = (char) (state.left >>> 16);
						block[1] = (char) state.left;
						block[2] = (char) (state.right >>> 16);
						block[3] = (char) state.right;
						CipherState.swapKeys(roundKeys);
						// Output goes to twice the block index, giving two chars per encoded int;
						// chars is sized encoded.length * 2 for that reason.
						chars[state.index * 2] = block[0];
						chars[state.index * 2 + 1] = block[1];
						chars[state.index * 2 + 2] = block[2];
						chars[state.index * 2 + 3] = block[3];
						// After each block, the method H is called with state, and only then does
						// the loop test the index again.
						try {
							Object[] args = {state, state};
							Object method = ReflectionCache.cache.get(-1011381575);
							if (method == null) {
								method = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.lastIndexOf("", '0'),
										(char) (54145 - Color.argb(0, 0, 0, 0)),
										11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
										.getMethod("H", Object.class, Object.class);
								ReflectionCache.cache.put(-1011381575, method);
							}
							((Method) method).invoke(null, args);
							continue;
						} catch (Throwable e1) {
							Throwable cause = e1.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e1;
						}
					}
					// Only the first length chars are kept; any later chars from the last block
					// are dropped.
					decoded[0] = new String(chars, 0, length);
					return;
				}
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Infinity and points with x zero are returned as they are. Otherwise the negative keeps x and
	 * z and replaces the stored y with y + z.
	 */
	@Override
	public final ECPoint negate() {
		int i = 2 % 2;
		if (isInfinity()) {
			int i1 = flowCounter + 65;
			flowState = i1 % 128;
			if (i1 % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			return this;
		}
		FieldElement fieldElement = this.x;
		if (fieldElement.isZero()) {
			int i1 = flowState + 39;
			flowCounter = i1 % 128;
			if (i1 % 2 != 0) {
				throw null;
			}
			return this;
		}
		FieldElement fieldElement2 = this.y;
		FieldElement fieldElement3 = zs[0];
		Curve pointCurve = this.curve;
		FieldElement negatedY = fieldElement2.add(fieldElement3);
		FieldElement[] fieldElementArr = {fieldElement3};
		return new ProjectivePoint2(pointCurve, fieldElement, negatedY, fieldElementArr, withCompression);
	}

	/**
	 * Passes this point and the argument to dispatch, which ignores its three int arguments.
	 */
	@Override
	public final ECPoint twicePlus(ECPoint eCPoint) {
		return (ECPoint) dispatch(new Object[]{this, eCPoint}, 514099982, -514099982, System.identityHashCode(this));
	}

	/**
	 * Doubles the point; infinity is returned as is, and x zero gives infinity. With T = y² + y·z
	 * + a·z², the result is x = T², z = T·z² and y = (x·z)² + T·(y·z) + x3 + z3. When z is one,
	 * y·z, z² and a·z² reduce to y, one and a.
	 */
	@Override
	public final ECPoint twice() {
		int i = 2 % 2;
		if (isInfinity()) {
			int i1 = flowState + 49;
			flowCounter = i1 % 128;
			if (i1 % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return this;
		}
		Curve curve = getCurve();
		FieldElement fieldElement = this.x;
		if (fieldElement.isZero()) {
			return curve.getInfinity();
		}
		FieldElement fieldElement2 = this.y;
		FieldElement fieldElement3 = zs[0];
		boolean zIsOne = fieldElement3.isOne();
		FieldElement yz;
		if (zIsOne) {
			yz = fieldElement2;
		} else {
			yz = fieldElement2.multiply(fieldElement3);
		}
		FieldElement zSquared;
		if (zIsOne) {
			zSquared = fieldElement3;
		} else {
			zSquared = fieldElement3.square();
		}
		FieldElement a = curve.getA();
		FieldElement aZSquared = !zIsOne ? a.multiply(zSquared) : a;
		FieldElement t = fieldElement2.square().add(yz).add(aZSquared);
		// T zero gives x3 zero, so the result is built with x zero through the checked public
		// constructor.
		if (t.isZero()) {
			return new ProjectivePoint2(curve, t,
					((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).sqrt(), withCompression);
		}
		FieldElement x3 = t.square();
		FieldElement z3;
		if (zIsOne) {
			z3 = t;
		} else {
			z3 = t.multiply(zSquared);
			int i1 = flowCounter + 117;
			flowState = i1 % 128;
			int i2 = i1 % 2;
		}
		FieldElement y3 = (!zIsOne ? fieldElement.multiply(fieldElement3) : fieldElement).squarePlusProduct(t, yz).add(x3).add(z3);
		FieldElement[] fieldElementArr = {z3};
		return new ProjectivePoint2(curve, x3, y3, fieldElementArr, withCompression);
	}

	/**
	 * Computes 2P + Q for P in element 0 and Q in element 1. Infinity for P returns Q, and
	 * infinity for Q returns 2P. P with x zero doubles to infinity in twice, so Q alone is
	 * returned.
	 */
	private static Object twicePlusInternal(Object[] objArr) {
		ECPoint point = (ProjectivePoint2) objArr[0];
		ECPoint eCPoint = (ECPoint) objArr[1];
		int i = 2 % 2;
		if (point.isInfinity()) {
			int i1 = flowCounter + 103;
			flowState = i1 % 128;
			int i2 = i1 % 2;
			return eCPoint;
		}
		if (eCPoint.isInfinity()) {
			int i1 = flowState + 69;
			flowCounter = i1 % 128;
			int i2 = i1 % 2;
			return point.twice();
		}
		Curve curve = point.getCurve();
		FieldElement fieldElement = point.x;
		if (fieldElement.isZero()) {
			int i1 = flowCounter + 101;
			flowState = i1 % 128;
			if (i1 % 2 == 0) {
				throw null;
			}
			return eCPoint;
		}
		FieldElement otherX = eCPoint.getRawXCoord();
		FieldElement otherZ = eCPoint.getZCoord(0);
		// The one-pass formulas need Q with nonzero x and z one; any other Q falls back to twice
		// followed by add.
		if (!otherX.isZero() && otherZ.isOne()) {
			int i1 = flowState + 93;
			flowCounter = i1 % 128;
			int i2 = i1 % 2;
			FieldElement fieldElement2 = point.y;
			FieldElement fieldElement3 = point.zs[0];
			FieldElement otherY = eCPoint.getRawYCoord();
			FieldElement xSquared = fieldElement.square();
			FieldElement ySquared = fieldElement2.square();
			FieldElement zSquared = fieldElement3.square();
			FieldElement yz = fieldElement2.multiply(fieldElement3);
			FieldElement t = curve.getA().multiply(zSquared).add(ySquared).add(yz);
			FieldElement otherYPlusOne = otherY.addOne();
			FieldElement a = curve.getA().add(otherYPlusOne).multiply(zSquared).add(ySquared).multiplyPlusProduct(t, xSquared, zSquared);
			FieldElement otherXZSquared = otherX.multiply(zSquared);
			FieldElement b = otherXZSquared.add(t).square();
			// b zero with a zero returns Q doubled, and b zero with a nonzero returns infinity,
			// like the same-point and opposite-point cases in add.
			if (b.isZero()) {
				if (a.isZero()) {
					return eCPoint.twice();
				}
				return curve.getInfinity();
			}
			if (a.isZero()) {
				return new ProjectivePoint2(curve, a,
						((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).sqrt(), point.withCompression);
			}
			// x = a²·(Qx·z²), z = a·b·z², and y = (a + b)²·T + (Qy + 1)·z3 through
			// multiplyPlusProduct.
			FieldElement x3 = a.square().multiply(otherXZSquared);
			FieldElement z3 = a.multiply(b).multiply(zSquared);
			FieldElement y3 = a.add(b).square().multiplyPlusProduct(t, otherYPlusOne, z3);
			FieldElement[] fieldElementArr = {z3};
			return new ProjectivePoint2(curve, x3, y3, fieldElementArr, point.withCompression);
		}
		return point.twice().add(eCPoint);
	}
}
