/*
 * Holds the fixed texts of keypad-settings errors in one shared instance. Most texts come from
 * instance getters that return constant strings. dispatch picks among five of them by number, and
 * reaches the spacing text through the instance, so both paths return the same string.
 */
package util.codec;

/**
 * The messages of the errors a keypad's settings reject a value with.
 */
public final class ErrorMessages {
    /**
     * The sole instance, built eagerly; the private constructor keeps callers on getInstance.
     */
    private static final ErrorMessages INSTANCE = new ErrorMessages();

    private ErrorMessages() {
    }

    public static ErrorMessages getInstance() {
        return INSTANCE;
    }

    /**
     * The messages the settings and the keypad ask for by number: 0 the spacing range, 1 the
     * key width, 2 shift with bold labels, 3 the key height, 4 a keypad without keys.
     */
    public static Object dispatch(Object[] args, int flags, int hashMask, int hash) {
        // args[0] must be an ErrorMessages instance, or the cast throws ClassCastException before
        // any message is chosen.
        ErrorMessages messages = (ErrorMessages) args[0];
        // The sum of flags and hashMask picks the message, and hash is not read; for example,
        // flags 1 and hashMask 2 give 3, the key height text.
        switch (flags + hashMask) {
            case 0:
                // Case 0 goes through the instance instead of a literal, so it always matches
                // spacingOutOfRange.
                return messages.spacingOutOfRange();
            case 1:
                return "key width must be greater than 0";
            case 2:
                return "the shift key can't be used with bold labels";
            case 3:
                return "key height must be greater than 0";
            case 4:
                return "the keypad has no keys";
            default:
                // Any sum outside 0 to 4 fails, and the message names the sum, for example "no
                // message 7".
                throw new IllegalArgumentException("no message " + (flags + hashMask));
        }
    }

    public String tooManyRows() {
        return "only one row of keys is allowed";
    }

    public String emptyRow() {
        return "a row of keys must not be empty";
    }

    public String emptyRows() {
        return "there must be at least one row of keys";
    }

    public String previewConflict() {
        return "the popup can't be turned off while the key preview is on";
    }

    public String spacingMismatch() {
        return "a uniform layout needs equal horizontal and vertical spacing";
    }

    public String spacingOutOfRange() {
        return "spacing must be between 0 and 16";
    }

    public String headerTextTooLong() {
        return "header text is too long";
    }

    public String titleTextTooLong() {
        return "title text is too long";
    }

    public String rowIndexOutOfRange() {
        return "row index out of range";
    }

    /** The keypad's configuration is invalid (the message until a check names the fault). */
    public String getSchemeName() {
        return "invalid keypad configuration";
    }

    public String getRilText() {
        return "a keypad holds at most 36 keys";
    }

    public String getBuildText() {
        return "the keypad needs at least one column";
    }

    public String getTimeTextA() {
        return "the keypad needs at least one row";
    }

    public String getAllowText() {
        return "the keypad needs at least two columns";
    }

    public String getPathText() {
        return "the key spacing is at most 10";
    }

    public String getOffsetText() {
        return "the maximum length must be greater than 0";
    }

    public String getTimeTextB() {
        return "the maximum length is at most 16";
    }

    public String getLengthRangeText() {
        return "the minimum length must not exceed the maximum length";
    }

    public String getKeyCountText() {
        return "the keys don't fit the keypad's rows and columns";
    }

    public String getScreenSizeText() {
        return "the keypad doesn't fit the screen";
    }

    public String getRegionCode() {
        return "the shift key needs at least two rows";
    }
}
