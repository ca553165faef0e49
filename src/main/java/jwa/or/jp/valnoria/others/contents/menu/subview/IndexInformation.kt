/*
 * Builds the index-information section of the menu: a label, a thin divider, one row and a closing
 * divider. Tapping the row sends a select-content event through FirebaseManager and then passes
 * the index_info_url resource, the activity and the navigation callback to openSugotokuWebView.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness
import jwa.or.jp.valnoria.others.contents.menu.openSugotokuWebView
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * 指数情報セクション (1 件)。
 */
@Composable
fun IndexInformation(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    val dividerPx = DividerThickness.THIN.thickness

    // The same index_info_title string serves as both section label and row title, so changing it
    // renames both.
    MenuLabel(stringResource(AppResources.StringIds.index_info_title))
    MenuDivider(dividerPx)

    val icon = AppResources.DrawableIds.ic_menu_index_info
    MenuItem(
        iconId = icon,
        title = stringResource(AppResources.StringIds.index_info_title),
        onClick = { openIndexInformation(activity, onNavigateToSugotokuWebViewScreen) },
    )
    MenuDivider(dividerPx)
}

/**
 * Called from the row's onClick, so nothing is sent or opened until the user taps.
 */
private fun openIndexInformation(activity: Activity, onNavigate: (String) -> Unit) {
    FirebaseManager.getInstance().sendSelectContentsEvent(
        SelectContentParams.MENU_LIST_INDEX_SECTION_INDEX_INFO_ROW
    )
    openSugotokuWebView(AppResources.StringIds.index_info_url, activity, onNavigate)
}
