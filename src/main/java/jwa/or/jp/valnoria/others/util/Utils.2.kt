package jwa.or.jp.valnoria.others.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.squareup.picasso.Picasso
import jwa.or.jp.valnoria.others.R
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UtilsKt {
    companion object {

        /**
         * Throws IllegalArgumentException when type matches no constant name exactly. The match is
         * case-sensitive.
         */
        inline fun <reified T : Enum<T>> safeValueOf(type: String): T {
            return java.lang.Enum.valueOf(T::class.java, type)
        }

        /**
         * Compares threads, so this is true only on the thread that owns the main looper.
         */
        fun isMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()


        /**
         * 共有画像保存専用のフォルダのPathを取得する
         *
         * 既存のフォルダがあったらそのパスを返す。なければ作って返す
         *
         * @return
         *  成功 -> フォルダのPath <br>
         *  失敗 -> null
         */
        private fun getSharedImageDir(app: Application): File? {
            // Null when external storage is unavailable. This folder is app-specific, so writing
            // to it needs no storage permission.
            val privatePictureDir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (privatePictureDir == null) {
                Timber.d("getSharedImageDir()  privatePictureDir == null")
                return null
            }
            val sharedImageDir = File("${privatePictureDir?.path}/share_images/")
            // An existing folder is reused as is. mkdirs also creates any missing parent folders.
            if(!sharedImageDir.exists()) {
                val isMkdirsSuccess = sharedImageDir.mkdirs()
                Timber.d("getSharedImageDir() mkdirs() isSuccess == $isMkdirsSuccess , ${sharedImageDir.path}")
                if (!isMkdirsSuccess) {
                    Timber.e(Exception("Failure to made Shared Image Dir"), "getSharedImageDir() エラー: Failure to made Shared Image Dir( ${sharedImageDir.path} )")
                    return null
                }
            }
            Timber.d("getSharedImageDir() path == ${sharedImageDir.path}")
            return sharedImageDir
        }

        /**
         * 画像を保存する。
         *
         * @return
         *  成功時は生成したファイルのURIが返る。 <br>
         *  失敗時は null が返る。
         */
        fun saveImage(app: Application, bitmap: Bitmap): Uri? {
            val imageDir = getSharedImageDir(app) ?: return null

            val nowDate = Date()
            // Names have one-second resolution, so two saves within the same second write to the
            // same file and the later one overwrites it. Locale.JAPAN keeps the digits ASCII
            // whatever the device locale is.
            val fileName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.JAPAN).format(nowDate) + ".png"

            Timber.d("saveImage() ${imageDir.path}/$fileName")
            val imageFile = File(imageDir, fileName)
            val outputStream: FileOutputStream
            outputStream = FileOutputStream(imageFile)
            // PNG is lossless, so the quality value 100 has no effect. The compress result is only
            // logged, and the URI is returned either way.
            val isSuccess: Boolean = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            Timber.d("saveImage() isSuccess = $isSuccess")
            outputStream.close()

            // URIを生成
            // Note: "<app-id>.fileprovider" は AndroidManifest.xml内の <provider> タグの authorities="" に指定したものと同じ
            val fileListUri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", imageFile)
            Timber.d("saveImage() URI == ${fileListUri.path}")

            return fileListUri
        }

        /**
         * Viewから画像オブジェクトを作成する。
         *
         * @param view 画像化するViewオブジェクト
         * @param callback 変換後の画像が通知されるコールバック
         */
        inline fun createBitmapFromView(view: View, crossinline callback: (Bitmap) -> Unit) {
            // Runs synchronously. drawToBitmap throws IllegalStateException if the view has not
            // been laid out yet.
            callback(view.drawToBitmap())
        }

        /**
         * 作成された画像をシェアする
         *
         * @param launchingActivity 共有の計画が出発するActivityオブジェクト
         */
        fun shareImage(launchingActivity: Activity, imageUri: Uri) {

            val builder = ShareCompat.IntentBuilder(launchingActivity).apply {
                // The read grant lets the receiving app open the content URI without any access to
                // this app's files.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                setChooserTitle(launchingActivity.getString(R.string.days_forecast_share_chooser_title))
                setStream(imageUri)
                setType("image/bmp")
                setText(launchingActivity.getString(R.string.days_forecast_share_text))
            }
            builder.startChooser()
        }

        /**
         * 自アプリの共有画像保存フォルダ内の画像を全て削除する。
         */
        fun deleteAllShareImage(app: Application) {
            val sharedImageDir = getSharedImageDir(app) ?: return
            deleteAllFiles(sharedImageDir)
        }

        /**
         * 指定フォルダ内の全ファイルを削除する。
         */
        private fun deleteAllFiles(dirPath: File) {
            // Only direct children are deleted, and a non-empty subfolder fails and stays.
            // listFiles returns null for an unreadable folder, and then nothing is deleted.
            dirPath.listFiles()?.forEach {
                if (it.exists()) {
                    val isDeleteSuccess = it.delete()
                    Timber.d("deleteAllFiles() isDeleteSuccess == $isDeleteSuccess , ${it.name}")
                }
            }
        }

        /**
         * 自アプリのフォルダ以下を全て削除する
         * <br><br>
         * 動作確認用の機能。プロダクト用の機能として使うの禁止
         */
        @Deprecated(message = "動作確認用の機能。プロダクト用の機能として使うの禁止")
        fun deleteMyAppAllDir(app: Application) {
            // Deletes only the share image folder, together with the folder itself. The next
            // getSharedImageDir call recreates it.
            val privathIc = getSharedImageDir(app)
            privathIc?.let {
                if (it.exists()) {
                    val isSuccess = it.deleteRecursively()
                    Timber.d("deleteMyAppAllDir() delete isSuccess == $isSuccess : ${it.path}")
                } else {
                    Timber.d("deleteMyAppAllDir() not exist dir : ${it.path}")
                }
            }
        }


        fun loadImage(iv: ImageView, imageURL: String, tag: String) {
            Timber.d("$tag: $imageURL")

            // Shown when loading fails. The cast throws ClassCastException if the view's context
            // is not an Activity.
            val errorPlaceholder = ColorDrawable()
            errorPlaceholder.setColor(
                    Utils.getColorResource(
                            R.color.m3_sys_surface_variant,
                            iv.context as Activity
                    ))

            // Cancels every pending request with this tag, whatever its target, before starting
            // the new one.
            Picasso.get().cancelTag(tag)
            Picasso.get().load(imageURL)
                    .noPlaceholder()
                    .tag(tag)
                    .error(errorPlaceholder)
                    .into(iv)
        }


        fun loadImage(iv: ImageView, imageURL: String) {
            // The view's hash is the tag, so each ImageView cancels only its own earlier request.
            val hash = iv.hashCode()
            Timber.d("$hash: $imageURL")

            // An empty URL makes no request and leaves the current image in place.
            if (imageURL.isEmpty()) {
                return
            }

            val errorPlaceholder = ColorDrawable()
            errorPlaceholder.setColor(
                    Utils.getColorResource(
                            R.color.m3_sys_surface_variant,
                            iv.context as Activity
                    ))

            Picasso.get().cancelTag(hash)
            Picasso.get().load(imageURL)
                    .noPlaceholder()
                    .tag(hash)
                    .error(errorPlaceholder)
                    .into(iv)
        }

        fun loadImage(imageURL: String, tag: String) {
            Picasso.get().cancelTag(tag)
            // fetch has no target. It only fills Picasso's cache, so a later load of the same URL
            // can be served from there.
            Picasso.get().load(imageURL)
                    .noPlaceholder()
                    .tag(tag)
                    .fetch()
        }

        /* 指定されたアプリがインストールされたいるかどうか */
        fun isAppInstalled(app: Application, appPackage: String): Boolean {
            // A package without a launch intent counts as not installed. From Android 11, packages
            // not visible to this app also return null.
            val targetIntent: Intent? = app.packageManager.getLaunchIntentForPackage(appPackage)
            val result = targetIntent != null
            return result
        }

        /**
         * strRes is a string resource whose value is the package name.
         */
        fun isAppInstalled(app: Application, strRes: Int): Boolean {
            val appPackage = app.getString(strRes)
            return isAppInstalled(app, appPackage)
        }
    }
}
