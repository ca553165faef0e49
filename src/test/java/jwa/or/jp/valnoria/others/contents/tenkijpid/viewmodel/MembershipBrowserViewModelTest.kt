/*
 * Asks the membership browser view model whether a navigation is taken by the app or left to the
 * WebView, with the previous URL on the registration page in both cases. A move to the
 * registration complete path is handled; a move to an ordinary path such as /faq is not.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 18: the membership browser routes the registration pages and lets other pages load. */
@RunWith(RobolectricTestRunner::class)
class MembershipBrowserViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance for each test, so each test gets its own view model from the
     * factory.
     */
    private val viewModel = MembershipBrowserViewModel.Factory(app).create(MembershipBrowserViewModel::class.java)

    @Test
    fun registrationCompletePageIsHandledByTheApp() {
        assertTrue(
            viewModel.isNavigationHandled(
                currentUrl = "http://127.0.0.1:8089/account/registration/complete",
                lastUrl = "http://127.0.0.1:8089/account/registration",
            )
        )
    }

    @Test
    fun anOrdinaryPageIsLeftToTheWebView() {
        assertFalse(
            viewModel.isNavigationHandled(
                currentUrl = "http://127.0.0.1:8089/faq",
                lastUrl = "http://127.0.0.1:8089/account/registration",
            )
        )
    }
}
