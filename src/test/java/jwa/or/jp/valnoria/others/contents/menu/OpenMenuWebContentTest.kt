package jwa.or.jp.valnoria.others.contents.menu

import android.app.Activity
import android.app.Application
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

/** Job 11 on the partner edition: a menu web row opens its page in the in-app web screen, not a Custom Tab (the Custom Tab path: MenuFromHomeTest). */
@RunWith(RobolectricTestRunner::class)
class OpenMenuWebContentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val url = "http://127.0.0.1:8089/weather-chart-sugotoku-url"

    @Test
    fun onThePartnerEditionARowOpensItsPageInTheWebScreen() {
        FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val toWebScreen = mutableListOf<String>()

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
