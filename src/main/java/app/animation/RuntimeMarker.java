/*
 * A marker annotation with no members, allowed on types, methods and constructors, kept at run
 * time so reflection can read it.
 */
package app.animation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Metadata;
import kotlin.g0_2;

import meta.MetaAnnotation;

@MetaAnnotation
@Metadata
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@g0_2
public @interface RuntimeMarker {
}
