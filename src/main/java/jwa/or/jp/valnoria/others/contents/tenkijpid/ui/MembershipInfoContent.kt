/*
 * Lays out the membership information screen as one scrolling list and draws its dialogs over it.
 * The class holds the screen's states, view model, activity, close callback and coroutine scope.
 * Content passes these to item helpers, each of which draws into its own LazyColumn slot. After
 * the list, Content reads the states to choose which dialogs to show: the withdrawal failure
 * dialog, the sign-out confirmation, and at most one feature explanation dialog.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.app.dialog.common.PointAndCoinExplanationDialog
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import kotlinx.coroutines.CoroutineScope

/**
 * Takes State holders instead of plain values, so reading .value inside Content makes it recompose
 * whenever the view model updates them.
 */
class MembershipInfoContent(
    private val uiState: State<MembershipInformationViewModel.UiState>,
    private val viewModel: MembershipInformationViewModel,
    private val maintenanceState: State<MembershipInformationViewModel.MaintenanceData>,
    private val activity: Activity,
    private val onClose: () -> Unit,
    private val scope: CoroutineScope,
    private val isLoadingState:State<Boolean?>,
    private val userDataState: State<TenkijpIDUserData?>
) {
    @Composable
    fun Content(){
        // Held with remember so the flag survives recomposition. It is handed to LogoutItem as a
        // MutableState and set back to false by the sign-out dialog's onCancel.
        val showSignOutConfirmDialog = remember { mutableStateOf(false) }

        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.membership_background))
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            // Item order here is the on-screen order. Each helper is built anew whenever its item
            // composes and draws into the LazyItemScope passed as this.
            item { PointCoinItemsContent(viewModel, uiState).composeItem(this) }
            item { MembershipHelpTextItem(viewModel).composeItem(this) }
            item { MembershipInformationComposables.membersOnlyHeaderLambda(this) }
            item { MembershipMaintenanceItem(maintenanceState, activity, onClose).composeItem(this) }
            item { DailyWeatherCheckMenuItem(viewModel).composeItem(this) }
            item { AccountDetailsItem(viewModel).content(this) }
            item { MembershipInformationComposables.spacerItemLambda(this) }
            item { MembershipInformationComposables.settingsHeaderLambda(this) }
            item { RegistrationItem(scope, viewModel, activity).content(this) }
            item { LogoutItem(showSignOutConfirmDialog).content(this) }
            item { WithdrawItem(viewModel, activity).content(this) }
        }
        // The == true check makes both null and false leave the dialog hidden. Both dismiss paths
        // call dismissWithdrawalErrorDialog.
        if(isLoadingState.value == true){
            AppDialogDefault(
                onDismiss = { viewModel.dismissWithdrawalErrorDialog()},
                title = "退会失敗",
                message = "メンバーシップの退会に失敗しました。",
                confirmButton = DialogButton("OK"){viewModel.dismissWithdrawalErrorDialog()}
            )
        }

        //////////// ログアウトの確認用ダイアログ (表示判定のみ)
        SignOutDialog(
            userData = userDataState.value,
            showFlag = showSignOutConfirmDialog.value,
            onCancel = {showSignOutConfirmDialog.value = false},
            viewModel = viewModel
        )

        //////////// 機能紹介DIalog群 表示判定のみ
        when{
            // The branches are checked top to bottom and only the first true one is composed. If
            // several panels report visible, point-adding wins over point-coin, then membership,
            // then daily-check. A null panelState matches no branch, so no explanation dialog is
            // shown.
            uiState.value.panelState()?.isPointAddingVisible() == true -> {
                //ポイント付与紹介ダイアログ
                PointAndCoinAddingExplanationDialog(
                    onPositive={ viewModel.onPointAddingExplanationPositive()},
                    onNegative={ viewModel.onPointAddingExplanationNegative()}
                )
            }
            uiState.value.panelState()?.isPointCoinVisible() == true -> {
                //ポイントコイン紹介ダイアログ
                PointAndCoinExplanationDialog(onPositive={ viewModel.onPointCoinExplanationPositive()})
            }
            uiState.value.panelState()?.isMembershipVisible() == true -> {
                //会員機能紹介ダイアログ
                MembershipExplanationDialog(onClick={ viewModel.onMembershipExplanationClick()})
            }
            uiState.value.panelState()?.isDailyCheckVisible() == true ->{
                //デイリーウェザーチェック紹介ダイアログ
                val explanation = uiState.value.panelState()?.explanationItem()
                DailyWeatherCheckTransitionExplanationDialog(
                    explanationItems = explanation,
                    onPositive={ viewModel.onDailyCheckExplanationPositive()},
                    onNegative={ viewModel.onDailyCheckExplanationNegative()}
                )
            }
        }
    }
}
