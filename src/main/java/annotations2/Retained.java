/*
 * Type-level marker with RUNTIME retention, so it survives into class files and is visible through
 * reflection, and Javadoc lists it.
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
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@L_2
@t4.c_2
@t4.e
@t4.f
@k0_2
public abstract @interface Retained {
}
