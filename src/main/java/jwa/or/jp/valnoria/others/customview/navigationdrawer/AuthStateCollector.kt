/*
 * Refreshes the drawer menu from each collected member data value, acting only on non-null values
 * whose status code is the success code; other values leave the drawer untouched. Item visibility
 * comes from the nickname and from whether a logged-in member is stored, and member data is then
 * marked as loaded.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import member.MemberStore
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.TenkijpIDUserData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 会員情報の取得に成功した際に、ドロワーのメニュー表示を更新する
 */
internal class AuthStateCollector constructor(
    private val drawer: MainNavigationDrawer
) : FlowCollector<TenkijpIDUserData?> {
    override suspend fun emit(value: TenkijpIDUserData?) {
        value?.let { tenkijpIDUserData ->
            if (tenkijpIDUserData.statusCode == TenkijpIdStatusCode.SUCCESS.code) {
                val isLoggingIn = MemberStore
                    .getLoggedInMemberData(drawer.context) != null

                TenkijpIdRepository.setHashedMemberId(tenkijpIDUserData.hashedMemberId)
                val nickname = tenkijpIDUserData.nickname


                // Provisional is shown for a null or empty nickname, and the signup and login
                // lines below read this value, so it must be set first.
                drawer.provisionalItem.isVisible = nickname.isNullOrEmpty()
                drawer.myPageItem.isVisible =
                    isLoggingIn && !nickname.isNullOrEmpty()

                // For nickname Taro the title becomes Taroさん; a null nickname gives マイページ.
                drawer.myPageItem.title =
                    nickname?.let { "${it}さん" } ?: "マイページ"

                // 未ログインかつ仮登録の項目が非表示の時に表示
                drawer.signupItem.isVisible = !isLoggingIn && !drawer.provisionalItem.isVisible
                drawer.loginItem.isVisible = !isLoggingIn && !drawer.provisionalItem.isVisible

                drawer.updateHomeOf(tenkijpIDUserData)
                TenkijpIdRepository.setMemberDataLoaded(true)
            }
        }
    }
}
