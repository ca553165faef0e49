/*
 * An empty Hilt module interface installed in the singleton component, declaring no bindings.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import dagger.Module;

import kotlin.Metadata;

@Module
@Metadata
@InstallIn(SingletonComponent.class)
public abstract interface AppHiltEntryPoint {
}
