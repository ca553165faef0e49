/*
 * Declares the state the forecast page reads and the taps it reports back. The state is an
 * immutable data class with defaults, so the first value has no background jack, no share dialog
 * and both banners hidden, and each change is made by copying. Events that carry data are data
 * classes, and the rest are single objects.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import app.banner.BrineVanUiModel
import app.banner.MembershipBannerContentUiModel
import jwa.or.jp.valnoria.others.contents.forecast.sharedialog.ForecastShareDialogUiModel
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData
import jwa.or.jp.valnoria.others.model.data.IndexesType

/**
 * What the forecast page (DaysForecastKt) reads from its view model's uiState.
 */
data class DaysForecastUiState(
    val brineVan: BrineVanUiModel? = null,
    val bannerVisibility: BannerVisibility = BannerVisibility(),
    val shareDialogModel: ForecastShareDialogUiModel? = null,
) {
    /**
     * Both flags default to false, so the notification banner and the additional content appeal
     * stay hidden until a copy sets them.
     */
    data class BannerVisibility(
        val isNotificationBannerVisible: Boolean = false,
        val isAdditionalContentAppealVisible: Boolean = false,
    )
}

/**
 * The taps that the forecast page hands to DaysForecastViewModel.onEvent.
 */
sealed interface DaysForecastEvent {
    data object OpenIndexesList : DaysForecastEvent
    /**
     * indexType may be null, but the url is always required.
     */
    data class OpenIndex(val indexType: IndexesType?, val url: String) : DaysForecastEvent
    data object NotificationBannerClick : DaysForecastEvent
    data object OpenPushContentSettings : DaysForecastEvent
    data object ClosePushContents : DaysForecastEvent
    data class MembershipBannerClick(val content: MembershipBannerContentUiModel) : DaysForecastEvent
    data class ForecasterDiaryClick(val entry: ReadingEntryDataV2) : DaysForecastEvent
    data class ReadingListClick(val type: ReadingArticleType, val title: String) : DaysForecastEvent
    data class SupplArticleClick(val entry: ReadingEntryDataV2) : DaysForecastEvent
    data class BrineVanClick(val brineVan: BrineVanUiModel) : DaysForecastEvent
    data object BrineVanCloseClick : DaysForecastEvent
    data class DisasterBannerClick(val entry: DisasterData.DisasterEntry) : DaysForecastEvent
    /**
     * The two answers of the hide-ads dialog are separate objects and carry no data.
     */
    data object HideAdsDialogPositive : DaysForecastEvent
    data object HideAdsDialogNegative : DaysForecastEvent
}
