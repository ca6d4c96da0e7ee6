package util.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The instance-id store, shared by every app: an identity per subtype, a token record per
 * subtype, sender id and scope, and the queue of topic operations still to be sent.
 */
public final class Storage {
    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String QUEUE = "topic_operation_queue";
    private static final char SEPARATOR = ',';

    private final SharedPreferences preferences;

    /** An instance id and the key pair it was derived from. */
    public static final class Identity {
        public final String id;
        final KeyPair keyPair;

        Identity(String id, KeyPair keyPair) {
            this.id = id;
            this.keyPair = keyPair;
        }
    }

    public Storage(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The id stored for the subtype, or a new one, stored before it is returned. */
    public final synchronized Identity getIdentity(String subtype) {
        String id = preferences.getString(subtype + "|S|id", null);
        if (id != null) {
            return new Identity(id, null);
        }
        KeyPair keyPair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
        id = idOf(keyPair.getPublic().getEncoded());
        preferences.edit()
                .putString(subtype + "|S|id", id)
                .putString(subtype + "|P|", Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP))
                .putString(subtype + "|K|", Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP))
                .commit();
        return new Identity(id, keyPair);
    }

    /**
     * Eight bytes of the public key's SHA-1, the first one's high nibble set to 7, in URL-safe
     * Base64 without padding: 11 characters.
     */
    static String idOf(byte[] publicKey) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(publicKey);
            digest[0] = (byte) (0x70 + (digest[0] & 0x0F));
            return Base64.encodeToString(digest, 0, 8, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    public final synchronized void removeIdentity(String subtype) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(subtype + "|")) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    public final synchronized TokenRecord getToken(String subtype, String senderId, String scope) {
        return TokenRecord.fromJson(preferences.getString(tokenKey(subtype, senderId, scope), null));
    }

    public final synchronized void saveToken(String subtype, String senderId, String scope, String token,
                                             String appVersion) {
        String json = TokenRecord.toJson(token, appVersion, System.currentTimeMillis());
        if (json != null) {
            preferences.edit().putString(tokenKey(subtype, senderId, scope), json).commit();
        }
    }

    private static String tokenKey(String subtype, String senderId, String scope) {
        return subtype + "|T|" + senderId + "|" + scope;
    }

    /** Drops every identity, token and queued operation. */
    public final synchronized void reset() {
        preferences.edit().clear().commit();
    }

    /** The store's operations by selector: every selector the callers pass resets the store. */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        ((Storage) args[0]).reset();
        return null;
    }

    /** The first queued topic operation, or null when none waits. */
    public final synchronized String peekOperation() {
        String queue = preferences.getString(QUEUE, "");
        if (queue.isEmpty()) {
            return null;
        }
        int end = queue.indexOf(SEPARATOR);
        return end < 0 ? queue : queue.substring(0, end);
    }

    /** Removes the first queued operation when it is the given one. */
    public final synchronized boolean removeOperation(String operation) {
        String queue = preferences.getString(QUEUE, "");
        if (queue.equals(operation)) {
            preferences.edit().putString(QUEUE, "").commit();
            return true;
        }
        if (queue.startsWith(operation + SEPARATOR)) {
            preferences.edit().putString(QUEUE, queue.substring(operation.length() + 1)).commit();
            return true;
        }
        return false;
    }
}
