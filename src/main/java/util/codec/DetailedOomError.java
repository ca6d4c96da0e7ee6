/*
 * An OutOfMemoryError that carries extra detail text, which both printStackTrace overloads print
 * just before the usual trace; a cause is attached only when one is given.
 */
package util.codec;

import java.io.PrintStream;
import java.io.PrintWriter;

final class DetailedOomError extends OutOfMemoryError {
    private String detail;

    DetailedOomError(String N, String D, Throwable coreError) {
        super(N);
        if (coreError != null) {
            initCause(coreError);
        }
        detail = D;
    }

    @Override
    public final void printStackTrace(PrintStream print) {
        print.print(detail);
        super.printStackTrace(print);
    }

    @Override
    public final void printStackTrace(PrintWriter print) {
        print.print(detail);
        super.printStackTrace(print);
    }
}
