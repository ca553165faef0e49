/*
 * Marker with no elements for any use of a type, recorded in class files only and documented in
 * Javadoc.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE_USE})
@Documented
public @interface TypeUseMarker {
}
