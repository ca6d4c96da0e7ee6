/*
 * Base for factories that build a throwable from code, message, details and values.
 */
package util.codec;

import java.util.ArrayList;

public abstract class ExceptionFactory2 {
    protected abstract Throwable create(int code, String message, String details, int subCode, String context,
                                        ArrayList values);
}
