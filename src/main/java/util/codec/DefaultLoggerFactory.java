/*
 * Hands out the shared NoOpLogger instance for every name, ignoring the name.
 */
package util.codec;

public final class DefaultLoggerFactory implements LoggerFactory {

	@Override
	public final Logger2 create(final String name) {
		return NoOpLogger.INSTANCE;
	}
}
