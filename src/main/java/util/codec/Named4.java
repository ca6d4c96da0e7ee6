package util.codec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a reference; defaults to "defaultReference".
 * <p/> Usage: @Named4
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface Named4 {
    // Any use that omits reference gets the literal string defaultReference.
    String reference() default "defaultReference";
}
