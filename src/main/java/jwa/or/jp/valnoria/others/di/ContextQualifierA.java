/*
 * Marks a javax.inject qualifier, kept at runtime, that tells apart bindings sharing one type.
 */
package jwa.or.jp.valnoria.others.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;

import javax.inject.Qualifier;

@Qualifier
@Retention(
    value = RetentionPolicy.RUNTIME
)
@Metadata
@kotlin.annotation.Retention
public @interface ContextQualifierA {
}
