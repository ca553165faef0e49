/*
 * Turns each sign-in response into menu access state. A null value is ignored. A successful
 * response is classed as member, provisional member or general user. Any other status code resets
 * to the general level. Login state comes from whether secure storage holds a current account
 * identifier, not from the response itself. Each outcome emits to the view model's flows, updates
 * AccountStateHolder and records a member-status user property in Firebase.
 */
package jwa.or.jp.valnoria.others.contents.menu

import app.resources2.AccountStateHolder
import auth.storage.SecureAccountStorage
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager

import kotlinx.coroutines.flow.FlowCollector

class LoginStatusCollector(private val viewModel: MenuListScreenViewModel) : FlowCollector<TenkijpIDUserData?> {
    override suspend fun emit(value: TenkijpIDUserData?) {
        emitUserData(value)
    }

    private suspend fun emitUserData(userData: TenkijpIDUserData?) {
        // A null value leaves every flow and holder untouched.
        userData?.let { resultData ->
            if(resultData.statusCode == TenkijpIdStatusCode.SUCCESS.code){
                val accountId =
                    SecureAccountStorage.getCurrentAccountIdentifier(
                        viewModel.application
                    )
                // A success response with no stored identifier, for example after logout, still
                // falls through to the General level below.
                val loginStatus = accountId != null

                // ウェブ登録会員/仮登録会員の情報を取得
                viewModel.signInFlow().emit(userData)

                // 共通の処理
                AccountStateHolder.setAccountId(
                    resultData.hashedMemberId
                )

                // The hashed member id was stored just above, so each Firebase call below reads it
                // back through getAccountId() as this response's id.
                viewModel.registerMaintenance(resultData)

                AccountStateHolder.setLoading(true)

                // The provisional flag is checked only when logged in; a logged-out user gets
                // General whatever the flag says.
                if(loginStatus){
                    // ログイン中
                    if (resultData.isProvisionalRegistration) {
                        // 仮登録会員
                        viewModel.menuAccessFlow().emit(
                            MenuAccessLevel.ProvisionalMember
                        )
                        // 会員ステータスの管理
                        FirebaseManager.getInstance().setMemberStatusUserProperties(
                            AccountStateHolder.getAccountId().value as String,
                            "LOGGED_IN_PROVISIONAL_REGISTRATION".lowercase()
                        )
                    } else {
                        // 会員
                        viewModel.menuAccessFlow().emit(
                            MenuAccessLevel.Member
                        )
                        // 会員ステータスの管理
                        FirebaseManager.getInstance().setMemberStatusUserProperties(
                            AccountStateHolder.getAccountId().value as String,
                            "LOGGED_IN_REGISTRATION_COMPLETE".lowercase()
                        )
                    }
                } else {
                    // ログアウト中
                    // 一般会員
                    viewModel.menuAccessFlow().emit(
                        MenuAccessLevel.General
                    )
                    // 会員ステータスの管理
                    FirebaseManager.getInstance().setMemberStatusUserProperties(
                        AccountStateHolder.getAccountId().value as String,
                        "NOT_LOGGED_IN".lowercase()
                    )
                }

            } else {
                // A non-success code clears the login status, drops to General and disables
                // AccountStateHolder. The Firebase call reads whichever account id an earlier call
                // stored, since this branch sets none.
                viewModel.loginStatusFlow().emit(null)
                viewModel.menuAccessFlow().emit(MenuAccessLevel.General)
                AccountStateHolder.setLoading(true)
                AccountStateHolder.setEnabled(false)
                // 会員ステータスの管理
                FirebaseManager.getInstance().setMemberStatusUserProperties(
                    AccountStateHolder.getAccountId().value as String,
                    "NOT_LOGGED_IN".lowercase()
                )
            }
        }

    }
}
