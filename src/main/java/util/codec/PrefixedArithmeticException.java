/*
 * ArithmeticException that carries a prefix string, written before the stack trace on either
 * output type.
 */
package util.codec;

import java.io.PrintStream;
import java.io.PrintWriter;

final class PrefixedArithmeticException extends ArithmeticException {

    private String prefix;

    PrefixedArithmeticException(String message, String prefix, 
            Throwable cause) {
        super(message);
        // A null cause is skipped, leaving the cause unset.
        if (cause != null) {
            initCause(cause);
        }
        this.prefix = prefix;
    }

    @Override
    public final void printStackTrace(PrintStream s) {
        // print adds no line break, unlike the writer overload's println.
        s.print(prefix);
        super.printStackTrace(s);
    }

    @Override
    public final void printStackTrace(PrintWriter s) {
        s.println(prefix);
        super.printStackTrace(s);
    }
}
