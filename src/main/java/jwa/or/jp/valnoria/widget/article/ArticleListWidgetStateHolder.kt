/*
 * Builds the state shown by an article list widget and publishes it through a StateFlow.
 * refreshWidget sets Loading, then asks the availability use case whether the widget may show. If
 * it may not, the reason becomes an error state; if it may, a JIS code is taken from the stored
 * municipality or the current location, the first four articles for that point are loaded, and
 * Success is published. Each successful model is saved under a per-widget proto key, and a later
 * load failure shows that saved model before falling back to a generic error.
 */
package jwa.or.jp.valnoria.widget.article

import android.app.Application
import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import di.WidgetEntryPoint
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel
import jwa.or.jp.valnoria.others.model.data.WidgetType
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.DetailLocationDataRepository
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository
import jwa.or.jp.valnoria.others.model.usecase.widget.CheckWidgetAvailabilityUseCase
import jwa.or.jp.valnoria.others.model.usecase.widget.WidgetAvailabilityResult
import jp.valnoria.widget.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Article List Widget の状態を管理するクラス.
 *
 */
class ArticleListWidgetStateHolder private constructor(
    private val context: Context,
    private val checkAvailabilityUseCase: CheckWidgetAvailabilityUseCase,
    private val daysReadingDataRepository: DaysReadingDataRepository,
    private val locationRepository: LocationRepository,
    private val detailLocationDataRepository: DetailLocationDataRepository,
    private val protoStore: ArticleWidgetSerializer
) {
    /**
     * The constructor is private, so instances come only from createStateHolder, which reads each
     * dependency from WidgetEntryPoint on the application and passes the ArticleWidgetSerializer
     * object as the proto store.
     */
    companion object {
        /** HiltのEntryPointから依存関係を解決してインスタンスを生成する */
        fun createStateHolder(app: Application): ArticleListWidgetStateHolder {
            val entryPoint = EntryPointAccessors.fromApplication(app, WidgetEntryPoint::class.java)
            return ArticleListWidgetStateHolder(
                app,
                entryPoint.checkWidgetAvailabilityUseCase(),
                entryPoint.daysReadingDataRepository(),
                entryPoint.locationRepository(),
                entryPoint.detailLocationDataRepository(),
                ArticleWidgetSerializer
            )
        }
    }

    /**
     * Starts as Loading and is written only inside this class; callers observe the read-only
     * uiState view.
     */
    private val _uiState = MutableStateFlow<ArticleUiState>(ArticleUiState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * 記事情報読み込み (先頭4件)
     *
     * @param data 地域情報
     * @return 記事情報コレクション
     */
    private suspend fun loadArticles(data: PointData): List<ReadingEntryDataV2> {
        val daysReadingData = this.daysReadingDataRepository.getDaysReadingData(data)
        // Keeps at most the first four entries; a shorter list is returned whole, and an empty one
        // yields a widget with no articles.
        return daysReadingData.entryDataList
            .take(4)
    }

    private suspend fun getCurrentLocationJisCode(): Int {
        // getOrThrow rethrows a location failure, which handleAvailable does not catch, so it
        // reaches refreshWidget's generic error handler.
        val location = this.locationRepository.getCurrentLocation().getOrThrow()
        val detailLocation = this.detailLocationDataRepository.getDetailLocationData(location)
        return detailLocation.jisCode
    }

    private fun getPointData(jisCode: Int): PointData {
        // A JIS code missing from the map throws, which handleAvailable's runCatching turns into
        // the saved-model fallback.
        return MapAssetsManager.getInstance().jisCodePointDataMap[jisCode]
            ?: throw IllegalArgumentException("PointData not found for JIS code: $jisCode")
    }

    private suspend fun handleAvailable(widgetConfig: WidgetConfigModel.ArticleListWidgetConfigModel,
                                        fileKey: String) {

        // The code is resolved outside the runCatching below, so a failure here skips the
        // saved-model fallback and ends in refreshWidget's generic error instead.
        val jisCode = when (widgetConfig.forecastPointType) {
            WidgetConfigModel.ForecastPointType.USER_REGISTRATION ->
                widgetConfig.municipalityID.toInt()
            WidgetConfigModel.ForecastPointType.CURRENT_LOCATION ->
                getCurrentLocationJisCode()
        }
        Timber.d("WidgetConfig: $widgetConfig, JIS Code: $jisCode")

        runCatching {
            val pointData = getPointData(jisCode)
            // Each entry is converted with the JIS code and a flag that is true only when the
            // point comes from the current location.
            val articles = loadArticles(pointData).map { it.toArticleItem(context, jisCode, widgetConfig.forecastPointType == WidgetConfigModel.ForecastPointType.CURRENT_LOCATION) }
            // For a current-location point the label is jisName followed by the current location
            // string; for a registered point it is jisName alone.
            val uiModel = ArticleListWidgetUiModel(
                pointText = pointData.jisName +
                    if (widgetConfig.forecastPointType == WidgetConfigModel.ForecastPointType.CURRENT_LOCATION)
                        context.getString(R.string.current_location_label)
                    else
                        "",
                articles = articles
            )
            // Saving comes before publishing, so the stored copy always matches the last Success;
            // a save failure instead shows whatever model was saved earlier.
            protoStore.saveUiModel(context, fileKey, uiModel)
            this._uiState.value = ArticleUiState.Success(uiModel)
        }
            .onFailure {
                run {
                    // getPointData is tried again because it may be what failed; if it fails
                    // again, the label passed on is "---".
                    val pointData = runCatching { getPointData(jisCode) }
                    showFallback2(fileKey, pointData.getOrNull()?.jisName ?: "---")
                }
            }
    }

    /**
     * 保存されたデータを再表示
     *
     * @param fileKey proto ファイルを一意に識別するキー
     * @param pointText 地域を示すテキスト
     */
    private suspend fun showFallback2(fileKey: String, pointText: String) {
        // A null result means nothing was saved for this key yet, so an Error carrying the given
        // point label is shown.
        val savedModel = protoStore.getUiModel(context, fileKey)
        _uiState.value = if (savedModel != null) {
            Timber.w("showFallback(): Using saved model for ArticleListWidget jisName: $pointText, fileKey: $fileKey")
            ArticleUiState.Success(savedModel)
        } else {
            ArticleUiState.Error(
                jisName = pointText,
                message = context.getString(R.string.default_message),
                isSubscriptionRequired = false
            )
        }
    }

    /**
     * 表示不可理由のテキストを表示
     *
     * @param reason ウィジェットの表示不可理由
     */
    private fun showUnavailableReason(reason: WidgetAvailabilityResult.UnavailableReason) {
        // Both subscription reasons share one message; the isSubscriptionRequired flag is then
        // read from the reason itself.
        val errorMessage = when (reason) {
            is WidgetAvailabilityResult.UnavailableReason.SubscriptionRequiredForWidget,
            is WidgetAvailabilityResult.UnavailableReason.SubscriptionRequiredForUsingCurrentLocation ->
                context.getString(R.string.subscription_required_message)

            is WidgetAvailabilityResult.UnavailableReason.LocationPermissionRequired ->
                context.getString(R.string.location_permission_message)

            is WidgetAvailabilityResult.UnavailableReason.ConfigNotFound -> {
                Timber.w("Widget config not found for appWidgetId: ${reason.appWidgetId}")
                // Returning here skips the write below, so the state stays at the Loading value
                // refreshWidget set.
                return // ウィジェットを更新しない
            }
        }
        // Unavailable states carry no point name, hence the fixed "---" label.
        _uiState.value = ArticleUiState.Error(
            jisName = "---",
            message = errorMessage,
            isSubscriptionRequired = reason.isSubscriptionRequired()
        )
    }

    /**
     * ウィジェットを再表示する
     *
     * @param appWidgetId AppWidget ID
     */
    suspend fun refreshWidget(appWidgetId: Int) {
        Timber.d("Refreshing widget with ID: $appWidgetId hashCode: ${this.hashCode()}")
        // The key includes the widget ID, so each widget instance keeps its own saved model; ID 12
        // gives "proto/article_list_12".
        val fileKey = "proto/article_list_$appWidgetId"

        // 初期状態でローディングを表示
        _uiState.value = ArticleUiState.Loading

        // Anything thrown by the availability check, the reason mapping, or JIS code resolution
        // lands in onFailure below; errors after the code is resolved are handled inside
        // handleAvailable.
        runCatching {
            // 1. ウィジェットが有効状態かを先に確認する
            val availabilityResult =
                checkAvailabilityUseCase.execute(WidgetType.ARTICLE_LIST, appWidgetId)

            // 2. 表示不可の場合は理由を表示し、有効な場合は記事を読み込む
            when (availabilityResult) {
                is WidgetAvailabilityResult.Unavailable ->
                    showUnavailableReason(availabilityResult.reason)

                is WidgetAvailabilityResult.Available ->
                    handleAvailable(availabilityResult.widgetConfig as WidgetConfigModel.ArticleListWidgetConfigModel,
                        fileKey)
            }
        }
            .onFailure {
                Timber.e(
                    it,
                    "Error refreshing widget with ID: $appWidgetId"
                )
                // This path does not consult the saved model, so a widget can lose its last good
                // content when location or availability checks fail.
                _uiState.value = ArticleUiState.Error(
                    jisName = "---",
                    message = context.getString(R.string.default_message),
                    isSubscriptionRequired = false
                )
            }
    }
}
