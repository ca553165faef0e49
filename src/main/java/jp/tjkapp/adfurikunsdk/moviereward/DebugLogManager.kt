/*
 * Buffers timestamped debug log lines per app id and sends them periodically in size-limited
 * chunks. addDebugLog appends lines to a synchronized map. registerGetInfo stores the AdInstance
 * for an app id, reads the debug switch, chunk limit and send mode, and starts or stops a
 * background handler thread. While debug is on, flushTask runs flushLogs every 10 seconds;
 * flushLogs drains the map under its lock and passes chunks to AdEventTracker.trackDebug.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.net.ConnectivityManager
import android.os.Handler
import android.os.HandlerThread
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

object DebugLogManager {
    /**
     * Null until registerGetInfo runs: lines are still buffered then, but flushLogs sends only
     * once this is true.
     */
    private var debugEnabled: Boolean? = null
    /**
     * Byte limit for one chunk sent by flushLogs, replaced by the configured value in
     * registerGetInfo.
     */
    private var maxLogBytes: Int = 4096
    /**
     * When 1, flushLogs sends only if getNonCellularFlag returns 1.
     */
    private var sendMode: Int = 1
    private val getInfoMap: MutableMap<String, AdInstance> = Collections.synchronizedMap(mutableMapOf())
    private val debugLogMap: MutableMap<String, MutableList<String>> = Collections.synchronizedMap(mutableMapOf())
    private var handler: Handler? = null
    private fun byteLength(str: String): Int = str.toByteArray(Charsets.UTF_8).size
    private val flushTask = object : Runnable {
        override fun run() {
            flushLogs()
            // Removing pending copies of this task before reposting keeps a single 10-second chain
            // running.
            ensureHandler()?.removeCallbacks(this)
            ensureHandler()?.postDelayed(this, 10000)
        }
    }
    /**
     * Starts the thread lazily, so after registerGetInfo quits it and nulls the handler, the next
     * call starts a fresh one.
     */
    private fun ensureHandler(): Handler? {
        if (handler == null) {
            val thread = HandlerThread("AdfurikunDebugLogEventManager").apply { start() }
            handler = Handler(thread.looper)
        }
        return handler
    }
    // ログ
    fun addDebugLog(appId: String?, log: String) {
        if (debugEnabled == false || appId == null) return
        try {
            if (!appId.isBlank()) {
                val map = debugLogMap
                synchronized(map) {
                    if (!map.containsKey(appId)) map[appId] = mutableListOf()
                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                    map[appId]?.add("${formatter.format(Date())} $log")
                }
            }
        }
        catch (e: Exception) { }
    }
    // フラッシュ
    fun flushLogs() {
        try {
            val map = debugLogMap
            if (map.isNotEmpty() && debugEnabled == true) {
                val newMap = mutableMapOf<String, MutableList<String>>()
                synchronized(map) {
                    if (sendMode != 1 || AdUtils.getNonCellularFlag(MovieRewardManager.connectivityManager) == 1) {
                        newMap.putAll(map)
                    }
                    // The map is cleared whether or not it was copied, so when the send condition
                    // fails, the buffered lines are dropped rather than kept for the next flush.
                    map.clear()
                }
                if (newMap.isNotEmpty()) {
                    // Lines for an app id with no registered AdInstance are discarded.
                    newMap.forEach { (key, logList) ->
                        getInfoMap[key]?.let { getInfo ->
                            val builder = StringBuilder()
                            val lineSeparator = System.getProperty("line.separator")
                            for (index in 0 until logList.size) {
                                val log = logList[index]
                                if (index == logList.size - 1) {
                                    builder.append(log)
                                    AdEventTracker.trackDebug(getInfo, builder.toString())
                                } else {
                                    if (maxLogBytes < byteLength(builder.toString()) + byteLength(log)) {
                                        AdEventTracker.trackDebug(getInfo, builder.toString())
                                        builder.clear()
                                        builder.append(log).append(lineSeparator)
                                    } else {
                                        builder.append(log).append(lineSeparator)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (e: Exception) { }
    }
    // インターバルチェック
    fun registerGetInfo(getInfo: AdInstance) {
        try {
            getInfoMap[getInfo.appId] = getInfo
            getInfo.adInfo?.let { ai ->
                // ステータス更新
                debugEnabled = ai.adNetworkMap.containsKey(AdEvent.EventType.DEBUG.label)
                    && (ai.adNetworkMap[AdEvent.EventType.DEBUG.label] as? AdEvent)?.valid == 1
                // 最大ログサイズ
                maxLogBytes = ai.config.debugLogMaxLength
                // 無線接続
                sendMode = ai.config.debugLogSendOnlyWifi
            }
            // ハンドラーセットアップ
            handler?.removeCallbacks(flushTask)
            // When debug is off, buffered logs are dropped and the handler thread is stopped. The next
            // ensureHandler starts a new thread.
            if (debugEnabled == true) ensureHandler()?.postDelayed(flushTask, 10000)
            else {
                debugLogMap.clear()
                handler?.looper?.quitSafely()
                handler = null
            }
        }
        catch (e: Exception) { }
    }
}
