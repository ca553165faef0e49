/*
 * Reacts to emitted member data by registering the hashed member ID and then refreshing the
 * drawer's home section. It does this only for a non-null value whose status code equals SUCCESS.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.TenkijpIDUserData

import kotlinx.coroutines.flow.FlowCollector

import member.MemberIdRegistry

internal class MainNavigationDrawerAuthCollector(
    private val drawer: MainNavigationDrawer
) : FlowCollector<TenkijpIDUserData?> {
    override suspend fun emit(value: TenkijpIDUserData?) {
        // A null value, or any status other than SUCCESS, returns without touching the registry or
        // the drawer.
        val safe_value = value ?: return
        if (safe_value.statusCode != TenkijpIdStatusCode.SUCCESS.code) return
        // 認証成功時のみ会員IDを登録してからドロワーを更新
        MemberIdRegistry.register(safe_value.hashedMemberId)
        drawer.updateHomeOf(safe_value)
    }
}
