package util.codec;

/**
 * TypefaceLoader's loader from API level 29 on. It makes typefaces the base loader's way, from
 * a temporary file, which works at every level.
 */
final class FontLoaderApi29 extends FontLoader {
}
