/*
 * Turns a numeric error code and its details into a Throwable, choosing the concrete class with a
 * switch on the code. Each class receives only the details its constructor takes: objectId reaches
 * only CodedError, and key only the decoding-link, limit and null-pointer types. Only the first
 * element of the inner list survives, as the cause.
 */
package util.codec;

import java.util.ArrayList;

final class ErrorFactory extends ExceptionFactory2 {

    @Override
    protected final Throwable create(int code, String message, String key,
            int objectId, String name, ArrayList inners) {
        // A null or empty list gives a null cause; otherwise only the first element is read, and
        // it must be a Throwable or the cast fails.
        Throwable cause = (inners != null && inners.size() > 0) ? (Throwable) inners
        		.iterator().next() : null;
        
        // Several codes share one class, for example -26, -27 and -28 each give a
        // DecodingLinkError that keeps the exact code passed in.
        switch (code) {
            case -200:
                return new ProtectedDetailedException(code, message, name, cause);
            case -32:
            case -7:
                return new StateError(message, name, cause);
            case -97:
            case -96:
            case -95:
            case -94:
            case -92:
            case -91:
            case -90:
                return new CodedError(code, objectId, message, name, cause);
            case -28:
            case -27:
            case -26:
                return new DecodingLinkError(code, message, key, name, cause);
            case -25:
            case -2:
            case -1:
                return new DetailedRuntimeException(message, name, cause);
            case -24:
                return new DetailedUnsupportedException(message, name, cause);
            case -18:
                return new DetailedOomError(message, name, cause);
            case -17:
            case -8:
                return new PrefixedArithmeticException(message, name, cause);
            case -16:
            case -13:
            case -12:
            case -10:
                return new LimitError(message, key, name, cause);
            case -11:
            case -3:
                return new DecodedNullPointerException(message, key, name, cause);
            case -9:
                return new ProtocolError(message, name, cause);
            case -6:
            case -5:
                return new TaggedClassCastException(message, name, cause);
            case -4:
                return new SecurityDetailException(message, name, cause);
        }
        // Any code not listed, such as -19 or any positive code, falls through to
        // DetailedException, which keeps the code.
        return new DetailedException(code, message, name, cause);
    }
}
