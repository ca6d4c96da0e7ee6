package util.codec;

/** Character helpers for number parsing and blank checks. */
public final class DefaultContext {
    private DefaultContext() {
    }

    /** Checks that radix is one Character.digit accepts (2 to 36). */
    public static int checkCodePoint(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** The value of c as a digit in radix, or -1 when it is none. */
    public static int digitValue(char c, int radix) {
        return Character.digit((int) c, radix);
    }

    public static boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
