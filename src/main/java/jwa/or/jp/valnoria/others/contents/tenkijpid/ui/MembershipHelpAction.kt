/*
 * Opens the membership help web page in a custom tab, after first sending an analytics event for
 * the FAQ button click.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class MembershipHelpAction(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // ==========================================
        // FAQボタンクリックイベントの送信
        // ==========================================
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_FAQ_BUTTON)

        // The URL is a string resource resolved through the activity's resources, so changing the
        // page means editing that resource rather than this code.
        CustomTabLauncher.getInstance()
            .openInCustomTab(activity, activity.getString(R.string.web_url_member_help))
    }
}
