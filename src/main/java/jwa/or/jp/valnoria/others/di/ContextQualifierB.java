/*
 * A runtime-retained injection qualifier used to separate otherwise identical bindings of one
 * type.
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
public @interface ContextQualifierB {
}
