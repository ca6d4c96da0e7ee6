package util.codec;

import android.os.Bundle;

/**
 * The notification part of a push message. The messaging library marks a message that is to be
 * shown as a notification with "gcm.n.e" = "1" and sends its title and body under "gcm.n.title"
 * and "gcm.n.body".
 */
final class SecureBundleReader {
    private final Bundle data;

    SecureBundleReader(Bundle data) {
        this.data = new Bundle(data);
    }

    static boolean isBundleValid(Bundle data) {
        return "1".equals(data.getString("gcm.n.e"));
    }

    String getTitle() {
        return data.getString("gcm.n.title");
    }

    String getBody() {
        return data.getString("gcm.n.body");
    }
}
