package util.codec;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * An error that the native side reports with its code (-19 to -23): the message is the message and
 * the detail, and the header is printed ahead of the stack trace.
 */
final class CodedException extends Exception {
    final int code;
    private final String header;

    CodedException(int code, String message, String detail, String header, Throwable cause) {
        super(NativeErrors.concatWithSuffix(message, "", detail));
        if (cause != null) {
            initCause(cause);
        }
        this.code = code;
        this.header = header;
    }

    @Override
    public void printStackTrace(PrintStream print) {
        print.print(header);
        super.printStackTrace(print);
    }

    @Override
    public void printStackTrace(PrintWriter print) {
        print.print(header);
        super.printStackTrace(print);
    }
}
