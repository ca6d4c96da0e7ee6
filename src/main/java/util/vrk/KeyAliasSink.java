/*
 * Binds one key alias to a SecureStore3 created for that alias. write wraps the bytes in a
 * ByteString2 and stores them under the alias, and flush removes that entry. encode loads the
 * alias's record from a store passed in as a VerifyResult and returns the record's bytes.
 */
package util.vrk;

import util.codec.ByteSink2;
import util.codec.ByteString2;
import util.codec.LicenseClient;
import util.codec.SecureCodec;
import util.codec.SecureStore3;
import util.codec.VerifyResult;

public final class KeyAliasSink implements ByteSink2 {

    private String alias;
    private SecureStore3 store;

    /**
     * @param keyAlias the key alias for the entry
     */
    public KeyAliasSink(final String keyAlias, LicenseClient entryClient) {
        // Both arguments are checked before any field is set. entryClient is only checked and is
        // not kept.
        SecureCodec.checkAll(keyAlias);
        SecureCodec.checkAllNotNull(entryClient);
        this.alias = keyAlias;
        this.store = new SecureStore3(keyAlias);
    }

    @Override
    public final String getAlias() {
        return this.alias;
    }


    @Override
    public final void flush() {
        this.store.remove(this.alias);
    }

    @Override
    public final void write(final byte[] bytes) {
        SecureCodec.checkAllNotNull(new Object[]{bytes});
        final ByteString2 value = new ByteString2(bytes, false);
        this.store.store(this.alias, value);
    }

    @Override
    public final byte[] encode(final VerifyResult values) {
        SecureCodec.checkAllNotNull(values);
        // Reads from the store passed in as values, not from this sink's own store. The cast
        // throws ClassCastException if values is not a SecureStore3.
        final SecureStore3 keyStore = (SecureStore3) values;
        return ((ByteString2) SecureStore3.loadRecordWithArgs(new Object[]{keyStore, this.alias}, -2016812300, 2016812300, System.identityHashCode(keyStore))).toByteArray();
    }
}
