/*
 * Turns a fixed signed-byte array into a string and passes the interned result to a StringSink.
 * The static initializer runs initTable before creating INSTANCE, so the character table, key and
 * order flags are set before apply2 can run. apply2 picks an offset and calls decode, then reads
 * the string back from a one-element output array. decode converts each table entry through a
 * reflectively loaded static method, gets a shift from another such method, and maps each input
 * entry, read from the end, to table entry minus shift. Looked-up Method objects are cached in
 * ReflectionCache.methods under fixed int keys.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringDecoder21 extends Span2{
	
/**
 * flowCounter and flowCounterNext are rebuilt from each other plus a constant, then taken % 128.
 * Both start non-negative and only positive constants are added, so both stay in 0..127.
 */
private static int flowCounter;
private static int flowCounterNext = 1;
/**
 * Passed to method s in decode; its result, keyShift, is subtracted from every looked-up table
 * character.
 */
private static int keyOffset;
/**
 * Filled by initTable. decode converts each entry into a fresh local array and never writes back
 * here, so every call repeats the conversion.
 */
private static char[] encodedChars;
/**
 * decode checks useReverseOrder before this flag, so while both are true the byte-array branch
 * always wins.
 */
private static boolean useForwardOrder;
private static boolean useReverseOrder;
/**
 * Read by apply2 to choose between its two branches; apply2 advances it from stateCounterNext
 * after each call.
 */
private static int stateCounter;
public static final StringDecoder21 INSTANCE;
private static int stateCounterNext;

	static {
		stateCounterNext = 1;
		// Must run before INSTANCE exists, so no apply2 call can reach decode with an unset table
		// or flags.
		initTable();
		INSTANCE = new StringDecoder21();
		// stateCounter is still 0 here, so next is 99 and stateCounterNext becomes 99 % 128 = 99.
		int next = stateCounter + 99;
		stateCounterNext = next % 128;
		int parity = next % 2;
	}

	/**
	 * Maps each input entry, read back to front, through the decoded table into a string stored in output[0].
	 */
	private static void decode(byte[] data, int[] intData, char[] charData, int offset, Object[] output) {
		// Any Throwable, checked or not, leaves through sneakyThrow at the end without being
		// wrapped.
		try {
			int zero = 2 % 2;
			// The cursor carries index and length and is passed to method y after each character.
			// In the data and charData loops nothing else changes cursor.index, so those loops
			// rely on that call to move forward.
			DecodeCursor cursor = new DecodeCursor();
			char[] table = StringDecoder21.encodedChars;
			Throwable failure;
			decoding: {
				// Each encoded entry goes through static method r (invoked with a null receiver),
				// and the results fill plainTable in the same order.
				if (table != null) {
					int length = table.length;
					char[] plainTable = new char[length];
					for (int index = 0; index < length; index++) {
						char encoded = table[index];
						char charValue;
						try {
							Object[] args = {(int) encoded};
							// The Method is resolved once and then cached, so later calls skip
							// loadClass and getMethod.
							Object method = ReflectionCache.methods.get(-61640382);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
										(char) (View.MeasureSpec.getMode(0) + 54145),
										View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("r", int.class);
								ReflectionCache.methods.put(-61640382, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							// The labeled break skips every decoding branch and jumps to the
							// unwrapping code after the block.
							failure = thrown;
							break decoding;
						}
						plainTable[index] = charValue;
					}
					int next = flowCounterNext + 17;
					flowCounter = next % 128;
					int parity = next % 2;
					table = plainTable;
				}
				int key = StringDecoder21.keyOffset;
				int keyShift;
				try {
					Object[] args = {key};
					Object method = ReflectionCache.methods.get(-61610591);
					if (method == null) {
						int first = -1 - ImageFormat.getBitsPerPixel(0);
						float maxVolume = AudioTrack.getMaxVolume();
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						method = ((Class) ReflectionCache.loadClass(first, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
								12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
								.getMethod("s", int.class);
						ReflectionCache.methods.put(-61610591, method);
					}
					// One shift per call, applied to every output character.
					keyShift = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					failure = thrown;
					break decoding;
				}
				// data[i] + offset must land in 0..45, because the table has 46 entries; otherwise
				// the lookup throws ArrayIndexOutOfBoundsException. For example, with offset 126 a
				// byte of -126 selects entry 0 and -81 selects entry 45.
				if (useReverseOrder) {
					int next = flowCounterNext + 115;
					flowCounter = next % 128;
					int parity = next % 2;
					cursor.length = data.length;
					char[] decoded = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						int step = flowCounter + 31;
						flowCounterNext = step % 128;
						int stepParity = step % 2;
						// Output slot i takes input entry length-1-i, so the string comes out
						// reversed. With length 4, slot 0 reads data[3] and slot 3 reads data[0].
						decoded[cursor.index] = (char) (table[data[cursor.length - 1 - cursor.index] + offset] - keyShift);
						try {
							Object[] args = {cursor, cursor};
							Object method = ReflectionCache.methods.get(-1369455126);
							if (method == null) {
								long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
								method = ((Class) ReflectionCache.loadClass(-1
										- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
										(char) (KeyEvent.normalizeMetaState(0) + 54145),
										(ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
										.getMethod("y", Object.class, Object.class);
								ReflectionCache.methods.put(-1369455126, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decoding;
						}
						int after = flowCounter + 47;
						flowCounterNext = after % 128;
						int afterParity = after % 2;
					}
					// The result is returned through output[0] instead of a return value, so the
					// caller must pass an array of at least one element.
					output[0] = new String(decoded);
					return;
				}
				// This branch also reads from the end, but it reads charData and subtracts offset
				// instead of adding it.
				if (useForwardOrder) {
					cursor.length = charData.length;
					char[] decoded = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						decoded[cursor.index] = (char) (table[charData[cursor.length - 1 - cursor.index] - offset] - keyShift);
						try {
							Object[] args = {cursor, cursor};
							Object method = ReflectionCache.methods.get(-1369455126);
							if (method == null) {
								long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
								method = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
										: currentThreadTimeMillis == -1L ? 0 : 1) - 1,
										(char) (54144 - MotionEvent.axisFromString("")),
										11 - TextUtils.getTrimmedLength(""))).getMethod("y", Object.class, Object.class);
								ReflectionCache.methods.put(-1369455126, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decoding;
						}
					}
					output[0] = new String(decoded);
					return;
				}
				// Reached only when both order flags are false. It then reads intData, and each
				// step's parity picks how the entry is mapped.
				cursor.length = intData.length;
				char[] decoded = new char[cursor.length];
				cursor.index = 0;
				while (cursor.index < cursor.length) {
					int step = flowCounter + 87;
					flowCounterNext = step % 128;
					int nextIndex;
					if (step % 2 == 0) {
						decoded[cursor.index] = (char) (table[intData[cursor.length >>> cursor.index] % offset] >>> keyShift);
						nextIndex = cursor.index / 0;
					} else {
						// On odd steps this mirrors the charData branch, and the index is advanced
						// here rather than by method y.
						decoded[cursor.index] = (char) (table[intData[cursor.length - 1 - cursor.index] - offset] - keyShift);
						nextIndex = cursor.index + 1;
					}
					cursor.index = nextIndex;
				}
				output[0] = new String(decoded);
				return;
			}
			// Method.invoke wraps an exception thrown by the target in InvocationTargetException,
			// so the cause is rethrown when there is one, and the original failure otherwise.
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
	 * super(3, 4) passes two constants to Span2; INSTANCE is the only object created here.
	 */
	private StringDecoder21() {
		super(3, 4);
	}
	
	/**
	 * Decodes a string.
	 */
	@Override
	public final void apply2(StringSink sinker){
		int zero = 2 % 2;
		// The parity of stateCounter + 93 picks the branch. Both branches check sinker and pass an
		// identical byte array; they differ only in how offset is computed.
		int step = stateCounter + 93;
		stateCounterNext = step % 128;
		Object decodedValue;
		if (step % 2 == 0) {
			Preconditions2.checkNotNullParameter(sinker, "");
			byte[] data =  {(byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-127, (byte)-101, (byte)-126, (byte)-82, (byte)-83, (byte)-126, (byte)-85, (byte)-118, (byte)-86, (byte)-104, (byte)-103, (byte)-117, (byte)-108, (byte)-109, (byte)-106, (byte)-107, (byte)-103, (byte)-84, (byte)-117, (byte)-113, (byte)-104, (byte)-85, (byte)-86, (byte)-126, (byte)-123, (byte)-97, (byte)-122, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-127, (byte)-87, (byte)-88, (byte)-126, (byte)-102, (byte)-126, (byte)-104, (byte)-103, (byte)-106, (byte)-109, (byte)-113, (byte)-104, (byte)-115, (byte)-113, (byte)-108, (byte)-105, (byte)-113, (byte)-117, (byte)-106, (byte)-113, (byte)-107, (byte)-108, (byte)-109, (byte)-113, (byte)-110, (byte)-112, (byte)-115, (byte)-126, (byte)-123, (byte)-97, (byte)-122, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-127, (byte)-89, (byte)-90, (byte)-126, (byte)-92, (byte)-91, (byte)-126, (byte)-92, (byte)-93, (byte)-94, (byte)-126, (byte)-97, (byte)-95, (byte)-126, (byte)-121, (byte)-96, (byte)-97, (byte)-126, (byte)-113, (byte)-104, (byte)-103, (byte)-104, (byte)-115, (byte)-126, (byte)-120, (byte)-98, (byte)-120, (byte)-99, (byte)-100, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-127, (byte)-101, (byte)-126, (byte)-102, (byte)-126, (byte)-104, (byte)-103, (byte)-106, (byte)-109, (byte)-113, (byte)-104, (byte)-115, (byte)-113, (byte)-108, (byte)-105, (byte)-113, (byte)-117, (byte)-106, (byte)-113, (byte)-107, (byte)-108, (byte)-109, (byte)-113, (byte)-110, (byte)-112, (byte)-115, (byte)-126, (byte)-121, (byte)-120, (byte)-111, (byte)-126, (byte)-112, (byte)-113, (byte)-114, (byte)-115, (byte)-116, (byte)-117, (byte)-118, (byte)-119, (byte)-126, (byte)-120, (byte)-121, (byte)-122, (byte)-123, (byte)-124, (byte)-125, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-127};
			int offset = 63 >>> TextUtils.indexOf("", '1', 1, 1);
			Object[] outputArray = new Object[1];
			// Passing null for intData and charData works only because initTable sets
			// useReverseOrder, so decode reads nothing but data.
			decode(	data, null, null, offset, outputArray);
			decodedValue = outputArray[0];
		} else {
			Preconditions2.checkNotNullParameter(sinker, "");
			byte[] data =  {(byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-127, (byte)-101, (byte)-126, (byte)-82, (byte)-83, (byte)-126, (byte)-85, (byte)-118, (byte)-86, (byte)-104, (byte)-103, (byte)-117, (byte)-108, (byte)-109, (byte)-106, (byte)-107, (byte)-103, (byte)-84, (byte)-117, (byte)-113, (byte)-104, (byte)-85, (byte)-86, (byte)-126, (byte)-123, (byte)-97, (byte)-122, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-127, (byte)-87, (byte)-88, (byte)-126, (byte)-102, (byte)-126, (byte)-104, (byte)-103, (byte)-106, (byte)-109, (byte)-113, (byte)-104, (byte)-115, (byte)-113, (byte)-108, (byte)-105, (byte)-113, (byte)-117, (byte)-106, (byte)-113, (byte)-107, (byte)-108, (byte)-109, (byte)-113, (byte)-110, (byte)-112, (byte)-115, (byte)-126, (byte)-123, (byte)-97, (byte)-122, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-127, (byte)-89, (byte)-90, (byte)-126, (byte)-92, (byte)-91, (byte)-126, (byte)-92, (byte)-93, (byte)-94, (byte)-126, (byte)-97, (byte)-95, (byte)-126, (byte)-121, (byte)-96, (byte)-97, (byte)-126, (byte)-113, (byte)-104, (byte)-103, (byte)-104, (byte)-115, (byte)-126, (byte)-120, (byte)-98, (byte)-120, (byte)-99, (byte)-100, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-127, (byte)-101, (byte)-126, (byte)-102, (byte)-126, (byte)-104, (byte)-103, (byte)-106, (byte)-109, (byte)-113, (byte)-104, (byte)-115, (byte)-113, (byte)-108, (byte)-105, (byte)-113, (byte)-117, (byte)-106, (byte)-113, (byte)-107, (byte)-108, (byte)-109, (byte)-113, (byte)-110, (byte)-112, (byte)-115, (byte)-126, (byte)-121, (byte)-120, (byte)-111, (byte)-126, (byte)-112, (byte)-113, (byte)-114, (byte)-115, (byte)-116, (byte)-117, (byte)-118, (byte)-119, (byte)-126, (byte)-120, (byte)-121, (byte)-122, (byte)-123, (byte)-124, (byte)-125, (byte)-126, (byte)-126, (byte)-126, (byte)-126, (byte)-127};
			int offset = 126 - TextUtils.indexOf("", '0', 0, 0);
			Object[] outputArray = new Object[1];
			decode(	data, null, null, offset, outputArray);
			decodedValue = outputArray[0];
		}
		// The cast assumes decode stored a String in outputArray[0]; decode either does that or
		// throws.
		sinker.accept(((String) decodedValue).intern());
		// Advances stateCounter for the next call from the value stored at the start of this one.
		int after = stateCounterNext + 109;
		stateCounter = after % 128;
		if (after % 2 != 0) {
			throw null;
		}
	}
	
	/**
	 * Sets every static that decode reads; called only from the static initializer here.
	 */
	static void initTable() {
		encodedChars = new char[]{'\uaced', '\uacdb', '\uaca6', '\uacab', '\uacb7', '\uacba', '\uaca7', '\uacb6', '\uac80',
				'\uac88', '\uac85', '\uac8c', '\uac84', '\uac8b', '\uac96', '\uac94', '\uaca4', '\uac93', '\uac97',
				'\uac86', '\uac8f', '\uac98', '\uac8a', '\uac87', '\uac9a', '\uacbe', '\uaccb', '\uaca0', '\uacb3',
				'\uaca5', '\uaca9', '\uaca8', '\uacb2', '\uacd3', '\uacc5', '\uaccf', '\uacc4', '\uacc6', '\uacd2',
				'\uacce', '\uacca', '\uac92', '\uac89', '\uac81', '\uacbf', '\uacb9'};
		keyOffset = -1232098053;
		// With both flags true, decode's reverse branch runs and the forward and int branches are
		// never reached.
		useForwardOrder = true;
		useReverseOrder = true;
	}
	
	/**
	 * The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
	 * RuntimeException return type lets callers write "throw sneakyThrow(x)" to satisfy the
	 * compiler.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
