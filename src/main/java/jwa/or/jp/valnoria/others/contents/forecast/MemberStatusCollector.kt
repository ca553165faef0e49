/*
 * Handles each emitted user data value: it stores the value in the view model's member state,
 * refreshes the home and point tabs, then reports a member status property to Firebase. The login
 * status comes from secure account storage rather than from the data, so the two can disagree.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Application
import auth.storage.SecureAccountStorage
import java.util.Locale
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import kotlinx.coroutines.flow.FlowCollector

internal class MemberStatusCollector(
    private val viewModel: ForecastViewModel,
) : FlowCollector<TenkijpIDUserData?> {

    override suspend fun emit(value: TenkijpIDUserData?) {
        handleUserData(value)
    }

    private suspend fun handleUserData(data: TenkijpIDUserData?) {
        // Logged in means storage holds a current account identifier; this is read before the
        // state changes.
        val isLoggedIn = SecureAccountStorage
            .getCurrentAccountIdentifier(viewModel.getApplication<Application>()) != null
        // The state is written first so the home and point tab updates below read the new value.
        viewModel.tabsMemberState.value = data
        viewModel.updateHomeIfZipCodeSet(viewModel.tabsMemberState.value)
        viewModel.preparePointTabs()

        // Reports the member status to Firebase as a user property
        when {
            !isLoggedIn -> {
                FirebaseManager.getInstance().setMemberStatusUserProperties(
                    viewModel.tabsMemberState.value?.hashedMemberId,
                    "NOT_LOGGED_IN".lowercase(Locale.ROOT)
                )
            }

            // Branches are tested in order, so a user who is not logged in is reported as not
            // logged in even if the data marks provisional registration.
            viewModel.tabsMemberState.value?.isProvisionalRegistration == true -> {
                FirebaseManager.getInstance().setMemberStatusUserProperties(
                    viewModel.tabsMemberState.value?.hashedMemberId,
                    "LOGGED_IN_PROVISIONAL_REGISTRATION".lowercase(Locale.ROOT)
                )
            }

            // When logged in but the state is null, the provisional flag is null, no branch
            // matches, and nothing is reported.
            isLoggedIn && viewModel.tabsMemberState.value?.isProvisionalRegistration == false -> {
                FirebaseManager.getInstance().setMemberStatusUserProperties(
                    viewModel.tabsMemberState.value?.hashedMemberId,
                    "LOGGED_IN_REGISTRATION_COMPLETE".lowercase(Locale.ROOT)
                )
            }
        }
    }
}
