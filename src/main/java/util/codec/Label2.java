/*
 * Declares a runtime-retained annotation for methods and other annotations that carries one
 * optional text value.
 */
package util.codec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
public @interface Label2 {
    String text() default "";
}
