package jwa.or.jp.valnoria.others.model.billing

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RevenueCatWrapperTest {

    /** With no store and no RevenueCat server the subscription state never reads as paid. */
    @Test
    fun subscriptionStateIsUnpaidWithoutAStore() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL("http://127.0.0.1:8089/")
        RevenueCatWrapper.initialize(app, false)
        val state = withTimeout(60_000) { RevenueCatWrapper.fetchBillingState() }
        val paid = state.getOrNull()
        assertTrue(paid == null || paid == SubscSkuType.NonSubscription)
        assertNotEquals(SubscSkuType.LightMonthly, paid)
    }

    /** Reading the state before initialize() fails instead of hanging or answering paid. */
    @Test
    fun fetchBeforeInitializeFails() = runBlocking {
        val field = RevenueCatWrapper::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }
        field.setBoolean(RevenueCatWrapper, false)
        assertTrue(RevenueCatWrapper.fetchBillingState().isFailure)
    }
}
