package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation kept at runtime so reflection can read it; required defaults to false.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Required {
    boolean required() default false;
}
