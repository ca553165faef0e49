/*
 * Builds the body of a confirmation dialog shown before leaving for an outside web page: a bold
 * heading, a notice, a confirm button and a cancel button stacked in a centered column. Confirming
 * logs an analytics select-content event, opens the stored url in a custom tab from the given
 * activity, and then runs the callback. Cancelling only runs the callback. Because the callback
 * runs on both choices, the caller can use it to dismiss the dialog.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class ExternalWebsiteDialogContent(
    private val activity: Activity,
    private val url: String,
    private val callback: () -> Unit
) {

    @Composable
    fun invoke(columnScope: ColumnScope) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacers and padding frame the text, and both buttons share the same 16dp horizontal
            // padding so they line up at full width.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = "注意事項",
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                modifier = Modifier.padding(horizontal = 12.dp),
                text = "ここからtenki.jp外へ遷移します。",
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The button's label comes from the shared
            // EltavikScreenLambdas.ExternalSiteButtonLambda instead of inline content.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = { openExternalSite(activity, url, callback) },
                content = EltavikScreenLambdas.ExternalSiteButtonLambda
            )

            // Both color arguments take the same cancel-button color resource.
            CustomOutlineButton(
                label = "キャンセル",
                onClick = { runCallback(callback) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color2 = colorResource(AppResources.ColorIds.cancelButton),
                color1 = colorResource(AppResources.ColorIds.cancelButton)
            )

            Spacer(modifier = Modifier.size(16.dp))
        }
    }

    companion object {
        // Logs the tap, opens the page, then runs the callback.
        private fun openExternalSite(
            activity: Activity,
            url: String,
            callback: () -> Unit
        ) {
            // The event parameter is a fixed constant, so every confirm from this dialog is
            // reported the same way, whatever url it opens.
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_CHECK_GOODS_BUTTON)
            CustomTabLauncher.getInstance().openInCustomTab(activity, url)
            callback.invoke()
        }

        /**
         * On cancel, no event is logged and no page is opened.
         */
        private fun runCallback(callback: () -> Unit) {
            callback.invoke()
        }
    }
}
