/*
 * Marker annotation for fields only, shown in Javadoc and readable through reflection at runtime.
 */
package typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(
        { ElementType.FIELD }
)
public @interface FieldMarker {
}
