/*
 * Helpers for sharing screenshots, loading images with Picasso, and small checks on threads, enums
 * and installed apps. A bitmap from createBitmapFromView goes to saveImage, which writes a PNG
 * into a share_images folder under the app's external pictures directory and returns a
 * FileProvider content URI for shareImage to pass to a chooser. getSharedImageDir is the one place
 * that resolves and creates that folder, and every file operation shares the lazily resolved base
 * directory. The loadImage overloads cancel any earlier request with the same tag before starting
 * a new one.
 */
package jwa.or.jp.valnoria.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R

import timber.log.Timber

class UtilsKt {
    companion object {

        /** プライベート画像格納ディレクトリ
         *
         * 外部ストレージのプライベート画像ディレクトリ
         *   getExternalFilesDir(DIRECTORY_PICTURES)
         * で取得出来るディレクトリを使用する
         */
        private val privatePictureDir: File? by lazy {
            // Resolved once, on first access; getExternalFilesDir can return null when external
            // storage is unavailable.
            MyApp.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        }

        /**
         * The string must match a constant name exactly, case included, or java.lang.Enum.valueOf
         * throws IllegalArgumentException instead of returning anything.
         */
        inline fun <reified T: Enum<T>> safeValueOf(type: String): T {
            return java.lang.Enum.valueOf(T::class.java, type)
        }

        fun isMainThread(): Boolean {
            return Thread.currentThread() == Looper.getMainLooper().thread
        }

        /** 共有する画像のファイルを保存するディレクトリの取得
         *
         * @return 共有する画像のファイルを保存するディレクトリ(フォルダ)
         *         nullを返す場合は、ディレクトリ作成時にエラーが発生した場合
         */
        private fun getSharedImageDir(): File? {
            // Returns null when the base directory is unavailable or the folder cannot be created;
            // callers then skip saving or deleting.
            val privatePictureDirPath = privatePictureDir?.path
            if (privatePictureDirPath == null) {
                Timber.d("getSharedImageDir()  privatePictureDir == null")
                return null
            }
            val sharedImageDirPath: String = "$privatePictureDirPath/share_images/"
            val sharedImageDir = File(sharedImageDirPath)
            // mkdirs also creates missing parents; an existing folder is reused, so earlier files
            // stay until deleted.
            if (!sharedImageDir.exists()) {
                val isSuccess = sharedImageDir.mkdirs()
                Timber.d("getSharedImageDir() mkdirs() isSuccess == $isSuccess" + " , " + sharedImageDir.path)
                if (!isSuccess) {
                    // ディレクトリの作成に失敗したらnullを返す
                    Timber.e(Exception("Failure to made Shared Image Dir"), "getSharedImageDir() エラー: Failure to made Shared Image Dir( " + sharedImageDir.path + " )")
                    return null
                }
            }
            Timber.d("getSharedImageDir() path == " + sharedImageDir.path)
            return sharedImageDir
        }

        /**
         * 画像を保存する
         *   privatePictureDir\share_images\xxxxxxxx_yyyyyy.png
         *
         * @param bitmap 保存するビットマップ
         * @return 保存結果
         *   null : 失敗(エラー)
         *   Uri  : 画像のパス
         */
        fun saveImage(bitmap: Bitmap): Uri? {
            val sharedImageDir = getSharedImageDir()
            if (sharedImageDir == null) {
                return null
            }
            val date = Date()
            // Names have one-second resolution, so two saves within the same second get the same
            // name and the later write replaces the earlier file.
            val dateString = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.JAPAN).format(date)
            val filename: String = "$dateString.png"
            Timber.d("saveImage() " + sharedImageDir.path + "/" + filename)
            val photo = File(sharedImageDir, filename)
            val out = FileOutputStream(photo)
            // PNG is lossless, so the quality value 100 does not change the output.
            val isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)    // png 以外は製作しない
            Timber.d("saveImage() isSuccess = $isSuccess")
            out.close()
            // The authority must match a FileProvider declared for this app whose paths cover
            // share_images; otherwise getUriForFile throws IllegalArgumentException.
            val photoUri = FileProvider.getUriForFile(MyApp.instance, "jwa.or.jp.valnoria.fileprovider", photo)
            Timber.d("saveImage() URI == " + photoUri.path)
            return photoUri
        }

        /** Viewの内容でBitmapを作成して返す
         *
         */
        fun createBitmapFromView(view: View): Bitmap {
            // 別スレッドからこの命令を実行すると以下のエラーが出て画像が作成できない
            // android.view.ViewRootImpl$CalledFromWrongThreadException: Only the original thread that created a view hierarchy can touch its views.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // Uses the measured size, so the view must be measured beforehand; zero width or
            // height makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val background = view.background
            if (background != null) {
                background.draw(canvas)
            }
            view.draw(canvas)
            return bitmap
        }

        /** 画像ファイルを他アプリに共有する
         *
         * @param launchingActivity   アクティビティ
         * @param imageUri            画像を共有するURI
         */
        fun shareImage(launchingActivity: Activity, imageUri: Uri) {
            val intentBuilder = ShareCompat.IntentBuilder.from(launchingActivity)
            // The grant flags let the chosen app open the content URI from saveImage.
            intentBuilder.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intentBuilder.setChooserTitle("共有するアプリを選択")
            intentBuilder.setStream(imageUri)
            intentBuilder.setType("image/png")
            // 画像を転送するアクティビティの表示
            intentBuilder.startChooser()
        }

        /** 共有イメージの保存ディレクトリのファイルを全削除する
         */
        fun deleteAllShareImage() {
            val sharedImageDir = getSharedImageDir()
            if (sharedImageDir == null) {
                return
            }
            deleteAllFiles(sharedImageDir)
        }

        /** ディレクトリ内の全ファイルを削除する(サブディレクトリは削除しない)
         * @param dir  ディレクトリ
         */
        private fun deleteAllFiles(dir: File) {
            // listFiles gives null if the path is not a readable directory. delete removes a
            // subdirectory only when it is empty, so non-empty subfolders remain.
            val fileList = dir.listFiles()
            if (fileList != null) {
                for (file in fileList) {
                    if (file.exists()) {
                        val isSuccess = file.delete()
                        Timber.d("deleteAllFiles() isDeleteSuccess == $isSuccess , ${file.name}")
                    }
                }
            }
        }

        /** 動作確認用の機能
         *  共有画像ディレクトリを再帰的に削除する
         *
         * @deprecated 動作確認用の機能。プロダクト用の機能として使うの禁止
         */
        @Deprecated("動作確認用の機能。プロダクト用の機能として使うの禁止")
        fun deleteMyAppAllDir() {
            // getSharedImageDir creates the folder when missing, so it normally exists below;
            // deleteRecursively removes the folder itself too, and the next getSharedImageDir call
            // recreates it.
            val sharedImageDir = getSharedImageDir()
            if (sharedImageDir == null) {
                return
            }
            if (sharedImageDir.exists()) {
                // 指定したファイルパスを親とした全ファイルをまとめて削除する
                val isSuccess = sharedImageDir.deleteRecursively()
                Timber.d("deleteMyAppAllDir() delete isSuccess == $isSuccess : ${sharedImageDir.path}")
            } else {
                Timber.d("deleteMyAppAllDir() not exist dir : ${sharedImageDir.path}")
            }
        }

        /** 画像の読込
         * @param iv             画像表示用ImageView
         * @param imageURL       画像のURL
         * @param tag            この画像読み込みに付加するtag
         *                       後から画像読み込み処理をキャンセルするために使う
         *                       注意：全ての画像読み込みにユニークな値を設定する。でないと、後にキャンセルをしたときに、同じ値を設定されている別の画像読み込み処理もキャンセルしてしまう
         *                       ●【失敗例】
         *                         # wxjp=wxjp?lat=111&lon=222
         *                         # wxpinpoint=wxpinpoint?lat=333&lon=444
         *                            → 2箇所とも tag に「wx」が設定されている
         *                         Picasso.cancelTag("wx")
         *                            → どちらか片方を消すつもりが、両方の画像読み込みがキャンセルされた
         *                       ●【成功例】
         *                         # wxjp=wxjp?lat=111&lon=222
         *                         # wxpinpoint=wxpinpoint?lat=333&lon=444
         *                            → 2箇所とも tag にユニークな値が設定されている
         *                         Picasso.cancelTag("wxjp?lat=111&lon=222")
         *                            → 「wxjp=wxjp?lat=111&lon=222」のみがキャンセルされる
         */
        fun loadImage(iv: ImageView, imageURL: String, tag: String) {
            // Cancelling the tag first stops any earlier request with the same tag, so repeated
            // calls for one view leave only the latest image; the silver drawable appears only if
            // loading fails.
            Timber.d("$tag: $imageURL")
            val colorDrawable = ColorDrawable()
            colorDrawable.color = Utils.getColorResource(R.color.silver)    // 画像読み込み失敗時に表示されるDrawable
            Picasso.get().cancelTag(tag)
            Picasso.get().load(imageURL).noPlaceholder().tag(tag)
                .error(colorDrawable)    // 画像読み込み失敗時に表示されるDrawable
                .into(iv)
        }

        /** 画像の読込
         * @param iv             画像表示用ImageView
         * @param imageURL       画像のURL
         */
        fun loadImage(iv: ImageView, imageURL: String) {
            // The view's hash code serves as the tag, so each view cancels only its own earlier
            // request.
            val tag=iv.hashCode()
            Timber.d("$tag: $imageURL")
            // Returns before cancelling, so an empty URL leaves any earlier request for this view
            // running; Picasso rejects an empty path.
            if (imageURL.isEmpty()) {
                return
            }
            val colorDrawable = ColorDrawable()
            colorDrawable.color = Utils.getColorResource(R.color.silver)    // 画像読み込み失敗時に表示されるDrawable
            Picasso.get().cancelTag(tag)
            Picasso.get().load(imageURL).noPlaceholder().tag(tag)
                .error(colorDrawable)    // 画像読み込み失敗時に表示されるDrawable
                .into(iv)
        }

        /**
         * 画像を読み込む
         * @param imageURL       画像のURL
         * @param tag            この画像読み込みに付加するtag
         */
        fun loadImage(imageURL: String, tag: String) {
            // fetch downloads into Picasso's cache with no view attached, so a later load of the
            // same URL can be served from the cache.
            Picasso.get().cancelTag(tag)
            Picasso.get().load(imageURL).noPlaceholder().tag(tag).fetch()
        }

        fun isAppInstalled(appPackage: String): Boolean {
            // getLaunchIntentForPackage returns null when the package is absent or has no launcher
            // activity, so such an app reports false; on Android 11 and later the package must
            // also be visible to this app.
            return MyApp.instance.packageManager.getLaunchIntentForPackage(appPackage) != null
        }

        fun isAppInstalled(@StringRes strRes: Int): Boolean {
            val targetPackage = MyApp.instance.getString(strRes)
            return isAppInstalled(targetPackage)
        }
    }
}
