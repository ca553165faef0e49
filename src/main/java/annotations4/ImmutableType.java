/*
 * Member-less marker annotation for type uses and type parameters, kept at runtime for reflection
 * and meta-annotated with TypeUseTarget.
 */
package annotations4;

import qualifier.TypeUseTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@TypeUseTarget
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ImmutableType {
}
