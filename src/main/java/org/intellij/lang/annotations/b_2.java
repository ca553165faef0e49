/*
 * Annotation type with no elements, itself annotated with @f.
 */
package org.intellij.lang.annotations;

@f
public @interface b_2 {
}
