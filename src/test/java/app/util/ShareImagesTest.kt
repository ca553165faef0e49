package app.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 3: the forecast card is saved as a PNG behind the app's FileProvider and shared through a chooser. */
@RunWith(RobolectricTestRunner::class)
class ShareImagesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun savedCardIsSharedThroughTheFileProviderAndClearedAtStart() {
        val uri = ShareImages.saveImage2(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))!!
        assertEquals("jwa.or.jp.valnoria.fileprovider", uri.authority)
        val dir = File(app.getExternalFilesDir("Pictures"), "share_images")
        val saved = File(dir, uri.lastPathSegment!!)
        assertTrue(saved.length() > 0)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareImages.shareImage(activity, uri)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        ShareImages.clearSharedImages(app)
        assertTrue(!saved.exists())
    }
}
