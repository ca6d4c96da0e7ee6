/*
 * Empty subclass of BaseFour with only a public no-argument constructor.
 */
package util.codec;

class BaseThree extends BaseFour
{
	public BaseThree()
	{
	}
}
