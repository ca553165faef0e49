/*
 * Starts a background download of ad info for each App ID and uses a shared synchronized set so
 * that only one download runs per ID. register adds the ID to pendingAppIds and starts a
 * RegistrationThread. The thread sends the request through HttpClient and accepts only a 200
 * response whose JSON "result" is "ok" and that AdInfo can parse. It then saves the body to the
 * ad-info file and records the fetch time. On every failure path the ID is removed from the set,
 * so a later register call can try again.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.Date
import java.util.LinkedHashSet

object AppRegistry {

    @JvmStatic
    val pendingAppIds: MutableSet<String> =
        Collections.synchronizedSet(LinkedHashSet())


    /**
     * The object lock makes the contains check and the add one step for concurrent register
     * callers; the thread's later remove goes only through the set's own lock.
     */
    @Synchronized
    fun register(argAppId: String, argUserAgent: String, argTimeout: Long) {
        // すでに同じ App ID の情報取得処理が走っている場合はスキップ
        if (pendingAppIds.contains(argAppId)) {
            return
        }

        pendingAppIds.add(argAppId)

        // 広告情報配信サーバから情報を取得
        MovieRewardManager.getValidDeviceId()
        // The request runs on this new thread, so register returns without waiting for the
        // response.
        val th = RegistrationThread(argAppId, argUserAgent, argTimeout)
        th.start()
    }


    class RegistrationThread(
        private val appId: String,
        private val userAgent: String,
        private val timeoutMillis: Long
    ) : Thread() {
        override fun run() {
            try {
                val response = HttpClient.request(appId, userAgent, true)
                // Any other status skips the save and falls through to the removal at the end of
                // run.
                if (response.statusCode == HttpStatus.OK.code) {
                    AdEventTracker.recordResGetInfoTime(appId)

                    val data = response.body
                    if (parseResult(data)) {// 情報が正しく取得できているかを確認
                        val adInfo: AdInfo? = AdInfo.parse(appId, data, false)
                        if (adInfo != null) {
                            val adInfoPath = MovieRewardPrefs.getAdInfoFilePath(appId)
                            // The old timestamp and file text are read before anything is
                            // overwritten, so the catch block can put them back.
                            val orgTime = MovieRewardPrefs.getAdLastTime(appId)
                            val orgData = MovieRewardPrefs.readTextFile(adInfoPath)
                            try {
                                val now: Long = Date().time
                                MovieRewardPrefs.setAdLastTime(appId, Date().time)
                                MovieRewardPrefs.deleteRecursively(adInfoPath)

                                MovieRewardPrefs.writeTextFile(adInfoPath, data)
                                // Expiry is counted from the moment of saving; for example, a
                                // timeoutMillis of 60000 makes the info expire one minute after
                                // now.
                                adInfo.expireTime = now + this.timeoutMillis
                                // On success the App ID stays registered
                                return
                            } catch (e: Exception) {
                                // Restores the previous state when the delete or write throws, and
                                // execution then continues to the removal below.
                                MovieRewardPrefs.setAdLastTime(appId, orgTime)
                                MovieRewardPrefs.writeTextFile(
                                    adInfoPath,
                                    orgData
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }

            // Reached after a non-200 status, a result other than "ok", a null AdInfo, a failed
            // save or any exception, so the ID can be registered again.
            pendingAppIds.remove(appId)
        }


        /**
         * Returns true only when the body is JSON with "result" equal to "ok". An "error" result
         * logs values.message, and any other value or missing key returns false.
         */
        private fun parseResult(data: String?): Boolean {

            if (data.isNullOrEmpty()) {
                return false
            }

            try {
                val rootObject = JSONObject(data)

                if (rootObject.has("result")) {
                    val result = rootObject.getString("result")

                    if ("ok" == result) {
                        return true
                    }

                    if ("error" == result) {
                        if (rootObject.has("values")) {
                            // getString returns "values" as text, and that text is parsed again as
                            // its own JSON object.
                            val values = JSONObject(rootObject.getString("values"))

                            if (values.has("message")) {
                                val message = values.optString("message")
                                AdLog.Logger.severe(message)
                            }
                        }
                    }
                }
            } catch (jsonError: JSONException) {
                // Malformed JSON is only logged, and the method then returns false.
                AdLog.Logger.error("adfurikun", "JSONException")
                AdLog.Logger.exception("adfurikun", jsonError)
            }

            return false
        }
    }

}
