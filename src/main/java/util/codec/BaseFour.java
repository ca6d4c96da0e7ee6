/*
 * Empty subclass of Appenders with only a public no-argument constructor.
 */
package util.codec;

class BaseFour extends Appenders
{
	public BaseFour()
	{
	}
}
