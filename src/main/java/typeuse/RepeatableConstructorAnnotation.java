/*
 * Annotation that can be read at runtime and may be written more than once on the same method or
 * constructor. When it is repeated, the compiler wraps the copies in the nested container, so
 * reflection finds them there.
 */
package typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@typemeta.TypeUseAnnotationMarker
@typemeta.TypeUseMethodMarker
@Documented
@Repeatable(RepeatableConstructorAnnotation.RepeatableConstructorAnnotationContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(
        { ElementType.METHOD , ElementType.CONSTRUCTOR }
)
public @interface RepeatableConstructorAnnotation {

    // This container's targets must stay within the repeatable annotation's targets and it must be
    // retained at least as long, or the Repeatable declaration fails to compile; because it is
    // package-private, code outside typeuse cannot name it.
    @typemeta.TypeUseAnnotationMarker
    @typemeta.TypeUseMethodMarker
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(
            { ElementType.METHOD , ElementType.CONSTRUCTOR }
    )
    @interface RepeatableConstructorAnnotationContainer{
        // Holds the repeated annotations.
        RepeatableConstructorAnnotation[] value();
    }
}
