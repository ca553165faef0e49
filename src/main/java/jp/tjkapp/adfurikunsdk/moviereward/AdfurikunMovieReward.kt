/*
 * Builds a reward-ad object entirely in its constructor. Given an activity, it sets up the shared
 * manager with that activity. If the app key also validates, it logs and records creation, sets up
 * this dispatcher with the key and priority 12, then starts loading a reward movie and pauses it
 * at once. A null activity only logs a warning and leaves the object unconfigured.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity

class AdfurikunMovieReward(
    appKey: String?,
    activity: Activity?,
    testMode: Boolean = true
) : MovieRewardDispatcher() {
    // 接続
    init {
        if (activity != null) {
            // コンテキストセットアップ
            MovieRewardManager.initializeWithActivity(activity)
            // An invalid key skips all setup silently, with no log entry.
            if (AdEventTracker.validateAppId(appKey)) {
                // ログ
                DebugLogManager.addDebugLog(appKey, "reward init called")
                EventRecorder.record("created_reward_object", appKey)
                // 初回
                AdEventTracker.recordInitTime(appKey)

                setAdnetworkKey(appKey)
                setPriority(12)
                logMessage("AdfurikunMovieReward($appKey)")

                // reward load
                MovieRewardManager.loadMovie(appKey, AdTypes.AdFormat.REWARD, testMode)
                MovieRewardManager.pauseMovie(appKey)
            }
        } else {
            DebugLogManager.addDebugLog(appKey, "reward init called. null activity")
            AdLog.logger.warning("adfurikun", "AdfurikunMovieReward: activity is null can not init!")
        }
    }
    fun stopReward() {
        stop()
    }
    // リスナーセット
    fun setRewardListener(listener: RewardAdEventListener?) {
        setListener(listener)
    }
}
