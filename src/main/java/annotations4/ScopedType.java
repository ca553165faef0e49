/*
 * Member-less runtime annotation for type uses and type parameters, meta-annotated with
 * TypeUseTarget, TypeUseOwner and TypeUseScope.
 */
package annotations4;

import qualifier.TypeUseTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@TypeUseTarget
@qualifier.TypeUseOwner
@qualifier.TypeUseScope
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopedType {
}
