/*
 * String helpers layered on Longs: null-safe case-insensitive equality, replacement of dots or of
 * every occurrence of a substring, prefix, suffix and region tests, and a blank check. All but
 * equalsIgnoreCase pass their arguments through Preconditions2.checkNotNull first.
 */
package util.codec;

import java.util.Iterator;

public class Strings2 extends Longs
{
	/**
	 * Two nulls are equal, a null o1 never equals a non-null o2, and String.equalsIgnoreCase
	 * returns false for a null o2.
	 */
	public static final boolean equalsIgnoreCase(String o1, String o2, boolean doIgnoreCase)
	{
		return (o1 == null) ? o2 == null : o1.equalsIgnoreCase(o2);
	}
	

	public static String replaceDot(String string, char find, char replace, boolean ignoreCase, int type)
	{
		Preconditions2.checkNotNull(string, "");

		string = string.replace('.', '_');
		Preconditions2.checkNotNullValue(string, "");
		return string;
	}

	public static String replaceAll(String str, String find, String replace, boolean ignoreCase, int resultType)
	{
		Preconditions2.checkNotNull(str, "");
		Preconditions2.checkNotNull(find, "");
		Preconditions2.checkNotNull(replace, "");
		
		CharSequence source = str;
		
		// With no match the original String is returned and no copy is built.
		int index = CharSequences.indexOf(source, find, 0, false);
		if(index < 0)
			return str;

		int patternLength = find.length();
		// Searching resumes at least one char after each match, so an empty pattern still
		// advances.
		int rarIncrement = Math.max(patternLength, 1);
		StringBuilder result;
		{
			// This is the capacity for one replacement; a negative sum means int overflow and is
			// reported as OutOfMemoryError.
			int resultLength = str.length() - patternLength + replace.length();
			if(resultLength < 0)
				throw new OutOfMemoryError();
			
			result = new StringBuilder(resultLength);
		}

		
		int begin = 0;
		do
		{
			// Each pass copies the text from the previous match end up to this match, then the
			// replacement. For "a.b.c" with "." and "-", matches at 1 and 3 give "a-" and "b-",
			// then the tail "c" is added.
			result = result.append(source, begin, index).append(replace);
			begin = index + patternLength;
			
			// A match at the end of the string leaves nothing to search, so the loop stops before
			// a search would start beyond the end.
			if(index >= str.length())
				break;

			index = CharSequences.indexOf(source, find, index + rarIncrement, false);
		}
		while(index > 0);
		
		
		result.append(source, begin, str.length());
		String resultString = result.toString();

		Preconditions2.checkNotNullValue(resultString, "");
		return resultString;
	}

	public static boolean startsWith(String str, String string, boolean doIgnoreCase, int index)
	{
		Preconditions2.checkNotNull(str, "");
		Preconditions2.checkNotNull(string, "");
		
		return str.startsWith(string);
	}

	public static boolean endsWith(String str, String string, boolean doIgnoreCase, int index)
	{
		Preconditions2.checkNotNull(str, "");
		Preconditions2.checkNotNull(string, "");

		return str.endsWith(string);
	}

	public static final boolean isBlank(CharSequence seq)
	{
	    Preconditions2.checkNotNull(seq, "");
	    
	    int leng = seq.length();
	    boolean foundSomthing = false;
	    
	    if(leng != 0)
	    {
	        // Walks the indices from the iterator that Invoker.dispatch returns for seq and stops
	        // at the first char that DefaultContext.isBlankChar rejects. An empty sequence counts
	        // as blank.
	        Iterator iterator = ((Iterable)(Iterables)Invoker.dispatch(new Object[]{seq}, -654552523, 654552524,
	                (int)System.currentTimeMillis())).iterator();
	        while(iterator.hasNext())
	        {
	            char k = seq.charAt(((IndexIterator)iterator).nextIndex());
	            if(!(DefaultContext.isBlankChar(k))) 
	            {
	                foundSomthing = true;
	                break;
	            }
	        }
	    }
	    
	    return !foundSomthing;
	}
	
	public static final boolean regionMatches(String str, int index, String compare, int length, int position, boolean doIgnoreCase)
	{
		Preconditions2.checkNotNull(str, "");
		Preconditions2.checkNotNull(compare, "");
		
		// index is the offset in str, length is the offset in compare, and position is the number
		// of chars compared. The ignore-case overload runs only when doIgnoreCase is true.
		return (!doIgnoreCase) ? str.regionMatches(index, compare, length, position) :
			str.regionMatches(doIgnoreCase, index, compare, length, position);
	}
}
