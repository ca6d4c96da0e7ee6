package util.codec;

import java.util.ArrayList;

/**
 * Third factory of NativeErrors' chain. No error code is its own, so it hands every code on to
 * the next factory by returning null.
 */
final class StackThrowableFactory extends ExceptionFactory2 {
    @Override
    protected final Throwable create(int code, String message, String details, int subCode, String context,
                                     ArrayList values) {
        return null;
    }
}
