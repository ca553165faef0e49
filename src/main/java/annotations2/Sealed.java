/*
 * Source-only marker whose empty Target makes it applicable to no declaration.
 */
package annotations2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.L_2;
import kotlin.k0_2;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@L_2
@t4.e
@t4.f
@k0_2
public abstract @interface Sealed {
}
