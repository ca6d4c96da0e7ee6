/*
 * Provides three empty hooks, onStart, onComplete and onEnd, which do nothing unless a subclass
 * overrides them.
 */
package util.codec;

public class ObjectCallbacks
{
    public void onEnd()
    {
    }


    public void onComplete()
    {
    }


    public void onStart()
    {
    }
}
