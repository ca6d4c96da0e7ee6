package util.codec;

/**
 * The columns of the encrypted blob table of {@link BlobDatabase}: the row name, the seven
 * pieces SecureStore3 writes for a record and the optional ones CredentialManager reads.
 */
public interface Keys {

    enum Column {
        NAME("name"), VERSION("version"), CIPHERTEXT("ciphertext"), IV("iv"), WRAPPED_KEY("wrapped_key"),
        KEY_ALIAS("key_alias"), KEY_IV("key_iv"), MASTER_ALIAS("master_alias"), THUMBPRINT("thumbprint"),
        LOOKUP_VALUE("lookup_value"), TENTH_BLOB("blob10"), ELEVENTH_BLOB("blob11");

        public final String key;

        Column(String key) {
            this.key = key;
        }
    }
}
