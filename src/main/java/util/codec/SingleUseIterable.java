/*
 * Wraps a Kotlin Sequence so it can be iterated only once. The source is kept in an
 * AtomicReference. iterator() swaps it for null in one atomic step, so of any number of calls,
 * concurrent ones included, only the first gets the source's iterator. Later calls go on to build
 * a message with decodeText and throw IllegalStateException. decodeText reads characters from data
 * or table and calls helper methods that it looks up reflectively and caches in ReflectionCache.
 * It also rewrites the static counters sideA/sideB modulo 128.
 */
package util.codec;

import kotlin.sequences.Sequence;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseIterable<T>  implements Sequence<T>
{
	private static int sideB;
	private static int sideA = 1;
	/**
	 * bias, offset and base are static keys read by decodeText. Inside decodeText the field offset
	 * is hidden by a parameter with the same name, so the field is reached only as
	 * SingleUseIterable.offset.
	 */
	private static int bias = -2136265321;
	private static int offset = 851192854;
	private static int base = -549583256;
	/**
	 * Character sources for decodeText: data is used when it is non-null, otherwise table.
	 */
	private static short[] table;
	private static int pos = 1;
	private static int pending;
	private static byte[] data = {};
	/**
	 * Holds the source sequence until the first iterator() call; null after that.
	 */
	private final AtomicReference<Sequence<T>> source;

	public SingleUseIterable(Sequence<? extends T> sequence){
		super();
	// The sequence is passed to Preconditions2.check before it is stored. The cast to Sequence<T>
	// is sound for reading, because a Sequence only yields elements.
	Preconditions2.check(sequence,"");source = new AtomicReference<Sequence<T>>((Sequence<T>) sequence);
	}

	/**
	 * 返回源序列的迭代器；只能取得一次，再次调用抛出 {@link IllegalStateException}。
	 *
	 * @return 源序列的迭代器
	 */
	@Override
	public final Iterator<T> iterator(){
		int ignored = 2 % 2;
		int next = pos + 69;
		pending = next % 128;
		int parity = next % 2;
		// getAndSet reads and clears in one step, so two threads can never both get a non-null
		// source.
		Sequence<T> current = this.source.getAndSet(null);
		if (current != null) {
			int nextInner = pos + 87;
			pending = nextInner % 128;
			Iterator<T> iterator;
			if (nextInner % 2 != 0) {
				iterator = current.iterator();
				int crash = 7 / 0;
			} else {
				iterator = current.iterator();
			}
			return iterator;
		}
		// Every argument to decodeText here is computed from platform calls.
		int start = 310236602 - (ViewConfiguration.getWindowTouchSlop() >> 8);
		int lengthKey = MotionEvent.axisFromString("") - 15;
		byte mask = (byte) (-90 - TextUtils.indexOf("", '0', 0, 0));
		int step = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1307115163;
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		short shift = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
		Object[] out = new Object[1];
		decodeText(start, lengthKey, mask, step, shift, out);
		String message = ((String) out[0]).intern();
		throw new IllegalStateException(message);
	}

	/**
	 * 解码 {@code data} 或 {@code table} 中的一段文本，结果写入 {@code accept[0]}。
	 */
	private static void decodeText(int len, int pos, byte act, int offset, short name, Object[] accept){
		// First gets a count from a reflective helper. A count of -1 selects reading the real
		// count from data, or from table when data is null. The first character comes from another
		// helper that fills p.marker. Each later character is the previous one plus ((element +
		// name) ^ act), with elements read backward from p.weight. The text ends up in accept[0];
		// a count of 0 or less gives an empty string.
		try {
			int ignored = 2 % 2;
			CharSlot p = new CharSlot();
			StringBuilder builder = new StringBuilder();
			// key is the static offset field, not the offset parameter.
			int key = SingleUseIterable.offset;
			Throwable error;
			decode: {
				int count;
				try {
					Object[] callArgs = new Object[2];
					callArgs[1] = key;
					callArgs[0] = pos;
					Object method = ReflectionCache.methods.get(2058506984);
					if (method == null) {
						int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
						float scrollFriction = ViewConfiguration.getScrollFriction();
						method = ((Class) ReflectionCache.loadClass(fadeShift,
								(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
								11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
								.getMethod("", int.class, int.class);
						ReflectionCache.methods.put(2058506984, method);
					}
					// The helper receives pos and key; the cast requires it to return an Integer.
					count = (Integer) ((Method) method).invoke(null, callArgs);
				} catch (Throwable t) {
					error = t;
					break decode;
				}
				int isReadable;
				if (count == -1) {
					int next = sideB + 5;
					sideA = next % 128;
					int parity = next % 2;
					isReadable = 1;
				} else {
					isReadable = 0;
				}
				if (isReadable != 0) {
					int next = sideB + 65;
					sideA = next % 128;
					byte[] copy;
					copyData: {
						if (next % 2 == 0) {
							copy = data;
							int crash = 15 / 0;
							if (copy == null) {
								break copyData;
							}
						} else {
							copy = data;
							if (copy == null) {
								break copyData;
							}
						}
						// Each byte of data is passed through the helper cached under -61551009
						// into a new array, so data itself is left unchanged.
						int length = copy.length;
						byte[] clone = new byte[length];
						for (int k = 0; k < length; k++) {
							byte value = copy[k];
							byte mapped;
							try {
								Object[] callArgs = {(int) value};
								Object method = ReflectionCache.methods.get(-61551009);
								if (method == null) {
									int flingShift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
									long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
									float complexToFloat = TypedValue.complexToFloat(0);
									method = ((Class) ReflectionCache.loadClass(flingShift,
											(char) (54146
											- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
											(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
											.getMethod("", int.class);
									ReflectionCache.methods.put(-61551009, method);
								}
								mapped = (Byte) ((Method) method).invoke(null, callArgs);
							} catch (Throwable t) {
								error = t;
								break decode;
							}
							clone[k] = mapped;
						}
						copy = clone;
					}
					// copy is null only when data is null; in that case the count comes from table
					// instead.
					if (copy != null) {
						int nextInner = sideB + 29;
						sideA = nextInner % 128;
						int shifted;
						if (nextInner % 2 == 0) {
							byte[] bytes = data;
							int baseKey = base;
							int index;
							try {
								Object[] callArgs = new Object[2];
								callArgs[1] = baseKey;
								callArgs[0] = len;
								Object method = ReflectionCache.methods.get(2058506984);
								if (method == null) {
									int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
									long uptimeMillis = SystemClock.uptimeMillis();
									float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
									method = ((Class) ReflectionCache.loadClass(absoluteGravity,
											(char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
											(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
											.getMethod("", int.class, int.class);
									ReflectionCache.methods.put(2058506984, method);
								}
								index = (Integer) ((Method) method).invoke(null, callArgs);
							} catch (Throwable t) {
								error = t;
								break decode;
							}
							shifted = (byte) (int) (bytes[index] * -2744358456319529938L)
									- (int) (SingleUseIterable.offset * -2744358456319529938L);
						} else {
							byte[] bytes = data;
							int baseKey = base;
							int index;
							try {
								Object[] callArgs = new Object[2];
								callArgs[1] = baseKey;
								callArgs[0] = len;
								Object method = ReflectionCache.methods.get(2058506984);
								if (method == null) {
									long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
									int classIndex = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
									char classKey = (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0));
									double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
											(convertQuartSecToDecDegrees > 0.0 ? 1
											: convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
											.getMethod("", int.class, int.class);
									ReflectionCache.methods.put(2058506984, method);
								}
								index = (Integer) ((Method) method).invoke(null, callArgs);
							} catch (Throwable t) {
								error = t;
								break decode;
							}
							shifted = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL) + (int) (SingleUseIterable.offset ^ 0xd9ea148632bc2c2eL);
						}
						count = (byte) shifted;
					} else {
						// table must be non-null here, or this read throws NullPointerException.
						count = (short) ((short) (int) (table[len + (int) (base ^ 0xd9ea148632bc2c2eL)]
								^ 0xd9ea148632bc2c2eL) + (int) (SingleUseIterable.offset ^ 0xd9ea148632bc2c2eL));
					}
				}
				// A count of 0 or less skips decoding, so accept[0] becomes "".
				if (count > 0) {
					// p.weight is the starting read index; the loop below decrements it once per
					// character.
					p.weight = len + count - 2 + (int) (base ^ 0xd9ea148632bc2c2eL) + ((isReadable ^ 1) != 1 ? 1 : 0);
					int biasKey = bias;
					Object result;
					try {
						Object[] callArgs = new Object[4];
						callArgs[3] = builder;
						callArgs[2] = biasKey;
						callArgs[1] = offset;
						callArgs[0] = p;
						Object method = ReflectionCache.methods.get(-1195372153);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
									(char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
									TextUtils.indexOf("", '0', 0) + 12))
									.getMethod("", Object.class, int.class, int.class, Object.class);
							ReflectionCache.methods.put(-1195372153, method);
						}
						// The helper gets p, the offset parameter (not the field), bias and
						// builder, and must return a StringBuilder. p.marker then holds the first
						// character.
						result = ((Method) method).invoke(null, callArgs);
					} catch (Throwable t) {
						error = t;
						break decode;
					}
					((StringBuilder) result).append(p.marker);
					p.sortKey = p.marker;
					byte[] decoded = data;
					if (decoded != null) {
						int length = decoded.length;
						byte[] clone = new byte[length];
						for (int k = 0; k < length; k++) {
							clone[k] = (byte) (int) (decoded[k] ^ 0xd9ea148632bc2c2eL);
						}
						decoded = clone;
					}
					int fromBytes;
					// decoded is non-null exactly when data is, so fromBytes picks data over table
					// as the source.
					if (decoded != null) {
						int next = sideA + 51;
						sideB = next % 128;
						int parity = next % 2;
						fromBytes = 1;
					} else {
						fromBytes = 0;
					}
					p.position = 1;
					// Example: previous character 'a' (97), element plus name of 3, act 0 gives
					// 100, which is 'd'. The sum is narrowed to byte or short before the XOR.
					while (p.position < count) {
						if (fromBytes != 0) {
							byte pec = (byte) (int) (data[p.weight--] ^ 0xd9ea148632bc2c2eL);
							p.marker = (char) (p.sortKey + ((byte) (pec + name) ^ act));
						} else {
							short sec = (short) (int) (table[p.weight--] ^ 0xd9ea148632bc2c2eL);
							p.marker = (char) (p.sortKey + ((short) (sec + name) ^ act));
						}
						builder.append(p.marker);
						p.sortKey = p.marker;
						p.position++;
					}
				}
				// The builder holds count characters when count is positive.
				accept[0] = builder.toString();
				return;
			}
			// A failure from reflective invoke is unwrapped to the exception its target threw.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			// The exception escapes without being declared.
			throw rethrow(undeclared);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure turns the cast into a cast to Throwable, so a checked exception passes through
		// without a throws clause.
		throw (T) thrown;
	}
}
