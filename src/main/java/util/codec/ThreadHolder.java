/*
 * ThreadSource whose getThread returns the Thread given to its constructor.
 */
package util.codec;

public final class ThreadHolder extends ThreadSource 
{
	private final Thread thread;

	public ThreadHolder(Thread t)
	{
		thread = t;
	}

	@Override
	protected final Thread getThread()
	{
		return thread;
	}
}
