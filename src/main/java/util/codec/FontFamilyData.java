package util.codec;

import androidx.core.provider.FontRequest;

/**
 * A font family as a font resource declares it: the font files it lists (FamilyEntry), or a
 * request to a downloadable-fonts provider (FamilyFile).
 */
public final class FontFamilyData {
    private FontFamilyData() {
    }

    /** A family of either kind. */
    public interface FamilyBase {
    }

    /**
     * A family fetched from a font provider: the request (getResult), the fetch strategy
     * (getFlags; 0 waits for the font), the timeout in milliseconds (getTtcIndex) and the name of
     * an installed family to use instead when there is one (getPath).
     */
    public static final class FamilyFile implements FamilyBase {
        private final FontRequest request;
        private final int fetchStrategy;
        private final int timeout;
        private final String systemFamilyName;

        public FamilyFile(FontRequest request, int fetchStrategy, int timeout, String systemFamilyName) {
            this.request = request;
            this.fetchStrategy = fetchStrategy;
            this.timeout = timeout;
            this.systemFamilyName = systemFamilyName;
        }

        public FontRequest getResult() {
            return request;
        }

        public int getFlags() {
            return fetchStrategy;
        }

        public int getTtcIndex() {
            return timeout;
        }

        public String getPath() {
            return systemFamilyName;
        }
    }

    /** A family given by its font files. */
    public static final class FamilyEntry implements FamilyBase {
        private final FontItem[] items;

        public FamilyEntry(FontItem[] items) {
            this.items = items;
        }

        public FontItem[] getItems() {
            return items;
        }
    }

    /** One font file of a family: its resource, weight, style and index in a collection. */
    public static final class FontItem {
        private final String path;
        private final int weight;
        private final boolean italic;
        private final int ttcIndex;
        private final int resourceId;

        public FontItem(String path, int weight, boolean italic, int ttcIndex, int resourceId) {
            this.path = path;
            this.weight = weight;
            this.italic = italic;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }

        public String getPath() {
            return path;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public int getResourceId() {
            return resourceId;
        }
    }
}
