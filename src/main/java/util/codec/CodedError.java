package util.codec;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * A fatal error that the native side reports with its code (-90 to -97) and the id of the object
 * it concerns; the detail is printed ahead of the stack trace.
 */
final class CodedError extends Error {
    final int code;
    final int objectId;
    private final String detail;

    CodedError(int code, int objectId, String message, String detail, Throwable cause) {
        super(message);
        if (cause != null) {
            initCause(cause);
        }
        this.code = code;
        this.objectId = objectId;
        this.detail = detail;
    }

    @Override
    public void printStackTrace(PrintStream print) {
        print.print(detail);
        super.printStackTrace(print);
    }

    @Override
    public void printStackTrace(PrintWriter print) {
        print.print(detail);
        super.printStackTrace(print);
    }
}
