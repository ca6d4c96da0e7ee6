package util.codec;

/** Base of the loggers that keep only their name (NoOpLogger). */
abstract class DecodedLabel extends SerializableLogger {
}
