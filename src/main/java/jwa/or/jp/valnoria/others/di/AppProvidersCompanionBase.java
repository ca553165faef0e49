/*
 * Abstract Hilt module for the singleton component with no provider methods of its own and just a
 * public no-argument constructor.
 */
package jwa.or.jp.valnoria.others.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import dagger.Module;

import kotlin.Metadata;

@Module
@Metadata
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public abstract class AppProvidersCompanionBase {
    
    public AppProvidersCompanionBase() {
        super();
    }
}
