/*
 * Runs a JS-tag ad as a worker that borrows the interstitial screen while keeping the ad as its
 * own view. initialize picks the ad info entry that matches zoneId and builds a 300x250 dp
 * JsTagView on the main handler. onShow, while not loaded, posts startLoadRender: the view is
 * added invisibly to the current activity's content view and loadHtml runs only if that add
 * succeeded. The view's listener sets loaded and posts the view's removal once the tag reports
 * shown or error, so isReady needs both adView and loaded. onPlay2 hands the same view to
 * AdfurikunInterAd and starts that activity.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * アドフリ直である、バナーの配信ネットワーク (実際はJSTag配信)
 * インタースティシャルのための機能を使う（ただINFEEDのように、広告の場所をviewとして確保する）
 */
class AdfurikunBannerWorker : MovieRewardWorker() {

    override val adNetworkName: String
        get() = "Banner"

    /**
     * Null until initialize copies the request's key into zoneId.
     */
    override val adNetworkKey: String?
        get() = zoneId

    private var zoneId: String? = null
	/**
	 * Set only by attachToActivity and cleared by removeBannerView, so it names the parent that
	 * currently holds adView.
	 */
	private var contentView: ViewGroup? = null

	private var adView: JsTagView? = null
	/**
	 * True only after onAdShown, false again after onAdError, and also writable through setLoaded.
	 */
	private var loaded: Boolean = false
	/**
	 * Nothing is forwarded unless the worker is showing.
	 */
	override fun onPauseAd() {
		if (this.isShowing()) {
			AdLog.logger.debug("adfurikun/AdNetworkWorker_Banner", "pause")
			adView?.pauseAd()
		}
	}

	override fun onPlay2() {
		super.onPlay2()
		val banner = adView
		if (banner != null) {
			AdLog.logger.debug("adfurikun/AdNetworkWorker_Banner", " play()")

			// The interstitial activity is started only while isLoadFinished is false; otherwise
			// nothing beyond super.onPlay2 happens.
			if (!banner.isLoadFinished) {
				AdLog.logger.debug("adfurikun/AdNetworkWorker_Banner", " start AdfurikunInterAd")
				// With no current activity, setVideo is not called and nothing is launched.
				sdkContext.currentActivity?.let { activity ->
					// 再生開始フラグ
					setVideo(true)
					// The intent carries no extras, so the view and listener are passed through
					// these setters before the activity is launched.
					AdfurikunInterAd.setAdfurikunJsTagView(adView)
					AdfurikunInterAd.setAdfurikunInterAdListener(this)
					activity.startActivity(Intent(activity, AdfurikunInterAd::class.java))
				}
			}
		}
	}

    /**
     * Accepts any extras, including null.
     */
    override fun isSupported(extras: Bundle?): Boolean {
        return true
    }

    override fun isReady(): Boolean {
        // adView exists only after the posted block in initialize has run, and loaded only after
        // onAdShown, so a freshly initialized worker is not ready.
        return adView != null && loaded
    }

    override fun onResumeAd() {
        if (this.isShowing()) {
            AdLog.logger.debug("adfurikun/AdNetworkWorker_Banner", "resume")
            adView?.resumeAd()
        }
    }
	override fun onShow() {
		// After onAdError loaded is false, so a later onShow tries the load again.
		if (loaded.not()) {// まだloadfinishしていないなら、loadRenderをする
			AdLog.logger.debug("adfurikun/AdNetworkWorker_Banner", "$zoneId: try preload()")
			startLoadRender()
		}
	}

    override fun initialize() {
        zoneId = adRequest?.adNetworkKey

        // Used unless ad info is present; then the three values come from vimpRate, vimpTime and
        // vimpInterval, in that order.
        var vimpDefinition = PollingConfig(50, 1000, 1000)
        var adnwInfo: AdNetworkInfo? = null
        getMainLoader()?.getAdInfoHolder()?.getAdInfo()?.let {
            vimpDefinition = PollingConfig(it.vimpRate, it.vimpTime,
                it.vimpInterval)
            // If no entry has this key together with a non-blank jsTag, adnwInfo stays null, no
            // view is built and isReady stays false.
            val infoTmp: AdNetworkInfo? =
                it.adInfoDetails.firstOrNull { adNetworkInfo ->
                    adNetworkInfo.adNetworkKey == zoneId && adNetworkInfo.jsTag.isNotBlank()
                }
            adnwInfo = infoTmp
        }

        // Without a main handler, matching info and an app context, initialize ends with no view
        // and reports nothing.
        sdkContext.mainHandler?.let { handler ->
            val context = sdkContext.appContext
            adnwInfo?.let { info ->
                context?.let { appContext ->
                    handler.post {
                        getMainLoader()?.let { mainLoader ->

                            AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.INITIALIZING)
                            // Width and height are converted from 300 and 250 dp to pixels for
                            // this context.
                            adView = JsTagView(
                                appContext,
                                mainLoader,
                                AdUtils.dpToPx(
                                    appContext,
                                    300
                                ),
                                AdUtils.dpToPx(
                                    appContext,
                                    250
                                ),
                                info,
                                vimpDefinition
                            ).apply {
                                setAdfurikunJSTagViewListener(object : JsTagView.Listener {
                                    override fun onAdReady(info: String) {
                                        notifyAdReady()
                                    }

                                    override fun onAdShown(info: String) {
                                        AdLog.logger.debug(
                                            "adfurikun/AdNetworkWorker_Banner",
                                            "JSTag 在庫あり $info"
                                        )
                                        loaded = true
                                        // Removal is posted, so the view leaves the content view
                                        // after this callback returns.
                                        startLoadRenderFinish()

										notifyLoadSuccess()
									}

                                    override fun onAdError(info: String) {
                                        AdLog.logger.debug(
                                            "adfurikun/AdNetworkWorker_Banner",
                                            "JSTag 在庫なし $info"
                                        )
                                        loaded = false
                                        startLoadRenderFinish()

                                        // 在庫なし扱いなので、onAdError()
										val adNetworkResult = AdResult2(adNetworkKey)
										notifyAdNetworkError(adNetworkResult)
                                    }

                                    override fun onUrlOpened(param: String) {
                                    }

                                    override fun onImpression(param: String, vimp: Boolean) {
                                        // Only viewable impressions are sent; calls with vimp
                                        // false do nothing.
                                        if (vimp) {
                                            AdEventTracker.sendViewableImpression(
                                                getMainLoader(),
                                                param
                                            )
                                        }
                                    }
                                })
                            }
                            AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.NOTHING)
                        }
                    }
                }
            }
        }
    }

	override fun release() {
        // 後始末
        AdLog.logger.debug("adfurikun/AdNetworkWorker_Banner", "destroy")
        // Must run before adView is nulled, because removeBannerView removes whatever adView
        // refers to.
        removeBannerView()
        adView?.let {
            it.destroyAd()
            adView = null
        }
        super.release()
    }

	/**
     * バナーをActivityのContentViewに追加する
     */
    fun attachToActivity(banner: View?): Boolean {
        // A null banner skips everything and returns false.
        banner?.let { view ->
            removeBannerView()
            sdkContext.currentActivity?.let { activity ->
                contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
                contentView?.let { contents ->
                    val initalCount = contents.childCount
                    val index = contents.indexOfChild(view)
                    // A view already in the content view is not added again and the method returns
                    // false, so startLoadRender skips loadHtml; e.g. 2 children before and 3 after
                    // the add gives true.
                    if (index == -1) {
                        // INVISIBLE keeps the view in layout while the tag renders, without
                        // showing it.
                        view.visibility = View.INVISIBLE
                        contents.addView(view)
                        if (contents.childCount > initalCount) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

	// BannerをContentViewから外す
	fun removeBannerView() {
		// With no recorded parent nothing is removed, but contentView is still cleared.
		if (contentView != null) {
			adView?.let { view ->
				contentView?.removeView(view)
			}
		}
		contentView = null
	}

	/**
	 * Posted to the main handler; loadHtml is called only if attaching succeeded, and exceptions
	 * are logged and swallowed.
	 */
	fun startLoadRender() {
		sdkContext.mainHandler?.post {
			adView?.let { view ->

				AdLog.logger.debug("adfurikun/AdNetworkWorker_Banner", "$zoneId: try loadRender()")
				try {
					// loadRenderする前に貼り付けてからloadRenderをする
					if (attachToActivity(view)) {
						view.loadHtml()
					}

				} catch (e: Exception) {
					AdLog.logger.errorWithException("adfurikun/AdNetworkWorker_Banner","$zoneId: try loadRender() Exception", e)
				}
			}
		}
	}

	fun startLoadRenderFinish() {
		AdLog.logger.debug("adfurikun/AdNetworkWorker_Banner", "$zoneId: try loadRenderFinish()")
        sdkContext.mainHandler?.post {
			try {
				// loadRenderFinishの時はactivityから外す
                removeBannerView()
			} catch (e: Exception) {
				AdLog.logger.errorWithException("adfurikun/AdNetworkWorker_Banner","$zoneId: try loadRenderFinish() Exception", e)
			}
		}
	}

    fun notifyPlayReady() {
        notifyStart()
        notifyWorkerEvent()
    }

	fun notifyPlayDone() {
		notifyClose()
	}

    fun notifyBannerReady() {
		postPlayStart()
    }

    /**
     * Overrides the flag that isReady and onShow read.
     */
    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }
}
