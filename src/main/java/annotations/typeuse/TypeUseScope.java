/*
 * Runtime-retained, documented annotation with no elements for type uses and type parameters,
 * stacking three meta-annotations: TypeUseNullability, TypeUseTarget and TypeUseSafety.
 */
package annotations.typeuse;

import annotations.meta.TypeUseNullability;
import annotations.meta.TypeUseSafety;
import annotations.meta.TypeUseTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseNullability
@TypeUseTarget
@TypeUseSafety
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseScope {
}
