/*
 * Asks the forecast package repository for a point id that the local server has no data for, and
 * expects a failed `Result` rather than a thrown exception. The server is started and stopped once
 * for the class.
 */
package jwa.or.jp.valnoria.others.model.repository.forecast

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Job 2's data: a point that the API server stand-in doesn't know gives no forecast (the known one: ForecastHomeStartTest). */
@RunWith(RobolectricTestRunner::class)
class PointWeatherForecastPackageRepositoryTest {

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
    fun anUnknownPointFails() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()

        // The id 99999 is simply one the server does not serve. Only `isFailure` is checked, not
        // the kind of error.
        val result = PointWeatherForecastPackageRepositoryImpl(app).read(99999)

        assertTrue(result.isFailure)
    }
}
