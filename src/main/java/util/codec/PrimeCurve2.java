/*
 * Defines an elliptic curve whose constants are rebuilt when the class loads and each time it is
 * constructed. Each constant comes from decodeString as a hex string, which Hex.decode and
 * BigInteger(1, ...) turn into a non-negative number. The static initializer fills the static
 * order used by the super constructor and by getFieldSize. Each constructor call then decodes
 * coefficient A, coefficient B and the inherited order. Field elements are BigFieldElement3 and
 * points are FpPoint bound to this curve. The four static step counters are shared by every
 * method, and each update keeps them in 0..127 by taking the remainder modulo 128.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class PrimeCurve2
		extends Curve.AbstractCurve {

	// Counters that drive the opaque branch checks below
	private static int stepA;
	private static int stepB;
	private static int stepC;
	private static int stepD = 1;

	@Override
	public final ECPoint getInfinity() {
		// With stepB at 77, as left by class initialization, next is 108, so stepA becomes 108 and
		// the even value lets the method return the shared infinity point.
		int next = stepB + 31;
		stepA = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return this.infinity;
	}

	/**
	 * Passed unchanged to the second helper for every character; only initTables assigns it.
	 */
	private static long mask;

	/**
	 * decodeString reads from index leftOffset onward, so leftOffset plus length must stay within
	 * this array.
	 */
	private static char[] table;

	static {
		stepB = 1;
		// Must run before decodeString, because decodeString reads both table and mask.
		initTables();
		float length = ((float) PointF.length(
				((int) (0x0000)) * 0.0f,
				(((int) (0x0000)) * 0.0f)));
		// lengthSign is the sign (-1, 0 or 1) of the distance; the point (0, 0) has length 0, so
		// the start index is 0.
		int lengthSign = ((length > 0 ? 1 : (length == 0 ? 0
				: -1)));
		char key = ((char) (View.MeasureSpec.getSize(
				((int) (0x0000)))));
		long nanos = ((long) (SystemClock.elapsedRealtimeNanos()));
		// count is 97 minus the sign of the time since boot; that time is positive, so 96
		// characters are decoded.
		int count = ((int) (97 - (nanos < 0 ? -1
				: nanos == 0 ? 0 : 1)));
		Object[] decoded = new Object[1];
		decodeString(lengthSign, key, count,
				decoded);
		byte[] bytes = Hex
				.decode(
						((String) decoded[0])
								.intern());
		// order is final and static and is assigned exactly once here, before any constructor can
		// pass it to super.
		order = new BigInteger(1, bytes);
		// stepA is still 0 at this point, so stepB ends at 77.
		int next = stepA + 77;
		stepB = next % 128;
	}

	/**
	 * Runs after super(order) returns and before the constructor body, so infinity exists before
	 * the coefficients are set; its x and y are null.
	 */
	private FpPoint infinity = new FpPoint(
			this, null, null);

	public PrimeCurve2() {
		// Passes the static order from class initialization; the body later replaces the inherited
		// order with a separately decoded value.
		super(order);
		int firstStart = ((int) (95 - ((byte) KeyEvent.getModifierMetaStateMask())));
		char firstKey = ((char) (50572 + ((int) Color.green((int) 0x0000))));
		int firstCount = ((int) (96 + (((int) (KeyEvent.normalizeMetaState(
				((int) (0x0000)))))) + 0));
		Object[] firstDecoded = new Object[1];
		decodeString(firstStart, firstKey, firstCount, firstDecoded);
		byte[] firstBytes = Hex
				.decode(((String) firstDecoded[0])
						.intern());
		// Goes through fromBigInteger so coefficient A becomes a BigFieldElement3; with stepB at
		// 77 that call sets stepA to 72 and returns normally.
		this.coefficientA = this
				.fromBigInteger(new BigInteger(1,
						firstBytes));
		long packedPosition = ((long) (ExpandableListView
				.getPackedPositionForGroup(
						((int) (0x0000)))));
		int secondStart = ((int) (192 - (packedPosition < 0 ? -1
				: packedPosition == 0 ? 0 : 1)));
		char secondKey = ((char) (TextUtils.indexOf(
				"", "", ((int) (0x0000)),
				((int) (0x0000)))));
		int secondCount = ((int) (96 + (((int) (Gravity.getAbsoluteGravity(
				((int) (0x0000)),
				((int) (0x0000)))))) + 0));
		Object[] secondDecoded = new Object[1];
		decodeString(secondStart, secondKey, secondCount, secondDecoded);
		byte[] secondBytes = Hex
				.decode(((String) secondDecoded[0])
						.intern());
		this.coefficientB = this
				.fromBigInteger(new BigInteger(1,
						secondBytes));
		int thirdStart = ((int) (288 + (((int) (android.os.Process
				.getThreadPriority(((int) (0x0000)))))
				+ 20 >> 6) + 0));
		char thirdKey = ((char) (View.MeasureSpec
				.makeMeasureSpec(
						((int) (0x0000)),
						((int) (0x0000)))));
		int thirdCount = ((int) (96 - (View.MeasureSpec.getMode(
				((int) (0x0000))))));
		Object[] thirdDecoded = new Object[1];
		decodeString(thirdStart, thirdKey, thirdCount,
				thirdDecoded);
		byte[] thirdBytes = Hex
				.decode(((String) thirdDecoded[0])
						.intern());
		// super.order names the superclass field, not this class's static order, so getFieldSize
		// still reports the bit length of the static value.
		super.order = new BigInteger(1, thirdBytes);
		// Only coordinate system 2 is set here, which matches the single value
		// supportsCoordinateSystem accepts.
		this.cofactor = BigInteger
				.valueOf(((long) (0x0001)));
		this.coordinateSystem = 2;
	}

	@Override
	public final Curve cloneCurve() {
		{
			// Each clone reruns the constructor, so all three constants are decoded again rather
			// than shared.
			final Curve curve = new PrimeCurve2();
			int next = stepB + 123;
			stepA = next % 128;
			return curve;
		}
	}

	@Override
	public final int getFieldSize() {
		int next = stepA + 97;
		stepB = next % 128;
		int bitLength = order.bitLength();
		int check = stepA + 17;
		stepB = check % 128;
		if (check % 2 == 0) {
			throw null;
		}
		return bitLength;
	}

	@Override
	public final FieldElement fromBigInteger(
			final BigInteger x) {
		{
			// Wraps x as given; with stepB at 77, next is 200, stepA becomes 72 and the even value
			// returns the element.
			final FieldElement element = new BigFieldElement3(
					x);
			int next = stepB + 123;
			stepA = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return element;
		}

	}

	@Override
	public final ECPoint createPoint(
			final FieldElement x,
			final FieldElement y, final boolean compressed) {
		{
			// Both createPoint overloads bind the new point to this curve; this one passes no
			// extra coordinates.
			final ECPoint point = new FpPoint(
					this, x, y, compressed);
			int next = stepB + 51;
			stepA = next % 128;
			return point;
		}
	}

	@Override
	public final ECPoint createPoint(
			final FieldElement x,
			final FieldElement y,
			final FieldElement[] extraCoordinates, final boolean compressed) {
		{
			final ECPoint point = new FpPoint(
					this, x, y, extraCoordinates, compressed);
			int next = stepA + 109;
			stepB = next % 128;
			if (next % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			return point;
		}
	}

	public static final BigInteger order;

	/**
	 * The result depends only on params, which checkCoordinateSystem reads as the curve followed
	 * by the coordinate system.
	 */
	public static Object dispatch(Object[] params, int key,
			int negatedKey, int coord) {
		return checkCoordinateSystem(params);
	}

	@Override
	public final boolean supportsCoordinateSystem(
			int coord) {
		// coord is boxed as an Integer, so checkCoordinateSystem reads it back through
		// Number.intValue.
		Object[] params = { this, coord };
		return (Boolean) dispatch(params, 115177556,
				-115177556, coord);
	}

	private static Object checkCoordinateSystem(
			Object[] param) {
		PrimeCurve2 curve = ((PrimeCurve2) param[0]);
		int coord = ((Number) param[1]).intValue();
		// Only system 2 is accepted; any other value takes the counter path and, if that returns,
		// yields false.
		if (coord == 2) {
			{
				return true;
			}
		} else {
			int next = stepB + 25;
			int wrapped = stepA = next % 128;
			int following = wrapped + 5;
			stepB = following % 128;
			if (following % 2 == 0) {
				throw null;
			}
			return false;
		}
	}

	// Decodes a string from the table through reflectively loaded helpers
	private static void decodeString(int leftOffset,
			char offset, int length,
			Object[] result) {
		// Produces length characters and stores the String in result[0] instead of returning it.
		// Each table character goes through helper methods that are looked up once by reflection
		// and cached in ReflectionLoader.methodCache under fixed keys, so later calls skip
		// loadClass. The first loop stores the helpers' longs in params, and the second narrows
		// each one to a char.
		try {
			// holder carries the loop index as an object so the reflective advance helper can
			// change it. Nothing else in either loop increments holder.index, so each loop ends
			// only if that call advances it.
			Counter holder = new Counter();
			long[] params = new long[length];
			holder.index = 0;
			int start = stepC + 35;
			stepD = start % 128;
			while (holder.index < length) {
				int index = holder.index;
				char encoded = table[leftOffset + holder.index];
				long decoded;
				try {
					Object[] objArray = new Object[] { (int) encoded };
					Object method = ReflectionLoader.methodCache.get(-61670173);
					if (method == null) {
						method = ((Class) ReflectionLoader.loadClass(Drawable.resolveOpacity(0, 0),
								(char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
								11 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
						ReflectionLoader.methodCache.put(-61670173, method);
					}
					decoded = (Long) ((Method) method).invoke(null, objArray);
				} catch (Throwable th) {
					// Method.invoke wraps exceptions thrown by the target in
					// InvocationTargetException; taking the cause lets the helper's own exception
					// surface.
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}

				long position = holder.index;
				long currentMask = mask;
				long c2;
				try {
					// The second helper combines the first result with the character position, the
					// shared mask and the offset key.
					Object[] objArray = new Object[] { decoded, position,
							currentMask, (int) offset };
					Object method = ReflectionLoader.methodCache.get(1857306722);
					if (method == null) {
						int bitsStart = -1 - ImageFormat.getBitsPerPixel(0);
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						method = ((Class) ReflectionLoader.loadClass(bitsStart,
								(char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
										+ 54144),
								(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
								.getMethod("", long.class, long.class, long.class, int.class);
						ReflectionLoader.methodCache.put(1857306722, method);
					}
					c2 = (Long) ((Method) method).invoke(null, objArray);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}

				params[index] = c2;

				try {
					Object[] objArray = { holder, holder };
					Object method = ReflectionLoader.methodCache.get(-281088283);
					if (method == null) {
						method = ((Class) ReflectionLoader.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
								(char) (54144 - android.os.Process.getGidForName("")),
								(KeyEvent.getMaxKeyCode() >> 16) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionLoader.methodCache.put(-281088283, method);
					}
					((Method) method).invoke(null, objArray);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			}

			char[] chars = new char[length];
			holder.index = 0;
			int middle = stepD + 63;
			stepC = middle % 128;
			while (holder.index < length) {
				int step = stepD + 125;
				stepC = step % 128;
				// On the first call stepD is 35, so step is 160 and stepC becomes 32; the even
				// value skips this branch, and the path below stores the character.
				if (step % 2 != 0) {
					chars[holder.index] = (char) (int) params[holder.index];
					try {
						Object[] objArray = { holder, holder };
						Object method = ReflectionLoader.methodCache.get(-281088283);
						if (method == null) {
							float minVolume = AudioTrack.getMinVolume();
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							method = ((Class) ReflectionLoader.loadClass(
									minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
									(char) ((complexToFraction > 0.0F ? 1
											: complexToFraction == 0.0F ? 0 : -1) + 54145),
									android.os.Process.getGidForName("") + 12))
									.getMethod("", Object.class, Object.class);
							ReflectionLoader.methodCache.put(-281088283, method);
						}
						((Method) method).invoke(null, objArray);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}
					throw null;
				}
				// The (char)(int) cast keeps the low 16 bits of each long.
				chars[holder.index] = (char) (int) params[holder.index];
				try {
					Object[] objArray = { holder, holder };
					Object method = ReflectionLoader.methodCache.get(-281088283);
					if (method == null) {
						int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
						char groupKey = (char) (View.resolveSize(0, 0) + 54145);
						float minVolume = AudioTrack.getMinVolume();
						method = ((Class) ReflectionLoader.loadClass(packedPositionGroup, groupKey,
								(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionLoader.methodCache.put(-281088283, method);
					}
					((Method) method).invoke(null, objArray);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			}

			String v = new String(chars);
			int end = stepD + 65;
			stepC = end % 128;
			// With stepD at 35, end is 100, so the even value lets the string be stored.
			if (end % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			result[0] = v;
		} catch (Throwable undeclared) {
			// rethrow lets any Throwable, including checked ones from the reflective calls, leave
			// without a throws clause.
			throw rethrow(undeclared);
		}
	}

	static void initTables() {
		table = new char[] {};
		mask = -3983194611825879143L;
	}

	private static <T extends Throwable> RuntimeException rethrow(
			Throwable exception) throws T {
		// The cast to T is erased at run time, so the original exception object is thrown
		// unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) exception;
	}

}
