/*
 * Member-less runtime annotation for type uses and type parameters, meta-annotated with
 * TypeUseTarget, TypeUseGroup and TypeUseScope, and readable through reflection.
 */
package annotations4;

import qualifier.TypeUseGroup;
import qualifier.TypeUseTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@TypeUseTarget
@TypeUseGroup
@qualifier.TypeUseScope
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface OwnedType {
}
