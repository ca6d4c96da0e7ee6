/*
 * Combines several exception factories into one by asking each in turn and returning the first
 * non-null throwable produced.
 */
package util.codec;

import java.util.ArrayList;

final class ChainedExceptionFactory
        extends ExceptionFactory2 {
    private ExceptionFactory2[] factories;

    public ChainedExceptionFactory(ExceptionFactory2[] factories) {
        this.factories = factories;
    }

    @Override
    protected final Throwable create(int code, String message, String details, int subCode, String context, ArrayList values) {
        Throwable result = null;
        // The array is walked from its last entry down, so later factories take priority; an empty
        // array, or one whose factories all return null, reaches index -1 and yields null.
        for (int index = factories.length - 1; ; index--) {
            if (index < 0) {
                return result;
            }
            Throwable candidate = factories[index].create(code, message, details, subCode, context, values);
            if (candidate != null) {
                return candidate;
            }
        }
    }
}
