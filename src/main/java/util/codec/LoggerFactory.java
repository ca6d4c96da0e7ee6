/*
 * Creates a Logger2 for a name; DefaultLoggerFactory implements it.
 */
package util.codec;

public interface LoggerFactory {
	public Logger2 create(String name);
}
