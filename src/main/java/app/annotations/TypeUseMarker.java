/*
 * Runtime marker for type uses and type parameters, tagged with meta.TypeUseTarget and, unlike
 * TypeParamMarker, not @Documented.
 */
package app.annotations;

import meta.TypeUseTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseTarget
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker
{
}
