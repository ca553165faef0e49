/*
 * Declares, as abstract methods with no bodies, which implementation class stands behind each
 * repository interface of the data layer, plus one use case. Each method takes one implementation
 * type and returns the interface type. No code here builds objects or keeps state, and the
 * abstract class cannot be instantiated directly. Every implementation comes from data.repository
 * or data.usecase. The interfaces come from others.model.repository packages, from the unnamed
 * package, or, for the FCM ones, from the implementation's own package.
 */
package jwa.or.jp.valnoria.data.di;

import jwa.or.jp.valnoria.data.repository.ads.HideAdsRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.application.ApplicationInfoRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.application.ForcedUpdateVersionRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.article.ArticleRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.article.NationalArticleRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.brinevan.BrineVanRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.billing.LiteMonthlyPlanRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.billing.SubscriptionOnlyFeatureRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.eltavik.EltavikDiagnosisResultRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.eltavik.EltavikInformationRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.eltavik.MybousaiCampaignRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.config.AirPressureDisplaySettingsRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.config.BrineVanDisplayRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.config.DailyWeatherCheckButtonDisplayRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.dailyweathercheck.DailyWeatherCheckCampaignRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.dailyweathercheck.DailyWeatherCheckInformationRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.dailyweathercheck.MembershipAccessAchievementPeriodStatusRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.dailyweathercheck.MembershipAccessRewardRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.data.AmedasLiveSummaryRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.data.DaysReadingDataRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.data.DetailLocationDataRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.data.fcm.FcmRainCloudSettingsDataRepository;
import jwa.or.jp.valnoria.data.repository.data.fcm.FcmRainCloudSettingsDataRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.data.fcm.FcmTopicsDataRepository;
import jwa.or.jp.valnoria.data.repository.data.fcm.FcmTopicsDataRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.data.fcm.FcmTopicsRawDataRepository;
import jwa.or.jp.valnoria.data.repository.data.fcm.FcmTopicsRawDataRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.earthquake.EarthquakeRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.flag.ForecastNotificationForceSubscribeFlagRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.flag.ShowCurrentLocationTabFlagRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.forecast.LastViewedWeatherForecastMenuPageRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.forecast.TwoWeekWeatherForecastPackageRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.forecast.WeatherForecastListCardDisplayModeRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.gmopoint.GMOPointItemRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.id.MembershipContentRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.id.TenkijpIdRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.importantinformation.ImportantInformationRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.information.InformationRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.information.InformationStateRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.location.AmedasObservatoryPointRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.location.DeviceLocationRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.location.ForecastPointSearchRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.location.LeisureFacilityCategoryPrefectureRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.location.LocationRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.location.PrefectureRegionRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.location.WeatherRadarLocationRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.marketing.AppealContentRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.membership.MembershipServerInformationRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.membership.TenkiJPMemberBalanceRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.membership.TenkiJPMemberRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.network.NetworkInterfaceRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.push.CurrentLocationRainCloudPushRetryStatusRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.push.PushContentRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.push.RainCloudPushPointTypeRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.push.RainCloudPushStatusRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.push.TemperatureDifferencePushStatusRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.push.TestRainCloudPushRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.push.TestTemperatureDifferencePushRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.push.TestWeatherForecastPushRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.push.WeatherForecastPushStatusRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.tenkiads.TenkiAdvertisementKeyRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.tenkiads.TenkiAdvertisementRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.tenkiads.TenkiBconPropertyRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.tutorial.PointRegisterTipsStateRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.tutorial.TermsOfServiceStateRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.tutorial.TutorialDisplayStatusRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.usefulinformation.SharedUsefulInformationStateRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.useractionguide.UserActionGuideRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.weatherforecast.AmedasDetailWeatherForecastRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.weatherforecast.WeatherAlertRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.weatherforecast.amedas.AmedasRadarRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.weatherforecast.amedas.AmedasWeatherForecastRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.weatherforecast.amedas.CacheableAmedasWeatherForecastRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.weatherforecast.weatherforecastpackage.CacheablePointWeatherForecastPackageRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.weatherforecast.weatherforecastpackage.PointWeatherForecastPackageRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.weathermap.WeatherMapRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.weathreradar.WeatherRadarRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.widget.ForecastDaysWidgetRepositoryImpl;
import jwa.or.jp.valnoria.data.repository.youtube.YouTubePlaylistRepositoryImpl;
import jwa.or.jp.valnoria.data.usecase.RefreshFcmTopicsUseCaseImpl;

import unnamed.AirPressureDisplaySettingsRepository;
import unnamed.AmedasDetailWeatherForecastRepository;
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepository;
import jwa.or.jp.valnoria.others.model.repository.location.AmedasObservatoryPointRepository;
import unnamed.AmedasRadarRepository;
import unnamed.AmedasWeatherForecastRepository;
import unnamed.AppealContentRepository;
import unnamed.ApplicationInfoRepository;
import jwa.or.jp.valnoria.others.model.repository.article.ArticleRepository;
import jwa.or.jp.valnoria.others.model.repository.config.BackgroundJackDisplayRepository;
import unnamed.BackgroundJackRepository;
import unnamed.BousaiDiagnosisResultRepository;
import unnamed.BousaiInformationRepository;
import unnamed.CacheableAmedasWeatherForecastRepository;
import unnamed.CacheablePointWeatherForecastPackageRepository;
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository;
import unnamed.DailyWeatherCheckButtonDisplayRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckCampaignRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckInformationRepository;
import unnamed.DaysReadingDataRepository;
import unnamed.DetailLocationDataRepository;
import unnamed.CurrentLocationRepository;
import jwa.or.jp.valnoria.others.model.repository.earthquake.EarthquakeRepository;
import jwa.or.jp.valnoria.others.model.repository.application.ForcedUpdateVersionRepository;
import unnamed.ForecastDaysWidgetRepository;
import unnamed.ForecastNotificationForceSubscribeFlagRepository;
import jwa.or.jp.valnoria.others.model.repository.location.ForecastPointSearchRepository;
import jwa.or.jp.valnoria.others.model.repository.gmopoint.GMOPointItemRepository;
import unnamed.HideAdsRepository;
import unnamed.ImportantInformationRepository;
import jwa.or.jp.valnoria.others.model.repository.information.InformationRepository;
import jwa.or.jp.valnoria.others.model.repository.information.InformationStateRepository;
import unnamed.LastViewedWeatherForecastMenuPageRepository;
import jwa.or.jp.valnoria.others.model.repository.location.LeisureFacilityCategoryPrefectureRepository;
import jwa.or.jp.valnoria.others.model.repository.billing.LiteMonthlyPlanRepository;
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessAchievementPeriodStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessRewardRepository;
import jwa.or.jp.valnoria.others.model.repository.id.MembershipContentRepository;
import unnamed.MembershipServerInformationRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.eltavik.MybousaiCampaignRepository;
import unnamed.NationalArticleRepository;
import unnamed.NetworkInterfaceRepository;
import unnamed.PointRegisterTipsStateRepository;
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository;
import unnamed.PrefectureRegionRepository;
import jwa.or.jp.valnoria.others.model.repository.data.PushContentRepository;
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository;
import unnamed.RainCloudPushPointRepository;
import unnamed.RefreshFcmTopicsUseCase;
import unnamed.SharedUsefulInformationStateRepository;
import unnamed.ShowCurrentLocationTabFlagRepository;
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository;
import unnamed.TemperatureDifferencePushStatusRepository;
import unnamed.TenkiAdvertisementKeyRepository;
import unnamed.TenkiAdvertisementRepository;
import unnamed.TenkiBconPropertyRepository;
import unnamed.TenkiJPMemberBalanceRepository;
import unnamed.TenkiJPMemberRepository;
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository;
import unnamed.TermsOfServiceStateRepository;
import unnamed.TestRainCloudPushRepository;
import unnamed.TestTemperatureDifferencePushRepository;
import unnamed.TestWeatherForecastPushRepository;
import unnamed.TutorialDisplayStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.forecast.TwoWeekWeatherForecastPackageRepository;
import jwa.or.jp.valnoria.others.model.repository.useractionguide.UserActionGuideRepository;
import jwa.or.jp.valnoria.others.model.repository.weatherforecast.WeatherAlertRepository;
import unnamed.WeatherForecastListCardDisplayModeRepository;
import unnamed.WeatherForecastPushStatusRepository;
import unnamed.WeatherMapRepository;
import unnamed.WeatherRadarLocationRepository;
import unnamed.WeatherRadarRepository;
import unnamed.YouTubePlaylistRepository;

/**
 * To add a repository, add one more method of the same shape: one parameter of the implementation
 * type, returning its interface.
 */
public abstract class RepositoryModule {

    /**
     * TenkiAdvertisementKeyRepository and TenkiBconPropertyRepository, whose implementations share
     * this tenkiads package, each get their own method further down.
     */
    public abstract TenkiAdvertisementRepository bindTenkiAdvertisementRepository(
            TenkiAdvertisementRepositoryImpl impl
    );

    /**
     * LocationRepository, like AmedasObservatoryPointRepository,
     * LeisureFacilityCategoryPrefectureRepository and ForecastPointSearchRepository, comes from
     * others.model.repository.location, while all four implementations sit in
     * data.repository.location.
     */
    public abstract LocationRepository bindLocationRepository(
            LocationRepositoryImpl impl
    );

    /**
     * The type declared for DeviceLocationRepositoryImpl is CurrentLocationRepository, which the
     * method name does not contain; look up its users by that return type.
     */
    public abstract CurrentLocationRepository bindDeviceLocationRepository(
            DeviceLocationRepositoryImpl impl
    );

    /**
     * PrefectureRegionRepository is imported from the unnamed package, unlike LocationRepository
     * above, though both implementations share data.repository.location.
     */
    public abstract PrefectureRegionRepository bindPrefectureRegionRepository(
            PrefectureRegionRepositoryImpl impl
    );

    /**
     * The implementation lives in data.repository.flag, alongside
     * ForecastNotificationForceSubscribeFlagRepositoryImpl, which is declared near the end of the
     * class.
     */
    public abstract ShowCurrentLocationTabFlagRepository bindShowCurrentLocationTabFlagRepository(
            ShowCurrentLocationTabFlagRepositoryImpl impl
    );

    /**
     * AmedasObservatoryPointRepositoryImpl is in data.repository.location, not in the
     * weatherforecast.amedas package used by the Amedas radar and forecast implementations.
     */
    public abstract AmedasObservatoryPointRepository bindAmedasObservatoryPointRepository(
            AmedasObservatoryPointRepositoryImpl impl
    );

    /**
     * Distinct from WeatherRadarRepository further down: this one pairs the implementation from
     * data.repository.location, the other the one from data.repository.weathreradar.
     */
    public abstract WeatherRadarLocationRepository bindWeatherRadarLocationRepository(
            WeatherRadarLocationRepositoryImpl impl
    );

    public abstract LeisureFacilityCategoryPrefectureRepository bindLeisureFacilityCategoryPrefectureRepository(
            LeisureFacilityCategoryPrefectureRepositoryImpl impl
    );

    public abstract ForecastPointSearchRepository bindForecastPointSearchRepository(
            ForecastPointSearchRepositoryImpl impl
    );

    /**
     * HideAdsRepositoryImpl and SubscriptionOnlyFeatureRepositoryImpl below come from different
     * packages, data.repository.ads and data.repository.billing, although they are declared next
     * to each other.
     */
    public abstract HideAdsRepository bindHideAdsRepository(
            HideAdsRepositoryImpl impl
    );

    /**
     * Its interface and implementation share the billing packages with LiteMonthlyPlanRepository,
     * which is declared later.
     */
    public abstract SubscriptionOnlyFeatureRepository bindSubscriptionOnlyFeatureRepository(
            SubscriptionOnlyFeatureRepositoryImpl impl
    );

    public abstract TenkiBconPropertyRepository bindTenkiBconPropertyRepository(
            TenkiBconPropertyRepositoryImpl impl
    );

    /**
     * AmedasRadarRepositoryImpl comes from weatherforecast.amedas, the package of the Amedas
     * forecast implementations near the end, while AmedasDetailWeatherForecastRepositoryImpl on
     * the next method comes from data.repository.weatherforecast.
     */
    public abstract AmedasRadarRepository bindAmedasRadarRepository(
            AmedasRadarRepositoryImpl impl
    );

    public abstract AmedasDetailWeatherForecastRepository bindAmedasDetailWeatherForecastRepository(
            AmedasDetailWeatherForecastRepositoryImpl impl
    );

    /**
     * ForecastDaysWidgetRepositoryImpl is from data.repository.widget. The widget's
     * ForecastDaysWidgetDao is supplied separately, by
     * DatabaseModule_ProvideForecastDaysWidgetDaoFactory, not here.
     */
    public abstract ForecastDaysWidgetRepository bindForecastDaysWidgetRepository(
            ForecastDaysWidgetRepositoryImpl impl
    );

    public abstract TutorialDisplayStatusRepository bindTutorialDisplayStatusRepository(
            TutorialDisplayStatusRepositoryImpl impl
    );

    /**
     * The implementation comes from data.repository.forecast, not from under
     * data.repository.weatherforecast, where PointWeatherForecastPackageRepositoryImpl sits.
     */
    public abstract TwoWeekWeatherForecastPackageRepository bindTwoWeekWeatherForecastPackgageRepository(
            TwoWeekWeatherForecastPackageRepositoryImpl impl
    );

    public abstract TenkiAdvertisementKeyRepository bindTenkiAdvertisementKeyRepository(
            TenkiAdvertisementKeyRepositoryImpl impl
    );

    /**
     * AirPressureDisplaySettingsRepositoryImpl sits in data.repository.config, together with the
     * BrineVan display and daily weather check button implementations declared later.
     */
    public abstract AirPressureDisplaySettingsRepository bindAirPressureDisplaySettingsRepository(
            AirPressureDisplaySettingsRepositoryImpl impl
    );

    /**
     * WeatherAlertRepository comes from others.model.repository.weatherforecast, and its
     * implementation from data.repository.weatherforecast.
     */
    public abstract WeatherAlertRepository bindWeatherAlertRepository(
            WeatherAlertRepositoryImpl impl
    );

    public abstract ImportantInformationRepository bindImportantInformationRepository(
            ImportantInformationRepositoryImpl impl
    );

    /**
     * The implementations of DaysReadingDataRepository, DetailLocationDataRepository and
     * AmedasLiveSummaryRepository are all in data.repository.data, but only the last has its
     * interface in others.model.repository.data.
     */
    public abstract DaysReadingDataRepository bindDaysReadingDataRepository(
            DaysReadingDataRepositoryImpl impl
    );

    /**
     * InformationRepository and InformationStateRepository, declared separately later, share both
     * their interface package and their implementation package.
     */
    public abstract InformationRepository bindInformationRepository(
            InformationRepositoryImpl impl
    );

    public abstract DetailLocationDataRepository bindDetailLocationDataRepository(
            DetailLocationDataRepositoryImpl impl
    );

    /**
     * The interface comes from others.model.repository.data, but PushContentRepositoryImpl is in
     * data.repository.push, so the two halves live in differently named packages.
     */
    public abstract PushContentRepository bindPushContentRepository(
            PushContentRepositoryImpl impl
    );

    /**
     * Belongs to the daily weather check group, whose campaign, information and three membership
     * access interfaces all come from others.model.repository.dailyweathercheck.
     */
    public abstract DailyWeatherCheckCampaignRepository bindDailyWeatherCheckCampaignRepository(
            DailyWeatherCheckCampaignRepositoryImpl impl
    );

    public abstract WeatherMapRepository bindWeatherMapRepository(
            WeatherMapRepositoryImpl impl
    );

    /**
     * RainCloudPushPointTypeRepository comes from others.model.repository.raincloud and is a
     * separate interface from RainCloudPushPointRepository, declared a few methods below.
     */
    public abstract RainCloudPushPointTypeRepository bindRainCloudPushPointTypeRepository(
            RainCloudPushPointTypeRepositoryImpl impl
    );

    public abstract AmedasLiveSummaryRepository bindAmedasLiveSummaryRepository(
            AmedasLiveSummaryRepositoryImpl impl
    );

    public abstract MembershipServerInformationRepository bindMembershipServerInformationRepository(
            MembershipServerInformationRepositoryImpl impl
    );

    public abstract ApplicationInfoRepository bindApplicationInfoRepository(
            ApplicationInfoRepositoryImpl impl
    );

    /**
     * The implementation is RainCloudPushStatusRepositoryImpl, but it is declared as
     * RainCloudPushPointRepository. The method name follows the implementation, so look up its
     * users by the return type.
     */
    public abstract RainCloudPushPointRepository bindRainCloudPushStatusRepository(
            RainCloudPushStatusRepositoryImpl impl
    );

    /**
     * WeatherForecastPushStatusRepository and TemperatureDifferencePushStatusRepository below take
     * implementations from data.repository.push, the same package as the Test push implementations
     * near the end.
     */
    public abstract WeatherForecastPushStatusRepository bindWeatherForecastPushStatusRepository(
            WeatherForecastPushStatusRepositoryImpl impl
    );

    public abstract TemperatureDifferencePushStatusRepository bindTemperatureDifferencePushStatusRepository(
            TemperatureDifferencePushStatusRepositoryImpl impl
    );

    /**
     * Its interface is in others.model.repository.raincloud, and its implementation is in
     * data.repository.push.
     */
    public abstract CurrentLocationRainCloudPushRetryStatusRepository bindCurrentLocationRainCloudPushRetryStatusRepository(
            CurrentLocationRainCloudPushRetryStatusRepositoryImpl impl
    );

    public abstract YouTubePlaylistRepository bindYouTubePlaylistRepository(
            YouTubePlaylistRepositoryImpl impl
    );

    /**
     * EarthquakeRepository comes from others.model.repository.earthquake and its implementation
     * from data.repository.earthquake; nothing else in the class uses either package.
     */
    public abstract EarthquakeRepository bindEarthquakeRepository(
            EarthquakeRepositoryImpl impl
    );

    /**
     * The implementation comes from data.repository.forecast, like
     * LastViewedWeatherForecastMenuPageRepositoryImpl, which is declared near the end.
     */
    public abstract WeatherForecastListCardDisplayModeRepository bindWeatherForecastListCardDisplayModeRepository(
            WeatherForecastListCardDisplayModeRepositoryImpl impl
    );

    /**
     * The TermsOfServiceState, TutorialDisplayStatus and PointRegisterTipsState implementations
     * all come from data.repository.tutorial, each with its own method.
     */
    public abstract TermsOfServiceStateRepository bindTermsOfServiceStateRepository(
            TermsOfServiceStateRepositoryImpl impl
    );

    public abstract DailyWeatherCheckInformationRepository bindDailyWeatherCheckInformationRepository(
            DailyWeatherCheckInformationRepositoryImpl impl
    );

    /**
     * This display interface is in the unnamed package, and its implementation is in
     * data.repository.config, not data.repository.dailyweathercheck.
     */
    public abstract DailyWeatherCheckButtonDisplayRepository bindDailyWeatherCheckButtonDisplayRepository(
            DailyWeatherCheckButtonDisplayRepositoryImpl impl
    );

    /**
     * MembershipContentRepository and TenkijpIdRepository both take their interfaces from
     * others.model.repository.id and their implementations from data.repository.id.
     */
    public abstract MembershipContentRepository bindMembershipContentRepository(
            MembershipContentRepositoryImpl impl
    );

    /**
     * The implementations of TenkiJPMemberBalanceRepository, TenkiJPMemberRepository and
     * MembershipServerInformationRepository all come from data.repository.membership, but their
     * methods are spread through the class.
     */
    public abstract TenkiJPMemberBalanceRepository bindTenkiJPMemberBalanceRepository(
            TenkiJPMemberBalanceRepositoryImpl impl
    );

    /**
     * The implementation comes from data.repository.dailyweathercheck, not from
     * data.repository.membership, although the interface name starts with Membership.
     */
    public abstract MembershipAccessRewardRepository bindMembershipAccessRewardRepository(
            MembershipAccessRewardRepositoryImpl impl
    );

    public abstract LiteMonthlyPlanRepository bindLiteMonthlyPlanRepository(
            LiteMonthlyPlanRepositoryImpl impl
    );

    public abstract GMOPointItemRepository bindGMOPointItemRepository(
            GMOPointItemRepositoryImpl impl
    );

    public abstract TenkiJPMemberRepository bindTenkiJPMemberRepository(
            TenkiJPMemberRepositoryImpl impl
    );

    /**
     * The method name omits State; the declared interface is
     * SharedUsefulInformationStateRepository, implemented by
     * SharedUsefulInformationStateRepositoryImpl.
     */
    public abstract SharedUsefulInformationStateRepository bindSharedUsefulInformationRepository(
            SharedUsefulInformationStateRepositoryImpl impl
    );

    /**
     * NationalArticleRepository, from the unnamed package, and ArticleRepository, from
     * others.model.repository.article, have separate methods, although both implementations come
     * from data.repository.article.
     */
    public abstract NationalArticleRepository bindNationalArticleRepository(
            NationalArticleRepositoryImpl impl
    );

    public abstract ArticleRepository bindArticleRepository(
            ArticleRepositoryImpl impl
    );

    public abstract UserActionGuideRepository bindUserActionGuideRepository(
            UserActionGuideRepositoryImpl impl
    );

    public abstract PointRegisterTipsStateRepository bindPointRegisterTipsStateRepository(
            PointRegisterTipsStateRepositoryImpl impl
    );

    /**
     * Here the interface is imported from data.repository.data.fcm, the same package as its
     * implementation, as are FcmTopicsDataRepository and FcmTopicsRawDataRepository at the end.
     */
    public abstract FcmRainCloudSettingsDataRepository bindFcmRainCloudSettingsDataRepository(
            FcmRainCloudSettingsDataRepositoryImpl impl
    );

    public abstract TenkijpIdRepository bindTenkijpIdRepository(
            TenkijpIdRepositoryImpl impl
    );

    public abstract MembershipTodayAccessAchievementStatusRepository bindMembershipTodayAccessAchievementStatusRepository(
            MembershipTodayAccessAchievementStatusRepositoryImpl impl
    );

    public abstract MembershipAccessAchievementPeriodStatusRepository bindMembershipAccessAchievementPeriodStatusRepository(
            MembershipAccessAchievementPeriodStatusRepositoryImpl impl
    );

    public abstract InformationStateRepository bindInformationStateRepository(
            InformationStateRepositoryImpl impl
    );

    /**
     * PointWeatherForecastPackageRepository has a cacheable counterpart further down. The two use
     * distinct interfaces, so neither method replaces the other.
     */
    public abstract PointWeatherForecastPackageRepository bindPointWeatherForecastPackageRepository(
            PointWeatherForecastPackageRepositoryImpl impl
    );

    /**
     * MybousaiCampaignRepositoryImpl shares the eltavik package with the two Eltavik
     * implementations that follow.
     */
    public abstract MybousaiCampaignRepository bindMybousaiCampaignRepository(
            MybousaiCampaignRepositoryImpl impl
    );

    /**
     * The implementation is EltavikInformationRepositoryImpl, but the declared interface is
     * BousaiInformationRepository from the unnamed package; look up its users by that return type.
     */
    public abstract BousaiInformationRepository bindEltavikInformationRepository(
            EltavikInformationRepositoryImpl impl
    );

    /**
     * The same pattern as above: EltavikDiagnosisResultRepositoryImpl is declared as
     * BousaiDiagnosisResultRepository.
     */
    public abstract BousaiDiagnosisResultRepository bindEltavikDiagnosisResultRepository(
            EltavikDiagnosisResultRepositoryImpl impl
    );

    public abstract AppealContentRepository bindAppealContentRepository(
            AppealContentRepositoryImpl impl
    );

    /**
     * CacheablePointWeatherForecastPackageRepository is its own interface, separate from
     * PointWeatherForecastPackageRepository, so the cacheable and plain implementations are paired
     * independently.
     */
    public abstract CacheablePointWeatherForecastPackageRepository bindCacheablePointWeatherForecastPackageRepository(
            CacheablePointWeatherForecastPackageRepositoryImpl impl
    );

    /**
     * Likewise, the Amedas forecast has a cacheable interface here and a plain
     * AmedasWeatherForecastRepository on the next method, each with its own implementation class.
     */
    public abstract CacheableAmedasWeatherForecastRepository bindCacheableAmedasWeatherForecastRepository(
            CacheableAmedasWeatherForecastRepositoryImpl impl
    );

    public abstract AmedasWeatherForecastRepository bindAmedasWeatherForecastRepository(
            AmedasWeatherForecastRepositoryImpl impl
    );

    /**
     * The interface comes from others.model.repository.application. ApplicationInfoRepository,
     * whose implementation shares the same application package, takes its interface from the
     * unnamed package.
     */
    public abstract ForcedUpdateVersionRepository bindForcedUpdateVersionRepository(
            ForcedUpdateVersionRepositoryImpl impl
    );

    /**
     * The one entry that is not a repository: a use case whose implementation is imported from
     * data.usecase rather than data.repository.
     */
    public abstract RefreshFcmTopicsUseCase bindRefreshFcmTopicsUseCase(
            RefreshFcmTopicsUseCaseImpl impl
    );

    /**
     * WeatherRadarRepositoryImpl is taken from the data.repository.weathreradar package, spelled
     * as it stands in the import.
     */
    public abstract WeatherRadarRepository bindWeatherRadarRepository(
            WeatherRadarRepositoryImpl impl
    );

    /**
     * Declared as BackgroundJackDisplayRepository, although the method and implementation names
     * say BrineVanDisplay; the implementation is in data.repository.config.
     */
    public abstract BackgroundJackDisplayRepository bindBrineVanDisplayRepository(
            BrineVanDisplayRepositoryImpl impl
    );

    /**
     * Likewise, BrineVanRepositoryImpl, from data.repository.brinevan, is declared as
     * BackgroundJackRepository from the unnamed package.
     */
    public abstract BackgroundJackRepository bindBrineVanRepository(
            BrineVanRepositoryImpl impl
    );

    public abstract LastViewedWeatherForecastMenuPageRepository bindLastViewedWeatherForecastMenuPageRepository(
            LastViewedWeatherForecastMenuPageRepositoryImpl impl
    );

    /**
     * The NetworkInterfaceRepository interface is from the unnamed package, and its implementation
     * is from data.repository.network.
     */
    public abstract NetworkInterfaceRepository bindNetworkInterfaceRepository(
            NetworkInterfaceRepositoryImpl impl
    );

    /**
     * Its implementation shares data.repository.flag with
     * ShowCurrentLocationTabFlagRepositoryImpl, which is declared near the top.
     */
    public abstract ForecastNotificationForceSubscribeFlagRepository bindForecastNotificationForceSubscribeFlagRepository(
            ForecastNotificationForceSubscribeFlagRepositoryImpl impl
    );

    /**
     * Each of the three Test push repositories has its own interface and implementation, separate
     * from the status repositories for the same push kinds: rain cloud, weather forecast and
     * temperature difference.
     */
    public abstract TestRainCloudPushRepository bindTestRainCloudPushRepository(
            TestRainCloudPushRepositoryImpl impl
    );

    public abstract TestWeatherForecastPushRepository bindTestWeatherForecastPushRepository(
            TestWeatherForecastPushRepositoryImpl impl
    );

    public abstract TestTemperatureDifferencePushRepository bindTestTemperatureDifferencePushRepository(
            TestTemperatureDifferencePushRepositoryImpl impl
    );

    /**
     * FcmTopicsDataRepository and FcmTopicsRawDataRepository, on the next method, are separate
     * interfaces with separate implementations, both from data.repository.data.fcm.
     */
    public abstract FcmTopicsDataRepository bindFcmTopicsDataRepository(
            FcmTopicsDataRepositoryImpl impl
    );

    /**
     * The last declaration; the class body ends after it with no concrete members.
     */
    public abstract FcmTopicsRawDataRepository bindFcmTopicsRawDataRepository(
            FcmTopicsRawDataRepositoryImpl impl
    );


}
