/*
 * Lets a method carry a description string that reflection can still read at run time.
 */
package util.codec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime method annotation holding an optional description.
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD})
public @interface MethodSummary {
    // Callers may leave the description out, and it then reads as the empty string.
    String description() default "";
}
