/*
 * Hosts a rectangle ad view made by a BaseAdWorker taken from an AdResultWrapper. loadAd releases
 * any earlier worker, reapplies layout params and keeps the new worker only when the wrapper
 * supplies one and a size exists. show then attaches the worker's view and plays it. Pause, resume
 * and listener calls act on the current worker and do nothing while it is null, so they must
 * follow a successful loadAd. release empties the child views and drops both references.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

/**
 * Adfurikun SDKの動画広告VIEWクラス
 * @param context context
 * @param appID appID
 * @param size size
 */
class AdfurikunRectangleView(context: Context, appID: String?, private val size: AdFrame?) : FrameLayout(context) {
    /**
     * Kept only so that release can drop it; playback goes through worker.
     */
    private var adWorker: AdResultWrapper? = null
    private var worker: BaseAdWorker? = null
    /**
     * Read only inside applyLayoutParams, so a change takes effect on the next loadAd, not at
     * once.
     */
    private var autoCenterAlign = true

    init {
        applyLayoutParams()
        setBackgroundColor(Color.WHITE)
    }

    /** レイアウトパラメタの設定 */
    private fun applyLayoutParams() {
        // With a null size the existing layoutParams are left untouched.
        if (size != null) {
            // During init the view has no parent yet, so it gets plain ViewGroup params without
            // centering; parent-specific params are chosen only when loadAd runs after the view
            // has been attached.
            if (parent != null) {
                // Parent types other than these three fall through to the generic params below.
                when (val parentView = parent as ViewGroup) {
                    is FrameLayout -> {
                        // For example, a 300x250 size inside a FrameLayout gives
                        // FrameLayout.LayoutParams(300, 250) with CENTER gravity when centering is
                        // on.
                        val lp = FrameLayout.LayoutParams(size.width, size.height)
                        if (autoCenterAlign) {
                            lp.gravity = Gravity.CENTER
                        }
                        layoutParams = lp
                        return
                    }
                    is RelativeLayout -> {
                        val lp = RelativeLayout.LayoutParams(size.width, size.height)
                        if (autoCenterAlign) {
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        layoutParams = lp
                        return
                    }
                    is LinearLayout -> {
                        val lp = LinearLayout.LayoutParams(size.width, size.height)
                        if (autoCenterAlign) {
                            lp.gravity = Gravity.CENTER
                        }
                        layoutParams = lp
                        return
                    }
                    else -> { }
                }

            }
            layoutParams = ViewGroup.LayoutParams(size.width, size.height)
        }
    }

    /** カスタムパラメタの設定 */
    private fun setCustomParams(customParam: Map<String, String>?) {
        // Custom params can only go to an existing worker, so before loadAd they are dropped.
        if (worker == null) {
            return
        }
        worker?.setCustomParams(customParam)
    }

    /** AdfurikunRectangleクラスの開放 */
    fun release() {
        removeAllViews()
        // Views are removed before the worker is released, so the worker's view is no longer a
        // child of this layout when it is torn down.
        worker?.release()
        worker = null
        adWorker = null
    }

    /** 動画広告の一時停止 */
    fun startPlayback() {
        // Despite its name, this calls onPauseAd, and only when the worker can produce a view.
        val aV: BaseAdWorker = worker ?: return

        if (null != aV.createAdView()) {
            aV.onPauseAd()
        }
    }

    /**
     * 動画広告の表示
     * @param customParam カスタムパラメタ
     */
    fun show(customParam: Map<String, String>?) {
        // Params are passed on every show, before the view is created.
        setCustomParams(customParam)
        val aV: BaseAdWorker = worker ?: return
        val view = aV.createAdView()

        if (view != null) {
            // A view that already has a parent is not added again; Android's addView throws for a
            // child that is already attached, and repeated show calls reach onPlay2 without adding
            // it twice.
            if (view.parent == null) {
                // The view-impression target is set to this layout before the ad view is added to
                // it.
                aV.setVimpTargetView(this)
                addView(view)
            }
            aV.onPlay2()
        }
    }

    /**
     * 広告のローディング
     * @param aWorker 広告情報
     */
    fun loadAd(aWorker: AdResultWrapper?) {

        // Releasing first ensures the previous worker is torn down before the new one replaces it.
        release()
        applyLayoutParams()
        adWorker = aWorker
        val workable = adWorker?.getWorker()
        if (workable != null) {
            worker = workable
            // Without a size the worker is dropped even though the wrapper supplied one, so show
            // does nothing.
            if (size != null) {
                worker?.setSize(size.width, size.height)
            } else {
                worker = null
                return
            }
        } else {
            worker = null
            return
        }
    }

    /** 動画広告の一時停止解除 */
    fun stopPlayback() {
        // Despite its name, this calls onResumeAd, and only when the worker can produce a view.
        val aV: BaseAdWorker = worker ?: return

        if (null != aV.createAdView()) {
            aV.onResumeAd()
        }
    }

    /**
     * ビデオ広告リスナー設定
     * @param listener listener
     */
    fun setAdfurikunRectangleVideoListener(
            listener: MovieRewardSessionListener?) {
        // Applies only to the current worker, so it must be called after loadAd.
        worker?.setTrackingListener(listener)
    }

    /**
     * 親レイアウト内で中央寄せするかどうかの設定
     * @param autoCenterAlign autoCenterAlign
     */
    fun setAutoCenterAlign(autoCenterAlign: Boolean) {
        this.autoCenterAlign = autoCenterAlign
    }
}
