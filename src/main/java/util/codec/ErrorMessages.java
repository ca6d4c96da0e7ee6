package util.codec;

/**
 * The messages of the errors a keypad's settings reject a value with.
 */
public final class ErrorMessages {
    private static final ErrorMessages INSTANCE = new ErrorMessages();

    private ErrorMessages() {
    }

    public static ErrorMessages getInstance() {
        return INSTANCE;
    }

    /**
     * The messages the settings ask for by number: 0 the spacing range, 1 the key width,
     * 3 the key height.
     */
    public static Object dispatch(Object[] args, int flags, int hashMask, int hash) {
        ErrorMessages messages = (ErrorMessages) args[0];
        switch (flags + hashMask) {
            case 0:
                return messages.spacingOutOfRange();
            case 1:
                return "key width must be greater than 0";
            case 3:
                return "key height must be greater than 0";
            default:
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
}
