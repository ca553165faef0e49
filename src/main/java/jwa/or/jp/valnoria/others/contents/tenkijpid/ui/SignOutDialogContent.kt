/*
 * Draws the body of the sign-out confirmation dialog: a centered column with a title, a message
 * that names the user, a button to keep using the service and an outlined button to sign out. Both
 * buttons log a select-content analytics event through FirebaseManager before acting. The cancel
 * path then only calls onCancel. The sign-out path also logs a logout-completed event and then
 * asks the view model to sign out with the held activity.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * ログアウト確認Dialog
 */
class SignOutDialogContent(
    private val userData: TenkijpIDUserData?,
    private val onCancel:()->Unit,
    private val viewModel: MembershipInformationViewModel,
    private val activity: Activity
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a column-like
     * scope. It nests its own Column to centre its children horizontally.
     */
    @Composable
    fun ColumnScope.Content(){
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacers of 16, 8, 8, 8 and 16 dp set the vertical spacing around the title, the
            // message and the two buttons.
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = "サービスからログアウトしますか？",
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Falls back to an empty name when userData or its nickname is null, so the message
            // still renders without a nickname.
            val message = "ログアウトすると、${userData?.nickname?:""}さんへのおすすめ\nコンテンツがご案内できなくなります。"
            Text(
                text = message,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The tap is logged before onCancel runs, so the event is recorded even if onCancel
            // closes the dialog.
            Button(
                onClick = {
                    FirebaseManager.instance.sendSelectContentsEvent(
                        SelectContentParams.MEMBERSHIP_LOGOUT_DIALOG_CANCEL_BUTTON
                    )
                    onCancel()
                    },
                    modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                content = MembershipInformationComposables.keepUsingButtonLambda
            )
            Spacer(modifier = Modifier.size(8.dp))
            val borderStroke = BorderStroke(1.dp, colorResource(id = R.color.logout_button_border))
            // The completion event is sent before signOut is called, so it is logged whatever
            // signOut then does.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                border = borderStroke,
                onClick = {
                    FirebaseManager.instance.sendSelectContentsEvent(
                        SelectContentParams.MEMBERSHIP_LOGOUT_DIALOG_LOGOUT_BUTTON
                    )
                    FirebaseManager.instance.sendEvent(
                        FirebaseEvents.MEMBERSHIP_LOGOUT_COMPLETED
                    )
                    viewModel.signOut(activity)
                    },
                    content = MembershipInformationComposables.logoutButtonLambda
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
