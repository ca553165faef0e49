/*
 * Runtime annotation for type uses, type parameters and, unlike the other type annotations here,
 * method declarations.
 */
package typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(
        { ElementType.TYPE_USE , ElementType.TYPE_PARAMETER , ElementType.METHOD }
)
public @interface TypeUseMethodRomeo {
}
