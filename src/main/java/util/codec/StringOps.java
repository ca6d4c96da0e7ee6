package util.codec;

/**
 * Substring helpers. The int argument is a bit mask of the defaulted arguments: bit 2 set means
 * the missing-delimiter value is the string itself.
 */
public final class StringOps {
    private StringOps() {
    }

    /** The part after the last delimiter; without one, the missing-delimiter value. */
    public static String substringAfterLast(String s, char delimiter, String missing, int defaults) {
        int index = s.lastIndexOf(delimiter);
        return index == -1 ? orSelf(s, missing, defaults) : s.substring(index + 1);
    }

    /** The part before the last delimiter; without one, the missing-delimiter value. */
    public static String substringBeforeLast(String s, String delimiter, String missing, int defaults) {
        int index = s.lastIndexOf(delimiter);
        return index == -1 ? orSelf(s, missing, defaults) : s.substring(0, index);
    }

    /** The part before the last delimiter character; without one, the missing-delimiter value. */
    public static String substringBeforeLastChar(String s, char delimiter, String missing, int defaults) {
        int index = s.lastIndexOf(delimiter);
        return index == -1 ? orSelf(s, missing, defaults) : s.substring(0, index);
    }

    private static String orSelf(String s, String missing, int defaults) {
        return (defaults & 2) != 0 ? s : missing;
    }
}
