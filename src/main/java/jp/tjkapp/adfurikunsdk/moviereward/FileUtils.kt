/*
 * Keeps a directory of cached files named after their URLs, and downloads a missing file on a
 * background thread. setup sets the size and count limits and the listener, then trims the
 * directory. startDownload works out the cache file from the URL and starts a DownloadThread. That
 * thread reuses an existing file or fetches it over HTTP, then reports a Response to the listener.
 * Files that exist or arrive are added to cachedFiles, which isFileCached also fills, while reset
 * empties the list, drops the listener and interrupts a running download.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.util.Base64
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import org.json.JSONException

class FileUtils(private val useExternalStorage: Boolean) {

    /**
     * Receives each Response on the download thread; when it is null, as after reset, the result
     * is dropped.
     */
    private var listener: DownloadListener? = null

    /**
     * ファイルダウンロード結果
     */
    data class Response(
            /** ダウンロードの結果 */
            var isSuccess: Boolean = false,
            /** キャッシュが存在したか */
            var isCached: Boolean = false,
            /** 通信の結果 */
            var responseCode: Int = -1,
            /** ダウンロードターゲット */
            var contentsUrl: String = "",
            /** ファイルサイズ */
            var contentsSize: Int = 0,
            /** ダウンロードした実態のサイズ */
            var downloadedContentsSize: Int = 0,
            /** かかった秒数 */
            var elapsedTime: Float = 0f,
            /** ダウンロード速度 */
            var downloadSpeed: Float = 0f,
            /** エラーメッセージ */
            var errorMessage: String = ""
    )

    /**
     * onDownloaded runs on DownloadThread, and a JSONException it throws is not caught by
     * download, so it ends the thread after run's finally.
     */
    interface DownloadListener {
        @Throws(JSONException::class)
        fun onDownloaded(response: Response)
    }

    /**
     * Set by startDownload, and cleared by run when the thread ends or by reset.
     */
    private var downloadThread: DownloadThread? = null

    private var url = ""
    private var cacheDirPath = ""
    private var cacheFile: File? = null
    /**
     * In trimFileCount, a count of 0 or less turns this limit off.
     */
    private var maxFileCount = 20
    /**
     * 50 MiB in bytes; setup replaces it with a value given in MiB.
     */
    private var maxCacheSize = 50L * 1024 * 1024
    /**
     * Filled by isFileCached and after each cached or successful download, and emptied by reset;
     * the same file can be added more than once.
     */
    val cachedFiles = (arrayListOf<File>())

    companion object {

        /**
         * キャッシュフォルダ取得
         */
        private fun buildCacheDir(external: Boolean): File {
            // Builds root/adfurikun/rewardad/ from the files path or the cache path of the
            // application info; an exception leaves whatever was appended so far.
            return File(
                    kotlin.text.StringBuilder().apply {
                        try {
                            if (external) {
                                append(MovieRewardManager.CoreInstance.getApplicationInfo()?.filesPath)
                            } else {
                                append(MovieRewardManager.CoreInstance.getApplicationInfo()?.cachePath)
                            }
                            append("/adfurikun/")
                            append("rewardad")
                            append("/")
                        } catch (e: Exception) {
                        }
                    }.toString()
            )
        }

        /**
         * キャッシュファイル名からURL拡張子（最初の.から後ろ）を取得
         * URLやキャッシュパスに変なドットがあると死ぬ
         * @param cacheFileName キャッシュファイル名
         * @return 拡張子
         */
        fun getFileExtension(cacheFileName: String?): String {
            if (cacheFileName.isNullOrBlank()) {
                return ""
            }
            // Returns everything after the first dot, so a.tar.gz gives tar.gz, and a name with no
            // dot gives an empty string.
            val startDotPos = cacheFileName.indexOf(".")
            if (startDotPos != -1) {
                return cacheFileName.substring(startDotPos + 1)
            }
            return ""
        }

        /**
         * 最終アクセスを現在時刻に
         */
        fun updateLastModified(cachedFiles: ArrayList<File>?) {
            // Only entries that are still regular files are touched, which makes them the newest
            // when trimming sorts by lastModified.
            cachedFiles?.let {
                try {
                    val now = System.currentTimeMillis()
                    for (file in cachedFiles) {
                        if (file.isFile) {
                            file.setLastModified(now)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * maxFileCountより多いファイルの場合削除
     */
    fun trimFileCount() {
        try {
            //ファイル数が指定個以上は新しい方優先で残して消す
            val expiredFileNum = buildCacheDir(useExternalStorage).listFiles()?.let {
                // Only when the directory holds more than maxFileCount entries is the oldest by
                // lastModified picked; with a limit of 20, both 21 files and 25 files delete
                // exactly one per call.
                if (maxFileCount > 0 && it.count() > maxFileCount) {
                    it.sortedBy { file -> file.lastModified() }.firstOrNull()
                } else {
                    null
                }
            }
            expiredFileNum?.delete()
        } catch (e: Exception) {
        }
    }

    /**
     * キャッシュのお掃除
     */
    fun trimCache(contentsSize: Long) {
        //storageSizeがmaxCacheSizeかcontentsSizeを超えていない、またはファイル数が上限を超えていれば古い方から消す
        val storageSize = AdInfoStore.getStorageSize()
        try {
            val dir = buildCacheDir(useExternalStorage)
            val cacheList = dir.listFiles()
            if (storageSize > maxCacheSize && storageSize > contentsSize) {
                if (maxFileCount <= 0 || cacheList!!.count() <= maxFileCount) {
                    return
                }
            }
            // Oldest goes first, and each deletion recurses with a fresh storage size until the
            // early return or an empty listing ends it; a null listing makes the !! throw into the
            // catch.
            val deleteTarget = cacheList!!.sortedBy { it.lastModified() }.firstOrNull()
            if (deleteTarget != null) {
                deleteTarget.delete()
                trimCache(contentsSize)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * インスタンス再利用時
     */
    fun reset() {
        cachedFiles.clear()
        cacheFile = null
        listener = null

        // Interrupt does not stop a blocking socket read, so the thread may still finish, and its
        // result is dropped unless a new listener has been set by then.
        downloadThread?.interrupt()
        downloadThread = null
    }

    fun getExistingFiles(): ArrayList<File> {
        // Builds a new list holding only the entries of cachedFiles that still exist as regular
        // files, leaving cachedFiles unchanged.
        return arrayListOf<File>().let {
            try {
                for (file in cachedFiles) {
                    if (file.isFile) {
                        it.add(file)
                    }
                }
            } catch (e: Exception) {

            }
            it
        }
    }

    /**
     * セットアップ
     * @param listener 返却先
     * @param maxCacheSize 最大キャッシュサイズ
     * @param maxCacheFileCount 最大ファイル保存数
     */
    fun setup(listener: FileUtils.DownloadListener?, maxCacheSize: Int?, maxCacheFileCount: Int?) {
        try {
            maxCacheSize?.let {
                // The size arrives in MiB, so 30 becomes 31457280 bytes, and a null leaves the
                // current limit.
                this.maxCacheSize = it * 1024L * 1024L
            }
            maxCacheFileCount?.let {
                maxFileCount = it
            }
            this.listener = listener
            // The directory is created and cacheDirPath is set before trimming runs.
            ensureCacheDir()
            trimCache(0)
        } catch (e: JSONException) {
        }
    }

    fun hasCachedFile(): Boolean {
        // True only after startDownload has set cacheFile and that path is currently a regular
        // file.
        return cacheFile?.let {
            it.isFile()
        } ?: false
    }

    /**
     * キャッシュファイルがあればcachedFilesに追加する
     * @param imageUrl ファイルへのURL
     */
    fun isFileCached(imageUrl: String): Boolean {
        ensureCacheDir()
        val ext = getFileExtension(imageUrl.substringBefore('?').substringAfterLast('/'))
        val encodedByte = imageUrl.toByteArray()
        val fileName = "$cacheDirPath/" + Base64.encodeToString(encodedByte, Base64.URL_SAFE or Base64.NO_WRAP) + "." + ext
        val file = File(fileName)
        val ret = file.isFile
        if (ret) {
            cachedFiles.add(file)
        }
        return ret
    }

    /**
     * キャッシュファイル有無を調べる
     * 存在しなければダウンロード開始
     * @param url 動画ファイルへのURL
     */
    fun startDownload(url: String) {
        // The download thread reads url and cacheFile from this instance, so both must be set
        // before it starts.
        this.url = url

        val dir = buildCacheDir(useExternalStorage)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        ensureCacheDir()

        dir.absolutePath.also {
            cacheDirPath = it
        }

        val ext = getFileExtension(url.substringBefore('?').substringAfterLast('/'))
        val urlBytes = url.toByteArray()
        val encodedByte = Base64.encodeToString(urlBytes, Base64.URL_SAFE or Base64.NO_WRAP)
        // A second call replaces url, cacheFile and downloadThread without stopping an earlier
        // thread, which then reads the new values.
        cacheFile = File("$dir/$encodedByte.$ext")
        downloadThread = DownloadThread()
        downloadThread?.start()
    }

    fun ensureCacheDir() {
        buildCacheDir(useExternalStorage).also {
            if (!it.exists()) {
                it.mkdirs()
            }
            cacheDirPath = it.absolutePath
        }
    }

    /**
     * ダウンローダー
     */
    inner class DownloadThread: Thread() {

        private var startTime = 0L

        private fun download() {
            startTime = System.currentTimeMillis()
            val ret = Response()
            ret.contentsUrl = url
            var inputStream: InputStream? = null
            var urlConn: HttpURLConnection? = null
            var reader: BufferedReader? = null
            var bufferedInputStream: BufferedInputStream? = null
            var outputStream: BufferedOutputStream? = null
            try {
                // The count is trimmed before the cache check, so at most one old entry is removed
                // per download.
                trimFileCount()

                // An existing file skips the network check and the request and is reported as
                // cached.
                if (hasCachedFile()) {
                    ret.isCached = true
                } else if (!MovieRewardManager.isNetworkAvailable()) {
                    // 503 is set locally without any request, so listeners see being offline as a
                    // status code.
                    ret.responseCode = 503
                    ret.errorMessage = "network is offline"
                } else {
                    /**
                     * 本体
                     */
                    val urlObj = URL(url)
                    urlConn = urlObj.openConnection() as HttpURLConnection
                    // A 20 second read or connect timeout lands in the SocketTimeoutException
                    // branch.
                    urlConn.readTimeout = 20000
                    urlConn.connectTimeout = 20000
                    urlConn.doInput = true
                    urlConn.instanceFollowRedirects = true

                    urlConn.connect()
                    ret.responseCode = urlConn.responseCode
                    ret.contentsSize = urlConn.contentLength
                    // contentLength is -1 when the server does not send it, and that -1 is passed
                    // on to trimCache.
                    trimCache(ret.contentsSize.toLong())
                    // For a status of 400 or above, getInputStream throws, so the generic catch
                    // reads the error body instead.
                    inputStream = urlConn.inputStream
                    bufferedInputStream = BufferedInputStream(inputStream)
                    // The buffer is 1 KiB per whole MiB of content, at least 1 KiB; 5,500,000
                    // bytes gives frames 5, and -1 gives 0, which becomes 1.
                    var frames = urlConn.contentLength / 1048576
                    if (frames == 0) {
                        frames = 1
                    }
                    outputStream = BufferedOutputStream(FileOutputStream(cacheFile))
                    do {
                        val buf = ByteArray(1024 * frames)
                        val len = bufferedInputStream.read(buf)
                        if (len <= 0) {
                            break
                        }
                        outputStream.write(buf, 0, len)
                    } while (true)
                    outputStream.flush()
                    // The server's contentLength is reported, not a count of bytes written, so -1
                    // is possible until it is clamped below.
                    ret.downloadedContentsSize = urlConn.contentLength
                    ret.isSuccess = true
                }
            } catch (e: SocketTimeoutException) {
                ret.errorMessage = "network is timeout"
            } catch (e: StackOverflowError) {
                ret.errorMessage = e.message ?: ""
            } catch (e: OutOfMemoryError) {
                ret.errorMessage = e.message ?: ""
            } catch (e: Exception) {
                ret.errorMessage = AdUtils2.stackTraceToString(e)
                urlConn?.let {
                    try {
                        ret.downloadedContentsSize = it.contentLength
                        ret.responseCode = it.responseCode
                        // With no error body, errorStream is null and the reader constructor
                        // throws, so the inner catch keeps a stack trace as the message.
                        val errorReader = BufferedReader(InputStreamReader(it.errorStream))
                        reader = errorReader
                        val builder = StringBuilder()
                        var line: String? = errorReader.readLine()
                        while (line != null) {
                            builder.append(line)
                            line = errorReader.readLine()
                        }
                        ret.errorMessage = builder.toString()
                    } catch (e: Exception) {
                        ret.errorMessage = AdUtils2.stackTraceToString(e)
                    } finally {
                        reader?.close()
                    }
                }
            } finally {
                // Runs on every path, including the cached and offline ones, where these are all
                // still null.
                inputStream?.close()
                bufferedInputStream?.close()
                outputStream?.close()
                urlConn?.disconnect()
            }
            if (!ret.isCached && !ret.isSuccess) {
                // A partial file from a failed fetch is removed, so hasCachedFile or isFileCached
                // will not later treat it as complete.
                cacheFile?.delete()
            }
            val elapsedTime = System.currentTimeMillis() - startTime
            ret.elapsedTime = elapsedTime / 1000f
            // A -1 length is clamped to 0, which also skips the speed calculation.
            if (ret.downloadedContentsSize < 0) {
                ret.downloadedContentsSize = 0
            }
            if (ret.downloadedContentsSize > 0) {
                // MiB per second: 10,485,760 bytes in 2 s gives 10 / 2 = 5.
                ret.downloadSpeed = (1f / ret.elapsedTime) * ((ret.downloadedContentsSize / 1024f) / 1024f)
            }
            if (ret.isCached || ret.isSuccess) {
                cacheFile?.let {
                    cachedFiles.add(it)
                }
            }
            // Called on this background thread with the finished Response, after cachedFiles has
            // been updated.
            listener?.onDownloaded(ret)
        }

        override fun run() {
            try {
                download()
            } finally {
                // Runs even when download throws, for example from the listener, so the instance
                // no longer holds a finished thread.
                downloadThread = null
            }
        }
    }
}
