/*
 * Builds the app's object graph with Dagger Hilt. A Builder takes the ApplicationContextModule and
 * yields ApplicationComponentImpl, whose constructor fills a table of providers. Each provider is
 * a SwitchingProvider that builds one type chosen by an integer id, and most are wrapped in
 * DoubleCheck so a single instance is shared for the component's life. Child components for
 * activity-retained, activity, fragment, view, view-with-fragment, service and ViewModel scopes
 * keep references to their parents and reach the application singletons through them. WorkManager
 * workers are made through a HiltWorkerFactory keyed by worker class name, and ViewModels through
 * a class-name-keyed provider map.
 */
package jwa.or.jp.valnoria;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;

import jwa.or.jp.valnoria.others.model.repository.config.AppearanceStateRepository;

import jwa.or.jp.valnoria.others.model.repository.application.ApplicationInfoRepository;
import jwa.or.jp.valnoria.others.model.repository.application.ForcedUpdateVersionRepository;

import auth.MemberAuthenticator;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import jwa.or.jp.valnoria.others.infra.datasource.ImageUrlDataSource;

import java.util.Map;
import java.util.Set;

import jwa.or.jp.valnoria.appcommon.WorkerFactoryInjector;
import jwa.or.jp.valnoria.appcommon.MainActivity;
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.DailyWeatherCheckViewModel;
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.DailyWeatherCheckModule;
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.FeatureClassNameHolder;
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.FeatureClassNameRef;
import jwa.or.jp.valnoria.others.contents.settings.theme.ClickOkButtonUseCase;
import jwa.or.jp.valnoria.others.contents.settings.theme.ThemeDialogViewModel;
import jwa.or.jp.valnoria.others.contents.settings.theme.ThemeHiltModules;
import jwa.or.jp.valnoria.others.contents.settings.theme.ThemeImplNameHolder;
import jwa.or.jp.valnoria.others.contents.settings.theme.ThemeImplNameProvider;
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.StopCurrentLocationRainCloudPushUseCase;
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UpdateGeofenceUseCase;
import jwa.or.jp.valnoria.others.data.authenticator.SugotokuMemberAuthenticatorImpl;
import jwa.or.jp.valnoria.others.data.repository.application.ApplicationInfoRepositoryImpl;
import jwa.or.jp.valnoria.others.data.repository.application.ForcedUpdateVersionRepositoryImpl;
import jwa.or.jp.valnoria.others.data.repository.weatherforecast.AmedasDetailWeatherForecastRepositoryImpl;
import jwa.or.jp.valnoria.others.di.AppDatabaseFactory;
import jwa.or.jp.valnoria.others.di.AppWidgetDaoFactory;
import jwa.or.jp.valnoria.others.di.AppearanceStateRepositoryFactory;
import jwa.or.jp.valnoria.others.di.AuthDataSourceProviderFactory;
import jwa.or.jp.valnoria.others.di.AuthTokenRepositoryFactory;
import jwa.or.jp.valnoria.others.di.ForecastDaysWidgetDaoFactory;
import jwa.or.jp.valnoria.others.di.ForecastPointRepositoryFactory;
import jwa.or.jp.valnoria.others.di.FirebaseManagerFactory;
import jwa.or.jp.valnoria.others.di.ThemeSwitcherModule_ProvideThemeSwitcherFactory;
import jwa.or.jp.valnoria.others.di.UsefulInformationRepositoryFactory;
import jwa.or.jp.valnoria.others.di.WidgetConfigRepositoryFactory;
import jwa.or.jp.valnoria.others.infra.datasource.local.ResourceStringSource;
import jwa.or.jp.valnoria.others.model.api.each.AmedasLiveSummaryApi;
import jwa.or.jp.valnoria.others.model.api.each.ApplicationVersionDataApi;
import jwa.or.jp.valnoria.others.model.api.each.DaysReadingDataApi;
import jwa.or.jp.valnoria.others.model.api.each.DetailLocationDataApi;
import jwa.or.jp.valnoria.others.model.api.each.ForecastDaysDataApi;
import jwa.or.jp.valnoria.others.model.api.each.GmoItemsDataApi;
import jwa.or.jp.valnoria.others.model.api.each.SugotokuUserDataApi;
import jwa.or.jp.valnoria.others.model.api.each.TenkijpLivedDataApi;
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckConsecutiveResultApi;
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckRewardDataApi;
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckTodayResultApi;
import jwa.or.jp.valnoria.others.model.api.each.post.SugotokuUserStatusPostingApi;
import jwa.or.jp.valnoria.others.model.api.fcm.FcmRainCloudSampleSendingApi;
import jwa.or.jp.valnoria.others.model.api.fcm.FcmRainCloudTopicSubscribeApi;
import jwa.or.jp.valnoria.others.model.api.fcm.FcmRainCloudTopicUnSubscribeApi;
import jwa.or.jp.valnoria.others.model.api.fcm.FcmTopicsRawDataApi;
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao;
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetDao;
import jwa.or.jp.valnoria.others.model.domain.app.ThemeSwitcher;
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager;
import jwa.or.jp.valnoria.others.model.location.FusedLocationClient;
import jwa.or.jp.valnoria.others.model.location.GeofenceClient;
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository;
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckCampaignRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckCampaignRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckInformationRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckInformationRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessAchievementPeriodStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessAchievementPeriodStatusRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessRewardRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessRewardRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepository;
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepository;
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository;
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository;
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepository;
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsRawDataRepository;
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsRawDataRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository;
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2;
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository;
import jwa.or.jp.valnoria.others.model.repository.gmopoint.GMOPointItemRepository;
import jwa.or.jp.valnoria.others.model.repository.gmopoint.GMOPointItemRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository;
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository;
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepositoryImpl;
import jwa.or.jp.valnoria.others.model.repository.widget.ForecastDaysWidgetRepository;
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository;
import jwa.or.jp.valnoria.others.model.usecase.widget.CheckWidgetAvailabilityUseCase;
import jwa.or.jp.valnoria.others.model.usecase.widget.CheckWidgetAvailabilityUseCaseImpl;
import jwa.or.jp.valnoria.others.worker.GetCurrentLocationWorker;
import jwa.or.jp.valnoria.others.worker.GetCurrentLocationWorkerFactory;
import jwa.or.jp.valnoria.others.worker.RainCloudPushRetryWorker;
import jwa.or.jp.valnoria.others.worker.RainCloudPushRetryWorkerFactory;
import jwa.or.jp.valnoria.others.worker.UpdateRainCloudPushPointWorker;
import jwa.or.jp.valnoria.others.worker.UpdateRainCloudPushPointWorkerFactory;
import jp.valnoria.widget.WidgetConfigActivity;
import jwa.or.jp.valnoria.widget.forecastdays.settings.Forecast1DayWidgetConfigActivity;
import jwa.or.jp.valnoria.widget.forecastdays.settings.Forecast2DaysWidgetConfigActivity;
import jwa.or.jp.valnoria.widget.forecastdays.settings.Forecast4DayWidgetConfigActivity;
import jwa.or.jp.valnoria.widget.forecastdays.settings.Forecast8DaysWidgetConfigActivity;
import jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel.CityViewModelKey;
import jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel.CityViewModelKeyAlt;
import jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel.CityViewModelModule;
import jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel.ForecastDaysCityViewModel;
import jwa.or.jp.valnoria.widget.point.PointViewModelKey;
import jwa.or.jp.valnoria.widget.point.PointViewModelKeyAlt;
import jwa.or.jp.valnoria.widget.point.PointViewModelModule;
import jwa.or.jp.valnoria.widget.point.WidgetRegisteredPointListViewModel;
import jwa.or.jp.valnoria.id.datasource.auth.AuthDataSource;
import jwa.or.jp.valnoria.id.datasource.auth.MsalAppProvider;
import jwa.or.jp.valnoria.id.repository.auth.AccessTokenRepositoryWithoutNotifier;
import jwa.or.jp.valnoria.id.repository.auth.AuthRepository;

import jwa.or.jp.valnoria.others.model.repository.raincloud.PushPointTypeManager;
import jwa.or.jp.valnoria.others.model.repository.raincloud.RetryStatusManager;

import jwa.or.jp.valnoria.others.model.repository.weatherforecast.WeatherForecastRepository;

/**
 * The entry point is the static builder(). Every component implementation below is a private
 * nested class, so callers only ever hold them through the HiltComponents base types.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Each call returns a new Builder. Nothing is shared between builders, so two builds give two
   * independent graphs, each with its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called, and build() refuses to run while it
     * is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails
     * here rather than at the first injection. A second call replaces the module stored by the
     * first.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
     * the setter was never called. The constructor of the returned root component creates all
     * provider objects at once, but no bound instance is built until its provider's get() runs.
     */
    public HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new ApplicationComponentImpl(applicationContextModule);
    }
  }

  /**
   * Root singleton scope. Each binding has a provider field. Fields ending in ImplProvider hold
   * the raw SwitchingProvider, and their partners without Impl hold the cached wrapper. Bindings
   * and accessors read the cached partner; the raw field is read only when it is being wrapped.
   */
  private static final class ApplicationComponentImpl extends HiltComponents.SingletonC {
    /**
     * Source of the application Context and Application objects. The ApplicationContextModule_*
     * factory calls read this field each time one of them is needed.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to every SwitchingProvider and child builder so they can reach this
     * instance's provider fields.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * A get() on this raw provider builds a new LocationRepositoryImpl each time. Code that needs
     * the shared repository must go through locationRepositoryProvider instead.
     */
    private Provider locationRepositoryImplProvider;

    private Provider locationRepositoryProvider;

    /**
     * Cached by SingleCheck, not DoubleCheck. See initializeLocationProviders for what that means
     * on a first call.
     */
    private Provider getCurrentLocationWorkerFactoryProvider;

    private Provider currentLocationRainCloudPushRetryStatusRepositoryImplProvider;

    private Provider currentLocationRainCloudPushRetryStatusRepositoryProvider;

    private Provider rainCloudPushRetryWorkerFactoryProvider;

    private Provider rainCloudPushPointTypeRepositoryImplProvider;

    private Provider rainCloudPushPointTypeRepositoryProvider;

    private Provider detailLocationDataRepositoryImplProvider;

    private Provider detailLocationDataRepositoryProvider;

    private Provider firebaseManagerProvider;

    private Provider fcmTopicsRawDataRepositoryImplProvider;

    private Provider fcmTopicsRawDataRepositoryProvider;

    private Provider fcmTopicsDataRepositoryImplProvider;

    private Provider fcmTopicsDataRepositoryProvider;

    private Provider fcmRainCloudSettingsDataRepositoryImplProvider;

    private Provider fcmRainCloudSettingsDataRepositoryProvider;

    private Provider updateRainCloudPushPointWorkerFactoryProvider;

    /**
     * One Room database per component. Cases 12, 18, 19, 23, 35 and 36 all fetch it through this
     * cached provider, so they share the same instance.
     */
    private Provider myRoomDatabaseProvider;

    private Provider appearanceStateRepositoryProvider;

    private Provider applicationInfoRepositoryImplProvider;

    private Provider applicationInfoRepositoryProvider;

    private Provider forcedUpdateVersionRepositoryImplProvider;

    private Provider forcedUpdateVersionRepositoryProvider;

    /**
     * Has no cache of its own, so each get() builds a new ResourceStringSource. It is also the
     * delegate behind imageUrlDataSourceProvider.
     */
    private Provider resourceStringSourceProvider;

    /**
     * Cached wrapper over resourceStringSourceProvider. Case 15 casts the object it returns to
     * ImageUrlDataSource.
     */
    private Provider imageUrlDataSourceProvider;

    private Provider weatherForecastRepositoryImplProvider;

    private Provider weatherForecastRepositoryProvider;

    private Provider memberAuthenticatorImplProvider;

    private Provider memberAuthenticatorProvider;

    private Provider appWidgetDaoProvider;

    private Provider forecastDaysWidgetDaoProvider;

    private Provider pointWeatherForecastPackageRepositoryImplProvider;

    private Provider pointWeatherForecastPackageRepositoryProvider;

    private Provider amedasLiveSummaryRepositoryImplProvider;

    private Provider amedasLiveSummaryRepositoryProvider;

    private Provider daysReadingDataRepositoryImplProvider;

    private Provider daysReadingDataRepositoryProvider;

    private Provider widgetConfigRepositoryProvider;

    private Provider subscriptionOnlyFeatureRepositoryImplProvider;

    private Provider subscriptionOnlyFeatureRepositoryProvider;

    private Provider gmoPointItemRepositoryImplProvider;

    private Provider gmoPointItemRepositoryProvider;

    private Provider msalAppProviderProvider;

    /**
     * Cached result of case 28, which needs the MsalAppProvider held in msalAppProviderProvider.
     */
    private Provider authDataSourceProvider;

    private Provider authRepositoryImplProvider;

    /**
     * The AuthRepository passed to all three membership repositories (cases 26, 30 and 31) is the
     * one instance held here.
     */
    private Provider authRepositoryProvider;

    private Provider membershipTodayAccessAchievementStatusRepositoryImplProvider;

    private Provider membershipTodayAccessAchievementStatusRepositoryProvider;

    private Provider membershipAccessAchievementPeriodStatusRepositoryImplProvider;

    private Provider membershipAccessAchievementPeriodStatusRepositoryProvider;

    private Provider membershipAccessRewardRepositoryImplProvider;

    private Provider membershipAccessRewardRepositoryProvider;

    private Provider dailyWeatherCheckCampaignRepositoryImplProvider;

    private Provider dailyWeatherCheckCampaignRepositoryProvider;

    private Provider dailyWeatherCheckInformationRepositoryImplProvider;

    private Provider dailyWeatherCheckInformationRepositoryProvider;

    private Provider themeSwitcherProvider;

    private Provider usefulInformationRepositoryProvider;

    private Provider forecastPointRepositoryV2Provider;

    /**
     * The three initialize steps must run in this order. The second step wraps
     * resourceStringSourceProvider, which the first step sets, and the third wraps
     * membershipAccessAchievementPeriodStatusRepositoryImplProvider, which the second step sets.
     * All other cross references are read only inside get(), so their order does not matter.
     */
    private ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initializeLocationProviders(applicationContextModuleParam);
      initializeRepositoryProviders(applicationContextModuleParam);
      initializeDataProviders(applicationContextModuleParam);
    }

    /**
     * Builds a new HiltWorkerFactory on each call from workerClassMap(). The map's values are the
     * cached factory providers, so separate HiltWorkerFactory objects still hand out the same
     * worker factories once those exist.
     */
    private HiltWorkerFactory createWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerClassMap());
    }

    /**
     * Only stores provider objects. No repository, client or database is created here; that waits
     * for the first get() on each provider.
     */
    private void initializeLocationProviders(final ApplicationContextModule applicationContextModuleParam) {
      // The assignment expression stores the raw provider in locationRepositoryImplProvider and
      // wraps that same object in DoubleCheck. DoubleCheck locks on the first get(), so only one
      // LocationRepositoryImpl is built per component and every worker and caller shares it.
      this.locationRepositoryProvider = DoubleCheck.provider(this.locationRepositoryImplProvider = new SwitchingProvider<LocationRepositoryImpl>(applicationComponentImpl, 1));

      // SingleCheck caches the factory without locking its first creation. Concurrent first calls
      // may therefore build more than one factory object, but every one of them delegates to the
      // same DoubleCheck-cached repositories.
      this.getCurrentLocationWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<GetCurrentLocationWorkerFactory>(applicationComponentImpl, 0));

      // Case 3 builds the retry status repository over a new RetryStatusManager. Caching it means
      // RainCloudPushRetryWorker, UpdateRainCloudPushPointWorker and the stop use case all see one
      // instance.
      this.currentLocationRainCloudPushRetryStatusRepositoryProvider = DoubleCheck.provider(this.currentLocationRainCloudPushRetryStatusRepositoryImplProvider = new SwitchingProvider<CurrentLocationRainCloudPushRetryStatusRepositoryImpl>(applicationComponentImpl, 3));

      this.rainCloudPushRetryWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<RainCloudPushRetryWorkerFactory>(applicationComponentImpl, 2));

      // Point type repository (case 5), shared by UpdateRainCloudPushPointWorker and
      // StopCurrentLocationRainCloudPushUseCase.
      this.rainCloudPushPointTypeRepositoryProvider = DoubleCheck.provider(this.rainCloudPushPointTypeRepositoryImplProvider = new SwitchingProvider<RainCloudPushPointTypeRepositoryImpl>(applicationComponentImpl, 5));

      this.detailLocationDataRepositoryProvider = DoubleCheck.provider(this.detailLocationDataRepositoryImplProvider = new SwitchingProvider<DetailLocationDataRepositoryImpl>(applicationComponentImpl, 6));

      // The ids in this method follow no numeric order. Only the id passed to each
      // SwitchingProvider decides which case of get() builds the object.
      this.firebaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseManager>(applicationComponentImpl, 10));

      // The three FCM repositories form a chain that is resolved lazily. A get() on
      // fcmRainCloudSettingsDataRepositoryProvider runs case 7, which gets case 8, which gets case
      // 9, which gets FirebaseManager from case 10. Assigning them here in reverse order is
      // harmless because nothing is fetched until that first get().
      this.fcmTopicsRawDataRepositoryProvider = DoubleCheck.provider(this.fcmTopicsRawDataRepositoryImplProvider = new SwitchingProvider<FcmTopicsRawDataRepositoryImpl>(applicationComponentImpl, 9));

      this.fcmTopicsDataRepositoryProvider = DoubleCheck.provider(this.fcmTopicsDataRepositoryImplProvider = new SwitchingProvider<FcmTopicsDataRepositoryImpl>(applicationComponentImpl, 8));

      this.fcmRainCloudSettingsDataRepositoryProvider = DoubleCheck.provider(this.fcmRainCloudSettingsDataRepositoryImplProvider = new SwitchingProvider<FcmRainCloudSettingsDataRepositoryImpl>(applicationComponentImpl, 7));

      this.updateRainCloudPushPointWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<UpdateRainCloudPushPointWorkerFactory>(applicationComponentImpl, 4));

      // The first get() asks AppDatabaseFactory for the database. Every later get() returns that
      // same object.
      this.myRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<MyRoomDatabase>(applicationComponentImpl, 11));

      this.appearanceStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppearanceStateRepository>(applicationComponentImpl, 12));

      // ForcedUpdateVersionRepositoryImpl (case 13) takes this cached ApplicationInfoRepository,
      // so building the version repository also builds the info repository on first use.
      this.applicationInfoRepositoryProvider = DoubleCheck.provider(this.applicationInfoRepositoryImplProvider = new SwitchingProvider<ApplicationInfoRepositoryImpl>(applicationComponentImpl, 14));

      this.forcedUpdateVersionRepositoryProvider = DoubleCheck.provider(this.forcedUpdateVersionRepositoryImplProvider = new SwitchingProvider<ForcedUpdateVersionRepositoryImpl>(applicationComponentImpl, 13));

      // Unlike its neighbours this provider is left uncached. It must be assigned before
      // initializeRepositoryProviders runs, because that method wraps it.
      this.resourceStringSourceProvider = new SwitchingProvider<ResourceStringSource>(applicationComponentImpl, 16);
    }

    /**
     * Must run after initializeLocationProviders, because its first line reads
     * resourceStringSourceProvider.
     */
    private void initializeRepositoryProviders(final ApplicationContextModule applicationContextModuleParam) {
      // ImageUrlDataSource is served by caching the id 16 provider. The first ResourceStringSource
      // built through this path is reused for every later ImageUrlDataSource request, while direct
      // gets on resourceStringSourceProvider still create new ones.
      this.imageUrlDataSourceProvider = DoubleCheck.provider(resourceStringSourceProvider);

      this.weatherForecastRepositoryProvider = DoubleCheck.provider(this.weatherForecastRepositoryImplProvider = new SwitchingProvider<AmedasDetailWeatherForecastRepositoryImpl>(applicationComponentImpl, 15));

      // On first use, SugotokuMemberAuthenticatorImpl (case 17) gets a new posting API and a new
      // user data API. getLocationRepository() returns this cached authenticator.
      this.memberAuthenticatorProvider = DoubleCheck.provider(this.memberAuthenticatorImplProvider = new SwitchingProvider<SugotokuMemberAuthenticatorImpl>(applicationComponentImpl, 17));

      // Both widget DAOs are cached, so every ForecastDaysWidgetRepository made by
      // forecastDaysWidgetRepository() wraps the same two DAO objects.
      this.appWidgetDaoProvider = DoubleCheck.provider(new SwitchingProvider<AppWidgetDao>(applicationComponentImpl, 18));

      this.forecastDaysWidgetDaoProvider = DoubleCheck.provider(new SwitchingProvider<ForecastDaysWidgetDao>(applicationComponentImpl, 19));

      this.pointWeatherForecastPackageRepositoryProvider = DoubleCheck.provider(this.pointWeatherForecastPackageRepositoryImplProvider = new SwitchingProvider<PointWeatherForecastPackageRepositoryImpl>(applicationComponentImpl, 20));

      this.amedasLiveSummaryRepositoryProvider = DoubleCheck.provider(this.amedasLiveSummaryRepositoryImplProvider = new SwitchingProvider<AmedasLiveSummaryRepositoryImpl>(applicationComponentImpl, 21));

      this.daysReadingDataRepositoryProvider = DoubleCheck.provider(this.daysReadingDataRepositoryImplProvider = new SwitchingProvider<DaysReadingDataRepositoryImpl>(applicationComponentImpl, 22));

      // Shared by widgetConfigRepository(), CheckWidgetAvailabilityUseCaseImpl and
      // WidgetRegisteredPointListViewModel.
      this.widgetConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WidgetConfigRepository>(applicationComponentImpl, 23));

      this.subscriptionOnlyFeatureRepositoryProvider = DoubleCheck.provider(this.subscriptionOnlyFeatureRepositoryImplProvider = new SwitchingProvider<SubscriptionOnlyFeatureRepositoryImpl>(applicationComponentImpl, 24));

      this.gmoPointItemRepositoryProvider = DoubleCheck.provider(this.gmoPointItemRepositoryImplProvider = new SwitchingProvider<GMOPointItemRepositoryImpl>(applicationComponentImpl, 25));

      // The auth chain resolves on first use as case 27, which needs case 28, which needs case 29.
      // Every link is cached, so the whole chain is built at most once per component.
      this.msalAppProviderProvider = DoubleCheck.provider(new SwitchingProvider<MsalAppProvider>(applicationComponentImpl, 29));

      this.authDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AuthDataSource>(applicationComponentImpl, 28));

      this.authRepositoryProvider = DoubleCheck.provider(this.authRepositoryImplProvider = new SwitchingProvider<AccessTokenRepositoryWithoutNotifier>(applicationComponentImpl, 27));

      // Case 26 reads authRepositoryProvider inside get(), so the auth chain is created when this
      // repository is first requested, not here.
      this.membershipTodayAccessAchievementStatusRepositoryProvider = DoubleCheck.provider(this.membershipTodayAccessAchievementStatusRepositoryImplProvider = new SwitchingProvider<MembershipTodayAccessAchievementStatusRepositoryImpl>(applicationComponentImpl, 26));

      // Stored raw here and wrapped at the start of initializeDataProviders. That wrap reads this
      // field, so this assignment has to run first.
      this.membershipAccessAchievementPeriodStatusRepositoryImplProvider = new SwitchingProvider<MembershipAccessAchievementPeriodStatusRepositoryImpl>(applicationComponentImpl, 30);
    }

    /**
     * Runs last. Its first line depends on the raw provider assigned at the end of
     * initializeRepositoryProviders.
     */
    private void initializeDataProviders(final ApplicationContextModule applicationContextModuleParam) {
      this.membershipAccessAchievementPeriodStatusRepositoryProvider = DoubleCheck.provider(membershipAccessAchievementPeriodStatusRepositoryImplProvider);

      // Membership reward repository (case 31), which also takes the shared AuthRepository.
      this.membershipAccessRewardRepositoryProvider = DoubleCheck.provider(this.membershipAccessRewardRepositoryImplProvider = new SwitchingProvider<MembershipAccessRewardRepositoryImpl>(applicationComponentImpl, 31));

      this.dailyWeatherCheckCampaignRepositoryProvider = DoubleCheck.provider(this.dailyWeatherCheckCampaignRepositoryImplProvider = new SwitchingProvider<DailyWeatherCheckCampaignRepositoryImpl>(applicationComponentImpl, 32));

      this.dailyWeatherCheckInformationRepositoryProvider = DoubleCheck.provider(this.dailyWeatherCheckInformationRepositoryImplProvider = new SwitchingProvider<DailyWeatherCheckInformationRepositoryImpl>(applicationComponentImpl, 33));

      // The cached ThemeSwitcher goes into every ClickOkButtonUseCase created by
      // ViewModelComponentImpl.
      this.themeSwitcherProvider = DoubleCheck.provider(new SwitchingProvider<ThemeSwitcher>(applicationComponentImpl, 34));

      // UsefulInformationRepository (case 36) must stay cached, because ForecastPointRepositoryV2
      // (case 35) takes it as a dependency and both fetch the shared database.
      this.usefulInformationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UsefulInformationRepository>(applicationComponentImpl, 36));

      this.forecastPointRepositoryV2Provider = DoubleCheck.provider(new SwitchingProvider<ForecastPointRepositoryV2>(applicationComponentImpl, 35));
    }

    /**
     * Injecting the application object amounts to handing it a new HiltWorkerFactory through
     * WorkerFactoryInjector.
     */
    @Override
    public void inject(MyAppForGoogle myAppForGoogle) {
      injectMyAppForGoogle(myAppForGoogle);
    }

    /**
     * Returns an empty set on every call, so this component contributes no Boolean values to the
     * multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * The first call may open the database through AppDatabaseFactory. Later calls return the
     * cached instance.
     */
    @Override
    public MyRoomDatabase getDatabase() {
      return (MyRoomDatabase) myRoomDatabaseProvider.get();
    }

    /**
     * Returns the cached AppearanceStateRepository from case 12. Its first call may also create
     * the shared database.
     */
    @Override
    public AppearanceStateRepository getForecastRepository() {
      return (AppearanceStateRepository) appearanceStateRepositoryProvider.get();
    }

    /**
     * Returns the cached ForcedUpdateVersionRepository from case 13. The first call also builds
     * ApplicationInfoRepositoryImpl (case 14) and a new ApplicationVersionDataApi.
     */
    @Override
    public ForcedUpdateVersionRepository getWidgetRepository() {
      return (ForcedUpdateVersionRepository) forcedUpdateVersionRepositoryProvider.get();
    }

    /**
     * Each call yields a new builder, and the caller must set a SavedStateHandleHolder before
     * build().
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(applicationComponentImpl);
    }

    /**
     * Each call yields a new builder, and a Service must be set before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(applicationComponentImpl);
    }

    /**
     * Returns the same cached instance that widget ViewModels and
     * CheckWidgetAvailabilityUseCaseImpl receive.
     */
    @Override
    public WidgetConfigRepository widgetConfigRepository() {
      return (WidgetConfigRepository) widgetConfigRepositoryProvider.get();
    }

    /**
     * Not cached: each call builds a new ForecastDaysWidgetRepository around the two shared DAOs.
     * State kept in the repository object itself is therefore not shared between callers, such as
     * two ForecastDaysCityViewModel instances.
     */
    @Override
    public ForecastDaysWidgetRepository forecastDaysWidgetRepository() {
      return new ForecastDaysWidgetRepository((AppWidgetDao) appWidgetDaoProvider.get(), (ForecastDaysWidgetDao) forecastDaysWidgetDaoProvider.get());
    }

    @Override
    public DetailLocationDataRepository detailLocationDataRepository() {
      return (DetailLocationDataRepository) detailLocationDataRepositoryProvider.get();
    }

    @Override
    public DaysReadingDataRepository daysReadingDataRepository() {
      return (DaysReadingDataRepository) daysReadingDataRepositoryProvider.get();
    }

    /**
     * Returns the cached AmedasDetailWeatherForecastRepositoryImpl from case 15. Its first call
     * also resolves imageUrlDataSourceProvider and builds a new TenkijpLivedDataApi.
     */
    @Override
    public WeatherForecastRepository getInfoRepository() {
      return (WeatherForecastRepository) weatherForecastRepositoryProvider.get();
    }

    @Override
    public PointWeatherForecastPackageRepository pointWeatherForecastPackageRepository() {
      return (PointWeatherForecastPackageRepository) pointWeatherForecastPackageRepositoryProvider.get();
    }

    @Override
    public AmedasLiveSummaryRepository amedasLiveSummaryRepository() {
      return (AmedasLiveSummaryRepository) amedasLiveSummaryRepositoryProvider.get();
    }

    /**
     * Not cached: returns a new CheckWidgetAvailabilityUseCaseImpl per call, built over the cached
     * subscription and widget config repositories.
     */
    @Override
    public CheckWidgetAvailabilityUseCase checkWidgetAvailabilityUseCase() {
      return createCheckWidgetAvailabilityUseCase();
    }

    /**
     * Returns the cached authenticator from case 17, typed as the MemberAuthenticator interface.
     */
    @Override
    public MemberAuthenticator getLocationRepository() {
      return (MemberAuthenticator) memberAuthenticatorProvider.get();
    }

    /**
     * The same instance that GetCurrentLocationWorker and UpdateRainCloudPushPointWorker receive.
     */
    @Override
    public LocationRepository locationRepository() {
      return (LocationRepository) locationRepositoryProvider.get();
    }

    /**
     * None of the create* helpers below cache anything. Each call builds a new object from the
     * Application or Context read from applicationContextModule, so an API object lives only as
     * long as the repository or use case that received it.
     */
    private SugotokuUserStatusPostingApi createSugotokuUserStatusPostingApi() {
      return new SugotokuUserStatusPostingApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private SugotokuUserDataApi createSugotokuUserDataApi() {
      return new SugotokuUserDataApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Builds the stop use case from the Context, a new UpdateGeofenceUseCase with its own new
     * GeofenceClient, and the two cached rain cloud repositories. Used only by the
     * UpdateRainCloudPushPointWorker factory, once per worker.
     */
    private StopCurrentLocationRainCloudPushUseCase createRainCloudPushUseCase() {
      return new StopCurrentLocationRainCloudPushUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), createRainCloudPushPointTypeUseCase(), (RainCloudPushPointTypeRepository) rainCloudPushPointTypeRepositoryProvider.get(), (CurrentLocationRainCloudPushRetryStatusRepository) currentLocationRainCloudPushRetryStatusRepositoryProvider.get());
    }

    /**
     * Called only from case 5. Because that case is cached, one PushPointTypeManager backs the
     * point type repository.
     */
    private PushPointTypeManager createPushPointTypeManager() {
      return new PushPointTypeManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private WeatherCheckTodayResultApi createWeatherCheckTodayResultApi() {
      return new WeatherCheckTodayResultApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private WeatherCheckRewardDataApi createWeatherCheckRewardDataApi() {
      return new WeatherCheckRewardDataApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private WeatherCheckConsecutiveResultApi createWeatherCheckConsecutiveResultApi() {
      return new WeatherCheckConsecutiveResultApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * A new GeofenceClient on every call. Each UpdateGeofenceUseCase therefore holds its own
     * client.
     */
    private GeofenceClient createGeofenceClient() {
      return new GeofenceClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ApplicationVersionDataApi createApplicationVersionDataApi() {
      return new ApplicationVersionDataApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private FcmRainCloudSampleSendingApi createFcmRainCloudSampleSendingApi() {
      return new FcmRainCloudSampleSendingApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private FcmRainCloudTopicUnSubscribeApi createFcmRainCloudTopicUnSubscribeApi() {
      return new FcmRainCloudTopicUnSubscribeApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private FcmRainCloudTopicSubscribeApi createFcmRainCloudTopicSubscribeApi() {
      return new FcmRainCloudTopicSubscribeApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private FcmTopicsRawDataApi createFcmTopicsRawDataApi() {
      return new FcmTopicsRawDataApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private DetailLocationDataApi createDetailLocationDataApi() {
      return new DetailLocationDataApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private TenkijpLivedDataApi createTenkijpLivedDataApi() {
      return new TenkijpLivedDataApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private GmoItemsDataApi createGmoItemsDataApi() {
      return new GmoItemsDataApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private ForecastDaysDataApi createForecastDaysDataApi() {
      return new ForecastDaysDataApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private DaysReadingDataApi createDaysReadingDataApi() {
      return new DaysReadingDataApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private AmedasLiveSummaryApi createAmedasLiveSummaryApi() {
      return new AmedasLiveSummaryApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Returns an UpdateGeofenceUseCase, not a point type object. Each call wraps a fresh
     * GeofenceClient from createGeofenceClient().
     */
    private UpdateGeofenceUseCase createRainCloudPushPointTypeUseCase() {
      return new UpdateGeofenceUseCase(createGeofenceClient());
    }

    /**
     * Consumed only by case 1, so under the cached location repository the app holds one
     * FusedLocationClient built this way.
     */
    private FusedLocationClient createFusedLocationClient() {
      return new FusedLocationClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private CheckWidgetAvailabilityUseCaseImpl createCheckWidgetAvailabilityUseCase() {
      return new CheckWidgetAvailabilityUseCaseImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (SubscriptionOnlyFeatureRepository) subscriptionOnlyFeatureRepositoryProvider.get(), (WidgetConfigRepository) widgetConfigRepositoryProvider.get());
    }

    /**
     * Called only from case 3, so the cached retry status repository owns the single
     * RetryStatusManager made here.
     */
    private RetryStatusManager createRetryStatusManager() {
      return new RetryStatusManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Returns the instance it was given, after passing it a worker factory built for this call.
     */
    private MyAppForGoogle injectMyAppForGoogle(MyAppForGoogle instance) {
      WorkerFactoryInjector.injectWorkerFactory(instance, createWorkerFactory());
      return instance;
    }

    /**
     * Keys are worker class names as strings, and values are the SingleCheck factory providers.
     * HiltWorkerFactory picks a factory by the worker class name it is given, so a key that
     * differs from a worker's fully qualified name leaves that worker without a factory.
     * ImmutableMap.of throws if two keys are equal.
     */
    private Map workerClassMap() {
      return ImmutableMap.of("jwa.or.jp.valnoria.others.worker.GetCurrentLocationWorker", getCurrentLocationWorkerFactoryProvider, "jwa.or.jp.valnoria.others.worker.RainCloudPushRetryWorker", rainCloudPushRetryWorkerFactoryProvider, "jwa.or.jp.valnoria.others.worker.UpdateRainCloudPushPointWorker", updateRainCloudPushPointWorkerFactoryProvider);
    }

    /**
     * One class serves every application binding. The id chosen at construction selects a case in
     * get(), and each get() runs that case again, so caching comes only from the DoubleCheck or
     * SingleCheck wrapper around it. Ids 0 to 36 are all in use; a new binding needs a new id, a
     * case for it, and a constructor call passing that id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      /**
       * Fixed per instance. The same class therefore stands for 37 different types, told apart
       * only by this value.
       */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      /**
       * Dependencies are read through applicationComponentImpl's cached provider fields at call
       * time, not at construction. That is why the init methods can assign most fields in any
       * order.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The unchecked casts are needed because every case returns its own concrete type through
        // a single type parameter T, and the Provider fields are raw.
        switch (id) {
          case 0: // jwa.or.jp.valnoria.others.worker.GetCurrentLocationWorkerFactory 
          // Returns an anonymous factory. Each create() makes a new GetCurrentLocationWorker from
          // the context and parameters WorkManager supplies, plus the shared LocationRepository.
          return (T) new GetCurrentLocationWorkerFactory() {
            @Override
            public GetCurrentLocationWorker create(Context appContext,
                WorkerParameters workerParams) {
              return new GetCurrentLocationWorker(appContext, workerParams, (LocationRepository) applicationComponentImpl.locationRepositoryProvider.get());
            }
          };

          case 1: // jwa.or.jp.valnoria.others.model.repository.location.LocationRepositoryImpl 
          // Gives the repository a new FusedLocationClient. The DoubleCheck wrapper makes this run
          // once per component.
          return (T) new LocationRepositoryImpl(applicationComponentImpl.createFusedLocationClient());

          case 2: // jwa.or.jp.valnoria.others.worker.RainCloudPushRetryWorkerFactory 
          // Each create() gives a new RainCloudPushRetryWorker the single cached retry status
          // repository, so retry state is the same across workers.
          return (T) new RainCloudPushRetryWorkerFactory() {
            @Override
            public RainCloudPushRetryWorker create(Context appContext,
                WorkerParameters workerParams) {
              return new RainCloudPushRetryWorker(appContext, workerParams, (CurrentLocationRainCloudPushRetryStatusRepository) applicationComponentImpl.currentLocationRainCloudPushRetryStatusRepositoryProvider.get());
            }
          };

          case 3: // jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepositoryImpl 
          // Backed by a new RetryStatusManager built from the application Context.
          return (T) new CurrentLocationRainCloudPushRetryStatusRepositoryImpl(applicationComponentImpl.createRetryStatusManager());

          case 4: // jwa.or.jp.valnoria.others.worker.UpdateRainCloudPushPointWorkerFactory 
          // Each worker gets a new StopCurrentLocationRainCloudPushUseCase and a separate new
          // UpdateGeofenceUseCase, so the two use cases hold different GeofenceClient objects. The
          // five repositories are cached singletons, and the stop use case also receives two of
          // them: point type and retry status.
          return (T) new UpdateRainCloudPushPointWorkerFactory() {
            @Override
            public UpdateRainCloudPushPointWorker create(Context appContext,
                WorkerParameters workerParams) {
              return new UpdateRainCloudPushPointWorker(appContext, workerParams, applicationComponentImpl.createRainCloudPushUseCase(), applicationComponentImpl.createRainCloudPushPointTypeUseCase(), (DetailLocationDataRepository) applicationComponentImpl.detailLocationDataRepositoryProvider.get(), (FcmRainCloudSettingsDataRepository) applicationComponentImpl.fcmRainCloudSettingsDataRepositoryProvider.get(), (LocationRepository) applicationComponentImpl.locationRepositoryProvider.get(), (CurrentLocationRainCloudPushRetryStatusRepository) applicationComponentImpl.currentLocationRainCloudPushRetryStatusRepositoryProvider.get(), (RainCloudPushPointTypeRepository) applicationComponentImpl.rainCloudPushPointTypeRepositoryProvider.get());
            }
          };

          case 5: // jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepositoryImpl 
          // Built around a new PushPointTypeManager that holds the Context.
          return (T) new RainCloudPushPointTypeRepositoryImpl(applicationComponentImpl.createPushPointTypeManager());

          case 6: // jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepositoryImpl 
          // Takes a new DetailLocationDataApi. The cached instance serves
          // detailLocationDataRepository() and UpdateRainCloudPushPointWorker alike.
          return (T) new DetailLocationDataRepositoryImpl(applicationComponentImpl.createDetailLocationDataApi());

          case 7: // jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepositoryImpl 
          // On the first call, fetching fcmTopicsDataRepositoryProvider also triggers cases 8, 9
          // and 10. The subscribe, unsubscribe and sample sending APIs are new objects.
          return (T) new FcmRainCloudSettingsDataRepositoryImpl((FcmTopicsDataRepository) applicationComponentImpl.fcmTopicsDataRepositoryProvider.get(), applicationComponentImpl.createFcmRainCloudTopicSubscribeApi(), applicationComponentImpl.createFcmRainCloudTopicUnSubscribeApi(), applicationComponentImpl.createFcmRainCloudSampleSendingApi());

          case 8: // jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepositoryImpl 
          // Depends only on the cached raw topics repository from case 9.
          return (T) new FcmTopicsDataRepositoryImpl((FcmTopicsRawDataRepository) applicationComponentImpl.fcmTopicsRawDataRepositoryProvider.get());

          case 9: // jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsRawDataRepositoryImpl 
          // Pairs the cached FirebaseManager with a new FcmTopicsRawDataApi.
          return (T) new FcmTopicsRawDataRepositoryImpl((FirebaseManager) applicationComponentImpl.firebaseManagerProvider.get(), applicationComponentImpl.createFcmTopicsRawDataApi());

          case 10: // jwa.or.jp.valnoria.others.model.firebase.FirebaseManager 
          // Takes no arguments from this component; FirebaseManagerFactory alone decides what is
          // returned.
          return (T) FirebaseManagerFactory.provideFirebaseManager();

          case 11: // jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase 
          // Passes the application Context from the module. How the Room database is opened is up
          // to AppDatabaseFactory.
          return (T) AppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 12: // appearance.AppearanceStateRepository 
          // Delegates to AppearanceStateRepositoryFactory with the shared database. The first use
          // through getForecastRepository(), ThemeDialogViewModel or ClickOkButtonUseCase triggers
          // this.
          return (T) AppearanceStateRepositoryFactory.provideAppearanceStateRepository((MyRoomDatabase) applicationComponentImpl.myRoomDatabaseProvider.get());

          case 13: // jwa.or.jp.valnoria.others.data.repository.application.ForcedUpdateVersionRepositoryImpl 
          // Fetching applicationInfoRepositoryProvider may run case 14 first. The version API is a
          // new object for each build of this case.
          return (T) new ForcedUpdateVersionRepositoryImpl(applicationComponentImpl.createApplicationVersionDataApi(), (ApplicationInfoRepository) applicationComponentImpl.applicationInfoRepositoryProvider.get());

          case 14: // jwa.or.jp.valnoria.others.data.repository.application.ApplicationInfoRepositoryImpl 
          // Built from the application Context alone.
          return (T) new ApplicationInfoRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 15: // jwa.or.jp.valnoria.others.data.repository.weatherforecast.AmedasDetailWeatherForecastRepositoryImpl 
          // imageUrlDataSourceProvider yields the cached object from case 16, and this case casts
          // it to ImageUrlDataSource.
          return (T) new AmedasDetailWeatherForecastRepositoryImpl((ImageUrlDataSource) applicationComponentImpl.imageUrlDataSourceProvider.get(), applicationComponentImpl.createTenkijpLivedDataApi());

          case 16: // jwa.or.jp.valnoria.others.infra.datasource.local.ResourceStringSource 
          // Runs on every get() of resourceStringSourceProvider, but only once through
          // imageUrlDataSourceProvider.
          return (T) new ResourceStringSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 17: // jwa.or.jp.valnoria.others.data.authenticator.SugotokuMemberAuthenticatorImpl 
          // Receives the Context plus a new SugotokuUserStatusPostingApi and a new
          // SugotokuUserDataApi.
          return (T) new SugotokuMemberAuthenticatorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule), applicationComponentImpl.createSugotokuUserStatusPostingApi(), applicationComponentImpl.createSugotokuUserDataApi());

          case 18: // jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao 
          // Both widget DAOs in cases 18 and 19 come from the same database instance.
          return (T) AppWidgetDaoFactory.provideAppWidgetDao((MyRoomDatabase) applicationComponentImpl.myRoomDatabaseProvider.get());

          case 19: // jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetDao 
          return (T) ForecastDaysWidgetDaoFactory.provideForecastDaysWidgetDao((MyRoomDatabase) applicationComponentImpl.myRoomDatabaseProvider.get());

          case 20: // jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepositoryImpl 
          // Each remote-data repository here and in cases 21 and 22 owns one new API object, and
          // caching gives one repository per component.
          return (T) new PointWeatherForecastPackageRepositoryImpl(applicationComponentImpl.createForecastDaysDataApi());

          case 21: // jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepositoryImpl 
          return (T) new AmedasLiveSummaryRepositoryImpl(applicationComponentImpl.createAmedasLiveSummaryApi());

          case 22: // jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepositoryImpl 
          return (T) new DaysReadingDataRepositoryImpl(applicationComponentImpl.createDaysReadingDataApi());

          case 23: // jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository 
          // WidgetConfigRepositoryFactory builds the repository from the shared database.
          return (T) WidgetConfigRepositoryFactory.provideWidgetConfigRepository((MyRoomDatabase) applicationComponentImpl.myRoomDatabaseProvider.get());

          case 24: // jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepositoryImpl 
          // Needs no dependencies, so a single constructor call is the whole case.
          return (T) new SubscriptionOnlyFeatureRepositoryImpl();

          case 25: // jwa.or.jp.valnoria.others.model.repository.gmopoint.GMOPointItemRepositoryImpl 
          // Wraps a new GmoItemsDataApi. DailyWeatherCheckViewModel receives the cached result.
          return (T) new GMOPointItemRepositoryImpl(applicationComponentImpl.createGmoItemsDataApi());

          case 26: // jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepositoryImpl 
          // Shares the cached AuthRepository with cases 30 and 31. Its today-result API is a new
          // object.
          return (T) new MembershipTodayAccessAchievementStatusRepositoryImpl((AuthRepository) applicationComponentImpl.authRepositoryProvider.get(), applicationComponentImpl.createWeatherCheckTodayResultApi());

          case 27: // jwa.or.jp.valnoria.id.repository.auth.AccessTokenRepositoryWithoutNotifier 
          // The cached AuthDataSource from case 28 is the only input.
          return (T) new AccessTokenRepositoryWithoutNotifier((AuthDataSource) applicationComponentImpl.authDataSourceProvider.get());

          case 28: // jwa.or.jp.valnoria.id.datasource.auth.AuthDataSource 
          // Gets the cached MsalAppProvider (case 29) first, then calls AuthTokenRepositoryFactory
          // with it and the Context. The resulting object is what case 28 returns.
          return (T) AuthTokenRepositoryFactory.provideAuthRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule), (MsalAppProvider) applicationComponentImpl.msalAppProviderProvider.get());

          case 29: // jwa.or.jp.valnoria.id.datasource.auth.MsalAppProvider 
          // AuthDataSourceProviderFactory receives only the application Context.
          return (T) AuthDataSourceProviderFactory.provideAuthDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

          case 30: // jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessAchievementPeriodStatusRepositoryImpl 
          // Uses the consecutive-result API, paired with the same AuthRepository as case 26.
          return (T) new MembershipAccessAchievementPeriodStatusRepositoryImpl((AuthRepository) applicationComponentImpl.authRepositoryProvider.get(), applicationComponentImpl.createWeatherCheckConsecutiveResultApi());

          case 31: // jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessRewardRepositoryImpl 
          // Uses the reward data API, paired with the same AuthRepository.
          return (T) new MembershipAccessRewardRepositoryImpl((AuthRepository) applicationComponentImpl.authRepositoryProvider.get(), applicationComponentImpl.createWeatherCheckRewardDataApi());

          case 32: // jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckCampaignRepositoryImpl 
          // Both daily weather check repositories, here and in case 33, take no constructor
          // arguments.
          return (T) new DailyWeatherCheckCampaignRepositoryImpl();

          case 33: // jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckInformationRepositoryImpl 
          return (T) new DailyWeatherCheckInformationRepositoryImpl();

          case 34: // jwa.or.jp.valnoria.others.model.domain.app.ThemeSwitcher 
          // ThemeSwitcherModule's factory needs no inputs.
          return (T) ThemeSwitcherModule_ProvideThemeSwitcherFactory.provideThemeSwitcher();

          case 35: // jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2 
          // Fetches the database and then UsefulInformationRepository (case 36), which fetches
          // that same cached database again.
          return (T) ForecastPointRepositoryFactory.provideForecastPointRepository((MyRoomDatabase) applicationComponentImpl.myRoomDatabaseProvider.get(), (UsefulInformationRepository) applicationComponentImpl.usefulInformationRepositoryProvider.get());

          case 36: // jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository 
          // Takes the Application rather than a plain Context, together with the shared database.
          return (T) UsefulInformationRepositoryFactory.provideUsefulInformationRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule), (MyRoomDatabase) applicationComponentImpl.myRoomDatabaseProvider.get());

          // Reached only by an id with no case above, and the thrown AssertionError carries that
          // id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created fresh by serviceComponentBuilder(). build() requires a non-null Service.
   */
  private static final class ServiceComponentBuilder implements HiltComponents.ServiceC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private Service service;

    private ServiceComponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // checkNotNull throws NullPointerException for a null Service, so the failure shows at this
      // call rather than at build().
      this.service = (Service) Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(applicationComponentImpl, service);
    }
  }

  /**
   * Declares no bindings or inject methods of its own. A service reaches shared objects only
   * through applicationComponentImpl.
   */
  private static final class ServiceComponentImpl extends HiltComponents.ServiceC {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(ApplicationComponentImpl applicationComponentImpl, Service serviceParam) {
      this.applicationComponentImpl = applicationComponentImpl;


    }
  }

  /**
   * Requires a SavedStateHandleHolder before build(), and each builder produces one retained
   * component.
   */
  private static final class ActivityRetainedComponentBuilder implements HiltComponents.ActivityRetainedC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SavedStateHandleHolder componentManager;

    private ActivityRetainedComponentBuilder(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder componentManager) {
      // A null holder is rejected here with NullPointerException.
      this.componentManager = (SavedStateHandleHolder) Preconditions.checkNotNull(componentManager);
      return this;
    }

    @Override
    public HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException naming SavedStateHandleHolder when the setter was skipped.
      Preconditions.checkBuilderRequirement(componentManager, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(applicationComponentImpl, componentManager);
    }
  }

  /**
   * Parents every ActivityComponentImpl built through activityComponentBuilder(). Its only binding
   * is the ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedC {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SavedStateHandleHolder componentManager) {
      this.applicationComponentImpl = applicationComponentImpl;

      // Must run in the constructor so that activityRetainedLifecycleProvider is set before any
      // getter is called.
      initialize(componentManager);
    }

    private void initialize(final SavedStateHandleHolder componentManager) {
      // DoubleCheck makes the lifecycle one object per retained component, so every
      // getActivityRetainedLifecycle() call on this instance returns the same one.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(applicationComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call creates a builder tied to this retained component, so every activity built from
      // it shares its lifecycle.
      return new ActivityComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Uses the same id-switch scheme as the application provider, with only id 0 defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's own module factory and needs nothing from this
          // component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires an Activity before build(). A builder captures both parent components so the activity
   * component can hand them on to its children.
   */
  private static final class ActivityComponentBuilder implements HiltComponents.ActivityC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Rejects a null Activity with NullPointerException.
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Holds the parent references and serves the ViewModel key map and child builders. The activity
   * passed to the constructor is not kept in a field.
   */
  private static final class ActivityComponentImpl extends HiltComponents.ActivityC {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    /**
     * Performs no injection: this component binds nothing into WidgetConfigActivity. The same
     * holds for the other activity inject methods below.
     */
    @Override
    public void inject(WidgetConfigActivity widgetConfigActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectForecast8DaysWidgetConfigActivity(Forecast8DaysWidgetConfigActivity forecast8DaysWidgetConfigActivity) {
    }

    @Override
    public void injectForecast2DaysWidgetConfigActivity(Forecast2DaysWidgetConfigActivity forecast2DaysWidgetConfigActivity) {
    }

    @Override
    public void injectForecast1DayWidgetConfigActivity(Forecast1DayWidgetConfigActivity forecast1DayWidgetConfigActivity) {
    }

    @Override
    public void injectForecast4DayWidgetConfigActivity(Forecast4DayWidgetConfigActivity forecast4DayWidgetConfigActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder carrying all three ancestor components, which a fragment
      // component needs to reach this activity's ViewModel factory.
      return new FragmentComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Gives a view component the same three ancestors and no fragment.
      return new ViewComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the ViewModel key map with a new ViewModelComponentBuilder. Hilt's factory uses
      // that builder to create a ViewModelComponentImpl when it makes a ViewModel, and supplies
      // the SavedStateHandle and lifecycle at that point.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public Map getViewModelKeys() {
      // Maps four class-name constants to Boolean flags, and each flag's isEnabled() runs again on
      // every call of this method. LazyClassKeyMap lets callers look entries up by Class while the
      // keys stay strings. ImmutableMap.of throws IllegalArgumentException if two constants hold
      // the same string.
      return LazyClassKeyMap.of(ImmutableMap.of(FeatureClassNameRef.className, DailyWeatherCheckModule.FeatureFlagModule.isEnabled(), CityViewModelKeyAlt.className, CityViewModelModule.EnabledFlag.isEnabled(), ThemeImplNameProvider.implName, ThemeHiltModules.ThemeEnabledModule.isEnabled(), PointViewModelKeyAlt.className, PointViewModelModule.EnabledFlag.isEnabled()));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Bound to the application and retained components only. ViewModels therefore never see the
      // activity component.
      return new ViewModelComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl);
    }
  }

  /**
   * Needs a Fragment before build(). It also passes the activity component so the fragment
   * component can delegate to it.
   */
  private static final class FragmentComponentBuilder implements HiltComponents.FragmentC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Rejects a null Fragment with NullPointerException.
      this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Stores its ancestors but no bindings, and the fragment argument is not kept.
   */
  private static final class FragmentComponentImpl extends HiltComponents.FragmentC {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment sees the activity's key map and gets a
      // new ViewModelComponentBuilder on each call.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The result carries the fragment component as well, for views created inside a fragment.
      return new ViewWithFragmentComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }
  }

  /**
   * Requires a View before build() and carries all four ancestors.
   */
  private static final class ViewWithFragmentComponentBuilder implements HiltComponents.ViewWithFragmentC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private View view;

    private ViewWithFragmentComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = (View) Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  /**
   * Stores its four ancestors and declares no bindings.
   */
  private static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentC {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    private ViewWithFragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
        View viewParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;


    }
  }

  /**
   * Same shape as the fragment-view builder, minus the fragment ancestor.
   */
  private static final class ViewComponentBuilder implements HiltComponents.ViewC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private View view;

    private ViewComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = (View) Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewC build() {
      // Throws IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }

  /**
   * Stores its three ancestors and declares no bindings.
   */
  private static final class ViewComponentImpl extends HiltComponents.ViewC {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final ViewComponentImpl viewComponentImpl = this;

    private ViewComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }
  }

  /**
   * Both setters must be called before build(), and each rejects null. build() throws
   * IllegalStateException for whichever value is missing, checking the SavedStateHandle first.
   */
  private static final class ViewModelComponentBuilder implements HiltComponents.ViewModelC.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle savedStateHandleHolder;

    private ViewModelComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle savedStateHandleHolder) {
      this.savedStateHandleHolder = (ViewModelLifecycle) Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, ViewModelLifecycle.class);
      // Every build makes a fresh ViewModelComponentImpl, so each gets its own SavedStateHandle
      // and its own set of ViewModel providers.
      return new ViewModelComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, savedStateHandle, savedStateHandleHolder);
    }
  }

  /**
   * Keeps only savedStateHandle from its inputs, and cases 1 and 3 pass it to their ViewModels.
   */
  private static final class ViewModelComponentImpl extends HiltComponents.ViewModelC {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * The four ViewModel providers are not wrapped in a cache, so each get() constructs a new
     * ViewModel. Reuse across gets would have to come from the caller.
     */
    private Provider dailyWeatherCheckViewModelProvider;

    private Provider forecastDaysCityViewModelProvider;

    private Provider themeDialogViewModelProvider;

    private Provider widgetRegisteredPointListViewModelProvider;

    private ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle savedStateHandleHolderParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;

      // Runs after savedStateHandle is assigned. The providers only read that field later inside
      // get(), so this order is enough.
      initialize(savedStateHandleParam, savedStateHandleHolderParam);

    }

    /**
     * A new use case per call. Its AppearanceStateRepository and ThemeSwitcher are the cached
     * application singletons.
     */
    private ClickOkButtonUseCase createClickOkButtonUseCase() {
      return new ClickOkButtonUseCase((AppearanceStateRepository) applicationComponentImpl.appearanceStateRepositoryProvider.get(), (ThemeSwitcher) applicationComponentImpl.themeSwitcherProvider.get());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle savedStateHandleHolderParam) {
      this.dailyWeatherCheckViewModelProvider = new SwitchingProvider<DailyWeatherCheckViewModel>(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);

      this.forecastDaysCityViewModelProvider = new SwitchingProvider<ForecastDaysCityViewModel>(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);

      this.themeDialogViewModelProvider = new SwitchingProvider<ThemeDialogViewModel>(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);

      this.widgetRegisteredPointListViewModelProvider = new SwitchingProvider<WidgetRegisteredPointListViewModel>(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
    }

    /**
     * The map is rebuilt on every call, but each value is a provider created once in initialize(),
     * so the map itself adds no instance caching.
     */
    @Override
    public Map getHiltViewModelMap() {
      // Keys come from the same kind of holder constants as ActivityComponentImpl.getViewModelKeys(). They must
      // be distinct, or ImmutableMap.of throws.
      return LazyClassKeyMap.of(ImmutableMap.of(FeatureClassNameHolder.className, dailyWeatherCheckViewModelProvider, CityViewModelKey.className, forecastDaysCityViewModelProvider, ThemeImplNameHolder.implName, themeDialogViewModelProvider, PointViewModelKey.className, widgetRegisteredPointListViewModelProvider));
    }

    /**
     * Always empty: the ViewModels of this component are served only through the plain map above.
     */
    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Same id-switch scheme as the application provider, with ids 0 to 3. It also holds this
     * component, so the ViewModel-scoped savedStateHandle and createClickOkButtonUseCase are
     * reachable.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new ViewModel on every call. Only the repositories it fetches are
        // shared.
        switch (id) {
          case 0: // jwa.or.jp.valnoria.others.contents.dailywhethercheck.DailyWeatherCheckViewModel 
          // Gathers eight arguments: the Application and seven cached repositories. The first such
          // ViewModel may build the auth chain (cases 27 to 29) through the three membership
          // repositories.
          return (T) new DailyWeatherCheckViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule), (GMOPointItemRepository) applicationComponentImpl.gmoPointItemRepositoryProvider.get(), (MembershipTodayAccessAchievementStatusRepository) applicationComponentImpl.membershipTodayAccessAchievementStatusRepositoryProvider.get(), (MembershipAccessAchievementPeriodStatusRepository) applicationComponentImpl.membershipAccessAchievementPeriodStatusRepositoryProvider.get(), (MembershipAccessRewardRepository) applicationComponentImpl.membershipAccessRewardRepositoryProvider.get(), (DailyWeatherCheckCampaignRepository) applicationComponentImpl.dailyWeatherCheckCampaignRepositoryProvider.get(), (SubscriptionOnlyFeatureRepository) applicationComponentImpl.subscriptionOnlyFeatureRepositoryProvider.get(), (DailyWeatherCheckInformationRepository) applicationComponentImpl.dailyWeatherCheckInformationRepositoryProvider.get());

          case 1: // jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel.ForecastDaysCityViewModel 
          // Receives this component's SavedStateHandle and a ForecastDaysWidgetRepository newly
          // built by forecastDaysWidgetRepository(). Two of these ViewModels therefore never share
          // that repository object, though they share its DAOs.
          return (T) new ForecastDaysCityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule), viewModelComponentImpl.savedStateHandle, applicationComponentImpl.forecastDaysWidgetRepository());

          case 2: // jwa.or.jp.valnoria.others.contents.settings.theme.ThemeDialogViewModel 
          // The ViewModel and its new ClickOkButtonUseCase both receive the same cached
          // AppearanceStateRepository instance.
          return (T) new ThemeDialogViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule), (AppearanceStateRepository) applicationComponentImpl.appearanceStateRepositoryProvider.get(), viewModelComponentImpl.createClickOkButtonUseCase());

          case 3: // jwa.or.jp.valnoria.widget.point.WidgetRegisteredPointListViewModel 
          // Receives this component's SavedStateHandle along with the cached widget config and
          // forecast point repositories. The second of these also pulls in the shared database and
          // UsefulInformationRepository on first use.
          return (T) new WidgetRegisteredPointListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule), viewModelComponentImpl.savedStateHandle, (WidgetConfigRepository) applicationComponentImpl.widgetConfigRepositoryProvider.get(), (ForecastPointRepositoryV2) applicationComponentImpl.forecastPointRepositoryV2Provider.get());

          // Reached only by an id outside 0 to 3.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
