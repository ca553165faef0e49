package jwa.or.jp.valnoria.others.contents.menu

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import com.google.firebase.FirebaseApp
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.others.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 11: a menu web row opens its page in a Custom Tab, or in the in-app web screen on the partner edition. */
@RunWith(RobolectricTestRunner::class)
class OpenMenuWebContentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val url = "http://127.0.0.1:8089/weather-chart-sugotoku-url"

    @Test
    fun rowOpensItsPageInACustomTabOrTheWebScreen() {
        FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val toWebScreen = mutableListOf<String>()

        PlatformHolder.setPlatform(Platform.GOOGLE)
        openSugotokuWebView(R.string.weather_chart_sugotoku_url, activity) { toWebScreen += it }
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(url, tab.dataString)
        assertEquals(emptyList<String>(), toWebScreen)

        PlatformHolder.setPlatform(Platform.SUGOTOKU)
        try {
            openSugotokuWebView(R.string.weather_chart_sugotoku_url, activity) { toWebScreen += it }
        } finally {
            PlatformHolder.setPlatform(Platform.GOOGLE)
        }
        assertEquals(listOf(url), toWebScreen)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
