package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dialog.AlertDialogFactory
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * Maintenance menu item.
 */
internal class MembershipMaintenanceItem(
    private val state: State<*>,
    private val activity: Activity,
    private val action: () -> Unit
) {

    /**
     * Sends the select-content event, then shows the maintenance dialog if there is
     * maintenance information, otherwise runs [action].
     */
    private fun showMaintenanceDialog(
        scope: LazyItemScope,
        state: State<*>,
        activity: Activity,
        action: () -> Unit
    ) {
        // The event is sent before the branch, so it is logged whether the dialog or the action
        // follows.
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_ELTAVIK_BUTTON)

        // The value is read at click time, not at composition, so the current content of the held
        // State decides the outcome.
        val maintenanceInfo = readMaintenanceInfo(state = state)
        // A non-null info shows a maintenance dialog with its message instead of running the
        // action. The action runs only when no info was read.
        maintenanceInfo?.let { info ->
            AlertDialogFactory().createDialog(
                context = activity,
                type = AlertDialogFactory.DialogType.MEMBERSHIP_MAINTENANCE,
            )
                .setMessage(info.message)
                .show()
        } ?: run {
            action.invoke()
        }
    }

    /**
     * Compose maintenance menu item.
     */
    @Composable
    fun LazyItemScope.composeItem() {
        // Renders the Eltavik menu row, whose click logs analytics and then shows a maintenance
        // alert or runs the supplied action.
        val painter = painterResource(id = AppResources.DrawableIds.eltavikIcon)
        val text = stringResource(id = AppResources.StringIds.eltavikButtonText)
        // The click lambda is remembered against the state, activity, item scope and action. It is
        // rebuilt only when one of these changes.
        val onClick = remember(state, activity, this@composeItem, action) {
            { showMaintenanceDialog(
                scope = this@composeItem,
                state = state,
                activity = activity,
                action = action,
            ) }
        }
        MemberShipItem(
            icon = painter,
            text = text,
            action = onClick,
        )
    }
}
