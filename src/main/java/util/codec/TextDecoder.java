/*
 * Builds a String in toString by mapping a static char table and root char through cached
 * reflective methods, then decoding an input array pair by pair against a grid of width gridSize.
 * The static initializer fills table and root, creates INSTANCE and sets base. toString picks one
 * of two parameter sets from base and calls decode, which returns its text in a one-element array.
 * seed, counter, base and run are shared across calls and rewritten modulo 128, so branch choices
 * depend on earlier calls.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class TextDecoder implements Marker3
{
	private static int seed = 0;
	private static int counter = 1;
	private static int base = 1;
	private static int run = 0;
	private static char[] table;
	/**
	 * Mapped through the same cached method as the table entries, root yields gridSize, the row
	 * width in every row * gridSize + column index.
	 */
	private static char root;
	
	public static final TextDecoder INSTANCE;

	
	/**
	 * seed is still 0 here, so step is 39 and base becomes 39. The odd step skips the division by
	 * zero, which would otherwise fail class initialization.
	 */
	static 
	{
		initTables();
		INSTANCE = new TextDecoder();
		int step = seed + 39;
		base = step % 128;
		if(step % 2 == 0)
		{
			int trap = 26 / 0;
		}
	}
	
	private TextDecoder()
	{
	}
	
	private static void initTables()
	{
		table = new char[]{};
		root = (char)0x67ef;
	}
	
	/**
	 * With base at 39, step is 142, seed becomes 14 and the even step selects the second branch.
	 * Either branch computes a length and a byte offset from ViewConfiguration values and interns
	 * the decoded String.
	 */
	@Override
	public final String toString()
	{
		int unused = 2 % 2;
		int step = base + 103;
		seed = step % 128;
		Object decoded;
		if(step % 2 != 0)
		{
			char[] input = {};
			float scrollFriction = ViewConfiguration.getScrollFriction();
			// Java masks a shift count of -1 to 31, so a friction below 2 gives 0. Above 2 gives
			// 2, and exactly 2 gives 4.
			int length = 4 >>> (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1);
			byte offset = (byte)(91 / (ViewConfiguration.getLongPressTimeout() / 21));
			Object[] result = new Object[1];
			decode(input, length, offset, result);
			decoded = result[0];
		}
		else
		{
			char[] input = {};
			float scrollFriction = ViewConfiguration.getScrollFriction();
			int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
			byte offset = (byte)(112 - (ViewConfiguration.getLongPressTimeout() >> 16));
			Object[] result = new Object[1];
			decode(input, length, offset, result);
			decoded = result[0];
		}
		return ((String)decoded).intern();
	}

	// Decodes the pairs of input against the character table and stores the text in result[0]
	private static void decode(char[] input, int length, byte offset, Object[] result)
	{
		// Every Throwable raised inside is rethrown through rethrow, so checked exceptions from
		// reflection reach the caller without a throws clause.
		try
		{
			int unused = 2 % 2;
			ScanRegion state = new ScanRegion();
			char[] chars = TextDecoder.table;
			Throwable failure;
			// Each reflective failure stores its Throwable in failure and breaks out of this
			// block. Only the normal path reaches the return at its end.
			decoding:
			{
				// When table is present, each entry is replaced by the char the cached method
				// returns for it, and later lookups index this converted copy.
				if(chars != null)
				{
					int tableLength = chars.length;
					char[] converted = new char[tableLength];
					int step = run + 83;
					counter = step % 128;
					int parity = step % 2;
					int index = 0;
					while(index < tableLength)
					{
						int loopStep = run + 119;
						counter = loopStep % 128;
						if(loopStep % 2 == 0)
						{
							char value = chars[index];
							char mapped;
							try
							{
								Object[] args = {(int)value};
								Object method = DynamicLoader.methodCache.get(-61759546);
								if(method == null)
								{
									method = ((Class)DynamicLoader.resolveClass(View.MeasureSpec.getSize(0), (char)(54145 - Color.green(0)),
											11 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class);
									DynamicLoader.methodCache.put(-61759546, method);
								}
								mapped = (Character)((Method)method).invoke(null, args);
							}
							catch(Throwable thrown)
							{
								failure = thrown;
								break decoding;
							}
							converted[index] = mapped;
							continue;
						}
						char value = chars[index];
						char mapped;
						try
						{
							Object[] args = {(int)value};
							// The Method is resolved once and stored under this key; later
							// characters and calls reuse it without resolving the class again.
							Object method = DynamicLoader.methodCache.get(-61759546);
							if(method == null)
							{
								method = ((Class)DynamicLoader.resolveClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
										(char)(54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
										10 - TextUtils.indexOf("", '0'))).getMethod("", int.class);
								DynamicLoader.methodCache.put(-61759546, method);
							}
							mapped = (Character)((Method)method).invoke(null, args);
						}
						catch(Throwable thrown)
						{
							failure = thrown;
							break decoding;
						}
						converted[index] = mapped;
						index++;
					}
					chars = converted;
				}
				char rootValue = TextDecoder.root;
				char gridSize;
				try
				{
					Object[] args = {(int)rootValue};
					Object method = DynamicLoader.methodCache.get(-61759546);
					if(method == null)
					{
						method = ((Class)DynamicLoader.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16, (char)(Color.red(0) + 54145),
								11 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
						DynamicLoader.methodCache.put(-61759546, method);
					}
					gridSize = (Character)((Method)method).invoke(null, args);
				}
				catch(Throwable thrown)
				{
					failure = thrown;
					break decoding;
				}
				char[] output = new char[length];
				int pairLength;
				// An odd length leaves the last char without a partner, so it is shifted down by
				// offset alone. For example, length 5 gives pairLength 4 and output[4] = input[4]
				// - offset.
				if(length % 2 != 0)
				{
					pairLength = length - 1;
					output[pairLength] = (char)(input[pairLength] - offset);
				}
				else
				{
					pairLength = length;
				}
				if(pairLength > 1)
				{
					int step = counter + 59;
					run = step % 128;
					int parity = step % 2;
					state.index = 0;
					while(state.index < pairLength)
					{
						state.left = input[state.index];
						state.topEdge = input[state.index + 1];
						// Two equal chars skip the grid and are each shifted down by offset.
						if(state.left == state.topEdge)
						{
							output[state.index] = (char)(state.left - offset);
							output[state.index + 1] = (char)(state.topEdge - offset);
						}
						else
						{
							int pairValue;
							try
							{
								// The 13 arguments follow the parameter order given to getMethod.
								// The cases below then branch on state's right, top, depth and
								// bottom fields.
								Object[] args = new Object[13];
								args[12] = state;
								args[11] = (int)gridSize;
								args[10] = state;
								args[9] = state;
								args[8] = (int)gridSize;
								args[7] = state;
								args[6] = state;
								args[5] = (int)gridSize;
								args[4] = state;
								args[3] = state;
								args[2] = (int)gridSize;
								args[1] = state;
								args[0] = state;
								Object method = DynamicLoader.methodCache.get(1683327277);
								if(method == null)
								{
									int pidShift = android.os.Process.myPid() >> 22;
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
									method = ((Class)DynamicLoader.resolveClass(pidShift,
											(char)(54145
											- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
											12 - (currentThreadTimeMillis < -1L ? -1
											: currentThreadTimeMillis == -1L ? 0 : 1)))
											.getMethod("", Object.class, Object.class, int.class, Object.class,
											Object.class, int.class, Object.class, Object.class, int.class,
											Object.class, Object.class, int.class, Object.class);
									DynamicLoader.methodCache.put(1683327277, method);
								}
								pairValue = (Integer)((Method)method).invoke(null, args);
							}
							catch(Throwable thrown)
							{
								failure = thrown;
								break decoding;
							}
							if(pairValue == state.bottom)
							{
								int branchStep = run + 7;
								counter = branchStep % 128;
								int branchParity = branchStep % 2;
								int mappedIndex;
								try
								{
									Object[] args = new Object[11];
									args[10] = state;
									args[9] = (int)gridSize;
									args[8] = state;
									args[7] = (int)gridSize;
									args[6] = (int)gridSize;
									args[5] = state;
									args[4] = state;
									args[3] = (int)gridSize;
									args[2] = (int)gridSize;
									args[1] = state;
									args[0] = state;
									Object method = DynamicLoader.methodCache.get(2135900775);
									if(method == null)
									{
										method = ((Class)DynamicLoader.resolveClass(ExpandableListView.getPackedPositionType(0L),
												(char)(View.MeasureSpec.getSize(0) + 54145), 11 - Color.red(0)))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										DynamicLoader.methodCache.put(2135900775, method);
									}
									mappedIndex = (Integer)((Method)method).invoke(null, args);
								}
								catch(Throwable thrown)
								{
									failure = thrown;
									break decoding;
								}
								int secondIndex = state.top * gridSize + state.bottom;
								output[state.index] = chars[mappedIndex];
								output[state.index + 1] = chars[secondIndex];
							}
							else if(state.right == state.top)
							{
								// When right equals top, both chars use their own row and step
								// back one column with wrap-around. With gridSize 5, a column of 0
								// becomes (0 + 5 - 1) % 5 = 4.
								state.depth = (state.depth + gridSize - 1) % gridSize;
								state.bottom = (state.bottom + gridSize - 1) % gridSize;
								int firstIndex = state.right * gridSize + state.depth;
								int secondIndex = state.top * gridSize + state.bottom;
								output[state.index] = chars[firstIndex];
								output[state.index + 1] = chars[secondIndex];
							}
							else
							{
								// Otherwise the columns cross: the first char takes row right with
								// column bottom, and the second takes row top with column depth.
								int firstIndex = state.right * gridSize + state.bottom;
								int secondIndex = state.top * gridSize + state.depth;
								output[state.index] = chars[firstIndex];
								output[state.index + 1] = chars[secondIndex];
							}
						}
						state.index += 2;
					}
				}
				// Every output char, including an odd trailing one, is XORed with the same mask
				// before the String is built.
				for(int l = 0; l < length; l++)
				{
					output[l] ^= 0x359a;
				}
				result[0] = new String(output);
				return;
			}
			// Method.invoke wraps exceptions thrown by the target, so the cause is thrown when
			// present.
			Throwable cause = failure.getCause();
			if(cause != null)
				throw cause;
			throw failure;
		}
		catch(Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}

	/**
	 * The cast to T is erased, so x is thrown unchanged whatever its type. The RuntimeException
	 * return type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T
	{
		throw (T)x;
	}
}
