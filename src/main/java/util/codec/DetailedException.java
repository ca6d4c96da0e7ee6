/*
 * Public exception type that passes code, message, details and cause straight to
 * PrefixedException.
 */
package util.codec;

public final class DetailedException
        extends PrefixedException
{
    DetailedException(int code, String message, String details, Throwable cause)
    {
        super(code, message, details, cause);
    }
}
