package util.codec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime parameter annotation holding an encoding name, "binary" by default, and an optional scope.
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.PARAMETER})
public @interface ParamEncodingInfo {
    // Falls back to "binary", and scope to empty, so neither needs writing at the use site.
    String encodingName() default "binary";
    String scope() default "";
}
