package jwa.or.jp.valnoria.data.billing.usecase;

import jwa.or.jp.valnoria.data.usecase.forecast.FallbackWeatherForecastCardTypeUseCase;
import jwa.or.jp.valnoria.data.usecase.settings.point.DeleteExceededForecastPointUseCase;

import unnamed.AirPressureDisplaySettingsRepository;
import unnamed.CurrentLocationRainCloudPushRetryStatusRepository;
import unnamed.RainCloudPushPointTypeRepository;
import unnamed.UserActionGuideRepository;
import unnamed.WeatherRadarCustomPinRepository;
import unnamed.mu5;

/**
 * Holds seven mu5 fields and no built instance; the use case is assembled only when get() runs.
 */
public final class ResetTenkijpLiteDataUseCaseImpl_Factory implements mu5 {
    private final mu5 deleteExceededForecastPointUseCaseProvider;
    private final mu5 rainCloudPushPointTypeRepositoryProvider;
    private final mu5 currentLocationRainCloudPushRetryStatusRepositoryProvider;
    private final mu5 userActionGuideRepositoryProvider;
    private final mu5 airPressureDisplaySettingsRepositoryProvider;
    private final mu5 fallbackWeatherForecastCardTypeUseCaseProvider;
    private final mu5 weatherRadarCustomPinRepositoryProvider;

    /**
     * Fields are only stored; none is asked for a value until get().
     */
    private ResetTenkijpLiteDataUseCaseImpl_Factory(mu5 deleteExceededForecastPointUseCaseProvider, mu5 rainCloudPushPointTypeRepositoryProvider, mu5 currentLocationRainCloudPushRetryStatusRepositoryProvider, mu5 userActionGuideRepositoryProvider, mu5 airPressureDisplaySettingsRepositoryProvider, mu5 fallbackWeatherForecastCardTypeUseCaseProvider, mu5 weatherRadarCustomPinRepositoryProvider) {
        this.deleteExceededForecastPointUseCaseProvider = deleteExceededForecastPointUseCaseProvider;
        this.rainCloudPushPointTypeRepositoryProvider = rainCloudPushPointTypeRepositoryProvider;
        this.currentLocationRainCloudPushRetryStatusRepositoryProvider = currentLocationRainCloudPushRetryStatusRepositoryProvider;
        this.userActionGuideRepositoryProvider = userActionGuideRepositoryProvider;
        this.airPressureDisplaySettingsRepositoryProvider = airPressureDisplaySettingsRepositoryProvider;
        this.fallbackWeatherForecastCardTypeUseCaseProvider = fallbackWeatherForecastCardTypeUseCaseProvider;
        this.weatherRadarCustomPinRepositoryProvider = weatherRadarCustomPinRepositoryProvider;
    }

    /**
     * All seven parameters share the type mu5, so the compiler cannot catch two passed in swapped
     * order; callers must follow the declared order.
     */
    public static ResetTenkijpLiteDataUseCaseImpl_Factory create(mu5 deleteExceededForecastPointUseCaseProvider, mu5 rainCloudPushPointTypeRepositoryProvider, mu5 currentLocationRainCloudPushRetryStatusRepositoryProvider, mu5 userActionGuideRepositoryProvider, mu5 airPressureDisplaySettingsRepositoryProvider, mu5 fallbackWeatherForecastCardTypeUseCaseProvider, mu5 weatherRadarCustomPinRepositoryProvider) {
        return new ResetTenkijpLiteDataUseCaseImpl_Factory(deleteExceededForecastPointUseCaseProvider, rainCloudPushPointTypeRepositoryProvider, currentLocationRainCloudPushRetryStatusRepositoryProvider, userActionGuideRepositoryProvider, airPressureDisplaySettingsRepositoryProvider, fallbackWeatherForecastCardTypeUseCaseProvider, weatherRadarCustomPinRepositoryProvider);
    }

    /**
     * Argument order must stay identical to the constructor it calls and to the casts in get().
     */
    public static ResetTenkijpLiteDataUseCaseImpl newInstance(DeleteExceededForecastPointUseCase deleteExceededForecastPointUseCase, RainCloudPushPointTypeRepository rainCloudPushPointTypeRepository, CurrentLocationRainCloudPushRetryStatusRepository currentLocationRainCloudPushRetryStatusRepository, UserActionGuideRepository userActionGuideRepository, AirPressureDisplaySettingsRepository airPressureDisplaySettingsRepository, FallbackWeatherForecastCardTypeUseCase fallbackWeatherForecastCardTypeUseCase, WeatherRadarCustomPinRepository weatherRadarCustomPinRepository) {
        return new ResetTenkijpLiteDataUseCaseImpl(deleteExceededForecastPointUseCase, rainCloudPushPointTypeRepository, currentLocationRainCloudPushRetryStatusRepository, userActionGuideRepository, airPressureDisplaySettingsRepository, fallbackWeatherForecastCardTypeUseCase, weatherRadarCustomPinRepository);
    }

    @Override
    public ResetTenkijpLiteDataUseCaseImpl get() {
        // Every field's get() runs on each call, in constructor order, and a new
        // ResetTenkijpLiteDataUseCaseImpl is built each time; a cast throws ClassCastException if
        // a field yields the wrong type.
        return newInstance((DeleteExceededForecastPointUseCase) this.deleteExceededForecastPointUseCaseProvider.get(), (RainCloudPushPointTypeRepository) this.rainCloudPushPointTypeRepositoryProvider.get(), (CurrentLocationRainCloudPushRetryStatusRepository) this.currentLocationRainCloudPushRetryStatusRepositoryProvider.get(), (UserActionGuideRepository) this.userActionGuideRepositoryProvider.get(), (AirPressureDisplaySettingsRepository) this.airPressureDisplaySettingsRepositoryProvider.get(), (FallbackWeatherForecastCardTypeUseCase) this.fallbackWeatherForecastCardTypeUseCaseProvider.get(), (WeatherRadarCustomPinRepository) this.weatherRadarCustomPinRepositoryProvider.get());
    }
}
