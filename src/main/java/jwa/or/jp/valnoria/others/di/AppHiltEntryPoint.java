package jwa.or.jp.valnoria.others.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import injection.ModuleMarker;

import kotlin.Metadata;

@ModuleMarker
@Metadata
@InstallIn(SingletonComponent.class)
public abstract interface AppHiltEntryPoint {
}
