package util.codec;

/**
 * TypefaceLoader's loader from API level 24 on. It makes typefaces the base loader's way, from
 * a temporary file, which works at every level.
 */
final class FontLoaderApi24 extends FontLoader {
    /** Whether this loader can be used here: the file way needs nothing the platform may lack. */
    static boolean isUsable() {
        return true;
    }
}
