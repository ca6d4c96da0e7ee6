/*
 * Clock reporting current wall-clock time as milliseconds since the Unix epoch.
 */
package util.codec;

public final class SystemTimeSource implements Clock2 {
	public SystemTimeSource() {
		super();
	}

	@Override
	public final long now() {
        return System.currentTimeMillis();
    }
}
