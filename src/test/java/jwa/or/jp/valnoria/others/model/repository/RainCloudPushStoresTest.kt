/*
 * Checks that the two SharedPreferences-backed repositories for the rain-cloud push keep their
 * values across writes and reads, and fall back to defaults once they are deleted. The point type
 * tests go through `RainCloudPushPointTypeRepositoryImpl` over a `PushPointTypeManager`. The retry
 * status tests go through `CurrentLocationRainCloudPushRetryStatusRepositoryImpl` over a
 * `RetryStatusManager`. The last test writes the raw fields with the manager, so the repository's
 * read has to handle values that its own update would not produce. Each call returns a `Result`,
 * and `getOrThrow` turns any failure into a test error.
 */
package jwa.or.jp.valnoria.others.model.repository

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import jwa.or.jp.valnoria.others.model.data.CurrentLocationRainCloudPushRetryStatus
import jwa.or.jp.valnoria.others.model.data.RainCloudPushPointType
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.raincloud.PushPointTypeManager
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.raincloud.RetryStatusManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SharedPreferences stores behind the rain-cloud push point type, and its retry status. */
@RunWith(RobolectricTestRunner::class)
class RainCloudPushStoresTest {
    /**
     * Robolectric gives each test a fresh application, so each test starts with empty preferences
     * and the first read sees the defaults.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun pushPointTypeFollowsCurrentLocationOnlyWithAUsableMunicipality() = runBlocking {
        // With nothing stored, the first read returns `SelectedPoint` rather than failing.
        val repository = RainCloudPushPointTypeRepositoryImpl(PushPointTypeManager(context))
        assertEquals(RainCloudPushPointType.SelectedPoint, repository.read().getOrThrow())

        repository.update(RainCloudPushPointType.CurrentLocation("13101")).getOrThrow()
        // A new store over the same preferences sees what was written.
        val reread = RainCloudPushPointTypeRepositoryImpl(PushPointTypeManager(context))
        assertEquals(RainCloudPushPointType.CurrentLocation("13101"), reread.read().getOrThrow())

        // A current location whose municipality is "0" is read back as `SelectedPoint`, not as a
        // current location.
        repository.update(RainCloudPushPointType.CurrentLocation("0")).getOrThrow()
        assertEquals(RainCloudPushPointType.SelectedPoint, repository.read().getOrThrow())

        repository.update(RainCloudPushPointType.CurrentLocation("13101")).getOrThrow()
        // Writing "13101" again first means this delete removes a real current location, not a
        // fallback.
        repository.delete().getOrThrow()
        assertEquals(RainCloudPushPointType.SelectedPoint, repository.read().getOrThrow())
    }

    @Test
    fun retryStatusKeepsTheValuesOfItsType() = runBlocking {
        val manager = RetryStatusManager(context)
        // The manager is kept in its own variable because the third test writes raw fields through
        // it. Here it only feeds the repository.
        val repository = CurrentLocationRainCloudPushRetryStatusRepositoryImpl(manager)
        assertEquals(CurrentLocationRainCloudPushRetryStatus.NoRetry, repository.read().getOrThrow())

        // The coordinates only need to come back equal after a read.
        val geocoding = CurrentLocationRainCloudPushRetryStatus.NeedToReverseGeocoding(35.681236, 139.767125)
        repository.update(geocoding).getOrThrow()
        assertEquals(geocoding, repository.read().getOrThrow())

        val register = CurrentLocationRainCloudPushRetryStatus.NeedToRegisterRainCloudPush("13101")
        // This update replaces the previous status of a different subtype, so read returns only
        // the latest value.
        repository.update(register).getOrThrow()
        assertEquals(register, repository.read().getOrThrow())

        repository.delete().getOrThrow()
        assertEquals(CurrentLocationRainCloudPushRetryStatus.NoRetry, repository.read().getOrThrow())
    }

    @Test
    fun retryStatusReadFailsOnAnUnknownTypeOrAMissingMunicipality() = runBlocking {
        val manager = RetryStatusManager(context)
        val repository = CurrentLocationRainCloudPushRetryStatusRepositoryImpl(manager)

        // An unknown retry type string makes read fail instead of returning `NoRetry`.
        manager.setRetryType("somethingElse")
        assertTrue(repository.read().isFailure)

        manager.setRetryType(CurrentLocationRainCloudPushRetryStatus.RetryType.NEED_TO_REGISTER_RAIN_CLOUD_PUSH.value)
        // A known register type paired with municipality "abc" also makes read fail.
        manager.setMunicipalityId("abc")
        assertTrue(repository.read().isFailure)
    }
}
