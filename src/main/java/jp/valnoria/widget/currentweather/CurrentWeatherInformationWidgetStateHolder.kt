/*
 * Builds the display state of a current-weather widget and publishes it through state.
 * refreshWidget first sets Loading and asks the availability use case whether the widget may show
 * data. If it may not, a matching error message is set. If it may, the code resolves a JIS code
 * from the saved config or the device location, finds the point in the map assets, fetches the
 * AMeDAS live summary, and saves the resulting UI model under a per-widget file key before showing
 * it. When the fetch fails, the model saved by an earlier run is shown, or an error if none was
 * saved.
 */
package jp.valnoria.widget.currentweather

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import di.WidgetEntryPoint
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel.CurrentWeatherInformationWidgetConfigModel
import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel.ForecastPointType
import jwa.or.jp.valnoria.others.model.data.WidgetType
import jwa.or.jp.valnoria.others.model.data.apidata.AmedasLiveSummaryApiData
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepository
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository
import jwa.or.jp.valnoria.others.model.usecase.widget.CheckWidgetAvailabilityUseCase
import jwa.or.jp.valnoria.others.model.usecase.widget.WidgetAvailabilityResult
import jwa.or.jp.valnoria.others.model.usecase.widget.WidgetAvailabilityResult.UnavailableReason
import jp.valnoria.widget.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * The constructor is private, so instances are made through create, which takes every dependency
 * from the Hilt entry point.
 */
class CurrentWeatherInformationWidgetStateHolder private constructor(
    private val context: Context,
    private val checkAvailabilityUseCase: CheckWidgetAvailabilityUseCase,
    private val locationRepository: LocationRepository,
    private val detailLocationDataRepository: DetailLocationDataRepository,
    private val amedasLiveSummaryRepository: AmedasLiveSummaryRepository,
    private val protoStore: CurrentWeatherSerializer,
) {

    /**
     * Each refreshWidget call resets this to Loading and then normally ends with Success or Error.
     * When the config is not found, nothing is written and the state stays Loading.
     */
    private val uiState = MutableStateFlow<CurrentWeatherState>(CurrentWeatherState.Loading)

    companion object {
        /**
         * Application コンテキストから StateHolder のインスタンスを生成するファクトリーメソッド
         */
        fun create(appContext: Context): CurrentWeatherInformationWidgetStateHolder {
            // The entry point is looked up on the application component, so the Hilt graph must
            // already exist when this is called.
            val entryPoint = EntryPointAccessors.fromApplication(appContext, WidgetEntryPoint::class.java)
            return CurrentWeatherInformationWidgetStateHolder(
                context = appContext,
                checkAvailabilityUseCase = entryPoint.checkWidgetAvailabilityUseCase(),
                locationRepository = entryPoint.locationRepository(),
                detailLocationDataRepository = entryPoint.detailLocationDataRepository(),
                amedasLiveSummaryRepository = entryPoint.amedasLiveSummaryRepository(),
                protoStore = CurrentWeatherSerializer
            )
        }

    }

    val state = uiState.asStateFlow()

    suspend fun refreshWidget(appWidgetId: Int) {
        Timber.d("Refreshing widget with ID: $appWidgetId hashCode: ${hashCode()}")
        uiState.value = CurrentWeatherState.Loading

        // The key holds one saved file per widget, so id 42 uses
        // proto/current_weather_information_42 and widgets never read each other's cached model.
        val fileKey = "proto/current_weather_information_$appWidgetId"

        // データ取得・提供
        try {
            val result = checkAvailabilityUseCase.execute(
                WidgetType.CURRENT_WEATHER_INFORMATION,
                appWidgetId
            )
            // The config is cast to the current-weather type. If the cast fails, the exception
            // lands in the generic catch below and shows the error widget.
            when (result) {
                is WidgetAvailabilityResult.Available ->
                    handleAvailable(result.widgetConfig as CurrentWeatherInformationWidgetConfigModel, fileKey)
                is WidgetAvailabilityResult.Unavailable ->
                    showUnavailableReason(result.reason)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled refresh ends the coroutine instead of
            // becoming an error widget.
            throw e
        } catch (e: Throwable) {
            // This catches any other failure, including ones from resolving the JIS code. The
            // fallback is not used here, so the state becomes an Error with the placeholder name
            // "---".
            Timber.e(e, "Error refreshing widget with ID: $appWidgetId")
            // エラーウィジット
            val errorMessage = context.getString(R.string.failed_to_get_weather_information)
            uiState.value = CurrentWeatherState.Error("---", errorMessage, false)
        }
    }

    private suspend fun handleAvailable(
        model: CurrentWeatherInformationWidgetConfigModel,
        fileKey: String
    ) {
        // 保存してある表示用データがあれば表示し、無ければエラーウィジット
        suspend fun showFallback(jisName: String) {
            // Reads the model saved under the same file key by an earlier successful refresh.
            val savedModel = protoStore.getUiModel(context, fileKey)
            uiState.value = if (savedModel != null) {
                Timber.w("showFallback(): Using saved model for CurrentWeatherInformationWidget jisName: $jisName, fileKey: $fileKey")
                CurrentWeatherState.Success(savedModel)
            } else {
                val errorMessage = context.getString(R.string.failed_to_get_weather_information)
                CurrentWeatherState.Error(jisName, errorMessage, false)
            }
        }

        // 対象のJIS Codeを決める
        val jisCode = when (model.forecastPointType) {
            // toInt throws if municipalityID is not numeric. This and a location failure on the
            // next line happen outside the try below, so they reach refreshWidget's catch and skip
            // the saved-model fallback.
            ForecastPointType.USER_REGISTRATION -> model.municipalityID.toInt()
            ForecastPointType.CURRENT_LOCATION -> getCurrentLocationJisCode()
        }

        Timber.d("WidgetConfig: $model, JIS Code: $jisCode")

        try {
            // PointData取得・API呼び出し
            val pointData = getPointDataByJisCode(jisCode)
            val liveData = fetchAmedasLiveSummary(pointData)

            val weatherInfo = liveData.fromApiData(context)
            Timber.d( "Hourly temperature entries: point = ${pointData.jisName}, weatherInformation = $weatherInfo")

            // 表示用データ作成
            val isCurrentLocation = model.forecastPointType == ForecastPointType.CURRENT_LOCATION
            // The current-location suffix is added to the point name only for widgets that follow
            // the device location.
            val uiModel = CurrentWeatherInformationWidgetUiModel(
                pointText = pointData.jisName + if (isCurrentLocation) context.getString(R.string.current_location_suffix) else "",
                weatherInformation = weatherInfo,
                jisCode = jisCode,
                isCurrentLocation = isCurrentLocation
            )
            // 表示用データを保存
            protoStore.saveUiModel(context, fileKey, uiModel)
            // 表示用データを表示
            uiState.value = CurrentWeatherState.Success(uiModel)
        } catch (_: Throwable) {
            // データの取得に失敗したとき。保存してある情報があればそれを使う。保存してある情報が無ければエラーウィジット
            val place = try { getPointDataByJisCode(jisCode).jisName } catch (_: Throwable) { null } ?: "---"
            // The point name is looked up again so the error can still name the place. If that
            // lookup also throws, "---" is used.
            showFallback(place)
        }
    }

    private fun showUnavailableReason(reason: UnavailableReason) {
        // Each reason maps to its own message, except ConfigNotFound, which only logs and returns
        // without changing the state.
        val errorMessage = when (reason) {
            is UnavailableReason.SubscriptionRequiredForWidget ->
                context.getString(R.string.subscription_required_for_widget)

            is UnavailableReason.SubscriptionRequiredForUsingCurrentLocation ->
                context.getString(R.string.subscription_required_for_current_location)

            is UnavailableReason.LocationPermissionRequired ->
                context.getString(R.string.location_permission_required)

            is UnavailableReason.ConfigNotFound -> {
                Timber.w("Widget config not found for appWidgetId: ${reason.appWidgetId}")
                return
            }
        }

        // The subscription flag comes from the reason itself, so the error view can tell
        // subscription errors apart from permission errors.
        uiState.value = CurrentWeatherState.Error(
            jisName = "---",
            message = errorMessage,
            isSubscriptionRequired = reason.isSubscriptionRequired()
        )
    }

    private suspend fun getCurrentLocationJisCode(): Int {
        // getOrThrow turns a failed location result into an exception, which reaches
        // refreshWidget's catch.
        val location = locationRepository.getCurrentLocation().getOrThrow()
        val detailData = detailLocationDataRepository.getDetailLocationData(location)
        return detailData.jisCode
    }

    private fun getPointDataByJisCode(jisCode: Int): PointData {
        // A JIS code missing from the asset map raises IllegalArgumentException. handleAvailable
        // treats this the same as a failed fetch.
        return MapAssetsManager.getInstance().jisCodePointDataMap[jisCode]
            ?: throw IllegalArgumentException("PointData not found for JIS code: $jisCode")
    }

    private suspend fun fetchAmedasLiveSummary(data: PointData): AmedasLiveSummaryApiData {
        // Only the prefecture and AMeDAS station fields of the point are copied into the request.
        val amedasPointData = AmedasPointData(
            prefId = data.prefId,
            prefName = data.prefName,
            amedasCode = data.amedasCode,
            amedasName = data.amedasName
        )
        val result = amedasLiveSummaryRepository.getAmedasLiveSummaryData(amedasPointData)

        return result
    }
}
