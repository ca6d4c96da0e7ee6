package util.i;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the class that converts the annotated type to and from JSON: a callback, a callback
 * factory, a serializer or a deserializer (read by {@link verificationCaptured}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface GetUserConsentCallback {
    /** The converting class. */
    Class<?> writeReplace();

    /** Whether null is written and read as a JSON null without calling the converter. */
    boolean getSdkName() default true;
}
