/*
 * Abstract factory returning a LogEntry sink for a given name.
 */
package util.codec;

public abstract class LoggerFactory3 {
    public abstract LogEntry createSink(String name);
}
