/*
 * Runtime method annotation that may be written several times on one method; the compiler wraps
 * the repeats in the nested MethodTags container, and both carry meta.TagMarker.
 */
package app.annotations;

import meta.TagMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Repeatable(RepeatableMethodTag.MethodTags.class)
@TagMarker
public @interface RepeatableMethodTag
{
    // Container for repeated RepeatableMethodTag annotations
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @Documented
    @TagMarker
    @interface MethodTags
    {
        /**
         * Holds each repeated RepeatableMethodTag in the order written on the method.
         */
        RepeatableMethodTag[] value();
    }
}
