package util.codec;

import android.app.Application;
import android.content.Context;

/**
 * The server that the app talks to. An activation code starts with the two-character key of
 * its server; the app's setting (string array {@code R.array.activation_servers}, entries
 * {@code KEY=base url}) names the server of each key.
 */
public final class IdProofSetup {

    private static String baseUrl;

    private IdProofSetup() {
    }

    /** The base URL of the selected server, or null when none is selected. */
    public static synchronized String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Selects the server of the given key.
     *
     * @throws IllegalArgumentException when the setting names no server for the key
     */
    public static synchronized void applyKey(String key) {
        for (String entry : servers()) {
            int separator = entry.indexOf('=');
            if (separator > 0 && entry.substring(0, separator).trim().equals(key)) {
                baseUrl = entry.substring(separator + 1).trim();
                return;
            }
        }
        throw new IllegalArgumentException(key);
    }

    /** Forgets the selected server. */
    public static synchronized void clearKey() {
        baseUrl = null;
    }

    private static String[] servers() {
        try {
            Context context = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return context.getResources().getStringArray(R.array.activation_servers);
        } catch (ReflectiveOperationException e) {
            return new String[0];
        }
    }
}
