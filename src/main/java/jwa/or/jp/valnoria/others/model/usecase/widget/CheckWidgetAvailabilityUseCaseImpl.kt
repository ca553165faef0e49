/*
 * Decides whether the widget with a given id can be shown, returning either its checked config or
 * one reason it is unavailable. execute loads the stored config through getWidgetConfig, which
 * also checks that the stored model's subtype matches the requested WidgetType. It then reads the
 * early-access feature state when the widget type is gated or the config uses the current
 * location. Last, it checks location permission for current-location configs. The checks run in
 * that order, so a missing config is reported before a subscription problem, and a subscription
 * problem before a missing permission.
 */
package jwa.or.jp.valnoria.others.model.usecase.widget

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureState
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureType
import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel
import jwa.or.jp.valnoria.others.model.data.WidgetType
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository
import app.util.LaunchAndPermissions

@StabilityInferred(parameters = 0)
class CheckWidgetAvailabilityUseCaseImpl @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val subscriptionOnlyFeatureRepository: SubscriptionOnlyFeatureRepository,
    private val widgetConfigRepository: WidgetConfigRepository
) : CheckWidgetAvailabilityUseCase {

    override suspend fun execute(
        type: WidgetType,
        appWidgetId: Int
    ): WidgetAvailabilityResult {
        // Any failure from getWidgetConfig is reported as ConfigNotFound for the requested id,
        // including a stored config of the wrong subtype.
        val config = getWidgetConfig(appWidgetId = appWidgetId, type = type).getOrElse {
            return WidgetAvailabilityResult.Unavailable(
                WidgetAvailabilityResult.UnavailableReason.ConfigNotFound(appWidgetId)
            )
        }

        // For example, a CURRENT_WEATHER_INFORMATION widget is not gated by its type, but if its
        // config uses CURRENT_LOCATION it still needs early access.
        val isUseCurrentLocation = isUseCurrentLocation(config)
        val isEarlyAccessWidget = isEarlyAccessWidget(type)
        if (isEarlyAccessWidget || isUseCurrentLocation) {
            // getOrNull turns a failed read into null, so a repository error is treated the same
            // as early access not being available.
            val earlyAccessState = subscriptionOnlyFeatureRepository.read(SubscriptionOnlyFeatureType.EarlyAccess.INSTANCE)
                .getOrNull()
            if (earlyAccessState != SubscriptionOnlyFeatureState.AVAILABLE) {
                return WidgetAvailabilityResult.Unavailable(
                    reason = if (isUseCurrentLocation) {
                        WidgetAvailabilityResult.UnavailableReason.SubscriptionRequiredForUsingCurrentLocation
                    } else {
                        WidgetAvailabilityResult.UnavailableReason.SubscriptionRequiredForWidget
                    }
                )
            }
        }

        if (isUseCurrentLocation) {
            // This check is reached only after the early-access check has passed, so an
            // unsubscribed user gets the subscription reason and not the permission one.
            if (!LaunchAndPermissions.hasFineOrCoarseLocation(appContext)) {
                return WidgetAvailabilityResult.Unavailable(
                    WidgetAvailabilityResult.UnavailableReason.LocationPermissionRequired
                )
            }
        }

        return WidgetAvailabilityResult.Available(config)
    }

    /**
     * 設定を取得する
     *
     * @param appWidgetId ウィジェットID
     * @param type 取得するウィジェットの種類
     * @return WidgetConfigModel
     */
    private suspend fun getWidgetConfig(
        appWidgetId: Int,
        type: WidgetType
    ): Result<WidgetConfigModel> {
        // ウィジェットタイプに応じた設定の取得
        val result = widgetConfigRepository.read(appWidgetId)

        // A failed repository read is passed back unchanged in the else branch.
        if (result.isSuccess) {
            return runCatching {
                val value = result.getOrThrow()

                // The when is exhaustive over WidgetType, so a new widget type needs a branch here
                // and in isEarlyAccessWidget, and a new config subtype needs a branch in
                // isUseCurrentLocation.
                when (type) {
                    WidgetType.HOURLY_TEMPERATURE_GRAPH -> {
                        if (value !is WidgetConfigModel.HourlyTemperatureGraphWidgetConfigModel) {
                            throw IllegalArgumentException("Invalid widget config type for HourlyTemperatureGraph")
                        }
                    }

                    WidgetType.ARTICLE_LIST -> {
                        if (value !is WidgetConfigModel.ArticleListWidgetConfigModel) {
                            throw IllegalArgumentException("Invalid widget config type for ArticleList")
                        }
                    }

                    WidgetType.CURRENT_WEATHER_INFORMATION -> {
                        if (value !is WidgetConfigModel.CurrentWeatherInformationWidgetConfigModel) {
                            throw IllegalArgumentException("Invalid widget config type for CurrentWeatherInformation")
                        }
                    }
                }

                // This return leaves getWidgetConfig directly, so onFailure is reached only when a
                // type check throws, and the IllegalArgumentException is returned as the failure.
                return Result.success(value)
            }.onFailure { exception ->
                return Result.failure(exception)
            }
        } else {
            return result
        }
    }

    /**
     * 早期アクセス機能ウィジェットかどうかを取得
     * @param type ウィジェット種類
     * @return 初期アクセス機能ウィジェットの場合true
     */
    private fun isEarlyAccessWidget(type: WidgetType): Boolean = when (type) {
        WidgetType.HOURLY_TEMPERATURE_GRAPH -> true
        WidgetType.ARTICLE_LIST -> true
        WidgetType.CURRENT_WEATHER_INFORMATION -> false
    }

    /**
     * Each config subtype is checked the same way, by comparing its forecastPointType with
     * CURRENT_LOCATION.
     */
    private fun isUseCurrentLocation(model: WidgetConfigModel): Boolean {
        return when (model) {
            is WidgetConfigModel.HourlyTemperatureGraphWidgetConfigModel -> model.forecastPointType == WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
            is WidgetConfigModel.ArticleListWidgetConfigModel -> model.forecastPointType == WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
            is WidgetConfigModel.CurrentWeatherInformationWidgetConfigModel -> model.forecastPointType == WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
        }
    }
}
