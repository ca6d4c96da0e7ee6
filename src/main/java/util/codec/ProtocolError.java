/*
 * An IllegalStateException that keeps a code description apart from its message and prints it
 * directly before the standard stack trace in both printStackTrace overloads; initCause runs only
 * for a non-null cause.
 */
package util.codec;

import java.io.PrintStream;
import java.io.PrintWriter;

final class ProtocolError extends IllegalStateException {
    private String prefix;

    ProtocolError(String msg, String codeDesc, Throwable cause) {
        super(msg);
        if (cause != null) {
            initCause(cause);
        }
        prefix = codeDesc;
    }

    @Override
    public final void printStackTrace(PrintStream ps) {
        ps.print(prefix);
        super.printStackTrace(ps);
    }

    @Override
    public final void printStackTrace(PrintWriter pw) {
        pw.print(prefix);
        super.printStackTrace(pw);
    }

}
