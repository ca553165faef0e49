/*
 * Builds the seasonal-information block of the menu list: a heading, a thin divider, nine tappable
 * rows and a closing thin divider. Each row's click lambda calls its own private handler. That
 * handler first records an analytics select-content event for the row, then passes a URL string
 * resource ID, the activity and the navigation callback to openSugotokuWebView. The activity and
 * callback are never used here directly; the lambdas capture them and pass them on. No state is
 * kept between calls, so the only order that matters is inside each handler: event first, web view
 * second.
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

/**
 * The order of rows on screen comes from the order of the MenuItem calls here, not from the order
 * of the handlers declared below, so moving a row means moving its MenuItem call. Every row except
 * the last passes showArrow = true; the new-year-sunrise row passes nothing and so gets MenuItem's
 * default for that parameter.
 */
@Composable
fun SeasonalInformation(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // The heading text is read through stringResource, so it is looked up from resources each time
    // this composable runs.
    MenuLabel(stringResource(R.string.menu_seasonal_information))
    // This divider and the one after the last row both use THIN thickness and together enclose all
    // nine rows.
    MenuDivider(DividerThickness.THIN.thickness)
    // 花粉スポット天気
    MenuItem(
        R.drawable.ic_menu_pollen_spot_weather,
        stringResource(id = R.string.menu_pollen_spot_weather),
        onClick = { onPollenSpotWeatherRowClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    // 桜開花情報
    MenuItem(
        R.drawable.ic_menu_sakura_bloom_info,
        stringResource(id = R.string.menu_sakura_bloom_info),
        onClick = { onSakuraBloomInfoRowClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    // GW天気
    MenuItem(
        R.drawable.ic_menu_gw_weather,
        stringResource(id = R.string.menu_gw_weather),
        onClick = { onGwWeatherRowClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    // 梅雨
    MenuItem(
        R.drawable.ic_menu_rainy_season,
        stringResource(id = R.string.menu_rainy_season),
        onClick = { onRainySeasonRowClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    // 熱中症情報
    MenuItem(
        R.drawable.ic_menu_heat_stroke_info,
        stringResource(id = R.string.menu_heat_stroke_info),
        onClick = { onHeatStrokeInfoRowClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    // 紅葉情報
    MenuItem(
        R.drawable.ic_menu_autumn_foliage_info,
        stringResource(id = R.string.menu_autumn_foliage_info),
        onClick = { onAutumnFoliageRowClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    // 熱ショック予測
    MenuItem(
        R.drawable.ic_menu_heat_shock_forecast,
        stringResource(id = R.string.menu_heat_shock_forecast),
        onClick = { onHeatShockForecastRowClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    // スキー降雪
    MenuItem(
        R.drawable.ic_menu_ski_snowfall,
        stringResource(id = R.string.menu_ski_snowfall),
        onClick = { onSkiSnowfallRowClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    // 初日の出
    MenuItem(
        R.drawable.ic_menu_new_year_sunrise,
        stringResource(id = R.string.menu_new_year_sunrise),
        onClick = { onNewYearSunriseRowClick(activity, onNavigateToSugotokuWebViewScreen) },
    )
    // Closes the section, so anything composed after SeasonalInformation appears below this line.
    MenuDivider(DividerThickness.THIN.thickness)
}

/**
 * Each handler pairs one SelectContentParams constant with one sugotoku_url string ID. If the two
 * are mismatched, analytics records one row while the web view opens another row's page.
 */
private fun onPollenSpotWeatherRowClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // FBEvent 送信
    sendSelectContentEvent((SelectContentParams.MENU_LIST_SEASONAL_SECTION_POLLEN_SPOT_WEATHER_ROW))
    // スゴトクWebView 起動
    openSugotokuWebView(R.string.sugotoku_url_pollen_spot_weather, activity, onNavigateToSugotokuWebViewScreen)
}

/**
 * This handler follows the same two-step pattern as the others. The event is sent before
 * navigation, so it is already logged even if the later openSugotokuWebView call throws.
 */
private fun onAutumnFoliageRowClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // FBEvent 送信
    sendSelectContentEvent(SelectContentParams.MENU_LIST_SEASONAL_SECTION_AUTUMN_FOLIAGE_INFO_ROW)
    // スゴトクWebView 起動
    openSugotokuWebView(R.string.sugotoku_url_autumn_foliage_info, activity, onNavigateToSugotokuWebViewScreen)
}

private fun onHeatShockForecastRowClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // FBEvent 送信
    sendSelectContentEvent(SelectContentParams.MENU_LIST_SEASONAL_SECTION_HEAT_SHOCK_FORECAST_ROW)
    // スゴトクWebView 起動
    openSugotokuWebView(R.string.sugotoku_url_heat_shock_forecast, activity, onNavigateToSugotokuWebViewScreen)
}

private fun onSkiSnowfallRowClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // FBEvent 送信
    sendSelectContentEvent(SelectContentParams.MENU_LIST_SEASONAL_SECTION_SKI_SNOWFALL_ROW)
    // スゴトクWebView 起動
    openSugotokuWebView(R.string.sugotoku_url_ski_snowfall, activity, onNavigateToSugotokuWebViewScreen)
}

/**
 * This handler is reached from the only row built without showArrow; apart from that, a click on
 * it behaves like a click on any other row.
 */
private fun onNewYearSunriseRowClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // FBEvent 送信
    sendSelectContentEvent(SelectContentParams.MENU_LIST_SEASONAL_SECTION_NEW_YEAR_SUNRISE_ROW)
    // スゴトクWebView 起動
    openSugotokuWebView(R.string.sugotoku_url_new_year_sunrise, activity, onNavigateToSugotokuWebViewScreen)
}

private fun onSakuraBloomInfoRowClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // FBEvent 送信
    sendSelectContentEvent(SelectContentParams.MENU_LIST_SEASONAL_SECTION_SAKURA_BLOOM_INFO_ROW)
    // スゴトクWebView 起動
    openSugotokuWebView(R.string.sugotoku_url_sakura_bloom_info, activity, onNavigateToSugotokuWebViewScreen)
}

private fun onGwWeatherRowClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // FBEvent 送信
    sendSelectContentEvent(SelectContentParams.MENU_LIST_SEASONAL_SECTION_GW_WEATHER_ROW)
    // スゴトクWebView 起動
    openSugotokuWebView(R.string.sugotoku_url_gw_weather, activity, onNavigateToSugotokuWebViewScreen)
}

private fun onRainySeasonRowClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // FBEvent 送信
    sendSelectContentEvent(SelectContentParams.MENU_LIST_SEASONAL_SECTION_RAINY_SEASON_ROW)
    // スゴトクWebView 起動
    openSugotokuWebView(R.string.sugotoku_url_rainy_season, activity, onNavigateToSugotokuWebViewScreen)
}

private fun onHeatStrokeInfoRowClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // FBEvent 送信
    sendSelectContentEvent(SelectContentParams.MENU_LIST_SEASONAL_SECTION_HEAT_STROKE_INFO_ROW)
    // スゴトクWebView 起動
    openSugotokuWebView(R.string.sugotoku_url_heat_stroke_info, activity, onNavigateToSugotokuWebViewScreen)
}

// Firebaseにイベントを送信
private fun sendSelectContentEvent(params: SelectContentParams) {
    // The manager is fetched through getInstance on every click instead of being stored in a
    // field, so this file keeps no reference to it between clicks.
    FirebaseManager
        .getInstance()
        .sendSelectContentsEvent(params)
}
