package util.codec;

/**
 * A step that a migration runs on the database after its own statements.
 */
public interface Decodable2 {
    void decodeInto(StringSink sink);
}
