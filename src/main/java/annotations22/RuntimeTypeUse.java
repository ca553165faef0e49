/*
 * Marker annotation for any use of a type, kept at runtime so reflection can read it, and listed
 * in Javadoc.
 */
package annotations22;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeTypeUse {
}
