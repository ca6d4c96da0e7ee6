/*
 * Appends one value to an Appendable: through the given mapper when there is one, otherwise as a
 * single char, a CharSequence, or the String.valueOf text of any other object.
 */
package util.codec;

import java.io.IOException;

public class Appenders
{
	public static final <T> void appendValue(Appendable writer, T itemAppender, Mapper<? super T, ? extends CharSequence> itemAppendable)
	throws IOException
	{
		Preconditions2.checkNotNull(writer, "");

		if(itemAppendable == null)
		{
			if(itemAppender != null && !(itemAppender instanceof CharSequence))
			{
				if((itemAppender instanceof Character))
					writer.append(((Character)itemAppender).charValue());
				else
					writer.append(String.valueOf(itemAppender));
			}
			else
				writer.append((CharSequence)itemAppender);
		}
		else
			writer.append(itemAppendable.apply(itemAppender));
	}
}
