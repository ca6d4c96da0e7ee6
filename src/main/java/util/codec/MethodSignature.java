package util.codec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime method annotation holding a required value, an optional alias and a flag.
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD})
public @interface MethodSignature {
    // Value must be given. Alias and enabled may be omitted, and enabled then reads false.
    String value();
    String alias() default "";
    boolean enabled() default false;
}
