/*
 * The empty Target array means this source-only marker cannot be written on any declaration
 * directly.
 */
package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.L_2;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@L_2
@t4.c_2
@t4.e
@t4.f
public abstract @interface Reserved {
}
