package util.codec;

import android.net.Uri;

/** Content uris that trigger background work. */
public final class UriRegistry {
    private UriRegistry() {
    }

    /** One uri, and whether changes to its descendants trigger too. */
    public static final class Entry {
        public final Uri uri;
        public final boolean enabled;

        public Entry(Uri uri, boolean enabled) {
            this.uri = uri;
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) other;
            return entry.uri.equals(uri) && entry.enabled == enabled;
        }

        @Override
        public int hashCode() {
            return uri.hashCode() * 31 + (enabled ? 1 : 0);
        }
    }
}
