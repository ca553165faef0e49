/*
 * Exercises three `UrlUtils` string helpers on literal URLs. One finds a query parameter or
 * returns null. One swaps only the host. One rewrites an "/amp/" path to "/lite/".
 */
package jwa.or.jp.valnoria.others.util.url

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UrlUtilsTest {

    @Test
    fun extractParameterValue_findsTheNamedParameterOrNull() {
        val url = "http://127.0.0.1:8089/forecast?point=13101&index=umbrella"
        assertEquals("umbrella", UrlUtils.extractParameterValue(url, "index"))
        assertEquals("13101", UrlUtils.extractParameterValue(url, "point"))
        // An absent parameter gives null, and so does a URL with no query at all.
        assertNull(UrlUtils.extractParameterValue(url, "missing"))
        assertNull(UrlUtils.extractParameterValue("http://127.0.0.1:8089/forecast", "point"))
    }

    @Test
    fun replaceDomainInUrl_keepsProtocolPortPathAndQuery() {
        // Only the host changes. The scheme, the port 8089, the path and "?id=5" pass through
        // unchanged.
        assertEquals(
            "http://127.0.0.1:8089/lite/entry?id=5",
            UrlUtils.replaceDomainInUrl("http://example.invalid:8089/lite/entry?id=5", "127.0.0.1"),
        )
    }

    @Test
    fun replaceAmpToLite_rewritesOnlyAmpPages() {
        assertEquals("http://h/lite/news/1", UrlUtils.replaceAmpToLite("http://h/amp/news/1"))
        // A path without "/amp/" is returned as it was.
        assertEquals("http://h/news/1", UrlUtils.replaceAmpToLite("http://h/news/1"))
    }
}
