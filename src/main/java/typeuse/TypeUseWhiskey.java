/*
 * Type annotation for any type use and type parameters, readable at runtime and marked with
 * TypeUseTarget, TypeUseOwner and TypeUseScope.
 */
package typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@typemeta.TypeUseTarget
@typemeta.TypeUseOwner
@typemeta.TypeUseScope
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(
        { ElementType.TYPE_USE , ElementType.TYPE_PARAMETER }
)
public @interface TypeUseWhiskey {
}
