/*
 * Describes the request for the current mobile app version and the model its JSON is parsed into.
 * Retrofit turns fetchVersion into a GET request whose body becomes a VersionInfo, with Gson
 * mapping the "version" key onto mVersion. getVersion returns that value unchanged. toString wraps
 * it between a prefix and a suffix that decode rebuilds from encodedChars. decode works through
 * reflected helpers cached in ReflectionCache, and the static counters are stepped modulo 128 as
 * those methods run.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Endpoint that reports the current mobile app version.
 */
public interface VersionApi {
	/**
	 * Retrofit resolves this relative path against the client's base URL and sends p=android as a
	 * fixed query parameter.
	 */
	@GET("api/mobile-app-version?p=android")
	Call<VersionInfo> fetchVersion();

	/**
	 * A model class that represents version information
	 */
	public static final class VersionInfo {
		/**
		 * decode steps decodeCounterLow and decodeCounterHigh, while getVersion and toString step
		 * counterA and counterB; each takes a value modulo 128, so all stay in 0..127.
		 */
		private static int decodeCounterLow;
		private static int decodeCounterHigh = 1;
		private static int counterA;
		private static int counterB = 1;
		/**
		 * decode reads its source characters from encodedChars and passes decodeKey to every
		 * per-character helper call.
		 */
		private static char[] encodedChars = {};
		private static long decodeKey = -4269561035968201736L;

		/**
		 * Gson leaves mVersion null when the JSON has no "version" key.
		 */
		@SerializedName("version")
		private String mVersion;

		public final String getVersion() {
			int i = 2 % 2;
			// For example, with counterA 0 this makes counterB 103, and the later step sets
			// counterA to (103 + 9) % 128 = 112.
			int next = counterA + 103;
			int state = next % 128;
			counterB = state;
			if (next % 2 == 0) {
				throw null;
			}
			String version = this.mVersion;
			state += 9;
			counterA = state % 128;
			int parity = state % 2;
			return version;
		}

		@Override
		public final String toString() {
			int i = 2 % 2;
			int prefixOffset = KeyEvent.keyCodeFromString("");
			char prefixKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 16148);
			long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
			int prefixLength = 18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
			Object[] prefixResult = new Object[1];
			// The prefix and suffix come from two decode calls with different offset, key and
			// length arguments, each returned through the first slot of its array.
			decode(prefixOffset, prefixKey, prefixLength, prefixResult);
			String prefix = ((String) prefixResult[0]).intern();
			// StringBuilder appends a null mVersion as the text "null", so toString still works
			// when the field was never set.
			StringBuilder builder = new StringBuilder(prefix).append(mVersion);
			float scrollFriction = ViewConfiguration.getScrollFriction();
			int suffixOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16;
			char suffixKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
			int suffixLength = Gravity.getAbsoluteGravity(0, 0) + 2;
			Object[] suffixResult = new Object[1];
			decode(suffixOffset, suffixKey, suffixLength, suffixResult);
			String text = builder.append(((String) suffixResult[0]).intern()).toString();
			int next = counterB + 31;
			counterA = next % 128;
			int parity = next % 2;
			return text;
		}

		// Decodes length characters of encodedChars, starting at offset, through reflectively loaded helpers.
		private static void decode(int offset, char key, int length, Object[] out) {
			try {
				int i = 2 % 2;
				DecodeCursor cursor = new DecodeCursor();
				// values has one slot per output character, filled during the first phase.
				long[] values = new long[length];
				cursor.position = 0;
				int next = decodeCounterHigh + 37;
				decodeCounterLow = next % 128;
				int parity = next % 2;
				// In the first phase this method never increments cursor.position itself; only the
				// reflected helper called with cursor moves it forward, so the loop ends only once
				// that helper has brought position up to length.
				while (true) {
					Throwable failure;
					invocation: {
						// The second phase starts once every slot of values is filled.
						if (cursor.position >= length) {
							char[] chars = new char[length];
							// position goes back to 0 so the same cursor helper can walk values a
							// second time.
							cursor.position = 0;
							while (cursor.position < length) {
								int step = decodeCounterLow + 121;
								decodeCounterHigh = step % 128;
								if (step % 2 == 0) {
									chars[cursor.position] = (char) (int) values[cursor.position];
									try {
										Object[] args = {cursor, cursor};
										Object method = ReflectionCache.cache.get(-281088283);
										if (method == null) {
											method = ((Class) ReflectionCache.loadClass(Color.green(0),
													(char) (TextUtils.getOffsetBefore("", 0) + 54145),
													11 - KeyEvent.normalizeMetaState(0)))
													.getMethod("", Object.class, Object.class);
											ReflectionCache.cache.put(-281088283, method);
										}
										((Method) method).invoke(null, args);
									} catch (Throwable thrown) {
										failure = thrown;
										break invocation;
									}
									((Object) null).hashCode();
									throw null;
								}
								// Narrowing a long to char keeps only its low 16 bits.
								chars[cursor.position] = (char) (int) values[cursor.position];
								try {
									Object[] args = {cursor, cursor};
									Object method = ReflectionCache.cache.get(-281088283);
									if (method == null) {
										int classId = ViewConfiguration.getKeyRepeatDelay() >> 16;
										long uptimeMillis = SystemClock.uptimeMillis();
										method = ((Class) ReflectionCache.loadClass(classId,
												(char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
												(byte) KeyEvent.getModifierMetaStateMask() + 12))
												.getMethod("", Object.class, Object.class);
										ReflectionCache.cache.put(-281088283, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable thrown) {
									// Failures in this branch are unwrapped right here instead of
									// through the shared code after the labelled block.
									Throwable cause = thrown.getCause();
									if (cause != null) {
										throw cause;
									}
									throw thrown;
								}
							}
							// The finished string goes back through out[0]; callers intern it.
							out[0] = new String(chars);
							return;
						}
						int step = decodeCounterHigh + 73;
						decodeCounterLow = step % 128;
						// The parity picks how the source index is formed: an odd step reads
						// encodedChars[position * offset] and an even step reads
						// encodedChars[offset + position]; with offset 16 and position 2 these are
						// 32 and 18.
						if (step % 2 != 0) {
							int slot = cursor.position;
							char encodedChar = encodedChars[cursor.position * offset];
							long mapped;
							try {
								Object[] args = {(int) encodedChar};
								Object method = ReflectionCache.cache.get(-61670173);
								if (method == null) {
									double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									method = ((Class) ReflectionCache.loadClass(convertQuartSecToDecDegrees > 0.0 ? 1
											: convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
											(char) (View.resolveSize(0, 0) + 54145),
											ExpandableListView.getPackedPositionChild(0L) + 12))
											.getMethod("", int.class);
									ReflectionCache.cache.put(-61670173, method);
								}
								// The first helper maps the source character to a long.
								mapped = (Long) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break invocation;
							}
							long index = cursor.position;
							long keyValue = decodeKey;
							long decoded;
							try {
								// The second helper combines the mapped value, the position,
								// decodeKey and key into the decoded value for this slot.
								Object[] args = new Object[4];
								args[3] = (int) key;
								args[2] = keyValue;
								args[1] = index;
								args[0] = mapped;
								Object method = ReflectionCache.cache.get(1857306722);
								if (method == null) {
									method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
											(char) (View.resolveSizeAndState(0, 0, 0) + 54145),
											11 - ExpandableListView.getPackedPositionType(0L)))
											.getMethod("", long.class, long.class, long.class, int.class);
									ReflectionCache.cache.put(1857306722, method);
								}
								decoded = (Long) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break invocation;
							}
							// The value is stored in the slot that was current before the cursor
							// is advanced.
							values[slot] = decoded;
							try {
								Object[] args = {cursor, cursor};
								Object method = ReflectionCache.cache.get(-281088283);
								if (method == null) {
									long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
									int classId = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
											- 1;
									char classKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145);
									float maxVolume = AudioTrack.getMaxVolume();
									method = ((Class) ReflectionCache.loadClass(classId, classKey,
											12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
											.getMethod("", Object.class, Object.class);
									ReflectionCache.cache.put(-281088283, method);
								}
								((Method) method).invoke(null, args);
								// continue restarts the loop with the advanced cursor, which is
								// the only way into the next slot.
								continue;
							} catch (Throwable thrown) {
								failure = thrown;
							}
						} else {
							int slot = cursor.position;
							char encodedChar = encodedChars[offset + cursor.position];
							long mapped;
							try {
								Object[] args = {(int) encodedChar};
								Object method = ReflectionCache.cache.get(-61670173);
								if (method == null) {
									method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
											(char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
											TextUtils.getOffsetBefore("", 0) + 11)).getMethod("", int.class);
									ReflectionCache.cache.put(-61670173, method);
								}
								mapped = (Long) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break invocation;
							}
							long index = cursor.position;
							long keyValue = decodeKey;
							long decoded;
							try {
								Object[] args = new Object[4];
								args[3] = (int) key;
								args[2] = keyValue;
								args[1] = index;
								args[0] = mapped;
								Object method = ReflectionCache.cache.get(1857306722);
								if (method == null) {
									method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
											(char) (AndroidCharacter.getMirror('0') + 54097),
											(ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
											.getMethod("", long.class, long.class, long.class, int.class);
									ReflectionCache.cache.put(1857306722, method);
								}
								decoded = (Long) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break invocation;
							}
							values[slot] = decoded;
							try {
								Object[] args = {cursor, cursor};
								Object method = ReflectionCache.cache.get(-281088283);
								if (method == null) {
									int classId = android.os.Process.getGidForName("") + 1;
									char classKey = (char) (54145 - KeyEvent.keyCodeFromString(""));
									float complexToFloat = TypedValue.complexToFloat(0);
									method = ((Class) ReflectionCache.loadClass(classId, classKey,
											(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
											.getMethod("", Object.class, Object.class);
									ReflectionCache.cache.put(-281088283, method);
								}
								((Method) method).invoke(null, args);
								continue;
							} catch (Throwable thrown) {
								failure = thrown;
							}
						}
					}
					// Unwraps a reflection wrapper to its cause when there is one, so callers see
					// the helper's own exception.
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
			} catch (Throwable error) {
				// Checked throwables leave through sneakyThrow, since decode declares no
				// exceptions.
				throw sneakyThrow(error);
			}
		}

		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
