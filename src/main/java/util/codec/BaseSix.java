/*
 * Empty subclass of Invoker with only a public no-argument constructor.
 */
package util.codec;

class BaseSix extends Invoker
{
	public BaseSix()
	{
	}
}
