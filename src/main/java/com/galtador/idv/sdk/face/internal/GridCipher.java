package com.galtador.idv.sdk.face.internal;

/**
 * The grid steps of the capture SDK's hidden-string decoder, in the role of
 * {@code util.codec.ReflectionCache}: each step would have to decode, and this build decodes
 * none, so each one fails the way a class that is not there does.
 */
public final class GridCipher {
    private GridCipher() {
    }

    private static int missing() {
        throw new NoClassDefFoundError();
    }

    public static int columnOf(char c, char key) {
        return missing();
    }

    public static int rowOf(char c, char key) {
        return missing();
    }

    public static int wrap(int index, char key) {
        return missing();
    }

    public static int indexAt(int column, int row, char key) {
        return missing();
    }
}
