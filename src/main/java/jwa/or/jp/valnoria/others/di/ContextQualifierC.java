/*
 * Injection qualifier with runtime retention for choosing among several bindings of the same type.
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
public @interface ContextQualifierC {
}
