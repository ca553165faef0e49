/*
 * Builds the observation section of a menu: a section label, a divider, a run of menu rows that
 * each open a web page, and a closing divider. Each row's click goes through a private helper that
 * first sends an analytics select-content event via FirebaseManager. The helper then passes a URL
 * string resource id, the activity and the navigation callback to openSugotokuWebView, which picks
 * how to show the page. The past weather row is left out when PlatformHolder reports the Sugotoku
 * platform.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness
import jwa.or.jp.valnoria.others.contents.menu.openSugotokuWebView
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * Emits its label, dividers and rows straight into the caller's layout with no container of its
 * own, so the caller's layout decides how they are arranged.
 */
@Composable
fun Observation(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    MenuLabel(stringResource(id = AppResources.StringIds.observationSectionTitle))

    // One thickness value is held so the opening and closing dividers always match.
    val dividerThickness = DividerThickness.THIN
    MenuDivider(thickness = dividerThickness.thickness)
    MenuItem(
        iconId = AppResources.DrawableIds.rainCloudRadarIcon,
        title = stringResource(id = AppResources.StringIds.rainCloudRadarLabel),
        onClick = { openRainCloudRadar(activity, onNavigateToSugotokuWebViewScreen) },
        showDivider = true,
    )
    MenuItem(
        iconId = AppResources.DrawableIds.amedasIcon,
        title = stringResource(id = AppResources.StringIds.amedasLabel),
        onClick = { openAmedas(activity, onNavigateToSugotokuWebViewScreen) },
        showDivider = true,
    )
    MenuItem(
        iconId = AppResources.DrawableIds.liveWeatherIcon,
        title = stringResource(id = AppResources.StringIds.liveWeatherLabel),
        onClick = { openLiveWeather(activity, onNavigateToSugotokuWebViewScreen) },
        showDivider = true,
    )
    // The past weather row is not offered on the Sugotoku platform
    if (!PlatformHolder.instance.isSugotoku()) {
        // isSugotoku is read during composition, so whether this row appears follows the platform
        // value each time the section recomposes.
        MenuItem(
            iconId = AppResources.DrawableIds.pastWeatherIcon,
            title = stringResource(id = AppResources.StringIds.pastWeatherLabel),
            onClick = { openPastWeather(activity, onNavigateToSugotokuWebViewScreen) },
            showDivider = true,
        )
    }
    // The lightning row passes no showDivider and takes MenuItem's default, and the section then
    // ends with the THIN divider.
    MenuItem(
        iconId = AppResources.DrawableIds.lightningRadarIcon,
        title = stringResource(id = AppResources.StringIds.lightningRadarLabel),
        onClick = { openLightningRadar(activity, onNavigateToSugotokuWebViewScreen) },
    )

    MenuDivider(thickness = dividerThickness.thickness)
}

/**
 * Each helper pairs one analytics parameter with one URL resource, and it sends the event before
 * it opens the page.
 */
private fun openRainCloudRadar(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    trackSelection(SelectContentParams.MENU_LIST_OBSERVATION_SECTION_RAIN_CLOUD_RADAR_PAST_ROW)
    // The string resource id is passed as it is, and resolving it to a URL is left to
    // openSugotokuWebView together with the activity.
    openSugotokuWebView(AppResources.StringIds.rainCloudRadarUrl, activity, onNavigateToSugotokuWebViewScreen)
}

private fun openAmedas(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    trackSelection(SelectContentParams.MENU_LIST_OBSERVATION_SECTION_AMEDAS_ROW)
    openSugotokuWebView(AppResources.StringIds.amedasUrl, activity, onNavigateToSugotokuWebViewScreen)
}

private fun openLiveWeather(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    trackSelection(SelectContentParams.MENU_LIST_OBSERVATION_SECTION_LIVE_WEATHER_ROW)
    openSugotokuWebView(AppResources.StringIds.liveWeatherUrl, activity, onNavigateToSugotokuWebViewScreen)
}

private fun openPastWeather(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    trackSelection(SelectContentParams.MENU_LIST_OBSERVATION_SECTION_PAST_WEATHER_ROW)
    openSugotokuWebView(AppResources.StringIds.pastWeatherUrl, activity, onNavigateToSugotokuWebViewScreen)
}

private fun openLightningRadar(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    trackSelection(SelectContentParams.MENU_LIST_OBSERVATION_SECTION_LIGHTNING_RADAR_LIVE_ROW)
    openSugotokuWebView(AppResources.StringIds.lightningRadarUrl, activity, onNavigateToSugotokuWebViewScreen)
}

/**
 * All row selections in this section reach the FirebaseManager singleton only through this
 * function, and the helpers ignore whatever value the expression body returns.
 */
private fun trackSelection(selectContentsParams: SelectContentParams) =
    FirebaseManager.instance.sendSelectContentsEvent(selectContentsParams)
