/*
 * Opens a web URL in a Chrome Custom Tab whose toolbar and navigation bar use the app's primary
 * color in light and dark themes. It records an analytics event with the URL before launching. A
 * single shared instance is reached through the companion object. If no browser can handle the
 * URL, the failure is logged, and a snackbar is shown only when the caller passed an Activity.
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
import com.google.android.material.snackbar.Snackbar
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.util.Utils
import timber.log.Timber

class MyChromeCustomTab {

    companion object {

        /**
         * シングルトンのインスタンス
         */
        val instance: MyChromeCustomTab by lazy { MyChromeCustomTab() }
        /**
         * The property `instance` already compiles to a JVM getter named getInstance(), so this
         * function is renamed to avoid a clashing signature; Java callers use instanceOf().
         */
        @JvmName("instanceOf")
        fun getInstance(): MyChromeCustomTab = instance
    }

    fun launch(activityContext: Context, url: String) {
        // The application context resolves colors and starts the tab, so the original context is
        // kept only for the snackbar fallback.
        val context = activityContext.applicationContext

        val bundle = Bundle()
        bundle.putString("url", url)
        // The event is sent before launching, so it is recorded even when the launch then fails.
        FirebaseManager.instance.sendEvent(FirebaseEvents.OPEN_WEB, bundle)


        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(Utils.getColorResource(R.color.m3_sys_primary, context))
                    .setNavigationBarColor(Utils.getColorResource(R.color.m3_sys_primary, context))
                    .build()
            )
            .setColorSchemeParams(
                CustomTabsIntent.COLOR_SCHEME_DARK,
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(Utils.getColorResource(R.color.m3_sys_primary, context))
                    .setNavigationBarColor(Utils.getColorResource(R.color.m3_sys_primary, context))
                    .build()
            )
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .build()

        // This flag is needed because the launch uses the application context rather than an
        // Activity.
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            Timber.e(
                e,
                "端末にブラウザアプリが見つからなかったためコンテンツを表示できません"
            )
            // With a non-Activity context there is no view to anchor a snackbar to, so the failure
            // is only logged.
            if (activityContext is Activity) {
                Snackbar.make(
                    activityContext.findViewById<ViewGroup>(android.R.id.content).getChildAt(0),
                    "端末にブラウザアプリが見つからなかったためコンテンツを表示できません",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
