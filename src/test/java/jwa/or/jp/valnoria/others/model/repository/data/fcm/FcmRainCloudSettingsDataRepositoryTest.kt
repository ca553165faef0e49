/*
 * Registers the rain-cloud push for one municipality against the local push topic server, then
 * reads the registration back. The repository is built as a chain:
 * `FcmRainCloudSettingsDataRepositoryImpl` over `FcmTopicsDataRepositoryImpl` over
 * `FcmTopicsRawDataRepositoryImpl`. The token the server keys topics by is set straight into
 * `FcmTokenApi`'s static flow through reflection. The asserts follow the order empty, subscribe,
 * then read, so the final read must reflect the subscription.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import jwa.or.jp.valnoria.others.model.api.fcm.FcmTokenApi
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Job 15: a rain-cloud push registration, made and read back through the push topic server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FcmRainCloudSettingsDataRepositoryTest {

    /**
     * The server is started once before any test in the class and stopped after all of them.
     */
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

    @Test
    fun aRegistrationIsSeenByTheTopicStatus() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Firebase is initialised on the Robolectric application before any repository in the
        // chain is created.
        FirebaseApp.initializeApp(app)
        // The token Firebase handed out earlier, as FcmTokenApi keeps it.
        @Suppress("UNCHECKED_CAST")
        val cache = FcmTokenApi::class.java.getDeclaredField("_tokenStateFlow")
            .apply { isAccessible = true }.get(null) as MutableStateFlow<String>
        // The server holds topics per token, so this value decides whose registration the later
        // calls see.
        cache.value = "token-rain-13101"
        val repository = FcmRainCloudSettingsDataRepositoryImpl(app, FcmTopicsDataRepositoryImpl(FcmTopicsRawDataRepositoryImpl(app)))

        // Before subscribing, the token has no topics, so the data is `NoSettings`.
        assertEquals(FcmRainCloudSettingsData.NoSettings, repository.getFcmRainCloudSettingsData())
        // `subscribe` itself returns the registered state, and a second read must return the same
        // value from the server.
        assertEquals(FcmRainCloudSettingsData.CompleteData(13101), repository.subscribe(13101))
        assertEquals(FcmRainCloudSettingsData.CompleteData(13101), repository.getFcmRainCloudSettingsData())
    }
}
