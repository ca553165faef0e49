/*
 * Builds CheckWidgetAvailabilityUseCaseImpl for Dagger from three providers: an Android Context, a
 * CheckLitePlanSubscriptionUseCase and a WidgetConfigRepository. create stores them, and each get
 * call resolves all three and passes them, in that order, through newInstance to the constructor.
 */
package jwa.or.jp.valnoria.data.usecase.widget;

import android.content.Context;

import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCase;
import dagger.internal.Provider;
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository;

public final class CheckWidgetAvailabilityUseCaseImpl_Factory implements Provider {
  /**
   * This field is held as a raw Provider, and get casts its value to the Context that newInstance
   * takes as appContext.
   */
  private final Provider appContextProvider;

  private final Provider checkLitePlanSubscriptionUseCaseProvider;

  private final Provider widgetConfigRepositoryProvider;

  private CheckWidgetAvailabilityUseCaseImpl_Factory(Provider appContextProvider,
      Provider checkLitePlanSubscriptionUseCaseProvider,
      Provider widgetConfigRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.checkLitePlanSubscriptionUseCaseProvider = checkLitePlanSubscriptionUseCaseProvider;
    this.widgetConfigRepositoryProvider = widgetConfigRepositoryProvider;
  }

  public static CheckWidgetAvailabilityUseCaseImpl_Factory create(Provider appContextProvider,
      Provider checkLitePlanSubscriptionUseCaseProvider,
      Provider widgetConfigRepositoryProvider) {
    return new CheckWidgetAvailabilityUseCaseImpl_Factory(appContextProvider,
        checkLitePlanSubscriptionUseCaseProvider, widgetConfigRepositoryProvider);
  }

  public static CheckWidgetAvailabilityUseCaseImpl newInstance(Context appContext,
      CheckLitePlanSubscriptionUseCase checkLitePlanSubscriptionUseCase,
      WidgetConfigRepository widgetConfigRepository) {
    return new CheckWidgetAvailabilityUseCaseImpl(appContext, checkLitePlanSubscriptionUseCase, widgetConfigRepository);
  }

  @Override
  public CheckWidgetAvailabilityUseCaseImpl get() {
    // The arguments are fetched left to right, context first. Any provider bound to the wrong type
    // fails here with a ClassCastException, and each call returns a new use case.
    return newInstance((Context) appContextProvider.get(), (CheckLitePlanSubscriptionUseCase) checkLitePlanSubscriptionUseCaseProvider.get(), (WidgetConfigRepository) widgetConfigRepositoryProvider.get());
  }
}
