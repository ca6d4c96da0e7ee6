/*
 * Defines a prime-field elliptic curve whose coefficients a and b and whose order are not stored
 * as literals but rebuilt at run time: decryptString turns the tables and keys set by initTables
 * into hex text, which Hex.decode and BigInteger turn into numbers. The static initializer
 * prepares the tables and then decodes the shared static order. Each constructor call decodes a, b
 * and a fresh order, and sets cofactor 1 and coordinate system 2. The factory methods wrap
 * FpFieldElement and FpPoint, and most of them also advance the shared counters tickA and
 * stateIndex, which stay in the range 0 to 127.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class EcCurveFactory extends Curve.AbstractCurve {
	/**
	 * auxCounterA and auxCounterB are read and written only inside decryptString, always reduced
	 * modulo 128.
	 */
	private static int auxCounterA;
	private static int auxCounterB = 1;
	/**
	 * offsetKey, xorKey and keyMask are assigned once by initTables and read by decryptString.
	 */
	private static int offsetKey;
	/**
	 * Read by decryptString only on paths where byteTable is null.
	 */
	private static short[] shortTable;
	private static byte[] byteTable;
	private static int keyMask;
	private static int tickA;
	private static int xorKey;
	/**
	 * Shared by all instances; the constructor passes it to super and then overwrites the
	 * inherited order field, which leaves this static value unchanged.
	 */
	public static final BigInteger order;
	private static int stateIndex;
	/**
	 * A point with null coordinates, made once per curve and returned by every getInfinity call on
	 * that curve.
	 */
	private FpPoint infinity = new FpPoint(this, null, null);

	static {
		stateIndex = 1;
		// initTables must run before the first decryptString call, because decoding reads
		// byteTable, offsetKey, xorKey and keyMask.
		initTables();
		// The five decode arguments mix platform calls with constants; together they choose which
		// table entries are read and how each one is changed.
		int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1338521740;
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		int type = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 38;
		byte sig1 = (byte) Drawable.resolveOpacity(0, 0);
		int offset = 829429339 + (byte) KeyEvent.getModifierMetaStateMask();
		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		short sig2 = (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
		Object[] out;
		// Both names point to one single-slot array, which decryptString fills at index 0.
		Object[] outAlias = out = new Object[1];
		decryptString(start, type, sig1, offset, sig2, out);
		byte[] bytes = Hex.decode(((String) outAlias[0]).intern());
		// Signum 1 reads the bytes as a positive magnitude, so a leading byte of 0xFF gives 255
		// and not -1.
		order = new BigInteger(1, bytes);
		// Adding and then reducing modulo 128 keeps the counter in 0 to 127; for example, tickA
		// 120 gives 129, which becomes 1.
		int tick = tickA + 9;
		stateIndex = tick % 128;
		int parity = tick % 2;
	}

	/**
	 * Ignores the source curve and the three ints and builds a new curve, so a clone decodes its
	 * values again in the constructor instead of copying fields.
	 */
	public static Object newInstance(Object[] objs, int sig0, int hsig1, int sig2)
	{
		EcCurveFactory source = (EcCurveFactory) objs[0];
		int unused = 2 % 2;
		EcCurveFactory curve = new EcCurveFactory();
		int tick = tickA + 49;
		stateIndex = tick % 128;
		int parity = tick % 2;
		return curve;
	}

	public EcCurveFactory() {
		// At this point only the static order is available, since the instance values are decoded
		// below.
		super(order);
		int aStart = 1338521780 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		int aType = -38 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		byte aSig1 = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
		int aOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 829429338;
		short aSig2 = (short) ExpandableListView.getPackedPositionGroup(0L);
		Object[] aOut;
		Object[] aOutAlias = aOut = new Object[1];
		decryptString(aStart, aType, aSig1, aOffset, aSig2, aOut);
		byte[] aBytes = Hex.decode(((String) aOutAlias[0]).intern());
		// The decoded hex becomes coefficient a through this curve's own fromBigInteger, which
		// wraps it in an FpFieldElement.
		this.coefficientA = this.fromBigInteger(new BigInteger(1, aBytes));
		int bStart = Color.blue(0) + 1338521820;
		int bType = -38 - ExpandableListView.getPackedPositionGroup(0L);
		byte bSig1 = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
		int bOffset = (ViewConfiguration.getTapTimeout() >> 16) + 829429334;
		short bSig2 = (short) TextUtils.getOffsetAfter("", 0);
		Object[] bOut;
		Object[] bOutAlias = bOut = new Object[1];
		decryptString(bStart, bType, bSig1, bOffset, bSig2, bOut);
		byte[] bBytes = Hex.decode(((String) bOutAlias[0]).intern());
		this.coefficientB = this.fromBigInteger(new BigInteger(1, bBytes));
		int orderStart = 1338521860 - Color.blue(0);
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int orderType = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 38;
		byte orderSig1 = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
		int orderOffset = TextUtils.indexOf("", '0', 0) + 829429317;
		short orderSig2 = (short) (Color.rgb(0, 0, 0) + 16777216);
		Object[] orderOut;
		Object[] orderOutAlias = orderOut = new Object[1];
		decryptString(orderStart, orderType, orderSig1, orderOffset, orderSig2, orderOut);
		byte[] orderBytes = Hex.decode(((String) orderOutAlias[0]).intern());
		// The instance order is decoded separately from the static one, with its own decode
		// arguments.
		super.order = new BigInteger(1, orderBytes);
		this.cofactor = BigInteger.valueOf(1L);
		this.coordinateSystem = 2;
	}

	@Override
	public final int getFieldSize() {
		int unused = 2 % 2;
		int tick = stateIndex + 105;
		tickA = tick % 128;
		int parity = tick % 2;
		// The result comes from the static order, and the counter parity that follows decides
		// whether the method returns.
		int bitLength = order.bitLength();
		int nextTick = tickA + 15;
		stateIndex = nextTick % 128;
		if (nextTick % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return bitLength;
	}

	@Override
	public final FieldElement fromBigInteger(BigInteger value) {
		int unused = 2 % 2;
		// The value is wrapped as given; nothing here reduces it or checks its range.
		FpFieldElement element = new FpFieldElement(value);
		int tick = tickA + 107;
		stateIndex = tick % 128;
		if (tick % 2 == 0) {
			throw null;
		}
		return element;
	}

	@Override
	public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression) {
		int unused = 2 % 2;
		// Builds an affine point, given only x and y, that belongs to this curve.
		FpPoint point = new FpPoint(this, x, y, withCompression);
		int tick = tickA + 65;
		stateIndex = tick % 128;
		if (tick % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return point;
	}

	@Override
	public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
		int unused = 2 % 2;
		// zs holds the extra coordinates for points that are not in affine form.
		FpPoint point = new FpPoint(this, x, y, zs, withCompression);
		int tick = stateIndex + 91;
		tickA = tick % 128;
		if (tick % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return point;
	}

	@Override
	public final ECPoint getInfinity() {
		int unused = 2 % 2;
		// Both counter updates start from the same tickA, so the second write wins; for example,
		// tickA 10 first sets stateIndex to 83 and then to 77.
		int tick = EcCurveFactory.tickA;
		int nextTick = tick + 73;
		stateIndex = nextTick % 128;
		int parity = nextTick % 2;
		FpPoint point = this.infinity;
		int laterTick = tick + 67;
		stateIndex = laterTick % 128;
		int laterParity = laterTick % 2;
		return point;
	}

	// Decodes an obfuscated string from the key tables into strs[0].
	private static void decryptString(int hsig0, int type, byte sig1, int offset, short sig2, Object[] strs) {
		// Every throwable, including the checked ones that reflection throws, leaves through
		// sneakyThrow without being declared.
		try {
			int unused = 2 % 2;
			// The slot carries index, current, previous and count between this method and the
			// reflective "v" call, which reads and sets them.
			CharSlot slot = new CharSlot();
			StringBuilder sb = new StringBuilder();
			int xor = EcCurveFactory.xorKey;
			Throwable failure;
			decode: {
				int length;
				try {
					Object[] args = new Object[2];
					args[1] = xor;
					args[0] = type;
					// The reflective method "w"(int, int) is looked up once and kept in
					// ReflectCache.methods under this key; later calls reuse the cached Method.
					Object method = ReflectCache.methods.get(2058506984);
					if (method == null) {
						int classKey = ViewConfiguration.getTouchSlop() >> 8;
						char classChar = (char) (54145 - Gravity.getAbsoluteGravity(0, 0));
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						method = ((Class) ReflectCache.loadClass(classKey, classChar,
								(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
								.getMethod("w", int.class, int.class);
						ReflectCache.methods.put(2058506984, method);
					}
					// The first length is computed from the type argument and xorKey.
					length = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					failure = thrown;
					break decode;
				}
				int useTable;
				// A result of -1 picks the table path, where length is computed again from the
				// tables.
				if (length == -1) {
					useTable = 1;
				} else {
					useTable = 0;
				}
				if (useTable != 0) {
					// Each byte goes through the reflective "u" into a new local array; the static
					// byteTable itself is not changed.
					byte[] table = EcCurveFactory.byteTable;
					if (table != null) {
						int tick = auxCounterB + 51;
						auxCounterA = tick % 128;
						int tableLength;
						byte[] decoded;
						if (tick % 2 != 0) {
							tableLength = table.length;
							decoded = new byte[tableLength];
						} else {
							tableLength = table.length;
							decoded = new byte[tableLength];
						}
						int index = 0;
						while (index < tableLength) {
							byte raw = table[index];
							byte byteValue;
							try {
								Object[] args = {(int) raw};
								Object method = ReflectCache.methods.get(-61551009);
								if (method == null) {
									method = ((Class) ReflectCache.loadClass(TextUtils.indexOf("", "", 0, 0),
											(char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
											11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("u", int.class);
									ReflectCache.methods.put(-61551009, method);
								}
								byteValue = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							decoded[index] = byteValue;
							index++;
							int nextTick = auxCounterA + 51;
							auxCounterB = nextTick % 128;
							int parity = nextTick % 2;
						}
						table = decoded;
					}
					if (table != null) {
						int tick = auxCounterB + 103;
						auxCounterA = tick % 128;
						int parity = tick % 2;
						// The key byte is read from the static byteTable, at an index that "w"
						// computes from hsig0 and offsetKey.
						byte[] keyTable = EcCurveFactory.byteTable;
						int offsetValue = EcCurveFactory.offsetKey;
						int tableIndex;
						try {
							Object[] args = new Object[2];
							args[1] = offsetValue;
							args[0] = hsig0;
							Object method = ReflectCache.methods.get(2058506984);
							if (method == null) {
								method = ((Class) ReflectCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
										(char) (TextUtils.indexOf("", "", 0) + 54145),
										11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
										.getMethod("w", int.class, int.class);
								ReflectCache.methods.put(2058506984, method);
							}
							tableIndex = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decode;
						}
						// The XOR result is cut to its low byte, so length stays within -128 to
						// 127 on this path.
						length = (byte) ((byte) (int) (keyTable[tableIndex] ^ 0xd9ea148632bc2c2eL)
								+ (int) (EcCurveFactory.xorKey ^ 0xd9ea148632bc2c2eL));
					} else {
						// The short path does the same with shortTable, indexed directly by hsig0
						// plus the transformed offsetKey.
						length = (short) ((short) (int) (shortTable[hsig0 + (int) (EcCurveFactory.offsetKey ^ 0xd9ea148632bc2c2eL)]
								^ 0xd9ea148632bc2c2eL) + (int) (EcCurveFactory.xorKey ^ 0xd9ea148632bc2c2eL));
					}
				}
				// When length is not positive, no characters are added and strs[0] gets the empty
				// builder's text.
				if (length > 0) {
					int tick = auxCounterB + 13;
					auxCounterA = tick % 128;
					int start;
					int adjust;
					// The parity of the counter chooses one of two formulas for the start index;
					// in both, adjust is 1 only when the table path was taken.
					if (tick % 2 != 0) {
						start = (hsig0 - length << 3) % (int) (EcCurveFactory.offsetKey % -2744358456319529938L);
						if (useTable == 0) {
							adjust = 0;
						} else {
							adjust = 1;
						}
					} else {
						start = hsig0 + length - 2 + (int) (EcCurveFactory.offsetKey ^ 0xd9ea148632bc2c2eL);
						if (useTable == 0) {
							adjust = 0;
						} else {
							adjust = 1;
						}
					}
					slot.index = start + adjust;
					int mask = EcCurveFactory.keyMask;
					Object appended;
					try {
						Object[] args = new Object[4];
						args[3] = sb;
						args[2] = mask;
						args[1] = offset;
						args[0] = slot;
						Object method = ReflectCache.methods.get(-1195372153);
						if (method == null) {
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							method = ((Class) ReflectCache.loadClass(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
									(char) (View.combineMeasuredStates(0, 0) + 54145),
									10 - TextUtils.indexOf("", '0', 0, 0)))
									.getMethod("v", Object.class, int.class, int.class, Object.class);
							ReflectCache.methods.put(-1195372153, method);
						}
						// "v" gets the slot, offset, keyMask and the builder, and returns the
						// builder; the first character is the slot.current value that this call
						// left.
						appended = ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						failure = thrown;
						break decode;
					}
					((StringBuilder) appended).append(slot.current);
					slot.previous = slot.current;
					byte[] table = EcCurveFactory.byteTable;
					if (table != null) {
						int tableLength = table.length;
						byte[] decoded = new byte[tableLength];
						for (int index = 0; index < tableLength; index++) {
							int nextTick = auxCounterB + 107;
							auxCounterA = nextTick % 128;
							int parity = nextTick % 2;
							decoded[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
						}
						table = decoded;
					}
					// Whether byteTable exists decides if the loop below reads byte entries or
					// short entries.
					int hasTable = table != null ? 1 : 0;
					slot.count = 1;
					// Each following character is the previous one plus ((entry + sig2) ^ sig1),
					// with entries read backwards; for example, previous 'A' (65), entry 2, sig2 0
					// and sig1 0 give 'C' (67). Count starts at 1 because the first character is
					// already in the builder, so length characters are produced in all.
					while (slot.count < length) {
						if (hasTable != 0) {
							byte value = (byte) (int) (EcCurveFactory.byteTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
							slot.current = (char) (slot.previous + ((byte) (value + sig2) ^ sig1));
						} else {
							short value = (short) (int) (shortTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
							slot.current = (char) (slot.previous + ((short) (value + sig2) ^ sig1));
						}
						sb.append(slot.current);
						slot.previous = slot.current;
						slot.count++;
					}
				}
				strs[0] = sb.toString();
				return;
			}
			// Reflection wraps the real exception in InvocationTargetException, so the cause is
			// thrown when there is one.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Sets every key and the byte table that decryptString reads; the static initializer calls it
	 * before any decoding.
	 */
	static void initTables() {
		offsetKey = -2104759462;
		xorKey = 851192843;
		keyMask = -63715902;
		byteTable = new byte[] {
				45, -46, -38, 44, -43, 46, 46, 46, 47, -47, 46, 46, 46,
				46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46,
				46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 45, -41,
				-38, 44, -43, 46, 46, 46, 47, -47, 46, 46, 46, 46, 46, 46,
				46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46,
				46, 46, 46, 46, 46, 46, 46, 46, 45, -47, 36, 46, 43, 45, -43,
				-63, 43, 34, -33, 62, -48, 46, 44, 42, -39, 43, -45, 43, -43,
				44, -35, 47, -47, 36, -40, -45, 34, 42, -35, -46, 61, -63, 62,
				47, 44, -62, 63, -36, 43, 34, 43, -34, 62, -34, 32, -61, 32,
				41, -41, -39, 37, -48, 47, -36, 46, 58, -46, 44, 45, 46, 46, 46,
				46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46,
				46, -47, 47
		};
	}

	@Override
	public final boolean supportsCoordinateSystem(int coordinateSystem) {
		int unused = 2 % 2;
		// Coordinate system 2 is the one the constructor sets, so it is always reported as
		// supported.
		if (coordinateSystem != 2) {
			int tick = EcCurveFactory.tickA;
			int nextTick = tick + 103;
			stateIndex = nextTick % 128;
			boolean supported = !(nextTick % 2 != 0);
			tick += 77;
			stateIndex = tick % 128;
			if (tick % 2 == 0) {
				throw null;
			}
			return supported;
		}
		return true;
	}

	@Override
	public final Curve cloneCurve() {
		// The arguments other than this are not used by newInstance, which returns a newly built
		// curve.
		return (Curve) newInstance(new Object[] {this}, -636566241, 636566241, System.identityHashCode(this));
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets any throwable pass through as it is, and the RuntimeException
		// return type lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
