/*
 * Checked exception that only carries a message, passed unchanged to Exception.
 */
package util.codec;

public class ECException
	extends Exception
{
	public ECException(String ECExcept)
	{
		super(ECExcept);
	}
	
}
