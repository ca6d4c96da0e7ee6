package util.codec;

/**
 * Positions of a hidden-string decoder loop. Values only. permuteChars would turn
 * an encoded table into its working chars; this build decodes nothing, so it fails the way a
 * class that is not there does (like ReflectionCache).
 */
public final class PhasePermuter {
    public int startIndex;
    public int endIndex;
    public int index;
    public int keyIndex;

    public static char[] permuteChars(long key, char[] encoded, int offset) {
        throw new NoClassDefFoundError();
    }
}
