package util.codec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as cacheable. By default it has cache enabled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
public @interface Cacheable {
    // Defaults to true, so a bare annotation turns caching on; set false to opt out.
    boolean enabled() default true;
}
