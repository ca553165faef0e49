/*
 * Runtime type-use and type-parameter marker that carries three meta annotations from the meta
 * package: TypeUseOwner, TypeUseSafety and TypeUseTarget.
 */
package app.annotations;

import meta.TypeUseOwner;
import meta.TypeUseSafety;
import meta.TypeUseTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseOwner
@TypeUseSafety
@TypeUseTarget
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseTag
{
}
