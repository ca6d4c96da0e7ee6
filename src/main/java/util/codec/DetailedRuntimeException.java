/*
 * Runtime exception that carries an extra detail string and prints it, with no separator, directly
 * before the standard stack trace on both a print stream and a print writer.
 */
package util.codec;

import java.io.PrintStream;
import java.io.PrintWriter;

final class DetailedRuntimeException extends RuntimeException {
    private String detail;

    DetailedRuntimeException(String message, String detail, Throwable cause) {
        super(message, cause);
        this.detail = detail;
    }

    @Override
    public final void printStackTrace(PrintStream printstream) {
        // A null detail prints as the text "null".
        printstream.print(detail);
        super.printStackTrace(printstream);
    }

    @Override
    public final void printStackTrace(PrintWriter printwriter) {
        printwriter.print(detail);
        super.printStackTrace(printwriter);
    }
}
