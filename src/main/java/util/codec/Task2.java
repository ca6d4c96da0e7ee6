/*
 * Abstract task that pairs a delay in milliseconds with a Runnable.
 */
package util.codec;

public abstract class Task2 
{
	public abstract long getDelayMillis();
	public abstract Runnable getRunnable();
	
	public Task2()
	{
	}
}
