/*
 * A Compose dialog that lets the user turn a background mode setting on or off. It reads two flows
 * from SettingsTopViewModel. A Boolean flow decides whether the dialog is shown at all, and a
 * BackgroundMode flow drives the switch's checked state. Dismissing the dialog emits false through
 * emitSwitchEvent. Toggling the switch first hands the new value to the view model and then logs a
 * select-content analytics event. Two private extensions on State turn the collected values into
 * the Booleans the layout needs.
 */
package jwa.or.jp.valnoria.others.contents.settings.background

import android.os.Bundle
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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin16
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.settings.SettingsTopViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.subtitle
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundMode
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

@Composable
fun DialogBackgroundSetting(viewModel: SettingsTopViewModel) {
    // collectAsState is called with no initial value here, so this must be a StateFlow, and the
    // dialog's first frame uses its current value.
    val switchState = viewModel.switchStateFlow.collectAsState()
    // Until backgroundModeFlow emits, the initial NONE is used, so the switch first renders
    // unchecked because isOn is true only for ON.
    val backgroundMode = viewModel.backgroundModeFlow.collectAsState(initial = BackgroundMode.NONE)

    AppTheme {
        // The Dialog is composed only while the switch state is true. When the state turns false,
        // the dialog leaves composition and disappears.
        if (switchState.isEnabled) {
            // A back press or a tap outside calls emitSwitchEvent(false). The dialog closes only
            // once that change is reflected in switchStateFlow.
            Dialog(
                onDismissRequest = { viewModel.emitSwitchEvent(false) }
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(28.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                    elevation = CardDefaults.elevatedCardElevation(
                        defaultElevation = 1.dp,
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.dialog_background_setting_title),
                            style = MaterialTheme.typography.titleLarge.copy(color = AppTheme.colors.titleText)
                        )
                        verticalMargin16()
                        Text(
                            text = stringResource(id = R.string.dialog_background_setting_description),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        verticalMargin16()
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) lets the label take all the width the switch and margin
                            // leave over, which pushes the switch to the row's end.
                            Text(
                                text = stringResource(id = R.string.dialog_background_setting_switch_label),
                                modifier = Modifier.weight(1.0f),
                                style = MaterialTheme.typography.bodyMedium
                                    .subtitle()
                                    .copy(fontSize = 15.sp)
                            )
                            horizontalMargin16()
                            // checked comes from the stored mode, not local state, so the thumb
                            // moves only after backgroundModeFlow emits the updated mode. On each
                            // change, the analytics bundle stores "show" for true and "hide" for
                            // false under param2Key, and this is sent after the view model call.
                            Switch(
                                checked = backgroundMode.isOn,
                                onCheckedChange = {
                                    viewModel.onSwitchBackgroundSettingChanged(it)
                                    // Reports the new switch state to analytics
                                    val bundle = Bundle()
                                    bundle.putString(
                                        SelectContentParams.MENU_SETTING_DISPLAY_SETTING_BACKGROUND_JACK_BUTTON.param2Key,
                                        if (it) {
                                            "show"
                                        } else {
                                            "hide"
                                        }
                                    )
                                    FirebaseManager.getInstance().sendSelectContentsEvent(
                                        SelectContentParams.MENU_SETTING_DISPLAY_SETTING_BACKGROUND_JACK_BUTTON,
                                        bundle
                                    )
                                },
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = MaterialTheme.colorScheme.onTertiary,
                                    checkedTrackColor = MaterialTheme.colorScheme.secondary,
                                    checkedBorderColor = Color.Transparent,
                                    uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                                    uncheckedTrackColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                    uncheckedBorderColor = Color.Transparent,
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Reading value during composition subscribes the caller, so every new emission recomposes the
 * dialog and shows or hides it.
 */
private val State<Boolean>.isEnabled: Boolean
    get() = this.value

/**
 * Any mode other than ON, including the NONE initial value, counts as off for the switch.
 */
private val State<BackgroundMode>.isOn: Boolean
    get() = this.value == BackgroundMode.ON
