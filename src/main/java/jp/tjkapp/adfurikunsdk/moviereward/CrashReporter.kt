/*
 * Records uncaught crashes whose stack trace mentions this SDK's package into shared preferences,
 * so they can be read on a later run. install replaces the thread default handler with a
 * CrashHandler that wraps the handler that was the default when the handler was first built.
 * CrashHandler saves a trimmed trace with a timestamp, then passes the crash on. popCrashDate and
 * popCrashInfo read a stored value and overwrite it, so each report is handed out once.
 * applyConfig stores the log event URL that getLogEventUrl returns.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.SharedPreferences
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CrashReporter {

    private const val PACKAGE_NAME = "jp.tjkapp.adfurikunsdk.moviereward"
    private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ssZ"
    /**
     * Byte limit passed to truncateToBytes for the stored trace, measured in UTF-8.
     */
    private const val MAX_LENGTH = 2048

    private const val DATE_KEY = "CRASH_DATE"
    private const val INFO_KEY = "CRASH_INFO"
    private const val LOG_URL_KEY = "CRASH_LOG_EVENT_URL"

    /**
     * Created once and reused by later install calls, so the wrapped handler is the one that was
     * the default at the first call.
     */
    private var crashHandler: Thread.UncaughtExceptionHandler? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    private fun clearCrashDate() {
        SharedPrefsUtil.putString(MovieRewardManager.settingsPrefs, DATE_KEY, "")
    }

    /**
     * Reads the value, then overwrites it, so a second call does not return the same date.
     */
    fun popCrashDate(): String? {
        val crashDate = SharedPrefsUtil.getString(MovieRewardManager.settingsPrefs, DATE_KEY, "")
        clearCrashDate()
        return crashDate
    }

    /**
     * Traces that are blank or do not mention the package are ignored, leaving stored values
     * untouched. The date uses the default-locale calendar and a format with a numeric zone
     * offset.
     */
    private fun saveCrashLog(sendCrashPrefs: SharedPreferences, log: String?) {
        if (log.isNullOrBlank() || !log.contains(PACKAGE_NAME)) return

        val crashDate = SimpleDateFormat(DATE_FORMAT).format(Calendar.getInstance(Locale.getDefault()).time)
        val charset: Charset = Charset.forName("UTF-8")

        val trimmedLog = AdUtils.truncateToBytes(log, charset, MAX_LENGTH)
        SharedPrefsUtil.putString(sendCrashPrefs, DATE_KEY, crashDate)
        SharedPrefsUtil.putString(sendCrashPrefs, INFO_KEY, trimmedLog)
    }

    private fun clearCrashInfo() {
        SharedPrefsUtil.putString(MovieRewardManager.settingsPrefs, INFO_KEY, "")
    }

    fun popCrashInfo(): String? {
        val crashInfo = SharedPrefsUtil.getString(MovieRewardManager.settingsPrefs, INFO_KEY, "")
        clearCrashInfo()
        return crashInfo
    }

    private fun getUncaughtHandler(): Thread.UncaughtExceptionHandler {
        if (crashHandler == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            crashHandler = CrashHandler(defaultHandler)
        }

        return crashHandler!!
    }

    private class CrashHandler(
            private val handler: Thread.UncaughtExceptionHandler?
    ) : Thread.UncaughtExceptionHandler {

        /**
         * The trace is saved first, then the previous default handler is called. If there was
         * none, the crash is not forwarded.
         */
        override fun uncaughtException(thread: Thread, error: Throwable) {
            val log = with(StringWriter()) {
                error.printStackTrace(PrintWriter(this))
                toString()
            }

            // When the settings prefs are unavailable nothing is saved, but the crash is still
            // forwarded.
            MovieRewardManager.settingsPrefs?.let { preferences ->
                saveCrashLog(preferences, log)
            }
            handler?.uncaughtException(thread, error)
        }
    }

    fun getLogEventUrl() : String? {
        return SharedPrefsUtil.getString(MovieRewardManager.settingsPrefs, LOG_URL_KEY, "")
    }

    fun install() {
        Thread.setDefaultUncaughtExceptionHandler(getUncaughtHandler())
    }

    /**
     * The URL is kept only when the event exists and its valid field is 1; every other case stores
     * an empty string.
     */
    fun applyConfig(adEvent: AdEvent?) {
        val url = if (adEvent != null && 1 == adEvent.valid) adEvent.url else ""

        SharedPrefsUtil.putString(MovieRewardManager.settingsPrefs, LOG_URL_KEY, url)
    }
}
