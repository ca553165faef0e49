/*
 * Hilt module for the singleton component that binds ThemeSwitcher to the shared
 * ThemeSwitcherImpl.INSTANCE; the module itself is reached through its own INSTANCE field.
 */
package jwa.or.jp.valnoria.others.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import dagger.Module;

import jwa.or.jp.valnoria.others.model.domain.app.ThemeSwitcher;
import jwa.or.jp.valnoria.others.model.domain.app.ThemeSwitcherImpl;

import kotlin.Metadata;

@Module
@Metadata
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public final class ThemeSwitcherModule {
    public static final ThemeSwitcherModule INSTANCE = new ThemeSwitcherModule();

    public final ThemeSwitcher provideThemeSwitcher() {
        // Every call returns the same ThemeSwitcherImpl object, so all callers of this method
        // share one switcher.
        return ThemeSwitcherImpl.INSTANCE;
    }
    
    private ThemeSwitcherModule() {
        super();
    }
}
