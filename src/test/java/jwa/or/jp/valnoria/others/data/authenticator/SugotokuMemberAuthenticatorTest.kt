/*
 * Builds the authenticator with its two APIs and checks two paths that must not authorize. With
 * its authentication cleared, the status check answers UNAUTHORIZED. A callback URI with no
 * one-time token yields a ContinuationResult.Error.
 */
package jwa.or.jp.valnoria.others.data.authenticator

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import auth.ContinuationResult
import auth.MemberAuthenticator
import authmodel.AuthStatus
import jwa.or.jp.valnoria.others.model.api.each.SugotokuUserDataApi
import jwa.or.jp.valnoria.others.model.api.each.post.SugotokuUserStatusPostingApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 31: the partner edition's contract check, through the authenticator the app builds. */
@RunWith(RobolectricTestRunner::class)
class SugotokuMemberAuthenticatorTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val authenticator: MemberAuthenticator =
        SugotokuMemberAuthenticatorImpl(app, SugotokuUserStatusPostingApi(app), SugotokuUserDataApi(app))

    @Test
    fun withoutAStoredContractIdTheMemberIsNotAuthorized() = runBlocking {
        // Cleared first, so the status check starts from no stored contract ID whatever state the
        // application already holds.
        authenticator.clearAuthentication()
        // getOrThrow makes a failed Result fail the test with its own exception, instead of
        // reporting it as a mismatched status.
        assertEquals(AuthStatus.UNAUTHORIZED, authenticator.checkAuthenticationStatus().getOrThrow())
    }

    @Test
    fun aRedirectWithoutOneTimeTokenIsAnError() = runBlocking {
        // The URI has a scheme, host and path but no query, so it carries no token for the
        // authenticator to read.
        val result = authenticator.continueAuthentication(Uri.parse("app://sugotoku/callback"))
        assertTrue(result is ContinuationResult.Error)
    }
}
