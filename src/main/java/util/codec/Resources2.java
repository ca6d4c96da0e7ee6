/*
 * Fills the public strings text1, text2 and text3 when the class loads: initTables sets a
 * character table, an int key and two mode flags, then decode turns each byte array into a String
 * that is interned. decode maps every table character through a reflected static method, derives
 * an int from the key through another, and builds each output character by indexing the mapped
 * table and subtracting that int. Reflected Method objects are cached in Reflector.methodCache
 * under fixed int keys, and failures are rethrown unchecked.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class Resources2 {
	private static int cursorA = 0;
	/**
	 * keyChars, xorKey, plainMode and reverseMode are written only by initTables and read by
	 * decode; decode both reads and updates cursorA and cursorB.
	 */
	private static int cursorB = 1;private static char[] keyChars;private static int xorKey;private static boolean plainMode;private static boolean reverseMode;
	private static int initCounter = 1;
public static String text1;public static String text2;public static String text3;
	private static int initState;

static {
	// Must come first, since decode reads the table, key and flags that initTables sets.
	initTables();
			byte[] obfuscated0  = { -124,-125,-126,-127 };
		float minVolume0 = AudioTrack.getMinVolume();
		Object[] out0 = new Object[1];
		// k is 127 minus the sign of the minimum volume, so 127 when that volume is 0.0; each byte
		// b then reads table entry b + k, so -127 reads index 0 and -109 index 18 of the 19-entry
		// table.
		decode(obfuscated0, null, null, 127 - (minVolume0 > 0.0F ? 1 : minVolume0 == 0.0F ? 0 : -1), out0);
		text1  = ((String) out0[0]).intern();
	
			byte[] obfuscated1  = { -113,-114,-119,-118,-115,-116,-119,-117,-118,-122,-119,-120,-121,-122,-123,-123 };
		float minVolume1 = AudioTrack.getMinVolume();
		Object[] out1 = new Object[1];
		decode(obfuscated1, null, null, 127 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1), out1);
		text2  = ((String) out1[0]).intern();
	
			byte[] obfuscated2  = { -113,-114,-119,-118,-115,-116,-119,-117,-118,-122,-109,-113,-118,-114,-110,-111,-112,-122,-123,-123 };
		Object[] out2 = new Object[1];
		// Shifting the fading edge length right by 16 gives 0 for any length under 65536, again
		// leaving k at 127.
		decode(obfuscated2, null, null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16), out2);
		text3  = ((String) out2[0]).intern();

		// initCounter is 1, so seed is 56, initState becomes 56 and the odd branch is not entered.
		int seed = initCounter + 55;
		initState = seed % 128;
		if (seed % 2 != 0) {
			int unused = 3 / 0;
		}
	}

	// Decodes an obfuscated string into out[0].
	private static void decode(byte[] data,int[] pos,char[] buf,int k, Object[] out) {
		// With reverseMode set only data is read; pos serves the branch where both flags are false
		// and buf the plainMode branch.
		try {
			int unusedMod = 2 % 2;
			Cursor2 cursor=new Cursor2();
			char[] table = keyChars;
			Throwable failure;

			decoding: {
				// Builds a same-length table by passing each char to the reflected method r and
				// storing the returned Character; keyChars itself is left unchanged.
				if(table!=null){
					int l = table.length;
					char[] d = new char[l];
					int z = 0;

					while (z < l) {
						// cursorB stays 1 while reverseMode is set, so step is 64 and even and the
						// loop takes the lower path, advancing z one entry at a time.
						int step = cursorB + 63;
						cursorA = step % 128;
						if (step % 2 != 0) {
							char c = table[z];
							char charValue;
							try {
								Object[] args = {(int) c};
								Object method = Reflector.methodCache.get(-61640382);
								if (method == null) {
									int classArg = ViewConfiguration.getKeyRepeatTimeout() >> 16;
									char classKey = (char) (54145 - Color.blue(0));
									float complexToFloat = TypedValue.complexToFloat(0);
									// Every lookup site builds its loadClass arguments from
									// platform values that work out to 0, the char 54145 and 11
									// when each shifted value is below 65536, so all sites pass
									// the same three arguments.
									method = ((Class) Reflector.loadClass(classArg, classKey,
											11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
											.getMethod("r", int.class);
									Reflector.methodCache.put(-61640382, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								failure = e1;
								break decoding;
							}
							d[z] = charValue;
							z = 0;
							continue;
						}
						char c = table[z];
						char charValue;
						try {
							Object[] args = {(int) c};
							Object method = Reflector.methodCache.get(-61640382);
							if (method == null) {
								float complexToFloat = TypedValue.complexToFloat(0);
								method = ((Class) Reflector.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
										(char) (KeyEvent.keyCodeFromString("") + 54145),
										11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("r", int.class);
								Reflector.methodCache.put(-61640382, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e1) {
							failure = e1;
							break decoding;
						}
						d[z] = charValue;
						z++;
					}
					table=d;
				}

				// h comes from passing xorKey to the reflected method s and is subtracted from
				// every output character.
				int key = xorKey;
				int h;
				try {
					Object[] args = {key};
					Object method = Reflector.methodCache.get(-61610591);
					if (method == null) {
						method = ((Class) Reflector.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0),
								(char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
								(ViewConfiguration.getEdgeSlop() >> 16) + 11)).getMethod("s", int.class);
						Reflector.methodCache.put(-61610591, method);
					}
					h = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e1) {
					failure = e1;
					break decoding;
				}

				// reverseMode is tested before plainMode, so with both true, as initTables leaves
				// them, this branch builds the string and returns.
				if(reverseMode){
					int step = cursorB + 91;
					cursorA = step % 128;
					char[] ch;
					// With cursorB at 1, step is 92 and even, so writing starts at index 0.
					if (step % 2 != 0) {
						cursor.length = data.length;
						ch = new char[cursor.length];
						cursor.index = 1;
					} else {
						cursor.length = data.length;
						ch = new char[cursor.length];
						cursor.index = 0;
					}
					while (cursor.index < cursor.length) {
						// Output position i takes its index from data read back to front, so the
						// last byte yields the first character.
						ch[cursor.index] = (char) (table[data[cursor.length - 1 - cursor.index] + k] - h);
						try {
							Object[] args = {cursor, cursor};
							Object method = Reflector.methodCache.get(-1369455126);
							if (method == null) {
								int classArg = ViewConfiguration.getKeyRepeatTimeout() >> 16;
								float maxVolume = AudioTrack.getMaxVolume();
								method = ((Class) Reflector.loadClass(classArg,
										(char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
										(ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
										.getMethod("y", Object.class, Object.class);
								Reflector.methodCache.put(-1369455126, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e1) {
							failure = e1;
							break decoding;
						}
						int next = cursorB + 11;
						cursorA = next % 128;
						int unused = next % 2;
					}
					out[0] = new String(ch);
					return;
				}

				// Reached only when neither flag is set; indexes come from pos, read back to
				// front, with k subtracted rather than added.
				if(!plainMode){
					cursor.length = pos.length;
					char[] ch = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						ch[cursor.index] = (char) (table[pos[cursor.length - 1 - cursor.index] - k] - h);
						cursor.index++;
						int step = cursorB + 65;
						cursorA = step % 128;
						if (step % 2 != 0) {
							int unused = 4 / 2;
						}
					}
					out[0] = new String(ch);
					return;
				}

				// Reads buf the same way and, unlike the other branches, updates cursorB from
				// cursorA on each step.
				cursor.length = buf.length;
				char[] ch = new char[cursor.length];
				cursor.index = 0;
				while (true) {
					if (cursor.index >= cursor.length) {
						out[0] = new String(ch);
						return;
					}
					ch[cursor.index] = (char) (table[buf[cursor.length - 1 - cursor.index] - k] - h);
					try {
						Object[] args = {cursor, cursor};
						Object method = Reflector.methodCache.get(-1369455126);
						if (method == null) {
							method = ((Class) Reflector.loadClass(-16777216 - Color.rgb(0, 0, 0),
									(char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
									-16777205 - Color.rgb(0, 0, 0))).getMethod("y", Object.class, Object.class);
							Reflector.methodCache.put(-1369455126, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						failure = e1;
						break;
					}
					int step = cursorA + 25;
					cursorB = step % 128;
					if (step % 2 == 0) {
						int unused = 5 / 5;
					}
				}
			}

			// Reflective invocation wraps the callee's exception, so the cause is rethrown when
			// present and the wrapper itself otherwise.
			Throwable cause = failure.getCause();
			if(cause!=null){
				throw cause;
			}
			throw failure;

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Sets the 19-character table, the int key and both mode flags, all of which decode reads.
	 */
	static void initTables() {
		keyChars = new char[]{'\uac3c', '\uac39', '\uac42', '\uac37', '\uac35', '\uac66', '\uac14', '\uac17', '\uac12',
				'\uac21', '\uac23', '\uac19', '\uac0c', '\uac1d', '\uac22', '\uac41', '\uac1a', '\uac10', '\uac09'};
		xorKey = -1232098170;
		plainMode=true;
		reverseMode=true;
	}

	/**
	 * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
	 * RuntimeException return type only lets callers write throw sneakyThrow(e), since the method
	 * never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
