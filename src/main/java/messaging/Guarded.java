/*
 * Member-less annotation with no target list, kept in class files but not visible to runtime
 * reflection.
 */
package messaging;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;
import kotlin.g0_2;
import kotlin.k0_2;

@Documented
@Retention(RetentionPolicy.CLASS)
@Metadata
@meta.AnnotationMarker
@meta.AnnotationTag
@g0_2
@k0_2
public @interface Guarded {
}
