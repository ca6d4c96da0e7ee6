/*
 * Reads and writes little-endian fixed-width unsigned integers, UTF-8 strings and
 * deflate-compressed blocks on raw streams. I/O failures leave every helper unchecked because
 * rethrow passes the original exception through without wrapping it. Compression, two-byte writes
 * and exception creation go through dispatch, whose selector works out to key plus check.
 * Stream-failure messages are built by decryptChars. That method finds its helper methods by
 * reflection and keeps them in the shared ReflectionCache.cache map, so only the first call per
 * helper pays for the lookup.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

class StreamCodec {

	/**
	 * Read only by decryptChars, where each of these three values is XORed with the same 64-bit
	 * constant before being mixed into every output character.
	 */
	private static int keyA = -166967874;
	private static char keyB = '\uc2e0';
	private static long keyC = -1881291483650439746L;

	/**
	 * Counts encoded bytes, not chars, so a string holding one two-byte UTF-8 character returns 2.
	 */
	static int utf8Length(String string) {
		return string.getBytes(StandardCharsets.UTF_8).length;
	}

	/**
	 * Emits the low byteCount bytes of value, least significant first; index << 3 is the bit shift
	 * for each byte. For example, value 0x1234 with byteCount 2 writes 0x34 then 0x12, and higher
	 * bytes are dropped.
	 */
	static void writeLongBytes(OutputStream out, long value, int byteCount) {
		byte[] data = new byte[byteCount];
		for (int index = 0; index < byteCount; index++) {
			data[index] = (byte) ((value >> (index << 3)) & 0xFF);
		}
		try {
			out.write(data);
		} catch (IOException failure) {
			throw rethrow(failure);
		}
	}

	/**
	 * Writes only the low byte, so 300 goes out as 0x2C.
	 */
	static void writeInt(OutputStream out, int value) {
		writeLongBytes(out, value, 1);
	}

	/**
	 * Writes the low four bytes, so values at or above 2^32 lose their upper bits.
	 */
	static void writeLong(OutputStream out, long value) {
		writeLongBytes(out, value, 4);
	}

	/**
	 * Writes no length prefix, so the reader must already know the UTF-8 byte count, which
	 * utf8Length gives.
	 */
	static void writeString(OutputStream out, String value) {
		try {
			out.write(value.getBytes(StandardCharsets.UTF_8));
		} catch (IOException failure) {
			throw rethrow(failure);
		}
	}

	/**
	 * Addition binds tighter than &, so bitCount is rounded up to a multiple of 8 and then
	 * divided. For example, 9 becomes 16 and then 2, 8 stays 1, and 0 gives 0.
	 */
	static int bitsToBytes(int bitCount) {
		return (bitCount + 7 & ~7) / 8;
	}

	static byte[] readBytes(InputStream in, int length) {
		byte[] data = new byte[length];
		int offset = 0;
		// A single read may return fewer bytes than asked for, so the loop keeps filling from
		// offset until length bytes have arrived.
		while (offset < length) {
			int read;
			try {
				read = in.read(data, offset, length - offset);
			} catch (IOException failure) {
				throw rethrow(failure);
			}
			// A negative count means the stream ended early; the thrown message is the
			// decryptChars text followed by the requested length.
			if (read < 0) {
				float scrollFriction = ViewConfiguration.getScrollFriction();
				int mod = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
				char seed = (char) (31081 - (ViewConfiguration.getWindowTouchSlop() >> 8));
				Object[] text = new Object[1];
				decryptChars(new char[]{}, new char[]{}, mod, new char[]{}, seed, text);
				throw newRuntimeException(((String) text[0]).intern() + length);
			}
			offset += read;
		}
		return data;
	}

	/**
	 * Each byte is masked with 0xFF before shifting, so the result is never negative for byteCount
	 * up to 7. Four bytes of 0xFF give 4294967295, not -1.
	 */
	static long readLongBytes(InputStream in, int byteCount) {
		byte[] data = readBytes(in, byteCount);
		long value = 0L;
		for (int index = 0; index < byteCount; index++) {
			value |= (long) (data[index] & 0xFF) << (index << 3);
		}
		return value;
	}

	static int readUnsignedByte(InputStream in) {
		return (int) readLongBytes(in, 1);
	}

	static int readInt(InputStream in) {
		// Reads two bytes, so the result lies in 0..65535.
		return (int) readLongBytes(in, 2);
	}

	static long readLong(InputStream in) {
		return readLongBytes(in, 4);
	}

	static String readString(InputStream in, int length) {
		byte[] data = readBytes(in, length);
		return new String(data, StandardCharsets.UTF_8);
	}

	/**
	 * Decompresses exactly compressedLength bytes from in into a buffer of expectedLength. A
	 * failure is raised on early end of stream, if the input block is not fully consumed, or if
	 * the deflate stream has not reached its end.
	 */
	static byte[] inflate(InputStream in, int compressedLength, int expectedLength) {
		Inflater inflater = new Inflater();
		try {
			byte[] inputBuffer = new byte[2048];
			byte[] outputBuffer = new byte[expectedLength];
			int outputOffset = 0;
			int inputRead = 0;
			// The loop also stops if a preset dictionary is requested, and that case then fails
			// one of the two checks after the loop.
			while (!inflater.finished() && !inflater.needsDictionary() && inputRead < compressedLength) {
				// never read past the compressed block
				int read = in.read(inputBuffer, 0, Math.min(inputBuffer.length, compressedLength - inputRead));
				if (read < 0) {
					int mod = 1838844492 - TextUtils.lastIndexOf("", '0', 0, 0);
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					char seed = (char) (26019 - Long.compare(elapsedCpuTime, 0L));
					Object[] text = new Object[1];
					decryptChars(new char[]{}, new char[]{}, mod, new char[]{}, seed, text);
					StringBuilder message = new StringBuilder().append(((String) text[0]).intern()).append(compressedLength);
					int mod1 = android.os.Process.myTid() >> 22;
					char seed1 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 44667);
					Object[] text1 = new Object[1];
					decryptChars(new char[]{}, new char[]{}, mod1, new char[]{}, seed1, text1);
					throw newRuntimeException(message.append(((String) text1[0]).intern()).toString());
				}
				// Each chunk is handed over whole and inflated once, into the space left in the
				// output buffer.
				inflater.setInput(inputBuffer, 0, read);
				try {
					int produced = inflater.inflate(outputBuffer, outputOffset, expectedLength - outputOffset);
					outputOffset += produced;
					inputRead += read;
				} catch (DataFormatException failure) {
					throw newRuntimeException(failure.getMessage());
				}
			}
			// Catches a stream that finished, or asked for a dictionary, before all
			// compressedLength bytes were read. The message carries both the expected and the
			// actual byte counts.
			if (inputRead != compressedLength) {
				int mod = Color.argb(0, 0, 0, 0);
				char seed = (char) (23640 - MotionEvent.axisFromString(""));
				Object[] text = new Object[1];
				decryptChars(new char[]{}, new char[]{}, mod, new char[]{}, seed, text);
				StringBuilder message = new StringBuilder().append(((String) text[0]).intern()).append(compressedLength);
				int mod1 = ImageFormat.getBitsPerPixel(0) + 1;
				char seed1 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
				Object[] text1 = new Object[1];
				decryptChars(new char[]{}, new char[]{}, mod1, new char[]{}, seed1, text1);
				throw newRuntimeException(message.append(((String) text1[0]).intern()).append(inputRead).toString());
			}
			if (!inflater.finished()) {
				int mod = -918830866 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				char seed = (char) (-1 - Long.compare(packedPositionForChild, 0L));
				Object[] text = new Object[1];
				decryptChars(new char[]{}, new char[]{}, mod, new char[]{}, seed, text);
				throw newRuntimeException(((String) text[0]).intern());
			}
			return outputBuffer;
		} catch (IOException failure) {
			throw rethrow(failure);
		} finally {
			// Releases the inflater's native memory on every path, including the rethrown
			// failures.
			inflater.end();
		}
	}

	/**
	 * Called only through dispatch with selector 1; args[0] is the byte array to compress at the
	 * fastest level.
	 */
	private static Object deflate(Object[] args) {
		byte[] source = (byte[]) args[0];
		Deflater deflater = new Deflater(Deflater.BEST_SPEED);
		try {
			ByteArrayOutputStream backing = new ByteArrayOutputStream();
			// Closing the DeflaterOutputStream finishes the deflate stream, so toByteArray must
			// come after this block or the trailing bytes would be missing.
			try (DeflaterOutputStream output = new DeflaterOutputStream(backing, deflater)) {
				output.write(source);
			}
			return backing.toByteArray();
		} catch (IOException failure) {
			throw rethrow(failure);
		} finally {
			// A DeflaterOutputStream given its own Deflater does not end it when closed, so the
			// native memory is freed here.
			deflater.end();
		}
	}

	static byte[] compress(byte[] source) {
		// The key and check sum to 1, which selects deflate; the time-based salt does not affect
		// the choice.
		return (byte[]) dispatch(new Object[]{source}, -1238921347, 1238921348, (int) System.currentTimeMillis());
	}

	/**
	 * Layout is the original length in four bytes, then the compressed length in four bytes, then
	 * the compressed bytes. These are the expectedLength and compressedLength values that inflate
	 * takes.
	 */
	static void writeCompressed(OutputStream out, byte[] source) {
		writeLong(out, source.length);
		byte[] compressed = (byte[]) dispatch(new Object[]{source}, -1238921347, 1238921348, (int) System.currentTimeMillis());
		writeLong(out, compressed.length);
		try {
			out.write(compressed);
		} catch (IOException failure) {
			throw rethrow(failure);
		}
	}

	static void writeIntValue(OutputStream out, int value) {
		// The key and check sum to 2, so the value is written as two little-endian bytes; passing
		// value as the salt changes nothing.
		dispatch(new Object[]{out, Integer.valueOf(value)}, -262245583, 262245585, value);
	}

	static void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[512];
		int read;
		// Stops on any count of zero or less, not only at end of stream.
		while ((read = in.read(buffer)) > 0) {
			out.write(buffer, 0, read);
		}
	}

	static RuntimeException newRuntimeException(String message) {
		// The key and check sum to 0, so the result is an IllegalStateException carrying message.
		return (RuntimeException) dispatch(new Object[]{message}, -44605990, 44605990, (int) System.currentTimeMillis());
	}

	private static Object newIllegalState(Object[] args) {
		String message = (String) args[0];
		return new IllegalStateException(message);
	}

	private static Object writeIntSized(Object[] args) {
		OutputStream out = (OutputStream) args[0];
		int value = ((Number) args[1]).intValue();
		writeLongBytes(out, value, 2);
		return null;
	}

	// Decodes an obfuscated character sequence into target[0].
	private static void decryptChars(char[] data, char[] secret, int mod, char[] table, char seed, Object[] target) {
		// The ColorCode state's channel field doubles as the loop index, and its tag field is read
		// after the reflected calls.
		ColorCode state = new ColorCode();
		int count = secret.length;
		char[] keys = new char[count];
		int keyCount = table.length;
		char[] base = new char[keyCount];
		// Working copies leave the caller's secret and table arrays unchanged while keys[0] and
		// base[2] are adjusted below.
		System.arraycopy(secret, 0, keys, 0, count);
		System.arraycopy(table, 0, base, 0, keyCount);
		keys[0] ^= seed;
		base[2] += (char) mod;
		int dataLength = data.length;
		char[] output = new char[dataLength];
		for (state.channel = 0; state.channel < dataLength; state.channel++) {
			try {
				Object[] args = new Object[]{state};
				// Each of the four helpers is looked up by a fixed int key and loaded through
				// ReflectionCache.loadClass only when the cache has no entry for it.
				Object method = ReflectionCache.cache.get(-1010293658);
				if (method == null) {
					int high = ViewConfiguration.getLongPressTimeout() >> 16;
					char tag = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146);
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					method = ((Class<?>) ReflectionCache.loadClass(high, tag, Long.compare(elapsedCpuTime, 0L) + 10))
							.getMethod("", Object.class);
					ReflectionCache.cache.put(-1010293658, method);
				}
				// The first two helpers return the indices first and second, which pick which
				// entries of base and keys the later steps read and overwrite.
				int first = (Integer) ((Method) method).invoke(null, args);
				Object[] args1 = new Object[]{state};
				Object method1 = ReflectionCache.cache.get(-1221644571);
				if (method1 == null) {
					int high = 48 - AndroidCharacter.getMirror('0');
					char tag = (char) (54145 - ExpandableListView.getPackedPositionType(0L));
					float minVolume = AudioTrack.getMinVolume();
					method1 = ((Class<?>) ReflectionCache.loadClass(high, tag, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
							.getMethod("", Object.class);
					ReflectionCache.cache.put(-1221644571, method1);
				}
				int second = (Integer) ((Method) method1).invoke(null, args1);
				Object[] args2 = new Object[]{state, keys[state.channel % 4] * 0x7FCE, (int) base[first]};
				Object method2 = ReflectionCache.cache.get(2000121538);
				if (method2 == null) {
					method2 = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
							(char) (54145 - KeyEvent.getDeadChar(0, 0)), Drawable.resolveOpacity(0, 0) + 11))
							.getMethod("", Object.class, int.class, int.class);
					ReflectionCache.cache.put(2000121538, method2);
				}
				((Method) method2).invoke(null, args2);
				Object[] args3 = new Object[]{keys[second] * 0x7FCE, (int) base[first]};
				Object method3 = ReflectionCache.cache.get(600798867);
				if (method3 == null) {
					int high = ViewConfiguration.getJumpTapTimeout() >> 16;
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					method3 = ((Class<?>) ReflectionCache.loadClass(high, (char) (54146 - Long.compare(elapsedCpuTime, 0L)),
							View.getDefaultSize(0, 0) + 11)).getMethod("", int.class, int.class);
					ReflectionCache.cache.put(600798867, method3);
				}
				base[second] = (Character) ((Method) method3).invoke(null, args3);
				keys[second] = state.tag;
				output[state.channel] = (char) (int) (keys[second] ^ data[state.channel] ^ (keyC ^ 0xE5E44F5CF60C45BEL)
						^ (int) (keyA ^ 0xE5E44F5CF60C45BEL) ^ (char) (int) (keyB ^ 0xE5E44F5CF60C45BEL));
			} catch (Throwable error) {
				// Method.invoke wraps a helper's own exception in an InvocationTargetException, so
				// the cause is rethrown when present.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(error);
			}
		}
		target[0] = new String(output);
	}

	// Routes to a helper chosen by the encoded arguments: 1 deflates, 2 writes a sized int, anything else builds an exception.
	public static Object dispatch(Object[] args, int key, int check, int salt) {
		// Although written as a mix of bitwise terms, selector always equals key + check and does
		// not depend on salt. For example, -1238921347 + 1238921348 = 1.
		int inverted = ~check;
		int combined = key | salt;
		int selector = key * -1335 + check * -667 + (~combined | inverted) * -668 + (key | ~(salt | inverted)) * 1336
				+ (combined | inverted) * 668;
		return selector != 1 ? selector != 2 ? newIllegalState(args) : writeIntSized(args) : deflate(args);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
