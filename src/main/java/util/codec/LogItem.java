/*
 * Marker type with no members, implemented by LogRecord.
 */
package util.codec;

public interface LogItem {}
