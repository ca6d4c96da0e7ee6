package util.codec;

import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class TagStore2 implements NameLookup
{
	private static int decodeState;
	private static int decodeStep = 1;
	private static int callState;
	private static int callStep = 1;
	private static char[] charData = {};
	private static long seed = -6252863676597178707L;

	public TagStore2(Database database)
	{
		this.database = database;
		insertAdapter = new InsertAdapter<NamePair3>(database)
		{
			private static int decodeState;
			private static int decodeStep = 1;
			private static int callStep = 1;
			private static int callState;
			private static char[] charData = {};

			@Override
			public final void bind(Statement statement, NamePair3 instance)
			{
				int zero = 2 % 2;
				int next = callStep + 33;
				callState = next % 128;
				int parity = next % 2;
				bindValues(statement, instance);
				if (parity != 0) throw null;
				int after = callState + 95;
				callStep = after % 128;
				int afterParity = after % 2;
			}

			@Override
			public final String createQuery()
			{
				int zero = 2 % 2;
				int next = callStep + 123;
				callState = next % 128;
				int parity = next % 2;
				int[] keys = {};
				byte[] flags = {};
				Object[] result = new Object[1];
				decode(keys, flags, true, result);
				String sql = ((String) result[0]).intern();
				int after = callState + 91;
				callStep = after % 128;
				if (after % 2 == 0)
				{
					int crash = 11 / 0;
				}
				return sql;
			}

			private static void bindValues(Statement statement, NamePair3 instance)
			{
				int zero = 2 % 2;
				if (instance.key == null)
				{
					int next = callState + 95;
					callStep = next % 128;
					int parity = next % 2;
					statement.bindNull(1);
				}
				else statement.bindString(1, instance.key);
				if (instance.value == null)
				{
					int next = callState + 55;
					callStep = next % 128;
					int parity = next % 2;
					statement.bindNull(2);
					return;
				}
				statement.bindString(2, instance.value);
			}

			// Rebuilds an encoded string into result[0] using reflectively resolved helpers.
			private static void decode(int[] keys, byte[] flags, boolean reverse, Object[] result)
			{
				try
				{
					int zero = 2 % 2;
					DecodeState state = new DecodeState();
					int offset = keys[0];
					int length = keys[1];
					int shift = keys[2];
					int rotation = keys[3];
					char[] source = charData;
					Throwable failure;
					decoding:
					{
						if (source != null)
						{
							int sourceLength = source.length;
							char[] unpacked = new char[sourceLength];
							for (int n = 0; n < sourceLength; n++)
							{
								char ch = source[n];
								char charValue;
								try
								{
									Object[] args = { (int) ch };
									Object method = ReflectionCache.methods.get(-61461636);
									if (method == null)
									{
										int emptyIndex = TextUtils.indexOf("", "", 0);
										long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
										method = ((Class) ReflectionCache.loadClass(emptyIndex,
												(char) (54146
												- (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)),
												10 - ExpandableListView.getPackedPositionChild(0L)))
												.getMethod("", int.class);
										ReflectionCache.methods.put(-61461636, method);
									}
									charValue = (Character) ((Method) method).invoke(null, args);
								}
								catch (Throwable e)
								{
									failure = e;
									break decoding;
								}
								unpacked[n] = charValue;
							}
							source = unpacked;
						}
						char[] chars = new char[length];
						System.arraycopy(source, offset, chars, 0, length);
						if (flags != null)
						{
							int next = decodeState + 89;
							decodeStep = next % 128;
							char[] decoded;
							char previous;
							if (next % 2 == 0)
							{
								decoded = new char[length];
								state.index = 1;
								previous = '\u0001';
							}
							else
							{
								decoded = new char[length];
								state.index = 0;
								previous = '\0';
							}
							while (state.index < length)
							{
								if (flags[state.index] == 1)
								{
									int step = decodeStep + 5;
									decodeState = step % 128;
									if (step % 2 != 0)
									{
										int index = state.index;
										char current = chars[state.index];
										char charValue;
										try
										{
											Object[] args = new Object[2];
											args[1] = (int) previous;
											args[0] = (int) current;
											Object method = ReflectionCache.methods.get(-1142011468);
											if (method == null)
											{
												method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
														(char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
														11 - TextUtils.indexOf("", "", 0, 0)))
														.getMethod("", int.class, int.class);
												ReflectionCache.methods.put(-1142011468, method);
											}
											charValue = (Character) ((Method) method).invoke(null, args);
										}
										catch (Throwable e)
										{
											failure = e;
											break decoding;
										}
										decoded[index] = charValue;
										((Object) null).hashCode();
										throw null;
									}
									int index = state.index;
									char current = chars[state.index];
									char charValue;
									try
									{
										Object[] args = new Object[2];
										args[1] = (int) previous;
										args[0] = (int) current;
										Object method = ReflectionCache.methods.get(-1142011468);
										if (method == null)
										{
											float maxVolume = AudioTrack.getMaxVolume();
											method = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
													(char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
													View.getDefaultSize(0, 0) + 11)).getMethod("", int.class, int.class);
											ReflectionCache.methods.put(-1142011468, method);
										}
										charValue = (Character) ((Method) method).invoke(null, args);
									}
									catch (Throwable e)
									{
										failure = e;
										break decoding;
									}
									decoded[index] = charValue;
								}
								else
								{
									int index = state.index;
									char current = chars[state.index];
									char charValue;
									try
									{
										Object[] args = new Object[2];
										args[1] = (int) previous;
										args[0] = (int) current;
										Object method = ReflectionCache.methods.get(1377948466);
										if (method == null)
										{
											method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
													(char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
													Color.red(0) + 11)).getMethod("", int.class, int.class);
											ReflectionCache.methods.put(1377948466, method);
										}
										charValue = (Character) ((Method) method).invoke(null, args);
									}
									catch (Throwable e)
									{
										failure = e;
										break decoding;
									}
									decoded[index] = charValue;
								}
								previous = decoded[state.index];
								try
								{
									Object[] args = { state, state };
									Object method = ReflectionCache.methods.get(2012645555);
									if (method == null)
									{
										int fadeOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
										long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
										method = ((Class) ReflectionCache.loadClass(fadeOffset,
												(char) (54144
												- (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)),
												ExpandableListView.getPackedPositionType(0L) + 11))
												.getMethod("", Object.class, Object.class);
										ReflectionCache.methods.put(2012645555, method);
									}
									((Method) method).invoke(null, args);
								}
								catch (Throwable e)
								{
									failure = e;
									break decoding;
								}
								int after = decodeState + 15;
								decodeStep = after % 128;
								int afterParity = after % 2;
							}
							chars = decoded;
						}
						if (rotation > 0)
						{
							char[] copy = new char[length];
							System.arraycopy(chars, 0, copy, 0, length);
							int split = length - rotation;
							System.arraycopy(copy, 0, chars, split, rotation);
							System.arraycopy(copy, rotation, chars, 0, split);
						}
						if (reverse)
						{
							int next = decodeStep + 53;
							decodeState = next % 128;
							char[] reversed;
							if (next % 2 != 0)
							{
								reversed = new char[length];
								state.index = 1;
							}
							else
							{
								reversed = new char[length];
								state.index = 0;
							}
							while (state.index < length)
							{
								reversed[state.index] = chars[length - state.index - 1];
								state.index++;
							}
							chars = reversed;
						}
						if (shift > 0)
						{
							state.index = 0;
							while (state.index < length)
							{
								chars[state.index] = (char) (chars[state.index] - keys[2]);
								state.index++;
							}
						}
						result[0] = new String(chars);
						return;
					}
					Throwable cause = failure.getCause();
					if (cause != null) throw cause;
					throw failure;
				}
				catch (Throwable thrown)
				{
					throw sneakyThrow(thrown);
				}
			}
		};

		updateAdapter = new SqlTemplate(database)
		{
			private static int decodeState;
			private static int decodeStep = 1;
			private static int callStep = 1;
			private static int callState;
			private static int[] keyData = {};

			@Override
			public final String createQuery()
			{
				int zero = 2 % 2;
				int next = callState + 21;
				callStep = next % 128;
				int parity = next % 2;
				int[] blocks = {};
				Object result;
				if (parity == 0)
				{
					int length = 32 >>> ViewConfiguration.getKeyRepeatTimeout() % 104;
					Object[] decoded = new Object[1];
					decode(blocks, length, decoded);
					result = decoded[0];
				}
				else
				{
					int length = 40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
					Object[] decoded = new Object[1];
					decode(blocks, length, decoded);
					result = decoded[0];
				}
				return ((String) result).intern();
			}

			// Rebuilds an encoded string of the given length into result[0] using reflectively resolved helpers.
			private static void decode(int[] blocks, int length, Object[] result)
			{
				try
				{
					int zero = 2 % 2;
					BlockDecodeState state = new BlockDecodeState();
					char[] block = new char[4];
					char[] output = new char[blocks.length * 2];
					int[] source = keyData;
					Throwable failure;
					decoding:
					{
						if (source != null)
						{
							int sourceLength = source.length;
							int[] unpacked = new int[sourceLength];
							for (int n = 0; n < sourceLength; n++)
							{
								int next = decodeStep + 65;
								decodeState = next % 128;
								int parity = next % 2;
								int packed = source[n];
								int intValue;
								try
								{
									Object[] args = { packed };
									Object method = ReflectionCache.methods.get(-61402054);
									if (method == null)
									{
										long cpuTime = android.os.Process.getElapsedCpuTime();
										method = ((Class) ReflectionCache.loadClass((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1,
												(char) (TextUtils.indexOf("", '0', 0) + 54146),
												ExpandableListView.getPackedPositionType(0L) + 11))
												.getMethod("", int.class);
										ReflectionCache.methods.put(-61402054, method);
									}
									intValue = (Integer) ((Method) method).invoke(null, args);
								}
								catch (Throwable e)
								{
									failure = e;
									break decoding;
								}
								unpacked[n] = intValue;
							}
							source = unpacked;
						}
						int keyCount = source.length;
						int[] roundKeys = new int[keyCount];
						int[] keys = keyData;
						if (keys != null)
						{
							int next = decodeState + 77;
							decodeStep = next % 128;
							int parity = next % 2;
							int keysLength = keys.length;
							int[] unpackedKeys = new int[keysLength];
							for (int n = 0; n < keysLength; n++)
							{
								int packed = keys[n];
								int intValue;
								try
								{
									Object[] args = { packed };
									Object method = ReflectionCache.methods.get(-61402054);
									if (method == null)
									{
										long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
										long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
										long uptime = SystemClock.uptimeMillis();
										method = ((Class) ReflectionCache.loadClass(1
												- (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
												(char) ((packedGroup < 0L ? -1
												: packedGroup == 0L ? 0 : 1) + 54145),
												(uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 10))
												.getMethod("", int.class);
										ReflectionCache.methods.put(-61402054, method);
									}
									intValue = (Integer) ((Method) method).invoke(null, args);
								}
								catch (Throwable e)
								{
									failure = e;
									break decoding;
								}
								unpackedKeys[n] = intValue;
							}
							keys = unpackedKeys;
						}
						System.arraycopy(keys, 0, roundKeys, 0, keyCount);
						state.index = 0;
						rounds:
						while (true)
						{
							if (state.index < blocks.length)
							{
								int next = decodeState + 75;
								decodeStep = next % 128;
								int parity = next % 2;
								block[0] = (char) (blocks[state.index] >> 16);
								block[1] = (char) blocks[state.index];
								block[2] = (char) (blocks[state.index + 1] >> 16);
								block[3] = (char) blocks[state.index + 1];
								state.left = (block[0] << 16) + block[1];
								state.right = (block[2] << 16) + block[3];
								BlockDecodeState.shuffleKeys(roundKeys);
								for (int round = 0; round < 16; round++)
								{
									int roundNext = decodeState + 85;
									decodeStep = roundNext % 128;
									int roundParity = roundNext % 2;
									state.left ^= roundKeys[round];
									int mixed = BlockDecodeState.mix(state.left);
									int intValue;
									try
									{
										Object[] args = new Object[4];
										args[3] = state;
										args[2] = state;
										args[1] = mixed;
										args[0] = state;
										Object method = ReflectionCache.methods.get(2048236320);
										if (method == null)
										{
											method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
													(char) (54144 - TextUtils.indexOf("", '0')),
													11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
													.getMethod("", Object.class, int.class, Object.class, Object.class);
											ReflectionCache.methods.put(2048236320, method);
										}
										intValue = (Integer) ((Method) method).invoke(null, args);
									}
									catch (Throwable e)
									{
										failure = e;
										break rounds;
									}
									state.left = state.right;
									state.right = intValue;
								}
								int left = state.left;
								state.left = state.right;
								state.right = left;
								state.right ^= roundKeys[16];
								state.left ^= roundKeys[17];
								int finalLeft = state.left;
								int finalRight = state.right;
								block[0] = (char) (state.left >>> 16);
								block[1] = (char) state.left;
								block[2] = (char) (state.right >>> 16);
								block[3] = (char) state.right;
								BlockDecodeState.shuffleKeys(roundKeys);
								output[state.index * 2] = block[0];
								output[state.index * 2 + 1] = block[1];
								output[state.index * 2 + 2] = block[2];
								output[state.index * 2 + 3] = block[3];
								try
								{
									Object[] args = { state, state };
									Object method = ReflectionCache.methods.get(-1011381575);
									if (method == null)
									{
										long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
										float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
										float friction = ViewConfiguration.getScrollFriction();
										method = ((Class) ReflectionCache.loadClass((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)
												- 1,
												(char) (54145
												- (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
												12 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)))
												.getMethod("", Object.class, Object.class);
										ReflectionCache.methods.put(-1011381575, method);
									}
									((Method) method).invoke(null, args);
									continue;
								}
								catch (Throwable e)
								{
									Throwable cause = e.getCause();
									if (cause != null) throw cause;
									throw e;
								}
							}
							result[0] = new String(output, 0, length);
							return;
						}
					}
					Throwable cause = failure.getCause();
					if (cause != null) throw cause;
					throw failure;
				}
				catch (Throwable thrown)
				{
					throw sneakyThrow(thrown);
				}
			}
		};
	}

	private final Database database;
	private final InsertAdapter<NamePair3> insertAdapter;
	private final SqlTemplate updateAdapter;

	@Override
	public final void insert(NamePair3 object)
	{
		int zero = 2 % 2;
		int next = callState + 59;
		callStep = next % 128;
		int parity = next % 2;
		Database db = this.database;
		Database.dispatch(new Object[] { db }, 2107639285, -2107639283, System.identityHashCode(db));
		database.beginTransaction();
		try
		{
			insertAdapter.insert(object);
			database.setTransactionSuccessful();
		}
		finally
		{
			database.endTransaction();
		}
		int after = callStep + 33;
		callState = after % 128;
		if (after % 2 != 0) throw null;
	}

	// Rebuilds an encoded string of the given length into result[0] using reflectively resolved helpers.
	private static void decodeString(int offset, char key, int length, Object[] result)
	{
		try
		{
			int zero = 2 % 2;
			BlockDecodeState state = new BlockDecodeState();
			long[] values = new long[length];
			state.index = 0;
			Throwable failure;
			while (true)
			{
				if (state.index >= length)
				{
					char[] chars = new char[length];
					state.index = 0;
					while (true)
					{
						if (state.index >= length)
						{
							result[0] = new String(chars);
							return;
						}
						int next = decodeStep + 113;
						decodeState = next % 128;
						int parity = next % 2;
						chars[state.index] = (char) (int) values[state.index];
						try
						{
							Object[] args = { state, state };
							Object method = ReflectionCache.methods.get(-281088283);
							if (method == null)
							{
								method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
										(char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
										11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
										.getMethod("", Object.class, Object.class);
								ReflectionCache.methods.put(-281088283, method);
							}
							((Method) method).invoke(null, args);
						}
						catch (Throwable e)
						{
							failure = e;
							break;
						}
					}
					break;
				}
				int next = decodeState + 3;
				decodeStep = next % 128;
				int parity = next % 2;
				int index = state.index;
				char encoded = charData[offset + state.index];
				long value;
				try
				{
					Object[] args = { (int) encoded };
					Object method = ReflectionCache.methods.get(-61670173);
					if (method == null)
					{
						int classOffset = ViewConfiguration.getEdgeSlop() >> 16;
						char classKey = (char) (TextUtils.indexOf("", '0', 0) + 54146);
						long threadTime = SystemClock.currentThreadTimeMillis();
						method = ((Class) ReflectionCache.loadClass(classOffset, classKey,
								(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10))
								.getMethod("", int.class);
						ReflectionCache.methods.put(-61670173, method);
					}
					value = (Long) ((Method) method).invoke(null, args);
				}
				catch (Throwable e)
				{
					failure = e;
					break;
				}
				long position = state.index;
				long seedValue = seed;
				long mixed;
				try
				{
					Object[] args = new Object[4];
					args[3] = (int) key;
					args[2] = seedValue;
					args[1] = position;
					args[0] = value;
					Object method = ReflectionCache.methods.get(1857306722);
					if (method == null)
					{
						method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
								(char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
								MotionEvent.axisFromString("") + 12))
								.getMethod("", long.class, long.class, long.class, int.class);
						ReflectionCache.methods.put(1857306722, method);
					}
					mixed = (Long) ((Method) method).invoke(null, args);
				}
				catch (Throwable e)
				{
					failure = e;
					break;
				}
				values[index] = mixed;
				try
				{
					Object[] args = { state, state };
					Object method = ReflectionCache.methods.get(-281088283);
					if (method == null)
					{
						method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
								(char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
								11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(-281088283, method);
					}
					((Method) method).invoke(null, args);
					continue;
				}
				catch (Throwable e)
				{
					failure = e;
				}
				break;
			}
			Throwable cause = failure.getCause();
			if (cause != null) throw cause;
			throw failure;
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final List<String> find(String namePattern)
	{
		try
		{
			int zero = 2 % 2;
			int offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
			char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 6663);
			int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 53;
			Object[] decoded = new Object[1];
			decodeString(offset, key, length, decoded);
			Query query = Query.create(((String) decoded[0]).intern(), 1);
			if (namePattern == null)
			{
				Query.dispatch(new Object[] { query, Integer.valueOf(1) }, 1672408391, -1672408391, 1);
			}
			else query.bindString(1, namePattern);
			Database db = this.database;
			Database.dispatch(new Object[] { db }, 2107639285, -2107639283, System.identityHashCode(db));
			Cursor cursor = DbUtil.query(this.database, query, false, null);
			List<String> result;
			Throwable failure;
			try
			{
				result = new ArrayList<>(cursor.getCount());
			}
			catch (Throwable e)
			{
				failure = e;
				cursor.close();
				query.close();
				throw failure;
			}
			while (true)
			{
				boolean hasNext;
				try
				{
					hasNext = cursor.moveToNext();
				}
				catch (Throwable e)
				{
					failure = e;
					break;
				}
				if (!hasNext)
				{
					cursor.close();
					query.close();
					return result;
				}
				int next = callState + 25;
				callStep = next % 128;
				int parity = next % 2;
				String name;
				read:
				{
					try
					{
						if (parity == 0 ? !cursor.isNull(1) : !cursor.isNull(0))
						{
							name = cursor.getString(0);
							break read;
						}
					}
					catch (Throwable e)
					{
						failure = e;
						break;
					}
					int step = callState + 71;
					int stepped = callStep = step % 128;
					int stepParity = step % 2;
					int after = stepped + 9;
					callState = after % 128;
					int afterParity = after % 2;
					try
					{
						name = null;
					}
					catch (Throwable e)
					{
						failure = e;
						break;
					}
				}
				try
				{
					result.add(name);
				}
				catch (Throwable e)
				{
					failure = e;
					break;
				}
			}
			cursor.close();
			query.close();
			throw failure;
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final void putTags(String id, Set<String> tags)
	{
		int zero = 2 % 2;
		int next = callState + 61;
		callStep = next % 128;
		int parity = next % 2;
		Preconditions2.checkNotNull(id, "");
		Preconditions2.checkNotNull(tags, "");
		Preconditions2.checkNotNull(id, "");
		Preconditions2.checkNotNull(tags, "");
		for (String tag : tags)
		{
			NamePair3 pair = new NamePair3(tag, id);
			insert(pair);
		}
		int after = callStep + 49;
		callState = after % 128;
		if (after % 2 != 0)
		{
			((Object) null).hashCode();
			throw null;
		}
	}

	public static List<Class<?>> getTableClasses()
	{
		int zero = 2 % 2;
		int next = callStep + 13;
		callState = next % 128;
		int parity = next % 2;
		List<Class<?>> list = Collections.emptyList();
		int after = callState + 87;
		callStep = after % 128;
		int afterParity = after % 2;
		return list;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
