/*
 * Meta-annotation kept in class files only, applicable just to annotation types and flagged with
 * Hilt's GeneratesRootInput.
 */
package hilt;

import dagger.hilt.GeneratesRootInput;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@GeneratesRootInput
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.ANNOTATION_TYPE})
public @interface HiltMarker {
}
