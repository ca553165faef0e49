/*
 * Handles the registration-info button. It logs a browser screen view, a button-click event and a
 * browser-transition event, then opens the account details page through the membership web route.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class RegistrationNavigationAction(
    private val activity: Activity,
    private val navController: NavController,
    private val state: State<MembershipViewModel.MembershipViewEvent?>
) : () -> Unit {
    /**
     * All analytics calls run before navigation, and the web route receives the account details
     * URL from resources and a title read from the view-event state at click time.
     */
    override fun invoke() {
        // ==========================================
        // ページ遷移イベントの送信
        // ==========================================
        FirebaseManager.instance.sendScreenViewEvent(ScreenViewEvents.MEMBERSHIP_BROWSER_SCREEN.screenName)

        // ==========================================
        // 登録情報ボタンクリックイベント、登録情報ページ遷移時のイベントの
        // 送信
        // ==========================================
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_REGISTRATION_BUTTON)
        // The transition event adds a bundle entry under the event's own param2Key, holding a
        // fixed page identifier, so the logged transition records which page was opened.
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.MEMBERSHIP_BROWSER_TRANSITION, bundleOf(
                SelectContentParams.MEMBERSHIP_BROWSER_TRANSITION.param2Key to "registration_info_page"
            )
        )

        // ==========================================
        // アカウント詳細ページを開く
        // ==========================================
        navController.navigate(
            MembershipRoutes.webRoute(
                activity.getString(R.string.web_url_account_details),
                readTitle(state)
            )
        )
    }
}
