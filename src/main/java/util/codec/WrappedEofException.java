/*
 * An EOFException carrying a cause and a header, which both printStackTrace overloads write before
 * the normal trace. The PrintStream overload uses print with no line break, and the PrintWriter
 * overload uses println. ExceptionFactory builds it for error code -15.
 */
package util.codec;

import java.io.EOFException;
import java.io.PrintStream;
import java.io.PrintWriter;

final class WrappedEofException extends EOFException {
    private String header;

    WrappedEofException(String message, String header, Throwable cause) {
        super(message);
        initCause(cause);
        this.header = header;
    }

    @Override
    public final void printStackTrace(PrintStream printStream) {
        printStream.print(this.header);
        super.printStackTrace(printStream);
    }

    @Override
    public final void printStackTrace(PrintWriter printWriter) {
        printWriter.println(this.header);
        super.printStackTrace(printWriter);
    }
}
