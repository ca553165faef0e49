/*
 * Handles the disaster-prevention button. It sends a select-content analytics event, then reads
 * maintenance information from the view-event state. If that information is present, it shows a
 * maintenance message dialog; if not, it navigates to the maintenance route.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import androidx.navigation.NavController
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipViewModel
import jwa.or.jp.valnoria.others.customview.dialog.MessageDialog
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class MaintenanceDialogAction(
    private val scope: ColumnScope,
    private val state: State<MembershipViewModel.MembershipViewEvent?>,
    private val activity: Activity,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // ==========================================
        // 防災ボタンクリックイベントの送信
        // ==========================================
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_ELTAVIK_BUTTON)

        // The information is read when the button is clicked, so the dialog uses whatever event
        // value the state holds at that moment.
        val maintenanceInformationOrNull = readMaintenanceInformation(state)
        // This stays null unless a dialog is built below, and whether it is null alone decides
        // whether navigation follows.
        var maintenanceDialogOrNull: AlertDialog? = null

        // ==========================================
        // メンテナンス情報がある場合はメンテナンスのメッセージ表示ダイアログを表示し、
        // ない場合は画面遷移する
        // ==========================================
        if (maintenanceInformationOrNull != null) {
            maintenanceDialogOrNull =
                MessageDialog()
                    .build(activity, MessageDialog.MessageDialogType.MEMBERSHIP_MAINTENANCE)
                    .setMessage(maintenanceInformationOrNull.message)
                    .show()
        }

        // For example, if maintenance information is present, a dialog is shown and no navigation
        // happens; if the information is null, no dialog is built and the maintenance route is
        // opened.
        if (maintenanceDialogOrNull == null) {
            navController.navigate(MembershipRoutes.maintenanceRoute())
        }
    }
}
