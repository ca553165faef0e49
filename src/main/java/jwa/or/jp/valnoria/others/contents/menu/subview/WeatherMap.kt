/*
 * Draws the weather map section of the menu: a titled label, thin dividers and three rows for the
 * weather chart, the weather satellite and the world satellite. Each row's click first logs a
 * select-content analytics event through FirebaseManager with that row's parameter. It then opens
 * the row's URL string resource through openSugotokuWebView, passing the activity and the
 * navigation callback along.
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
fun WeatherMap(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    MenuLabel(stringResource(R.string.weather_map_section_title))
    MenuDivider(DividerThickness.THIN.thickness)
    MenuItem(
        R.drawable.ic_weather_chart,
        stringResource(R.string.weather_chart_row_title),
        { onWeatherChartClick(activity, onNavigateToSugotokuWebViewScreen) },
        true
    )
    MenuItem(
        R.drawable.ic_weather_satellite,
        stringResource(R.string.weather_satellite_row_title),
        { onWeatherSatelliteClick(activity, onNavigateToSugotokuWebViewScreen) },
        true
    )
    // Unlike the two rows above, this row omits the trailing true, so MenuItem's default is used
    // for that parameter.
    MenuItem(
        R.drawable.ic_world_satellite,
        stringResource(R.string.world_satellite_row_title),
        { onWorldSatelliteClick(activity, onNavigateToSugotokuWebViewScreen) },
    )
    MenuDivider(DividerThickness.THIN.thickness)
}

/**
 * The event is sent before openSugotokuWebView runs, so it is recorded even if that call throws.
 */
private fun onWeatherChartClick(activity: Activity, onNavigateToSugotokuWebViewScreen: (String) -> Unit) {
    sendMenuSelectEvent(SelectContentParams.MENU_LIST_CHART_SECTION_WEATHER_CHART_ROW)
    openSugotokuWebView(R.string.weather_chart_sugotoku_url, activity, onNavigateToSugotokuWebViewScreen)
}

private fun onWeatherSatelliteClick(activity: Activity, onNavigateToSugotokuWebViewScreen: (String) -> Unit) {
    sendMenuSelectEvent(SelectContentParams.MENU_LIST_CHART_SECTION_WEATHER_SATELLITE_ROW)
    openSugotokuWebView(R.string.weather_satellite_sugotoku_url, activity, onNavigateToSugotokuWebViewScreen)
}

private fun onWorldSatelliteClick(activity: Activity, onNavigateToSugotokuWebViewScreen: (String) -> Unit) {
    sendMenuSelectEvent(SelectContentParams.MENU_LIST_CHART_SECTION_WORLD_SATELLITE_ROW)
    openSugotokuWebView(R.string.world_satellite_sugotoku_url, activity, onNavigateToSugotokuWebViewScreen)
}

/**
 * All three click handlers share this helper, which calls FirebaseManager.getInstance() each time
 * instead of keeping a reference.
 */
private fun sendMenuSelectEvent(
    params: SelectContentParams,
) {
    val firebaseManager = FirebaseManager.getInstance()
    firebaseManager.sendSelectContentsEvent(params)
}
