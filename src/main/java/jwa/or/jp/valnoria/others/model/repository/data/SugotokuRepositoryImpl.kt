/*
 * Implements the Sugotoku repository by building a fresh API object from the Application on each
 * call and returning that object's request result. The user ID is read through SugotokuIdManager
 * instead of an API. getStatus sends a domain-and-token pair read from string resources. The
 * per-user calls pass the user ID, and getRewardAcquiredStatus packs it as contentSelectionId with
 * month as yearMonth.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import app.prefs.SugotokuIdManager
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.api.each.SugotokuDailyRewardApi
import jwa.or.jp.valnoria.others.model.api.each.SugotokuRewardAcquiredStatusApi
import jwa.or.jp.valnoria.others.model.api.each.SugotokuRewardApi
import jwa.or.jp.valnoria.others.model.api.each.SugotokuUserDataApi
import jwa.or.jp.valnoria.others.model.api.each.post.SugotokuUserStatusPostingApi
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuRewardAcquiredStatus
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuRewardAcquiredStatusApiParams
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuRewardStatus
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuStatusResult
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuUserData

/**
 * The Application is the only state held here. getUserData narrows its return to non-null
 * SugotokuUserData, while getRewardStatus and getRewardAcquiredStatus take their return types from
 * the request calls they delegate to.
 */
class SugotokuRepositoryImpl(val app: Application) : SugotokuRepository {
    /**
     * ユーザーIDの取得
     */
    override suspend fun getId(): String? = SugotokuIdManager.getId(app)

    /**
     * 現在いくつか獲得しているかの取得
     */
    override suspend fun getStatus(): SugotokuStatusResult =
        SugotokuUserStatusPostingApi(app).request(
            app.getString(R.string.secret_value_sugotoku_domain) to app.getString(R.string.secret_value_sugotoku_token)
        )


    /**
     * ユーザーの状態の取得
     */
    override suspend fun getUserData(
        userId: String
    ): SugotokuUserData = SugotokuUserDataApi(app).request(userId)



    /**
     * 今日の存在確認の実施＆デイリーカードの確認
     */
    override suspend fun getDailyReward(
        userId: String
    ): SugotokuRewardData? = SugotokuDailyRewardApi(app).request(userId)

    /**
     * 使用記録の取得
     */
    override suspend fun getRewardStatus(
        userId: String,
    ) = SugotokuRewardApi(app).request(userId)

    /**
     * 使用可能記録の取得
     */
    override suspend fun getRewardAcquiredStatus(
        userId: String,
        month: String?,
    ) = SugotokuRewardAcquiredStatusApi(app).request(
        SugotokuRewardAcquiredStatusApiParams(
            contentSelectionId = userId,
            yearMonth = month,
        )
    )
}
