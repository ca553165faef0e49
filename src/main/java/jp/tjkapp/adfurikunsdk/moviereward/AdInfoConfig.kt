/*
 * Turns a JSON configuration string into an AdInfoConfig and stores it on the given AdInfo.
 * fromJson starts from an AdInfoConfig holding every default. It walks the top-level keys and
 * hands each known section to its own branch, which overwrites only the fields whose keys are
 * present. Out-of-range or unreadable values either keep the current value or fall back to the
 * field's default. The result is always assigned to adInfo.config: defaults when the input is
 * null, blank or unparseable, and a partly filled object when a section fails midway.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import org.json.JSONException
import org.json.JSONObject

/**
 * Mutable holder of the tuning values for loading, viewability, events and caching; the
 * constructor defaults are the values used whenever fromJson finds no usable entry. After fromJson
 * runs, initInterval, loadInterval, checkExpiredInterval, loadFailedRetryInterval,
 * uiHierarchyCloseTiming, resendInterval, playedPointInterval, playErrorCheckInterval and
 * playErrorSuspendTime hold milliseconds converted from seconds in the JSON. vimpDisplayTime and
 * vimpTimerInterval are copied without any conversion. The flag-like Int fields are read through
 * AdUtils.toIntOr.
 */
data class AdInfoConfig(

    var nextLoadInterval: Int = 0,

    var loadMode: Int = 2,

    var lowSpeedInitNum: Int = 2,

    var initInterval: Long = 4000,

    var loadInterval: Long = 3000,

    var customMaxKeyLength: Int = 50,

    var customMaxValueLength: Int = 100,

    var customMaxKeyNum: Int = 50,

    var preInitNum: Int = 2,

    var adnwTimeout: Int = 3,

    var vimpPixelRate: Int = 50,

    var vimpDisplayTime: Long = 1000,

    var vimpTimerInterval: Long = 1000,

    var availabilityCheck: Int = 1,

    var checkPixelCount: Int = 10,

    var threshold: Int = 10,

    var generateMissingCallback: Int = 0,

    var checkAdView: Int = 0,

    var uiHierarchyCloseTiming: Long = 2000,

    var checkExpiredInterval: Long = 900000,

    var loadFailedRetryInterval: Long = 60000,

    var loadFailedRetryMode: Int = 1,

    var sendRetryInfo: Int = 1,

    var playErrorCheckInterval: Long = 0L,

    var playErrorCheckCount: Int = 0,

    var playErrorSuspendTime: Long = 0L,

    var resendInterval: Long = 0L,

    var playedPointInterval: Long = 0L,

    var eventLevel: Int = 1,

    var topPriorityLoadingAdNetworkKey: String? = "",

    var initializeCachedData: Int = 0,

    var inhouseAdEnoughFreeSpace: Int = 50,

    var inhouseAdMaxCacheCount: Int = 20,

    var waitForAdnetworkResponse: Int = 0,

    var waitingAdnetworkResponseThreshold: Int = 10,

    var maxFileSize: Float = 1f,

    var maxQueuingEventCount: Int = 500,

    var getinfoFailCount: Int = 0,

    var loadingAdnetworkKey: String? = "",

    var networkMonitoringEnable: Int = 0,

    var networkMonitoringMinimumVersion: String? = "",

    var networkMonitoringSamplingRate: Int = 100,

    var debugLogMaxLength: Int = 4096,

    var debugLogSendOnlyWifi: Int = 1,

    var playbackFrequency: Int = 0,

    var playbackFrequencyInterval: Int = 1,

    var loadFunctionTimeout: Float = 0.0f
) {

    // fromJson is the only code here that fills an AdInfoConfig from input, and it needs no
    // instance.
    companion object {
        /**
         * Returns nothing: the parsed config reaches callers only through adInfo.config, so
         * callers must read that property after this call returns. Each call builds a new
         * AdInfoConfig, so values from an earlier call never carry over.
         */
        fun fromJson(adInfo: AdInfo, infoConfig: String?) {
            // Starts from the constructor defaults, so every field absent from the JSON keeps its
            // default value.
            val v = AdInfoConfig()

            // A null string makes the elvis yield true, so null and blank input both skip parsing
            // and reach the assignment at the end with pure defaults.
            if (!(infoConfig?.isBlank() ?: true)) {
                // Every section catches its own errors, so this outer catch mainly handles text
                // that is not a JSON object; in that case v is still all defaults when it is
                // stored.
                try {
                    val jsons = JSONObject(infoConfig)
                    // Unknown top-level keys match no branch of the when and are ignored. Sections
                    // are independent of one another, so the order in which keys are visited does
                    // not change the result.
                    val keys = jsons.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()

                        // Each branch re-fetches its section with getJSONObject or get. When a
                        // section is not an object, its own catch decides what happens, so one bad
                        // section never stops the others.
                        when (key) {
                            "adnw" -> {
                                // Every field in this section has its own inner try. A bad value
                                // resets only that field and the remaining adnw keys are still
                                // read. Only getJSONObject failing lands in the outer catch, which
                                // leaves all adnw fields untouched.
                                try {
                                    val adnw = jsons.getJSONObject(key)
                                    // Each field is logged only when its key exists, so a missing
                                    // key produces no log line for that field.
                                    if (adnw.has("load_mode")) {
                                        try {
                                            // getInt also accepts numeric strings and truncates
                                            // fractions, so "2" and 2.7 both yield 2. A value that
                                            // cannot be converted throws and resets loadMode to 2.
                                            val loadMode = adnw.getInt("load_mode")
                                            // Only 1 and 2 are accepted. Any other integer, for
                                            // example 3, leaves loadMode as it was, which here is
                                            // the default 2.
                                            if (loadMode == 1 || loadMode == 2) {
                                                v.loadMode = loadMode
                                            }
                                        } catch (e: JSONException) {
                                            v.loadMode = 2
                                        }

                                        AdLog.logger.verbose("adfurikun", "load_mode[" + v.loadMode + "]")
                                    }
                                    if (adnw.has("low_speed_init_num")) {
                                        try {
                                            val abtestNum = adnw.getInt("low_speed_init_num")
                                            // Zero or negative counts are ignored and keep the
                                            // default of 2. A non-numeric value resets the field
                                            // to 2 in the catch.
                                            if (abtestNum > 0) {
                                                v.lowSpeedInitNum = abtestNum
                                            }
                                        } catch (e: JSONException) {
                                            v.lowSpeedInitNum = 2
                                        }

                                        AdLog.logger.verbose("adfurikun", "low_speed_init_num[" + v.lowSpeedInitNum + "]")
                                    }
                                    if (adnw.has("init_interval")) {
                                        try {
                                            // Read as seconds with fractions allowed, then scaled
                                            // to milliseconds: 1.5 gives 1500 and 0 gives 0. A
                                            // negative value keeps the 4000 default.
                                            val initInterval = adnw.getDouble("init_interval")
                                            if (initInterval >= 0) {
                                                v.initInterval = (1000 * initInterval).toLong()
                                            }
                                        } catch (e: JSONException) {
                                            v.initInterval = 4000L
                                        }

                                        AdLog.logger.verbose("adfurikun", "init_interval[" + v.initInterval + "]")
                                    }
                                    if (adnw.has("load_interval")) {
                                        try {
                                            // Same seconds-to-milliseconds rule as init_interval:
                                            // 2.25 gives 2250, a negative value keeps 3000, and an
                                            // unreadable value resets the field to 3000.
                                            val interval = adnw.getDouble("load_interval")
                                            if (interval >= 0) {
                                                v.loadInterval = (1000 * interval).toLong()
                                            }
                                        } catch (e: JSONException) {
                                            v.loadInterval = 3000L
                                        }

                                        AdLog.logger.verbose("adfurikun", "load_interval[" + v.loadInterval + "]")
                                    }
                                    if (adnw.has("pre_init_num")) {
                                        try {
                                            // Only positive counts replace the default of 2. Zero
                                            // or a negative value is silently ignored.
                                            val num = adnw.getInt("pre_init_num")
                                            if (num > 0) {
                                                v.preInitNum = num
                                            }
                                        } catch (e: JSONException) {
                                            v.preInitNum = 2
                                        }

                                        AdLog.logger.verbose("adfurikun", "pre_init_num[" + v.preInitNum + "]")
                                    }
                                    if (adnw.has("adnw_timeout")) {
                                        try {
                                            // The timeout is kept as a plain count with no unit
                                            // conversion. Only positive values replace the default
                                            // of 3.
                                            val timeout = adnw.getInt("adnw_timeout")
                                            if (timeout > 0) {
                                                v.adnwTimeout = timeout
                                            }
                                        } catch (e: JSONException) {
                                            v.adnwTimeout = 3
                                        }

                                        AdLog.logger.verbose("adfurikun", "adnw_timeout[" + v.adnwTimeout + "]")
                                    }
                                    if (adnw.has("check_expired_interval")) {
                                        try {
                                            // Whole seconds only; multiplying by the Long 1000L
                                            // does the math in Long, so a large Int cannot
                                            // overflow. For example, 600 becomes 600000. Zero or a
                                            // negative value keeps 900000.
                                            val interval = adnw.getInt("check_expired_interval")
                                            if (interval > 0) {
                                                v.checkExpiredInterval = interval * 1000L
                                            }
                                        } catch (e: JSONException) {
                                            v.checkExpiredInterval = 900000L
                                        }

                                        AdLog.logger.verbose("adfurikun", "check_expired_interval[" + v.checkExpiredInterval + "]")
                                    }
                                    if (adnw.has("load_failed_retry_interval")) {
                                        try {
                                            // Whole seconds scaled to milliseconds in Long math,
                                            // so 30 becomes 30000. Values of zero or below keep
                                            // the 60000 default.
                                            val interval = adnw.getInt("load_failed_retry_interval")
                                            if (interval > 0) {
                                                v.loadFailedRetryInterval = interval * 1000L
                                            }
                                        } catch (e: JSONException) {
                                            v.loadFailedRetryInterval = 60000L
                                        }

                                        AdLog.logger.verbose("adfurikun", "load_failed_retry_interval[" + v.loadFailedRetryInterval + "]")
                                    }
                                    if (adnw.has("load_failed_retry_mode")) {
                                        // A failed read becomes null here instead of a catch that
                                        // assigns, so the two outcomes can be told apart below.
                                        val mode: Int? = try {
                                            adnw.getInt("load_failed_retry_mode")
                                        } catch (e: JSONException) {
                                            null
                                        }

                                        // An unreadable value resets the mode to 1, while a
                                        // readable integer other than 1 or 2 is ignored and leaves
                                        // the current value in place.
                                        if (mode == null) {
                                            v.loadFailedRetryMode = 1
                                        } else if (mode == 1 || mode == 2) {
                                            v.loadFailedRetryMode = mode
                                        }

                                        AdLog.logger.verbose("adfurikun", "load_failed_retry_mode[" + v.loadFailedRetryMode + "]")
                                    }
                                    if (adnw.has("top_priority_loading_adnetwork_key")) {
                                        // optString returns a string even when the value is a
                                        // number, so 123 is stored as the text "123".
                                        v.topPriorityLoadingAdNetworkKey = try {
                                            adnw.optString("top_priority_loading_adnetwork_key")
                                        } catch (e: JSONException) {
                                            ""
                                        }

                                        AdLog.logger.verbose("adfurikun", "top_priority_loading_adnetwork_key[" + v.topPriorityLoadingAdNetworkKey + "]")
                                    }
                                    if (adnw.has("wait_for_adnetwork_response")) {
                                        // The raw value, of any JSON type, goes to AdUtils.toIntOr
                                        // with 0, 1 and a last argument of 0, the same as this
                                        // field's default.
                                        v.waitForAdnetworkResponse = AdUtils.toIntOr(
                                            adnw.get("wait_for_adnetwork_response"), 0, 1, 0
                                        )

                                        AdLog.logger.verbose("adfurikun", "wait_for_adnetwork_response[" + v.waitForAdnetworkResponse + "]")
                                    }
                                    if (adnw.has("waiting_adnetwork_response_threshold")) {
                                        // optInt yields 0 for a value it cannot read as a number,
                                        // and the check below turns that 0, or any negative value,
                                        // into 10. For example, "abc" gives 0 and then 10.
                                        v.waitingAdnetworkResponseThreshold = adnw.optInt("waiting_adnetwork_response_threshold")
                                        if (v.waitingAdnetworkResponseThreshold <= 0) {
                                            v.waitingAdnetworkResponseThreshold = 10
                                        }

                                        AdLog.logger.verbose("adfurikun", "waiting_adnetwork_response_threshold[" + v.waitingAdnetworkResponseThreshold + "]")
                                    }
                                    if (adnw.has("load_function_timeout")) {
                                        // Fractional seconds are kept as a Float with no
                                        // millisecond conversion. Zero or a negative value is
                                        // clamped to 0.0f, the same as the default.
                                        v.loadFunctionTimeout = adnw.optDouble("load_function_timeout").toFloat()
                                        if (v.loadFunctionTimeout <= 0.0f) {
                                            v.loadFunctionTimeout = 0.0f
                                        }

                                        AdLog.logger.verbose("adfurikun", "load_function_timeout[" + v.loadFunctionTimeout + "]")
                                    }
                                } catch (e: JSONException) {
                                    // a malformed section is skipped
                                }
                            }
                            "request" -> {
                                // Unlike the other sections, the single field here has no inner
                                // try, so a bad section and a bad value both end in the catch that
                                // resets nextLoadInterval to 0.
                                try {
                                    val request = jsons.getJSONObject(key)
                                    if (request.has("next_load_interval")) {
                                        // Stored exactly as given, with no unit conversion and no
                                        // range check, so negative values pass through.
                                        v.nextLoadInterval = request.getInt("next_load_interval")
                                    }
                                } catch (e: JSONException) {
                                    v.nextLoadInterval = 0
                                }

                                // This log sits outside the try, so it runs whenever a request key
                                // exists, even when next_load_interval is missing.
                                AdLog.logger.verbose("adfurikun", "next_load_interval[" + v.nextLoadInterval + "]")
                            }
                            "custom_params" -> {
                                try {
                                    val customParams = jsons.getJSONObject(key)
                                    if (customParams.has("max_key_length")) {
                                        try {
                                            // None of the three custom-parameter limits is
                                            // range-checked: any readable integer, including 0 or
                                            // a negative, is stored. Only an unreadable value
                                            // falls back to the default.
                                            v.customMaxKeyLength = customParams.getInt("max_key_length")
                                        } catch (e: JSONException) {
                                            v.customMaxKeyLength = 50
                                        }

                                        AdLog.logger.verbose("adfurikun", "max_key_length[" + v.customMaxKeyLength + "]")
                                    }
                                    if (customParams.has("max_value_length")) {
                                        try {
                                            v.customMaxValueLength = customParams.getInt("max_value_length")
                                        } catch (e: JSONException) {
                                            v.customMaxValueLength = 100
                                        }

                                        AdLog.logger.verbose("adfurikun", "max_value_length[" + v.customMaxValueLength + "]")
                                    }
                                    if (customParams.has("max_key_num")) {
                                        try {
                                            v.customMaxKeyNum = customParams.getInt("max_key_num")
                                        } catch (e: JSONException) {
                                            v.customMaxKeyNum = 50
                                        }

                                        AdLog.logger.verbose("adfurikun", "max_key_num[" + v.customMaxKeyNum + "]")
                                    }
                                } catch (e: JSONException) {
                                    // a malformed section is skipped
                                }
                            }
                            "viewability_definitions" -> {
                                try {
                                    val videDefinitions = jsons.getJSONObject((key))
                                    if (videDefinitions.has("pixel_rate")) {
                                        try {
                                            // A readable integer is stored as is, without limiting
                                            // it to a percentage range. An unreadable value resets
                                            // it to 50.
                                            v.vimpPixelRate = videDefinitions.getInt("pixel_rate")
                                        } catch (e: JSONException) {
                                            v.vimpPixelRate = 50
                                        }

                                        AdLog.logger.verbose("adfurikun", "pixel_rate[" + v.vimpPixelRate + "]")
                                    }
                                    if (videDefinitions.has("display_time")) {
                                        try {
                                            // getLong stores the number directly with no seconds
                                            // conversion, unlike the adnw intervals. The 1000
                                            // default therefore shows the unit this field is
                                            // expected to hold.
                                            v.vimpDisplayTime = videDefinitions.getLong("display_time")
                                        } catch (e: JSONException) {
                                            v.vimpDisplayTime = 1000L
                                        }

                                        AdLog.logger.verbose("adfurikun", "display_time[" + v.vimpDisplayTime + "]")
                                    }
                                    if (videDefinitions.has("timer_interval")) {
                                        try {
                                            // Same direct copy as display_time: any readable long,
                                            // including 0, replaces the 1000 default.
                                            v.vimpTimerInterval = videDefinitions.getLong("timer_interval")
                                        } catch (e: JSONException) {
                                            v.vimpTimerInterval = 1000L
                                        }

                                        AdLog.logger.verbose("adfurikun", "timer_interval[" + v.vimpTimerInterval + "]")
                                    }
                                } catch (e: JSONException) {
                                    // a malformed section is skipped
                                }
                            }
                            "frequency" -> {
                                // This section catches every Exception, not only JSONException, so
                                // a failure here never reaches the outer handler.
                                try {
                                    val frequency = jsons.getJSONObject(key)

                                    if (frequency.has("playback_frequency")) {
                                        // optInt gives 0 for unreadable values. Anything outside
                                        // 0..999 is reset to 0, so 1000 or -1 both become 0.
                                        v.playbackFrequency = frequency.optInt("playback_frequency")
                                        if (v.playbackFrequency < 0 || v.playbackFrequency > 999) {
                                            v.playbackFrequency = 0
                                        }

                                        AdLog.logger.verbose("adfurikun", "playback_frequency[" + v.playbackFrequency + "]")
                                    }

                                    if (frequency.has("playback_interval")) {
                                        // Valid range is 1..99. An unreadable value first becomes
                                        // 0 through optInt and is then reset to 1, as is 100.
                                        v.playbackFrequencyInterval = frequency.optInt("playback_interval")
                                        if (v.playbackFrequencyInterval < 1 || v.playbackFrequencyInterval > 99) {
                                            v.playbackFrequencyInterval = 1
                                        }

                                        AdLog.logger.verbose("adfurikun", "playback_interval[" + v.playbackFrequencyInterval + "]")
                                    }
                                } catch (e: Exception) {
                                    // a malformed section is skipped
                                }
                            }
                            "inventory" -> {
                                // When inventory is not an object, the catch below restores
                                // availabilityCheck to 1. A non-integer check_pixel_count or
                                // threshold is handled by its own inner try instead.
                                try {
                                    val inventory = jsons.getJSONObject(key)
                                    if (inventory.has("availability_check")) {
                                        // Converted through AdUtils.toIntOr with 0, 1 and a last
                                        // argument of 1, which matches this field's default.
                                        // Unlike the other inventory fields, it is logged only
                                        // after the whole section.
                                        v.availabilityCheck = AdUtils.toIntOr(
                                            inventory.get("availability_check"), 0, 1, 1
                                        )
                                    }
                                    if (inventory.has("check_pixel_count")) {
                                        v.checkPixelCount = try {
                                            // Any readable integer is accepted without a range
                                            // check. An unreadable value becomes 10, matching the
                                            // default, and the same rule applies to threshold
                                            // below.
                                            inventory.getInt("check_pixel_count")
                                        } catch (e: JSONException) {
                                            10
                                        }

                                        AdLog.logger.verbose("adfurikun", "check_pixel_count[" + v.checkPixelCount + "]")
                                    }
                                    if (inventory.has("threshold")) {
                                        v.threshold = try {
                                            inventory.getInt("threshold")
                                        } catch (e: JSONException) {
                                            10
                                        }

                                        AdLog.logger.verbose("adfurikun", "threshold[" + v.threshold + "]")
                                    }
                                } catch (e: JSONException) {
                                    v.availabilityCheck = 1
                                }

                                // Logged outside the try, so it appears whenever an inventory key
                                // exists, whether or not availability_check was present.
                                AdLog.logger.verbose("adfurikun", "availability_check[" + v.availabilityCheck + "]")
                            }
                            "event" -> {
                                try {
                                    // Most event fields use getInt or getDouble without their own
                                    // try. The first unreadable one jumps to the catch and skips
                                    // every later event field, while fields already set keep their
                                    // new values.
                                    val event = jsons.getJSONObject(key)
                                    if (event.has("send_retry_information")) {
                                        v.sendRetryInfo = AdUtils.toIntOr(
                                            event.get("send_retry_information"), 0, 1, 1
                                        )

                                        AdLog.logger.verbose("adfurikun", "send_retry_information[" + v.sendRetryInfo + "]")
                                    }
                                    if (event.has("resend_interval")) {
                                        // Whole seconds scaled to milliseconds in Long math, so 5
                                        // becomes 5000. No range check is applied, so negative
                                        // input stays negative.
                                        v.resendInterval = event.getInt("resend_interval") * 1000L

                                        AdLog.logger.verbose("adfurikun", "resend_interval[" + v.resendInterval + "]")
                                    }
                                    if (event.has("played_point_interval")) {
                                        // Same seconds-to-milliseconds rule as resend_interval: 10
                                        // becomes 10000, and a non-numeric value ends the event
                                        // section here.
                                        v.playedPointInterval = event.getInt("played_point_interval") * 1000L

                                        AdLog.logger.verbose("adfurikun", "played_point_interval[" + v.playedPointInterval + "]")
                                    }
                                    if (event.has("event_level")) {
                                        // Stored as given. No allowed set of levels is enforced.
                                        v.eventLevel = event.getInt("event_level")

                                        AdLog.logger.verbose("adfurikun", "event_level[" + v.eventLevel + "]")
                                    }
                                    if (event.has("max_file_size")) {
                                        // The size is kept as a Float in whatever unit the JSON
                                        // uses. Zero or a negative value becomes 1.0f, the
                                        // default.
                                        v.maxFileSize = event.getDouble("max_file_size").toFloat()
                                        if (v.maxFileSize <= 0) {
                                            v.maxFileSize = 1.0f
                                        }

                                        AdLog.logger.verbose("adfurikun", "max_file_size[" + v.maxFileSize + "]")
                                    }
                                    if (event.has("max_queuing_event_count")) {
                                        // Zero or negative counts fall back to 500. For example,
                                        // -1 gives 500, while 20 is kept.
                                        v.maxQueuingEventCount = event.getInt("max_queuing_event_count")
                                        if (v.maxQueuingEventCount <= 0) {
                                            v.maxQueuingEventCount = 500
                                        }

                                        AdLog.logger.verbose("adfurikun", "max_queuing_event_count[" + v.maxQueuingEventCount + "]")
                                    }
                                    if (event.has("debug_log_max_length")) {
                                        // Zero or negative lengths fall back to 4096. Any positive
                                        // value, however large, is kept.
                                        v.debugLogMaxLength = event.getInt("debug_log_max_length")
                                        if (v.debugLogMaxLength <= 0) {
                                            v.debugLogMaxLength = 4096
                                        }

                                        AdLog.logger.verbose("adfurikun", "debug_log_max_length[" + v.debugLogMaxLength + "]")
                                    }
                                    if (event.has("debug_log_send_only_wifi")) {
                                        // Converted through AdUtils.toIntOr with 0, 1 and a last
                                        // argument of 1, the field's default.
                                        v.debugLogSendOnlyWifi = AdUtils.toIntOr(
                                            event.get("debug_log_send_only_wifi"), 0, 1, 1
                                        )

                                        AdLog.logger.verbose("adfurikun", "debug_log_send_only_wifi[" + v.debugLogSendOnlyWifi + "]")
                                    }
                                } catch (e: JSONException) {
                                    // a malformed section is skipped
                                }
                            }
                            "failover" -> {
                                try {
                                    val failoverParams = jsons.getJSONObject(key)
                                    if (failoverParams.has("getinfo_fail_count")) {
                                        // optInt never throws, so a non-numeric value silently
                                        // becomes 0, which is also the default. There is no range
                                        // check.
                                        v.getinfoFailCount = failoverParams.optInt("getinfo_fail_count")
                                    }

                                    // The log runs whenever the failover section is an object,
                                    // whether or not the key existed.
                                    AdLog.logger.verbose("adfurikun", "getinfo_fail_count[" + v.getinfoFailCount + "]")

                                    if (failoverParams.has("loading_adnetwork_key")) {
                                        // optString turns any value into text, so this key can
                                        // never end the section early.
                                        v.loadingAdnetworkKey = failoverParams.optString("loading_adnetwork_key")
                                    }

                                    AdLog.logger.verbose("adfurikun", "loading_adnetwork_key[" + v.loadingAdnetworkKey + "]")
                                } catch (e: Exception) {
                                    // a malformed section is skipped
                                }
                            }
                            "network_monitoring" -> {
                                try {
                                    val networkMonitoringParams = jsons.getJSONObject(key)

                                    if (networkMonitoringParams.has("enable")) {
                                        // Converted through AdUtils.toIntOr with 0, 1 and a last
                                        // argument of 0, matching the default of 0.
                                        v.networkMonitoringEnable = AdUtils.toIntOr(
                                            networkMonitoringParams.get("enable"),
                                            0, 1, 0
                                        )

                                        AdLog.logger.verbose("adfurikun", "network_monitoring_enable[" + v.networkMonitoringEnable + "]")
                                    }

                                    if (networkMonitoringParams.has("minimum_version")) {
                                        // optString turns a JSON null into the text "null". The
                                        // check below maps that text back to an empty string, the
                                        // field's default.
                                        v.networkMonitoringMinimumVersion = networkMonitoringParams.optString("minimum_version")
                                        if (v.networkMonitoringMinimumVersion == "null") {
                                            v.networkMonitoringMinimumVersion = ""
                                        }

                                        AdLog.logger.verbose("adfurikun", "network_monitoring_minimum_version[" + v.networkMonitoringMinimumVersion + "]")
                                    }

                                    if (networkMonitoringParams.has("sampling_rate")) {
                                        // Only a value parsed as an Int is used, so 50.0 or "50"
                                        // leaves the 100 default. There is no check for a 0..100
                                        // range.
                                        if (networkMonitoringParams.get("sampling_rate") is Int) {
                                            v.networkMonitoringSamplingRate = networkMonitoringParams.optInt("sampling_rate")
                                        }

                                        AdLog.logger.verbose("adfurikun", "network_monitoring_sampling_rate[" + v.networkMonitoringSamplingRate + "]")
                                    }
                                } catch (e: Exception) {
                                    // a malformed section is skipped
                                }
                            }
                            "callback_check" -> {
                                try {
                                    val callbackCheckParams = jsons.getJSONObject(key)
                                    if (callbackCheckParams.has("generate_missing_callback")) {
                                        // Both flags in this section go through AdUtils.toIntOr
                                        // with 0, 1 and a last argument of 0, their shared
                                        // default. This section catches only JSONException.
                                        v.generateMissingCallback = AdUtils.toIntOr(
                                            callbackCheckParams.get("generate_missing_callback"),
                                            0, 1, 0
                                        )

                                        AdLog.logger.verbose("adfurikun", "generate_missing_callback[" + v.generateMissingCallback + "]")
                                    }
                                    if (callbackCheckParams.has("check_ad_view")) {
                                        v.checkAdView = AdUtils.toIntOr(
                                            callbackCheckParams.get("check_ad_view"), 0, 1, 0
                                        )

                                        AdLog.logger.verbose("adfurikun", "check_ad_view[" + v.checkAdView + "]")
                                    }
                                } catch (e: JSONException) {
                                    // a malformed section is skipped
                                }
                            }
                            "ui_hierarchy" -> {
                                try {
                                    val uiHierarchyParams = jsons.getJSONObject(key)
                                    if (uiHierarchyParams.has("close_timing")) {
                                        // Whole seconds scaled to milliseconds: 3 becomes 3000.
                                        // optInt maps an unreadable value to 0, which the check
                                        // then turns into the 2000 default.
                                        v.uiHierarchyCloseTiming = uiHierarchyParams.optInt("close_timing") * 1000L
                                        if (v.uiHierarchyCloseTiming <= 0) {
                                            v.uiHierarchyCloseTiming = 2000L
                                        }
                                    }
                                } catch (e: JSONException) {
                                    // A non-object ui_hierarchy also restores 2000, so the log
                                    // below always shows a usable value.
                                    v.uiHierarchyCloseTiming = 2000L
                                }

                                AdLog.logger.verbose("adfurikun", "close_timing[" + v.uiHierarchyCloseTiming + "]")
                            }
                            "play_error" -> {
                                try {
                                    val playErrorParams = jsons.getJSONObject(key)
                                    if (playErrorParams.has("check_interval")) {
                                        // Seconds are scaled to milliseconds with no range check:
                                        // 0 stays 0, and an unreadable value becomes 0 through
                                        // optInt. The logs in this section run even when their
                                        // keys are missing.
                                        v.playErrorCheckInterval = playErrorParams.optInt("check_interval") * 1000L
                                    }

                                    AdLog.logger.verbose("adfurikun", "check_interval[" + v.playErrorCheckInterval + "]")

                                    if (playErrorParams.has("check_count")) {
                                        // A plain count, taken without a range check.
                                        v.playErrorCheckCount = playErrorParams.optInt("check_count")
                                    }

                                    AdLog.logger.verbose("adfurikun", "check_count[" + v.playErrorCheckCount + "]")

                                    if (playErrorParams.has("suspend_time")) {
                                        // Seconds are converted to milliseconds: 30 becomes 30000.
                                        // There is no lower bound.
                                        v.playErrorSuspendTime = playErrorParams.optInt("suspend_time") * 1000L
                                    }

                                    AdLog.logger.verbose("adfurikun", "suspend_time[" + v.playErrorSuspendTime + "]")
                                } catch (e: Exception) {
                                    // a malformed section is skipped
                                }
                            }
                            "initialize_cached_data" -> {
                                try {
                                    // This key holds a scalar directly rather than a nested
                                    // object, so jsons.get reads the value itself, with 0, 1 and a
                                    // last argument of 0 passed to AdUtils.toIntOr.
                                    v.initializeCachedData = AdUtils.toIntOr(
                                        jsons.get(key), 0, 1, 0
                                    )
                                } catch (e: Exception) {
                                    // the previous value is kept
                                }

                                // The log sits outside the try, so it reports the value even when
                                // conversion failed.
                                AdLog.logger.verbose("adfurikun", "initialize_cached_data[" + v.initializeCachedData + "]")
                            }
                            "image_inhouse_ad" -> {
                                try {
                                    val imageInhouseAdParams = jsons.getJSONObject(key)
                                    if (imageInhouseAdParams.has("enough_free_space")) {
                                        // optInt gives 0 for unreadable input, and 0 is accepted.
                                        // Values outside 0..1000 become 50, so 1001 gives 50 while
                                        // 1000 is kept.
                                        var enough = imageInhouseAdParams.optInt("enough_free_space")

                                        if (enough < 0 || enough > 1000) {
                                            enough = 50
                                        }

                                        v.inhouseAdEnoughFreeSpace = enough
                                    }

                                    AdLog.logger.verbose("adfurikun", "enough_free_space[" + v.inhouseAdEnoughFreeSpace + "]")

                                    if (imageInhouseAdParams.has("max_cache_count")) {
                                        // The range 0..1000 includes both ends. Anything else,
                                        // such as -5 or 2000, becomes 20.
                                        val max = imageInhouseAdParams.optInt("max_cache_count")

                                        v.inhouseAdMaxCacheCount = if (max in 0..1000) {
                                            max
                                        } else {
                                            20
                                        }
                                    }

                                    AdLog.logger.verbose("adfurikun", "max_cache_count[" + v.inhouseAdMaxCacheCount + "]")
                                } catch (e: Exception) {
                                    // a malformed section is skipped
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Reached only for a JSONException that escapes every section, most likely
                    // when the whole string is not a JSON object. Processing still continues to
                    // the assignment below.
                    AdLog.logger.error("adfurikun", "JSONException")
                    AdLog.logger.exception("adfurikun", e)
                    // The error event carries the exception message and the app id read from
                    // adInfo. Sending it does not stop adInfo.config from being set.
                    AdEventTracker.sendErrorEvent(errorMessage = e.localizedMessage, adnwAppId = adInfo.appId)
                }
            }

            // The config is assigned on every path: null or blank input, a parse failure, or a
            // full parse. Callers can therefore always read adInfo.config after fromJson returns.
            adInfo.config = v
        }
    }

}
