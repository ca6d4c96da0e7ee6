/*
 * Stores byte-array values in a SQLite table, keyed by the Base64 text of byte-array keys, on top
 * of BaseDatabase, which supplies the database handle, the table name and the column names.
 * putEntry inserts or updates a row, getEntry reads the blob back, and removeEntry overwrites the
 * row and then deletes it; all three first check tableExists. SQL fragments, query limits and
 * error messages are not written as literals but built at runtime by decode, which runs its
 * character steps through methods looked up by reflection and cached in ReflectionCache. close and
 * release both route through dispatchCall, which either closes through the base class or runs the
 * table statements. Writes and removals lock on the store instance.
 */
package util.codec;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.util.encoders.Base64;

public final class SecureByteStore extends BaseDatabase {
	/**
	 * The three mask fields are set by initKeys and folded into every character that decode
	 * produces.
	 */
	private static long maskLong;
	private static int maskInt;
	private static char maskChar;

	static {
		// This must run before decode, because decode reads the mask fields, which are still zero
		// until initKeys assigns them.
		initKeys();
		char[] data = {};
		char[] key = {};
		int shift = android.os.Process.myPid() >> 22;
		char[] table = {};
		float scrollFriction = ViewConfiguration.getScrollFriction();
		char mask = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
		decode(data, key, shift, table, mask, new Object[1]);
	}

	public SecureByteStore(String name, String encoderCommand) {
		super(name, encoderCommand);
	}

	// Evaluates to sequence + limit: 1 closes through the base class, any other value runs the table statements
	public static Object dispatchCall(Object[] parameters, int sequence, int limit, int callSeq) {
		// Given the existing note, release passes a pair summing to 0 and so runs runTableSql,
		// while close passes a pair summing to 1 and so reaches delegateClose. The identity hash
		// passed as callSeq therefore never changes the branch.
		int notSequence = ~sequence;
		int notCallSeq = ~callSeq;
		return sequence * -665 + limit * 334 + notSequence * -333
				+ (~(notSequence | notCallSeq) | ~(limit | callSeq)) * 333
				+ (~(notSequence | callSeq) | ~(limit | notCallSeq)) * 333 != 1
				? runTableSql(parameters) : delegateClose(parameters);
	}

	private static Object delegateClose(Object[] parameters) {
		SecureByteStore database = (SecureByteStore) parameters[0];
		// This goes through the private helper, because close() is overridden here and a direct
		// call would loop back into dispatchCall.
		database.superClose();
		return null;
	}

	public final void beginSession() {
		openWritableDatabase();
	}

	public final void finishSession() {
		// This reaches the base-class close through dispatchCall and delegateClose.
		close();
	}

	public final void putEntry(byte[] key, byte[] value) throws CipherException {
		// A null or zero-length key or value is rejected before any database work, and the
		// exception message is produced by decode.
		if (key == null || key.length == 0 || value == null || value.length == 0) {
			Object[] out = new Object[1];
			decode(new char[]{}, new char[]{}, ViewConfiguration.getTouchSlop() >> 8, new char[]{},
					(char) (ViewConfiguration.getScrollDefaultDelay() >> 16), out);
			throw new CipherException(((String) out[0]).intern());
		}
		// The schema is created lazily on the first write if the table is missing.
		if (!tableExists()) {
			createSchema(getDatabase());
		}
		// The existence check and the write that follows share one lock, so two writers can't both
		// see the key as missing and both insert.
		synchronized (this) {
			if (!hasEntry(key)) {
				ContentValues values = new ContentValues();
				// The key is stored as Base64 text in the getDelimiter() column and the value as a
				// blob in the getKeyword() column; hasEntry, getEntry and removeEntry all match on
				// this same encoding.
				String encodedKey = new String(Base64.encode(key));
				values.put(getDelimiter(), encodedKey);
				values.put(getKeyword(), value);
				getDatabase().insert(getDbName(), null, values);
			} else {
				ContentValues values = new ContentValues();
				values.put(getKeyword(), value);
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				Object[] out = new Object[1];
				decode(new char[]{'\u1c25', '\ub2f5'}, new char[]{},
						1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), new char[]{},
						(char) (ExpandableListView.getPackedPositionGroup(0L) + 54610), out);
				// The where clause is the key column name followed by a decoded suffix, with the
				// Base64 key passed separately in whereArgs.
				String where = getDelimiter() + ((String) out[0]).intern();
				String[] whereArgs = {new String(Base64.encode(key))};
				getDatabase().update(getDbName(), values, where, whereArgs);
			}
		}
	}

	// Decodes the given characters through the reflectively resolved cipher steps into out[0]
	private static void decode(char[] data, char[] key, int shift, char[] table, char mask, Object[] out) {
		try {
			// CipherState is shared with the reflectively invoked steps; the loop drives
			// state.index and reads state.current after each round.
			CipherState state = new CipherState();
			int keyLength = key.length;
			char[] keyCopy = new char[keyLength];
			int tableLength = table.length;
			char[] tableCopy = new char[tableLength];
			// The caller's key and table are copied so that the in-place changes below never reach
			// the caller's arrays.
			System.arraycopy(key, 0, keyCopy, 0, keyLength);
			System.arraycopy(table, 0, tableCopy, 0, tableLength);
			keyCopy[0] ^= mask;
			tableCopy[2] += (char) shift;
			int length = data.length;
			char[] decoded = new char[length];
			state.index = 0;
			while (state.index < length) {
				int first;
				int second;
				try {
					Object[] firstArgs = {state};
					// Each step method is cached under a fixed integer id. On the first use it is
					// resolved through ReflectionCache.resolveClass and getMethod and then stored,
					// so later calls skip the lookup.
					Object firstMethod = ReflectionCache.methods.get(-1010293658);
					if (firstMethod == null) {
						int size = View.MeasureSpec.getSize(0);
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						firstMethod = ((Class) ReflectionCache.resolveClass(size,
								(char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
								+ 54146), 11 - TextUtils.getTrimmedLength(""))).getMethod("", Object.class);
						ReflectionCache.methods.put(-1010293658, firstMethod);
					}
					first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
					Object[] secondArgs = {state};
					Object secondMethod = ReflectionCache.methods.get(-1221644571);
					if (secondMethod == null) {
						float scrollFriction = ViewConfiguration.getScrollFriction();
						long uptimeMillis = SystemClock.uptimeMillis();
						secondMethod = ((Class) ReflectionCache.resolveClass(
								1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
								(char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
								(android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
								.getMethod("", Object.class);
						ReflectionCache.methods.put(-1221644571, secondMethod);
					}
					second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
				} catch (Throwable e) {
					// Method.invoke wraps exceptions in InvocationTargetException, so the
					// underlying cause is rethrown when there is one.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int keyProduct = keyCopy[state.index % 4] * 32718;
				char tableChar = tableCopy[first];
				try {
					Object[] mixArgs = new Object[3];
					mixArgs[2] = (int) tableChar;
					mixArgs[1] = keyProduct;
					mixArgs[0] = state;
					Object mixMethod = ReflectionCache.methods.get(2000121538);
					if (mixMethod == null) {
						int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 1;
						float minVolume = AudioTrack.getMinVolume();
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						mixMethod = ((Class) ReflectionCache.resolveClass(bitsPerPixel,
								(char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
								(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
								.getMethod("", Object.class, int.class, int.class);
						ReflectionCache.methods.put(2000121538, mixMethod);
					}
					((Method) mixMethod).invoke(null, mixArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int secondProduct = keyCopy[second] * 32718;
				char secondChar = tableCopy[first];
				char replacement;
				try {
					Object[] replaceArgs = new Object[2];
					replaceArgs[1] = (int) secondChar;
					replaceArgs[0] = secondProduct;
					Object replaceMethod = ReflectionCache.methods.get(600798867);
					if (replaceMethod == null) {
						int combineMeasuredStates = View.combineMeasuredStates(0, 0);
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						replaceMethod = ((Class) ReflectionCache.resolveClass(combineMeasuredStates,
								(char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
								+ 54146), 10 - ExpandableListView.getPackedPositionChild(0L)))
								.getMethod("", int.class, int.class);
						ReflectionCache.methods.put(600798867, replaceMethod);
					}
					replacement = (Character) ((Method) replaceMethod).invoke(null, replaceArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The table and key copies are updated in place, so each round works from the
				// state that the previous round left behind.
				tableCopy[second] = replacement;
				keyCopy[second] = state.current;
				int position = state.index;
				char dataChar = data[state.index];
				// Each output character is the updated key character XORed with the input
				// character and with all three mask fields.
				decoded[position] = (char) (int) (keyCopy[second] ^ dataChar ^ (maskLong ^ 0xe5e44f5cf60c45beL)
						^ (int) (maskInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (maskChar ^ 0xe5e44f5cf60c45beL));
				state.index++;
			}
			out[0] = new String(decoded);
		} catch (Throwable thrown) {
			// rethrow lets checked throwables escape even though decode declares none.
			throw rethrow(thrown);
		}
	}

	private boolean hasEntry(byte[] key) {
		Object[] out = new Object[1];
		decode(new char[]{'\u1c25', '\ub2f5'}, new char[]{}, ViewConfiguration.getEdgeSlop() >> 16, new char[]{},
				(char) (54610 - Color.alpha(0)), out);
		String where = getDelimiter() + ((String) out[0]).intern();
		String[] whereArgs = {new String(Base64.encode(key))};
		Object[] limitOut = new Object[1];
		decode(new char[]{'\u19c0'}, new char[]{}, 1828313834 - (ViewConfiguration.getScrollBarSize() >> 8),
				new char[]{}, (char) (TextUtils.lastIndexOf("", '0', 0) + 27750), limitOut);
		// Only the key column is fetched, with a decoded limit string passed as the query limit.
		Cursor cursor = getDatabase().query(getDbName(), new String[]{getDelimiter()}, where, whereArgs, null, null, null,
				((String) limitOut[0]).intern());
		if (cursor != null) {
			try {
				if (cursor.getCount() > 0) {
					try {
						cursor.moveToPosition(0);
						// The stored key text must equal the encoded key exactly, which guards
						// against a match the where clause alone would accept.
						if (cursor.getString(cursor.getColumnIndex(getDelimiter())).equals(whereArgs[0])) {
							return true;
						}
					} catch (Exception e) {
					}
				}
			} catch (SQLiteException e) {
			} finally {
				// The cursor is closed on every path, including the early return of true.
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		return false;
	}

	private static Object runTableSql(Object[] parameters) {
		SecureByteStore database = (SecureByteStore) parameters[0];
		// This locks on the store, the same monitor that putEntry and removeEntry use, so the
		// table statements can't interleave with a write.
		synchronized (database) {
			if (database.tableExists()) {
				// First the text from buildTableSql is run, then a statement built as a decoded
				// prefix plus the table name plus a decoded suffix.
				database.getDatabase().rawQuery(buildTableSql().toString(), null);
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				Object[] prefixOut = new Object[1];
				decode(new char[]{}, new char[]{},
						-584481477 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
						new char[]{}, (char) TextUtils.indexOf("", "", 0), prefixOut);
				StringBuilder builder = new StringBuilder(((String) prefixOut[0]).intern()).append(database.getDbName());
				Object[] suffixOut = new Object[1];
				decode(new char[]{'\u6c3b'}, new char[]{}, TextUtils.indexOf("", "") - 1594450384, new char[]{},
						(char) (64113 - View.MeasureSpec.getMode(0)), suffixOut);
				database.getDatabase().execSQL(builder.append(((String) suffixOut[0]).intern()).toString());
			}
		}
		return null;
	}

	private static StringBuilder buildTableSql() {
		StringBuilder tableSql = new StringBuilder();
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		Object[] out = new Object[1];
		decode(new char[]{}, new char[]{}, ViewConfiguration.getFadingEdgeLength() >> 16, new char[]{},
				(char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 31890), out);
		tableSql.append(((String) out[0]).intern());
		return tableSql;
	}

	public final byte[] getEntry(byte[] key) {
		// A null or empty key and a missing table both give null, the same result as a key that is
		// not stored.
		if (key == null || key.length == 0) {
			return null;
		}
		if (!tableExists()) {
			return null;
		}
		byte[] result = null;
		Object[] out = new Object[1];
		decode(new char[]{'\u1c25', '\ub2f5'}, new char[]{}, Gravity.getAbsoluteGravity(0, 0), new char[]{},
				(char) (54610 - KeyEvent.keyCodeFromString("")), out);
		String where = getDelimiter() + ((String) out[0]).intern();
		String[] args = {new String(Base64.encode(key))};
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		Object[] limitOut = new Object[1];
		decode(new char[]{'\u19c0'}, new char[]{},
				(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1828313835, new char[]{},
				(char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 27749), limitOut);
		// This is a distinct query on the value column. Only the first row's blob is returned, and
		// an SQLiteException leaves the result as null.
		Cursor cursor = getDatabase().query(true, getDbName(), new String[]{getKeyword()}, where, args, null, null, null,
				((String) limitOut[0]).intern());
		if (cursor != null) {
			try {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					result = cursor.getBlob(0);
				}
			} catch (SQLiteException e) {
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		return result;
	}

	private boolean tableExists() {
		String[] args = {getDbName()};
		Cursor cursor = null;
		try {
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			float maxVolume = AudioTrack.getMaxVolume();
			Object[] out = new Object[1];
			decode(new char[]{}, new char[]{},
					-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), new char[]{},
					(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), out);
			// This runs a decoded query with the table name bound as its argument; a row whose
			// first column equals getDbName() means the table exists.
			cursor = getDatabase().rawQuery(((String) out[0]).intern(), args);
			if (cursor != null) {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String name = cursor.getString(0);
					if (name != null && name.equals(getDbName())) {
						return true;
					}
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return false;
	}

	public final void removeEntry(byte[] key) throws CipherException {
		// Only null returns at once here; an empty key falls through to getEntry, which returns
		// null for it, so nothing is written.
		if (key == null) {
			return;
		}
		if (!tableExists()) {
			return;
		}
		try {
			synchronized (this) {
				// Java monitors are reentrant, so the nested putEntry call can take this same lock
				// again.
				byte[] current = getEntry(key);
				if (current == null || current.length <= 0) {
					// no entry to remove
				} else {
					byte[] blank = new byte[current.length];
					// The stored value is first replaced by a same-length array passed through
					// ByteArrays.dispatch, so the row no longer holds the old bytes when it is
					// deleted. Because current.length is above zero, putEntry's length check does
					// not throw here.
					ByteArrays.dispatch(new Object[]{blank}, 1306258192, -1306258191, (int) System.currentTimeMillis());
					putEntry(key, blank);
					long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
					Object[] out = new Object[1];
					decode(new char[]{'\u1c25', '\ub2f5'}, new char[]{},
							(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
							new char[]{}, (char) (View.MeasureSpec.getMode(0) + 54610), out);
					String where = getDelimiter() + ((String) out[0]).intern();
					String[] whereArgs = {new String(Base64.encode(key))};
					getDatabase().delete(getDbName(), where, whereArgs);
				}
			}
		} catch (SQLiteException e) {
		}
	}

	static void initKeys() {
		maskLong = -1881291483650439746L;
		maskInt = -166967874;
		maskChar = '\uad45';
	}

	public final void release() {
		// The argument pair sums to 0, so dispatchCall runs runTableSql rather than closing.
		dispatchCall(new Object[]{this}, -1298982301, 1298982301, System.identityHashCode(this));
	}

	@Override
	public final void close() {
		// The argument pair sums to 1, so dispatchCall closes through the base class.
		dispatchCall(new Object[]{this}, 1980737490, -1980737489, System.identityHashCode(this));
	}

	/**
	 * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
	 * clause; the declared return type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private void superClose() {
		super.close();
	}
}
