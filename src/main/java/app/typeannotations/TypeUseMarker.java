/*
 * Runtime-retained annotation with no members, for type uses and type parameters, marked with
 * TypeUseTarget and TypeUseMeta.
 */
package app.typeannotations;

import typeuse.TypeUseMeta;
import typeuse.TypeUseTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseTarget
@TypeUseMeta
@Retention(RetentionPolicy.RUNTIME)
@Target
({
	ElementType.TYPE_USE, 
	ElementType.TYPE_PARAMETER
})
public @interface TypeUseMarker
{
	
}
