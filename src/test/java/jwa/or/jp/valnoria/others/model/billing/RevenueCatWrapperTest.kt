/*
 * Sets the wrapper singleton's private isInitialized flag to false by reflection, so the outcome
 * does not depend on whether anything initialized it earlier. It then checks that
 * fetchBillingState returns a failed Result.
 */
package jwa.or.jp.valnoria.others.model.billing

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RevenueCatWrapperTest {

    /** Reading the state before initialize() fails instead of hanging or answering paid. */
    @Test
    fun fetchBeforeInitializeFails() = runBlocking {
        val field = RevenueCatWrapper::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }
        field.setBoolean(RevenueCatWrapper, false)
        assertTrue(RevenueCatWrapper.fetchBillingState().isFailure)
    }
}
