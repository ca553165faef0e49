package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.runtime.MutableState

// Reads the current dialog flag for snapshot observation
class FlagStateProvider(private val dialogShown: MutableState<Boolean>) : () -> Boolean {
    /**
     * As a plain function this can serve as a snapshotFlow block, where reads of the flag are
     * tracked.
     */
    override fun invoke(): Boolean = ForecastScreenContent.isDialogShown(dialogShown)
}
