/*
 * Builds a ResetTenkijpLiteDataUseCaseImpl from seven dependencies: two use cases and five
 * repositories. create() only stores the providers, and get() draws one value from each provider,
 * in field order, and passes them to newInstance, which calls the use case constructor with the
 * same order. Each get() call returns a new use case object. Whether the dependencies inside it
 * are shared between calls depends on the providers supplied, not on this class.
 */
package jwa.or.jp.valnoria.data.billing.usecase;

import jwa.or.jp.valnoria.data.usecase.forecast.FallbackWeatherForecastCardTypeUseCase;
import jwa.or.jp.valnoria.data.usecase.settings.point.DeleteExceededForecastPointUseCase;

import unnamed.AirPressureDisplaySettingsRepository;
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository;
import jwa.or.jp.valnoria.others.model.repository.useractionguide.UserActionGuideRepository;
import unnamed.WeatherRadarCustomPinRepository;
import dagger.internal.Factory;

/**
 * Holds seven Factory fields and no built instance; the use case is assembled only when get() runs.
 */
public final class ResetTenkijpLiteDataUseCaseImpl_Factory implements Factory {
    /**
     * The seven fields line up one-to-one, in the same order, with the parameters of newInstance
     * and of the use case constructor.
     */
    private final Factory deleteExceededForecastPointUseCaseProvider;
    private final Factory rainCloudPushPointTypeRepositoryProvider;
    private final Factory currentLocationRainCloudPushRetryStatusRepositoryProvider;
    private final Factory userActionGuideRepositoryProvider;
    private final Factory airPressureDisplaySettingsRepositoryProvider;
    private final Factory fallbackWeatherForecastCardTypeUseCaseProvider;
    private final Factory weatherRadarCustomPinRepositoryProvider;

    /**
     * Private, so create() is the only entry point and the positional mapping of providers lives
     * in one place.
     */
    private ResetTenkijpLiteDataUseCaseImpl_Factory(Factory deleteExceededForecastPointUseCaseProvider, Factory rainCloudPushPointTypeRepositoryProvider, Factory currentLocationRainCloudPushRetryStatusRepositoryProvider, Factory userActionGuideRepositoryProvider, Factory airPressureDisplaySettingsRepositoryProvider, Factory fallbackWeatherForecastCardTypeUseCaseProvider, Factory weatherRadarCustomPinRepositoryProvider) {
        this.deleteExceededForecastPointUseCaseProvider = deleteExceededForecastPointUseCaseProvider;
        this.rainCloudPushPointTypeRepositoryProvider = rainCloudPushPointTypeRepositoryProvider;
        this.currentLocationRainCloudPushRetryStatusRepositoryProvider = currentLocationRainCloudPushRetryStatusRepositoryProvider;
        this.userActionGuideRepositoryProvider = userActionGuideRepositoryProvider;
        this.airPressureDisplaySettingsRepositoryProvider = airPressureDisplaySettingsRepositoryProvider;
        this.fallbackWeatherForecastCardTypeUseCaseProvider = fallbackWeatherForecastCardTypeUseCaseProvider;
        this.weatherRadarCustomPinRepositoryProvider = weatherRadarCustomPinRepositoryProvider;
    }

    /**
     * All seven parameters share the type Factory, so the compiler cannot catch two passed in swapped
     * order; callers must follow the declared order.
     */
    public static ResetTenkijpLiteDataUseCaseImpl_Factory create(Factory deleteExceededForecastPointUseCaseProvider, Factory rainCloudPushPointTypeRepositoryProvider, Factory currentLocationRainCloudPushRetryStatusRepositoryProvider, Factory userActionGuideRepositoryProvider, Factory airPressureDisplaySettingsRepositoryProvider, Factory fallbackWeatherForecastCardTypeUseCaseProvider, Factory weatherRadarCustomPinRepositoryProvider) {
        return new ResetTenkijpLiteDataUseCaseImpl_Factory(deleteExceededForecastPointUseCaseProvider, rainCloudPushPointTypeRepositoryProvider, currentLocationRainCloudPushRetryStatusRepositoryProvider, userActionGuideRepositoryProvider, airPressureDisplaySettingsRepositoryProvider, fallbackWeatherForecastCardTypeUseCaseProvider, weatherRadarCustomPinRepositoryProvider);
    }

    /**
     * Lets a caller build the use case directly from values it has already resolved; no provider
     * is consulted, and the order must still match the constructor.
     */
    public static ResetTenkijpLiteDataUseCaseImpl newInstance(DeleteExceededForecastPointUseCase deleteExceededForecastPointUseCase, RainCloudPushPointTypeRepository rainCloudPushPointTypeRepository, CurrentLocationRainCloudPushRetryStatusRepository currentLocationRainCloudPushRetryStatusRepository, UserActionGuideRepository userActionGuideRepository, AirPressureDisplaySettingsRepository airPressureDisplaySettingsRepository, FallbackWeatherForecastCardTypeUseCase fallbackWeatherForecastCardTypeUseCase, WeatherRadarCustomPinRepository weatherRadarCustomPinRepository) {
        return new ResetTenkijpLiteDataUseCaseImpl(deleteExceededForecastPointUseCase, rainCloudPushPointTypeRepository, currentLocationRainCloudPushRetryStatusRepository, userActionGuideRepository, airPressureDisplaySettingsRepository, fallbackWeatherForecastCardTypeUseCase, weatherRadarCustomPinRepository);
    }

    @Override
    public ResetTenkijpLiteDataUseCaseImpl get() {
        // Java evaluates these arguments left to right, so providers are queried in field order.
        // If one throws, the dependencies fetched before it are already obtained and no use case
        // is built. Because the raw Factory returns Object, a provider of the wrong type causes a
        // ClassCastException here.
        return newInstance((DeleteExceededForecastPointUseCase) this.deleteExceededForecastPointUseCaseProvider.get(), (RainCloudPushPointTypeRepository) this.rainCloudPushPointTypeRepositoryProvider.get(), (CurrentLocationRainCloudPushRetryStatusRepository) this.currentLocationRainCloudPushRetryStatusRepositoryProvider.get(), (UserActionGuideRepository) this.userActionGuideRepositoryProvider.get(), (AirPressureDisplaySettingsRepository) this.airPressureDisplaySettingsRepositoryProvider.get(), (FallbackWeatherForecastCardTypeUseCase) this.fallbackWeatherForecastCardTypeUseCaseProvider.get(), (WeatherRadarCustomPinRepository) this.weatherRadarCustomPinRepositoryProvider.get());
    }
}
