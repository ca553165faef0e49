/*
 * Elementless marker for fields, dropped by the compiler yet shown in generated Javadoc because it
 * is Documented.
 */
package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.L_2;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
@L_2
@t4.c_2
@t4.e
@t4.f
public abstract @interface Constant {
}
