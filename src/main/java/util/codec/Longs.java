/*
 * Parses a signed decimal string to a Long, returning null instead of throwing for empty input, a
 * lone or unknown sign, a non-digit, or overflow.
 */
package util.codec;

public class Longs extends BaseFive
{
	public static final Long parseLong(String string)
	{
		Preconditions2.checkNotNull(string, "");
		Preconditions2.checkNotNull(string, "");
		DefaultContext.checkCodePoint(10);

		int length = string.length();
		if(length == 0)
			return null;

		boolean negative = false;
		int i = 0;
		// Digits are subtracted from a negative accumulator so that Long.MIN_VALUE fits. "-12"
		// builds 0, -1, -12 and is returned as is, while "12" is negated to 12.
		long min = -Long.MAX_VALUE;
		
		int firstDigit = Preconditions2.charDifference(string.charAt(0), '0');
		if(firstDigit < 0)
		{
			if(length == 1)
				return null;

			char charAt = string.charAt(0);
			if(charAt == '-')
			{
				negative = true;
				min = Long.MIN_VALUE;
			}
			else if(charAt != '+')
				return null;
			else
			{
				negative = false;
			}
			i++;
		}
		
		int max = 10;
		long multmin = -256204778801521550L;
		long result = 0;
		
		while(i < length)
		{
			int digitValue = DefaultContext.digitValue(string.charAt(i++), max);
			if(digitValue < 0)
				return null;

			// multmin starts as a sentinel. The first time result drops below it, the real limit
			// min / 10 is computed and checked; any later drop below it is overflow.
			if(result < multmin)
			{
				if(multmin != -256204778801521550L)
					return null;

				multmin = min / max;
				if (result < multmin) 
					return null;
			}

			result *= max;
			if (result < min + digitValue) 
				return null;
			result -= digitValue;
		}
		
		if(negative)
			return result;
		
		return -result;
	}
}
