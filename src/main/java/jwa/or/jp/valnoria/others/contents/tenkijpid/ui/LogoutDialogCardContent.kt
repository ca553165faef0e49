/*
 * Builds the sign-out confirmation card as a Compose column: a bold title, a message that names
 * the user, a filled close button and an outlined logout button, with spacers between them. The
 * close button logs an analytics select-content event and then calls onDismiss. The logout button
 * hands the activity and user data to the view model's logout. Button labels come from lambdas
 * held on MembershipInformationComposables.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

// Content of the sign-out dialog's card: title, message, close button and logout button in a column
internal class LogoutDialogCardContent(
    private val data: TenkijpIDUserData?,
    private val onDismiss: () -> Unit,
    private val index: Int,
    private val viewModel: MembershipInformationViewModel,
    private val activity: Activity
) {
    /**
     * Must run inside a composition; it emits its own Column with top arrangement and start
     * alignment.
     */
    @Composable
    fun invoke(
        p1: ColumnScope
    ) {
            val alignment = Alignment.Start
            // Local copies of the constructor properties, so the click lambdas below capture these
            // values.
            val data = data
            val onDismiss = onDismiss
            val viewModel = viewModel
            val activity = activity

            // Plain base modifier; each child chains from it separately, so padding and height
            // never build up from one child to the next.
            val modifier: Modifier = Modifier

            // Column layout node setup
            Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = alignment) {
            Spacer(modifier.height(16.dp))
            Text(
                "サービスからログアウトしますか？",
                modifier.padding(16.dp).fillMaxWidth(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier.height(8.dp))
            val textModifier: Modifier = modifier.padding(16.dp).fillMaxWidth()
            // If data or its nickname is null, the name becomes an empty string and the message
            // still renders, just without a name.
            val nickname = data?.nickname ?: ""
            Text(
                "ログアウトすると、" + nickname + "さんへのおすすめ\nコンテンツがご案内できなくなります。",
                textModifier,
            )
            Spacer(modifier.height(8.dp))
            // Full width with a 16dp side inset, so both buttons share the width of the text
            // above.
            val buttonModifier: Modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)

            // Remember the close action keyed on onDismiss
            // The close lambda is rebuilt only when onDismiss changes. It captures nothing else,
            // so this one key is enough.
            val onCloseClick: () -> Unit = remember(onDismiss) {
                val dismissAction: () -> Unit = {
                    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_LOGOUT_DIALOG_CLOSE_BUTTON)
                    onDismiss()
                }
                dismissAction
            }
            val singletons = MembershipInformationComposables
            // The label is a shared lambda, not written inline here.
            Button(
                onClick = onCloseClick,
                modifier = buttonModifier,
                content = singletons.keepUsingButtonLambda,
            )
            Spacer(modifier.height(8.dp))
            // colorResource is itself composable, so the border has to be built here inside the
            // composition and not in the constructor.
            val border = BorderStroke(
                1.dp,
                colorResource(AppResources.ColorIds.buttonBorder)
            )
            val buttonModifier2: Modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)
            // Not remembered, so a new lambda is made on each recomposition. It passes null as
            // logout's second argument and does not call onDismiss itself.
            val dismissAction2: () -> Unit = {
                viewModel.logout(activity, null, data)
            }
            OutlinedButton(
                onClick = dismissAction2,
                modifier = buttonModifier2,
                border = border,
                content = singletons.logoutButtonLambda,
            )
            Spacer(modifier.height(16.dp))
            }
    }
}
