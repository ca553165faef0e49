/*
 * Method-only marker with RUNTIME retention, so reflection on a Method can detect it; it is not
 * Documented.
 */
package annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.L_2;
import kotlin.k0_2;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@L_2
@kotlin.m_2
@t4.f
@k0_2
public abstract @interface MethodMarker {
}
