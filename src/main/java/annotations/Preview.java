/*
 * Status marker annotation, kept in class files but not at runtime.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import marker.ApiStatusMarker;

@ApiStatusMarker
@Retention(RetentionPolicy.CLASS)
public @interface Preview{

}
