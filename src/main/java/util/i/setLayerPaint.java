package util.i;

/**
 * A step of the hidden-string code (UrlTypeAdapter): it would advance the two key arrays for one
 * char. This build decodes nothing, so it fails the way a class that is not there does (like
 * util.codec.ReflectionCache).
 */
final class setLayerPaint {
    private setLayerPaint() {
    }

    static void valueOf(char[] keysA, char[] keysB, int index) {
        throw new NoClassDefFoundError();
    }
}
