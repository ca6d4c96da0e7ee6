/*
 * Security exception that keeps an extra detail string and prints it right before the standard
 * stack trace, to a print stream or a print writer alike.
 */
package util.codec;

import java.io.PrintStream;
import java.io.PrintWriter;

final class SecurityDetailException extends SecurityException {
    private String detail;

    SecurityDetailException(String message, String detail, Throwable cause) {
        super(message);
        // A null cause is skipped, because initCause(null) would still lock the cause and make a
        // later initCause call throw.
        if (cause != null) {
            initCause(cause);
        }
        this.detail = detail;
    }

    @Override
    public final void printStackTrace(PrintStream printstream) {
        printstream.print(detail);
        super.printStackTrace(printstream);
    }

    @Override
    public final void printStackTrace(PrintWriter printwriter) {
        printwriter.print(detail);
        super.printStackTrace(printwriter);
    }

}
