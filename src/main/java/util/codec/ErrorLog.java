package util.codec;

/**
 * The screens' error log: LinkListFragment reports here that its link list could not be read.
 * The texts that went with a report are hidden, so a report is counted.
 */
public final class ErrorLog {

    private static int reports;

    private ErrorLog() {
    }

    public static void report() {
        reports++;
    }
}
