package util.codec;

/**
 * A log sink that LoggerFactory3 implementations hand out for a name; LoggerLoader creates one
 * from a class name given at run time.
 */
public interface LogEntry {
}
