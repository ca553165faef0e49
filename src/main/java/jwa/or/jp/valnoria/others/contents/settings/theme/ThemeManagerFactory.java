/*
 * Builds ThemeDialogViewModel objects for dependency injection. get reads the application, the
 * appearance state repository and a ClickOkButtonUseCase from three providers and hands them to
 * newInstance, which calls the constructor. A new view model comes back on every call.
 */
package jwa.or.jp.valnoria.others.contents.settings.theme;

import android.app.Application;

import appearance.AppearanceStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeManagerFactory implements Factory<ThemeDialogViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<AppearanceStateRepository> themeRepositoryProvider;

  private Provider<ClickOkButtonUseCase> viewModelProvider;

  @Override
  public ThemeDialogViewModel get() {
    // The ClickOkButtonUseCase comes from viewModelProvider and fills the third constructor slot.
    return newInstance(applicationProvider.get(), themeRepositoryProvider.get(), viewModelProvider.get());
  }

  /**
   * Takes its arguments in constructor order, so code outside injection can build the view model
   * with the same wiring.
   */
  public static ThemeDialogViewModel newInstance(Application application,
      AppearanceStateRepository themeRepository, ClickOkButtonUseCase viewModel) {
    return new ThemeDialogViewModel(application, themeRepository, viewModel);
  }
}
