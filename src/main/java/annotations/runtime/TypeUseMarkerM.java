/*
 * Runtime-retained, documented annotation with no elements, usable on type uses and type
 * parameters and carrying the TypeUseTarget meta-annotation.
 */
package annotations.runtime;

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
public @interface TypeUseMarkerM {
}
