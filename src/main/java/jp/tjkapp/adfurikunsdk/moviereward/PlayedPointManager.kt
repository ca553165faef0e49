/*
 * Tracks how long an ad plays by building one information event in memory and mirroring it to a
 * preferences cache after every new point. start checks the ad's settings, builds the event
 * envelope and body, records a start_time point and schedules a timer whose task appends numbered
 * played_point entries. onAppBackground and onAppForeground stop and restart that timer and add
 * background and foreground points, but only when the given id matches the stored one.
 * flushPlayedPoint later reads the cache, hands the stored body to AdEventTracker.saveRawEvent,
 * then clears the cache and calls reset. All mutable state lives in this object, and the
 * synchronized methods and the timer task share its monitor.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONObject

/**
 * 再生ポイント管理シングルトン
 * 動画再生中の経過時間を定期記録し、キャッシュに保存
 * アプリバックグラウンド→フォアグラウンド時間（foregroundポイント）も記録
 */
object PlayedPointManager {

    /** 再生ポイントタイマー */
    private var playedPointTimer: Timer? = null

    /** 現在のアドコントローラー */
    private var currentAd: AdController? = null

    /** 追跡中フラグ */
    private var tracking = false

    /** 再生カウント（-1=未開始） */
    var playCount = -1

    /** イベントJSON */
    private var playedPointParent: JSONObject? = null

    /** イベント本体JSON */
    private var eventRoot: JSONObject? = null

    /** 情報配列JSON */
    private var informationArray: JSONArray? = null

    /** アドネットワークキー */
    private var adNetworkKey = ""

    /** 追跡対象の識別子 */
    private var sessionId: String? = null

    /**
     * 再生ポイントキャッシュを取得
     * @return キャッシュJSON文字列
     */
    private fun getPlayedPointCache(): String {
        // A missing or unreadable value comes back as an empty string, which flushPlayedPoint
        // treats as nothing to send.
        return try {
            SharedPrefsUtil.getString(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "adf_played_point_cache", "") ?: ""
        } catch (ignored: Exception) {
            ""
        }
    }

    /**
     * 再生ポイントキャッシュを保存
     * @param info イベントJSON文字列
     */
    fun savePlayedPointCache(info: String) {
        // Write failures are swallowed, so the cache may keep an older snapshot; flushPlayedPoint
        // passes an empty string here to clear it.
        try {
            SharedPrefsUtil.putString(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "adf_played_point_cache", info)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 情報配列にポイントを追加し、イベントJSONをキャッシュに保存
     * @param playedPointInfoObject 追加するポイント
     */
    @Synchronized
    fun appendPlayedPointInfo(playedPointInfoObject: JSONObject) {
        // Points are dropped unless start has enabled tracking and the played_point event kind is
        // allowed.
        if (!tracking || !AdEventTracker.isEventAllowed("played_point")) {
            return
        }

        // Both parts are built by start; if either is still null, nothing is written.
        val playedPointParentTmp = playedPointParent ?: return
        val eventRootTmp = eventRoot ?: return

        // The whole event is rebuilt on every call, so the cached string is a full snapshot of
        // every point so far rather than a delta.
        val event = JSONObject()
        event.put("type", AdEvent.EventType.INFO.label)

        val bodyExt = JSONObject()
        bodyExt.put("information_type", "played_point")
        bodyExt.put("adnetwork_key", adNetworkKey)

        // The new point goes into the shared array, which keeps growing across calls until reset
        // sets it to null; with a null array the ext object has no information key.
        informationArray?.let {
            it.put(playedPointInfoObject)
            bodyExt.put("information", it)
        }

        event.put("ext", bodyExt)
        eventRootTmp.put("event", event)
        // The body is stored as a string inside the envelope, so flushPlayedPoint reads it with
        // optString and parses it again.
        playedPointParentTmp.put("event_body", eventRootTmp.toString())

        val playedPointJsonString = playedPointParentTmp.toString()

        savePlayedPointCache(playedPointJsonString)
    }

    /**
     * 先頭ポイントからの経過時間をforegroundポイントとして付加
     * @param playedPointJsonString イベント本体JSON文字列
     * @param backTime 付加するかどうか
     * @return 付加後のJSON文字列（付加できなければ元の文字列）
     */
    private fun appendForegroundInfo(playedPointJsonString: String, backTime: Boolean): String {
        // The JSON here is the event body, whose event, ext and information path matches what
        // appendPlayedPointInfo writes.
        if (backTime) {
            try {
                val playedPointJson = JSONObject(playedPointJsonString)
                val eventObject = playedPointJson.optJSONObject("event")
                val extObject = eventObject?.optJSONObject("ext")
                val informationArray = extObject?.optJSONArray("information")
                if (informationArray != null && informationArray.length() > 0) {
                    val foregroundTime = AdUtils.getUnixTime()
                    // The first entry is the start_time point written by start; optInt reads its
                    // numeric string, so a start of 1000 and a current time of 1300 give a
                    // foreground value of "300".
                    val sp = informationArray.optJSONObject(0)
                    val backTime =
                        sp?.optInt("value") ?: foregroundTime

                    val foregroundObject = JSONObject()
                    foregroundObject.put("key", "foreground")
                    foregroundObject.put("value", (foregroundTime - backTime).toString())

                    informationArray.put(foregroundObject)
                    return playedPointJson.toString()
                }
            } catch (ignored: Exception) {
            }
        }

        // Parse errors, an empty array or backTime false all return the body unchanged.
        return playedPointJsonString
    }

    /**
     * 再生ポイントをキャッシュから送信してリセット
     * @param flush foregroundポイントを付加するかどうか
     */
    @Synchronized
    fun flushPlayedPoint(flush: Boolean = true) {
        // The cleanup below runs even when sending is not allowed or parsing fails, so the same
        // cache is not left behind to be sent again.
        if (AdEventTracker.isEventAllowed("played_point")) {
            try {
                val playedPointCache = getPlayedPointCache()
                if (playedPointCache.isNotBlank()) {
                    val playedPointJson = JSONObject(playedPointCache)
                    val appId = playedPointJson.optString("app_id", "")
                    val eventUrl = playedPointJson.optString("event_url", "")
                    val eventBody = playedPointJson.optString("event_body", "")
                    val jsonString = appendForegroundInfo(eventBody, flush)
                    // Compression and resend interval were copied into the envelope by start from
                    // the ad settings; missing values default to 0.
                    val compression = playedPointJson.optInt("body_compression", 0)
                    val resendInterval = playedPointJson.optLong("resend_interval", 0L)
                    // A blank app id, URL or body means no event is saved, but the cache is still
                    // cleared below.
                    if (appId.isNotBlank() && eventUrl.isNotBlank() && jsonString.isNotBlank()) {
                        AdEventTracker.saveRawEvent(appId, eventUrl, AdEvent.EventType.INFO.label,
                            jsonString, compression, resendInterval)
                    }
                }
            } catch (ignored: Exception) {
            }
        }
        // 後処理
        savePlayedPointCache("")
        // reset also cancels the timer, so a flush ends tracking as well as sending.
        reset()
    }

    /**
     * アプリがバックグラウンドに移行した時の処理
     * @param currentSessionId 現在のセッションID
     */
    @Synchronized
    fun onAppBackground(currentSessionId: String?) {
        // sessionId holds the activity name captured in start, so only a matching id pauses
        // tracking.
        sessionId?.let {
            if (it == currentSessionId && tracking) {
                // The timer stops first so no played_point tick lands after the background point.
                stopTimer()

                val playedPointObject = JSONObject()
                playedPointObject.put("key", "background")
                playedPointObject.put("value", AdUtils.getUnixTime().toString())
                appendPlayedPointInfo(playedPointObject)
            }
        }
    }

    /**
     * アプリがフォアグラウンドに復帰した時の処理
     * @param currentSessionId 現在のセッションID
     */
    @Synchronized
    fun onAppForeground(currentSessionId: String?) {
        sessionId?.let {
            if (it == currentSessionId && tracking) {
                // startTimer schedules a fresh task whose first tick comes one full interval
                // later.
                startTimer()

                val playedPointObject = JSONObject()
                playedPointObject.put("key", "foreground")
                playedPointObject.put("value", AdUtils.getUnixTime().toString())
                appendPlayedPointInfo(playedPointObject)
            }
        }
    }

    /**
     * 再生ポイント追跡を開始
     * @param appId アプリID
     * @param adNetworkKey アドネットワークキー
     * @param ad アドコントローラー
     */
    @Synchronized
    fun start(appId: String, adNetworkKey: String, ad: AdController?) {
        // Tracking needs a positive refresh interval and an INFO entry with valid equal to 1 and a
        // non-blank URL; otherwise the method returns without changing any state.
        val configRefreshInterval = ad?.settingsSession?.adInfo?.configRefreshInterval ?: 0L
        val valid = (ad?.settingsSession?.adInfo?.adNetworkMap?.get(AdEvent.EventType.INFO.label) as? AdEvent)?.valid ?: 0
        val eventUrl = (ad?.settingsSession?.adInfo?.adNetworkMap?.get(AdEvent.EventType.INFO.label) as? AdEvent)?.url ?: ""
        if (configRefreshInterval <= 0 || eventUrl.isBlank() || valid != 1) {
            return
        }

        // Must be true before the start_time point below, since appendPlayedPointInfo ignores
        // calls while it is false.
        tracking = true

        // 大本のイベントjson文字列のベース部分の生成
        val playedPointParentTmp = JSONObject()

        playedPointParentTmp.put("app_id", appId)
        playedPointParentTmp.put("event_url", eventUrl)
        playedPointParentTmp.put("body_compression", ad?.settingsSession?.adInfo?.eventBodyCompression ?: 0)
        playedPointParentTmp.put("resend_interval", ad?.settingsSession?.adInfo?.configCacheTime ?: 0L)
        // Holds the fields flushPlayedPoint reads back: app_id, event_url, body_compression and
        // resend_interval.
        playedPointParent = playedPointParentTmp
        ad?.let {
            ad.settingsSession?.let { settingsSession ->
                settingsSession.adInfo?.let { info ->
                    currentAd = ad
                    this@PlayedPointManager.adNetworkKey = adNetworkKey
                    sessionId = MovieRewardManager.CoreInstance.currentActivityName
                    eventRoot = AdEventTracker.buildEventInfo(
                        settingsSession.appId, info.alternate, settingsSession.sessionId,
                        null, null, info.serverTime,
                        settingsSession.adInfo?.bannerKind ?: settingsSession.networkType,
                        AdEvent.EventType.INFO.label,
                        settingsSession.extra, settingsSession.customParams)
                    // A fresh array for each start; the start_time point below becomes its first
                    // entry, which appendForegroundInfo later measures from.
                    informationArray = JSONArray()

                    val playedPointObject = JSONObject()
                    playedPointObject.put("key", "start_time")
                    playedPointObject.put("value", AdUtils.getUnixTime().toString())
                    appendPlayedPointInfo(playedPointObject)

                    startTimer()
                }
            }
        }
    }

    /**
     * 再生ポイントタイマーを開始
     */
    @Synchronized
    fun startTimer() {
        try {
            val configRefreshInterval = currentAd?.settingsSession?.adInfo?.configRefreshInterval ?: 0L
            if (configRefreshInterval > 0 && tracking) {
                if (playedPointTimer == null) {
                    // Timer runs its tasks on its own background thread, which is why
                    // PlayedPointTask locks this object.
                    playedPointTimer = Timer()
                }
                // タイマーの開始
                playedPointTimer?.scheduleAtFixedRate(
                    PlayedPointTask(),
                    configRefreshInterval,
                    configRefreshInterval)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 再生ポイントタイマーを停止
     */
    @Synchronized
    fun stopTimer() {
        try {
            // A cancelled Timer cannot be reused, so the field is cleared and startTimer builds a
            // new one.
            playedPointTimer?.cancel()
            playedPointTimer = null
        } catch (ignored: Exception) {
        }
    }

    /**
     * 再生ポイント追跡をリセット
     */
    @Synchronized
    fun reset() {
        adNetworkKey = ""
        currentAd = null
        tracking = false
        // Back to -1 so the next session's first tick is numbered played_point_0.
        playCount = -1

        playedPointParent = null
        eventRoot = null
        informationArray = null
        sessionId = null

        stopTimer()
    }

    /**
     * 再生ポイントタイマータスク
     */
    private class PlayedPointTask : TimerTask() {
        override fun run() {
            // Same monitor as the @Synchronized methods, so a tick cannot interleave with flush,
            // reset or the app state handlers; the lock is reentrant, so calling
            // appendPlayedPointInfo while holding it is allowed.
            synchronized(PlayedPointManager) {
                // A tick that runs after reset finds tracking false and adds nothing.
                if (!tracking) {
                    return
                }
                // With an interval of 5000 ms, ticks at 5 s, 10 s and 15 s produce played_point_0,
                // played_point_1 and played_point_2.
                playCount++
                val playedPointObject = JSONObject()
                playedPointObject.put("key", "played_point_$playCount")
                playedPointObject.put("value", AdUtils.getUnixTime().toString())
                appendPlayedPointInfo(playedPointObject)
            }
        }
    }
}
