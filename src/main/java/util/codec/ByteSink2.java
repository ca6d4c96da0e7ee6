package util.codec;

/**
 * Where the face SDK keeps a key's bytes under an alias (util.vrk.KeyAliasSink): written,
 * read back through a store (encode) and removed (flush).
 */
public interface ByteSink2 {
    String getAlias();

    void flush();

    void write(byte[] bytes);

    byte[] encode(VerifyResult values);
}
