/*
 * Member-less annotation for type uses and type parameters, kept at runtime and carrying five
 * meta-annotations from the typeuse package.
 */
package app.typeannotations;

import typeuse.TypeUseNullability;
import typeuse.TypeUseOwner;
import typeuse.TypeUseSafety;
import typeuse.TypeUseScope;
import typeuse.TypeUseTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseNullability
@TypeUseTarget
@TypeUseSafety
@TypeUseOwner
@TypeUseScope
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseAnnotation
{
	
}
