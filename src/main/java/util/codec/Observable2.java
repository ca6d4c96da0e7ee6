package util.codec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used to flag the objects will be observed
 * <p/>
 * Usage: @Observable2
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface Observable2 {
    // Defaults to true, so writing the annotation without arguments marks the element as observed.
    boolean observed() default true;
}
