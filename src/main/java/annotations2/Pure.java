/*
 * Marks methods; it is recorded in class files but not visible by reflection, and its Kotlin
 * MustBeDocumented, BINARY retention and FUNCTION target match the Java meta-annotations.
 */
package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Metadata;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@Metadata
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.FUNCTION)
public abstract @interface Pure {
}
