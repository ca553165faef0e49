/*
 * Member-less annotation kept at runtime for type uses and type parameters, tagged with
 * TypeUseMeta and TypeUseRetention.
 */
package app.typeannotations;

import typeuse.TypeUseMeta;
import typeuse.TypeUseRetention;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseMeta
@TypeUseRetention
@Retention(RetentionPolicy.RUNTIME)
@Target
({
	ElementType.TYPE_USE,
	ElementType.TYPE_PARAMETER
})
public @interface TypeUseQualifier
{
	
}
