package com.google.zxing.client.result;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Pattern;

import util.codec.ScanRegion;
import util.codec.ReflectionCache;

/**
 * Parses e-mail address results, either from a prefixed URI or from a bare address.
 */
public final class EmailAddressResultParser extends ResultParser 
{
	private static int decodeTick;
	private static int decodeTickB = 1;
	private static char keyChar;
	private static char[] table;
	private static int counterB;
	private static final Pattern DELIMITER_PATTERN;
	private static int counter;

	static
	{
		counter = 1;
		initTables();
		char[] patternData = {'\u35d4'};
		int patternLength = View.MeasureSpec.getSize(0) + 1;
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		byte patternOffset = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 29);
		Object[] decodedPattern = new Object[1];
		decode(patternData, patternLength, patternOffset, decodedPattern);
		DELIMITER_PATTERN = Pattern.compile(((String) decodedPattern[0]).intern());
		int tick = EmailAddressResultParser.counterB + 121;
		EmailAddressResultParser.counter = tick % 128;
		int parity = tick % 2;
	}

	@Override
	public final ParsedResult parse(Result result) 
	{
		int zero = 2 % 2;
		int tick = EmailAddressResultParser.counterB + 37;
		EmailAddressResultParser.counter = tick % 128;
		int parity = tick % 2;
		EmailAddressParsedResult localEmailAddressParsedResult = parseEmailAddress(result);
		int tick2 = EmailAddressResultParser.counter + 83;
		EmailAddressResultParser.counterB = tick2 % 128;
		int parity2 = tick2 % 2;
		return localEmailAddressParsedResult;
	}

	public final EmailAddressParsedResult parseEmailAddress(Result paramResult)
	{
		int i = 2;
		i %= 2;
		int j = EmailAddressResultParser.counter + 55;
		EmailAddressResultParser.counterB = j % 128;
		int parity = j % 2;
		String rawText = getMassagedText(paramResult);
		char[] prefixData = {};
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int prefixLength = 7 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
		byte prefixOffset = (byte) (65 - TextUtils.lastIndexOf("", '0'));
		Object[] prefix = new Object[1];
		decode(prefixData, prefixLength, prefixOffset, prefix);
		boolean startsWith = rawText.startsWith(((String) prefix[0]).intern());
		String[] thirdAddresses = null;
		if (!startsWith) 
		{
			char[] otherPrefixData = {};
			int otherPrefixLength = TextUtils.lastIndexOf("", '0') + 8;
			long uptimeMillis = SystemClock.uptimeMillis();
			byte otherPrefixOffset = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 125);
			Object[] otherPrefix = new Object[1];
			decode(otherPrefixData, otherPrefixLength, otherPrefixOffset, otherPrefix);
			if (!rawText.startsWith(((String) otherPrefix[0]).intern())) 
			{
				if (!EmailDoCoMoResultParser.isEmailAddress(rawText)) 
				{
					return null;
				}
				return new EmailAddressParsedResult(rawText);
			}
		}

		// Both prefixes are 7 characters long
		String addressPart = rawText.substring(7);
		
		int queryStart = addressPart.indexOf('?');
		if (queryStart >= 0) 
		{
			addressPart = addressPart.substring(0, queryStart);
		}
		String decodedAddressPart;
		try 
		{
			decodedAddressPart = urlDecode(addressPart);
		} 
		catch (IllegalArgumentException iae) 
		{
			return null;
		}
		String[] addresses;
		if (!decodedAddressPart.isEmpty()) 
		{
			addresses = DELIMITER_PATTERN.split(decodedAddressPart);
		}
		else 
		{
			addresses = null;
		}
		Map<String, String> nameValues = parseNameValuePairs(rawText);
		String[] secondAddresses;
		String firstText;
		String secondText;
		if (nameValues != null) 
		{
			if (addresses == null) 
			{
				char[] addressKeyData = {'\u0018', '\u000f'};
				int addressKeyLength = 2 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
				byte addressKeyOffset = (byte) (81 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
				Object[] addressKey = new Object[1];
				decode(addressKeyData, addressKeyLength, addressKeyOffset, addressKey);
				String addressList = nameValues.get(((String) addressKey[0]).intern());
				if (addressList != null) 
				{
					addresses = DELIMITER_PATTERN.split(addressList);
				}
			}
			char[] secondKeyData = {'\u365a', '\u365a'};
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int secondKeyLength = 2 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
			byte secondKeyOffset = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 97);
			Object[] secondKey = new Object[1];
			decode(secondKeyData, secondKeyLength, secondKeyOffset, secondKey);
			String secondList = nameValues.get(((String) secondKey[0]).intern());
			if (secondList != null) 
			{
				secondAddresses = DELIMITER_PATTERN.split(secondList);
			}
			else
			{
				secondAddresses = null;
			}
			char[] thirdKeyData = {};
			int thirdKeyLength = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
			byte thirdKeyOffset = (byte) (KeyEvent.normalizeMetaState(0) + 70);
			Object[] thirdKey = new Object[1];
			decode(thirdKeyData, thirdKeyLength, thirdKeyOffset, thirdKey);
			String thirdList = nameValues.get(((String) thirdKey[0]).intern());
			if (thirdList != null) {
				int j7 = EmailAddressResultParser.counter + 17;
				EmailAddressResultParser.counterB = j7 % 128;
				int parity7 = j7 % 2;
				thirdAddresses = DELIMITER_PATTERN.split(thirdList);
			}
			char[] firstTextKeyData = {};
			int firstTextKeyLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
			byte firstTextKeyOffset = (byte) (30 - TextUtils.getCapsMode("", 0, 0));
			Object[] firstTextKey = new Object[1];
			decode(firstTextKeyData, firstTextKeyLength, firstTextKeyOffset, firstTextKey);
			firstText = nameValues.get(((String) firstTextKey[0]).intern());
			char[] secondTextKeyData = {};
			int secondTextKeyLength = 4 - Color.blue(0);
			byte secondTextKeyOffset = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 92);
			Object[] secondTextKey = new Object[1];
			decode(secondTextKeyData, secondTextKeyLength, secondTextKeyOffset, secondTextKey);
			secondText = nameValues.get(((String) secondTextKey[0]).intern());
		} 
		else 
		{
			secondAddresses = null;
			thirdAddresses = null;
			firstText = null;
			secondText = null;
		}
		return new EmailAddressParsedResult(addresses, secondAddresses, thirdAddresses, firstText, secondText);
	}

	/**
	 * Decodes obfuscated character data of the given length and stores the resulting string in out[0].
	 */
	private static void decode(char[] data, int length, byte offset, Object[] out) 
	{
		try
		{
			int zero = 2 % 2;
			ScanRegion state = new ScanRegion();
			char[] alphabet = EmailAddressResultParser.table;
			Throwable failure;
			failed:
			{
				if (alphabet != null)
				{
					int tableLength = alphabet.length;
					char[] translated = new char[tableLength];
					for (int index = 0; index < tableLength; index++)
					{
						char entry = alphabet[index];
						char translatedEntry;
						try
						{
							Object[] args = {(int) entry};
							Object method = ReflectionCache.methods.get(-61759546);
							if (method == null)
							{
								int indexOf = TextUtils.indexOf("", "", 0);
								char classKey = (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0));
								float complexToFloat = TypedValue.complexToFloat(0);
								method = ((Class) ReflectionCache.loadClass(indexOf, classKey,
										(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
										.getMethod("", int.class);
								ReflectionCache.methods.put(-61759546, method);
							}
							translatedEntry = (Character) ((Method) method).invoke(null, args);
						}
						catch (Throwable e)
						{
							failure = e;
							break failed;
						}
						translated[index] = translatedEntry;
					}
					int tick = decodeTickB + 103;
					decodeTick = tick % 128;
					int parity = tick % 2;
					alphabet = translated;
				}
				char key = EmailAddressResultParser.keyChar;
				char gridSize;
				try
				{
					Object[] args = {(int) key};
					Object method = ReflectionCache.methods.get(-61759546);
					if (method == null)
					{
						method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
								(char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
								11 - Color.alpha(0))).getMethod("", int.class);
						ReflectionCache.methods.put(-61759546, method);
					}
					gridSize = (Character) ((Method) method).invoke(null, args);
				}
				catch (Throwable e)
				{
					Throwable cause = e.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw e;
				}
				char[] decodedChars = new char[length];
				int pairedLength;
				// An odd trailing character is only shifted by the offset
				if (length % 2 != 0)
				{
					pairedLength = length - 1;
					decodedChars[pairedLength] = (char) (data[pairedLength] - offset);
				}
				else
				{
					pairedLength = length;
				}
				if (pairedLength > 1)
				{
					state.position = 0;
					while (state.position < pairedLength)
					{
						int tick = decodeTick + 5;
						decodeTickB = tick % 128;
						pair:
						{
							if (tick % 2 == 0)
							{
								state.first = data[state.position];
								state.second = data[state.position % 1];
								if (state.first == state.second)
								{
									decodedChars[state.position] = (char) (state.first - offset);
									decodedChars[state.position + 1] = (char) (state.second - offset);
									break pair;
								}
							}
							else
							{
								state.first = data[state.position];
								state.second = data[state.position + 1];
								if (state.first == state.second)
								{
									decodedChars[state.position] = (char) (state.first - offset);
									decodedChars[state.position + 1] = (char) (state.second - offset);
									break pair;
								}
							}
							int resolvedColumn;
							try
							{
								Object[] args = new Object[13];
								args[12] = state;
								args[11] = (int) gridSize;
								args[10] = state;
								args[9] = state;
								args[8] = (int) gridSize;
								args[7] = state;
								args[6] = state;
								args[5] = (int) gridSize;
								args[4] = state;
								args[3] = state;
								args[2] = (int) gridSize;
								args[1] = state;
								args[0] = state;
								Object method = ReflectionCache.methods.get(1683327277);
								if (method == null)
								{
									method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
											(char) (Color.rgb(0, 0, 0) + 16831361),
											Gravity.getAbsoluteGravity(0, 0) + 11))
											.getMethod("", Object.class, Object.class, int.class, Object.class,
											Object.class, int.class, Object.class, Object.class, int.class,
											Object.class, Object.class, int.class, Object.class);
									ReflectionCache.methods.put(1683327277, method);
								}
								resolvedColumn = (Integer) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								failure = e;
								break failed;
							}
							if (resolvedColumn == state.secondColumn)
							{
								int branchTick = decodeTick + 61;
								decodeTickB = branchTick % 128;
								int branchParity = branchTick % 2;
								int firstIndex;
								try
								{
									Object[] args = new Object[11];
									args[10] = state;
									args[9] = (int) gridSize;
									args[8] = state;
									args[7] = (int) gridSize;
									args[6] = (int) gridSize;
									args[5] = state;
									args[4] = state;
									args[3] = (int) gridSize;
									args[2] = (int) gridSize;
									args[1] = state;
									args[0] = state;
									Object method = ReflectionCache.methods.get(2135900775);
									if (method == null)
									{
										method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
												(char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
												11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										ReflectionCache.methods.put(2135900775, method);
									}
									firstIndex = (Integer) ((Method) method).invoke(null, args);
								}
								catch (Throwable e)
								{
									failure = e;
									break failed;
								}
								int secondIndex = state.secondRow * gridSize + state.secondColumn;
								decodedChars[state.position] = alphabet[firstIndex];
								decodedChars[state.position + 1] = alphabet[secondIndex];
							}
							else if (state.firstRow == state.secondRow)
							{
								int branchTick = decodeTickB + 63;
								decodeTick = branchTick % 128;
								int branchParity = branchTick % 2;
								state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
								state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
								int firstIndex = state.firstRow * gridSize + state.firstColumn;
								int secondIndex = state.secondRow * gridSize + state.secondColumn;
								decodedChars[state.position] = alphabet[firstIndex];
								decodedChars[state.position + 1] = alphabet[secondIndex];
							}
							else
							{
								int firstIndex = state.firstRow * gridSize + state.secondColumn;
								int secondIndex = state.secondRow * gridSize + state.firstColumn;
								decodedChars[state.position] = alphabet[firstIndex];
								decodedChars[state.position + 1] = alphabet[secondIndex];
							}
						}
						state.position += 2;
					}
				}
				for (int index = 0; index < length; index++)
				{
					decodedChars[index] ^= 0x359a;
				}
				out[0] = new String(decodedChars);
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null)
			{
				throw cause;
			}
			throw failure;
		}
		catch (Throwable undeclared)
		{
			throw sneakyThrow(undeclared);
		}
	}

	static void initTables() 
	{
		table = new char[] {};
		keyChar = '\u67e9';
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
