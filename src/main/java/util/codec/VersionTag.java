package util.codec;

/**
 * A library's name and version, published as a component for whoever reports versions; nothing
 * in the app reads them.
 */
public final class VersionTag {

    private VersionTag(String libraryName, String version) {
        if (libraryName == null || version == null) {
            throw new NullPointerException();
        }
    }

    public static VersionTag of(String libraryName, String version) {
        return new VersionTag(libraryName, version);
    }
}
