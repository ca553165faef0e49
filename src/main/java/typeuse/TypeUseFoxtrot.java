/*
 * Type annotation for any type use and type parameters, readable at runtime and marked with
 * TypeUseTarget only.
 */
package typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@typemeta.TypeUseTarget
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(
        { ElementType.TYPE_USE , ElementType.TYPE_PARAMETER }
)
public @interface TypeUseFoxtrot {
}
