package util.codec;

/** The level a QueueLogger call was made at. */
public enum LogLevel {
    WARN,
    INFO,
    DEBUG
}
