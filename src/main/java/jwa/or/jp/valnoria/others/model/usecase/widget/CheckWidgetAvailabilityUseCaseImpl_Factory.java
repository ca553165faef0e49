/*
 * Builds CheckWidgetAvailabilityUseCaseImpl for injection from three providers: an application
 * Context, a SubscriptionOnlyFeatureRepository and a WidgetConfigRepository. The providers are
 * stored untouched. get resolves all three and passes them to newInstance, which calls the impl
 * constructor. The inject.Provider create overload adapts its arguments through
 * Providers.asDaggerProvider, while the other overload uses them directly.
 */
package jwa.or.jp.valnoria.others.model.usecase.widget;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.e;
import dagger.internal.x_2;
import dagger.internal.y_2;

import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository;
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository;

@e
@x_2
@y_2
public final class CheckWidgetAvailabilityUseCaseImpl_Factory implements Factory<CheckWidgetAvailabilityUseCaseImpl> {
  /**
   * The Context provider is resolved afresh on every get. Whether it yields the same Context each
   * time is up to the binding behind it.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<SubscriptionOnlyFeatureRepository> subscriptionOnlyFeatureRepositoryProvider;

  private final Provider<WidgetConfigRepository> widgetConfigRepositoryProvider;

  public CheckWidgetAvailabilityUseCaseImpl_Factory(Provider<Context> appContextProvider,
      Provider<SubscriptionOnlyFeatureRepository> subscriptionOnlyFeatureRepositoryProvider,
      Provider<WidgetConfigRepository> widgetConfigRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.subscriptionOnlyFeatureRepositoryProvider = subscriptionOnlyFeatureRepositoryProvider;
    this.widgetConfigRepositoryProvider = widgetConfigRepositoryProvider;
  }

  @Override
  public CheckWidgetAvailabilityUseCaseImpl get() {
    // Order is context, subscription repository, then widget config repository, matching
    // newInstance. A provider that throws stops the build before the later ones run.
    return newInstance(appContextProvider.get(), subscriptionOnlyFeatureRepositoryProvider.get(), widgetConfigRepositoryProvider.get());
  }

  /**
   * Accepts inject.Provider rather than Dagger's Provider, and wraps each one so the single
   * constructor can store them.
   */
  public static CheckWidgetAvailabilityUseCaseImpl_Factory create(
      inject.Provider<Context> appContextProvider,
      inject.Provider<SubscriptionOnlyFeatureRepository> subscriptionOnlyFeatureRepositoryProvider,
      inject.Provider<WidgetConfigRepository> widgetConfigRepositoryProvider) {
    return new CheckWidgetAvailabilityUseCaseImpl_Factory(Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(subscriptionOnlyFeatureRepositoryProvider), Providers.asDaggerProvider(widgetConfigRepositoryProvider));
  }

  public static CheckWidgetAvailabilityUseCaseImpl_Factory create(Provider<Context> appContextProvider,
      Provider<SubscriptionOnlyFeatureRepository> subscriptionOnlyFeatureRepositoryProvider,
      Provider<WidgetConfigRepository> widgetConfigRepositoryProvider) {
    return new CheckWidgetAvailabilityUseCaseImpl_Factory(appContextProvider, subscriptionOnlyFeatureRepositoryProvider, widgetConfigRepositoryProvider);
  }

  /**
   * Needs no provider, so the impl can be constructed directly with dependencies supplied by hand.
   */
  public static CheckWidgetAvailabilityUseCaseImpl newInstance(Context appContext,
      SubscriptionOnlyFeatureRepository subscriptionOnlyFeatureRepository,
      WidgetConfigRepository widgetConfigRepository) {
    return new CheckWidgetAvailabilityUseCaseImpl(appContext, subscriptionOnlyFeatureRepository, widgetConfigRepository);
  }
}
