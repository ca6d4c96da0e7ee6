/*
 * A queued log entry holding only the LoggerProxy that produced it; QueueLogger fills source.
 */
package util.codec;

public final class LogRecord implements LogItem {
	public LoggerProxy source;
}
