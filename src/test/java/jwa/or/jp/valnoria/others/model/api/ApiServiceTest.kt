/*
 * Points the API client at a MockWebServer on a local port. It checks both what is parsed from
 * canned JSON bodies and which path and header each request sent. The server answers in the order
 * responses were enqueued, and takeRequest returns recorded requests in the order they arrived. So
 * each test enqueues bodies in the same order as its API calls, and checks each request right
 * after the call that made it.
 */
package jwa.or.jp.valnoria.others.model.api

import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiServiceTest {
    /**
     * Started during construction, before the server URL is read on the next line; each test gets
     * a new server, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val api = ApiServiceFactory.create(server.url("/").toString())

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun parsesNoticeAndForcedUpdateVersion() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"generate_datetime":"2026-12-01 09:00","version":"12",
               "entries":[{"title":"お知らせ","body":"本文","public_date":"2026-12-01"}]}"""))
        server.enqueue(MockResponse().setBody(
            """{"ios":{"forced_update_version":"1.0.0"},"android":{"forced_update_version":"5.2.0"}}"""))

        val notice = api.requestNoticeData()
        assertEquals("12", notice.version)
        assertEquals("お知らせ", notice.noticeItemList.single().title)
        // Checks that the notice call requests the Android file under the base URL.
        assertEquals("/static-api/app/information/android.json", server.takeRequest().path)

        assertEquals("5.2.0", api.getApplicationVersion().android.forcedUpdateVersion)
        assertEquals("/application-info/version", server.takeRequest().path)
    }

    @Test
    fun memberWithoutNicknameIsProvisional() = runBlocking {
        // The body has no nickname and no status code.
        server.enqueue(MockResponse().setBody("""{"id":"u1","email":"a@example.com","pref_code":"13"}"""))

        val user = api.getTenkijpIdMe("Bearer token")!!
        assertEquals("Bearer token", server.takeRequest().getHeader("Authorization"))
        assertEquals("13", user.prefCode)
        // Without a nickname the member reads as provisional, and the missing status code comes
        // back as DEFAULT's code.
        assertTrue(user.isProvisionalRegistration())
        assertEquals(TenkijpIdStatusCode.DEFAULT.code, user.statusCode)
    }
}
