/*
 * Draws the membership screen body as a Compose column: a nickname header, a help link, a
 * member-content entry, and entries for registration info, logout and withdrawal, ending in a
 * footer-coloured filler. State values and the view model come in through the constructor. Reading
 * those states inside the composable makes the screen recompose when they change. Taps are passed
 * to action objects or to view model calls, and only the logout dialog's visibility is held
 * locally.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AlertDialog
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData

/**
 * Holds everything the screen needs, so one instance can be invoked like a composable function.
 * The State fields are read during composition, not copied at construction.
 */
internal class MembershipInformationContent(
    private val viewModel: MembershipViewModel,
    private val withdrawState: State<Boolean>,
    private val userDataState: State<TenkijpIDUserData?>,
    private val activity: Activity,
    private val maintenanceState: State<Boolean>,
    private val navController: NavHostController,
    private val membershipState: State<TenkijpIDUserData.Membership?>
) {
    /**
     * Lets callers use the instance as `content(paddingValues)`, for example as a Scaffold body,
     * by passing the Scaffold's padding straight through.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        renderContent(paddingValues)
    }

    /**
     * メンバーシップ画面の本文。ニックネーム、メンバー限定コンテンツ、各種設定・変更の項目を表示する。
     * @param paddingValues Scaffoldから渡される余白
     */
    @Composable
    private fun renderContent(paddingValues: PaddingValues) {
        // The background comes before the padding in the modifier chain, so the screen colour also
        // fills the padded area that Scaffold bars sit over.
        Column(
            modifier = Modifier
                .background(colorResource(AppResources.ColorIds.screenBackground))
                .fillMaxWidth()
                .padding(paddingValues)
        ) {
            // 退会失敗ダイアログ
            if (withdrawState.value) {
                // The dialog is shown only while withdrawState is true. Dismissing it and pressing
                // OK both go through the same view model call, so it closes only once that call
                // changes the state.
                AlertDialog(
                    onDismissRequest = { viewModel.dismissWithdrawFailedDialog() },
                    title = "退会失敗",
                    message = "メンバーシップの退会に失敗しました。",
                    confirmButton = DialogButton("OK") {
                        viewModel.dismissWithdrawFailedDialog()
                    }
                )
            }

            // Falls back to an empty string when no user data is loaded yet; toString turns the
            // nullable result into the String that nicknameHeader takes.
            val nickname = if (userDataState.value != null) userDataState.value?.nickname else ""
            nicknameHeader(nickname.toString())

            Row(
                modifier = Modifier.padding(top = 8.dp, end = 16.dp)
            ) {
                // The weighted spacer takes all free width, pushing the help link to the right
                // edge, inset 16dp by the row's end padding.
                Spacer(Modifier.weight(1f))
                // Only the icon-and-text row is clickable, so the tap target is the link itself
                // and not the whole width.
                Row(
                    modifier = Modifier.clickable(onClick = MembershipHelpAction(activity)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(AppResources.DrawableIds.helpIcon),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFF949494)
                    )

                    Text(
                        "メンバーシップとは",
                        color = Color(0xFF949494),
                        fontSize = 14.sp
                    )
                }
            }

            // コンテンツ
            Text(
                "メンバー限定コンテンツ",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            // メンバーシップ
            memberShipItem(
                drawable = painterResource(AppResources.DrawableIds.memberContentIcon),
                title = stringResource(AppResources.StringResources.memberContentTitle),
                onClick = MaintenanceDialogAction(this, maintenanceState, activity, navController)
            )

            // Section heading for the settings entries; it uses the same padding and style as the
            // member-content heading so both sections line up.
            Text(
                "各種設定・変更",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            // 登録情報
            memberShipItem(
                drawable = null,
                title = "登録情報",
                onClick = RegistrationInfoAction(activity, navController, membershipState)
            )

            // remember keeps the flag across recompositions. It starts false each time this
            // content enters composition, so the dialog never opens on its own.
            var showLogoutDialog by remember { mutableStateOf(false) }

            // ログアウト
            memberShipItem(
                drawable = null,
                title = "ログアウト",
                onClick = { showLogoutDialog = true }
            )

            // Gets the current visibility flag and a lambda that clears it, so the dialog can hide
            // itself again. The user data is read from state on each recomposition.
            signOutDialog(
                userDataState.value,
                showLogoutDialog,
                { showLogoutDialog = false },
                viewModel
            )

            // 退会
            memberShipItem(
                drawable = null,
                title = "退会",
                onClick = { viewModel.withdraw(activity) }
            )

            // weight(1f) gives this otherwise empty box all remaining height in the column, so the
            // footer colour fills the screen below the last entry.
            Box(
                modifier = Modifier
                    .background(colorResource(AppResources.ColorIds.footerBackground))
                    .weight(1f)
            )
        }
    }
}
