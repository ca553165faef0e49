/*
 * Wraps loading and showing one Google Mobile Ads interstitial and reports each step to a
 * HighAdListener. setAdUnitId() must come before load(). load() builds an AdRequest, optionally
 * adding a non-personalized flag, and a shared load callback stores the ad or clears it. show()
 * attaches a new full-screen callback that clears the ad on dismiss or show failure, so load() can
 * run again. isLoading and the held ad together block duplicate requests.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * インタースティシャル広告（admob）のコントローラークラス
 */
class InterstitialAdController {

    /**
     * The held ad; isLoaded() and show() depend only on whether this is non-null.
     */
    private var ad: InterstitialAd? = null
    private var loadCallback: InterstitialAdLoadCallback? = null
    private var contentCallback: FullScreenContentCallback? = null
    private var listener: HighAdListener? = null

    private var adUnitId = ""
    /**
     * Set just before a request and cleared in both load outcomes, so load() ignores calls while a
     * request is pending.
     */
    private var isLoading = false

    /**
     * Each access builds and stores a new callback, so every show() gets a fresh one.
     */
    private val createContentCallback: FullScreenContentCallback
        get() {
            // 広告再生時のコールバックを生成（呼び出しごとに作り直す）
            contentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // Dismissal fires onAdDismissed and then onAdClose, and clears the ad so the
                    // next load() is allowed.
                    listener?.onAdDismissed()
                    listener?.onAdClose()
                    ad = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    listener?.onAdShowFailed(adError.code, adError.message)
                    // A failed show also clears the ad, so a new load is needed before showing
                    // again.
                    ad = null
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    listener?.onAdShowed()

                }
            }
            return contentCallback!!
        }

    /**
     * Lazily created once and reused for every request until reset() clears it.
     */
    private val getLoadCallback: InterstitialAdLoadCallback?
        get() {
            // すでに存在するならそれを返す
            if (loadCallback != null) {
                return loadCallback
            }

            // 広告ロード時のコールバックを生成
            loadCallback = object : InterstitialAdLoadCallback() {

                // 読み込み完了したら広告保持/コールバック実行
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // isLoading is cleared before the listener runs, so a call to load() from
                    // onAdLoaded returns early only because an ad is now held.
                    isLoading = false
                    ad = interstitialAd
                    listener?.onAdLoaded()
                }

                // 読み込み失敗したら広告破棄/エラーコールバック実行
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Both flags are cleared before notifying, so the listener can retry load()
                    // right away.
                    isLoading = false
                    ad = null
                    listener?.onAdLoadFailed(adError.code, adError.message)
                }
            }

            return loadCallback
        }

    /**
     * 状態のリセット。
     * インスタンス化した時と同じ状態に
     */
    fun reset() {
        // Clears the ad, callbacks, listener and unit ID; a new setAdUnitId() is needed before
        // load() works again.
        ad = null
        loadCallback = null
        contentCallback = null
        isLoading = false
        listener = null
        adUnitId = ""
    }

    /**
     * 広告ユニットIDの設定
     * 再生やロードよりも先に必ず呼び出すこと
     */
    fun setAdUnitId(adUnitId: String?) {
        // A null ID is stored as an empty string, which load() rejects as blank.
        this.adUnitId = adUnitId ?: ""
    }

    /**
     * 広告がロード済みかどうかを返す
     */
    fun isLoaded(): Boolean {
        return ad != null
    }

    /**
     * 広告ロード
     * 広告ユニットIDを設定する必要があるのと先読みようのため、他の操作よりも先に呼び出すこと
     * 完了は何回もロードされないようにするため広告の取得状態をもとにする。
     *
     * @param activity コンテクストとして利用するアクティビティ
     * @param nonPersonalizedAds true:非パーソナライズ広告, false:パーソナライズ広告, null:対応しない(デフォルト)
     */
    fun load(activity: Activity?, nonPersonalizedAds: Boolean?) {
        // パラメータのチェック
        if (activity == null || adUnitId.isBlank() || isLoaded() || isLoading) {
            // Nothing is requested and no listener call is made when the activity is null, the
            // unit ID is blank (including after reset() or setAdUnitId(null)), an ad is already
            // held, or a request is still in progress.
            return
        }

        // アドリクエストを作る
        val builder = AdRequest.Builder()
        // With null, no extras bundle is added and the request carries no npa value.
        if (nonPersonalizedAds != null) {
            val bundle = Bundle()
            // true is sent as "1" and false as "0".
            bundle.putString("npa", if (nonPersonalizedAds) "1" else "0")
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        }

        // The getter never returns null here, so this block always runs and marks the request
        // pending before it starts.
        getLoadCallback?.let {
            // 広告ロード
            isLoading = true
            InterstitialAd.load(
                activity, adUnitId, builder.build(),
                getLoadCallback!!
            )
        }
    }

    /**
     * 広告表示。操作中のアクティビティ内で広告は表示されるため、
     * 操作中のアクティビティを指定すること
     * @param activity 操作中のアクティビティ
     */
    fun show(activity: Activity?) {
        // 操作中のアクティビティが渡されているか確認。null時は何もせず終了
        if (activity == null) {
            return
        }

        // With no loaded ad, nothing is shown and no listener method is called.
        ad?.run {
            // The content callback is attached before show, so the showed, dismissed and failed
            // events reach the listener.
            setFullScreenContentCallback(createContentCallback)
            show(activity)
        }
    }

    /**
     * 状態変化通知
     * 変化時のイベントの実装、通知したいコントローラーをセット
     */
    fun setListener(listener: HighAdListener?) {
        // Replacing or clearing the listener also affects callbacks already in flight, because
        // they read this field when they fire.
        this.listener = listener
    }

}
