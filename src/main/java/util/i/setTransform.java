package util.i;

/**
 * A step of the hidden-string code (UriTypeAdapter): it would turn an encoded table into its
 * working chars. This build decodes nothing, so it fails the way a class that is not there does
 * (like util.codec.ReflectionCache).
 */
final class setTransform {
    private setTransform() {
    }

    static char[] valueOf(long mask, char[] chars) {
        throw new NoClassDefFoundError();
    }
}
