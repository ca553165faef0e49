/*
 * Member-less annotation for type uses and type parameters, meta-annotated with TypeUseScope,
 * TypeUseTarget and TypeUseOwner. It is source-retained, so it is gone after compilation.
 */
package markers;

import qualifier.TypeUseScope;
import qualifier.TypeUseTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@TypeUseScope
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeUseTarget
@qualifier.TypeUseOwner
@Retention(RetentionPolicy.SOURCE)
public @interface TypeUseMarker {
}
