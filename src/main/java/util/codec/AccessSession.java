package util.codec;

/**
 * A user's access to the keys of a KeyStorage: CipherUtil attaches it to the store it opens and
 * ends it when the call is done. The host program hands it in.
 */
public interface AccessSession {
    void end();
}
