/*
 * Exercises the membership information view model against StubServer, which is started once for
 * the whole class. signedInAs builds the view model with an AuthStateHolder, a sign-in use case
 * that marks that holder authenticated with the given token, and a balance repository whose token
 * reader returns the same token. openAccountDetails runs getAccessToken for the account details
 * section on the main dispatcher and idles the main looper until a condition holds. A known token
 * fills the balance, and an unknown one sets the auth-failed flag. A third test builds the view
 * model with no token source and expects both logout and unSubscribe to leave an error state on
 * the holder.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.Manifest
import app.resources2.AuthState
import app.resources2.AuthStateHolder
import jwa.or.jp.valnoria.id.repository.auth.AuthRepository
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel.BalanceState
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel.MembershipSection
import jwa.or.jp.valnoria.others.model.repository.id.MembershipContentRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpMemberBalanceRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 18: the membership info screen shows a member's nickname, points and coins; a token the server no longer knows. */
@RunWith(RobolectricTestRunner::class)
class MembershipInformationViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Built as its factory builds it; the membership sign-in (MSAL) is not run, it hands over the member's token. */
    private fun signedInAs(token: String): MembershipInformationViewModel {
        // The same holder goes to the view model as authManager and into the use case, so the use
        // case's success call is what the view model observes.
        val auth = AuthStateHolder()
        val signIn = object : ApplicationContextUseCase {
            override suspend fun execute(input: Context) {
                auth.setSilentAuthenticationSuccessful("member", token)
            }
        }
        // Gives the balance repository the test's token, with no sign-in involved.
        val tokens = object : AuthRepository {
            override suspend fun read() = Result.success(token)
        }
        return MembershipInformationViewModel(
            app, TenkijpIdRepositoryImpl(app), authManager = auth, getAccessTokenUseCase = signIn,
            tenkijpMemberBalanceRepository = TenkijpMemberBalanceRepositoryImpl(app, accessTokenRepository = tokens),
            membershipContentRepository = MembershipContentRepositoryImpl(),
        )
    }

    /** Opens the account details as the screen does and waits until [done]. */
    private fun openAccountDetails(vm: MembershipInformationViewModel, done: () -> Boolean) {
        // A real, set-up Activity is needed because getAccessToken takes an activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Launching on Main lets the call progress while the loop below idles the main looper; the
        // job is cancelled after the wait so it cannot carry over into another test.
        val job = GlobalScope.launch(Dispatchers.Main) { vm.getAccessToken(activity, MembershipSection.AccountDetails) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
    }

    @Test
    fun aMemberSeesNicknamePointsAndCoins() {
        val vm = signedInAs("member-token-1")
        // The wait ends once the balance state is filled.
        openAccountDetails(vm) { vm.uiStateFlow().value.balanceState != null }

        // Nickname, points and coins are held as strings, as the server answers for
        // member-token-1.
        assertEquals(BalanceState("はなこ", "120", "34"), vm.uiStateFlow().value.balanceState)
        assertFalse(vm.authFailedFlow().value)
    }

    @Test
    fun aTokenTheServerNoLongerKnowsIsAnAuthError() {
        // withdrawn-token is unknown to the server, so authFailed must turn true and no balance
        // state may be set.
        val vm = signedInAs("withdrawn-token")
        openAccountDetails(vm) { vm.authFailedFlow().value }

        assertTrue(vm.authFailedFlow().value)
        assertNull(vm.uiStateFlow().value.balanceState)
    }

    /**
     * Logout and withdraw run through MSAL with the app's own configs (res/raw): with no MSAL account
     * on the device, both end as the screen's errors and no sign-out or withdrawal is reported.
     */
    @Test
    fun logoutAndWithdrawWithoutASignedInAccountFail() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val auth = AuthStateHolder()
        // getAccessTokenUseCase is left to its constructor default, and the balance repository
        // gets no token reader.
        val vm = MembershipInformationViewModel(
            app, TenkijpIdRepositoryImpl(app), authManager = auth,
            tenkijpMemberBalanceRepository = TenkijpMemberBalanceRepositoryImpl(app),
            membershipContentRepository = MembershipContentRepositoryImpl(),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        vm.logout(activity, null, null)
        idleUntil { auth.state.value is AuthState.AuthenticationError }
        // Logout must end in an AuthenticationError carrying ログアウト失敗.
        assertEquals(AuthState.AuthenticationError("ログアウト失敗"), auth.state.value)

        // The reset clears the logout's error, so the next wait can only be met by the
        // withdrawal's own error.
        auth.reset()
        vm.unSubscribe(activity)
        idleUntil { auth.state.value is AuthState.AuthenticationError }
        // Withdrawal must end in its own error, 退会失敗.
        assertEquals(AuthState.AuthenticationError("退会失敗"), auth.state.value)
    }

    /**
     * Same polling loop as openAccountDetails: idles the main looper in 20 ms steps until done is
     * true or 20 s pass, without throwing.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
