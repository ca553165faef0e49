/*
 * Lists the tap events as one sealed set, so a when expression over BannerTapAction can be
 * exhaustive without an else branch. Cases with a payload are data classes; cases without one are
 * data objects, which compare as singletons.
 */
package app.banner

import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData

sealed interface BannerTapAction {
    data object OnTapAddNewIndex : BannerTapAction
    /**
     * indexesType is nullable, so this tap can carry a URL with no IndexesType, and code that
     * consumes it must handle null.
     */
    data class OnTapIndexItem(val url: String, val indexesType: IndexesType?) : BannerTapAction
    data object OnTapPushContentBanner : BannerTapAction
    data class OnTapEltavikInformationBar(val item: DisasterData.DisasterEntry) : BannerTapAction
    /**
     * Unlike the item taps below, this carries an article type and label rather than one entry.
     */
    data class OnTapForecastReadingMore(
        val articleType: ReadingArticleType,
        val label: String,
    ) : BannerTapAction
    data class OnTapForecastReadingItem(val item: ReadingEntryDataV2) : BannerTapAction
    data class OnTapDaysReadingItem(val item: ReadingEntryDataV2) : BannerTapAction
    data object OnTapPushSettingsButton : BannerTapAction
    data object OnTapLitePlanBanner : BannerTapAction
    data object OnTapHideAdsDialogWatchVideoButton : BannerTapAction
    data object OnTapHideAdsDialogSubscriptionButton : BannerTapAction
    data class OnTapBrineVanBanner(val content: BrineVanUiModel) : BannerTapAction
    data class OnTapMembershipBanner(val content: MembershipBannerContentUiModel) : BannerTapAction
    data object OnTapBackgroundSettingsButton : BannerTapAction
}
