/*
 * Applies membership server information to the drawer. The notice message item is updated and the
 * list is redrawn, and then each of three maintenance flows (signup, login and my page) receives
 * its own maintenance info. Info is published only while it is within its period and is null
 * otherwise.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData

import kotlinx.coroutines.flow.FlowCollector

import util.PeriodChecker

internal class MembershipInfoCollector(
    private val message: NavigationItem.Message,
    private val drawer: MainNavigationDrawer
)  : FlowCollector<MembershipServerInformationData?> {

    override suspend fun emit(value: MembershipServerInformationData?) {
        message.updateMessage(value?.message)                                 // 会員サーバー情報のメッセージを反映
        // The message item is changed in place, so the redraw uses the list as it already is.
        drawer.epoxyController.setData(drawer.items)
        // With a null value, contents is null and every info is null, so all three flows become
        // null whatever the period check returns or throws.
        val contents = value?.contents
        // 期間内のメンテナンス情報だけを流す（判定で例外が出た場合はそのまま流す）
        drawer.signupMaintenanceFlow.value = run {
            val info = contents?.register
            try {
                if(PeriodChecker.isInPeriod(info?.startDate, info?.endDate)) info
                else null
            } catch(Ignored: Exception) {
                info
            }
        }
        drawer.loginMaintenanceFlow.value = run {
            val info = contents?.login
            try {
                if(PeriodChecker.isInPeriod(info?.startDate, info?.endDate)) info
                else null
            } catch(Ignored: Exception) {
                info
            }
        }
        drawer.myPageMaintenanceFlow.value = run {
            val info = contents?.membership
            try {
                if(PeriodChecker.isInPeriod(info?.startDate, info?.endDate)) info
                else null
            } catch(Ignored: Exception) {
                info
            }
        }
    }

}
