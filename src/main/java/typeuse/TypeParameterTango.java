/*
 * Type annotation for type parameters and any type use, readable at runtime and marked with
 * TypeUseTarget.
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
        { ElementType.TYPE_PARAMETER , ElementType.TYPE_USE }
)
public @interface TypeParameterTango {
}
