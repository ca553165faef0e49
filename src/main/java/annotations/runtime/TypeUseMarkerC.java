/*
 * Runtime-retained, documented annotation with no elements, placed on type uses and type
 * parameters and meta-annotated with both TypeUseTarget and TypeUseGroup.
 */
package annotations.runtime;

import annotations.meta.TypeUseGroup;
import annotations.meta.TypeUseTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseTarget
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeUseGroup
public @interface TypeUseMarkerC {
}
