package util.codec;

/**
 * A library's name and version, published as a component for whoever reports versions.
 */
public final class VersionTag {
    private final String libraryName;
    private final String version;

    private VersionTag(String libraryName, String version) {
        if (libraryName == null || version == null) {
            throw new NullPointerException();
        }
        this.libraryName = libraryName;
        this.version = version;
    }

    public static VersionTag of(String libraryName, String version) {
        return new VersionTag(libraryName, version);
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }
}
