/*
 * Renders a modal settings dialog with a title, a description and a labelled on/off switch, all
 * wrapped in the app theme. It holds no state of its own: whether the dialog is shown and whether
 * the switch is on both come from the UI state passed in. User actions leave only through the two
 * callbacks. Each switch toggle is reported to the caller first and then logged as a
 * select-content analytics event through FirebaseManager.
 */
package jwa.or.jp.valnoria.others.contents.settings.dailyweathercheckbutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin16
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.settings.DailyWeatherCheckButtonSettingsUiState
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.TextStyles
import jwa.or.jp.valnoria.others.contents.theme.withDefaults
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * Stateless dialog; the caller must update uiState after onDismiss or onCheckedChange, or neither
 * the dialog nor the switch will change on screen.
 */
@Composable
fun DailyWeatherCheckButtonSettingDialogScreenView(
    uiState: DailyWeatherCheckButtonSettingsUiState,
    onDismiss: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
){
    // Wraps everything, including the Dialog window, so that MaterialTheme and AppTheme.colors
    // lookups below resolve against the app theme.
    AppTheme {
        // When isDialogVisible is false nothing is composed at all; closing the dialog depends
        // entirely on the caller flipping this flag.
        if (uiState.isDialogVisible) {
            // Compose's Dialog calls onDismiss on a back press or a tap outside; it only reports
            // the request and does not hide the dialog itself.
            Dialog(onDismiss) {
                // The card spans the width the dialog window allows, and its rounded corners and
                // surfaceVariant background make up the dialog's visible surface.
                Card (
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(28.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant
                    ),
                    elevation = CardDefaults.elevatedCardElevation(defaultElevation = 1.dp),
                ) {
                    Column (
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Title text keeps the titleLarge typography but overrides only its color
                        // with the theme's title color.
                        Text(
                            text = stringResource(id = AppResources.StringIds.daily_weather_check_button_setting_title),
                            style = MaterialTheme.typography.titleLarge.copy(color = AppTheme.colors.title),
                        )
                        // Spacer calls between the children of the Column separate the title, the
                        // description and the switch row.
                        verticalMargin16()
                        Text(
                            text = stringResource(id = AppResources.StringIds.daily_weather_check_button_setting_description),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        verticalMargin16()
                        Row (
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // weight(1f) gives the label all the width left over in the row, so a
                            // long label wraps instead of pushing the switch out of view.
                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(id = AppResources.StringIds.daily_weather_check_button_setting_switch_label),
                                style = MaterialTheme.typography.bodyMedium
                                    .withDefaults()
                                    .copy(fontSize = 15.sp),
                            )
                            horizontalMargin16()
                            // A controlled switch: it redraws only when uiState.isChecked changes,
                            // so a caller that ignores onCheckedChange leaves it stuck. Each
                            // toggle calls onCheckedChange before sending the analytics event. The
                            // event bundle maps the param2Key to the string form of the new value,
                            // for example "true" when the switch is turned on. Border colors are
                            // transparent so that only the thumb and track colors show.
                            Switch(
                                checked = uiState.isChecked,
                                onCheckedChange = {
                                    onCheckedChange(it)
                                    FirebaseManager.getInstance().sendSelectContentsEvent(
                                        SelectContentParams.MENU_SETTING_DISPLAY_SETTING_DAILY_WEATHER_CHECK_BUTTON,
                                        bundleOf(SelectContentParams.MENU_SETTING_DISPLAY_SETTING_DAILY_WEATHER_CHECK_BUTTON.param2Key to it.toString())
                                    )
                                },
                                colors = SwitchDefaults.colors (
                                    checkedThumbColor = MaterialTheme.colorScheme.onTertiary,
                                    checkedTrackColor = MaterialTheme.colorScheme.secondary,
                                    checkedBorderColor = Color.Transparent,
                                    uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                                    uncheckedTrackColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                    uncheckedBorderColor = Color.Transparent,
                                    disabledUncheckedBorderColor = Color.Transparent
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
