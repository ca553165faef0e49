/*
 * Shows a Mintegral splash ad from a MintegralSplashAdapter that must be handed over through
 * setPendingAd before the activity starts. onCreate reads that shared slot. When the splash
 * handler is missing or not ready, it reports the failure and finishes. Otherwise it gives the
 * handler a bare FrameLayout to draw into, with an empty show listener.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle
import com.mbridge.msdk.out.MBSplashShowListener

/**
 * Mintegralスプラッシュ広告を表示するためのActivity
 */
class AdfurikunAppOpenAdActivity : Activity() {

    private lateinit var container: android.widget.FrameLayout

    /**
     * Implements none of the callbacks itself, so show events get no handling in this class.
     */
    private val showListener = object : MBSplashShowListener {}

    companion object {
        /**
         * Shared by all instances; setPendingAd replaces it, and setting null makes the next
         * launch fail at once.
         */
        private var pendingAd: MintegralSplashAdapter? = null

        fun setPendingAd(adapter: MintegralSplashAdapter?) {
            pendingAd = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ad = pendingAd
        // The activity fails and closes immediately when there is no adapter, no splash handler,
        // or the splash handler is not ready.
        if (ad?.splashHandler?.isReady != true) {
            pendingAd?.let { it.notifyPlayFailed() }
            finish()
            return
        }

        container = android.widget.FrameLayout(this)
        setContentView(container)

        pendingAd?.splashHandler?.setSplashShowListener(showListener)
        pendingAd?.splashHandler?.show(container)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: android.view.KeyEvent?,
    ): Boolean {
        // 戻るキーは無視する
        return if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps a back press from closing the ad.
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
