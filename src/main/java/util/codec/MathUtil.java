/*
 * Static integer and long helpers: the smaller or larger of two values, building ranges, and
 * clamping a value into [0, upper]. clamp boxes its arguments and hands them through dispatch to
 * clampChecked. clampChecked either returns the bounded value or, when upper is negative, builds a
 * message from two character runs produced by decodeString and throws IllegalArgumentException.
 * decodeString resolves its helper methods reflectively through ReflectionCache, caching each
 * Method under an integer key. Several methods also rewrite the static counters stepA/stepB or
 * sideA modulo 128 as they run, so every call mutates shared static state.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * 数学工具函数集合。
 * <p>
 * 该对象包含常用的数值比较、区间构造以及数值夹取函数。
 */
public class MathUtil extends Base {
	/**
	 * decodeString reads sideB and stores its next value, modulo 128, into sideA.
	 */
	private static int sideB;
	private static int sideA = 1;
	/**
	 * stepA and stepB are read and rewritten modulo 128 by the range, min/max and clamp methods.
	 */
	private static int stepA = 1;
	private static int stepB;
	/**
	 * Source characters for decodeString, which reads len entries starting at index pos.
	 */
	private static char[] encoded = {};
	/**
	 * Passed unchanged as the key argument of the per-character mixing call in decodeString.
	 */
	private static long seed = -1992563979345849406L;

	public MathUtil(){super();}

	/**
	 * 分发入口，转交给带检查的夹取实现。
	 *
	 * @param params 夹取参数
	 * @return 夹取结果
	 */
	public static Object dispatch(Object[] params, int opcode, int check, int hint) {
		// opcode, check and hint are not used; only params reaches clampChecked, and its boxed
		// result is returned as is.
		return clampChecked(params);
	}

	/**
	 * 解码 {@code encoded} 中的一段字符，结果写入 {@code re[0]}。
	 */
	private static void decodeString(int pos, char recover, int len, Object[] re){
		// Runs two passes over len slots. The first maps encoded[pos + i] and mixes it with i,
		// seed and recover into storage[i]. The second narrows each stored long to a char. Both
		// passes depend on the reflective call cached under -281088283 to advance args.timeoutMs,
		// because nothing else in the loops changes it. Any reflective failure leaves the loop and
		// is rethrown, unwrapped to its cause when there is one.
		try {
			int ignored = 2 % 2;
			// args.timeoutMs serves as the loop index for both passes.
			ScanOptions args = new ScanOptions();
			// Holds one mixed long per output character until the second pass narrows it.
			long[] storage = new long[len];
			args.timeoutMs = 0;
			int counter = sideB + 61;
			sideA = counter % 128;
			int parity = counter % 2;
			Throwable error;
			while (true) {
				if (args.timeoutMs >= len) {
					char[] des = new char[len];
					// The second pass restarts the shared index at 0.
					args.timeoutMs = 0;
					while (true) {
						if (args.timeoutMs >= len) {
							// With len 0 neither pass runs a step, so s is the empty string.
							String s = new String(des);
							int next = sideB + 43;
							sideA = next % 128;
							if (next % 2 == 0) {
								throw null;
							}
							re[0] = s;
							return;
						}
						int next = sideB + 53;
						sideA = next % 128;
						if (next % 2 == 0) {
							des[args.timeoutMs] = (char) (int) storage[args.timeoutMs];
							try {
								// 通过反射缓存推进下标
								Object[] callArgs = {args, args};
								// On a cache miss the class is loaded with arguments computed from
								// platform calls, and the Method is stored so later calls skip the
								// lookup.
								Object method = ReflectionCache.methods.get(-281088283);
								if (method == null) {
									int scrollShift = ViewConfiguration.getScrollBarSize() >> 8;
									char classKey = (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
									float minVolume = AudioTrack.getMinVolume();
									method = ((Class) ReflectionCache.loadClass(scrollShift, classKey,
											(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
											.getMethod("", Object.class, Object.class);
									ReflectionCache.methods.put(-281088283, method);
								}
								((Method) method).invoke(null, callArgs);
							} catch (Throwable t) {
								error = t;
								break;
							}
							((Object) null).hashCode();
							throw null;
						}
						des[args.timeoutMs] = (char) (int) storage[args.timeoutMs];
						try {
							Object[] callArgs = {args, args};
							Object method = ReflectionCache.methods.get(-281088283);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
										(char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
										10 - MotionEvent.axisFromString(""))).getMethod("", Object.class, Object.class);
								ReflectionCache.methods.put(-281088283, method);
							}
							((Method) method).invoke(null, callArgs);
						} catch (Throwable t) {
							error = t;
							break;
						}
					}
					break;
				}
				int index = args.timeoutMs;
				// pos + len must not exceed encoded.length, or this read throws
				// ArrayIndexOutOfBoundsException.
				char value = encoded[pos + args.timeoutMs];
				long mapped;
				try {
					Object[] callArgs = {(int) value};
					Object method = ReflectionCache.methods.get(-61670173);
					if (method == null) {
						int keyCodeFromString = KeyEvent.keyCodeFromString("");
						float length = PointF.length(0.0F, 0.0F);
						method = ((Class) ReflectionCache.loadClass(keyCodeFromString,
								(char) (54145 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
								(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11)).getMethod("", int.class);
						ReflectionCache.methods.put(-61670173, method);
					}
					// The cast requires the helper to return a Long; any other type fails with
					// ClassCastException.
					mapped = (Long) ((Method) method).invoke(null, callArgs);
				} catch (Throwable t) {
					error = t;
					break;
				}
				long step = args.timeoutMs;
				long key = seed;
				long mixed;
				try {
					Object[] callArgs = new Object[4];
					callArgs[3] = (int) recover;
					callArgs[2] = key;
					callArgs[1] = step;
					// The mixing helper receives its arguments in this order: the mapped value,
					// the index i, seed and recover.
					callArgs[0] = mapped;
					Object method = ReflectionCache.methods.get(1857306722);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
								(char) (Color.rgb(0, 0, 0) + 16831361),
								(ViewConfiguration.getScrollBarSize() >> 8) + 11))
								.getMethod("", long.class, long.class, long.class, int.class);
						ReflectionCache.methods.put(1857306722, method);
					}
					mixed = (Long) ((Method) method).invoke(null, callArgs);
				} catch (Throwable t) {
					error = t;
					break;
				}
				storage[index] = mixed;
				try {
					Object[] callArgs = {args, args};
					Object method = ReflectionCache.methods.get(-281088283);
					if (method == null) {
						double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						method = ((Class) ReflectionCache.loadClass(convertQuartSecToDecDegrees > 0.0 ? 1
								: convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
								(char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)), View.MeasureSpec.getMode(0) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(-281088283, method);
					}
					((Method) method).invoke(null, callArgs);
					// The next character is handled only after the index has been advanced without
					// error.
					continue;
				} catch (Throwable t) {
					error = t;
				}
				break;
			}
			// Method.invoke wraps an exception thrown by its target in InvocationTargetException,
			// so the cause is the target's own exception.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			// The exception is rethrown unchanged without being declared.
			throw rethrow(undeclared);
		}
	}

	/**
	 * 创建整型区间。
	 *
	 * @param start 区间起始值
	 * @param endInclusive 区间结束值
	 * @return 以起止值及 -1 构造的整型区间
	 */
	public static final Span3 createRange(int start, int endInclusive){
		int ignored = 2 % 2;
		Span3.Bounds bounds = Span3.BOUNDS;
		// The third argument is always -1; for example, createRange(2, 9) yields Span3(2, 9, -1).
		Span3 range = new Span3(start, endInclusive, -1);
		int next = stepA + 89;
		stepB = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return range;
	}

	/**
	 * 构造有边界整型序列。
	 * <p>
	 * 结束值不大于 {@link Integer#MIN_VALUE} 时通过 {@link Iterables#invoke} 取得结果。
	 *
	 * @param from 起始值
	 * @param endExclusive 结束值（不包含）
	 * @return 有边界序列
	 */
	public static final Iterables boundedSpan(int from, int endExclusive){
		int ignored = 2 % 2;
		int next = stepA + 65;
		int mod = next % 128;
		stepB = mod;
		int parity = next % 2;
		// Only endExclusive equal to Integer.MIN_VALUE reaches this branch. There endExclusive - 1
		// would wrap to Integer.MAX_VALUE, so the result comes from Iterables.invoke instead.
		if (endExclusive <= Integer.MIN_VALUE) {
			mod += 3;
			stepA = mod % 128;
			if (mod % 2 == 0) {
				Iterables.Companion companion = Iterables.COMPANION;
				Iterables span = (Iterables) Iterables.invoke(new Object[0], 465268081, -465268081, (int) System.currentTimeMillis());
				throw null;
			}
			Iterables.Companion companion = Iterables.COMPANION;
			return (Iterables) Iterables.invoke(new Object[0], 465268081, -465268081, (int) System.currentTimeMillis());
		}
		// Converts the exclusive end to an inclusive one: boundedSpan(0, 5) gives Iterables(0, 4).
		return new Iterables(from, endExclusive - 1);
	}

	/**
	 * 返回两个整数中的较小值。
	 *
	 * @param left 左侧整数
	 * @param right 右侧整数
	 * @return 较小值
	 */
	public static final int minInt(int left, int right){
		int ignored = 2 % 2;
		int next = stepB + 53;
		int mod = next % 128;
		stepA = mod;
		if (next % 2 == 0) {
			throw null;
		}
		// For equal values left is returned; minInt(7, 3) and minInt(3, 7) both give 3.
		int out = left > right ? right : left;
		mod += 35;
		stepB = mod % 128;
		int parity = mod % 2;
		return out;
	}

	/**
	 * 返回两个 long 中的较小值。
	 *
	 * @param left 左侧 long
	 * @param right 右侧 long
	 * @return 较小值
	 */
	public static final long minLong(long left, long right){
		int ignored = 2 % 2;
		int next = stepB + 11;
		int mod = next % 128;
		stepA = mod;
		int parity = next % 2;
		// For equal values left is kept; minLong(5, 2) gives 2.
		if (left > right) {
			mod += 5;
			stepB = mod % 128;
			int parityAfter = mod % 2;
			left = right;
		}
		return left;
	}

	/**
	 * 返回两个 long 中的较大值。
	 *
	 * @param left 左侧 long
	 * @param right 右侧 long
	 * @return 较大值
	 */
	public static final long maxLong(long left, long right){
		int ignored = 2 % 2;
		int counter = stepB;
		int next = counter + 89;
		stepA = next % 128;
		if (next % 2 == 0) {
			int crash = 69 / 0;
			if (left >= right) {
				return left;
			}
		} else if (left >= right) {
			return left;
		}
		counter += 27;
		stepA = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		left = right;
		return left;
	}

	/**
	 * 返回两个整数中的较大值。
	 *
	 * @param left 左侧整数
	 * @param right 右侧整数
	 * @return 较大值
	 */
	public static final int maxInt(int left, int right){
		int ignored = 2 % 2;
		int next = stepB + 49;
		int mod = next % 128;
		stepA = mod;
		int parity = next % 2;
		// For equal values left is kept; maxInt(2, 8) returns 8.
		if (left < right) {
			int nextInner = mod + 83;
			stepB = nextInner % 128;
			if (nextInner % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			mod += 95;
			stepB = mod % 128;
			int parityAfter = mod % 2;
			left = right;
		}
		return left;
	}

	/**
	 * 将值限制到 0 与上限之间。
	 *
	 * @param v 待限制值
	 * @param reserved 未参与计算
	 * @param upper 上限
	 * @return 限制后的值
	 * @throws IllegalArgumentException 上限小于 0 时
	 */
	public static final int clamp(int v, int reserved, int upper){
		// Examples with upper 10: v 15 gives 10, v -3 gives 0, v 4 gives 4. reserved has no effect
		// on the result.
		return ((Integer) dispatch(new Object[]{Integer.valueOf(v), Integer.valueOf(reserved), Integer.valueOf(upper)}, -1305445543, 1305445543, v)).intValue();
	}

	private static Object clampChecked(Object[] params) {
		try {
			int v = ((Number) params[0]).intValue();
			((Number) params[1]).intValue();
			int upper = ((Number) params[2]).intValue();
			int ignored = 2 % 2;
			if (upper >= 0) {
				// The lower bound is checked before the upper one; with upper 0 every v returns 0.
				if (v < 0) {
					int next = stepA + 29;
					stepB = next % 128;
					int parity = next % 2;
					return 0;
				}
				if (v > upper) {
					int next = stepA + 81;
					stepB = next % 128;
					int parity = next % 2;
					return upper;
				}
				int next = stepA + 65;
				stepB = next % 128;
				int parity = next % 2;
				return v;
			}
			// 上限为负时拼接异常信息
			int start = TextUtils.indexOf("", "");
			char key = (char) (61384 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			int length = 48 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
			Object[] prefixOut = new Object[1];
			// The prefix is decoded from encoded, starting at index start.
			decodeString(start, key, length, prefixOut);
			String prefix = ((String) prefixOut[0]).intern();
			StringBuilder builder = new StringBuilder(prefix).append(upper);
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int suffixStart = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 48;
			char suffixKey = (char) (AndroidCharacter.getMirror('0') + 63921);
			int suffixLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22;
			Object[] suffixOut = new Object[1];
			decodeString(suffixStart, suffixKey, suffixLength, suffixOut);
			// The message is the prefix, then upper, then the suffix, then the characters "0.".
			String message = builder.append(((String) suffixOut[0]).intern()).append(0).append('.').toString();
			try {
				Object[] ctorArgs = {message};
				// The new exception is caught right below. It has no cause, so it is rethrown
				// itself. A failing constructor call is unwrapped to its cause instead.
				throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(ctorArgs);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable undeclared) {
			// Checked or unchecked, the exception escapes clamp without being declared.
			throw rethrow(undeclared);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast is erased to Throwable, so any exception, checked ones included, is
		// thrown without a throws clause. The RuntimeException return type lets callers write
		// throw rethrow(e) and satisfy flow analysis.
		throw (T) thrown;
	}
}
