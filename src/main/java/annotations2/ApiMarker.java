/*
 * Elementless marker for type declarations only; CLASS retention keeps it in compiled class files,
 * and Documented lists it in the Javadoc of annotated types.
 */
package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.L_2;
import kotlin.k0_2;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@L_2
@kotlin.m_2
@kotlin.n_2
@t4.c_2
@t4.e
@t4.f
@k0_2
@kotlin.s
public abstract @interface ApiMarker {
}
