/*
 * Recognizes e-mail message text that starts with a fixed prefix. parseEmailAddress pulls one
 * semicolon-terminated address list and two single text fields from that text. It returns an
 * EmailAddressParsedResult built from only those three values. The prefix, the field names and the
 * address pattern are all built at runtime by decode from key characters that initTables must set
 * first. The static initializer therefore calls initTables before compiling EMAIL_PATTERN. Each
 * reflective helper is looked up once and cached in ReflectionCache.methods under an integer key.
 */
package com.google.zxing.client.result;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Parses DoCoMo-style e-mail message results.
 */
public final class EmailDoCoMoResultParser extends AbstractDoCoMoResultParser {
	
	/**
	 * Counters that decode sets from each other, adding a constant and reducing modulo 128; only
	 * their parity is computed from them.
	 */
	private static int decodeTick;
	private static int decodeTickB = 1;
	/**
	 * Key characters set by initTables: decode mixes keyC and keyD into the two half-updates and
	 * passes keyE and keyB to the helper for the right and left halves.
	 */
	private static char keyB;
	private static char keyC;
	private static char keyD;
	private static char keyE;
	/**
	 * Counters that the parse methods and isEmailAddress advance by small constants modulo 128;
	 * tickF starts at 1.
	 */
	private static int tickF = 1;
	private static final Pattern EMAIL_PATTERN;
	private static int tickJ;
	
	static
	{
		// This must run before decode, because decode reads the key characters it sets.
		initTables();
		char[] patternData = {};
		int patternLength = 34 - KeyEvent.keyCodeFromString("");
		Object[] decodedPattern = new Object[1];
		decode(patternData, patternLength, decodedPattern);
		// The pattern is compiled once and shared by every isEmailAddress call.
		EMAIL_PATTERN = Pattern.compile(((String) decodedPattern[0]).intern());
		int i = EmailDoCoMoResultParser.tickF + 89;
		EmailDoCoMoResultParser.tickJ = i % 128;
		if (i % 2 != 0)
		{
			((Object) null).hashCode();
			throw null;
		}
	}

	@Override
	public final ParsedResult parse(Result result) {
		int i = 2;
		i = i % 2;
		int tick = EmailDoCoMoResultParser.tickF + 81;
		EmailDoCoMoResultParser.tickJ = tick % 128;
		int parity = tick % 2;
		// All parsing is delegated; a null from parseEmailAddress passes straight through to the
		// caller.
		EmailAddressParsedResult localEmailAddressParsedResult = parseEmailAddress(result);
		if (parity != 0)
		{
			int failing = 27 / 0;
		} 
		return localEmailAddressParsedResult;
	}

	public final EmailAddressParsedResult parseEmailAddress(Result result) 
	{
		int i = 2;
		i = i % 2;
		int tick = EmailDoCoMoResultParser.tickF + 109;
		EmailDoCoMoResultParser.tickJ = tick % 128;
		int parity = tick % 2;
		String rawText = getMassagedText(result);
		char[] prefixData = {};
		int prefixLength = 7 - (ViewConfiguration.getTouchSlop() >> 8);
		Object[] prefix = new Object[1];
		decode(prefixData, prefixLength, prefix);
		// Text without the decoded prefix is not this format and yields null.
		if (!rawText.startsWith(((String) prefix[0]).intern())) 
		{
			return null;
		}
		char[] addressFieldData = {};
		int addressFieldLength = View.getDefaultSize(0, 0) + 3;
		Object[] addressField = new Object[1];
		decode(addressFieldData, addressFieldLength, addressField);
		// A null array from matchPrefixedField rejects the whole text, since an address list is
		// required.
		String[] emailAddresses = AbstractDoCoMoResultParser.matchPrefixedField(((String) addressField[0]).intern(), rawText, ';', true);
		if (emailAddresses == null) 
		{
			int nullTick = EmailDoCoMoResultParser.tickF + 3;
			EmailDoCoMoResultParser.tickJ = nullTick % 128;
			int nullParity = nullTick % 2;
			return null;
		}
		int j = emailAddresses.length;
		int countTick = EmailDoCoMoResultParser.tickF + 91;
		EmailDoCoMoResultParser.tickJ = countTick % 128;
		int countParity = countTick % 2;
		// A single invalid address rejects the whole result instead of being skipped.
		for (int index = 0; index < j; ++index) 
		{
			int loopTick = EmailDoCoMoResultParser.tickF + 5;
			EmailDoCoMoResultParser.tickJ = loopTick % 128;
			int loopParity = loopTick % 2;
			if (!isEmailAddress(emailAddresses[index])) 
			{
				return null;
			}
		}
		char[] firstFieldData = {};
		int firstFieldLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
		Object[] firstField = new Object[1];
		decode(firstFieldData, firstFieldLength, firstField);
		// Unlike the address list, these two fields are not validated and never cause rejection.
		String firstText = (String) matchSinglePrefixedField( ((String) firstField[0]).intern(), rawText, ';',
				false);
		char[] secondFieldData = {};
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		int secondFieldLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6;
		Object[] secondField = new Object[1];
		decode(secondFieldData, secondFieldLength, secondField);
		String secondText = (String) matchSinglePrefixedField( ((String) secondField[0]).intern(), rawText, ';',
				false);
		// This format fills only the first address list, leaving the second and third lists null.
		return new EmailAddressParsedResult(emailAddresses, null, null, firstText, secondText);

	}

	/**
	 * Null gives false; otherwise the whole string must match EMAIL_PATTERN and also contain '@'
	 * (char code 64).
	 */
	static boolean isEmailAddress(String email) {
		int i = 2;
		i = i % 2;
		int tick = EmailDoCoMoResultParser.tickJ + 65;
		EmailDoCoMoResultParser.tickF = tick % 128;
		if (tick % 2 == 0)
		{
			int failing = 14 / 0;
			if (email == null)
			{
				return false;
			}
		} 
		else if (email == null)
		{
			return false;
		} 
		if (EMAIL_PATTERN.matcher(email).matches() && email.indexOf(64) >= 0)
		{
			int matchTick = EmailDoCoMoResultParser.tickJ + 19;
			EmailDoCoMoResultParser.tickF = matchTick % 128;
			int matchParity = matchTick % 2;
			return true;
		}
		return false;
	}

	/**
	 * Decodes obfuscated character data in two-character blocks and stores the first
	 * {@code length} characters in out[0].
	 */
	private static void decode(char[] data, int length, Object[] out) 
	{
		try
		{
			int zero = 2 % 2;
			Counter counter = new Counter();
			// The output is sized to data and cut to length at the end, so length must not exceed
			// data.length; data needs an even length because each block reads two characters.
			char[] decodedChars = new char[data.length];
			counter.position = 0;
			char[] block = new char[2];
			int tick = decodeTickB + 109;
			decodeTick = tick % 128;
			int parity = tick % 2;
			while (counter.position < data.length)
			{
				block[0] = data[counter.position];
				block[1] = data[counter.position + 1];
				// Each block runs 16 rounds, with sum starting at 58224 and falling by 40503 per
				// round, e.g. 58224, 17721, then -22782, since int arithmetic lets it go negative.
				int sum = 58224;
				int round = 0;
				while (true)
				{
					Throwable failure;
					failed:
					{
						if (round < 16)
						{
							int roundTick = decodeTick + 15;
							decodeTickB = roundTick % 128;
							int roundParity = roundTick % 2;
							char right = block[1];
							char left = block[0];
							// By Java precedence this is (left + sum) XOR ((left << 4) + key); the
							// char cast keeps only the low 16 bits of keyC XORed with the long
							// constant.
							int mixed = left + sum
									^ (left << 4) + (char) (int) (EmailDoCoMoResultParser.keyC ^ 0xccfbcf74fe61b22cL);
							int shifted = left >>> 5;
							char rightKey = EmailDoCoMoResultParser.keyE;
							char newRight;
							try
							{
								Object[] args = new Object[4];
								args[3] = (int) rightKey;
								args[2] = shifted;
								args[1] = mixed;
								args[0] = (int) right;
								// The helper is resolved once, cached under this key and reused by
								// later rounds and calls; each call site can load it if the cache
								// is still empty.
								Object method = ReflectionCache.methods.get(-37219015);
								if (method == null)
								{
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									float complexToFloat = TypedValue.complexToFloat(0);
									method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
											: packedPositionForGroup == 0L ? 0 : 1,
											(char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
											+ 54145), TextUtils.indexOf("", "") + 11))
											.getMethod("", int.class, int.class, int.class, int.class);
									ReflectionCache.methods.put(-37219015, method);
								}
								newRight = (Character) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								failure = e;
								break failed;
							}
							// The right half is replaced first, and the left update below then
							// uses this new right value, so the two steps cannot be swapped.
							block[1] = newRight;
							char currentLeft = block[0];
							int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
							int shiftedRight = newRight >>> 5;
							char leftKey = EmailDoCoMoResultParser.keyB;
							char newLeft;
							try
							{
								Object[] args = new Object[4];
								args[3] = (int) leftKey;
								args[2] = shiftedRight;
								args[1] = mixedRight;
								args[0] = (int) currentLeft;
								Object method = ReflectionCache.methods.get(-37219015);
								if (method == null)
								{
									float pointLength = PointF.length(0.0F, 0.0F);
									method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
											(char) (54145 - TextUtils.indexOf("", "")),
											TextUtils.indexOf("", '0', 0, 0) + 12))
											.getMethod("", int.class, int.class, int.class, int.class);
									ReflectionCache.methods.put(-37219015, method);
								}
								newLeft = (Character) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								failure = e;
								break failed;
							}
							block[0] = newLeft;
							sum -= 40503;
							round++;
							continue;
						}
						// After 16 rounds the mixed block is written back at the same position it
						// was read from.
						decodedChars[counter.position] = block[0];
						decodedChars[counter.position + 1] = block[1];
						try
						{
							// Nothing else in this loop changes counter.position, so the outer
							// loop moves to the next block only through this helper call on the
							// Counter.
							Object[] args = {counter, counter};
							Object method = ReflectionCache.methods.get(1048351959);
							if (method == null)
							{
								int indexOf = TextUtils.indexOf("", "");
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								method = ((Class) ReflectionCache.loadClass(indexOf,
										(char) (54146
										- (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
										11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
										.getMethod("", Object.class, Object.class);
								ReflectionCache.methods.put(1048351959, method);
							}
							((Method) method).invoke(null, args);
							break;
						}
						catch (Throwable e)
						{
							failure = e;
						}
					}
					// Reflective calls wrap the real exception, so its cause is rethrown when
					// there is one.
					Throwable cause = failure.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw failure;
				}
			}
			out[0] = new String(decodedChars, 0, length);
		}
		catch (Throwable undeclared)
		{
			// sneakyThrow rethrows checked throwables without declaring them, so decode needs no
			// throws clause.
			throw sneakyThrow(undeclared);
		}
	}

	static void initTables() 
	{
		// These values feed every decode call, including the one in the static initializer.
		keyD = '\u195c';
		keyB = '\u81c9';
		keyC = '\uca4f';
		keyE = '\u174c';
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
