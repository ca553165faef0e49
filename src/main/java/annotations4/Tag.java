/*
 * Repeatable runtime marker for methods and constructors. When it is used more than once on one
 * element, the compiler wraps the copies in the nested Tags container, which has matching
 * retention and targets.
 */
package annotations4;

import qualifier.TypeUseDeclared;
import qualifier.TypeUseOrigin;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(Tag.Tags.class)
@TypeUseDeclared
@TypeUseOrigin
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Tag {
    @TypeUseDeclared
    @TypeUseOrigin
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface Tags {
        // Repeated Tag annotations, in their source order.
        Tag[] value();
    }
}
