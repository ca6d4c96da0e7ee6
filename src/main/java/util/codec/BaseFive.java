/*
 * Empty subclass of BaseOne with only a public no-argument constructor.
 */
package util.codec;

class BaseFive extends BaseOne
{
	public BaseFive()
	{
	}
}
