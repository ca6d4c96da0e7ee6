package util.i;

/**
 * The character-grid lookups that the hidden-string code of util.i routes its decoding
 * through. This build decodes none: each lookup fails the way a class that is not there
 * does, and the callers' own error paths take over.
 */
final class CharMixer {
    private CharMixer() {
    }

    private static int missing() {
        throw new NoClassDefFoundError();
    }

    static int firstIndex(char c, char key) {
        return missing();
    }

    static int secondIndex(char c, char key) {
        return missing();
    }

    static int mapIndex(int index, char key) {
        return missing();
    }

    static int unmapIndex(int row, int column, char key) {
        return missing();
    }
}
