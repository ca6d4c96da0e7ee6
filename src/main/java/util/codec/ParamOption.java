package util.codec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime parameter annotation holding a required target and an optional flag.
 */
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.PARAMETER})
public @interface ParamOption {
    // Target must be supplied. Optional defaults to false, so parameters count as required unless
    // marked.
    String target();
    boolean optional() default false;
}
