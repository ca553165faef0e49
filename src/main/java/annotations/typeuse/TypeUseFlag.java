/*
 * Runtime-retained, documented annotation with no elements for type uses and type parameters,
 * meta-annotated with both TypeUseTarget and TypeUseOwner.
 */
package annotations.typeuse;

import annotations.meta.TypeUseOwner;
import annotations.meta.TypeUseTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseTarget
@TypeUseOwner
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseFlag {
}
