package jwa.or.jp.valnoria.others.model.userinfo.prop

import android.Manifest
import android.location.Location
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.model.repository.flag.ShowCurrentLocationTabFlagRepository
import jwa.or.jp.valnoria.others.receiver.ShadowPlayServicesLocation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.StubServer

/**
 * Job 30: once the home has the device's location, the started app's PropData posts the tracking data
 * (device, app, location, advertising id, the current location's indexes) to the tracking server, once.
 */
@RunWith(StartedProgram.Runner::class)
@Config(
    application = MyAppForGoogle::class,
    shadows = [ShadowPlayServicesLocation::class, ShadowAdvertisingIdClient::class],
    instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.ads.identifier"],
)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PropTrackingStartTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun theHomePostsTheDevicesLocationAndAdIdToTracking() {
        ShadowPlayServicesLocation.device = Location("fused").apply {
            latitude = 35.694
            longitude = 139.7536
            accuracy = 20f
        }
        val app = program.startApp()
        // The user allowed location in the tutorial (its page stores the flag) and, all the time, in the system's dialog.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        runBlocking { ShowCurrentLocationTabFlagRepository.save(true) }
        program.launch()

        val server = StubServer.start()
        program.idleUntil { server.tracks().isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val body = server.tracks().single() as Map<String, Any?>
        assertEquals("35.694", body["lat"])
        assertEquals("139.7536", body["lon"])
        assertEquals(20.0, (body["hacc"] as Number).toDouble(), 1e-6)
        assertEquals(ShadowAdvertisingIdClient.ID, body["idfa"])
    }
}
