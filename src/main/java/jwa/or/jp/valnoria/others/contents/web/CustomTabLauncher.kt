/*
 * Opens a URL in a Custom Tab through one shared launcher instance. openInCustomTab first sends an
 * OPEN_WEB analytics event with the URL. It then builds a tab with the same toolbar and
 * navigation-bar colour for the default and dark schemes, with title and sharing shown. The tab is
 * launched from the application context. If no browser can handle the intent, the error is logged
 * and, when the caller passed an Activity, a Snackbar tells the user. All other launch failures
 * are only logged.
 */
package jwa.or.jp.valnoria.others.contents.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.util.UiUtils
import com.google.android.material.snackbar.Snackbar
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import timber.log.Timber

class CustomTabLauncher {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so threads that call getInstance at the same
         * moment still get one instance.
         */
        private val instance: Lazy<CustomTabLauncher> = lazy { CustomTabLauncher() }

        fun getInstance(): CustomTabLauncher {
            return instance.value
        }
    }

    fun openInCustomTab(
        activityContext: Context,
        url: String,
    ) {
        // ApplicationContext を使用
        val context = activityContext.applicationContext
        // The event is sent before the launch, so it is recorded even if the launch then fails.
        FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_WEB,
            Bundle().apply {
                putString("url", url)
            }
        )
        // The same colour resource is used for both schemes, so the tab's colours stay the same in
        // dark mode.
        val builder = CustomTabsIntent.Builder().setShowTitle(true)

        // テーマカラーの設定
        val customTabsIntent =
            builder
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(UiUtils.getColor(AppResources.ColorIds.customTabBar, context))
                        .setNavigationBarColor(UiUtils.getColor(AppResources.ColorIds.customTabBar, context))
                        .build(),
                )
                .setColorSchemeParams(
                    CustomTabsIntent.COLOR_SCHEME_DARK,
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(UiUtils.getColor(AppResources.ColorIds.customTabBar, context))
                        .setNavigationBarColor(UiUtils.getColor(AppResources.ColorIds.customTabBar, context))
                        .build(),
                )
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .build()

        // ApplicationContext使用時に必要なFlag
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // URLを開く
        try {
            // The application context has no task of its own, which is why the intent needs
            // FLAG_ACTIVITY_NEW_TASK set above.
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            // 端末にブラウザアプリが見つからなかった場合
            Timber.e(e,"端末にブラウザアプリが見つからなかったためコンテンツを表示できません")
            // Snackbarで通知
            if (activityContext is Activity) {
                // The Snackbar needs a view from the Activity's layout, so it is attached to the
                // first child of the content root. If the caller passed a non-Activity context,
                // nothing is shown.
                val snackbarView = activityContext.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                Snackbar.make(snackbarView, "端末にブラウザアプリが見つからなかったためコンテンツを表示できません", Snackbar.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // Failures other than a missing browser are only logged, and the caller gets no
            // signal.
            Timber.e(e)
        }
    }
}
