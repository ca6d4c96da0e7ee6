package com.welrotec.fido.uaf.internal.util;

public class FidoUtils {

    /**
     * Returns true if the string is null or empty.
     *
     * @param string String to be checked
     * @return True if {@code string} is null or empty.
     */
    public static boolean isNullOrEmpty(final String string) {
        // Checked first so isEmpty is never called on null. Whitespace-only strings are not empty.
        if (string == null) {
            return true;
        }
        return string.isEmpty();
    }
}
