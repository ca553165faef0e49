/*
 * Applies fetched user data to the membership browser view model: only a non-null result whose
 * status code equals SUCCESS is stored in mutableUserData, and a provisional registration then
 * sends the browser to account registration.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import kotlinx.coroutines.flow.FlowCollector

internal class UserDataCollector(private val viewModel: MembershipBrowserViewModel) :
    FlowCollector<TenkijpIDUserData?> {

    override suspend fun emit(value: TenkijpIDUserData?) {
        collectUserData(value)
    }

    private suspend fun collectUserData(userData: TenkijpIDUserData?) {
        userData?.let {
            if (it.statusCode == TenkijpIdStatusCode.SUCCESS.code) {
                viewModel.mutableUserData.emit(it)
                // Any other successful account leaves the navigation target unchanged.
                when {
                    it.isProvisionalRegistration() -> {
                        viewModel.navigateRegistrationMembership()
                    }
                }
            }
        }
    }
}
