/*
 * Holds the UI state of a dialog with four timing switches (morning, afternoon, evening, night)
 * and an OK callback. Each switch is its own data class under a sealed parent. This keeps each
 * dialog field typed to its slot, while a row composable can take any of them through the shared
 * textResId, isChecked and onCheckedChange members.
 */
package app.timing.state

import jwa.or.jp.valnoria.others.AppResources.StringIds

data class TimingDialogUiState (
    val morningSwitch: SwitchUiState.MorningSwitchUiState,
    val afternoonSwitch: SwitchUiState.AfternoonSwitchUiState,
    val eveningSwitch: SwitchUiState.EveningSwitchUiState,
    val nightSwitch: SwitchUiState.NightSwitchUiState,
    val onClickOk: () -> Unit
) {
    sealed class SwitchUiState {
        abstract val textResId: Int
        abstract val isChecked: Boolean
        /**
         * The callback gets no argument, so whoever handles it must work out the new checked value
         * itself, for example by negating isChecked.
         */
        abstract val onCheckedChange: () -> Unit

        /**
         * By default a switch is unchecked, has a no-op callback and takes its label id from
         * StringIds.
         */
        data class MorningSwitchUiState(
            override val textResId: Int = StringIds.timing_morning,
            override val isChecked: Boolean = false,
            override val onCheckedChange: () -> Unit = {}
        ) :SwitchUiState()

        data class AfternoonSwitchUiState(
            override val textResId: Int = StringIds.timing_afternoon,
            override val isChecked: Boolean = false,
            override val onCheckedChange: () -> Unit = {}
        ) :SwitchUiState()

        data class EveningSwitchUiState(
            override val textResId: Int = StringIds.timing_evening,
            override val isChecked: Boolean = false,
            override val onCheckedChange: () -> Unit = {}
        ) :SwitchUiState()

        data class NightSwitchUiState(
            override val textResId: Int = StringIds.timing_night,
            override val isChecked: Boolean = false,
            override val onCheckedChange: () -> Unit = {}
        ) :SwitchUiState()

    }
}
