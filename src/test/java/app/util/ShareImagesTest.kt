package app.util

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 3's clean-up: the shared card PNGs are deleted at the app's start (the share itself: ShareForecastStartTest). */
@RunWith(RobolectricTestRunner::class)
class ShareImagesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun sharedCardsAreClearedAtStart() {
        val uri = ShareImages.saveImage2(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))!!
        val saved = File(File(app.getExternalFilesDir("Pictures"), "share_images"), uri.lastPathSegment!!)
        assertTrue(saved.exists())

        ShareImages.clearSharedImages(app)
        assertTrue(!saved.exists())
    }
}
