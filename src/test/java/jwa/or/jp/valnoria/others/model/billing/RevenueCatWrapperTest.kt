package jwa.or.jp.valnoria.others.model.billing

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RevenueCatWrapperTest {

    /** With no store (the billing stand-in) and no RevenueCat server the state never reads as paid. */
    @Test
    fun subscriptionStateIsUnpaidWithoutAStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL("http://127.0.0.1:8089/")
        RevenueCatWrapper.initialize(app, false)
        val state = GlobalScope.async(Dispatchers.IO) { RevenueCatWrapper.fetchBillingState() }
        // RevenueCat answers on the main looper, which the test thread has to run.
        val deadline = System.currentTimeMillis() + 60_000
        while (!state.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(state.isCompleted)
        val sku = runBlocking { state.await() }.getOrNull()
        assertTrue("read as $sku", sku == null || sku == SubscSkuType.NonSubscription)
    }

    /** Reading the state before initialize() fails instead of hanging or answering paid. */
    @Test
    fun fetchBeforeInitializeFails() = runBlocking {
        val field = RevenueCatWrapper::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }
        field.setBoolean(RevenueCatWrapper, false)
        assertTrue(RevenueCatWrapper.fetchBillingState().isFailure)
    }
}
