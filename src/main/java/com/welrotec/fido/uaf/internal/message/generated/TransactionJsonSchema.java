/*
 * Builds the string constant CONTENT once, when the class loads: initTable fills a 681-entry char
 * table and a long key, then decode turns a run of that table into a String, which is interned.
 * decode makes two passes over an index kept in a ScanOptions field. The first pass widens each
 * table char, transforms it with its position, the key and a char argument, and stores the long
 * result. The second pass narrows those longs back to chars. The helper methods are looked up by
 * reflection once, cached in ReflectionCache.methodCache under fixed integer keys, and any failure
 * is rethrown unchecked.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class TransactionJsonSchema {
	public static final String CONTENT;
	private static int initState;
	private static int cycle = 0;
	private static int phase = 1;
	private static int seed = 1;

	static{
		initTable();
		float maxVolume = android.media.AudioTrack.getMaxVolume();
		// Yields 0 when the maximum volume is positive, so decoding starts at the first table
		// entry.
		int start = 1 - ((maxVolume > 0.0f) ? 1 : ((maxVolume == 0.0f) ? 0 : -1));
		// Any touch slop below 256 shifts to 0, leaving 46599.
		char number = (char)((android.view.ViewConfiguration.getTouchSlop() >> 8) + 46599);
		long uptime = android.os.SystemClock.uptimeMillis();
		// A positive uptime gives 682 - 1 = 681, the full table length.
		int size = 682 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1));
		Object[] result = new Object[1];
		decode(start, number, size, result);
		CONTENT = ((String)result[0]).intern();
		// With seed 1 this stores (1 + 71) % 128 = 72 in initState.
		int next = seed + 71;
		initState = next % 128;
		int parity = next % 2;
	}

	// Decodes "size" characters of the table, starting at "start", into objects[0].
	private static void decode(int start, char number, int size, Object[] objects){
		try{
			int i = 2 % 2;
			ScanOptions rs = new ScanOptions();
			long[] datas = new long[size];
			// timeoutMs acts as the shared loop index. After this reset only the reflective
			// advance call, which receives rs, can move it.
			rs.timeoutMs = 0;
			Throwable e;
			decoding:
			while(true){
				// Once every index up to size has a stored value, control switches to the second
				// pass.
				if(rs.timeoutMs >= size){
					// Second pass: narrow the decoded values to characters.
					char[] chars = new char[size];
					rs.timeoutMs = 0;
					while(rs.timeoutMs < size){
						int next = phase + 5;
						cycle = next % 128;
						int parity = next % 2;
						// Keeps the low 16 bits of each transformed value.
						chars[rs.timeoutMs] = (char)(int)datas[rs.timeoutMs];
						try{
							Object advance;
							Object[] advanceArgs = new Object[2];
							advanceArgs[0] = rs;
							advanceArgs[1] = rs;
							// The method is resolved on first use and reused from the cache
							// afterwards. The first pass shares the same key, so it may already be
							// filled.
							advance = ReflectionCache.methodCache.get(-281088283);
							if(advance == null){
								long threadTime = android.os.SystemClock.currentThreadTimeMillis();
								// currentThreadTimeMillis is never below zero, so classIndex is 0.
								int classIndex = 1 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
								char classKey = (char)((android.view.ViewConfiguration.getEdgeSlop() >> 16) + 54145);
								int classLength = (android.view.ViewConfiguration.getJumpTapTimeout() >> 16) + 11;
								Class type = (Class)ReflectionCache.loadClass(classIndex, classKey, classLength);
								Method method = type.getMethod("", Object.class, Object.class);
								advance = method;
								ReflectionCache.methodCache.put(-281088283, advance);
							}
							((Method)advance).invoke((Object)null, advanceArgs);
						}catch(Throwable failure){
							e = failure;
							break decoding;
						}
						int after = phase + 117;
						cycle = after % 128;
						int afterParity = after % 2;
					}
					objects[0] = new String(chars);
					return;
				}else{
					// First pass: transform each table character with the key.
					int next = cycle + 1;
					phase = next % 128;
					int parity = next % 2;
					// The index is captured before advance runs, so the result lands in the slot
					// it was computed for.
					int index = rs.timeoutMs;
					char tableChar = mCharTable[start + rs.timeoutMs];
					long value;
					try{
						Object widen;
						Object[] widenArgs = new Object[1];
						widenArgs[0] = (int)tableChar;
						widen = ReflectionCache.methodCache.get(-61670173);
						if(widen == null){
							Class type;
							int classIndex;
							int keyBase;
							int lengthBase;
							classIndex = android.text.TextUtils.indexOf("", "", 0, 0);
							keyBase = (android.os.Process.myPid() >> 22) + 54145;
							char classKey = (char)keyBase;
							lengthBase = android.view.KeyEvent.getMaxKeyCode() >> 16;
							type = (Class)ReflectionCache.loadClass(classIndex, classKey, lengthBase + 11);
							Method method = type.getMethod("", int.class);
							widen = method;
							ReflectionCache.methodCache.put(-61670173, widen);
						}
						// Passes the char as an int and gets back the Long used as the first
						// transform argument.
						value = (Long)((Method)widen).invoke((Object)null, widenArgs);
					}catch(Throwable failure){
						e = failure;
						break;
					}
					long position = rs.timeoutMs;
					// The key comes from initTable, which must run before decode. The static block
					// calls it first.
					long key = mKey;
					long transformed;
					try{
						Object transform;
						Object[] transformArgs = new Object[4];
						transformArgs[0] = value;
						transformArgs[1] = position;
						transformArgs[2] = key;
						transformArgs[3] = (int)number;
						transform = ReflectionCache.methodCache.get(1857306722);
						if(transform == null){
							int classIndex;
							char classKey;
							Class type;
							classIndex = android.os.Process.myPid() >> 22;
							float volume = android.media.AudioTrack.getMaxVolume();
							// A positive maximum volume gives 54146 - 1 = 54145, the same base the
							// other lookup sites use.
							classKey = (char)(54146 - (volume > 0.0f ? 1 : (volume == 0.0f ? 0 : -1)));
							int classLength = android.text.TextUtils.getTrimmedLength("") + 11;
							type = (Class)ReflectionCache.loadClass(classIndex, classKey, classLength);
							Method method = type.getMethod("", long.class, long.class, long.class, int.class);
							transform = method;
							ReflectionCache.methodCache.put(1857306722, transform);
						}
						transformed = (Long)((Method)transform).invoke((Object)null, transformArgs);
					}catch(Throwable failure){
						e = failure;
						break;
					}
					datas[index] = transformed;
					try{
						Object advance;
						Object[] advanceArgs = new Object[2];
						advanceArgs[0] = rs;
						advanceArgs[1] = rs;
						advance = ReflectionCache.methodCache.get(-281088283);
						if(advance == null){
							Class type;
							int classIndex;
							char classKey;
							classIndex = android.graphics.Color.red(0);
							classKey = (char)(android.view.View.MeasureSpec.makeMeasureSpec(0, 0) + 54145);
							float minVolume = android.media.AudioTrack.getMinVolume();
							type = (Class)ReflectionCache.loadClass(classIndex, classKey, (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 11);
							Method method = type.getMethod("", Object.class, Object.class);
							advance = method;
							ReflectionCache.methodCache.put(-281088283, advance);
						}
						((Method)advance).invoke((Object)null, advanceArgs);
					}catch(Throwable failure){
						e = failure;
						break;
					}
				}
			}
			// Reflective calls wrap the target's exception. The underlying cause is thrown when
			// there is one, otherwise the wrapper itself.
			Throwable cause = e.getCause();
			if(cause != null){
				throw cause;
			}else{
				throw e;
			}
		}catch(Throwable thrown){
			// In the static initializer this surfaces as ExceptionInInitializerError, leaving the
			// class unusable.
			throw rethrow(thrown);
		}
	}

	private static char[] mCharTable;
	private static long mKey;
	static void initTable() {
		try{
			char[] values = new char[681];
			String encoded = "";
			// The bytes are read as big-endian pairs, ByteBuffer's default order, so each char
			// consumes two bytes.
			java.nio.CharBuffer chars = ByteBuffer.wrap(encoded.getBytes("ISO-8859-1")).asCharBuffer();
			chars.get(values, 0, 681);
			mCharTable = values;
			long key = -7846170514208912827L;
			mKey = key;
		}catch(Throwable thrown){
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable propagates unchanged. The return type lets
		// callers write throw rethrow(...) to satisfy flow analysis.
		throw (T) thrown;
	}
}
