/*
 * Source-only marker for methods and constructors, absent from class files and from the Javadoc of
 * the annotated code.
 */
package annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.L_2;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@L_2
@t4.e
@t4.f
public abstract @interface Initializer {
}
