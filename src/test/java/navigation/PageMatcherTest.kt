/*
 * Checks PageMatcher.matches: a URL that contains a matcher's string resource matches for both
 * match types, while an unrelated URL or a null one does not.
 */
package navigation

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageMatcherTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun matches_urlHoldingTheResourceText() {
        val pattern = context.getString(PageMatcher.MEMBER_PAGE.resourceId)
        // The resource text sits between a local host and extra trailing text, so a match only
        // needs the pattern to appear inside the URL, not to end it.
        val url = "http://127.0.0.1:8089$pattern" + "info"
        assertTrue(PageMatcher.MEMBER_PAGE.matches(url, PageMatcher.MatchType.Next, context))
        assertTrue(PageMatcher.MEMBER_PAGE.matches(url, PageMatcher.MatchType.Previous, context))
    }

    @Test
    fun doesNotMatch_otherOrMissingUrl() {
        assertFalse(PageMatcher.MEMBER_GUIDE.matches("http://127.0.0.1:8089/top", PageMatcher.MatchType.Next, context))
        assertFalse(PageMatcher.AUTH_DOMAIN.matches(null, PageMatcher.MatchType.Previous, context))
    }
}
