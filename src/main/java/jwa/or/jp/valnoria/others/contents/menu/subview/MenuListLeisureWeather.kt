/*
 * Builds the leisure section of the menu: a label, a thin divider, ten tappable rows, and a
 * closing thin divider. When PlatformHolder.isSugotoku() is true, the golf course row is dropped
 * and nine rows remain. Each row's click goes to its own private handler. The handler first logs a
 * select-content analytics event through FirebaseManager with that row's SelectContentParams
 * constant, then calls openSugotokuWebView with the row's URL string resource, the Activity and
 * the navigation callback. The activity and onNavigateToSugotokuWebViewScreen passed to
 * LeisureWeather are handed unchanged to every handler, and the file keeps no state of its own.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness
import jwa.or.jp.valnoria.others.contents.menu.openSugotokuWebView
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * Emits its label, dividers and rows straight into the caller's layout with no wrapping container,
 * so the caller decides how they are arranged. Rows appear in the order of the calls below, which
 * is not the order in which the handlers are declared further down.
 */
@Composable
fun LeisureWeather(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    MenuLabel(
        title = stringResource(R.string.menu_leisure_title)
    )

    MenuDivider(DividerThickness.THIN.thickness)

    MenuItem(
        iconId = R.drawable.ic_menu_mountain_weather,
        title = stringResource(R.string.menu_leisure_mountain_weather),
        onClick = { mountainWeatherClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true
    )
    MenuItem(
        iconId = R.drawable.ic_menu_ocean_weather,
        title = stringResource(R.string.menu_leisure_ocean_weather),
        onClick = { oceanWeatherClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true
    )
    MenuItem(
        iconId = R.drawable.ic_menu_airport,
        title = stringResource(R.string.menu_leisure_airport),
        onClick = { airportClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true
    )
    MenuItem(
        iconId = R.drawable.ic_menu_baseball_stadium,
        title = stringResource(R.string.menu_leisure_baseball_stadium),
        onClick = { baseballStadiumClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true
    )
    MenuItem(
        iconId = R.drawable.ic_menu_soccer_stadium,
        title = stringResource(R.string.menu_leisure_soccer_stadium),
        onClick = { soccerStadiumClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true
    )
    // The golf course row is skipped entirely when isSugotoku() returns true, so the list then has
    // nine rows instead of ten. Its handler and analytics constant only run on the other branch.
    if (!PlatformHolder.isSugotoku()) {
        MenuItem(
            iconId = R.drawable.ic_menu_golf_course,
            title = stringResource(R.string.menu_leisure_golf_course),
            onClick = { golfCourseClick(activity, onNavigateToSugotokuWebViewScreen) },
            showArrow = true
        )
    }
    MenuItem(
        iconId = R.drawable.ic_menu_campground,
        title = stringResource(R.string.menu_leisure_campground),
        onClick = { campgroundClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true
    )
    MenuItem(
        iconId = R.drawable.ic_menu_racing,
        title = stringResource(R.string.menu_leisure_racing),
        onClick = { racingClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true
    )
    MenuItem(
        iconId = R.drawable.ic_menu_fishing,
        title = stringResource(R.string.menu_leisure_fishing),
        onClick = { fishingClick(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true
    )
    // This is the only row that does not pass showArrow = true, so it takes whatever default
    // MenuItem declares for that parameter.
    MenuItem(
        iconId = R.drawable.ic_menu_outing_weather,
        title = stringResource(R.string.menu_leisure_outing_weather),
        onClick = { outingWeatherClick(activity, onNavigateToSugotokuWebViewScreen) }
    )

    MenuDivider(DividerThickness.THIN.thickness)
}

/**
 * Every handler follows the same two-step pattern, pairing one SelectContentParams constant with
 * one URL resource. When adding or changing a row, both values must belong to that row, or the
 * logged event will not match the page that opens.
 */
private fun mountainWeatherClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    // Analytics is sent before navigation. The resource id, not a resolved string, is then handed
    // to openSugotokuWebView together with the activity and callback.
    sendSelectContentEvent(SelectContentParams.MENU_LIST_LEISURE_SECTION_MOUNTAIN_WEATHER_ROW)
    openSugotokuWebView(R.string.url_leisure_mountain_weather, activity, onNavigateToSugotokuWebViewScreen)
}

/**
 * Reached only when the golf course row is composed, that is, when PlatformHolder.isSugotoku() is
 * false.
 */
private fun golfCourseClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_LEISURE_SECTION_GOLF_COURSE_ROW)
    openSugotokuWebView(R.string.url_leisure_golf_course, activity, onNavigateToSugotokuWebViewScreen)
}

private fun campgroundClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_LEISURE_SECTION_CAMPGROUND_ROW)
    openSugotokuWebView(R.string.url_leisure_campground, activity, onNavigateToSugotokuWebViewScreen)
}

private fun racingClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_LEISURE_SECTION_RACING_ROW)
    openSugotokuWebView(R.string.url_leisure_racing, activity, onNavigateToSugotokuWebViewScreen)
}

private fun fishingClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_LEISURE_SECTION_FISHING_ROW)
    openSugotokuWebView(R.string.url_leisure_fishing, activity, onNavigateToSugotokuWebViewScreen)
}

private fun outingWeatherClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_LEISURE_SECTION_OUTING_WEATHER_ROW)
    openSugotokuWebView(R.string.url_leisure_outing_weather, activity, onNavigateToSugotokuWebViewScreen)
}

private fun oceanWeatherClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_LEISURE_SECTION_OCEAN_WEATHER_ROW)
    openSugotokuWebView(R.string.url_leisure_ocean_weather, activity, onNavigateToSugotokuWebViewScreen)
}

private fun airportClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_LEISURE_SECTION_AIRPORT_ROW)
    openSugotokuWebView(R.string.url_leisure_airport, activity, onNavigateToSugotokuWebViewScreen)
}

private fun baseballStadiumClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_LEISURE_SECTION_BASEBALL_STADIUM_ROW)
    openSugotokuWebView(R.string.url_leisure_baseball_stadium, activity, onNavigateToSugotokuWebViewScreen)
}

private fun soccerStadiumClick(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_LEISURE_SECTION_SOCCER_STADIUM_ROW)
    openSugotokuWebView(R.string.url_leisure_soccer_stadium, activity, onNavigateToSugotokuWebViewScreen)
}

/**
 * Shared by all ten leisure handlers, so each one logs through FirebaseManager.getInstance()
 * fetched at click time rather than held in a field.
 */
private fun sendSelectContentEvent(param: SelectContentParams) {
    FirebaseManager.getInstance().sendSelectContentsEvent(param)
}
