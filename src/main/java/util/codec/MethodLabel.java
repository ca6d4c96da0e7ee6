/*
 * Lets a method carry a label string that reflection can still read at run time.
 */
package util.codec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime method annotation holding an optional label.
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD})
public @interface MethodLabel {
    // Callers may leave the label out, and it then reads as the empty string.
    String label() default "";
}
