/*
 * Builds the reading section of the menu: a title label between thin dividers and two rows, point
 * commentary and seasonal. Tapping either row first sends a Firebase select-content event naming
 * that row. It then hands a URL string resource to openSugotokuWebView, along with the activity
 * and the navigation callback.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness
import jwa.or.jp.valnoria.others.contents.menu.openSugotokuWebView
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

@Composable
fun Reading(
    activity: Activity, onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    MenuLabel(title = stringResource(id = R.string.menu_reading_title))
    MenuDivider(thickness = DividerThickness.THIN.thickness)
    // The point commentary row is the only row in this section drawn with a sale badge.
    MenuItem(
        iconId = R.drawable.ic_menu_point_commentary,
        title = stringResource(id = R.string.menu_reading_point_commentary),
        onClick = { ->
            openCommentary(activity, onNavigateToSugotokuWebViewScreen)
        },
        hasSaleBadge = true
    )
    MenuItem(
        iconId = R.drawable.ic_menu_seasonal,
        title = stringResource(id = R.string.menu_reading_seasonal),
        onClick = { ->
            openSeasonal(activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    MenuDivider(thickness = DividerThickness.THIN.thickness)
}

/**
 * The event is logged before the web view is opened, so it is already sent if opening throws or
 * leaves the screen. The two helpers differ only in the event parameter and the URL resource.
 */
private fun openCommentary(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    FirebaseManager.getInstance()
        .sendSelectContentsEvent(SelectContentParams.MENU_LIST_READING_SECTION_POINT_COMMENTARY_ROW)
    openSugotokuWebView(R.string.point_commentary_url, activity, onNavigateToSugotokuWebViewScreen)
}

private fun openSeasonal(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    FirebaseManager.getInstance()
        .sendSelectContentsEvent(SelectContentParams.MENU_LIST_READING_SECTION_SEASONAL_ROW)
    openSugotokuWebView(R.string.seasonal_url, activity, onNavigateToSugotokuWebViewScreen)
}
