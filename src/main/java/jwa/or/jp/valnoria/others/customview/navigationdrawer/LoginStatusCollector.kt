/*
 * Drives the drawer from each collected member data value and ignores nulls. A non-success status
 * clears the drawer's id flow, resets the menu to its logged-out layout, marks member data as
 * loaded and reports a not-logged-in status. A success status applies nickname-based menu rules
 * and reports either provisional or complete registration.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import member.MemberStore
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import java.util.Locale
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * ログイン状態の監視を行う
 */
internal class LoginStatusCollector constructor(
    private val drawer: MainNavigationDrawer
) : FlowCollector<TenkijpIDUserData?> {
    override suspend fun emit(value: TenkijpIDUserData?) {
        value?.let { tenkijpIDUserData ->
            if (tenkijpIDUserData.statusCode != TenkijpIdStatusCode.SUCCESS.code) {
                // On failure, a null is pushed to the drawer's flow, and only signup and login
                // stay visible.
                drawer.tenkijpIdFlow.emit(value = null)
                drawer.provisionalItem.isVisible = false
                drawer.myPageItem.isVisible = false
                drawer.signupItem.isVisible = true
                drawer.loginItem.isVisible = true
                TenkijpIdRepository.setMemberDataLoaded(true)
                TenkijpIdRepository.setKeepInformation(false)

                // Lowercasing with Locale.ROOT keeps the result not_logged_in even under locales
                // with special case rules, such as Turkish dotted and dotless i.
                FirebaseManager.getInstance().setMemberStatusUserProperties(TenkijpIdRepository.deliveryId.value,
                    "NOT_LOGGED_IN".lowercase(
                        Locale.ROOT
                    )
                )
            } else {
                val isLoggingIn = MemberStore
                    .getLoggedInMemberData(drawer.context) != null

                TenkijpIdRepository.setHashedMemberId(tenkijpIDUserData.hashedMemberId)
                val nickname = tenkijpIDUserData.nickname


                // A null or empty nickname shows provisional, which in turn hides signup and login
                // below. For example, a logged-out user with no nickname sees only provisional.
                drawer.provisionalItem.isVisible = nickname.isNullOrEmpty()
                drawer.myPageItem.isVisible = isLoggingIn && !nickname.isNullOrEmpty()
                drawer.myPageItem.title = nickname?.let { "${it}さん" } ?: "マイページ"

                // 未ログインかつ仮登録の項目が非表示の時に表示
                drawer.signupItem.isVisible = !isLoggingIn && !drawer.provisionalItem.isVisible
                drawer.loginItem.isVisible = !isLoggingIn && !drawer.provisionalItem.isVisible

                // Unlike the failure path, this branch does not mark member data as loaded.
                drawer.updateHomeOf(tenkijpIDUserData)

                // The status is chosen by memberId: a null or empty id reports
                // logged_in_provisional_registration, and any other id reports
                // logged_in_registration_complete.
                FirebaseManager.getInstance().setMemberStatusUserProperties(
                    TenkijpIdRepository.deliveryId.value,
                    if (tenkijpIDUserData.memberId.isNullOrEmpty()) {
                        // 仮登録
                        "LOGGED_IN_PROVISIONAL_REGISTRATION".lowercase(Locale.ROOT)
                    } else {
                        // 本登録
                        "LOGGED_IN_REGISTRATION_COMPLETE".lowercase(Locale.ROOT)
                    })
            }
        }
    }
}
