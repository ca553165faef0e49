/*
 * Parses an event-config JSON array into AdEvent entries, stored in adInfo.adNetworkMap under
 * their type label. It also records or clears the per-app severe-event URL, then hands the crash
 * entry (or null) to CrashReporter. Any JSONException discards the whole map and is logged and
 * tracked as an error.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import org.json.JSONArray
import org.json.JSONException

class AdEvent {
    enum class EventType(val label: String) {
        APP_INIT("init"),
        AD_LOAD("load"),
        AD_LOOKUP("lookup"),
        AD_READY("ready"),
        AD_FILL("fill"),
        AD_NOFILL("nofill"),
        VIDEO_IMPRESSION("impression"),
        VIDEO_FINISH("finish"),
        VIDEO_CLOSE("close"),
        ERROR("error"),
        CRASH("crash"),
        RENDER("render"),
        AD_CLICK("click"),
        AD_LOAD_FAIL("load_fail"),
        INFO("info"),
        REWARDED("rewarded"),
        SEVERE("severe"),
        DEBUG("debug");
    }

    var type = ""
    var url = ""
    var valid = 0
    var interval = 0

    companion object EventParser {
        /**
         * イベント設定のJSON配列を解析し、adInfoに登録する
         */
        fun parseEvents(appId: String, adInfo: AdInfo, jsonArrString: String?) {
            try {
                // Null or blank input returns before the map or the crash config is touched.
                if (jsonArrString == null || jsonArrString.isBlank()) return
                val jsonArr = JSONArray(jsonArrString)
                val len = jsonArr.length()
                for (j in 0 until len) {
                    val jsonObj = jsonArr.getJSONObject(j)
                    val event = AdEvent()
                    // Fields absent from an entry keep their defaults: empty type and url, valid 0
                    // and interval 0.
                    if (jsonObj.has("type")) event.type = jsonObj.getString("type") ?: ""
                    if (jsonObj.has("url")) event.url = jsonObj.getString("url") ?: ""
                    if (jsonObj.has("is_valid")) event.valid = AdUtils.toIntOr(
                        jsonObj["is_valid"],
                        0,
                        1,
                        0
                    )
                    // A param that is not an object, or an interval that is not an int, yields 0
                    // instead of failing the whole parse.
                    if (jsonObj.has("param")) event.interval = try {
                        val param = jsonObj.getJSONObject("param")
                        if (param.has("interval")) param.getInt("interval") else 0
                    } catch (e: JSONException) {
                        0
                    }

                    // 有効な場合
                    if (event.type == EventType.SEVERE.label) {
                        if (event.valid == 1) {
                            MovieRewardPrefs.setSevereEventUrl(appId, event.url)
                        } else {
                            MovieRewardPrefs.clearSevereEventUrl(appId)
                        }
                    }

                    // Entries with the same type overwrite each other, so the last one wins. An
                    // entry without a type lands under the empty key.
                    adInfo.adNetworkMap[event.type] = event
                }

                // CRASHの設定
                CrashReporter.applyConfig(adInfo.adNetworkMap[EventType.CRASH.label] as? AdEvent)
            } catch (e: JSONException) {
                // Entries added before the failing element are cleared too, and the crash config
                // is not applied.
                adInfo.adNetworkMap.clear()
                AdLog.Logger.error("adfurikun", "JSONException")
                AdLog.Logger.exception("adfurikun", e)
                AdEventTracker.trackError(message = e.localizedMessage, appId = appId)
            }
        }
    }
}
