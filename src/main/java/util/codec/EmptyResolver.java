/*
 * Singleton factory whose createSink passes the name to a null check, then always returns null.
 */
package util.codec;

public final class EmptyResolver extends LoggerFactory3 {
	public static final EmptyResolver INSTANCE = new EmptyResolver();

	private EmptyResolver() {}

	@Override
	public final LogEntry createSink(final String name) {
		Preconditions2.checkNotNull(name, "");
		return null;
	}
}
