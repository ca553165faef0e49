package jwa.or.jp.valnoria.others.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;

import meta.MetaAnnotation;
import qualifier.QualifierMarker;

/**
 * Retained at runtime, so reflection can still see this annotation.
 */
@QualifierMarker
@Retention(
    value = RetentionPolicy.RUNTIME
)
@Metadata
@MetaAnnotation
public @interface ContextQualifierB {
}
