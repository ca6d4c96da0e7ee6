/*
 * Converts arrays of certificates into their encoded forms, either as Base64 strings or as raw
 * byte arrays, calling Certificate.getEncoded reflectively for each entry. The Base64 path also
 * removes, from each string, a value built by the private decode routine. Both public methods stop
 * at the first Exception, print its stack trace and return the entries gathered so far. Static
 * counters are shared across calls and their parity selects branches, and rethrow lets checked
 * throwables leave without being wrapped.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import android.util.Base64;

import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.util.AbstractCollection;
import java.util.ArrayList;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class CertificateHelper {

	/**
	 * Static counters updated on every call and shared by all callers; their parity steers which
	 * branch runs in the methods below.
	 */
	private static int decodeCounter = 0;

	private static int decodeIndex = 1;

	private static int flowCounter = 1;

	private static int flowIndex = 0;

	/**
	 * Source characters read by decode; with a single element, it only supports an offset of 0 and
	 * a length of at most 1.
	 */
	private static char[] encodedChars = {'\ub8e0'};

	/**
	 * Seed passed to the per-character transform in decode.
	 */
	private static long decodeKey = 7356428047681128113L;

	/**
	 * Returns one Base64 string per certificate in input order; a null array raises
	 * NullPointerException inside the guarded block, which is printed and yields an empty array.
	 */
	public static String[] getBase64StringArray(Certificate[] certificates) {
		try {
			int unused = 2 % 2;
			AbstractCollection encodedCertificates = new ArrayList();
			try {
				int count = certificates.length;
				for (int index = 0; index < count; index++) {
					int current = flowCounter;
					int step = current + 65;
					flowIndex = step % 128;
					Certificate certificate;
					if (step % 2 == 0) {
						certificate = certificates[index];
					} else {
						Certificate ignored = certificates[index];
						throw null;
					}
					current += 73;
					flowIndex = current % 128;
					if (current % 2 != 0) {
						int unusedRemainder = 2 % 5;
					}
					byte[] encoded;
					try {
						// Reflective invocation wraps failures in InvocationTargetException; the
						// catch below rethrows its cause, so a CertificateEncodingException
						// reaches the outer Exception handler as itself.
						encoded = (byte[]) Class.forName("java.security.cert.Certificate").getMethod("getEncoded").invoke(certificate);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					// Flag 0 is Base64.DEFAULT, which breaks long output into lines and ends it
					// with a newline.
					String base64 = new String(Base64.encode(encoded, 0));
					// Offset, key and length for decode come from platform calls, not literals;
					// decode fills decoded[0], and String.replace then removes every occurrence of
					// that string from the Base64 text.
					int offset = Drawable.resolveOpacity(0, 0);
					char key = (char) (47461 + ExpandableListView.getPackedPositionType(0L));
					float maxVolume = AudioTrack.getMaxVolume();
					int length = maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1);
					Object[] decoded = new Object[1];
					decode(offset, key, length, decoded);
					encodedCertificates.add(base64.replace(((String) decoded[0]).intern(), ""));
				}
			} catch (Exception e) {
				try {
					Throwable.class.getMethod("printStackTrace").invoke(e);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			// toArray with a zero-length template allocates a String array sized to the collected
			// entries.
			String[] result = (String[]) encodedCertificates.toArray(new String[0]);
			int step = flowIndex + 75;
			flowCounter = step % 128;
			int unusedParity = step % 2;
			return result;
		} catch (Throwable t) {
			// Anything escaping, including an Error or an unwrapped cause, leaves through rethrow
			// unchanged.
			throw rethrow(t);
		}
	}

	/**
	 * Returns the raw encoded bytes of each certificate in input order, using the same reflective
	 * call and the same early stop on the first Exception as the Base64 variant.
	 */
	public static byte[][] getByte2DArray(Certificate[] certificates) {
		try {
			int unused = 2 % 2;
			AbstractCollection encodedCertificates = new ArrayList();
			try {
				int count = certificates.length;
				int step = flowIndex + 115;
				flowCounter = step % 128;
				int parity = step % 2;
				for (int index = 0; index < count; index++) {
					Certificate certificate = certificates[index];
					int next = flowCounter + 45;
					flowIndex = next % 128;
					int nextParity = next % 2;
					byte[] encoded;
					try {
						encoded = (byte[]) Class.forName("java.security.cert.Certificate").getMethod("getEncoded").invoke(certificate);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					encodedCertificates.add(encoded);
				}
			} catch (Exception e) {
				try {
					Throwable.class.getMethod("printStackTrace").invoke(e);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			// A zero-length byte[][] serves only as the type template, so toArray allocates an
			// outer array sized to the collected entries.
			int[] dimensions = {0, 0};
			byte[][] empty = new byte[dimensions[0]][dimensions[1]];
			byte[][] result = (byte[][]) encodedCertificates.toArray(empty);
			return result;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Decodes {@code length} characters of {@code encodedChars} starting at {@code offset}
	 * and stores the resulting string in {@code result[0]}.
	 */
	private static void decode(int offset, char key, int length, Object[] result) {
		try {
			int unused = 2 % 2;
			// The cursor's timeoutMs field is the loop index for both passes; a reflectively
			// loaded method advances it, not this code, so loop termination depends on that
			// method.
			ScanOptions cursor = new ScanOptions();
			long[] values = new long[length];
			cursor.timeoutMs = 0;
			while (cursor.timeoutMs < length) {
				int position = cursor.timeoutMs;
				char encodedChar = encodedChars[offset + cursor.timeoutMs];
				try {
					// Each reflective Method is looked up once, stored in ReflectionCache.cache
					// under a fixed integer key and reused on later calls.
					Object widen = ReflectionCache.cache.get(-61670173);
					if (widen == null) {
						widen = ((Class) ReflectionCache.load(View.getDefaultSize(0, 0),
								(char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
								10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("q", int.class);
						ReflectionCache.cache.put(-61670173, widen);
					}
					// The first pass maps each source character through two cached helpers, using
					// its position, decodeKey and key, and keeps the result as a long.
					long widened = (Long) ((Method) widen).invoke(null, (int) encodedChar);
					long index = cursor.timeoutMs;
					long seed = decodeKey;
					Object transform = ReflectionCache.cache.get(1857306722);
					if (transform == null) {
						transform = ((Class) ReflectionCache.load(Color.rgb(0, 0, 0) + 16777216,
								(char) (54144 - ImageFormat.getBitsPerPixel(0)), 11 - Color.green(0)))
								.getMethod("p", long.class, long.class, long.class, int.class);
						ReflectionCache.cache.put(1857306722, transform);
					}
					values[position] = (Long) ((Method) transform).invoke(null, widened, index, seed, (int) key);
					Object advance = ReflectionCache.cache.get(-281088283);
					if (advance == null) {
						advance = ((Class) ReflectionCache.load(View.combineMeasuredStates(0, 0),
								(char) (54145 + (ViewConfiguration.getKeyRepeatDelay() >> 16)),
								KeyEvent.normalizeMetaState(0) + 11)).getMethod("t", Object.class, Object.class);
						ReflectionCache.cache.put(-281088283, advance);
					}
					((Method) advance).invoke(null, cursor, cursor);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				int step = decodeCounter + 99;
				decodeIndex = step % 128;
				int parity = step % 2;
			}
			// The second pass narrows each long to a char, which keeps only its low 16 bits.
			char[] chars = new char[length];
			cursor.timeoutMs = 0;
			int step = decodeCounter + 45;
			decodeIndex = step % 128;
			int parity = step % 2;
			while (cursor.timeoutMs < length) {
				chars[cursor.timeoutMs] = (char) values[cursor.timeoutMs];
				try {
					Object advance = ReflectionCache.cache.get(-281088283);
					if (advance == null) {
						int classIndex = KeyEvent.keyCodeFromString("");
						char classKey = (char) (KeyEvent.normalizeMetaState(0) + 54145);
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						advance = ((Class) ReflectionCache.load(classIndex, classKey,
								(degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)) + 11))
								.getMethod("t", Object.class, Object.class);
						ReflectionCache.cache.put(-281088283, advance);
					}
					((Method) advance).invoke(null, cursor, cursor);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			String decoded = new String(chars);
			step = decodeIndex + 17;
			decodeCounter = step % 128;
			if (step % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			// Callers read the decoded string from the single slot of the array they passed in.
			result[0] = decoded;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because T is erased the cast is unchecked, so the original throwable propagates as-is
		// even when checked; the RuntimeException return type lets callers write throw rethrow(t)
		// so the compiler sees that path end.
		throw (T) thrown;
	}
}
