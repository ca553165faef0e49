package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Environment
import android.os.StatFs
import java.io.File

/**
 * The SDK's stored state: play and set-up states of each ad network, the sessions and the time of
 * the last ad information per placement (in MovieRewardManager.adPrefs), and the cached ad
 * information files (under the app's files folder).
 */
object MovieRewardPrefs {

    enum class PlaybackState {
        NOTHING,
        INITIALIZING,
        PLAYING
    }

    /** State of one network of one placement, while the SDK runs. */
    private val states = HashMap<String, PlaybackState>()

    /** Free space of the data folder in MB, as text, for the device information. */
    val diskspace: String?
        get() = try {
            val stat = StatFs(Environment.getDataDirectory().path)
            (stat.availableBytes / (1024 * 1024)).toString()
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun resetStates() {
        synchronized(states) { states.clear() }
    }

    @JvmStatic
    fun setPlaybackState(placementId: String?, adNetworkKey: String?, state: PlaybackState) {
        synchronized(states) { states["$placementId:$adNetworkKey"] = state }
    }

    @JvmStatic
    fun saveSession(placementId: String, requestId: String) {
        SharedPrefsUtil.putString(MovieRewardManager.adPrefs, "session_$placementId", requestId)
    }

    @JvmStatic
    fun setSevereEventUrl(appId: String?, url: String?) {
        SharedPrefsUtil.putString(MovieRewardManager.adPrefs, "severe_event_url_$appId", url ?: "")
    }

    @JvmStatic
    fun clearSevereEventUrl(appId: String?) {
        MovieRewardManager.adPrefs?.edit()?.remove("severe_event_url_$appId")?.apply()
    }

    @JvmStatic
    fun getAdLastTime(appId: String): Long =
        SharedPrefsUtil.getLong(MovieRewardManager.adPrefs, "ad_last_time_$appId", 0L)

    @JvmStatic
    fun setAdLastTime(appId: String, time: Long) {
        SharedPrefsUtil.putLong(MovieRewardManager.adPrefs, "ad_last_time_$appId", time)
    }

    @JvmStatic
    fun getAdInfoFilePath(appId: String): String =
        "${MovieRewardManager.appInfo?.filesPath}/adfurikun/$appId/getinfo.json"

    @JvmStatic
    fun readTextFile(path: String): String? = try {
        File(path).takeIf { it.exists() }?.readText()
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun writeTextFile(path: String, data: String?) {
        if (data == null) return
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeText(data)
    }

    @JvmStatic
    fun deleteRecursively(path: String): Boolean = File(path).deleteRecursively()
}
