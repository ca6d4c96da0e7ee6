package util.codec;

/**
 * TypefaceLoader's loader from API level 28 on. It makes typefaces the base loader's way, from
 * a temporary file, which works at every level.
 */
final class FontLoaderApi28 extends FontLoader {
}
