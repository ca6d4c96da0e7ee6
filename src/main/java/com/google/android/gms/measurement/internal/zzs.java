/*
 * Merges a zzbr.zzc record with the filters of an earlier record it points to by id, and keeps
 * that earlier record, its id and a remaining count in instance fields between calls. zza reads
 * the id and key from the incoming record using names built by decodeChars and decodeBytes. When
 * the cached record does not match, it loads the earlier record from the store reached through
 * zzd. It then decrements the count and either runs an SQL statement bound to the device id or
 * writes the updated count back. An incoming record that carries an id but whose key does not
 * match becomes the new cached record, with a count read from itself. The static rotation counters
 * are shared by all instances and calls, so branch choices that depend on their parity vary from
 * call to call.
 */
package com.google.android.gms.measurement.internal;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.measurement.zzbr;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.codec.PointState;
import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Combines an event with the parameters of the earlier event it refers to, and keeps the
 * earlier event together with its remaining count.
 */
final class zzs {

	/**
	 * rotationA to rotationD are shared step counters kept in 0..127 by modulo 128; for example
	 * rotationC = 100 makes the filter loop's counter 143, so rotationD becomes 15 and the odd
	 * counter picks the first branch.
	 */
	private static int rotationA;
	private static int rotationB = 1;
	/**
	 * keyA, keyB, keyC and keyE are passed into the reflected helpers, and keyA and keyB are also
	 * XORed with the 64-bit mask in decodeBytes.
	 */
	private static int keyA = 851192875;
	private static int keyB = 1494970603;
	private static int keyC = 1861151592;
	private static int keyE = 1202472462;
	private static int rotationC = 1;
	private static int rotationD;
	/**
	 * encodedShorts is read only when encodedBytes is null; decodeBytes walks whichever table it
	 * chooses backwards from slot.weight.
	 */
	private static short[] encodedShorts;
	private static byte[] encodedBytes = {};

	/**
	 * zza, zzb and zzc cache the earlier record, its id and its remaining count across calls; they
	 * are replaced together when a different id arrives, so changing one without the others breaks
	 * the reuse test in zza.
	 */
	private zzbr.zzc zza;
	private Long zzb;
	private long zzc;
	/**
	 * zzd is the owner through which every log, store access and zzg call in this class goes.
	 */
	private final zzn zzd;

	zzs(zzn owner) {
		zzd = owner;
	}

	/**
	 * Returns null when the referenced key is empty or the earlier record cannot be loaded; every
	 * other path returns a freshly built record carrying configKey and a filter list.
	 */
	final zzbr.zzc zza(String deviceId, zzbr.zzc unresolvedConfig) {
		String configKey = unresolvedConfig.zzc();
		List<zzbr.zze> unresolvedConfigFilters = unresolvedConfig.zza();
		zzd.zzg();
		char[] idChars = {};
		int idOffset = (byte) KeyEvent.getModifierMetaStateMask() + 289;
		float pointLength = PointF.length(0.0F, 0.0F);
		Object[] idName = new Object[1];
		// Builds the id field name into idName[0]; the width argument is 4 minus a three-way
		// comparison result of -1, 0 or 1, which sets how far decodeChars rotates the characters.
		decodeChars(idChars, idOffset, 4 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), false, 4 - Color.red(0), idName);
		// configId is null when the incoming record has no such value; that skips both branches
		// below and the record is only rebuilt with its own key and filters.
		Long configId = (Long) zzki.zzb(unresolvedConfig, ((String) idName[0]).intern());
		boolean hasConfigId = configId != null;
		if (hasConfigId) {
			int nameValue = Drawable.resolveOpacity(0, 0) - 1806130373;
			float minVolume = AudioTrack.getMinVolume();
			int nameKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 6;
			byte nameXor = (byte) (108 - KeyEvent.keyCodeFromString(""));
			float minVolumeAgain = AudioTrack.getMinVolume();
			int nameLength = -1548928743 - (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1);
			short nameShift = (short) (118 - (android.os.Process.myPid() >> 22));
			Object[] eventName = new Object[1];
			decodeBytes(nameValue, nameKey, nameXor, nameLength, nameShift, eventName);
			// Only a record whose own key equals the decoded name is treated as referring to an
			// earlier record; other records with an id fall through to the caching branch further
			// down.
			if (configKey.equals(((String) eventName[0]).intern())) {
				rotationD = (rotationC + 103) % 128;
				zzd.zzg();
				char[] keyChars = {};
				int keyOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 290;
				long threadTime = SystemClock.currentThreadTimeMillis();
				int keyWidth = 4 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
				int keyLength = 3 - TextUtils.getTrimmedLength("");
				Object[] keyName = new Object[1];
				decodeChars(keyChars, keyOffset, keyWidth, true, keyLength, keyName);
				// configKey is replaced by the value the incoming record holds under a second
				// decoded name, and this replaced key is the one put into the returned record and
				// into later log messages.
				configKey = (String) zzki.zzb(unresolvedConfig, ((String) keyName[0]).intern());
				// An empty or null key logs configId and returns null, leaving the cached fields
				// as they were.
				if (TextUtils.isEmpty(configKey)) {
					zzey logger = zzd.zzr().zzf();
					char[] messageChars = {};
					int messageOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 283;
					int messageWidth = 29 - TextUtils.getTrimmedLength("");
					int messageLength = View.resolveSize(0, 0) + 46;
					Object[] message = new Object[1];
					decodeChars(messageChars, messageOffset, messageWidth, false, messageLength, message);
					logger.zza(((String) message[0]).intern(), configId);
					return null;
				}
				// The store is consulted only when nothing is cached or the cached id differs:
				// with cached id 7, a configId of 7 reuses zza and keeps decrementing zzc across
				// calls, while a configId of 8 reloads.
				if (zza == null || zzb == null || configId.longValue() != zzb.longValue()) {
					Pair pair = zzd.zzi().zza(deviceId, configId);
					// A missing pair, or a pair without a record, logs configKey and configId and
					// returns null; the cache keeps whatever it held before.
					if (pair == null || pair.first == null) {
						if (pair != null) {
							rotationC = (rotationD + 27) % 128;
						}
						zzey logger = zzd.zzr().zzf();
						char[] messageChars = {};
						int messageOffset = Color.green(0) + 284;
						int messageWidth = 40 - KeyEvent.getDeadChar(0, 0);
						int messageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 63;
						Object[] message = new Object[1];
						decodeChars(messageChars, messageOffset, messageWidth, true, messageLength, message);
						logger.zza(((String) message[0]).intern(), configKey, configId);
						return null;
					}
					zza = (zzbr.zzc) pair.first;
					// pair.second must be non-null, since unboxing it into zzc throws
					// NullPointerException otherwise.
					zzc = (Long) pair.second;
					zzd.zzg();
					zzbr.zzc cached = zza;
					char[] cachedIdChars = {};
					int cachedIdOffset = 288 - (ViewConfiguration.getWindowTouchSlop() >> 8);
					int cachedIdWidth = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4;
					int cachedIdLength = 3 - (byte) KeyEvent.getModifierMetaStateMask();
					Object[] cachedIdName = new Object[1];
					decodeChars(cachedIdChars, cachedIdOffset, cachedIdWidth, false, cachedIdLength, cachedIdName);
					// zzb is read from the loaded record rather than copied from configId, so the
					// next call's comparison uses the loaded record's own id value.
					zzb = (Long) zzki.zzb(cached, ((String) cachedIdName[0]).intern());
				}
				// The count is decremented before the test, so a stored count of 1 reaches 0 on
				// this call and takes the SQL branch, while 3 becomes 2 and is written back with
				// the cached record.
				if (--zzc <= 0L) {
					zzac database = zzd.zzi();
					database.zzd();
					zzey logger = database.zzr().zzx();
					float maxVolume = AudioTrack.getMaxVolume();
					int messageValue = -1806130369 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
					int messageKey = -6 - (android.os.Process.myPid() >> 22);
					double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					byte messageXor = (byte) (113 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
					int messageLength = KeyEvent.getDeadChar(0, 0) - 1548928771;
					short messageShift = (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 122);
					Object[] message = new Object[1];
					decodeBytes(messageValue, messageKey, messageXor, messageLength, messageShift, message);
					logger.zza(((String) message[0]).intern(), deviceId);
					// The statement takes deviceId as its only bound argument; an SQLiteException
					// is logged with the exception and swallowed, so the filter merge below still
					// runs.
					try {
						SQLiteDatabase db = database.c_();
						String[] args = {deviceId};
						char[] sqlChars = {};
						long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
						int sqlOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 285;
						long packedPositionAgain = ExpandableListView.getPackedPositionForGroup(0);
						int sqlWidth = 24 - (packedPositionAgain < 0L ? -1 : packedPositionAgain == 0L ? 0 : 1);
						float complexToFloat = TypedValue.complexToFloat(0);
						int sqlLength = 44 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
						Object[] sql = new Object[1];
						decodeChars(sqlChars, sqlOffset, sqlWidth, false, sqlLength, sql);
						db.execSQL(((String) sql[0]).intern(), args);
					} catch (SQLiteException e) {
						zzey errorLogger = database.zzr().zzf();
						int errorValue = -1806130331 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
						int errorKey = -6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
						byte errorXor = (byte) (35 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
						int errorLength = View.resolveSize(0, 0) - 1548928769;
						long uptime = SystemClock.uptimeMillis();
						short errorShift = (short) (-70 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
						Object[] errorMessage = new Object[1];
						decodeBytes(errorValue, errorKey, errorXor, errorLength, errorShift, errorMessage);
						errorLogger.zza(((String) errorMessage[0]).intern(), e);
					}
				} else {
					// Writes the decremented count and the cached record back under deviceId and
					// configId.
					zzd.zzi().zza(deviceId, configId, zzc, zza);
				}

				// Collects the cached record's filters whose zza() value finds no match in
				// unresolvedConfig through zzki.zza, so filters the incoming record already has
				// are not repeated.
				List<zzbr.zze> resolvedFilters = new ArrayList<>();
				Iterator<zzbr.zze> iterator = zza.zza().iterator();
				while (iterator.hasNext()) {
					int counter = rotationC + 43;
					rotationD = counter % 128;
					zzbr.zze filter;
					// The parity of counter, derived from rotationC, picks between two branches
					// that both look the filter up in unresolvedConfig before deciding whether to
					// skip it.
					if (counter % 2 != 0) {
						filter = iterator.next();
						zzd.zzg();
						zzbr.zze existing = zzki.zza(unresolvedConfig, filter.zza());
						int guard = 76 / 0;
						if (existing != null) {
							continue;
						}
					} else {
						filter = iterator.next();
						zzd.zzg();
						if (zzki.zza(unresolvedConfig, filter.zza()) != null) {
							continue;
						}
					}
					resolvedFilters.add(filter);
				}
				// Inherited filters go first and the incoming ones after them; cached filters A
				// and B against incoming B and C collect only A, giving A, B, C.
				if (!resolvedFilters.isEmpty()) {
					resolvedFilters.addAll(unresolvedConfigFilters);
					unresolvedConfigFilters = resolvedFilters;
					return (zzbr.zzc) ((zzbr.zzc.zza) unresolvedConfig.zzbm()).zza(configKey).zzc().zza(unresolvedConfigFilters).zzu();
				}
				// With nothing to add, a message naming configKey is logged and the incoming
				// filters are kept as they are.
				zzey logger = zzd.zzr().zzi();
				char[] messageChars = {};
				int messageOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 283;
				int messageWidth = 30 - Color.green(0);
				int messageLength = 45 - KeyEvent.normalizeMetaState(0);
				Object[] message = new Object[1];
				decodeChars(messageChars, messageOffset, messageWidth, true, messageLength, message);
				logger.zza(((String) message[0]).intern(), configKey);
				return (zzbr.zzc) ((zzbr.zzc.zza) unresolvedConfig.zzbm()).zza(configKey).zzc().zza(unresolvedConfigFilters).zzu();
			}
		}
		// Reached for any record with an id whose key did not match above; it becomes the cached
		// record that later references are compared against.
		if (hasConfigId) {
			zzb = configId;
			zza = unresolvedConfig;
			zzd.zzg();
			Object defaultCount = 0L;
			char[] countChars = {};
			int countOffset = ImageFormat.getBitsPerPixel(0) + 290;
			int countWidth = (ViewConfiguration.getTouchSlop() >> 8) + 4;
			int countLength = -16777212 - Color.rgb(0, 0, 0);
			Object[] countName = new Object[1];
			decodeChars(countChars, countOffset, countWidth, false, countLength, countName);
			Object configCounts = zzki.zzb(unresolvedConfig, ((String) countName[0]).intern());
			// The count defaults to 0 when the record holds nothing under the decoded name; that
			// sends it to the logging branch and stores nothing, although zza and zzb already
			// point at it.
			zzc = (Long) (configCounts != null ? configCounts : defaultCount);
			if (zzc <= 0L) {
				rotationC = (rotationD + 39) % 128;
				zzey logger = zzd.zzr().zzi();
				char[] messageChars = {};
				long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				int messageOffset = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 283;
				int messageWidth = TextUtils.indexOf("", '0', 0) + 16;
				int messageLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 52;
				Object[] message = new Object[1];
				decodeChars(messageChars, messageOffset, messageWidth, false, messageLength, message);
				logger.zza(((String) message[0]).intern(), configKey);
			} else {
				// A positive count is stored with the record under deviceId and configId, so a
				// later call with a mismatched cache can reload it.
				zzd.zzi().zza(deviceId, configId, zzc, unresolvedConfig);
				rotationC = (rotationD + 33) % 128;
			}
		}
		// Every non-null result is built through the builder from zzbm(), receiving configKey and
		// then the filter list.
		return (zzbr.zzc) ((zzbr.zzc.zza) unresolvedConfig.zzbm()).zza(configKey).zzc().zza(unresolvedConfigFilters).zzu();
	}

	/** Decodes an obfuscated character array into output[0]. */
	private static void decodeChars(char[] keyString, int length, int width, boolean isReversed, int startLength, Object[] output) {
		try {
			PointState pointState = new PointState();
			// decoded holds startLength characters, so keyString needs at least startLength
			// entries.
			char[] decoded = new char[startLength];
			pointState.offset = 0;
			rotationB = (rotationA + 97) % 128;
			// Each character is keyString's value plus length, then replaced by a reflected
			// int,int helper given keyE. A second helper receives pointState twice after each
			// character, and because this method never increments pointState.offset itself, the
			// loop ends only when that call advances it.
			while (pointState.offset < startLength) {
				pointState.height = keyString[pointState.offset];
				decoded[pointState.offset] = (char) (length + pointState.height);
				int index = pointState.offset;
				char current = decoded[index];
				int key = keyE;
				char charValue;
				try {
					Object[] args = new Object[2];
					args[1] = key;
					args[0] = (int) current;
					// Each reflected method is resolved once and kept in ReflectionCache.methods
					// under its numeric key, so later calls skip loadClass and getMethod.
					Object method = ReflectionCache.methods.get(1488302548);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
								(char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
								Color.blue(0) + 11)).getMethod("", int.class, int.class);
						ReflectionCache.methods.put(1488302548, method);
					}
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				decoded[index] = charValue;
				try {
					Object[] args = {pointState, pointState};
					Object method = ReflectionCache.methods.get(-887308328);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
								(char) (54145 - TextUtils.getOffsetBefore("", 0)),
								11 - (android.os.Process.myPid() >> 22))).getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(-887308328, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}

			// A positive width rotates the characters left by width: with startLength 5, "abcde"
			// and width 2 become "cdeab"; a width above startLength makes arraycopy throw
			// IndexOutOfBoundsException.
			if (width > 0) {
				rotationB = (rotationA + 75) % 128;
				pointState.width = width;
				char[] a = new char[startLength];
				System.arraycopy(decoded, 0, a, 0, startLength);
				System.arraycopy(a, 0, decoded, startLength - pointState.width, pointState.width);
				System.arraycopy(a, pointState.width, decoded, 0, startLength - pointState.width);
			}

			// rotationA does not change inside this loop, so the same branch is taken for every
			// character; with an odd counter the mirrored index is copied, turning "abc" into
			// "cba".
			if (isReversed) {
				char[] b = new char[startLength];
				pointState.offset = 0;
				while (pointState.offset < startLength) {
					int counter = rotationA + 97;
					rotationB = counter % 128;
					if (counter % 2 == 0) {
						b[pointState.offset] = decoded[pointState.offset * startLength];
						try {
							Object[] args = {pointState, pointState};
							Object method = ReflectionCache.methods.get(-887308328);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
										(char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
										(ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
										.getMethod("", Object.class, Object.class);
								ReflectionCache.methods.put(-887308328, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							}
							throw t;
						}
					} else {
						b[pointState.offset] = decoded[startLength - pointState.offset - 1];
						try {
							Object[] args = {pointState, pointState};
							Object method = ReflectionCache.methods.get(-887308328);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
										(char) (54145 - Drawable.resolveOpacity(0, 0)),
										11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
										.getMethod("", Object.class, Object.class);
								ReflectionCache.methods.put(-887308328, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							}
							throw t;
						}
					}
				}
				decoded = b;
			}
			// The result is handed back only through output[0]; the method itself returns nothing.
			output[0] = new String(decoded);
		} catch (Throwable t0) {
			// sneakyThrow lets checked throwables from the reflected calls leave without a throws
			// clause.
			throw sneakyThrow(t0);
		}
	}

	/** Decodes an obfuscated string from the encoded tables into output[0]. */
	private static void decodeBytes(int value, int deobfKeygen, byte keyString, int keyStringLength, short startPos, Object[] output) {
		try {
			CharSlot slot = new CharSlot();
			StringBuilder stringBuilder = new StringBuilder();
			// count comes from a reflected int,int helper given deobfKeygen and keyA, and it is
			// the number of characters to emit unless the helper returns -1.
			int keyAValue = keyA;
			int count;
			try {
				Object[] args = new Object[2];
				args[1] = keyAValue;
				args[0] = deobfKeygen;
				Object method = ReflectionCache.methods.get(2058506984);
				if (method == null) {
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
							(char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
							(android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
							.getMethod("", int.class, int.class);
					ReflectionCache.methods.put(2058506984, method);
				}
				count = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable t) {
				Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}

			int adjustment;
			// A result of -1 sets adjustment to 1, which makes count be recomputed from the tables
			// and also raises the starting slot.weight by one.
			if (count == -1) {
				rotationB = (rotationA + 125) % 128;
				adjustment = 1;
			} else {
				adjustment = 0;
			}

			// The byte table is first mapped through a reflected one-argument helper into a new
			// array, and encodedBytes itself is not modified.
			if (adjustment != 0) {
				byte[] st = encodedBytes;
				if (st != null) {
					int size = st.length;
					byte[] replaced = new byte[size];
					int i = 0;
					while (i < size) {
						int counter = rotationB + 37;
						rotationA = counter % 128;
						if (counter % 2 != 0) {
							byte current = st[i];
							byte byteValue;
							try {
								Object[] args = {(int) current};
								Object method = ReflectionCache.methods.get(-61551009);
								if (method == null) {
									method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
											(char) (View.resolveSizeAndState(0, 0, 0) + 54145),
											11 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
									ReflectionCache.methods.put(-61551009, method);
								}
								byteValue = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								Throwable cause = t.getCause();
								if (cause != null) {
									throw cause;
								}
								throw t;
							}
							replaced[i] = byteValue;
							continue;
						}
						byte current = st[i];
						byte byteValue;
						try {
							Object[] args = {(int) current};
							Object method = ReflectionCache.methods.get(-61551009);
							if (method == null) {
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								float pointLength = PointF.length(0.0F, 0.0F);
								method = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
										(char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
										11 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class);
								ReflectionCache.methods.put(-61551009, method);
							}
							byteValue = (Byte) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							}
							throw t;
						}
						replaced[i] = byteValue;
						i++;
					}
					st = replaced;
				}

				// st is null here only when encodedBytes was null, and in that case count is read
				// from encodedShorts instead.
				if (st != null) {
					rotationA = (rotationB + 83) % 128;
					byte[] original = encodedBytes;
					int keyBValue = keyB;
					int tableIndex;
					try {
						Object[] args = new Object[2];
						args[1] = keyBValue;
						args[0] = value;
						Object method = ReflectionCache.methods.get(2058506984);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
									(char) (54145 - TextUtils.getOffsetAfter("", 0)),
									11 - (ViewConfiguration.getTapTimeout() >> 16)))
									.getMethod("", int.class, int.class);
							ReflectionCache.methods.put(2058506984, method);
						}
						tableIndex = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					// XOR with the long mask followed by the int and byte casts keeps only the
					// mask's low 8 bits, so count lies in -128..127 on this path, while the short
					// path keeps 16 bits.
					count = (byte) ((byte) (int) (original[tableIndex] ^ 0xd9ea148632bc2c2eL)
							+ (int) (keyA ^ 0xd9ea148632bc2c2eL));
				} else {
					count = (short) ((short) (int) (encodedShorts[value + (int) (keyB ^ 0xd9ea148632bc2c2eL)]
							^ 0xd9ea148632bc2c2eL) + (int) (keyA ^ 0xd9ea148632bc2c2eL));
				}
			}

			// Nothing is appended when count is zero or negative, so output[0] then receives an
			// empty string.
			if (count > 0) {
				rotationA = (rotationB + 67) % 128;
				// slot.weight is the starting table index, and it counts down by one for each
				// character after the first.
				slot.weight = value + count - 2 + (int) (keyB ^ 0xd9ea148632bc2c2eL) + adjustment;
				int keyCValue = keyC;
				Object target;
				try {
					Object[] args = new Object[4];
					args[3] = stringBuilder;
					args[2] = keyCValue;
					args[1] = keyStringLength;
					args[0] = slot;
					Object method = ReflectionCache.methods.get(-1195372153);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
								(char) (TextUtils.indexOf("", "", 0, 0) + 54145),
								Gravity.getAbsoluteGravity(0, 0) + 11))
								.getMethod("", Object.class, int.class, int.class, Object.class);
						ReflectionCache.methods.put(-1195372153, method);
					}
					// The four-argument helper returns the StringBuilder to append to;
					// slot.marker, read right after that call, becomes the first character and the
					// base for the next.
					target = ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				((StringBuilder) target).append(slot.marker);
				slot.sortKey = slot.marker;
				byte[] st = encodedBytes;
				if (st != null) {
					byte[] replaced = new byte[st.length];
					for (int i = 0; i < st.length; i++) {
						replaced[i] = (byte) (int) (st[i] ^ 0xd9ea148632bc2c2eL);
					}
					st = replaced;
				}
				int fromBytes;
				// fromBytes selects the byte table whenever encodedBytes is non-null, and the
				// short table otherwise.
				if (st != null) {
					int current = rotationA;
					rotationB = (current + 89) % 128;
					rotationB = (current + 3) % 128;
					fromBytes = 1;
				} else {
					fromBytes = 0;
				}
				slot.position = 1;
				// Each further character is the previous one plus the table value shifted by
				// startPos and XORed with keyString: a previous 'a' (97) plus a result of 2 gives
				// 'c' (99), which becomes the base for the next step.
				while (slot.position < count) {
					if (fromBytes != 0) {
						// weight is read and then decremented, so the table is consumed from its
						// high index toward its low index.
						byte next = (byte) (int) (encodedBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
						slot.marker = (char) (slot.sortKey + ((byte) (next + startPos) ^ keyString));
					} else {
						short next = (short) (int) (encodedShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
						slot.marker = (char) (slot.sortKey + ((short) (next + startPos) ^ keyString));
					}
					stringBuilder.append(slot.marker);
					slot.sortKey = slot.marker;
					slot.position++;
				}
			}
			output[0] = stringBuilder.toString();
		} catch (Throwable t0) {
			throw sneakyThrow(t0);
		}
	}

	/** Rethrows any throwable without declaring it. */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure turns the cast to T into a no-op, so the original throwable is thrown unchanged;
		// the RuntimeException return type only lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
