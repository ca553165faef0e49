/*
 * Builds the official-accounts menu section: a heading, a thin divider, a 60dp-high row of four
 * tappable icons, then a closing thin divider. Each icon's click handler first sends a
 * select-content analytics event through the shared Firebase manager instance. It then opens that
 * account's URL in a custom tab through the launcher instance. The URL is read from string
 * resources. The Activity passed in is captured by every click lambda and is used both for the
 * resource lookup and for launching the tab.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * 公式アカウントを掲載する領域
 */
@Composable
fun showOfficialAccounts(activity: Activity) {
    // The heading is a literal string, while the URLs below come from string resources.
    MenuLabel("tenki.jp公式アカウント")
    MenuDivider(DividerThickness.THIN.thickness)
    // Each icon's 44dp size plus 8dp top and bottom padding totals 60dp, so the icons exactly fill
    // the row's height and the top alignment leaves no slack. Across the row, 16dp + 44dp + 16dp
    // gives 76dp per icon, or 304dp for four, centred in the full width.
    Row(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .background(colorResource(id = R.color.menu_official_accounts_background)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // Padding comes before size and clickable, so only the inner 44dp square reacts to taps
        // and the 16dp/8dp padding around it does not.
        Image(
            modifier =
            Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .size(44.dp)
                .clickable { openTwitter(activity) },
            painter = painterResource(R.drawable.ic_official_account_x),
            contentDescription = "x"
        )
        // Same layout as the other icons; only the drawable, the description and the handler
        // differ.
        Image(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .size(44.dp)
                .clickable { openYoutube(activity) },
            painter = painterResource(R.drawable.ic_official_account_youtube),
            contentDescription = "youtube"
        )
        Image(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .size(44.dp)
                .clickable { openFacebook(activity) },
            painter = painterResource(R.drawable.ic_official_account_facebook),
            contentDescription = "facebook"
        )
        Image(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .size(44.dp)
                .clickable { openInstagram(activity) },
            painter = painterResource(R.drawable.ic_official_account_instagram),
            contentDescription = "instagram"
        )
    }
    // Matches the divider under the heading so that the row sits between two thin dividers.
    MenuDivider(DividerThickness.THIN.thickness)
}

/**
 * The event is logged before the tab is launched, so a tap is recorded even if opening the URL
 * then fails.
 */
private fun openTwitter(activity: Activity) {
    logSelectContent(SelectContentParams.MENU_LIST_OFFICIAL_SECTION_TWITTER_ICON)
    CustomTabLauncher.getInstance().openInCustomTab(
        activity,
        activity.getString(R.string.tenkijp_official_account_twitter_url)
    )
}

/**
 * Same log-then-open order as the other handlers, with the YouTube parameter and URL resource.
 */
private fun openYoutube(activity: Activity) {
    logSelectContent(SelectContentParams.MENU_LIST_OFFICIAL_SECTION_YOUTUBE_ICON)
    CustomTabLauncher.getInstance().openInCustomTab(
        activity,
        activity.getString(R.string.tenkijp_official_account_youtube_url)
    )
}

private fun openFacebook(activity: Activity) {
    logSelectContent(SelectContentParams.MENU_LIST_OFFICIAL_SECTION_FACEBOOK_ICON)
    CustomTabLauncher.getInstance().openInCustomTab(
        activity,
        activity.getString(R.string.tenkijp_official_account_facebook_url)
    )
}

private fun openInstagram(activity: Activity) {
    logSelectContent(SelectContentParams.MENU_LIST_OFFICIAL_SECTION_INSTAGRAM_ICON)
    CustomTabLauncher.getInstance().openInCustomTab(
        activity,
        activity.getString(R.string.tenkijp_official_account_instagram_url)
    )
}

/**
 * All four handlers pass through here, so each tap sends exactly one select-content event with its
 * icon's parameter.
 */
private fun logSelectContent(params: SelectContentParams) {
    FirebaseManager.getInstance().sendSelectContentsEvent(params)
}
