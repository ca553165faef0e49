/*
 * Shows the terms-of-use dialog screen for a back-stack entry and maps its three outcomes to
 * actions: finishing the activity, returning to the previous entry, or moving on to the tutorial.
 * Both non-finishing outcomes send the same close-terms analytics event before navigating, while
 * finishing sends none.
 */
package jwa.or.jp.valnoria.appcommon

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.navigation.ScreenParameter
import jp.valnoria.others.contents.termofuse.TermOfUseDialogScreenView
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents

/**
 * 利用規約NavEntry
 */
class TermsOfUseNavEntry(
    private val activity: Activity,
    private val controller: NavHostController
) {
    @Composable
    fun renderScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val screen = entry.toRoute<ScreenParameter.TermOfUseScreen>()

        // 利用規約画面（アプリを終了する、前の画面へ戻る、チュートリアルへ進む）
        TermOfUseDialogScreenView(
            parameter = screen,
            onFinish = { activity.finish() },
            onDismiss = { logEventAndPopBack(controller) },
            onNavigateToTutorialScreen = { logEventAndNavigateHome(controller) }
        )
    }

    /**
     * 利用規約を閉じるイベントを送信しバックスタックにある画面へ遷移する
     */
    private fun logEventAndPopBack(controller: NavHostController) {
        // The event is sent whether or not popBackStack finds an entry to remove, and its boolean
        // result is ignored.
        FirebaseManager.getInstance().sendEvent(FirebaseEvents.CLOSE_TERM_OF_USE)
        controller.popBackStack()
    }

    /**
     * 利用規約を閉じるイベントを送信しチュートリアル画面へ遷移する
     */
    private fun logEventAndNavigateHome(controller: NavHostController) {
        FirebaseManager.getInstance().sendEvent(FirebaseEvents.CLOSE_TERM_OF_USE)
        // The terms entry is not popped, so it stays beneath the tutorial screen on the back
        // stack.
        controller.navigate(ScreenParameter.TutorialScreen)
    }
}
