package jwa.or.jp.valnoria.others.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;

import meta.MetaAnnotation;
import qualifier.QualifierMarker;

/**
 * Runtime retention leaves this annotation visible to reflection.
 */
@QualifierMarker
@Retention(
    value = RetentionPolicy.RUNTIME
)
@Metadata
@MetaAnnotation
public @interface ContextQualifierC {
}
