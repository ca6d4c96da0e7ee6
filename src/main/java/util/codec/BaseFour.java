package util.codec;

class BaseFour extends BaseRoot
{
	public BaseFour()
	{
	}
}
