/*
 * Builds the display state for an hourly temperature graph widget and publishes it through a
 * StateFlow that starts as Loading. A refresh first asks the availability use case whether the
 * widget may run. If it may, the holder resolves a JIS code from either the configured
 * municipality or the current location, then looks up the point data and reads today's and
 * tomorrow's hourly forecast. It renders the graph to an image file, saves the resulting model
 * under a per-widget key and emits Success. When this fails after the JIS code is known, the last
 * saved model is shown instead, if one exists; otherwise, and for earlier failures or
 * unavailability, an Error state is emitted.
 */
package jwa.or.jp.valnoria.widget.temperature

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import dagger.hilt.android.EntryPointAccessors
import di.WidgetEntryPoint
import app.graph.GraphPalette
import app.graph.HourlyGraphRenderer
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel
import jwa.or.jp.valnoria.others.model.data.WidgetType
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository
import jwa.or.jp.valnoria.others.model.usecase.widget.CheckWidgetAvailabilityUseCase
import jwa.or.jp.valnoria.others.model.usecase.widget.WidgetAvailabilityResult
import jp.valnoria.widget.WidgetResources
import jwa.or.jp.valnoria.widget.glance.AppWidgetColors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Holder that manages Glance widget state.
 * Build all data on the app side and pass prepared models to Glance.
 */
internal class HourlyTemperatureGraphWidgetStateHolder(
    private val appContext: Context,
    private val checkWidgetAvailabilityUseCase: CheckWidgetAvailabilityUseCase,
    private val locationRepository: LocationRepository,
    private val detailLocationDataRepository: DetailLocationDataRepository,
    private val pointWeatherForecastRepository: PointWeatherForecastPackageRepository,
    private val stateDefinition: HourlyTemperatureGraphSerializer,
) {
    private val mutableState =
        MutableStateFlow<TemperatureGraphWidgetState>(TemperatureGraphWidgetState.Loading)

    /**
     * Reactive state available to the Glance widget.
     */
    val state: StateFlow<TemperatureGraphWidgetState> = mutableState.asStateFlow()

    /**
     * Refreshes the widget data.
     */
    suspend fun refreshWidget(widgetId: Int) {
        Timber.d("Refreshing widget with ID: $widgetId hashCode: ${hashCode()}")
        // Each refresh resets the state to Loading first, so a refresh that ends in the
        // ConfigNotFound branch leaves the widget on Loading.
        mutableState.value = TemperatureGraphWidgetState.Loading

        // The key includes the widget id, so each widget instance saves and restores its own
        // model.
        val fileKey =
            "proto/hourly_temperature_graph_$widgetId"

        // This outer catch covers failures outside handleAvailable's own runCatching, such as the
        // cast below, a non-numeric municipalityID or a location lookup error. These end in an
        // Error state with "---" and never reach the saved-model fallback.
        runCatching {
            when (
                val result = checkWidgetAvailabilityUseCase.execute(
                    WidgetType.HOURLY_TEMPERATURE_GRAPH,
                    widgetId,
                )
            ) {
                is WidgetAvailabilityResult.Available -> {
                    // A config of any other subtype throws ClassCastException here, which the
                    // surrounding runCatching turns into the generic Error state.
                    val config = result.widgetConfig as WidgetConfigModel.HourlyTemperatureGraphWidgetConfigModel
                    handleAvailable(config, fileKey)
                }

                is WidgetAvailabilityResult.Unavailable -> showUnavailableMessage(result.reason)
            }
        }.onFailure { throwable ->
            Timber.e(throwable, "Error refreshing widget with ID: $widgetId")
            mutableState.value =
                TemperatureGraphWidgetState.Error(
                    jisName = "---",
                    message = appContext.getString(
                        WidgetResources.ArticleTypeStrings.updateFailedMessage,
                    ),
                    isSubscriptionRequired = false,
                )
        }
    }

    private suspend fun handleAvailable(
        config: WidgetConfigModel.HourlyTemperatureGraphWidgetConfigModel,
        fileKey: String,
    ) {
        // The JIS code is resolved before the inner runCatching, so a failure here propagates to
        // refreshWidget's handler rather than to showFallback.
        val jisCode = when (config.forecastPointType) {
            WidgetConfigModel.ForecastPointType.USER_REGISTRATION -> {
                config.municipalityID.toInt()
            }

            WidgetConfigModel.ForecastPointType.CURRENT_LOCATION -> {
                getCurrentLocationJisCode()
            }
        }

        Timber.d("WidgetConfig: $config, JIS Code: $jisCode")
        runCatching {
            val pointData = findPointData(jisCode)
            val rawHourlyData = getTodayTomorrowPointEntries(pointData)
            val temperatures = rawHourlyData.toHourlyTemperatures()
            Timber.d("Hourly temperature entries: point = ${pointData.jisName}, entries = $temperatures")
            val graphImagePath = renderGraphImage(
                widgetId = config.appWidgetId,
                temperatures = temperatures,
            )
            val isCurrentLocation = config.forecastPointType ==
                WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
            // For a current-location widget the localized suffix string is appended to the point
            // name; a registered point shows the bare name.
            val pointName = pointData.jisName +
                    if (isCurrentLocation) {
                        appContext.getString(WidgetResources.ArticleTypeStrings.currentLocationSuffix)
                    } else {
                        ""
                    }
            val uiModel = HourlyTemperatureGraphWidgetUiModel(
                pointText = pointName,
                currentTemperature = temperatures.first().temperature.toString(),
                temperatures = temperatures,
                graphImagePath = graphImagePath,
                jisCode = jisCode,
                isCurrentLocation = isCurrentLocation,
            )
            // The model is persisted before Success is emitted, so a later failed refresh can fall
            // back to this last good result.
            stateDefinition.saveUiModel(appContext, fileKey, uiModel)
            mutableState.value = TemperatureGraphWidgetState.Success(uiModel)
        }.onFailure { throwable ->
            val pointName = runCatching { findPointData(jisCode).jisName }.getOrNull() ?: "---"
            showFallback(fileKey, pointName)
        }
    }

    private suspend fun getCurrentLocationJisCode(): Int {
        // getOrThrow rethrows the repository failure, which reaches refreshWidget's catch because
        // this runs outside handleAvailable's runCatching.
        val location = locationRepository.getCurrentLocation().getOrThrow()
        val detailLocationData = detailLocationDataRepository.getDetailLocationData(location)
        return detailLocationData.jisCode
    }

    /**
     * Looks up the code in the shared MapAssetsManager singleton map. A missing entry throws
     * IllegalArgumentException, which sends the caller to showFallback.
     */
    private fun findPointData(jisCode: Int): PointData {
        return MapAssetsManager
            .getInstance()
            .jisCodePointDataMap[jisCode]
            ?: throw IllegalArgumentException("PointData not found for JIS code: $jisCode")
    }

    private suspend fun getTodayTomorrowPointEntries(
        pointData: PointData,
    ): List<TodayAndTomorrowWeatherForecastModel.HourlyModel> {
        val pointForecastModel = pointWeatherForecastRepository
            .read(pointData.jisCode)
            .getOrNull()
        // A failed read gives null from getOrNull, and a null package or hours list also collapses
        // to an empty list instead of throwing here.
        return pointForecastModel?.todayAndTomorrow?.hours.orEmpty()
    }

    private fun renderGraphImage(
        widgetId: Int,
        temperatures: List<HourlyTemperatureUiModel>,
    ): String {
        // The target size is fixed in dp and converted to pixels. For example, density 2.75 gives
        // 280 × 2.75 = 770 px wide and 120 × 2.75 = 330 px high, truncated by toInt.
        val density = appContext.resources.displayMetrics.density
        val renderer = HourlyGraphRenderer()
        val colors = buildGraphColors(AppWidgetColors.ColorProviderSet)
        val imageWidth = (280 * density).toInt()
        val imageHeight = (120 * density).toInt()
        val graphFile = renderer.getGraphFile(
            context = appContext,
            imageSize = widgetId,
            entries = temperatures,
            graphPalette = colors,
            widthPx = imageWidth,
            heightPx = imageHeight,
        )
        // Only the absolute path goes into the UI model, so Glance loads the rendered image from
        // disk rather than receiving a bitmap.
        return graphFile.absolutePath
    }

    /**
     * Each widget color provider is resolved against appContext and converted to an ARGB int for
     * the renderer's palette slots.
     */
    private fun buildGraphColors(colors: AppWidgetColors.ColorProviderSet): GraphPalette {
        return GraphPalette(
            surface = colors.onSurface.getColor(appContext).toArgb(),
            surfaceVariant = colors.onSurfaceMuted.getColor(appContext).toArgb(),
            onSurface = colors.highContent.getColor(appContext).toArgb(),
            onSurfaceVariant = colors.mediumContent.getColor(appContext).toArgb(),
            primary = colors.accent1.getColor(appContext).toArgb(),
            onPrimary = colors.accent2.getColor(appContext).toArgb(),
            outline = colors.accent3.getColor(appContext).toArgb(),
            background = colors.surfaceTint.getColor(appContext).toArgb(),
        )
    }

    private suspend fun showFallback(
        fileKey: String,
        pointName: String,
    ) {
        // A saved model from an earlier successful refresh is shown as Success. Only when none
        // exists is an Error with the point name emitted.
        val previousModel = stateDefinition.getUiModel(appContext, fileKey)
        if (previousModel != null) {
            Timber.w("showFallback(): Using saved model for HourlyTemperatureGraphWidget jisName: $pointName, fileKey: $fileKey")
            mutableState.value = TemperatureGraphWidgetState.Success(previousModel)
        } else {
            mutableState.value = TemperatureGraphWidgetState.Error(
                jisName = pointName,
                message = appContext.getString(
                    WidgetResources.ArticleTypeStrings.updateFailedMessage,
                ),
                isSubscriptionRequired = false,
            )
        }
    }

    private fun showUnavailableMessage(
        reason: WidgetAvailabilityResult.UnavailableReason,
    ) {
        // The message depends on the reason. Both subscription reasons share one string, while
        // ConfigNotFound only logs and returns without touching the state.
        val errorMessage = when (reason) {
            is WidgetAvailabilityResult.UnavailableReason.LocationPermissionRequired -> {
                appContext.getString(WidgetResources.ArticleTypeStrings.locationPermissionRequiredMessage)
            }

            is WidgetAvailabilityResult.UnavailableReason.SubscriptionRequiredForWidget,
            is WidgetAvailabilityResult.UnavailableReason.SubscriptionRequiredForUsingCurrentLocation,
            -> {
                appContext.getString(WidgetResources.ArticleTypeStrings.subscriptionRequiredMessage)
            }

            is WidgetAvailabilityResult.UnavailableReason.ConfigNotFound -> {
                Timber.w("Widget config not found for appWidgetId: ${reason.appWidgetId}")
                return
            }
        }

        // isSubscriptionRequired comes from the reason, so the widget can tell subscription errors
        // apart from permission errors.
        mutableState.value = TemperatureGraphWidgetState.Error(
            jisName = "---",
            message = errorMessage,
            isSubscriptionRequired = reason.isSubscriptionRequired(),
        )
    }

    /**
     * The factory builds a holder outside constructor injection by pulling each dependency from
     * the application-level Hilt WidgetEntryPoint. The serializer object is passed directly as the
     * state definition.
     */
    companion object {
        /**
         * Creates a state holder with dependencies taken from the Hilt entry point.
         */
        fun create(appContext: Context): HourlyTemperatureGraphWidgetStateHolder {
            val entryPoint = EntryPointAccessors.fromApplication(
                appContext,
                WidgetEntryPoint::class.java,
            )
            return HourlyTemperatureGraphWidgetStateHolder(
                appContext = appContext,
                checkWidgetAvailabilityUseCase = entryPoint.checkWidgetAvailabilityUseCase(),
                locationRepository = entryPoint.locationRepository(),
                detailLocationDataRepository = entryPoint.detailLocationDataRepository(),
                pointWeatherForecastRepository = entryPoint.pointWeatherForecastPackageRepository(),
                stateDefinition = HourlyTemperatureGraphSerializer,
            )
        }
    }
}
