/*
 * Opens a URL in a Chrome Custom Tab, first sending an OPEN_WEB analytics event that carries the
 * URL. If no app can handle the tab, it logs the error and shows a Snackbar when the context is an
 * Activity. A lazy companion instance is shared by callers.
 */
package jwa.or.jp.valnoria.contents.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent

import com.google.android.material.snackbar.Snackbar

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents

import jwa.or.jp.valnoria.util.Utils

import timber.log.Timber

/**
 * chrome custom tab を提供するクラス
 */
class MyChromeCustomTab {

    /**
     * Built on first launch and reused for every later URL.
     */
    private val customTabsIntent: CustomTabsIntent by lazy {
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        builder.setToolbarColor(Utils.getColorResource(R.color.colorPrimary))
        builder.addDefaultShareMenuItem()
        builder.build()
    }

    fun launch(activityContext: Context, url: String) {
        val bundle = Bundle()
        bundle.putString("url",url)
        // Sent before launching, so the event is recorded even when launch fails.
        FirebaseManager.instance.sendEvent(FirebaseEvents.OPEN_WEB,bundle)

        try {
            customTabsIntent.launchUrl(activityContext, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "端末にブラウザアプリが見つからなかったためコンテンツを表示できません")
            // Snackbar needs a view, so non-Activity contexts only get the log entry.
            if (activityContext is Activity) {
                Snackbar.make((activityContext.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0), "端末にブラウザアプリが見つからなかったためコンテンツを表示できません", Snackbar.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // Other failures are logged without user feedback.
            Timber.e(e)
        }
    }

    companion object {
        val instance: MyChromeCustomTab by lazy { MyChromeCustomTab() }
    }
}
