/*
 * Empty-target annotation, usable only as an element type of other annotations and discarded after
 * compilation.
 */
package annotations4;

import qualifier.TypeUseTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Documented
@TypeUseTarget
@Retention(RetentionPolicy.SOURCE)
public @interface NoTargetFlag {
}
