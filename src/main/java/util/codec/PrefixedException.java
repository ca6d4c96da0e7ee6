/*
 * Runtime exception that falls back to NativeErrors.readString for its code when no message is
 * given, keeps a details string, and prints that string directly before the standard stack trace
 * in both printStackTrace forms.
 */
package util.codec;

import java.io.PrintStream;
import java.io.PrintWriter;

abstract class PrefixedException
        extends RuntimeException {
    private String details;

    protected PrefixedException(int code, String message, String details, Throwable cause) {
        super(message == null ? NativeErrors.readString(code) : message, cause);
        this.details = details;
    }

    @Override
    public final void printStackTrace(PrintStream stream) {
        stream.print(details);
        super.printStackTrace(stream);
    }

    @Override
    public final void printStackTrace(PrintWriter writer) {
        writer.print(details);
        super.printStackTrace(writer);
    }
}
