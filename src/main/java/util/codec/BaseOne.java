/*
 * Empty subclass of BaseTwo with only a public no-argument constructor.
 */
package util.codec;

class BaseOne extends BaseTwo
{
	public BaseOne()
	{
	}
}
