/*
 * Builds ClickOkButtonUseCase objects for dependency injection: get reads an
 * AppearanceStateRepository and a ThemeSwitcher from two providers, and newInstance passes them to
 * the constructor.
 */
package jwa.or.jp.valnoria.others.contents.settings.theme;

import appearance.AppearanceStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.domain.app.ThemeSwitcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeSettingsViewModelFactory implements Factory<ClickOkButtonUseCase> {
  private Provider<AppearanceStateRepository> themeProvider;

  private Provider<ThemeSwitcher> switcherProvider;

  @Override
  public ClickOkButtonUseCase get() {
    // The repository comes from themeProvider and the switcher from switcherProvider, and a new
    // use case is made on each call.
    return newInstance(themeProvider.get(), switcherProvider.get());
  }

  /**
   * Static path for building the use case with explicit dependencies, in the same order as the
   * constructor.
   */
  public static ClickOkButtonUseCase newInstance(AppearanceStateRepository themeRepository,
      ThemeSwitcher switcher) {
    return new ClickOkButtonUseCase(themeRepository, switcher);
  }
}
