package com.welrotec.fido.uaf.internal.util;

/**
 * String helpers that treat a null argument as a non-match rather than throwing.
 */
public class StringUtils {

    // Counters updated on every call; the branches taken on an unexpected parity always fail.
    private static int seedValue;
    private static int scratchValue = 1;

//<editor-fold defaultstate="collapsed" desc="=== Static Methods ===">
    /**
     * Checks whether a string contains another one, like
     * {@link java.lang.String#contains(java.lang.CharSequence)}.
     *
     * @param str A {@link java.lang.String String}.
     * @param searchString String to search in the string.
     * @return true if str contains searchString, false if it does not or if
     * either argument is null.
     */
    public static boolean contains(String str, String searchString) {
        seedValue = (scratchValue + 111) % 128;
        return contains(str, searchString, false);
    }

    /**
     * Checks whether a string contains another one, like
     * {@link java.lang.String#contains(java.lang.CharSequence)} but ignoring
     * the case of the letters A to Z.
     *
     * @param str A {@link java.lang.String String}.
     * @param searchString String to search in the string.
     * @return true if str contains searchString, false if it does not or if
     * either argument is null.
     */
    public static boolean containsIgnoreCase(String str, String searchString) {
        seedValue = (scratchValue + 15) % 128;
        boolean found = contains(str, searchString, true);
        seedValue = (scratchValue + 123) % 128;
        return found;
    }

    // Tries every start position in str and compares searchString character by character.
    private static boolean contains(String str, String searchString, boolean ignoreCase) {
        int step = scratchValue + 89;
        seedValue = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // A null str or searchString skips the search and falls through to return false.
        if (str != null && searchString != null) {
            step = scratchValue + 9;
            seedValue = step % 128;
            int length;
            int searchLength;
            if (step % 2 != 0) {
                length = str.length();
                searchLength = searchString.length();
                int trap = 88 / 0;
            } else {
                length = str.length();
                searchLength = searchString.length();
            }
            scratchValue = (seedValue + 73) % 128;
            step = seedValue + 43;
            scratchValue = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            step = scratchValue + 125;
            seedValue = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            step = seedValue + 61;
            scratchValue = step % 128;
            // Last position where searchString can still fit inside str. For example, a length of
            // 5 and a search length of 2 give 3, so starts 0 to 3 are tried.
            int lastStart;
            if (step % 2 == 0) {
                int outside = ~(-searchLength | length);
                lastStart = length - searchLength - 933 * outside - 933 / outside;
            } else {
                lastStart = length - searchLength;
            }
            // An empty searchString matches any non-null str, including an empty one, as
            // String.contains does.
            if (searchLength == 0) {
                step = scratchValue + 95;
                seedValue = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return true;
            }
            // A searchString longer than str cannot fit anywhere, so there is no need to scan.
            if (lastStart < 0) {
                scratchValue = (seedValue + 111) % 128;
                step = seedValue + 115;
                scratchValue = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return false;
            }
            scratchValue = (seedValue + 23) % 128;
            int start = 0;
            // The bound is inclusive, so a match that ends on the last character of str is still
            // found.
            while (start <= lastStart) {
                scratchValue = (seedValue + 23) % 128;
                seedValue = (scratchValue + 125) % 128;
                int index = 0;
                while (index < searchLength) {
                    step = scratchValue + 51;
                    seedValue = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    scratchValue = (seedValue + 111) % 128;
                    seedValue = (scratchValue + 61) % 128;
                    scratchValue = (seedValue + 73) % 128;
                    scratchValue = (seedValue + 59) % 128;
                    char c = str.charAt(start + index);
                    char c1 = searchString.charAt(index);
                    // On a mismatch, a case-sensitive search gives up this start position and
                    // moves to the next one.
                    if (c != c1) {
                        scratchValue = (seedValue + 13) % 128;
                        if (!ignoreCase) {
                            break;
                        }
                        step = scratchValue + 113;
                        seedValue = step % 128;
                        if (step % 2 != 0) {
                            char lower = toLowerCase(c);
                            char lower1 = toLowerCase(c1);
                            int trap = 8 / 0;
                            if (lower != lower1) {
                                break;
                            }
                        } else if (toLowerCase(c) != toLowerCase(c1)) {
                            break;
                        }
                    }
                    // Reaching the last index means every earlier character matched, so a full
                    // match has been found.
                    if (index == searchLength - 1) {
                        seedValue = (scratchValue + 55) % 128;
                        scratchValue = (seedValue + 59) % 128;
                        return true;
                    }
                    index++;
                    scratchValue = (seedValue + 67) % 128;
                }
                start++;
                scratchValue = (seedValue + 37) % 128;
            }
        }
        step = seedValue + 65;
        scratchValue = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Folds only the ASCII letters A to Z. Every other character, including non-ASCII letters, is
     * returned unchanged, so containsIgnoreCase compares those exactly.
     */
    private static char toLowerCase(char ch) {
        int step = scratchValue + 9;
        seedValue = step % 128;
        if (ch >= 'A') {
            scratchValue = (seedValue + 113) % 128;
            if (ch <= 'Z') {
                step = seedValue + 65;
                scratchValue = step % 128;
                if (step % 2 == 0) {
                    ch >>>= 76;
                } else {
                    // Upper- and lower-case ASCII letters are 32 apart; for example, 'A' (65)
                    // becomes 'a' (97).
                    ch = (char) (ch + 32);
                }
            }
        }
        step = scratchValue + 109;
        seedValue = step % 128;
        if (step % 2 != 0) {
            int trap = 5 / 0;
        }
        return ch;
    }

    /**
     * Compares two strings character by character, like
     * {@link java.lang.String#equals(java.lang.Object)}.
     *
     * @param a the first String to compare.
     * @param b the second String to compare.
     * @return true if both strings are non-null and equal, else false.
     */
    public static boolean equals(String a, String b) {
        int step = seedValue + 87;
        scratchValue = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Unlike Objects.equals, two null strings are not equal here and give false.
        if (a != null && b != null) {
            seedValue = (scratchValue + 89) % 128;
            // Checking the lengths first keeps b.charAt(i) within range for every index of a, and
            // rejects a prefix such as "ab" against "abc".
            if (a.length() == b.length()) {
                seedValue = (scratchValue + 107) % 128;
                scratchValue = (seedValue + 81) % 128;
                int i = 0;
                while (i < a.length()) {
                    seedValue = (scratchValue + 59) % 128;
                    if (a.charAt(i) != b.charAt(i)) {
                        seedValue = (scratchValue + 91) % 128;
                        return false;
                    }
                    i++;
                    seedValue = (scratchValue + 85) % 128;
                }
                step = scratchValue + 19;
                seedValue = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        seedValue = (scratchValue + 105) % 128;
        return false;
    }

//</editor-fold>

}
