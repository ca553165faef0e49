/*
 * Checks the warn view model's end state for a point code the server does not know. settledState
 * builds the view model through its Factory and pumps the main looper until the state leaves Empty
 * and Loading. It then returns both the view model and that state, so the test can check the state
 * and the body text together.
 */
package jwa.or.jp.valnoria.others.contents.warn

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.state.UiState
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 4: the warn screen's view model when the API server stand-in has no warnings for the point (the shown case: PointInformationScreensTest). */
@RunWith(RobolectricTestRunner::class)
class WarnViewModelTest {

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

    /**
     * jisCode also serves as managedId; only the code and the name vary between calls, and every
     * other field is fixed.
     */
    private fun point(jisCode: Int, name: String) = PointData(
        id = null, managedId = jisCode, jisName = name, jisCode = jisCode, prefId = 16,
        rawPrefName = "東京都", primarySubdivision = null, areaId = 3, areaName = "関東",
        amedasCode = 44132, amedasName = "東京", lat = null, lon = null, orderNumber = 1,
    )

    private fun settledState(jisCode: Int, name: String): Pair<WarnViewModel, UiState<WarnData>> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val vm = WarnViewModel.Factory(app, point(jisCode, name)).create(WarnViewModel::class.java)
        val deadline = System.currentTimeMillis() + 20_000
        // Keeps looping while the state is Empty or Loading, for up to 20 seconds. On timeout the
        // last state is returned as it is, and the assert shows which state it was.
        while (System.currentTimeMillis() < deadline &&
            (vm.state.value == UiState.Empty || vm.state.value == UiState.Loading)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm to vm.state.value
    }

    @Test
    fun anUnknownPointShowsTheFailureMessage() {
        val (vm, state) = settledState(99999, "不明")

        // For the unknown code 99999 the state is a Failure carrying the view model's message, and
        // the body is left empty.
        assertEquals(UiState.Failure("警報注意報情報の取得に失敗しました"), state)
        assertEquals("", vm.body.value)
    }
}
