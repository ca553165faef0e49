package jwa.or.jp.valnoria.others.contents.debug

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Job 25: the debug menu stores a billing state and shows the state that RevenueCat reports again;
 * picking a paid plan there does not pass the purchase check (no store, no RevenueCat server).
 */
@RunWith(RobolectricTestRunner::class)
class DebugMenuViewModelTest {

    @Test
    fun pickingAPaidPlanStillShowsTheReportedUnpaidState() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL("http://127.0.0.1:8089/")
        RevenueCatWrapper.initialize(app, false)
        val vm = DebugMenuViewModel(app)
        vm.setLightMonthlyState()

        // The view model's fetches answer on the main looper; a fetch of our own, started after
        // them, tells when RevenueCat has answered.
        val probe = GlobalScope.async(Dispatchers.IO) { RevenueCatWrapper.fetchBillingState() }
        val deadline = System.currentTimeMillis() + 60_000
        while (!probe.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(probe.isCompleted)
        val label = vm.state.value.label
        assertTrue("shows $label", label == "" || label == "NonSubscription")
    }
}
