package util.codec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime parameter annotation holding an encoding name, "binary" by default.
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.PARAMETER})
public @interface ParamEncoding {
    // Unset parameters report "binary", so an omitted value and an explicit "binary" look the
    // same.
    String encoding() default "binary";
}
