/*
 * Empty subclass of BaseThree with only a public no-argument constructor.
 */
package util.codec;

class BaseTwo extends BaseThree
{
	public BaseTwo()
	{
	}
}
