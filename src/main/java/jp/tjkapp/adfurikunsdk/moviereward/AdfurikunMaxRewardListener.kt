/*
 * Bridges Adfurikun reward-ad events to AppLovin MAX by forwarding each callback to the
 * MaxRewardedAdapterListener that AdfurikunMaxRewardAdapter.getListener returns for `adapter`.
 * Every callback logs first, then sends the matching MAX event, and does nothing further when no
 * listener is found. `adapter` must be assigned before any callback fires, because reading an
 * unset lateinit property throws.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener

/**
 * Adfurikun SDKのビデオ広告リスナークラス
 */
class AdfurikunMaxRewardListener : RewardAdEventListener {
    /**
     * Key used for both the MAX listener lookup and the reward lookup; the owner must set it
     * before registering this object for events.
     */
    internal lateinit var adapter: AdfurikunMaxRewardAdapter

    /**
     * Reported to MAX as a successful load whatever the value of b, so a false flag still reaches
     * onRewardedAdLoaded.
     */
    override fun onRewardChanged(b: Boolean) {
        AdLog.logger.debug("adfurikun", "AdfurikunMaxReward: AdfurikunListener.onPrepareSuccess")
        AdfurikunMaxRewardAdapter.getListener(adapter)?.onRewardedAdLoaded()
    }

    /**
     * Errors are logged and reported to MAX as a failed load.
     */
    override fun onError(adError: AdError2?) {
        AdLog.logger.debug("adfurikun", "AdfurikunMaxReward: AdfurikunListener.onPrepareSuccess")
        AdfurikunMaxRewardAdapter.getListener(adapter)?.onRewardedAdLoadFailed(MaxAdapterError.INTERNAL_ERROR)
    }

    /**
     * リワード広告がユーザーに閉じたと判断されたときのリスナー
     * @param result SizedAdResult
     */
    override fun onAdClose(result: SizedAdResult) {
        AdLog.logger.debug("adfurikun", "AdfurikunMaxReward: AdfurikunListener.onAdClose appId=" + result.appId)
        val listener: MaxRewardedAdapterListener? = AdfurikunMaxRewardAdapter.getListener(adapter)
        if (listener != null) {
            // The reward is sent on every close, before onRewardedAdHidden, and does not depend on
            // onFinishedPlaying having fired.
            listener.onUserRewarded(AdfurikunMaxRewardAdapter.getReward(adapter))
            listener.onRewardedAdHidden()
        }
    }

    /**
     * リワード広告の表示が失敗したときのリスナー
     * @param result SizedAdResult
     * @param error AdError2
     */
    override fun onFailedPlaying(result: SizedAdResult, error: AdError2?) {
        AdLog.logger.debug("adfurikun", "AdfurikunMaxReward: AdfurikunListener.onFailedPlaying appId=" + result.appId)
        AdfurikunMaxRewardAdapter.getListener(adapter)?.onRewardedAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR)
    }

    /**
     * リワード広告の最後まで再生終了したときのリスナー
     * @param result SizedAdResult
     */
    override fun onFinishedPlaying(result: SizedAdResult) {
        AdLog.logger.debug("adfurikun", "AdfurikunMaxReward: AdfurikunListener.onFinishedPlaying appId=" + result.appId)
        AdfurikunMaxRewardAdapter.getListener(adapter)?.onRewardedAdVideoCompleted()
    }

    /**
     * リワード広告の再生が開始したときのリスナー
     * @param result SizedAdResult
     */
    override fun onStartPlaying(result: SizedAdResult) {
        AdLog.logger.debug("adfurikun", "AdfurikunMaxReward: AdfurikunListener.onStartPlaying appId=" + result.appId)
        val listener: MaxRewardedAdapterListener? = AdfurikunMaxRewardAdapter.getListener(adapter)
        if (listener != null) {
            // MAX receives video-started before displayed, both from the single start event.
            listener.onRewardedAdVideoStarted()
            listener.onRewardedAdDisplayed()
        }
    }
}
