/*
 * Builds the weather section of the menu as a header label, a thin divider, eleven tappable rows
 * and a closing thin divider, all emitted in call order, which is the order they appear on screen.
 * Each row's click handler does two things in sequence: it reports a row-specific
 * SelectContentParams constant through trackSelectContent, then passes a URL string resource id,
 * the activity and the navigation callback to openSugotokuWebView. The activity and callback are
 * not used here except to forward them to that call. Every row except the last sets showDivider to
 * true.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources.DrawableIds
import jwa.or.jp.valnoria.others.AppResources.StringIds
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness
import jwa.or.jp.valnoria.others.contents.menu.openSugotokuWebView
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * 天気予報セクション
 */
@Composable
fun WeatherForecast(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // セクション名
    // ヘッダ項目
    MenuLabel(title = stringResource(id = StringIds.menu_weather_section_title))

    // 境界線
    MenuDivider(thickness = DividerThickness.THIN.thickness)

    // Each row pairs an icon, a title, an analytics constant and a URL resource id; when adding or
    // changing a row, keep all four pointing at the same item, because nothing here checks that
    // they match.
    MenuItem(
        iconId = DrawableIds.ic_menu_national_weather,
        title = stringResource(id = StringIds.menu_national_weather),
        showDivider = true,
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_NATIONAL_WEATHER_ROW)
            openSugotokuWebView(StringIds.url_national_weather, activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    // The analytics call comes before openSugotokuWebView in every handler, so the event is sent
    // before any navigation is requested.
    MenuItem(
        iconId = DrawableIds.ic_menu_air_pressure,
        title = stringResource(id = StringIds.menu_air_pressure),
        showDivider = true,
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_AIR_PRESSURE_ROW)
            openSugotokuWebView(StringIds.url_air_pressure, activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    // The analytics constant here is spelled with 2WEEK while the icon, title and URL ids use
    // two_week; they are separate identifiers and are not derived from each other.
    MenuItem(
        iconId = DrawableIds.ic_menu_two_week_weather,
        title = stringResource(id = StringIds.menu_two_week_weather),
        showDivider = true,
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_2WEEK_WEATHER_ROW)
            openSugotokuWebView(StringIds.url_two_week_weather, activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    MenuItem(
        iconId = DrawableIds.ic_menu_long_term_forecast,
        title = stringResource(id = StringIds.menu_long_term_forecast),
        showDivider = true,
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_LONG_TERM_FORECAST_ROW)
            openSugotokuWebView(StringIds.url_long_term_forecast, activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    MenuItem(
        iconId = DrawableIds.ic_menu_rain_cloud_radar,
        title = stringResource(id = StringIds.menu_rain_cloud_radar),
        showDivider = true,
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_RAIN_CLOUD_RADAR_ROW)
            openSugotokuWebView(StringIds.url_rain_cloud_radar, activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    // The pm25 row follows the same two-step handler; only the four ids differ from its
    // neighbours.
    MenuItem(
        iconId = DrawableIds.ic_menu_pm25,
        title = stringResource(id = StringIds.menu_pm25),
        showDivider = true,
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_PM25_ROW)
            openSugotokuWebView(StringIds.url_pm25, activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    MenuItem(
        iconId = DrawableIds.ic_menu_yellow_sand,
        title = stringResource(id = StringIds.menu_yellow_sand),
        showDivider = true,
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_YELLOW_SAND_ROW)
            openSugotokuWebView(StringIds.url_yellow_sand, activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    MenuItem(
        iconId = DrawableIds.ic_menu_road_weather,
        title = stringResource(id = StringIds.menu_road_weather),
        showDivider = true,
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_ROAD_WEATHER_ROW)
            openSugotokuWebView(StringIds.url_road_weather, activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    // Rows are listed individually rather than built from a list, so reordering means moving the
    // whole MenuItem call, including its onClick.
    MenuItem(
        iconId = DrawableIds.ic_menu_lightning_radar_forecast,
        title = stringResource(id = StringIds.menu_lightning_radar_forecast),
        showDivider = true,
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_LIGHTNING_RADAR_FORECAST_ROW)
            openSugotokuWebView(StringIds.url_lightning_radar_forecast, activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    // This is the last row that passes showDivider = true; if a row is appended after the final
    // one, that final row must gain showDivider = true, since it currently relies on MenuItem's
    // default.
    MenuItem(
        iconId = DrawableIds.ic_menu_world_weather,
        title = stringResource(id = StringIds.menu_world_weather),
        showDivider = true,
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_WORLD_WEATHER_ROW)
            openSugotokuWebView(StringIds.url_world_weather, activity, onNavigateToSugotokuWebViewScreen)
        }
    )
    // 最後の項目は既定値のまま
    MenuItem(
        iconId = DrawableIds.ic_menu_world_rain_cloud,
        title = stringResource(id = StringIds.menu_world_rain_cloud),
        onClick = {
            trackSelectContent(SelectContentParams.MENU_LIST_WEATHER_SECTION_WORLD_RAIN_CLOUD_ROW)
            openSugotokuWebView(StringIds.url_world_rain_cloud, activity, onNavigateToSugotokuWebViewScreen)
        }
    )

    // 境界線
    MenuDivider(thickness = DividerThickness.THIN.thickness)
}

/**
 * Gets the FirebaseManager instance on every tap instead of holding a reference, so the composable
 * keeps no analytics state; the parameter is the row's SelectContentParams constant and nothing is
 * returned to the click handler.
 */
private fun trackSelectContent(param: SelectContentParams) {
    FirebaseManager.getInstance().sendSelectContentsEvent(param)
}
