/*
 * Sends application log lines and event arrays to AdEventTracker, using an AdController and
 * AdInstance stored through setup. sendEvent can use a player's worker in place of the stored
 * controller, and both send paths swallow any exception.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import org.json.JSONArray
import org.json.JSONObject

internal object MovieRewardLogger {
    /**
     * Set by setup and used by sendEvent as the default; stays null until setup runs.
     */
    private var unitInfo: AdController? = null
    private var configInfo: AdInstance? = null

    @JvmStatic
    fun sendLog(log: String, playerId: String?) {
        if (!log.isBlank()) {
            try {
                var msg = log
                // Long messages are cut to their first 100 characters, so a 150-character log
                // sends characters 0 to 99.
                if (msg.length > 100) msg = msg.substring(0, 100)
                // The payload is a one-element array holding an object with key application_log
                // and the message as value.
                val eventInfo = JSONArray()
                    .put(
                        JSONObject()
                            .put("key", "application_log")
                            .put("value", msg)
                    )
                sendEvent(eventInfo, playerId)
            } catch (ex: Exception) {
                // ignore
            }
        }
    }

    fun getConfigInfo(): AdInstance? {
        return configInfo
    }

    fun getUnitInfo(): AdController? {
        return unitInfo
    }

    fun sendEvent(eventInfo: JSONArray, playerId: String? = null, responseLogTime: Long? = null): Boolean {
        try {
            var uInfo: AdController? = unitInfo
            var cInfo: AdInstance? = configInfo

            // a player whose worker has its own ad info logs through that worker
            val player = MovieRewardManager.movieMap[playerId]
            if (player != null) {
                val worker = player.worker
                if (worker != null) {
                    val client = worker.settingsSession
                    // The worker replaces the stored controller only when its settings session has
                    // ad info. The stored config is then dropped instead of being sent with it.
                    if (client?.adInfo != null) {
                        uInfo = worker
                        cInfo = null
                    }
                }
            }

            // Returns the tracker's result, or false when anything above throws.
            return AdEventTracker.trackInfoLog(uInfo, cInfo, eventInfo, playerId, responseLogTime)
        } catch (e: Exception) {
            // ignore
            return false
        }
    }

    fun setup(unitInfo: AdController?, configInfo: AdInstance?) {
        this.unitInfo = unitInfo
        this.configInfo = configInfo
    }

    fun setConfigInfo(configInfo: AdInstance?) {
        this.configInfo = configInfo
    }

    enum class MovieRewardEvent(private val eventName: String) {
        SHOW_CM_POPUP("show_cm_popup"),
        CLICK_CM_POPUP("click_cm_popup"),
        NOT_READY_ALERT("not_ready_alert"),
        PAGE_BEFORE_SHOW_CM("page_before_show_cm"),
        PAGE_ON_SHOW_CM("page_on_show_cm"),
        REWARD_COMPLETED("reward_completed"),
        REWARD_ERROR("reward_error");
    }
}
