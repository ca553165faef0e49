/*
 * Base for reward movie adapters: startWorkerThread initializes the controller, then starts a
 * named HandlerThread whose looper backs handler.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Handler
import android.os.HandlerThread

/**
 * アダプターのベースクラス
 */
abstract class RewardMovieAdapter : AdController() {

    companion object {
    }

    /**
     * スレッド生成
     */
    protected fun startWorkerThread(appId: String?, movieRewardMode: Int) {
        init(appId, movieRewardMode)
        // スレッド生成とHandlerの初期化
        val tag = "adfurikun_" + if (15 == movieRewardMode) {
            "native_ad_movie"
        } else {
            "movie_reward"
        }
        // Mode 15 names the thread native_ad_movie; every other mode uses movie_reward.
        val thread = HandlerThread(tag)
        thread.start()
        handler = Handler(thread.looper)
    }
}
