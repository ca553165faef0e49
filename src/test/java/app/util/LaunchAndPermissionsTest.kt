/*
 * Checks how LaunchAndPermissions.resolveSourceOfLaunch maps a starting Intent to a
 * SourceOfLaunch: a launcher MAIN intent and a widget-configure action each map to their own
 * source, and a VIEW deep link yields the source it carries or UNKNOWN. Robolectric supplies
 * working Intent and Bundle objects, so extras are really stored and read back.
 */
package app.util

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Where the app was started from: the start-up job reports it and routes by it.
@RunWith(RobolectricTestRunner::class)
class LaunchAndPermissionsTest {

    /**
     * Builds a VIEW intent whose extras hold a nested Bundle under "key_deep_link_extras", with
     * the source's enum ordinal stored as "launchFrom".
     */
    private fun deepLink(from: SourceOfLaunch) = Intent(Intent.ACTION_VIEW).putExtra(
        "key_deep_link_extras",
        Bundle().apply { putInt("launchFrom", from.ordinal) },
    )

    @Test
    fun launcherAndWidgetConfigure() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        assertEquals(SourceOfLaunch.LAUNCHER_ICON, LaunchAndPermissions.resolveSourceOfLaunch(launcher))
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
        assertEquals(
            SourceOfLaunch.WIDGET_CONFIGURE_WEATHER_FORECAST,
            LaunchAndPermissions.resolveSourceOfLaunch(configure),
        )
    }

    @Test
    fun notificationDeepLinkPassesThroughOthersAreUnknown() {
        assertEquals(
            SourceOfLaunch.NOTIFICATION_AMAGUMO,
            LaunchAndPermissions.resolveSourceOfLaunch(deepLink(SourceOfLaunch.NOTIFICATION_AMAGUMO)),
        )
        // The deep link does not pass every source through: one that names the launcher icon still
        // resolves to UNKNOWN.
        assertEquals(
            SourceOfLaunch.UNKNOWN,
            LaunchAndPermissions.resolveSourceOfLaunch(deepLink(SourceOfLaunch.LAUNCHER_ICON)),
        )
        // A VIEW intent with no extras bundle at all also gives UNKNOWN rather than failing.
        assertEquals(SourceOfLaunch.UNKNOWN, LaunchAndPermissions.resolveSourceOfLaunch(Intent(Intent.ACTION_VIEW)))
    }
}
