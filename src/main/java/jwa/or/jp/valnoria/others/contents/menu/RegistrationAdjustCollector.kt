/*
 * Handles the result of a new member registration. Every value is forwarded to signInFlow. Only a
 * success status stores the account id, registers maintenance and signals registrationFlow with
 * true.
 */
package jwa.or.jp.valnoria.others.contents.menu

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import app.resources2.AccountStateHolder
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.AdjustEvents

import kotlinx.coroutines.flow.FlowCollector

/**
 * ログインそのものではなく、サインイン（新規会員登録）状態を調べるためのコレクター
 */
class RegistrationAdjustCollector(private val viewModel: MenuListScreenViewModel) : FlowCollector<TenkijpIDUserData?> {
    override suspend fun emit(value: TenkijpIDUserData?) {
        emitUserData(value)
    }



    private suspend fun emitUserData(userData: TenkijpIDUserData?) {
        // Forwarded before the null and status checks, so observers also see null and failed
        // results.
        viewModel.signInFlow().emit(userData)
        userData?.let { resultData ->
            if (resultData.statusCode == TenkijpIdStatusCode.SUCCESS.code) {

                // 共通処理
                AccountStateHolder.setAccountId(
                    resultData.hashedMemberId
                )

                viewModel.registerMaintenance(resultData)
                AccountStateHolder.setLoading(true)

                viewModel.registrationFlow().emit(true)
            }
        }

        /**
         * AdjustのIDトラッキングイベントの発行
         */
        val adjustEvent = AdjustEvent(AdjustEvents.MEMBERSHIP_REGISTRATION.adjustEventToken)
        // Tracked on every emission, including null and failed results, because it sits outside
        // the success branch.
        Adjust.trackEvent(adjustEvent)
    }
}
