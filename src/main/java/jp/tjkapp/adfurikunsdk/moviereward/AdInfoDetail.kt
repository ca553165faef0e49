package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

/**
 * One ad network of a placement as the ad information ("settings") lists it: its key and source
 * id, its weight, delivery mode and priority per language key, and the parameters handed to the
 * network's adapter.
 */
class AdInfoDetail(
    val adNetworkKey: String,
    val adSourceId: String?
) {
    var weightMap: Map<String, Int>? = null
    var deliveryModes: Map<String, DeliveryWeightMode> = emptyMap()
    var priorityMap: Map<String, Int>? = null
    var subPriority: Int = 0
    var testMode: String? = null
    var extraInfo: HashMap<String, Int>? = null
    private val params = HashMap<String, String>()

    /** The adapter's parameters, with the network key and source id. */
    fun toBundle(): Bundle = Bundle().apply {
        params.forEach { (k, v) -> putString(k, v) }
        putString("adnetwork_key", adNetworkKey)
        putString("ad_source_id", adSourceId)
    }

    companion object {
        /**
         * Reads the settings, a JSON array with one object per ad network, into
         * adInfo.adInfoDetails. A mediation placement keeps every network; otherwise only the
         * networks whose adapter the SDK has (AdNetworkNames) are kept.
         */
        fun parse(appId: String, adInfo: AdInfo, settings: String?, isMediation: Boolean) {
            if (settings.isNullOrBlank()) return
            val array = JSONArray(settings)
            for (i in 0 until array.length()) {
                val json = array.optJSONObject(i) ?: continue
                val key = json.optString("adnetwork_key")
                if (key.isBlank()) continue
                if (!isMediation && AdNetworkNames.getNetworkName(key) == "unknown") continue
                val detail = AdInfoDetail(key, json.optString("ad_source_id").ifBlank { null })
                detail.weightMap = json.optJSONObject("weight")?.let { intMap(it) }
                detail.deliveryModes = json.optJSONObject("delivery_mode")?.let { modes ->
                    intMap(modes).mapValues { DeliveryWeightMode.fromValue(it.value) }
                } ?: emptyMap()
                detail.priorityMap = json.optJSONObject("priority")?.let { intMap(it) }
                detail.subPriority = json.optInt("sub_priority")
                detail.testMode = json.optString("test_mode")
                json.optJSONObject("param")?.let { p ->
                    p.keys().forEach { k -> detail.params[k] = p.optString(k) }
                }
                adInfo.adInfoDetails.add(detail)
            }
            AdLog.logger.verboseInfo("adfurikun", "settings of $appId: ${adInfo.adInfoDetails.size} ad networks")
        }

        private fun intMap(json: JSONObject): Map<String, Int> =
            json.keys().asSequence().associateWith { json.optInt(it) }
    }
}
