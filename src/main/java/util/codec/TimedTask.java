/*
 * Runnable base carrying a mutable delay and IntSource; the no-argument form uses zero and
 * Config.zeroSource.
 */
package util.codec;

public abstract class TimedTask implements Runnable {
    public long delay;
    public IntSource source;

    public TimedTask(long delay, IntSource source) {
        this.delay = delay;
        this.source = source;
    }

    public TimedTask() {
        this(0, Config.zeroSource);
    }

}
