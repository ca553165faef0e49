/*
 * Builds the special offers menu section: a label, a thin divider, a single rewarded video ads
 * row, and a closing thin divider. Tapping the row logs a select-content event and then invokes
 * the caller's callback that navigates to the reward ads dialog.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

@Composable
fun SpecialOffers(onNavigateToRewardAdsDialog: () -> Unit) {
    MenuLabel(
        title = stringResource(R.string.menu_special_offers_title)
    )
    MenuDivider(DividerThickness.THIN.thickness)

    // Leaves showArrow unset, so the row uses MenuItem's default for it.
    MenuItem(
        iconId = R.drawable.ic_menu_rewarded_video_ads,
        title = stringResource(R.string.menu_rewarded_video_ads),
        onClick = { rewardedVideoAdsClick(onNavigateToRewardAdsDialog) }
    )

    MenuDivider(DividerThickness.THIN.thickness)
}

private fun rewardedVideoAdsClick(onNavigateToRewardAdsDialog: () -> Unit) {
    // The event is sent before the callback runs, so each tap logs exactly once whatever the
    // dialog navigation does afterwards.
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_LIST_OTHER_SECTION_REWARDED_VIDEO_ADS_ROW)
    onNavigateToRewardAdsDialog.invoke()
}
