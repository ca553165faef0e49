/*
 * Saves a bitmap as a PNG in a share_images folder under the app's external Pictures directory,
 * turns the file into a FileProvider content URI, and opens a share chooser for it.
 * clearSharedImages empties the same folder. saveImage2 returns the URI that shareImage sends, and
 * both saving and clearing find the folder through getSharedImageDir2, which creates it on demand.
 * isNowWithin and isOnMainThread are independent helpers kept alongside.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import jwa.or.jp.valnoria.others.R
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

internal class ShareImages {
    companion object {
        @Suppress("BlockingMethodInNonBlockingContext")
        private fun deleteAllFiles2(file: File) {
            // Deletes only direct children. listFiles() is null when the path is not a readable
            // directory, and then nothing happens. A non-empty subfolder fails to delete, which is
            // only logged.
            file.listFiles()?.let {
                for (f in it) {
                    if (f.exists()) {
                        val b = f.delete()
                        Timber.d("deleteAllFiles() isDeleteSuccess == $b , ${f.name}")
                    }
                }
            }
        }

        private fun getSharedImageDir2(application: Application): File? {
            // Null when shared storage is unavailable; callers then skip saving or clearing.
            val privatePictureDir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (privatePictureDir == null) {
                Timber.d("getSharedImageDir()  privatePictureDir == null")
                return null
            } else {
                val path = privatePictureDir.path + "/share_images/"
                val file = File(path)
                if (!file.exists()) {
                    val isSuccess = file.mkdirs()

                    Timber.d("getSharedImageDir() mkdirs() isSuccess == $isSuccess , ${file.path}")

                    if (!isSuccess) {
                        Timber.e(Exception("Failure to made Shared Image Dir"), "getSharedImageDir() エラー: Failure to made Shared Image Dir( ${file.path} )")
                        return null
                    }
                }

                Timber.d("getSharedImageDir() path == ${file.path}")

                return file
            }
        }

        internal fun clearSharedImages(app: Application) {
            getSharedImageDir2(app)?.let {
                deleteAllFiles2(it)
            }
        }

        /**
         * @param start "yyyyMMdd HH:mm"形式の日時
         * @param end "yyyyMMdd HH:mm"形式の日時
         */
        internal fun isNowWithin(start: String?, end: String?): Boolean {
            val formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm", Locale.JAPAN)

            return when {
                // If either bound is missing the result is false; text that does not parse throws
                // DateTimeParseException.
                start != null && end != null -> {
                    val startDateTime = LocalDateTime.parse(start, formatter)
                    val endDateTime = LocalDateTime.parse(end, formatter)
                    val nowDateTime = LocalDateTime.now()

                    // Both bounds are exclusive, and now uses the system default zone, so at
                    // exactly the start or end instant the result is false.
                    nowDateTime.isAfter(startDateTime) && nowDateTime.isBefore(endDateTime)
                }
                else -> false
            }
        }

        internal inline fun isOnMainThread() = Thread.currentThread() == Looper.getMainLooper().thread

        @Throws(IOException::class)
        internal fun saveImage2(
            app: Application,
            bitmap: Bitmap
        ): Uri? {
            val outputDir = getSharedImageDir2(app)

            if (outputDir == null) {
                return null
            } else {
                val now = Date()
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.JAPAN)
                // Names come from the current second, so two saves within one second get the same
                // name and the second overwrites the first.
                val fileName = simpleDateFormat.format(now) + ".png"
                Timber.d("saveImage() " + outputDir.path + "/" + fileName)

                val saveFile = File(outputDir, fileName)
                val fos = FileOutputStream(saveFile)
                // PNG is lossless and ignores the quality of 100; a false result is only logged,
                // and the URI is still returned.
                val isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                Timber.d("saveImage() isSuccess = $isSuccess")

                fos.close()

                val uri =
                    FileProvider.getUriForFile(app, app.packageName + ".fileprovider", saveFile)

                val uriPath = uri.path
                Timber.d("saveImage() URI == $uriPath")

                return uri
            }
        }

        internal fun shareImage(
            launchingActivity: Activity,
            imageUri: Uri
        ) {
            val shareIntentBuilder = ShareCompat.IntentBuilder(launchingActivity)
            // These flags let the app picked in the chooser open the content URI.
            shareIntentBuilder.intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            shareIntentBuilder.setChooserTitle(launchingActivity.getString(R.string.share_chooser_title))
            shareIntentBuilder.setStream(imageUri)
            // Matches the PNG format that saveImage2 writes.
            shareIntentBuilder.setType("image/png")
            shareIntentBuilder.setText(launchingActivity.getString(R.string.share_text))
            shareIntentBuilder.startChooser()
        }
    }
}
