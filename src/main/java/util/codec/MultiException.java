/*
 * Builds one checked exception out of many failures: the constructor copies the given throwables
 * into a CauseList, which rejects nulls, and makes the first one the standard cause. Both
 * printStackTrace overloads write this exception's own frames first. Then, for each cause in
 * order, they write a header built from its one-based position and the total count, followed by
 * that cause's full trace. The frame prefix and header text come from decryptChars, and
 * CauseList's null message comes from decryptString; both build strings through static methods
 * loaded by reflection and cached in ReflectionCache.methods. Any failure inside them is rethrown
 * unchanged through rethrow.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;

/**
 * An {@link ExecutionException} that wraps multiple causes. The first cause,
 * if there is one, becomes the cause of this exception.
 */
public class MultiException extends ExecutionException
{

	/**
	 * Constant operands of the final XOR in decryptChars; each is first XORed with the same 64-bit
	 * literal there.
	 */
	private static final long longKey = 411315346094093416L;
	private static final char charKey = '\u45be';
	private static final int intKey = -166967874;
	/**
	 * Holds the causes in constructor order; it is assigned only in the constructor and only read
	 * afterwards.
	 */
	private CauseList causes;

	public MultiException(String message, Iterable<? extends Throwable> causes)
	{
		super(message);
		// The iterable is walked eagerly, so a null element, or a null iterable, fails here with
		// NullPointerException before any cause is attached.
		this.causes = new CauseList(causes);
		// super(message) leaves the cause unset, so this single initCause call succeeds; Throwable
		// allows initCause only once.
		attachFirstCause();
	}

	private void attachFirstCause()
	{
		// With no causes, getCause stays null instead of failing on index 0.
		if (causes.size() != 0)
			initCause(causes.throwableAt(0));
	}

	/**
	 * @see java.lang.Throwable#printStackTrace(java.io.PrintStream)
	 */
	@Override
	public void printStackTrace(PrintStream s)
	{
		// println(this) writes toString, that is the class name and message, matching Throwable's
		// own layout.
		s.println(this);

		StackTraceElement[] stackTrace = getStackTrace();
		for (int i = 0; i < stackTrace.length; ++i)
		{
			// The three-way comparison yields -1, 0 or 1, so shift is -2, -1 or 0; a thread CPU
			// time of 5 ms gives 1 - 1 = 0.
			long threadTime = SystemClock.currentThreadTimeMillis();
			int shift = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
			char mask = (char) (59617 - View.resolveSizeAndState(0, 0, 0));
			java.lang.Object[] out = new java.lang.Object[1];
			decryptChars(new char[] {}, new char[] {}, shift, new char[] {}, mask, out);
			// The prefix is interned and prepended to each frame's toString.
			String prefix = ((String) out[0]).intern();
			s.println(new StringBuilder(prefix).append(stackTrace[i]).toString());
		}

		// Each cause gets a header and then its own complete trace, written to the same stream so
		// the output stays in one sequence.
		for (int i = 0; i < causes.size(); ++i)
		{
			int size = causes.size();
			// One-based index and total, so the second of three causes formats with {2, 3}.
			java.lang.Object[] args = { i + 1, size };
			long cpuTime = android.os.Process.getElapsedCpuTime();
			// The sign of the elapsed CPU time moves the base constant by at most one; a positive
			// time gives -1112495509.
			int shift = -1112495508 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
			char mask = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
			java.lang.Object[] out = new java.lang.Object[1];
			decryptChars(new char[] {}, new char[] {}, shift, new char[] {}, mask, out);
			s.printf(((String) out[0]).intern(), args);
			// Delegates to the cause's own printStackTrace, so a nested MultiException prints its
			// causes recursively.
			causes.throwableAt(i).printStackTrace(s);
		}
	}

	/**
	 * @see java.lang.Throwable#printStackTrace(java.io.PrintWriter)
	 */
	@Override
	public void printStackTrace(PrintWriter pw)
	{
		pw.println(this);

		StackTraceElement[] stackTrace = getStackTrace();
		for (int i = 0; i < stackTrace.length; i++)
		{
			long realtime = SystemClock.elapsedRealtime();
			// The sign of elapsedRealtime is compared against zero, so shift is -2, -1 or 0; a
			// positive uptime gives 0.
			int shift = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1;
			char mask = (char) (59616 - TextUtils.indexOf("", '0', 0, 0));
			java.lang.Object[] out = new java.lang.Object[1];
			decryptChars(new char[] {}, new char[] {}, shift, new char[] {}, mask, out);
			String prefix = ((String) out[0]).intern();
			pw.println(new StringBuilder(prefix).append(stackTrace[i]).toString());
		}

		for (int i = 0; i < causes.size(); ++i)
		{
			int size = causes.size();
			java.lang.Object[] args = { i + 1, size };
			long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			// A positive key timeout gives 1 - 1112495510 = -1112495509, the same value the
			// PrintStream path gets for a positive CPU time.
			int shift = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1112495510;
			char mask = (char) (KeyEvent.getMaxKeyCode() >> 16);
			java.lang.Object[] out = new java.lang.Object[1];
			decryptChars(new char[] {}, new char[] {}, shift, new char[] {}, mask, out);
			pw.printf(((String) out[0]).intern(), args);
			causes.throwableAt(i).printStackTrace(pw);
		}
	}

	/**
	 * Decodes {@code data} with the given key material and stores the
	 * resulting string in {@code out[0]}.
	 */
	private static void decryptChars(char[] data, char[] keyChars, int shift, char[] table, char mask, java.lang.Object[] out)
	{
		// Every failure in the body, including exceptions thrown by the reflected methods, goes to
		// rethrow, so callers see the original throwable without a checked-exception declaration.
		try
		{
			// state carries the loop index in channel and a tag value that the reflected calls
			// leave behind; keys[keyIndex] is overwritten with that tag each round.
			ColorCode state = new ColorCode();
			int keyLength = keyChars.length;
			char[] keys = new char[keyLength];
			int tableLength = table.length;
			char[] entries = new char[tableLength];
			// Working on copies keeps the caller's keyChars and table arrays unchanged by the
			// in-place updates below.
			System.arraycopy(keyChars, 0, keys, 0, keyLength);
			System.arraycopy(table, 0, entries, 0, tableLength);
			// Before the loop only keys[0] and entries[2] are changed, so keyChars needs at least
			// one element and table at least three.
			keys[0] ^= mask;
			entries[2] += (char) shift;
			int length = data.length;
			char[] result = new char[length];
			state.channel = 0;
			// One output char is produced per data char; state.channel is both the loop counter
			// and an input to the reflected index calls.
			while (state.channel < length)
			{
				int entryIndex;
				try
				{
					java.lang.Object[] args = { state };
					// Methods are looked up once per integer id and cached; on a miss the class
					// comes from ReflectionCache.loadClass and the method is fetched by name and
					// parameter types.
					java.lang.Object method = ReflectionCache.methods.get(-1010293658);
					if (method == null)
					{
						float scrollFriction = ViewConfiguration.getScrollFriction();
						float minVolume = AudioTrack.getMinVolume();
						// The loadClass arguments come from platform values compared against zero;
						// a positive scroll friction gives 1 - 1 = 0 as the first argument.
						method = ((Class<?>) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
								(char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
								View.MeasureSpec.makeMeasureSpec(0, 0) + 11)).getMethod("", java.lang.Object.class);
						ReflectionCache.methods.put(-1010293658, method);
					}
					// Static invocation with a null receiver; the returned Integer picks the slot
					// in entries used this round.
					entryIndex = (Integer) ((Method) method).invoke(null, args);
				}
				catch (Throwable e)
				{
					// Reflective calls wrap the target's exception, so unwrapping through getCause
					// rethrows what the invoked method threw; a lookup failure with no cause is
					// rethrown as it is.
					Throwable cause = e.getCause();
					if (cause != null)
						throw cause;
					throw e;
				}
				int keyIndex;
				try
				{
					java.lang.Object[] args = { state };
					java.lang.Object method = ReflectionCache.methods.get(-1221644571);
					if (method == null)
					{
						method = ((Class<?>) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
								(char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
								AndroidCharacter.getMirror('0') - 37)).getMethod("", java.lang.Object.class);
						ReflectionCache.methods.put(-1221644571, method);
					}
					// Second index, used both to read and to overwrite keys and entries this
					// round.
					keyIndex = (Integer) ((Method) method).invoke(null, args);
				}
				catch (Throwable e)
				{
					Throwable cause = e.getCause();
					if (cause != null)
						throw cause;
					throw e;
				}
				// channel % 4 cycles through the first four key chars, so keys must hold at least
				// four; channel 6 reads keys[2]. The char is promoted to int, so the product is
				// not truncated.
				int block = keys[state.channel % 4] * 32718;
				char entry = entries[entryIndex];
				try
				{
					java.lang.Object[] args = new java.lang.Object[3];
					args[2] = (int) entry;
					args[1] = block;
					// state itself is passed so the call can update its fields; state.tag is read
					// only after this call and the next one.
					args[0] = state;
					java.lang.Object method = ReflectionCache.methods.get(2000121538);
					if (method == null)
					{
						method = ((Class<?>) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
								(char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
								(ViewConfiguration.getScrollBarSize() >> 8) + 11))
								.getMethod("", java.lang.Object.class, int.class, int.class);
						ReflectionCache.methods.put(2000121538, method);
					}
					((Method) method).invoke(null, args);
				}
				catch (Throwable e)
				{
					Throwable cause = e.getCause();
					if (cause != null)
						throw cause;
					throw e;
				}
				int keyBlock = keys[keyIndex] * 32718;
				char keyEntry = entries[entryIndex];
				char mixed;
				try
				{
					java.lang.Object[] args = new java.lang.Object[2];
					args[1] = (int) keyEntry;
					args[0] = keyBlock;
					java.lang.Object method = ReflectionCache.methods.get(600798867);
					if (method == null)
					{
						int first = ViewConfiguration.getFadingEdgeLength() >> 16;
						char second = (char) (Gravity.getAbsoluteGravity(0, 0) + 54145);
						float maxVolume = AudioTrack.getMaxVolume();
						method = ((Class<?>) ReflectionCache.loadClass(first, second, 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
								.getMethod("", int.class, int.class);
						ReflectionCache.methods.put(600798867, method);
					}
					// The returned char replaces entries[keyIndex], so later rounds see a table
					// changed by earlier ones.
					mixed = (Character) ((Method) method).invoke(null, args);
				}
				catch (Throwable e)
				{
					Throwable cause = e.getCause();
					if (cause != null)
						throw cause;
					throw e;
				}
				entries[keyIndex] = mixed;
				// Order matters: keys[keyIndex] must take state.tag before the XOR below reads it.
				keys[keyIndex] = state.tag;
				int channel = state.channel;
				char digit = data[state.channel];
				// The fresh key is XORed with the data char and the three constants, each first
				// XORed with the same 64-bit literal; the char cast keeps only the low 16 bits.
				result[channel] = (char) (int) (keys[keyIndex] ^ digit ^ (longKey ^ 0xe5e44f5cf60c45beL)
						^ (int) (intKey ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (charKey ^ 0xe5e44f5cf60c45beL));
				state.channel++;
			}
			// out[0] is set only after every char is produced; on failure it stays untouched.
			out[0] = new String(result);
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}

	/**
	 * The cast to T is unchecked under erasure, so any Throwable, checked or not, is thrown
	 * without being declared; the RuntimeException return type lets callers write throw rethrow(t)
	 * so the compiler treats the path as ending.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * An unmodifiable list of non-null {@link Throwable} causes.
	 */
	static final class CauseList extends AbstractList
	{
		/**
		 * Shared source characters that decryptString maps and then slices; each call reads all of
		 * them.
		 */
		private static char[] encoded = {};
		/**
		 * Appended to only inside the constructor, so the contents never change after
		 * construction.
		 */
		private ArrayList<Throwable> throwables = new ArrayList<Throwable>();

		public CauseList()
		{

		}

		/**
		 * Creates a new {@link CauseList} with all specified causes. The
		 * specified {@link Iterable} cannot produce {@code null} values, or
		 * else a {@link NullPointerException} will be thrown.
		 * 
		 * @param causes an {@link Iterable} of the causes that is non-null.
		 * @throws NullPointerException if {@code causes} is {@code null}, or if
		 *             a value in it is {@code null}.
		 */
		public CauseList(Iterable<? extends Throwable> causes)
		{
			this();
			Iterator<? extends Throwable> iterator = causes.iterator();
			while (iterator.hasNext())
			{
				Throwable throwable = iterator.next();
				// A null is rejected when reached; causes appended earlier are dropped along with
				// the list, because the constructor, and so the MultiException, fails.
				if (throwable != null)
				{
					throwables.add(throwable);
					continue;
				}
				java.lang.Object[] out = new java.lang.Object[1];
				// The exception message comes from decryptString and is interned.
				decryptString(new int[] {}, new byte[] {}, false, out);
				throw new NullPointerException(((String) out[0]).intern());
			}
		}

		/**
		 * Gets the {@link Throwable} at the specified index.
		 * 
		 * @param index the index to retrieve.
		 * @return a {@link Throwable} from the list.
		 * @throws IndexOutOfBoundsException if the specified index does not
		 *             exist.
		 */
		public final Throwable throwableAt(int index)
		{
			// Bounds checking is left to ArrayList.get.
			return throwables.get(index);
		}

		/**
		 * @see java.util.AbstractList#get(int)
		 */
		@Override
		public final java.lang.Object get(int idx)
		{
			// The raw AbstractList signature returns Object; routing through throwableAt keeps
			// iteration and indexing consistent.
			return throwableAt(idx);
		}

		/**
		 * @see java.util.AbstractList#size()
		 */
		@Override
		public final int size()
		{
			// AbstractList needs only size and get for reads and iteration; add, set and remove
			// are not overridden and so throw UnsupportedOperationException, which keeps the list
			// unmodifiable.
			return throwables.size();
		}

		/**
		 * Decodes a range of {@link #encoded} described by {@code params} and
		 * stores the resulting string in {@code out[0]}.
		 */
		private static void decryptString(int[] params, byte[] flags, boolean reverse, java.lang.Object[] out)
		{
			// params holds, in order, the start offset in encoded, the length, a per-char
			// subtraction amount and a rotation count; each stage below is skipped when its flag
			// or amount turns it off.
			try
			{
				Counter cursor = new Counter();
				int start = params[0];
				int length = params[1];
				int shift = params[2];
				int rotation = params[3];
				char[] source = encoded;
				// When encoded is non-null, every char passes through a one-argument reflected
				// mapping first, so the range is cut from the mapped values.
				if (source != null)
				{
					int sourceLength = source.length;
					char[] mapped = new char[sourceLength];
					for (int i = 0; i < sourceLength; i++)
					{
						char c = source[i];
						char value;
						try
						{
							java.lang.Object[] args = { (int) c };
							java.lang.Object method = ReflectionCache.methods.get(-61461636);
							if (method == null)
							{
								method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
										(char) (TextUtils.indexOf("", '0', 0) + 54146),
										11 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
								ReflectionCache.methods.put(-61461636, method);
							}
							value = (Character) ((Method) method).invoke(null, args);
						}
						catch (Throwable e)
						{
							Throwable cause = e.getCause();
							if (cause != null)
								throw cause;
							throw e;
						}
						mapped[i] = value;
					}
					source = mapped;
				}

				char[] stack = new char[length];
				// start + length must lie within encoded, or arraycopy throws
				// IndexOutOfBoundsException.
				System.arraycopy(source, start, stack, 0, length);
				if (flags != null)
				{
					char[] decoded = new char[length];
					cursor.position = 0;
					char previous = '\0';
					while (cursor.position < length)
					{
						// flags selects, for each position, which of two reflected two-argument
						// functions decodes the char; both also receive the previously decoded
						// char, so each output depends on the one before it.
						if (flags[cursor.position] == 1)
						{
							int position = cursor.position;
							char c = stack[cursor.position];
							char value;
							try
							{
								java.lang.Object[] args = new java.lang.Object[2];
								args[1] = (int) previous;
								args[0] = (int) c;
								java.lang.Object method = ReflectionCache.methods.get(-1142011468);
								if (method == null)
								{
									method = ((Class<?>) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
											(char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
											View.resolveSize(0, 0) + 11)).getMethod("", int.class, int.class);
									ReflectionCache.methods.put(-1142011468, method);
								}
								value = (Character) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								Throwable cause = e.getCause();
								if (cause != null)
									throw cause;
								throw e;
							}
							decoded[position] = value;
						}
						else
						{
							int position = cursor.position;
							char c = stack[cursor.position];
							char value;
							try
							{
								java.lang.Object[] args = new java.lang.Object[2];
								args[1] = (int) previous;
								args[0] = (int) c;
								java.lang.Object method = ReflectionCache.methods.get(1377948466);
								if (method == null)
								{
									method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
											(char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
											(ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
											.getMethod("", int.class, int.class);
									ReflectionCache.methods.put(1377948466, method);
								}
								value = (Character) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								Throwable cause = e.getCause();
								if (cause != null)
									throw cause;
								throw e;
							}
							decoded[position] = value;
						}
						// previous takes the decoded value, not the raw one, which chains the next
						// position to this result.
						previous = decoded[cursor.position];
						try
						{
							// No other step in this loop changes cursor.position, so the loop ends
							// only when this call advances it.
							java.lang.Object[] args = { cursor, cursor };
							java.lang.Object method = ReflectionCache.methods.get(2012645555);
							if (method == null)
							{
								float pointLength = PointF.length(0.0F, 0.0F);
								method = ((Class<?>) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
										(char) (Color.rgb(0, 0, 0) + 16831361),
										11 - TextUtils.getCapsMode("", 0, 0)))
										.getMethod("", java.lang.Object.class, java.lang.Object.class);
								ReflectionCache.methods.put(2012645555, method);
							}
							((Method) method).invoke(null, args);
						}
						catch (Throwable e)
						{
							Throwable cause = e.getCause();
							if (cause != null)
								throw cause;
							throw e;
						}
					}
					stack = decoded;
				}

				// Left rotation by rotation places: with length 5 and rotation 2, split is 3 and
				// abcde becomes cdeab. A rotation above length makes split negative, and arraycopy
				// throws.
				if (rotation > 0)
				{
					char[] scorns = new char[length];
					System.arraycopy(stack, 0, scorns, 0, length);
					int split = length - rotation;
					System.arraycopy(scorns, 0, stack, split, rotation);
					System.arraycopy(scorns, rotation, stack, 0, split);
				}
				// Reversal runs after rotation, so cdeab becomes baedc.
				if (reverse)
				{
					char[] crams = new char[length];
					cursor.position = 0;
					while (cursor.position < length)
					{
						crams[cursor.position] = stack[length - cursor.position - 1];
						cursor.position++;
					}
					stack = crams;
				}
				// Subtracts params[2] from every char, so a shift of 3 turns d into a; a zero or
				// negative shift leaves the chars as they are.
				if (shift > 0)
				{
					cursor.position = 0;
					while (cursor.position < length)
					{
						stack[cursor.position] = (char) (stack[cursor.position] - params[2]);
						cursor.position++;
					}
				}
				out[0] = new String(stack);
			}
			catch (Throwable t)
			{
				throw rethrow(t);
			}
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}
}
