/*
 * Class-retained marker with an empty Target, so no declaration can carry it directly.
 */
package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.L_2;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({})
@L_2
@t4.c_2
@t4.e
@t4.f
public abstract @interface Transient {
}
