/*
 * Aggregate exception that carries a header string and prints it ahead of the usual stack trace
 * output, while MultiException holds the inner exceptions.
 */
package util.codec;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Collection;

final class TaggedAggregateException extends MultiException {
    
    TaggedAggregateException(String message, String headerText, Collection<? extends Throwable> innerExceptions) {
        super(message, innerExceptions);
        this.header = headerText;
    }
    
    @Override
    public final void printStackTrace(PrintStream s) {
        // The PrintStream form prints the header with no line break, while the PrintWriter form
        // below ends it with one.
        s.print(this.header);
        super.printStackTrace(s);
    }
    
    @Override
    public final void printStackTrace(PrintWriter s) {
        s.println(header);
        super.printStackTrace(s);
    }
    
    private String header;
}
