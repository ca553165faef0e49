/*
 * Gathers stateless helpers for views, resources, formatting, device state and image sharing.
 * Utils handles resource lookup, dp/px conversion, view-tree search, number and time formatting,
 * and location checks. UtilsKt loads images with Picasso and runs a share flow: a view is rendered
 * to a Bitmap, saved as a PNG in share_images under the app's external Pictures folder, exposed
 * through a FileProvider URI and sent through a chooser. saveImage and deleteAllShareImage both
 * reach that folder through getSharedImageDir, which creates it on demand.
 */
package jwa.or.jp.valnoria.others.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.net.NetworkInterface

import kotlin.math.pow
import kotlin.math.roundToLong

import timber.log.Timber
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.widget.ImageView
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.squareup.picasso.Picasso
import jwa.or.jp.valnoria.others.R
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Utils {
    companion object {
        /**
         * Opens the system app-details screen for this package. The context should be an Activity,
         * because the Intent has no FLAG_ACTIVITY_NEW_TASK.
         */
        fun openAppInfo(activityContext: Context) {
            activityContext.startActivity(Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activityContext.applicationContext.packageName, null)
            ))
        }

        /**
         * Builds a string that starts with a newline and then lists every address of every network
         * interface, each followed by a newline. On failure the error is logged and the addresses
         * gathered so far are still returned.
         */
        fun getIpAddress(): String {
            var ipAddress = "\n"

            runCatching {
                // ネットワークインターフェースを取得して有効なものに対して処理する
                val enumInterfaces = NetworkInterface.getNetworkInterfaces();
                while (enumInterfaces.hasMoreElements()) {
                    val nextNetInterface = enumInterfaces.nextElement()

                    // インターフェースが持つIPアドレスを取得して処理する
                    val enumAddresses = nextNetInterface.inetAddresses
                    while (enumAddresses.hasMoreElements()) {
                        val nextInetAddress = enumAddresses.nextElement()

                        // IPアドレスを保存
                        ipAddress += "$nextInetAddress\n"
                    }
                }
            }.onFailure {
                Timber.e(it, "getIpAddress() エラー")
            }
            return ipAddress
        }


        /**
         * The result comes from getLocalVisibleRect: true when some part of the child is visible
         * on screen. That call fills hitRect with the child's visible area in the child's own
         * coordinates.
         */
        fun checkWithinDrawingArea(parent: ViewGroup, childView: View): Boolean {
            val hitRect = Rect()
            parent.getHitRect(hitRect)
            return childView.getLocalVisibleRect(hitRect)
        }

        /**
         * A fixed literal false, not tied to the build type.
         */
        val isDebug: Boolean = false

        /**
         * Walks the tree depth-first in pre-order. It adds the view itself, then each descendant
         * in child-index order, whenever its class is clazz or a subclass. Results go into the
         * caller's list, so a reused list keeps its earlier entries.
         */
        fun <T : View> findViewsWithClass(
            view: View,
            clazz: Class<T>,
            views: MutableList<T>
        ) {
            if (clazz.isAssignableFrom(view.javaClass)) {
                views.add(clazz.cast(view))
            }
            if (view is ViewGroup) {
                val len = view.getChildCount()
                for (i in 0 until len) {
                    val v: View = view.getChildAt(i)
                    findViewsWithClass(v, clazz, views)
                }
            }
        }

        /**
         * @param num :入力値
         * @param digit :小数点第何位までを取得するか
         */
        fun round(num: Float, digit: Int): Float {
            // pow is 10^(digit-1). Example: num 1.2345 with digit 2 gives pow 10, fTmp 12.345,
            // lTmp 12 and a result of 1.2. digit 1 rounds to a whole number. digit must be 1 or
            // more, because smaller values make pow 0.
            val pow = 10.0.pow(digit - 1).toLong()
            Timber.d("pow = %s", pow)
            val fTmp = num * pow
            Timber.d("fTmp = %s", fTmp)
            val lTmp = fTmp.roundToLong()
            Timber.d("lTmp = %s", lTmp)
            val rounded = lTmp / pow.toFloat()
            Timber.d("rounded = %s", rounded)
            return rounded
        }

        /**
         * Returns true only for what String.toInt accepts: an optional sign followed by decimal
         * digits within Int range. "", "1.0" and "2147483648" all return false.
         */
        fun isInt(str: String): Boolean {
            try {
                str.toInt()
            } catch (nfe: NumberFormatException) {
                return false
            }
            return true
        }

        @JvmStatic
        fun getDrawableResource(id: Int, context: Context): Drawable? {
            var drawable: Drawable? = null
            try {
                drawable = ContextCompat.getDrawable(context, id)
            } catch (e: Resources.NotFoundException) {
                // 見つからない
                Timber.e(e, "not found Drawable")
            }
            return drawable
        }

        /**
         * A missing color resolves to 0 through getColorResource, which gives a fully transparent
         * drawable.
         */
        fun getColorDrawableResource(colorResId: Int, context: Context): ColorDrawable {
            return ColorDrawable(getColorResource(colorResId, context))
        }

        fun getColorStateListResource(id: Int, context: Context): ColorStateList? {
            return ContextCompat.getColorStateList(context, id)
        }

        @JvmStatic
        fun getColorResource(id: Int, context: Context): Int {
            var color: Int
            try {
                color = ContextCompat.getColor(context, id)
            } catch (e: Exception) {
                Timber.e(e, "Utilsエラー")
                color = 0
            }
            return color

        }

        /**
         * Adding 0.5 before truncating rounds positive values to the nearest integer. Example: 10
         * dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
         */
        fun convertDpToPixel(dp: Int, context: Context): Int {
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Uses the same rounding. Example: 28 px at density 2.75 is about 10.18 + 0.5, truncated
         * to 10 dp.
         */
        fun convertPixelToDp(px: Int, context: Context): Int {
            return (px / context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Produces H:MM:SS with unpadded hours, or MM:SS when hours are zero. Example: 3,725,000
         * ms gives hr 1, min 2 and sec 5, so "1:02:05"; 65,000 ms gives "01:05".
         */
        fun formatMillis(milliseconds: Int): String {
            var result = ""
            val hr = milliseconds / 3600000
            val rem = milliseconds % 3600000
            val min = rem / 60000
            val sec = rem % 60000 / 1000
            if (hr > 0) {
                result += "$hr:"
            }
            // This holds for any non-negative input, so the minutes field always appears.
            if (min >= 0) {
                val strMin = if (min <= 9) "0$min" else "$min"
                result += "$strMin:"
            }
            result +=
                if (sec <= 9)
                    "0$sec" else "$sec"
            return result
        }

        /**
         * Returns true only when ACCESS_FINE_LOCATION is granted and the network provider is on.
         * From API 28 the device-wide location switch must also be on. A coarse-only grant returns
         * false.
         */
        fun isLocationEnabled(context: Context): Boolean {
            val isEnabled: Boolean
            val fineLocationPermission =
                context.packageManager.checkPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    context.packageName
                )

            isEnabled = if (fineLocationPermission != PackageManager.PERMISSION_DENIED) {
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    locationManager.isLocationEnabled
                            && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                } else {
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                }
            } else {
                false
            }
            return isEnabled
        }

        fun setText4Debug(tag: String, tv: TextView, text: String?) {
            runCatching {
            }.onFailure { e ->
                Timber.e(
                    e,
                    "$tag:$e.message"
                )
            }
        }
    }
}


class UtilsKt {
    companion object {

        /**
         * A name that does not match a constant exactly, including a case difference, throws
         * IllegalArgumentException from Enum.valueOf; no fallback value is returned.
         */
        inline fun <reified T : Enum<T>> safeValueOf(type: String): T {
            return java.lang.Enum.valueOf(T::class.java, type)
        }

        /**
         * Compares the main looper's thread with the current thread, so it is true only on the
         * main thread.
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
            // getExternalFilesDir returns null when shared storage is unavailable; callers then
            // get null as well.
            val privatePictureDir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (privatePictureDir == null) {
                Timber.d("getSharedImageDir()  privatePictureDir == null")
                return null
            }
            val sharedImageDir = File("${privatePictureDir?.path}/share_images/")
            if(!sharedImageDir.exists()) {
                // mkdirs also creates any missing parent folders. A false result ends the method
                // with null.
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
            // The file name has only one-second resolution, so two saves within the same second
            // share a name and the later file overwrites the earlier one.
            val fileName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.JAPAN).format(nowDate) + ".png"

            Timber.d("saveImage() ${imageDir.path}/$fileName")
            val imageFile = File(imageDir, fileName)
            val outputStream: FileOutputStream
            outputStream = FileOutputStream(imageFile)
            // PNG is lossless, so Bitmap.compress ignores the quality value 100. A false result is
            // only logged, and the URI is still built and returned.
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
            // drawToBitmap throws IllegalStateException if the view has not been laid out yet. The
            // callback runs synchronously on the calling thread.
            callback(view.drawToBitmap())
        }

        /**
         * 作成された画像をシェアする
         *
         * @param launchingActivity 共有の計画が出発するActivityオブジェクト
         */
        fun shareImage(launchingActivity: Activity, imageUri: Uri) {

            // The grant flags let the receiving app open the FileProvider content URI. The
            // image/png type matches the files that saveImage writes.
            val builder = ShareCompat.IntentBuilder(launchingActivity).apply {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                setChooserTitle(launchingActivity.getString(R.string.days_forecast_share_chooser_title))
                setStream(imageUri)
                setType("image/png")
                setText(launchingActivity.getString(R.string.days_forecast_share_text))
            }
            builder.startChooser()
        }

        /**
         * 自アプリの共有画像保存フォルダ内の画像を全て削除する。
         */
        fun deleteAllShareImage(app: Application) {
            // Going through getSharedImageDir may create an empty folder just before it is
            // cleared. If the folder is missing and cannot be created, the method returns quietly.
            val sharedImageDir = getSharedImageDir(app) ?: return
            deleteAllFiles(sharedImageDir)
        }

        /**
         * 指定フォルダ内の全ファイルを削除する。
         */
        private fun deleteAllFiles(dirPath: File) {
            // listFiles returns null when the path is not a readable directory, which makes this a
            // no-op. Only direct entries are removed; File.delete cannot remove a non-empty
            // subfolder, and each failure is only logged.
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
            // Deletes the share_images folder and all its contents. getSharedImageDir may create
            // that folder first if it is missing.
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


        /**
         * Cancelling the tag first drops any earlier request made under it, so a view that is
         * bound again shows only the latest URL. Nothing is shown while loading, and a failed load
         * shows a surface-variant color. iv.context must be an Activity, or the cast throws
         * ClassCastException.
         */
        fun loadImage(iv: ImageView, imageURL: String, tag: String) {
            Timber.d("$tag: $imageURL")

            val errorPlaceholder = ColorDrawable()
            errorPlaceholder.setColor(
                    Utils.getColorResource(
                            R.color.m3_sys_surface_variant,
                            iv.context as Activity
                    ))

            Picasso.get().cancelTag(tag)
            Picasso.get().load(imageURL)
                    .noPlaceholder()
                    .tag(tag)
                    .error(errorPlaceholder)
                    .into(iv)
        }


        fun loadImage(iv: ImageView, imageURL: String) {
            // The ImageView's hash code serves as the Picasso tag, so each view cancels only its
            // own earlier request.
            val hash = iv.hashCode()
            Timber.d("$hash: $imageURL")

            // An empty URL returns before Picasso is called, leaving the current image in place.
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

        /**
         * fetch() downloads the image into Picasso's cache without a target view. A later call
         * with the same tag cancels a fetch that has not finished.
         */
        fun loadImage(imageURL: String, tag: String) {
            Picasso.get().cancelTag(tag)
            Picasso.get().load(imageURL)
                    .noPlaceholder()
                    .tag(tag)
                    .fetch()
        }

        /* 指定されたアプリがインストールされたいるかどうか */
        fun isAppInstalled(app: Application, appPackage: String): Boolean {
            // A package counts as installed only if it has a launcher activity. From Android 11
            // the package must also be visible to this app through manifest queries; otherwise the
            // call returns null.
            val targetIntent: Intent? = app.packageManager.getLaunchIntentForPackage(appPackage)
            val result = targetIntent != null
            return result
        }

        fun isAppInstalled(app: Application, strRes: Int): Boolean {
            // Reads the package name from a string resource and delegates to the String overload.
            val appPackage = app.getString(strRes)
            return isAppInstalled(app, appPackage)
        }
    }
}
