/*
 * Holds one ad unit's settings read from a server JSON object, along with the list of ad network
 * entries, and orders that list for loading. parse creates an instance and hands each top-level
 * key to parseKey, which sets a field and returns a log line; the nested settings, config and
 * events strings go to AdInfoDetail, AdInfoConfig and AdEvent. buildWeightTotals should run before
 * sortByMode or sortByTestMode, which otherwise read weights under "en". adInfoDetails is shared
 * state that each sort clears and refills in place, and copyFrom copies it from another instance.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.util.Collections
import java.util.Date
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

/**
 * When a source instance is given, init copies only the fields that copyFrom handles; config,
 * nextLoadInterval, the hybrid weights and delivery mode keep their defaults.
 */
class AdInfo(
        adInfo: AdInfo? = null
) {
    companion object {
        /**
         * Returns null for null or blank input, and for any JSONException. That includes the
         * strict getInt/getString reads of banner_kind, settings and config, so a partly filled
         * object is thrown away after the error is logged and tracked.
         */
        fun parse(appId: String, jsonStr: String?, isMediation: Boolean): AdInfo? {
            if (jsonStr.isNullOrBlank()) return null

            val adInfo = AdInfo().also {
                it.appId = appId
            }
            try {
                val json = JSONObject(jsonStr)
                val keyList = json.keys()
                while (keyList.hasNext()) {
                    val key = keyList.next()
                    parseKey(adInfo, json, appId, isMediation, key)?.let { str ->
                        AdLog.logger.verboseInfo("adfurikun",str)
                    }
                    // The check runs after every key, so once configRetryLimit reports 2 it resets
                    // nextLoadInterval after each later key, including the last. configLoadCount
                    // then wins over next_load_interval whatever order the keys arrive in.
                    if (2 == adInfo.configRetryLimit) {
                        adInfo.nextLoadInterval = adInfo.configLoadCount
                    }
                }
                return adInfo
            } catch (e: JSONException) {
                AdLog.logger.error("adfurikun","JSONException")
                AdLog.logger.exception("adfurikun",e)
                AdEventTracker.trackSdkException(appId = appId, message = e.localizedMessage)
            }

            return null
        }

        /**
         * Returns the text to log, or null. Unknown keys, settings, events and
         * event_body_compression fall through to the final null and log nothing.
         */
        private fun parseKey(adInfo: AdInfo, json: JSONObject, appId: String, isMediation: Boolean, key: String): String? {
            when (key) {
                "banner_kind" -> {
                    adInfo.bannerKind = json.getInt(key)
                    return "banner_kind[${adInfo.bannerKind}]"
                }
                "cycle_time" -> {
                    // A value that cannot be read as a number falls back to 30, the same as the
                    // field default.
                    adInfo.cycleTime = try {
                        json.getLong(key)
                    } catch(e: JSONException) {
                        30
                    }
                    return "cycle_time[${adInfo.cycleTime}]"
                }
                "ta_off" -> {
                    val on = try {
                        json.getInt(key)
                    } catch(e: JSONException) {
                        0
                    }
                    // Only 1 turns taOff on; 0, 2 or an unreadable value all leave it false.
                    adInfo.taOff = (on == 1)
                    return "ta_off[${adInfo.taOff}]"
                }
                "settings" -> {
                    val setting = json.getString(key)
                    AdInfoDetail.parse(appId, adInfo, setting, isMediation)
                }
                "debug_force_stop" -> {
                    // optInt returns 0 instead of throwing when the key is missing or not a
                    // number.
                    adInfo.debugForceStop = json.optInt("debug_force_stop")
                    return "debug_force_stop[${adInfo.debugForceStop}]"
                }
                "test_mode_force_stop" -> {
                    adInfo.testModeForceStop = json.optInt("test_mode_force_stop")
                    return "testModeForceStop[${adInfo.testModeForceStop}]"
                }
                "alternate" -> {
                    adInfo.alternate = try {
                        json.getString(key)
                    } catch(e: JSONException) {
                        ""
                    }
                    return "alternate[${adInfo.alternate}]"
                }
                "bg_color" -> {
                    adInfo.bgColor = try {
                        json.getString(key)
                    } catch(e: JSONException) {
                        "ffffff"
                    }
                    return "bg_color[${adInfo.bgColor}]"
                }
                "delivery_weight_mode" -> {
                    // An unreadable mode passes the WATERFALL value through fromValue.
                    val modeNum = try { json.getInt(key) } catch(e: JSONException) { DeliveryWeightMode.WATERFALL.value }
                    adInfo.deliveryWeightMode = DeliveryWeightMode.fromValue(modeNum)
                    return "delivery_weight_mode[${adInfo.deliveryWeightMode.name}]"
                }
                "config" -> {
                    AdInfoConfig.fromJson(adInfo, json.getString(key))
                    return "config[${adInfo.config}]"
                }
                "server_time" -> {
                    adInfo.serverTime = try {
                        json.getLong(key)
                    } catch(e: JSONException) {
                        // An unreadable server_time is replaced by the device clock at parse time.
                        System.currentTimeMillis()
                    }
                    return "server_time[${adInfo.serverTime}]"
                }
                "event_body_compression" -> {
                    // For mediation the key is skipped, and eventBodyCompression stays at its
                    // default of 0.
                    if (isMediation) {
                        return null
                    }
                    val compressionLevel = try {
                        json.getInt(key)
                    } catch(e: JSONException) {
                        0
                    }
                    // Only 1 is kept as is, so a level of 2 is stored as 0.
                    adInfo.eventBodyCompression = if (compressionLevel == 1) 1 else 0
                }
                "events" -> {
                    AdEvent.parseEvents(appId, adInfo, json.getString(key))
                }
                "rotation_interval" -> {
                    adInfo.rotationInterval = try {
                        json.getInt(key)
                    } catch(e: JSONException) {
                        60
                    }
                    return "rotation_interval[${adInfo.rotationInterval}]"
                }
                "hybrid_weight_waterfall" -> {
                    adInfo.hybridWaterfallWeight = try {
                        json.getLong(key)
                    } catch(e: JSONException) {
                        100L
                    }
                    return "hybrid_water_fall[${adInfo.hybridWaterfallWeight}]"
                }
                "hybrid_weight_ratio" -> {
                    adInfo.hybridRatio = try { json.getLong(key) } catch(e: JSONException) {
                        0L
                    }
                    return "hybrid_ratio[${adInfo.hybridRatio}]"
                }
                "next_load_interval" -> {
                    // An unreadable value falls back to 3600, which passes the check below. For
                    // example, 30 leaves the earlier value in place, while 120 is stored.
                    val nextInterval = try {
                        json.getInt(key)
                    } catch(e: JSONException) {
                        3600
                    }
                    // values below 60 are ignored
                    if (nextInterval >= 60) {
                        adInfo.nextLoadInterval = nextInterval
                    }
                    return "next_load_interval[${adInfo.nextLoadInterval}]"
                }
            }
            return null
        }
    }

    // Parse
    var appId: String? = null
    var cycleTime: Long = 30L
    var bannerKind: Int = -1
    var nextLoadInterval: Int = 3600
    var deliveryWeightMode = DeliveryWeightMode.WATERFALL
    var hybridWaterfallWeight = 100L
    var bgColor: String = "ffffff"

    var taOff = false
    /**
     * Both sort methods clear this list and add it back in a new order, so the entries stay the
     * same objects and only their order and membership change.
     */
    var adInfoDetails = Collections.synchronizedList(mutableListOf<AdInfoDetail>())
    var adNetworkMap: HashMap<String, Any> = HashMap()
    var rotationInterval: Int = 60
    var config: AdInfoConfig = AdInfoConfig()
    var alternate: String = ""
    /**
     * Per-language sum of entry weights, keyed by language code. Within this class only its keys
     * are read, to decide whether the device language or "en" is used.
     */
    private val weightTotals = HashMap<String, Int>()

    // Parse
    var serverTime :Long = 0L
    var eventBodyCompression = 0
    var debugForceStop = 0
    var testModeForceStop = 0

    /**
     * With the default of 0, isExpired is true until a later time is set.
     */
    var expireTime: Long = 0L
    var hybridRatio = 0L

    // getter delegates for AdInfoConfig
    val configLimit            get() = config.generateMissingCallback
    val configRetryInterval    get() = config.initInterval
    val configRetryCount       get() = config.loadFailedRetryInterval
    val configFailoverCount    get() = config.loadFailedRetryMode
    val configTimeout          get() = config.loadInterval
    val configRetryLimit       get() = config.loadMode
    val configLoadCount        get() = config.nextLoadInterval
    val configLoadLimit        get() = config.playErrorCheckCount
    val configLoadTimeout      get() = config.playErrorCheckInterval
    val configShowInterval     get() = config.playErrorSuspendTime
    val configRefreshInterval  get() = config.playedPointInterval
    val configPriority         get() = config.preInitNum
    val configCacheTime        get() = config.resendInterval
    val configMaxRetry         get() = config.threshold
    val configLabel     :String    get() = config.topPriorityLoadingAdNetworkKey ?: ""
    val configDisplayTime      get() = config.uiHierarchyCloseTiming
    val configCloseTime        get() = config.vimpDisplayTime
    val configLayout           get() = config.vimpPixelRate
    val configDuration         get() = config.vimpTimerInterval
    val isExpired       :Boolean     get() = Date().time >= expireTime
    val configId         get() = config.adnwTimeout
    val configMin         get() = config.availabilityCheck
    val configCheckAdView         get() = config.checkAdView
    val configCheckExpiredInterval         get() = config.checkExpiredInterval
    val configCheckPixelCount         get() = config.checkPixelCount
    val configCustomMaxKeyLength         get() = config.customMaxKeyLength
    val configCustomMaxKeyNum         get() = config.customMaxKeyNum
    val configCustomMaxValueLength         get() = config.customMaxValueLength
    val configEventLevel         get() = config.eventLevel

    init {
        adInfo?.let {
            copyFrom(it)
        }
    }

    // Waterfall entries and weighted-random entries are ordered separately, then joined in the picked mode's order
    fun sortByMode() {
        try {
            // Falls back to "en" when weightTotals has no key for the language, which is always
            // the case before buildWeightTotals has run.
            var lang = AdUtils.getLanguage2()
            if (!weightTotals.containsKey(lang)) {
                lang = "en"
            }
            // The mode is drawn before the split, and it only decides which group comes first.
            val sdkMode = pickDeliveryMode()
            // Entries whose deliveryModes value for lang is neither WATERFALL nor RANDOM, or is
            // missing, are in neither list and are dropped when adInfoDetails is rebuilt.
            val pagSdk = adInfoDetails.filter { adInfoDetail -> adInfoDetail.deliveryModes[lang] == DeliveryWeightMode.WATERFALL }.toMutableList()
            val pagZone = adInfoDetails.filter { adInfoDetail -> adInfoDetail.deliveryModes[lang] == DeliveryWeightMode.RANDOM }.toMutableList()

            val ordered = AdUtils.sortByPriority(pagSdk)
            // An empty result from sortByPriority leaves the waterfall entries in their filtered
            // order.
            if (ordered.size > 0) {
                pagSdk.clear()
                pagSdk.addAll(ordered)
            }

            val weightPicker = WeightedPicker()
            pagZone.forEach {
                val weight = it.weightMap?.get(lang)
                // A RANDOM entry with no weight for lang never reaches the picker and is also
                // dropped.
                if (weight != null) {
                    weightPicker.add(it.adNetworkKey, weight, it)
                }
            }

            pagZone.clear()
            if (weightPicker.size() > 0) {
                // The picker decides the order of the random entries; any userdata that is not an
                // AdInfoDetail is skipped.
                val orderedList = weightPicker.drainAll()
                orderedList?.forEach {
                    (it.userdata as? AdInfoDetail)?.let { d ->
                        pagZone.add(d)
                    }
                }
            }

            adInfoDetails.clear()
            if(sdkMode == DeliveryWeightMode.WATERFALL) {
                adInfoDetails.addAll(pagSdk)
                adInfoDetails.addAll(pagZone)
            } else {
                adInfoDetails.addAll(pagZone)
                adInfoDetails.addAll(pagSdk)
            }
        } catch (e: JSONException) {}
    }

    fun sortByTestMode(appKey: String) {
        try {
            // When the test-mode check passes and the app key has a non-empty network list, that
            // list alone sets the order and the method returns early.
            if(MovieRewardManager.checkAlgorithm()) {
                val list = MovieRewardManager.getAdNetworks(appKey)
                if (list != null && list.isNotEmpty()) {
                    // keep the order given by the test-mode list
                    val workerList =
                        adInfoDetails.sortedWith(Comparator<AdInfoDetail> { g, g1 ->
                            val index = list.indexOf(g.adNetworkKey)
                            val index1 = list.indexOf(g1.adNetworkKey)
                            when {
                                index > index1 -> 1
                                index == index1 -> 0
                                else -> -1
                            }
                        })

                    adInfoDetails.clear()
                    adInfoDetails.addAll(workerList)

                    val sdkName = MovieRewardManager.adTypeName(bannerKind)
                    AdLog.logger.info("adfurikun","---------------------------------------------------------")
                    AdLog.logger.info("adfurikun","Test Mode Order $sdkName adfurikun_appkey : $appKey")
                    for (d in adInfoDetails) {
                        AdLog.logger.info("adfurikun","adnetwork_key : ${d.adNetworkKey}")
                    }
                    AdLog.logger.info("adfurikun","---------------------------------------------------------")
                    return
                }
            }

            // Same language fallback as sortByMode, so the weights are read under "en" unless
            // totals exist for the device language.
            var lang = AdUtils.getLanguage2()
            if (!weightTotals.containsKey(lang)) {
                lang = "en"
            }

            // higher weight for the language first, entries without weight last
            val workerList =
                adInfoDetails.sortedWith(Comparator<AdInfoDetail> { g, g1 ->
                    val weight = g.weightMap?.get(lang)
                    val weight1 = g1.weightMap?.get(lang)
                    if (weight != null && weight1 != null) {
                        when {
                            weight == weight1 -> 0
                            weight <= weight1 -> 1
                            else -> -1
                        }
                    } else if (weight1 != null) {
                        1
                    } else {
                        -1
                    }
                })

            adInfoDetails.clear()
            adInfoDetails.addAll(workerList)

        } catch (e: Exception) {}
    }

    /**
     * Adds every entry's weight under each of its language keys. Two entries with ja weights 30
     * and 70 give weightTotals["ja"] = 100. Nothing here clears the totals, so a second call adds
     * the same weights again.
     */
    fun buildWeightTotals() {
        var weight: Int?
        adInfoDetails.forEach { adInfoDetail ->
            adInfoDetail.weightMap?.keys?.forEach {
                try {
                    weight = adInfoDetail.weightMap?.get(it)

                    weight?.let { w ->
                        var total = w
                        if (weightTotals.containsKey(it)) {
                            weightTotals[it]?.let { weightTotal -> total += weightTotal }
                        }
                        weightTotals[it] = total
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Copies scalar fields and takes new containers filled with the source's entries. The entry
     * objects themselves are shared, because addAll and putAll add the same references.
     */
    fun copyFrom(adInfo: AdInfo) {
        expireTime = adInfo.expireTime
        cycleTime = adInfo.cycleTime
        bannerKind = adInfo.bannerKind
        bgColor = adInfo.bgColor
        taOff = adInfo.taOff

        adInfoDetails.clear()
        adInfoDetails.addAll(adInfo.adInfoDetails)

        adNetworkMap = HashMap()
        adNetworkMap.putAll(adInfo.adNetworkMap)

        // An empty source map leaves this instance's totals untouched instead of clearing them.
        if (adInfo.weightTotals.isNotEmpty()) {
            weightTotals.clear()
            weightTotals.putAll(adInfo.weightTotals)
        }
    }

    // RANDOM with probability hybridRatio / (hybridWaterfallWeight + hybridRatio)
    fun pickDeliveryMode(): DeliveryWeightMode {
        val water = hybridWaterfallWeight
        val zone = hybridRatio
        // With water 70 and zone 30, nextInt(100) gives 0 to 99, and the 30 values below 30 pick
        // RANDOM. The defaults of 100 and 0 always give WATERFALL. The sum must be positive,
        // because nextInt throws for a bound of zero or less.
        val mode =  if(Random().nextInt((water + zone).toInt()) < zone) {
            DeliveryWeightMode.RANDOM
        } else {
            DeliveryWeightMode.WATERFALL
        }
        return mode
    }
}
