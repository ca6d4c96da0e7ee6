/*
 * Turns a native error code and its message parts into a Java exception. Codes -23 through -19
 * become CodedException, -29 and -14 become CipherIOException, and -15 becomes
 * WrappedEofException. Any other code yields null, which callers must handle.
 */
package util.codec;

import java.util.ArrayList;

public final class ExceptionFactory extends ExceptionFactory2 {
    @Override
    public final Throwable create(int errorCode, String message, String detail, int extra, String header, ArrayList causes) {
        // Only the first element of causes is used. A null or empty list leaves the cause null.
        Throwable cause = null;
        if (causes != null) {
            if (!(causes.size() == 0)) {
                cause = (Throwable) causes.iterator().next();
            }
        }
        switch (errorCode) {
            case -23:
            case -22:
            case -21:
            case -20:
            case -19:
                return new CodedException(errorCode, message, detail, header, cause);
            default:
                switch (errorCode) {
                    case -29:
                        return new CipherIOException(message, detail, header, cause);
                    case -15:
                        return new WrappedEofException(message, header, cause);
                    case -14:
                        return new CipherIOException(message, detail, header, cause);
                    default:
                        return null;
                }
        }
    }
}
