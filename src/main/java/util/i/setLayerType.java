package util.i;

/**
 * A step of the hidden-string code (BitSetTypeAdapter): it would decipher one pair of chars in
 * place. This build decodes nothing, so it fails the way a class that is not there does (like
 * util.codec.ReflectionCache).
 */
final class setLayerType {
    private setLayerType() {
    }

    static void IdProof(char[] pair, char key3, char key2, char key1, char key4) {
        throw new NoClassDefFoundError();
    }
}
