/*
 * Declares the suspend operations for Sugotoku. getId supplies the user ID that the per-user
 * queries need: user state, daily reward, usage records and usable records. getStatus takes no
 * user ID, and all four per-user queries return nullable results.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuRewardAcquiredStatus
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuRewardStatus
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuStatusResult
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuUserData

/**
 * Every method suspends, so calls must come from a coroutine. getRewardAcquiredStatus defaults
 * month to null when a caller omits it.
 */
interface SugotokuRepository {
    /**
     * ユーザーIDの取得
     */
    suspend fun getId(): String?

    /**
     * 現在いくつか獲得しているかの取得
     */
    suspend fun getStatus(): SugotokuStatusResult

    /**
     * ユーザーの状態の取得
     */
    suspend fun getUserData(
        userId: String
    ): SugotokuUserData?

    /**
     * 今日の存在確認の実施＆デイリーカードの確認
     */
    suspend fun getDailyReward(
        userId: String
    ): SugotokuRewardData?

    /**
     * 使用記録の取得
     */
    suspend fun getRewardStatus(
        userId: String,
    ): SugotokuRewardStatus?

    /**
     * 使用可能記録の取得
     */
    suspend fun getRewardAcquiredStatus(
        userId: String,
        month: String? = null,
    ): SugotokuRewardAcquiredStatus?
}
