/*
 * Member-less runtime annotation for type uses and type parameters, meta-annotated with
 * TypeUseRetention, so reflection can find it.
 */
package annotations4;

import qualifier.TypeUseRetention;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@TypeUseRetention
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface PinnedType {
}
