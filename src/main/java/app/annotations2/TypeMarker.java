/*
 * Runtime-retained marker with no members for methods, fields and types, documented in Javadoc and
 * carrying MetaAnnotationMarker.
 */
package app.annotations2;

import meta.MetaAnnotationMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotationMarker
@Target
({
	ElementType.METHOD,
	ElementType.FIELD, 
	ElementType.TYPE,
})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeMarker
{
}
