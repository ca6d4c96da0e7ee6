package util.codec;

/**
 * Text helpers with an ignore-case switch. The trailing int of the four-argument forms is the
 * caller's default-argument mask; the flags are passed in full, so it is not read.
 */
public final class CharSequences {
    private CharSequences() {
    }

    private static boolean regionMatches(CharSequence text, int offset, CharSequence other, int otherOffset,
                                         int length, boolean ignoreCase) {
        if (offset < 0 || otherOffset < 0 || offset + length > text.length()
                || otherOffset + length > other.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char a = text.charAt(offset + i);
            char b = other.charAt(otherOffset + i);
            if (a != b && !(ignoreCase && (Character.toUpperCase(a) == Character.toUpperCase(b)
                    || Character.toLowerCase(a) == Character.toLowerCase(b)))) {
                return false;
            }
        }
        return true;
    }

    /** Index of other in text at or after start, or -1. */
    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase) {
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(other, start);
        }
        for (int i = Math.max(start, 0); i <= text.length() - other.length(); i++) {
            if (regionMatches(text, i, other, 0, other.length(), ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean contains$default(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return indexOf(text, other.toString(), 0, ignoreCase) >= 0;
    }

    /** Whether text starts with prefix. */
    public static boolean sameText(String text, String prefix, boolean ignoreCase, int mask) {
        return regionMatches(text, 0, prefix, 0, prefix.length(), ignoreCase);
    }

    /** Whether text ends with suffix. */
    public static boolean matchesAt(String text, String suffix, boolean ignoreCase, int mask) {
        return regionMatches(text, text.length() - suffix.length(), suffix, 0, suffix.length(), ignoreCase);
    }

    /** text with every oldChar replaced by newChar. */
    public static String replaceDefault(String text, char oldChar, char newChar, boolean ignoreCase, int mask) {
        if (!ignoreCase) {
            return text.replace(oldChar, newChar);
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(Character.toUpperCase(c) == Character.toUpperCase(oldChar) ? newChar : c);
        }
        return out.toString();
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The decimal long that text holds, or null when it holds none (Longs.parseLong). */
    public static Long toNumberOrNull(String text) {
        return Longs.parseLong(text);
    }
}
