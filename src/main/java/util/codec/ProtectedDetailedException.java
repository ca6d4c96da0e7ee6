/*
 * A second final PrefixedException subtype that behaves the same but has a protected constructor.
 */
package util.codec;

public final class ProtectedDetailedException
        extends PrefixedException {
    protected ProtectedDetailedException(int code, String message, String details, Throwable cause) {
        super(code, message, details, cause);
    }
}
