/*
 * Builds the disaster-information section of the menu: a label, a thin divider, six tappable rows
 * and a closing divider, emitted in call order. Each row's click goes to a private helper that
 * first sends a select-content event through FirebaseManager, then passes a URL string resource,
 * the activity and the navigation callback to openSugotokuWebView.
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
 * 防災情報セクション。6 つの防災系リンク。
 */
@Composable
fun DisasterInformation(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    // Read once and reused for both dividers, so the rules above and below the rows keep the same
    // thickness, taken from the THIN entry of DividerThickness.
    val dividerPx = DividerThickness.THIN.thickness

    MenuLabel(stringResource(AppResources.StringIds.disaster_info_section_title))
    MenuDivider(dividerPx)

    val alertsIcon = AppResources.DrawableIds.ic_menu_alerts
    // Screen order follows the order of these MenuItem calls, not the order in which the open
    // helpers are declared below.
    MenuItem(
        iconId = alertsIcon,
        title = stringResource(AppResources.StringIds.disaster_info_alerts_title),
        onClick = { openAlertsRow(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    val earthquakeIcon = AppResources.DrawableIds.ic_menu_earthquake
    MenuItem(
        iconId = earthquakeIcon,
        title = stringResource(AppResources.StringIds.disaster_info_earthquake_title),
        onClick = { openEarthquakeRow(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    val tsunamiIcon = AppResources.DrawableIds.ic_menu_tsunami
    MenuItem(
        iconId = tsunamiIcon,
        title = stringResource(AppResources.StringIds.disaster_info_tsunami_title),
        onClick = { openTsunamiRow(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    val volcanoIcon = AppResources.DrawableIds.ic_menu_volcano
    MenuItem(
        iconId = volcanoIcon,
        title = stringResource(AppResources.StringIds.disaster_info_volcano_title),
        onClick = { openVolcanoRow(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    val typhoonIcon = AppResources.DrawableIds.ic_menu_typhoon
    MenuItem(
        iconId = typhoonIcon,
        title = stringResource(AppResources.StringIds.disaster_info_typhoon_title),
        onClick = { openTyphoonRow(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    val knowledgeIcon = AppResources.DrawableIds.ic_menu_knowledge_eltavik
    // The knowledge row is the only one here that does not pass showArrow = true, so it takes
    // whatever MenuItem uses by default.
    MenuItem(
        iconId = knowledgeIcon,
        title = stringResource(AppResources.StringIds.disaster_info_knowledge_title),
        onClick = { openKnowledgeRow(activity, onNavigateToSugotokuWebViewScreen) },
    )
    // Closing divider, matching the one under the label.
    MenuDivider(dividerPx)
}

/**
 * Runs only when the row is tapped, not during composition; the analytics call comes first, so the
 * event is sent before control passes to openSugotokuWebView.
 */
private fun openAlertsRow(activity: Activity, onNavigate: (String) -> Unit) {
    trackSelectContent(SelectContentParams.MENU_LIST_ELTAVIK_SECTION_ALERTS_ROW)
    openSugotokuWebView(AppResources.StringIds.disaster_info_alerts_url, activity, onNavigate)
}

/**
 * Each open helper pairs one SelectContentParams constant with the matching _url resource; mixing
 * them up would log one row while opening another row's page.
 */
private fun openKnowledgeRow(activity: Activity, onNavigate: (String) -> Unit) {
    trackSelectContent(SelectContentParams.MENU_LIST_ELTAVIK_SECTION_KNOWLEDGE_ELTAVIK_ROW)
    openSugotokuWebView(AppResources.StringIds.disaster_info_knowledge_url, activity, onNavigate)
}

private fun openEarthquakeRow(activity: Activity, onNavigate: (String) -> Unit) {
    trackSelectContent(SelectContentParams.MENU_LIST_ELTAVIK_SECTION_EARTHQUAKE_ROW)
    openSugotokuWebView(AppResources.StringIds.disaster_info_earthquake_url, activity, onNavigate)
}

private fun openTsunamiRow(activity: Activity, onNavigate: (String) -> Unit) {
    trackSelectContent(SelectContentParams.MENU_LIST_ELTAVIK_SECTION_TSUNAMI_ROW)
    openSugotokuWebView(AppResources.StringIds.disaster_info_tsunami_url, activity, onNavigate)
}

private fun openVolcanoRow(activity: Activity, onNavigate: (String) -> Unit) {
    trackSelectContent(SelectContentParams.MENU_LIST_ELTAVIK_SECTION_VOLCANO_ROW)
    openSugotokuWebView(AppResources.StringIds.disaster_info_volcano_url, activity, onNavigate)
}

private fun openTyphoonRow(activity: Activity, onNavigate: (String) -> Unit) {
    trackSelectContent(SelectContentParams.MENU_LIST_ELTAVIK_SECTION_TYPHOON_ROW)
    openSugotokuWebView(AppResources.StringIds.disaster_info_typhoon_url, activity, onNavigate)
}

/**
 * Single analytics path for this section: every row helper calls it with its own constant, and it
 * reaches the shared FirebaseManager through getInstance() on each tap.
 */
private fun trackSelectContent(params: SelectContentParams) {
    FirebaseManager.getInstance().sendSelectContentsEvent(params)
}
