/*
 * Hosts one network's native ad view inside a white FrameLayout sized from sizeProvider. bindAd
 * releases any previous ad and recomputes the layout params. It then takes the ad's owner as the
 * controller and passes it the size. show attaches the controller's native view once and starts
 * playback, and release tears everything down. Calls made before bindAd, or after release, find no
 * controller and do nothing.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

class AdContainerView(context: Context, private val sizeProvider: ImageSize?) :
    FrameLayout(context) {
    private var adController: BaseAdWorker? = null
    private var adFormat: NativeAdData? = null
    private var loaded = false
    private val context: Context = context
    private var autoCenterAlign = true

    // 要素生成
    init {

        // 表示位置と大きさ指定
        applyLayoutParams()
        setBackgroundColor(Color.WHITE)
    }

    /**
     * 表示位置と大きさ指定
     */
    private fun applyLayoutParams() {
        // With no sizeProvider, the current layout params are left untouched. A FrameLayout,
        // RelativeLayout or LinearLayout parent gets its own params type, centred when
        // autoCenterAlign is on. During init there is no parent yet, so plain ViewGroup params are
        // used; they are replaced when bindAd runs after attachment.
        val size = sizeProvider ?: return
        parent?.let { parentView ->
            val group = parentView as ViewGroup
            if (group is FrameLayout) {
                val params = FrameLayout.LayoutParams(size.width, size.height)
                if (autoCenterAlign) params.gravity = Gravity.CENTER
                layoutParams = params
                return
            }
            if (group is RelativeLayout) {
                val params = RelativeLayout.LayoutParams(size.width, size.height)
                if (autoCenterAlign) params.addRule(RelativeLayout.CENTER_IN_PARENT)
                layoutParams = params
                return
            }
            if (group is LinearLayout) {
                val params = LinearLayout.LayoutParams(size.width, size.height)
                if (autoCenterAlign) params.gravity = Gravity.CENTER
                layoutParams = params
                return
            }
        }
        layoutParams = ViewGroup.LayoutParams(size.width, size.height)
    }

    /**
     * カスタムパラメータをセット
     */
    private fun setCustomParams(params: Map<String, String?>?) {
        adController?.setCustomParams(params)
    }

    fun release() {
        removeAllViews()
        adController?.release()
        adController = null
        adFormat = null
        loaded = false
    }

    fun play() {
        val controller = adController ?: return
        if (controller.getNativeAdView() != null) {
            controller.onPauseAd()
        }
    }

    /**
     * 表示
     *
     * @param params カスタムパラメータ
     */
    fun show(params: Map<String, String?>?) {
        // カスタムパラメータをセット
        setCustomParams(params)
        val controller = adController ?: return
        val adView = controller.getNativeAdView() ?: return
        // The view is added only while it has no parent. Repeated show calls therefore set the
        // target view and add the view once, but onPlay2 is still called every time.
        if (adView.parent == null) {
            controller.setVimpTargetView(this)
            addView(adView)
        }
        controller.onPlay2()
    }

    /**
     * 自動センター化 ON/OFF フラグの設定 ON:中央揃え, OFF:左上
     */
    fun setAutoCenterAlign(autoCenterAlign: Boolean) {
        // Only applyLayoutParams reads this flag, so a change takes effect at the next bindAd.
        this.autoCenterAlign = autoCenterAlign
    }

    /**
     * 広告データセット
     *
     * @param ad 配信情報
     */
    fun bindAd(ad: NativeAdData?) {
        // Releasing first clears the views and the old controller, so rebinding the same container
        // never holds two ads.
        release()
        applyLayoutParams()
        adFormat = ad
        ad ?: return
        adController = ad.owner

        // 背景色を黒に
        val owner = adController
        val key = owner?.adNetworkKey
        // A null key, or one containing the character 8, keeps the current background. Any other
        // key switches it to black. Nothing resets it to white on later binds.
        if (key == null || key.contains("8")) {
        } else {
            setBackgroundColor(Color.BLACK)
        }

        val size = sizeProvider ?: return
        adController?.setSize(size.width, size.height)
    }

    fun pause() {
        val controller = adController ?: return
        if (controller.getNativeAdView() != null) {
            controller.onResumeAd()
        }
    }

    fun setAdfurikunNativeAdVideoListener(listener: NativeAdVideoListener?) {
        adController?.setAdEventListener(listener)
    }
}
