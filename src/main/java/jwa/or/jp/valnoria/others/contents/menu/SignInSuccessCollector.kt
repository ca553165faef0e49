/*
 * Completes a sign-in: every value is passed on to signInFlow. A successful response sets the menu
 * access level from the provisional flag, stores the account id, asks the view model to close the
 * menu list and records login analytics in Firebase. Null values and non-success codes stop after
 * the forward and a debug log.
 */
package jwa.or.jp.valnoria.others.contents.menu

import app.resources2.AccountStateHolder
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class SignInSuccessCollector(private val viewModel: MenuListScreenViewModel) : FlowCollector<TenkijpIDUserData?> {
    override suspend fun emit(value: TenkijpIDUserData?) {
        emitUserData(value)
    }

    private suspend fun emitUserData(userData: TenkijpIDUserData?) {
        viewModel.signInFlow().emit(userData)
        userData?.let { resultData ->
            val statusCode = resultData.statusCode
            Timber.d("SignInSuccessful statusCode[${statusCode}]")

            // Returns from emitUserData, not only from the let block, since let is inline; nothing
            // below runs for a failed code.
            if(statusCode != TenkijpIdStatusCode.SUCCESS.code)return

            if (resultData.isProvisionalRegistration) {
                // 仮登録会員
                viewModel.menuAccessFlow().emit(
                    MenuAccessLevel.ProvisionalMember
                )
            } else {
                // 会員
                viewModel.menuAccessFlow().emit(
                    MenuAccessLevel.Member
                )
            }

            // 共通処理
            AccountStateHolder.setAccountId(
                resultData.hashedMemberId
            )

            viewModel.registerMaintenance(resultData)
            AccountStateHolder.setLoading(true)

            viewModel.updateCloseMenuList(true)


            // 会員ステータスの管理
            FirebaseManager.getInstance().sendEvent(FirebaseEvents.MEMBERSHIP_LOGIN_COMPLETED)
            // The member-status property is always the registration-complete value here, even when
            // the access level above is ProvisionalMember.
            FirebaseManager.getInstance().setMemberStatusUserProperties(
                AccountStateHolder.getAccountId().value as String,
                "LOGGED_IN_REGISTRATION_COMPLETE".lowercase()
            )

            // デイリー天気チェック利用状況の設定
            FirebaseManager.getInstance().setUserProp(
                FirebaseManager.CustomUserProps.DAILY_WEATHER_CHECK_USE,
                FirebaseManager.UsageStatus.NOT_IN_USE.value
            )
        }
    }
}
