/*
 * Documented runtime annotation whose empty Target forbids direct use, allowing it only as another
 * annotation's element type.
 */
package annotations.runtime;

import annotations.meta.TypeUseTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseTarget
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface TypeUseTagL {
}
