/*
 * Decides whether an app widget can be shown by loading its stored config, checking that the
 * config's class matches the requested widget type, then applying subscription and
 * location-permission checks in that order. A missing or mismatched config yields ConfigNotFound,
 * and a failed subscription lookup yields Error. Otherwise the first failing check picks the
 * Unavailable reason, and passing every check returns Available carrying the config. The
 * subscription is queried only when the widget type is subscriber-only or the config uses the
 * current location.
 */
package jwa.or.jp.valnoria.data.usecase.widget

import android.content.Context
import jwa.or.jp.valnoria.domain_model.widget.WidgetType
import unnamed.ArticleListConfig
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCase
import jwa.or.jp.valnoria.others.model.usecase.widget.CheckWidgetAvailabilityUseCase
import unnamed.CurrentWeatherInformationConfig
import unnamed.ForecastDaysConfig
import unnamed.HourlyTemperatureGraphConfig
import unnamed.LocationPermissions
import unnamed.LocationType
import unnamed.SixHoursAirPressureConfig
import unnamed.WidgetAvailability
import unnamed.WidgetConfig
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository

/**
 * ウィジェットの表示可否を判定するユースケースの実装
 *
 * 表示可否は以下の条件によって決まる:
 * 1. ウィジェット設定が取得できるかどうか
 * 2. ライトプランが有効かどうか
 * 3. 位置情報のパーミッションが有効かどうか
 *
 * 以下の場合は表示不可となる:
 * - ウィジェット設定が取得できない
 * - ライトプランが無効で、6時間気圧ウィジェットまたは現在地が有効なウィジェット
 * - 現在地が有効なウィジェットで、パーミッションが許可されていない
 *
 * @property checkLitePlanSubscriptionUseCase ライトプランの有効状態を確認するUseCase
 * @property widgetConfigRepository ウィジェット設定リポジトリ
 */
class CheckWidgetAvailabilityUseCaseImpl(
    private val appContext: Context,
    private val checkLitePlanSubscriptionUseCase: CheckLitePlanSubscriptionUseCase,
    private val widgetConfigRepository: WidgetConfigRepository
) : CheckWidgetAvailabilityUseCase {
    private suspend fun getWidgetConfig(
        appWidgetId: Int,
        type: WidgetType
    ): Result<WidgetConfig> {
        // 設定の型がウィジェットのタイプと一致しない場合は失敗とする
        return widgetConfigRepository.read(appWidgetId).mapCatching { config ->
            when (type) {
                WidgetType.HOURLY_TEMPERATURE_GRAPH -> require(config is HourlyTemperatureGraphConfig) {
                    "Invalid widget config type for HourlyTemperatureGraph"
                }
                WidgetType.SIX_HOURS_AIR_PRESSURE -> require(config is SixHoursAirPressureConfig) {
                    "Invalid widget config type for SixHoursAirPressure"
                }
                WidgetType.ARTICLE_LIST -> require(config is ArticleListConfig) {
                    "Invalid widget config type for ArticleList"
                }
                WidgetType.CURRENT_WEATHER_INFORMATION -> require(config is CurrentWeatherInformationConfig) {
                    "Invalid widget config type for CurrentWeatherInformation"
                }
                WidgetType.FORECAST_DAYS -> require(config is ForecastDaysConfig) {
                    "Invalid widget config type for ForecastDays"
                }
            }
            // This is reached only after the matching require passes; a failed require throws
            // IllegalArgumentException, which mapCatching turns into a failed Result.
            config
        }
    }

    /**
     * 指定したタイプのウィジェットがライトプランでのみ利用可能かを判定する
     */
    private fun isSubscriberOnlyWidget(type: WidgetType): Boolean {
        return when (type) {
            WidgetType.SIX_HOURS_AIR_PRESSURE -> true
            else -> false
        }
    }

    /**
     * 指定したウィジェット設定が現在地の使用を前提としているかを判定する
     */
    private fun isUseCurrentLocation(config: WidgetConfig): Boolean {
        // ForecastDaysConfig is treated as never using the current location, while the other four
        // configs compare their location field. The when has no else, so adding a WidgetConfig
        // subtype stops compilation here until a branch is added.
        return when (config) {
            is HourlyTemperatureGraphConfig -> {
                config.location == LocationType.CURRENT_LOCATION
            }
            is SixHoursAirPressureConfig -> {
                config.location == LocationType.CURRENT_LOCATION
            }
            is ArticleListConfig -> {
                config.location == LocationType.CURRENT_LOCATION
            }
            is CurrentWeatherInformationConfig -> {
                config.location == LocationType.CURRENT_LOCATION
            }
            is ForecastDaysConfig -> false
        }
    }

    /**
     * The checks run in the order config, plan, permission, so an unsubscribed user who also lacks
     * location permission gets the plan reason rather than NoLocationPermission.
     */
    override suspend fun execute(
        widgetType: WidgetType,
        appWidgetId: Int
    ): WidgetAvailability {
        // Both a read failure and a type mismatch are reported as ConfigNotFound, and the
        // underlying exception is dropped.
        val config = getWidgetConfig(appWidgetId, widgetType).getOrElse {
            return WidgetAvailability.Unavailable(
                WidgetAvailability.ConfigNotFound(appWidgetId)
            )
        }
        val isUseCurrentLocation = isUseCurrentLocation(config)

        // For example, a current-location ArticleListConfig without the plan gets NotAvailable,
        // while SIX_HOURS_AIR_PRESSURE without the plan gets SubscriptionRequired whatever its
        // location.
        if (isSubscriberOnlyWidget(widgetType) || isUseCurrentLocation) {
            val isSubscribed = checkLitePlanSubscriptionUseCase.execute().getOrElse {
                // A failure to look up the subscription is surfaced as Error rather than as an
                // Unavailable reason.
                return WidgetAvailability.Error(it)
            }
            if (!isSubscribed) {
                val reason = if (isSubscriberOnlyWidget(widgetType)) {
                    WidgetAvailability.SubscriptionRequired
                } else {
                    WidgetAvailability.NotAvailable
                }
                return WidgetAvailability.Unavailable(reason)
            }
        }

        // 位置情報依存のウィジェットでパーミッションが許可されていない場合は利用不可
        if (isUseCurrentLocation && !LocationPermissions.isGranted(appContext)) {
            // This is reached only after the subscription check passed, so only a subscribed
            // current-location widget without permission ends here.
            return WidgetAvailability.Unavailable(WidgetAvailability.NoLocationPermission)
        }

        // どの条件にも該当しない場合は利用可能
        return WidgetAvailability.Available(config)
    }
}
