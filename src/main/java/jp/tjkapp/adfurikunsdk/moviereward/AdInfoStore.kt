/*
 * Persists the SDK's per-app bookkeeping: ad-network playback states, session and tracking ids,
 * severe-event URLs, in-house ad impression counts, playback frequency counters and paths for
 * cached ad files. Most values live in MovieRewardManager.CoreInstance.settingsPrefs under keys
 * made by appending an app id, user ad id or scope to a fixed prefix. Methods that read those
 * preferences directly return early or fall back to a default when they are null. Network states
 * are also mirrored in the in-memory stateMap, which setAdnwState and clearAdnwState update
 * together with the preferences. clearCache wipes both the preferences and the adfurikun folder
 * under the cache path.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Environment
import android.os.StatFs
import androidx.core.content.edit
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

/**
 * Holds no instance state; all behaviour sits in the companion object, so callers use it without
 * creating an instance.
 */
class AdInfoStore {

    /**
     * Each label becomes the middle field of the entries setAdnwState writes, so PLAYING produces
     * an entry of the form key#playing#time.
     */
    enum class PlaybackState(val label: String) {
        NOTHING("nothing"),
        INITIALIZING("initializing"),
        LOADING("loading"),
        PLAYING("playing"),
    }

    companion object {
        /**
         * Returns the file's non-blank lines joined with no separator, so line breaks are lost. A
         * missing file or any IOException while opening or reading yields an empty string.
         */
        fun readTextFile(filePath: String): String {
            if (!File(filePath).exists()) {
                return ""
            }

            var reader: BufferedReader? = null
            return try {
                reader = BufferedReader(InputStreamReader(FileInputStream(filePath), "UTF-8"))
                val str: StringBuilder = StringBuilder()
                // readLines loads the whole file into memory before filtering; blank and
                // whitespace-only lines are dropped.
                reader.readLines()
                    .filter { !it.isBlank() }
                    .forEach {
                        str.append(it)
                    }
                str.toString()
            } catch (e: IOException) {
                ""
            } finally {
                // Closing in finally releases the reader on both the success and the error path; a
                // failed close is ignored and does not change the returned text.
                try {
                    reader?.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Writes data as UTF-8, replacing any existing content. An empty path or empty data leaves
         * the file untouched, so an empty string cannot be used to truncate a file.
         */
        fun writeTextFile(filePath: String, data: String) {
            if (filePath.isEmpty()) {
                return
            }

            if (data.isEmpty()) {
                return
            }

            val file = File(filePath)
            // ファイルの親ディレクトリがなければ作成する
            file.parentFile?.let { parent ->
                if (!parent.exists()) {
                    // mkdirs creates the whole chain of missing folders so FileOutputStream can
                    // create the file; its result is not checked, and a failure shows up as the
                    // IOException below.
                    parent.mkdirs()
                }
            }

            // Only opening the stream is guarded: if that fails, the method returns without
            // writing anything.
            val writer = try {
                val outStream = FileOutputStream(file)
                PrintWriter(OutputStreamWriter(outStream, "UTF-8"))
            } catch (e: IOException) {
                return
            }

            writer.write(data)
            // close flushes the PrintWriter's buffer; without it the data may never reach the
            // file.
            writer.close()
        }

        /**
         * Replaces the entry for adnwKey in the app's state set, then saves the set to both
         * preferences and stateMap. The key is matched together with its trailing '#', so key A
         * does not remove entries starting with AB#. Example: a set of {A#loading#100,
         * B#playing#90} and a call with (A, PLAYING) at time 120 gives {B#playing#90,
         * A#playing#120}. The base set is taken from stateMap, and the stored preference set is
         * overwritten rather than merged.
         */
        @Synchronized
        fun setAdnwState(appId: String, adnwKey: String, state: PlaybackState) {
            try {
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return

                if (stateMap[appId] == null) {
                    stateMap[appId] = mutableSetOf()
                }

                stateMap[appId]?.run {
                    // filterNot builds a new set, so the set already held in stateMap is never
                    // mutated in place.
                    val resultStates = this.filterNot { it.startsWith(adnwKey + "#") }.toMutableSet()
                    resultStates.add(adnwKey + "#" + state.label + "#" + AdUtils.getUnixTime())

                    val e = settingsPrefs.edit()
                    e.putStringSet("adnw_state$appId", resultStates)
                    e.apply()
                    stateMap[appId] = resultStates
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Shares the companion's monitor with setAdnwState and incrementInhouseAdFrequency, so a
         * clear cannot interleave with a state update. Storing null rather than removing the key
         * leaves an entry that setAdnwState treats as absent and replaces with an empty set.
         */
        @Synchronized
        fun clearAdnwState(appId: String) {
            try {
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return
                val e = settingsPrefs.edit()
                e.remove("adnw_state$appId")
                e.apply()
                stateMap.put(appId, null)
            } catch (e: Exception) {
            }
        }

        /**
         * Reads preferences, not stateMap. An absent key or null preferences yield an empty set.
         */
        fun getAdnwStates(appId: String): Set<String> {
            val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs

            return (settingsPrefs?.getStringSet("adnw_state$appId", hashSetOf()))
                ?: hashSetOf()
        }

        /**
         * Example: cachePath /c and appId x give /c/adfurikun/x/adfurikun_getinfo.dat. If building
         * the folder part throws, the file name is still appended to whatever was already built.
         */
        fun getAdInfoFilePath(appId: String): String {
            val path = StringBuilder()
            try {
                path.append(MovieRewardManager.CoreInstance.appInfo?.cachePath)
                path.append("/adfurikun/")
                path.append(appId)
                path.append("/")
            } catch (e: Exception) {
            }

            path.append("adfurikun_getinfo.dat")

            return path.toString()
        }

        /**
         * Uses the same folder as getAdInfoFilePath. The file name joins the network key and
         * source id, so key N with source 5 gives N_5.html.
         */
        fun getAdInfoHtmlPath(appId: String, adInfoDetail: AdInfoDetail): String {
            val path = StringBuilder()
            try {
                path.append(MovieRewardManager.CoreInstance.appInfo?.cachePath)
                path.append("/adfurikun/")
                path.append(appId)
                path.append("/")
            } catch (e: Exception) {
            }

            path.append("${adInfoDetail.adNetworkKey}_${adInfoDetail.adSourceId}")
            path.append(".html")

            return path.toString()
        }

        /**
         * The key is the prefix plus the app id; getAdLastTime reads the same key and returns 0
         * when nothing is stored.
         */
        fun setAdLastTime(appId: String, lastTime: Long) {
            SharedPrefsUtil.putLong(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "ad_last_time_" + appId,
                lastTime
            )
        }

        fun getAdLastTime(appId: String): Long {
            return SharedPrefsUtil.getLong(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "ad_last_time_" + appId,
                0
            )
        }

        /**
         * The getter and setSessionId share the key session_id followed directly by the app id;
         * the default is an empty string.
         */
        fun getSessionId(appId: String): String {
            return SharedPrefsUtil.getString(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "session_id" + appId,
                ""
            )
        }

        /**
         * In-memory mirror of the adnw_state preference sets, keyed by app id, where a null value
         * means cleared. In this file it is written only inside the companion's lock.
         */
        val stateMap: MutableMap<String, Set<String>?> = mutableMapOf()

        fun setSessionId(appId: String, sessionId: String) {
            SharedPrefsUtil.putString(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "session_id" + appId,
                sessionId
            )
        }

        /**
         * Stored per app under severe_event_url plus the app id; clearSevereEventUrl removes the
         * same key.
         */
        fun setSevereEventUrl(appId: String, url: String) {
            SharedPrefsUtil.putString(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "severe_event_url" + appId,
                url
            )
        }

        fun getSevereEventUrl(appId: String): String {
            return SharedPrefsUtil.getString(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "severe_event_url" + appId
            )
        }

        fun clearSevereEventUrl(appId: String) {
            try {
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return
                val e = settingsPrefs.edit()
                e.remove("severe_event_url" + appId)
                e.apply()
            } catch (e: Exception) {
            }
        }

        /**
         * Holds a single global value rather than one per app; getEventMaxFileSize returns 1.0
         * when nothing was stored.
         */
        fun setEventMaxFileSize(size: Float) {
            SharedPrefsUtil.putFloat(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "event_max_file_size",
                size
            )
        }

        fun getEventMaxFileSize(): Float {
            return SharedPrefsUtil.getFloat(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "event_max_file_size",
                1.0f
            )
        }

        /**
         * Clears queued events first, then every key in the settings preferences (not only the
         * ones written here), then the whole adfurikun cache folder that holds the files named by
         * getAdInfoFilePath and getAdInfoHtmlPath. Any exception silently skips the remaining
         * steps.
         */
        fun clearCache() {
            try {
                EventSender.clearEvents()

                val moviewReward = MovieRewardManager.CoreInstance
                moviewReward.settingsPrefs?.edit()?.clear()?.apply()

                // Calls Kotlin's File.deleteRecursively extension, not the companion's String
                // overload below.
                File("${moviewReward.appInfo?.cachePath}/adfurikun/").deleteRecursively()
            } catch (e: Exception) {
            }
        }

        /**
         * Deletes depth first, removing children before their parent, because a directory must be
         * empty before it can be deleted. The first failure returns false at once and leaves the
         * remaining entries in place; a path that does not exist also returns false, because
         * File.delete fails.
         */
        fun deleteRecursively(dirPath: String): Boolean {
            val file = File(dirPath)
            if (file.isDirectory) {
                // list() returns null on an I/O error; treating that as empty lets the final
                // delete report the failure.
                for (fileName in file.list() ?: emptyArray()) {
                    val f = File(file, fileName)
                    if (!deleteRecursively(f.path)) {
                        return false
                    }
                }
            }

            return file.delete()
        }

        fun addAutoLoadMode(appId: String) {
            try {
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return

                // The set returned by getStringSet must not be modified, so it is copied into a
                // new HashSet first. Adding an app id that is already present leaves the set
                // unchanged.
                val autoLoadCache: MutableSet<String> = HashSet(
                    settingsPrefs.getStringSet(
                        "adf_auto_load_mode_cache",
                        hashSetOf()
                    ) ?: hashSetOf()
                )

                autoLoadCache.add(appId)

                settingsPrefs.edit().apply {
                    putStringSet("adf_auto_load_mode_cache", autoLoadCache)
                }.apply()
            } catch (e: Exception) {
            }
        }

        fun removeAutoLoadMode(appId: String) {
            try {
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return

                // Copied for the same reason as in addAutoLoadMode; removing an absent id just
                // rewrites the same set.
                val autoLoadCache: MutableSet<String> = HashSet(
                    settingsPrefs.getStringSet(
                        "adf_auto_load_mode_cache",
                        hashSetOf()
                    ) ?: hashSetOf()
                )

                autoLoadCache.remove(appId)

                settingsPrefs.edit().apply {
                    putStringSet("adf_auto_load_mode_cache", autoLoadCache)
                }.apply()
            } catch (e: Exception) {
            }
        }

        fun removeCrashFlag(crashFlag: String?) {
            try {
                // Null or blank flags return before the preferences are touched.
                if (crashFlag.isNullOrBlank()) {
                    return
                }
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return

                val crashFlags: MutableSet<String> = HashSet(
                    settingsPrefs.getStringSet(
                        "adf_crash_flg",
                        hashSetOf()
                    ) ?: hashSetOf()
                )

                crashFlags.remove(crashFlag)

                settingsPrefs.edit().apply {
                    putStringSet("adf_crash_flg", crashFlags)
                }.apply()
            } catch (e: Exception) {
            }
        }

        /**
         * With no current activity, nothing is stored and an empty string is returned. Otherwise a
         * new random UUID replaces any stored tracking id.
         */
        fun createTrackingId(): String {
            val moviewReward = MovieRewardManager.CoreInstance
            moviewReward.getCurrentActivity() ?: return ""

            val trackingId = UUID.randomUUID().toString()

            SharedPrefsUtil.putString(
                moviewReward.settingsPrefs,
                "adf_tracking_id",
                trackingId
            )

            return trackingId
        }

        fun getTrackingId(): String {
            var trackingId = SharedPrefsUtil.getString(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "adf_tracking_id",
            )
            // The blank check covers both a never-stored id and the empty default, so the first
            // call creates an id; if creation returns empty, later calls try again.
            if (trackingId.isBlank()) {
                trackingId = createTrackingId()
            }
            return trackingId
        }

        fun getInhouseAdLastImpDate(): String {
            return SharedPrefsUtil.getString(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "inhouse_ad_last_imp_date"
            )
        }

        /**
         * Stores today's date as an eight-digit year-month-day string in the default locale;
         * formatting or storage errors are ignored.
         */
        fun storeInhouseImpDate() {
            try {
                val current = SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.getDefault()
                ).format(Date())

                SharedPrefsUtil.putString(
                    MovieRewardManager.CoreInstance.settingsPrefs,
                    "inhouse_ad_last_imp_date",
                    current
                )
            } catch (e: Exception) {
            }
        }

        fun addInhouseAdUserAdId(userAdId: String) {
            try {
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return

                val userAdIdSet: MutableSet<String> = HashSet(
                    settingsPrefs.getStringSet(
                        "inhouse_ad_user_ad_id_set",
                        hashSetOf()
                    ) ?: hashSetOf()
                )
                // Recording the id lets clearInhouseAdUserAdIds find and reset this ad's frequency
                // counter later.
                userAdIdSet.add(userAdId)

                settingsPrefs.edit().apply {
                    putStringSet("inhouse_ad_user_ad_id_set", userAdIdSet)
                }.apply()

            } catch (e: Exception) {
            }
        }

        /**
         * Resets the frequency counter of each recorded user ad id before dropping the set itself,
         * so no counter is left behind without its id.
         */
        fun clearInhouseAdUserAdIds() {
            try {
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return

                val userAdIdSet: Set<String> = settingsPrefs.getStringSet(
                    "inhouse_ad_user_ad_id_set",
                    hashSetOf()
                ) ?: hashSetOf()

                for (userAdId in userAdIdSet) {
                    clearInhouseAdFrequency(userAdId)
                }

                settingsPrefs.edit().apply {
                    remove("inhouse_ad_user_ad_id_set")
                }.apply()

            } catch (e: Exception) {
            }
        }

        /**
         * Removing the last impression date also clears every recorded per-ad count, through
         * clearInhouseAdUserAdIds.
         */
        fun clearInhouseAdLastImpDate() {
            try {
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return
                val e = settingsPrefs.edit()
                e.remove("inhouse_ad_last_imp_date")
                e.apply()
                clearInhouseAdUserAdIds()
            } catch (e: Exception) {
            }
        }

        fun incrementInhouseAdFrequency(userAdId: String) {
            // Locks the companion object, the same monitor the @Synchronized methods use, so two
            // concurrent calls cannot read the same count and lose an increment. Example: a stored
            // 2 becomes 3, and an absent key goes from 0 to 1. The impression date is refreshed on
            // every call.
            synchronized(this) {
                try {
                    storeInhouseImpDate()

                    val moviewReward = MovieRewardManager.CoreInstance
                    val currentCnt =
                        SharedPrefsUtil.getInt(
                            moviewReward.settingsPrefs,
                            "inhouse_ad_frequency" + userAdId,
                            0
                        )
                    SharedPrefsUtil.putInt(
                        moviewReward.settingsPrefs,
                        "inhouse_ad_frequency" + userAdId,
                        currentCnt + 1
                    )
                    addInhouseAdUserAdId(userAdId)
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Returns 0 for an ad with no recorded impressions.
         */
        fun getInhouseAdFrequency(userAdId: String): Int {
            return SharedPrefsUtil.getInt(
                MovieRewardManager.CoreInstance.settingsPrefs,
                "inhouse_ad_frequency" + userAdId,
                0
            )
        }

        fun clearInhouseAdFrequency(userAdId: String) {
            try {
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return
                val e = settingsPrefs.edit()
                e.remove("inhouse_ad_frequency" + userAdId)
                e.apply()
            } catch (e: Exception) {
            }
        }

        /**
         * Keeps a per-scope JSON object holding a date key and a count. Example: a stored {date:
         * D, count: 3} with today's key D gives count 4. A different stored date or no stored
         * value restarts the count at 1. Malformed JSON throws, and nothing is written.
         */
        fun incrementPlaybackFrequencyInterval(scope: String?) {
            if (scope.isNullOrBlank()) {
                return
            }
            try {
                val settingsPrefs = MovieRewardManager.CoreInstance.settingsPrefs ?: return
                val concatenatedJson = JSONObject()
                val currentDate = AdUtils.getDateKey()
                var resultFrequency = 1

                val playbackFrequencyJsonString: String =
                    settingsPrefs.getString("playback_frequency_interval" + scope, "")
                        ?: ""
                if (playbackFrequencyJsonString.isNotBlank()) {
                    val jsonObject = JSONObject(playbackFrequencyJsonString)
                    val previousDate: Int = jsonObject.optInt("date", 0)
                    if (currentDate == previousDate) {
                        resultFrequency = 1 + jsonObject.optInt("count", 0)
                    }
                }

                concatenatedJson.put("date", currentDate)
                concatenatedJson.put("count", resultFrequency)
                // The edit block from androidx.core applies asynchronously by default.
                settingsPrefs.edit { putString("playback_frequency_interval" + scope, concatenatedJson.toString()) }
            } catch (e: Exception) {
            }
        }

        /**
         * Returns the stored count while today's date key is not after the stored date. Once the
         * day has passed, the entry is removed and 0 is returned, so a stale count never carries
         * into a new day. A blank scope, null preferences or malformed JSON also give 0.
         */
        fun getPlaybackFrequencyInterval(scope: String?): Int {
            val defaultValue = 0
            if (scope.isNullOrBlank()) {
                return defaultValue
            }
            try {
                val settingsPrefs =
                    MovieRewardManager.CoreInstance.settingsPrefs ?: return defaultValue

                val playbackFrequencyJsonString: String =
                    settingsPrefs.getString("playback_frequency_interval" + scope, "")
                        ?: ""
                if (playbackFrequencyJsonString.isNotBlank()) {
                    val jsonObject = JSONObject(playbackFrequencyJsonString)
                    val previousDate: Int = jsonObject.optInt("date", 0)
                    if (AdUtils.getDateKey() <= previousDate) {
                        return jsonObject.optInt("count", 0)
                    } else {
                        settingsPrefs.edit { remove("playback_frequency_interval" + scope) }
                    }
                }
            } catch (e: Exception) {
            }
            return defaultValue
        }

        /**
         * Same read-and-expire logic as getPlaybackFrequencyInterval, applied to keys with the
         * playback_frequency prefix.
         */
        fun getPlaybackFrequency(scope: String?): Int {
            val defaultValue = 0
            if (scope.isNullOrBlank()) {
                return defaultValue
            }
            try {
                val settingsPrefs =
                    MovieRewardManager.CoreInstance.settingsPrefs ?: return defaultValue

                val playbackFrequencyJsonString: String =
                    settingsPrefs.getString("playback_frequency" + scope, "") ?: ""
                if (playbackFrequencyJsonString.isNotBlank()) {
                    val jsonObject = JSONObject(playbackFrequencyJsonString)
                    val previousDate: Int = jsonObject.optInt("date", 0)
                    if (AdUtils.getDateKey() <= previousDate) {
                        return jsonObject.optInt("count", 0)
                    } else {
                        settingsPrefs.edit { remove("playback_frequency" + scope) }
                    }
                }
            } catch (e: Exception) {
            }
            return defaultValue
        }

        /**
         * Free bytes on the data partition, computed as available blocks times block size; for
         * example, 1000 blocks of 4096 bytes give 4096000.
         */
        fun getAvailableStorageBytes(): Long {
            val filePath = Environment.getDataDirectory()
            val stat = StatFs(filePath.path)

            val availableBlocks = stat.availableBlocksLong.toInt()
            val blockSize = stat.blockSizeLong.toInt()
            return availableBlocks.toLong() * blockSize
        }

        fun getAvailableStorageText(): String {
            // Divides by 1048576 (1024 squared) and formats with at most two decimals and no
            // trailing zeros: 1572864 bytes give 1.5MB and 2097152 give 2MB.
            return DecimalFormat("#.##").format(getAvailableStorageBytes().toDouble() / 1048576) + "MB"
        }
    }
}
