/*
 * Builds the forecast-days widget's display state and publishes it as a StateFlow. The Factory
 * pulls both repositories from the Hilt entry point. refreshWidget then sets Loading, looks up the
 * widget's settings by id and reads the point forecast for its JIS code. It converts that forecast
 * to a UI model, caches it under a per-widget key and emits Success. If the settings or the
 * forecast are missing, showFallback emits the cached model when one exists and otherwise emits
 * Error with the point name.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import di.WidgetEntryPoint
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository
import jwa.or.jp.valnoria.others.model.repository.widget.ForecastDaysWidgetRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * 予報表示ウィジェットの状態管理クラス
 * データの取得、変換、表示状態の管理を担当します
 */
class ForecastDaysWidgetStateHolder private constructor(
    private val context: Context,
    private val widgetRepository: ForecastDaysWidgetRepository,
    private val pointRepository: PointWeatherForecastPackageRepository,
    private val serializer: ForecastDaysStateDefinition,
) {
    
    // UI状態の管理
    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * Read-only view for observers; only refreshWidget and showFallback write to mutableState.
     */
    val state = mutableState.asStateFlow()
    
    companion object Factory{
        // Dependencies come from the application-level Hilt entry point, so the given context must
        // belong to a Hilt-enabled application.
        fun create(appContext: Context): ForecastDaysWidgetStateHolder {
            val entryPoint =
                EntryPointAccessors.fromApplication(
                    appContext,
                    WidgetEntryPoint::class.java
                )
            return ForecastDaysWidgetStateHolder(
                context = appContext,
                widgetRepository = entryPoint.forecastDaysWidgetRepository(),
                pointRepository = entryPoint.pointWeatherForecastPackageRepository(),
                serializer = ForecastDaysStateDefinition,
            )
        }
    }
    /**
     * ウィジェットの状態を更新
     * @param appWidgetId ウィジェットID
     */
    suspend fun refreshWidget(appWidgetId: Int) {
        
        // The cache key is per widget id: for example, id 12 gives "proto/forecast_days_12", so
        // each widget instance keeps its own last good model.
        val jisKey = "proto/forecast_days_$appWidgetId"

        // ローディング状態に設定
        mutableState.value = UiState.Loading

        // ウィジェット設定を取得
        val widgetEntity = widgetRepository.find(appWidgetId) ?: run {
            Timber.w("Widget with ID $appWidgetId not found in repository")
            // Without settings no point name is known, so an error state shows "---" as the name.
            showFallback(jisKey, "---")  // JIS名不明時のフォールバック
            return
        }

        // 天気データを取得
        val weatherData = runCatching { getPointData(widgetEntity.jisCode) }.getOrNull() ?: run {
            // Any failure from getPointData, including the exception it throws for a null result,
            // falls back with the point name from the stored settings.
            showFallback(jisKey, widgetEntity.jisName)
            return
        }

        // UIモデルに変換
        val uiModel = weatherData.packageToForecast()
        
        // キャッシュに保存
        serializer.saveUiModel(context, jisKey, uiModel)
        
        // 成功状態を設定
        mutableState.value = UiState.Success(uiModel)
    }

    /**
     * 天気データを取得
     */
    private suspend fun getPointData(jisCode: Int): PointWeatherForecastPackageModel =
        pointRepository.read(jisCode)
            .onFailure { e ->
                Timber.e(e, "Failed to fetch weather data for JIS code: $jisCode")
            }
            .getOrThrow()
            ?: throw Exception("No data available for JIS code: $jisCode")

    /**
     * フォールバック表示（キャッシュまたはエラー表示）
     */
    private suspend fun showFallback(jisKey: String, jisName: String) {
        // キャッシュを確認
        serializer.getUiModel(context, jisKey)?.let { cached ->
            mutableState.value = UiState.Success(cached)
            // Returns early so that a cached model is not replaced by the Error state below.
            return
        }

        // キャッシュもない場合はエラー表示
        mutableState.value = UiState.Error(
            jisName = jisName,
            message = context.getString(
                PointForecastStatus.FAILED_TO_GET_POINT_WEATHER_FORECAST.code
            )
        )
    }
}
