/*
 * Fetches, caches and checks the ad configuration (an AdInfo) for one app ID. load() first takes
 * the copy stored on disk through loadStoredInfo(), then filters it and checks its expiry. If no
 * usable copy exists, it starts a GetInfoThread. That thread requests the configuration over HTTP
 * and runs a 15-second timeout on its own HandlerThread. On success it writes the response to disk
 * and replaces adInfo. The listener gets one onSuccess or onFailure from either the result or the
 * timeout. adInfo, infoThread and listener are shared between the caller's thread and the fetch
 * thread, so setListener must come before load() or start() for callbacks to arrive.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Handler
import android.os.HandlerThread
import java.util.Date
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class AdInstance(

	val appId: String,
	extra: String?,
	val networkType: Int,
	val sessionId: String

) {
	/**
	 * Filled either from disk by load() or by the fetch thread in handleResponse; load() reuses it
	 * instead of reading the file again.
	 */
	var adInfo: AdInfo? = null
	/**
	 * The fetch in flight, if any; it is cleared when that thread finishes, times out or is
	 * cancelled, so startInfoThread(false) can start a new one.
	 */
	private var infoThread: GetInfoThread? = null

	private var listener: GetInfoListener? = null

	/**
	 * Set when the fetched or stored bannerKind resolves to a different ad type name than
	 * networkType; nothing in this class resets it.
	 */
	var isSkipped: Boolean = false
		private set

	interface GetInfoListener {
		fun onSuccess(adInfo: AdInfo)
		fun onFailure(statusCode: Int, message: String?, e: Exception?)
	}

	val extra: String = extra ?: ""
	val customParams = LinkedHashMap<String, String>()

	/**
	 * Stays "0" until regenerateRequestId() assigns a random UUID.
	 */
	var requestId: String = "0"
		private set
	var sourceType: String = "network"
	val pendingCount: Int = 0

	var isEnabled: Boolean = false
		private set

	init {
		MovieRewardLogger.sendLog("initialize_appid", appId)
	}

	fun setListener(listener: GetInfoListener?) {
		this.listener = listener
	}

	/**
	 * A value of -1 on either side counts as a match; otherwise the two types are compared by
	 * adTypeName, so two different ints with the same name also match.
	 */
	private fun isSameNetworkType(remoteNetworkType: Int): Boolean {
		var result = true
		if (networkType != -1 && remoteNetworkType != -1) {
			if (MovieRewardManager.adTypeName(remoteNetworkType) != MovieRewardManager.adTypeName(networkType)) {
				MovieRewardManager.notifyAdTypeMismatch(appId, networkType, remoteNetworkType)
				result = false
			}
		}
		return result
	}

	@Synchronized
	private fun startInfoThread(withDelay: Boolean) {
		// withDelay = true always starts a new thread; false starts one only when no fetch is
		// alive, so repeated load() calls share one request.
		if (withDelay || infoThread?.isAlive != true) {
			MovieRewardManager.loadDeviceId()
			val t = GetInfoThread()
			t.start()
			infoThread = t
		}
	}

	private fun isKnownErrorCode(key: String?): Boolean {
		// Exact string match against a fixed set; null or any other key gives false.
		return when (key) {
			"6000", "6001", "6006", "6019", "6060", "6011", "6012", "6013", "6014", "6015",
			"6030", "6031", "6032", "6033", "6034", "6110", "6111", "6112", "6113", "6114",
			"6115", "6140", "6141", "6142", "6143", "6144", "6145", "6160", "6161", "6162",
			"6163", "6164", "9998" -> true
			else -> false
		}
	}

	// When the filter is on, keeps only the ad networks whose key is in the fixed list
	private fun filterEnabled(info: AdInfo?): AdInfo? {
		// Runs only when testMode is true and changes the list in place; any exception leaves the
		// list as it was at that point.
		if (info != null && RewardConfig.testMode == true) {
			try {
				val kept = ArrayList<AdInfoDetail>()
				for (detail in info.adInfoDetails) {
					if (isKnownErrorCode(detail.adNetworkKey)) {
						kept.add(detail)
					}
				}
				info.adInfoDetails.clear()
				info.adInfoDetails.addAll(kept)
			} catch (_: Exception) {
			}
		}
		return info
	}

	val customParamsView: Map<String, String>
		get() = customParams

	/**
	 * Replaces all earlier params. Entries with empty keys are skipped without counting. For
	 * example, a 60-character key is cut to 50 characters, a null value is stored as "", and an
	 * 11th accepted entry is dropped.
	 */
	fun setCustomParams(params: Map<String, String?>?) {
		customParams.clear()
		if (params == null) return
		for ((rawKey, rawValue) in params) {
			// Counts distinct stored keys, so two keys that become equal after truncation take one
			// slot, and the later value wins.
			if (customParams.size >= 10) {
				break
			}
			if (rawKey.isNullOrEmpty()) continue

			var key = rawKey
			if (key.length > 50) {
				key = key.substring(0, 50)
			}
			var value = rawValue
			if (value != null && value.length > 100) {
				value = value.substring(0, 100)
			}
			customParams[key] = value ?: ""
		}
	}

	fun regenerateRequestId() {
		requestId = UUID.randomUUID().toString()
		AdEventTracker.recordLoadTime(appId)
	}

	/**
	 * Marks the running thread as cancelled so it neither times out nor calls back, then drops the
	 * listener so a late result reaches nobody.
	 */
	fun cancel() {
		val t = infoThread
		if (t != null && t.isAlive) {
			t.cancel()
			infoThread = null
		}
		setListener(null)
	}

	fun start() {
		startInfoThread(true)
	}

	fun load(settings: SettingsType): AdInfo? {
		// Disk data is used only when the SDK is enabled and either server settings were requested
		// or isServerOnly is set; otherwise a fetch starts and the caller gets null.
		if (!RewardConfig.isSdkDisabled && (settings != SettingsType.SDK_SETTINGS || RewardConfig.isServerOnly)) {
			var handled: Unit? = null
			if (adInfo == null) {
				AdEventTracker.recordReqGetInfoTime(appId)
				adInfo = loadStoredInfo()
			}
			val loaded = adInfo
			if (loaded != null) {
				// Expiry is recomputed from the last saved fetch time. For example, a last time of
				// T and nextLoadInterval 600 give T + 600000 ms.
				loaded.expireTime = AdInfoStore.getAdLastTime(appId) + timeoutMillisValue
				// An expired copy stays in adInfo, but a background refresh starts and the caller
				// gets null.
				if (loaded.isExpired) {
					AdEventTracker.recordReqGetInfoTime(appId)
					startInfoThread(false)
					return null
				} else if (!isSameNetworkType(loaded.bannerKind)) {
					isSkipped = true
					return null
				} else {
					adInfo = loaded
					AdEventTracker.recordResGetInfoTime(appId)
					saveInfo()
					handled = Unit
				}
			}
			// Reached only when no stored copy could be parsed, so a fetch starts and the returned
			// adInfo is null.
			if (handled == null) {
				AdEventTracker.recordReqGetInfoTime(appId)
				startInfoThread(false)
			}
			return adInfo
		} else {
			AdEventTracker.recordReqGetInfoTime(appId)
			startInfoThread(false)
			return null
		}
	}

	@Synchronized
	private fun saveInfo() {
		if (RewardConfig.shouldRegister(appId)) {
			AppRegistry.register(appId, extra, timeoutMillisValue)
		}
	}

	/**
	 * Reads the current adInfo, or 3600 seconds when none is set. For example, 3600 gives
	 * 3,600,000 ms.
	 */
	private val timeoutMillisValue: Long
		get() = 1000L * (adInfo?.nextLoadInterval ?: 3600)

	/**
	 * The parse, filter and override steps run in this order. updateLimitFlag must see the
	 * overridden result, because it reads debugForceStop from it.
	 */
	fun loadStoredInfo(): AdInfo? {
		val path = AdInfoStore.getAdInfoFilePath(appId)
		val json = AdInfoStore.readTextFile(path)
		val filtered = filterEnabled(AdInfo.parse(appId, json, true))
		val result = applyOverrides(filtered)
		updateLimitFlag(result)
		AdEventTracker.setDefaultRetryCount(result?.config?.sendRetryInfo ?: 1)
		return result
	}

	// Keeps only the ad networks listed in the cached table for this app and attaches their value
	private fun applyOverrides(adInfo: AdInfo?): AdInfo? {
		try {
			if (adInfo != null) {
				val cache = AdCache.INSTANCE.cache
				// Overrides apply only when the cache has an entry for this app, the info lists
				// networks and debugForceStop is 0. Any exception returns adInfo as it stands.
				if (cache.isNotEmpty() && cache.containsKey(adInfo.appId)
					&& adInfo.adInfoDetails.isNotEmpty() && adInfo.debugForceStop == 0) {
					val override = cache[adInfo.appId] as? Map<*, *>
					if (override != null) {
						val filtered = ArrayList<AdInfoDetail>()
						for (detail in adInfo.adInfoDetails) {
							if (override.containsKey(detail.adNetworkKey)) {
								val extra = HashMap<String, Int>()
								// A value that is not an Int becomes 0, while the network is still
								// kept.
								extra["ja"] = (override[detail.adNetworkKey] as? Int ?: 0)
								detail.extraInfo = extra
								filtered.add(detail)
							}
						}
						adInfo.adInfoDetails.clear()
						adInfo.adInfoDetails.addAll(filtered)
					}
				}
			}
		} catch (_: Exception) {
		}
		return adInfo
	}

	/**
	 * Called after both disk and network loads, so isEnabled reflects the most recent adInfo.
	 */
	private fun updateLimitFlag(adInfo: AdInfo?) {
		isEnabled = AdCache.INSTANCE.isInitialized
		// isEnabled follows AdCache.INSTANCE.isInitialized but is forced off when debugForceStop is 1.
		if (adInfo != null && adInfo.debugForceStop == 1) {
			isEnabled = false
		}
	}

	/**
	 * Changes expireTime on the passed object as a side effect, using the same formula as load().
	 */
	fun isExpired(adInfo: AdInfo): Boolean {
		adInfo.expireTime = AdInfoStore.getAdLastTime(appId) + timeoutMillisValue
		return adInfo.isExpired
	}

	inner class GetInfoThread : Thread() {
		override fun run() {
			try {
				doRequest()
			} finally {
				// Clears the field only if no newer thread has replaced this one.
				if (infoThread === this) infoThread = null
			}
		}

		private val threadName = "getinfo_timeout_thread_name"
		private val timeoutMs = 15000L
		private var handler: Handler? = null
		private var timeoutTask: Runnable? = null
		private var statusCode = 0
		private var message: String? = null
		private var error: Exception? = null
		@Volatile
		private var cancelled = false

		/**
		 * A repeated call reuses the HandlerThread and re-posts the task, which restarts the full
		 * 15-second window.
		 */
		@Synchronized
		private fun startTimeoutHandler() {
			if (handler == null) {
				val ht = HandlerThread(threadName)
				ht.start()
				handler = Handler(ht.looper)
			}
			if (timeoutTask == null) {
				timeoutTask = Runnable { onTimeout() }
			}
			timeoutTask?.let {
				handler?.removeCallbacks(it)
				handler?.postDelayed(it, timeoutMs)
			}
		}

		/**
		 * Quitting the looper ends the HandlerThread. The fields are nulled so the next start
		 * creates a new one.
		 */
		private fun stopTimeoutHandler() {
			timeoutTask?.let {
				handler?.removeCallbacks(it)
			}
			handler?.looper?.quit()
			handler = null
			timeoutTask = null
		}

		/**
		 * Runs on the timeout HandlerThread and locks this thread object, the same monitor as the
		 * result block in doRequest. Whichever runs first sets cancelled through cleanUp, so the
		 * listener is called once.
		 */
		@Synchronized
		private fun onTimeout() {
			if (cancelled) return
			cleanUp()
			setTimeoutMessage()
			listener?.onFailure(statusCode, message, error)
			MovieRewardLogger.sendLog("timeout_fired", appId)
		}

		/**
		 * cancel() here is this thread's own cancel, not AdInstance.cancel(), so it only sets
		 * cancelled and leaves the listener in place.
		 */
		private fun cleanUp() {
			cancel()
			stopTimeoutHandler()
			if (infoThread === this) infoThread = null
		}

		private fun doRequest() {
			var success = false
			try {
				startTimeoutHandler()
				MovieRewardLogger.sendLog("request_getinfo", appId)
				// The first request passes true. Any status other than 200 or 400 leads to a
				// second request with false.
				var resp = HttpClient.request(appId, extra, true)
				statusCode = resp.statusCode
				if (!resp.message.isNullOrBlank()) {
					message = resp.message
				}
				when (statusCode) {
					HttpStatus.OK.code -> {
						success = handleResponse(resp)
					}
					HttpStatus.BAD_REQUEST.code -> {
						success = setBadRequestMessage()
					}
					else -> {
						// In this retry, statuses outside 200, 400, 408 and -2 keep success false,
						// and the message comes from the response if one was given.
						resp = HttpClient.request(appId, extra, false)
						statusCode = resp.statusCode
						if (!resp.message.isNullOrBlank()) {
							message = resp.message
						}
						when (statusCode) {
							HttpStatus.OK.code -> {
								success = handleResponse(resp)
							}
							HttpStatus.BAD_REQUEST.code -> {
								success = setBadRequestMessage()
							}
							HttpStatus.SC_REQUEST_TIMEOUT.code -> {
								success = setTimeoutMessage()
							}
							-2 -> {
								success = setExceptionMessage()
							}
						}
					}
				}

				DebugLogManager.addDebugLog(appId, "getinfo response code: $statusCode, message: $message")
				AdLog.logger.verbose("adfurikun", "StatusCode:$statusCode, Message:$message")
			} catch (e: Exception) {
				error = e
			}

			if (!success) {
				AdEventTracker.logEvent(null, "getInfo statusCode: $statusCode, message: $message", null, appId)
			}

			// A response whose type name does not match skips the listener and cleanUp. Every
			// other outcome, including an exception stored in error, ends in cleanUp and exactly
			// one callback.
			synchronized(this) {
			if (!cancelled) {
				val info = adInfo
				if (success && info != null) {
					if (isSameNetworkType(info.bannerKind)) {
						cleanUp()
						listener?.onSuccess(info)
						AdEventTracker.flushGetInfoFailures(this@AdInstance)
					} else {
						isSkipped = true
					}
				} else {
					cleanUp()
					listener?.onFailure(statusCode, message, error)
					AdEventTracker.addGetInfoFailure(statusCode, message, error)
				}
			}
			}
		}

		/**
		 * Returns true only when the body is a JSON result "ok", parses as AdInfo and is stored.
		 * Otherwise message records which check failed.
		 */
		private fun handleResponse(response: HttpClient.HttpResponse): Boolean {
			var ok = false
			val jsonStr = response.body ?: ""
			if (isOkResponse(jsonStr)) {
				DebugLogManager.addDebugLog(appId, "getinfo response. $jsonStr")
				val adInfo = AdInfo.parse(appId, jsonStr, false)
				if (adInfo != null) {
					if (adInfo.config.initializeCachedData == 1) {
						AdInfoStore.clearCache()
					}
					val lastTime = Date().time
					if (storeInfo(jsonStr, lastTime)) {
						message = "getInfo is saved"
						// timeoutMillisValue still reads the previous adInfo here, because the
						// outer field is only replaced below; with no previous info, the interval
						// is 3600 seconds.
						adInfo.expireTime = timeoutMillisValue + lastTime
						if (adInfo.config.initializeCachedData == 1) {
							AdInfoStore.addAutoLoadMode(appId)
						} else {
							AdInfoStore.removeAutoLoadMode(appId)
						}
						NetworkMonitorInitializer.initialize(
							MovieRewardManager.appContext,
							adInfo.appId,
							AdInfoStore.getTrackingId(),
							"3.23.0",
							adInfo.config.networkMonitoringEnable,
							adInfo.config.networkMonitoringMinimumVersion ?: "",
							adInfo.config.networkMonitoringSamplingRate
						)
						val maxSize = adInfo.config.maxFileSize
						if (maxSize > 0) {
							AdInfoStore.setEventMaxFileSize(maxSize)
						}
						sourceType = "network"
						// The new info goes through the same filter and override chain as
						// loadStoredInfo, so disk and network data are shaped the same way.
						this@AdInstance.adInfo = filterEnabled(adInfo)
						this@AdInstance.adInfo = applyOverrides(this@AdInstance.adInfo)
						updateLimitFlag(this@AdInstance.adInfo)
						MovieRewardManager.setDebugLevel(this@AdInstance.adInfo?.testModeForceStop ?: 0)
						EventSender.notifyLoaded(this@AdInstance)
						sendPendingEvents()
						DebugLogManager.registerGetInfo(this@AdInstance)
						AdEventTracker.setDefaultRetryCount(this@AdInstance.adInfo?.config?.sendRetryInfo ?: 1)
						ok = true
					}
				} else {
					message = "getInfo failed because invalid format1"
				}
			} else {
				message = "getInfo failed because invalid format2"
			}
			return ok
		}

		/**
		 * Each flag is cleared before its event is logged, so each event is sent once per flag
		 * being set.
		 */
		private fun sendPendingEvents() {
			if (AdCache.INSTANCE.isActive) {
				AdCache.INSTANCE.isActive = false
				AdEventTracker.logEvent(null, "force send event is on.", this@AdInstance)
			}
			if (AdCache.INSTANCE.isMuted) {
				AdCache.INSTANCE.isMuted = false
				AdEventTracker.logEvent(null, "adnetwork information is set.", this@AdInstance)
			}
		}

		// Writes the response to storage, restoring the previous data if writing fails
		private fun storeInfo(body: String, timestamp: Long): Boolean {
			// The previous time and file contents are read before anything is written, so a failed
			// write can be rolled back to them.
			val filePath = AdInfoStore.getAdInfoFilePath(appId)
			val prevTime = AdInfoStore.getAdLastTime(appId)
			val prevData = AdInfoStore.readTextFile(filePath)
			var ok = false
			try {
				AdInfoStore.setAdLastTime(appId, timestamp)
				AdInfoStore.deleteRecursively(filePath)
				AdInfoStore.writeTextFile(filePath, body)
				ok = true
			} catch (e: Exception) {
				AdInfoStore.setAdLastTime(appId, prevTime)
				AdInfoStore.writeTextFile(filePath, prevData)
			}
			return ok
		}

		/**
		 * These helpers fill in a default message only when the server gave none, and always
		 * return false so callers can assign them to success.
		 */
		private fun setTimeoutMessage(): Boolean {
			if (message.isNullOrBlank()) {
				message = "getInfo failed because HttpStatus.SC_REQUEST_TIMEOUT"
			}
			return false
		}

		private fun setBadRequestMessage(): Boolean {
			if (message.isNullOrBlank()) {
				message = "getInfo failed because HttpStatus.SC_BAD_REQUEST(sc400)"
			}
			return false
		}

		private fun setExceptionMessage(): Boolean {
			if (message.isNullOrBlank()) {
				message = "getInfo failed because Exception Error"
			}
			return false
		}

		fun cancel() {
			cancelled = true
		}

		/**
		 * A result of "error" only logs values.message. Empty input, a missing result, or a JSON
		 * error all return false.
		 */
		fun isOkResponse(getInfoString: String): Boolean {
			if (getInfoString.isNotEmpty()) {
				try {
					val jsonObject = JSONObject(getInfoString)
					var result: String? = null
					if (jsonObject.has("result")) {
						result = jsonObject.getString("result")
					}
					if ("ok" == result) {
						return true
					} else if ("error" == result) {
						if (jsonObject.has("values")) {
							val jsonValues = JSONObject(jsonObject.getString("values"))
							if (jsonValues.has("message")) {
								val msg = jsonValues.optString("message")
								AdLog.logger.severe(msg)
							}
						}
					}
				} catch (e: JSONException) {
					AdLog.logger.error("adfurikun", "JSONException")
					AdLog.logger.exception("adfurikun", e)
					AdEventTracker.logEvent(null, e.localizedMessage, null, appId)
				}

			}
			return false
		}
	}

	/**
	 * A plain value holder. equals and hashCode use all three fields, so equal instances hash
	 * alike.
	 */
	class FailInfo(
		private val failTime: Int,
		private val code: Int,
		private val message: String
	) {
		fun getCode(): Int = code
		fun getFailTime(): Int = failTime
		fun getMessage(): String = message

		override fun toString(): String {
			return "FailInfo(failTime=$failTime, code=$code, message=$message)"
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is FailInfo) return false
			if (failTime != other.failTime) return false
			if (code != other.code) return false
			if (message != other.message) return false
			return true
		}

		override fun hashCode(): Int {
			// For example, failTime 1 and code 2 give 31*1+2 = 33, then 31*33 plus the message
			// hash.
			var result = failTime
			result = 31 * result + code
			result = 31 * result + message.hashCode()
			return result
		}
	}

	enum class SettingsType {
		SDK_SETTINGS,
		SERVER_SETTINGS
	}
}
