/*
 * Builds the settings grid of the menu list screen as rows of equally weighted cards. Each card
 * logs a select-content analytics event and then calls a navigation callback supplied by the
 * caller. Settings checks PlatformHolder.isSugotoku() on each composition and renders either
 * SugotokuSettings, with seven cards and no notice entry, or GeneralSettings, with eight cards
 * including a notice card that can show a badge dot. Most card faces come from
 * ForecastHoursAfter11To13Item, while the private click helpers pair each card with a
 * SelectContentParams value and route it through sendSelectContentEvent to
 * FirebaseManager.instance. No state is held here: badge visibility and colour arrive as
 * parameters, so the caller decides when the dot appears.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.menu.MenuListScreenViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * Entry point for the settings block. It forwards the callbacks unchanged to one of two layouts.
 * Only the general layout receives viewModel, the badge values, the notice callback and the debug
 * callback.
 */
@Composable
fun Settings(
    viewModel: MenuListScreenViewModel,
    showBadge: Boolean,
    badgeColor: Color,
    onNavigateToNoticeScreen: () -> Unit,
    onNavigateToEarthquakeScreen: () -> Unit,
    onNavigateToChartParentScreen: () -> Unit,
    onNavigateToForecastPointRegistrationScreen: () -> Unit,
    onNavigateToNotificationSettingsScreen: () -> Unit,
    onNavigateToIndexesSettingsScreen: () -> Unit,
    onNavigateToDisplaySettingScreen: () -> Unit,
    onNavigateToHelpScreen: () -> Unit,
    onNavigateToDebugMenuScreen: () -> Unit
) {
    // The platform check runs on every recomposition, so the chosen layout follows whatever
    // PlatformHolder reports at that moment. The two branches take different parameter lists, so
    // adding a destination means updating the matching call here as well as the callee.
    if (PlatformHolder.isSugotoku()) {
        // Arguments are passed by position. All seven are () -> Unit, so the compiler cannot catch
        // a reordering that routes a card to the wrong screen.
        SugotokuSettings(
            onNavigateToEarthquakeScreen,
            onNavigateToChartParentScreen,
            onNavigateToForecastPointRegistrationScreen,
            onNavigateToNotificationSettingsScreen,
            onNavigateToIndexesSettingsScreen,
            onNavigateToDisplaySettingScreen,
            onNavigateToHelpScreen
        )

    } else {
        // Arguments are positional and must match the parameter order of GeneralSettings exactly.
        // Swapping two callbacks of the same type would still compile but send taps to the wrong
        // destinations.
        GeneralSettings(
            viewModel,
            showBadge,
            badgeColor,
            onNavigateToNoticeScreen,
            onNavigateToEarthquakeScreen,
            onNavigateToChartParentScreen,
            onNavigateToForecastPointRegistrationScreen,
            onNavigateToNotificationSettingsScreen,
            onNavigateToIndexesSettingsScreen,
            onNavigateToDisplaySettingScreen,
            onNavigateToHelpScreen,
            onNavigateToDebugMenuScreen
        )
    }
}

/**
 * Click helper for the weather chart card in the general layout. It sends the event before
 * invoking the callback, so an exception from the send would prevent navigation.
 */
private fun onWeatherChartSettingClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_WEATHER_CHART_BUTTON)
    onClick()
}
/**
 * Grid for the Sugotoku branch: three rows of three weighted slots holding seven cards, with no
 * notice card and no badge. Every card here logs its event before navigating.
 */
@Composable
fun SugotokuSettings(
    onNavigateToEarthquakeScreen: () -> Unit,
    onNavigateToChartParentScreen: () -> Unit,
    onNavigateToForecastPointRegistrationScreen: () -> Unit,
    onNavigateToNotificationSettingsScreen: () -> Unit,
    onNavigateToIndexesSettingsScreen: () -> Unit,
    onNavigateToDisplaySettingScreen: () -> Unit,
    onNavigateToHelpScreen: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Elevation and colours are built once per composition and shared by every card in the
        // column, so the card look is changed in one place. colorResource needs this composable
        // context, which is why they are not top-level values.
        val cardElevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
        val cardColors = CardDefaults.cardColors(containerColor = colorResource(R.color.menu_settings_card))
        // Each row spans the full width minus 16dp on both sides and spaces its cells 8dp apart.
        // Every cell is weighted 1f, so a 360dp-wide row gives each card (360 - 32 - 16) / 3 =
        // 104dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The card faces in this layout come from the sugotoku-prefixed members of
            // ForecastHoursAfter11To13Item, while GeneralSettings uses the unprefixed ones.
            Card(
                onClick = {
                    onEarthquakeSettingClick(onNavigateToEarthquakeScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.sugotokuEarthquakeCardContent()
            )
            // This card logs MENU_LIST_HEADER_SETTING_WEATHER_CHART_BUTTON.
            // onWeatherChartSettingClick sends the same value from the general layout, so both
            // layouts report chart taps under one event.
            Card(
                onClick = {
                    onWeatherChartMenuClick(onNavigateToChartParentScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.sugotokuWeatherChartCardContent()
            )
            // Points registration card, logged as MENU_LIST_HEADER_SETTING_POINTS_SETTING_BUTTON
            // before navigating.
            Card(
                onClick = {
                    onPointsSettingClick(onNavigateToForecastPointRegistrationScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.sugotokuPointsCardContent()
            )
        }

        // Second row: notification, index and display cards. Each is weighted 1f like the first
        // row, so the columns line up vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The notification card logs the PUSH_SETTING parameter, which is the same one
            // onPushSettingClick sends from the general layout.
            Card(
                onClick = {
                    onNotificationSettingClick(onNavigateToNotificationSettingsScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.sugotokuNotificationCardContent()
            )
            // Index card, logged as MENU_LIST_HEADER_SETTING_USEFUL_INDEX_BUTTON, which is shared
            // with onUsefulIndexMenuClick.
            Card(
                onClick = {
                    onUsefulIndexSettingClick(onNavigateToIndexesSettingsScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.sugotokuIndexesCardContent()
            )
            Card(
                onClick = {
                    onDisplaySettingClick(onNavigateToDisplaySettingScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.sugotokuDisplayCardContent()
            )
        }
        // The third row holds only the help card. The two boxes after it take the remaining two
        // weights, so the help card stays one column wide instead of stretching across the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Card(
                onClick = {
                    onHelpSettingClick(onNavigateToHelpScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.sugotokuHelpCardContent()
            )
            // Empty cells keep the three-column grid aligned
            Box(modifier = Modifier
                .weight(1f)
            )
            Box(modifier = Modifier
                .weight(1f)
            )
        }
    }
}

/**
 * Grid for the non-Sugotoku branch: eight cards in three rows, starting with a notice card whose
 * face is built inline so it can draw the badge dot. The parameters mirror those of Settings in
 * the same order.
 */
@Composable
fun GeneralSettings(
    viewModel: MenuListScreenViewModel,
    showBadge: Boolean,
    badgeColor: Color,
    onNavigateToNoticeScreen: () -> Unit,
    onNavigateToEarthquakeScreen: () -> Unit,
    onNavigateToChartParentScreen: () -> Unit,
    onNavigateToForecastPointRegistrationScreen: () -> Unit,
    onNavigateToNotificationSettingsScreen: () -> Unit,
    onNavigateToIndexesSettingsScreen: () -> Unit,
    onNavigateToDisplaySettingScreen: () -> Unit,
    onNavigateToHelpScreen: () -> Unit,
    onNavigateToDebugMenuScreen: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These are built per composition and shared by all eight cards, as in SugotokuSettings.
        val cardElevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
        val cardColors = CardDefaults.cardColors(containerColor = colorResource(R.color.menu_settings_card))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The notice card passes viewModel and the notice callback to
            // onInformationSettingClick. Unlike the other cards, its face is composed here and
            // reads showBadge and badgeColor.
            Card(
                onClick = {
                    onInformationSettingClick(viewModel, onNavigateToNoticeScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A 44dp box stacks the icon and the optional dot. TopStart is only the
                        // default for its children; the dot overrides it with its own
                        // align(TopEnd).
                        Box(
                            Modifier.size(44.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_menu_notice),
                                modifier = Modifier.fillMaxSize(),
                                contentDescription = ""
                            )
                            // Badge dot in the top-end corner of the icon
                            if (showBadge) {
                                // The 12dp canvas overlaps the top-right corner of the icon inside
                                // the 44dp box. The dot therefore covers part of the icon rather
                                // than enlarging the card.
                                Canvas(
                                    modifier = Modifier
                                        .size(12.dp)
                                        .align(Alignment.TopEnd)
                                ) {
                                    // No radius or center is given, so drawCircle uses half the
                                    // smaller canvas side around the canvas center. This fills the
                                    // 12dp square with a dot of 6dp radius.
                                    drawCircle(badgeColor)
                                }
                            }
                        }

                        // The label sits 4dp below the icon with 16dp side padding inside a card
                        // about one third of the row wide. At 12sp, longer labels wrap onto
                        // further lines.
                        Text(
                            text = stringResource(R.string.menu_notice),
                            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                            fontSize = 12.sp
                        )
                    }
                }
            )
            // The earthquake card uses onEarthquakeMenuClick, which calls the navigation callback
            // before sending its event. That is the reverse order from every other helper in this
            // file.
            Card(
                onClick = {
                    onEarthquakeMenuClick(onNavigateToEarthquakeScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.earthquakeCardContent()
            )
            // Weather chart card. Its helper, onWeatherChartSettingClick, is declared above
            // SugotokuSettings rather than with the other helpers.
            Card(
                onClick = {
                    onWeatherChartSettingClick(onNavigateToChartParentScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.weatherChartCardContent()
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Points card, sharing MENU_LIST_HEADER_SETTING_POINTS_SETTING_BUTTON with
            // onPointsSettingClick in the Sugotoku layout.
            Card(
                onClick = {
                    onPointsMenuClick(onNavigateToForecastPointRegistrationScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.pointsCardContent()
            )
            // The notification card uses onPushSettingClick, which sends the same parameter as
            // onNotificationSettingClick.
            Card(
                onClick = {
                    onPushSettingClick(onNavigateToNotificationSettingsScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.notificationCardContent()
            )
            // Index card, logging the same USEFUL_INDEX parameter as the Sugotoku index card.
            Card(
                onClick = {
                    onUsefulIndexMenuClick(onNavigateToIndexesSettingsScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.indexesCardContent()
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Third row: display and help cards plus one empty weighted box, so both cards keep
            // the one-third width used in the rows above.
            Card(
                onClick = {
                    onDisplayMenuClick(onNavigateToDisplaySettingScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.displayCardContent()
            )
            // Help card, logged as MENU_LIST_HEADER_SETTING_HELP_BUTTON, the same value as the
            // Sugotoku help card.
            Card(
                onClick = {
                    onHelpMenuClick(onNavigateToHelpScreen)
                },
                modifier = Modifier
                    .weight(1f),
                colors = cardColors,
                elevation = cardElevation,
                content = ForecastHoursAfter11To13Item.helpCardContent()
            )
            // Empty cell keeps the three-column grid aligned
            Box(modifier = Modifier
                .weight(1f)
            )
        }
    }
}

/**
 * The helpers from here on share one pattern: send a fixed SelectContentParams value, then invoke
 * the callback. Because both steps run in sequence, an exception from the send skips navigation.
 * This one serves the Sugotoku earthquake card.
 */
private fun onEarthquakeSettingClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_EARTHQUAKE_BUTTON)
    onClick()
}

/**
 * Serves the Sugotoku weather chart card. Its body is identical to onWeatherChartSettingClick.
 */
private fun onWeatherChartMenuClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_WEATHER_CHART_BUTTON)
    onClick()
}

/**
 * Serves the Sugotoku points card. Its body is identical to onPointsMenuClick.
 */
private fun onPointsSettingClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_POINTS_SETTING_BUTTON)
    onClick()
}

/**
 * Serves the Sugotoku notification card. Its body is identical to onPushSettingClick.
 */
private fun onNotificationSettingClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_PUSH_SETTING_BUTTON)
    onClick()
}

/**
 * Serves the Sugotoku index card. Its body is identical to onUsefulIndexMenuClick.
 */
private fun onUsefulIndexSettingClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_USEFUL_INDEX_BUTTON)
    onClick()
}

/**
 * Serves the Sugotoku display card. Its body is identical to onDisplayMenuClick.
 */
private fun onDisplaySettingClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_DISPLAY_SETTING_BUTTON)
    onClick()
}

/**
 * Serves the Sugotoku help card. Its body is identical to onHelpMenuClick.
 */
private fun onHelpSettingClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_HELP_BUTTON)
    onClick()
}

/**
 * Serves the notification card in the general layout.
 */
private fun onPushSettingClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_PUSH_SETTING_BUTTON)
    onClick()
}

/**
 * Serves the index card in the general layout.
 */
private fun onUsefulIndexMenuClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_USEFUL_INDEX_BUTTON)
    onClick()
}

/**
 * Serves the points card in the general layout.
 */
private fun onPointsMenuClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_POINTS_SETTING_BUTTON)
    onClick()
}

/**
 * Serves the display card in the general layout.
 */
private fun onDisplayMenuClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_DISPLAY_SETTING_BUTTON)
    onClick()
}

/**
 * Serves the help card in the general layout.
 */
private fun onHelpMenuClick(onClick: () -> Unit) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_HELP_BUTTON)
    onClick()
}

/**
 * Handler for the notice card. It logs MENU_LIST_HEADER_SETTING_INFORMATION_BUTTON, then navigates
 * through the callback. No other helper sends this parameter.
 */
private fun onInformationSettingClick(
    viewModel: MenuListScreenViewModel,
    onClick: () -> Unit
) {
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_INFORMATION_BUTTON)
    onClick()
}

/**
 * Navigation runs first and the event is sent afterwards. An exception thrown by the callback
 * therefore skips the event, while the earthquake tap is still logged under the same parameter as
 * onEarthquakeSettingClick.
 */
private fun onEarthquakeMenuClick(onClick: () -> Unit) {
    onClick()
    sendSelectContentEvent(SelectContentParams.MENU_LIST_HEADER_SETTING_EARTHQUAKE_BUTTON)
}

/**
 * Every click helper in this file reaches analytics through this function. Changing how these
 * events are sent means editing only this call to FirebaseManager.instance.
 */
private fun sendSelectContentEvent(params: SelectContentParams) {
    FirebaseManager.instance.sendSelectContentsEvent(params)
}
