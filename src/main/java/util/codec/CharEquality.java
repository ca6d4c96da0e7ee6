/*
 * Compares two chars either exactly or ignoring case.
 */
package util.codec;

class CharEquality extends CharUtils
{
	public static final boolean charEquals(char compare1, char compare2, boolean doIgnoreCase)
	{
		if(compare1 == compare2)
			return true;
		
		if(doIgnoreCase)
		{
			char char1 = Character.toUpperCase(compare1);
			char char2 = Character.toUpperCase(compare2);
			// Lowercasing the uppercased forms also matches chars whose uppercase forms differ.
			// 'a' and 'A' already match at the first test.
			if(char1 == char2 || Character.toLowerCase(char1) == Character.toLowerCase(char2))
				return true;
		}
		
		return false;
	}

	public CharEquality()
	{
	}
}
