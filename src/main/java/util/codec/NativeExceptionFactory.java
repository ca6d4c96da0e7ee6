/*
 * Turns a numeric error type into a tagged exception that keeps the header text. Type -30 gives a
 * timeout, -33 an aggregate and -34 a cancellation, and any other code gives null.
 */
package util.codec;

import java.util.ArrayList;

public final class NativeExceptionFactory extends ExceptionFactory2 {
    
    @Override
    public final Throwable create(int type, String message, String trace, int stackOffset, String headerText, ArrayList innerExceptions) {
        Throwable cause;
        // A null or empty list gives no cause. Otherwise only the first inner exception becomes
        // the cause of the single-cause types.
        if ((innerExceptions == null) || (innerExceptions.size() == 0))
            cause = null;
        else
            cause = (Throwable)innerExceptions.iterator().next();
        switch (type) {
            case -30:
                return new TaggedTimeoutException(message, headerText, cause);
            case -33:
                // The aggregate gets an empty list in place of a null one.
                if (innerExceptions == null)
                    innerExceptions = new ArrayList();
                return new TaggedAggregateException(message, headerText, innerExceptions);
            case -34:
                return new TaggedCancellationException(message, headerText, cause);
        }
        return null;
    }
}
