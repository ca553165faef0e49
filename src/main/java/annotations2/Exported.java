/*
 * Elementless marker for methods with RUNTIME retention, so reflection can find it on annotated
 * methods.
 */
package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.L_2;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@L_2
@t4.c_2
@t4.e
@t4.f
public abstract @interface Exported {
}
