/*
 * Holds one marker annotation for class, interface, enum or annotation declarations, kept in class
 * files but not at runtime.
 */
package annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class TypeHolder {
    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.CLASS)
    public @interface TypeAnnotation {
    }
}
