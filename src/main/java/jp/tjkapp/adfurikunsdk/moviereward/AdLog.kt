/*
 * Gates Android logcat output behind process-wide flags kept in this singleton. Callers write logs
 * only through the nested Logger. Its plain methods print when the debug flag is set, its verbose
 * ones need both the debug and the verbose flag, and developerWarning also needs the developer
 * flag. initFromContext derives the debug and verbose flags from DebugSettings, and the setters
 * can overwrite them later, so the last call wins.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.util.Log

object AdLog {

    /**
     * Master switch read on every output path, including the verbose methods and developerWarning
     * through warning, so nothing is printed while it is false.
     */
    private var debugEnabled = false
    private var developerEnabled = false
    /**
     * Has effect only together with debugEnabled; see isVerboseActive.
     */
    private var verboseEnabled = false
    private var sdkLogEnabled = false
    private var isDebugEnabled: Boolean
        get() = debugEnabled
        set(value) {
            debugEnabled = value
        }

    private val isDeveloperEnabled: Boolean
        get() = developerEnabled

    private var isVerboseEnabled: Boolean
        get() = verboseEnabled
        set(value) {
            verboseEnabled = value
        }

    private val isSdkLogEnabled: Boolean
        get() = sdkLogEnabled

    val logger = Logger

    object Logger {
        private fun messageOrDefault(message: String?): String = message ?: "Exception is no message!"

        fun debug(tagName: String, msg: String) {
            if (isLoggingEnabled()) {
                Log.d(tagName, messageOrDefault(msg))
            }
        }

        fun exception(tagName: String, e: Exception?) {
            if (isLoggingEnabled()) {
                // Falls back to toString() when the exception has no message; a null exception
                // leaves both null and logs the fixed text.
                val message = e?.message ?: e?.toString()
                if (message != null) {
                    Log.e(tagName, message)
                } else {
                    Log.e(tagName, "Exception is no message!")
                }
            }
        }

        fun error(tagName: String, msg: String) {
            if (isLoggingEnabled()) {
                Log.e(tagName, messageOrDefault(msg))
            }
        }

        fun errorWithException(tagName: String, msg: String, e: Exception?) {
            if (isLoggingEnabled()) {
                // The exception text is appended to msg with no separator: msg "load failed: " and
                // message "timeout" give "load failed: timeout".
                val error = e?.message ?: e?.toString() ?: "Exception is no message!"
                Log.e(tagName, messageOrDefault(msg) + error)
            }
        }

        fun info(tagName: String, msg: String) {
            if (isLoggingEnabled()) {
                Log.i(tagName, messageOrDefault(msg))
            }
        }

        /**
         * Always uses the fixed tag and warning level with a prefix; a null str logs the prefix
         * alone.
         */
        fun severe(str: String?) {
            if (isLoggingEnabled()) {
                Log.w("adfurikun", "[ADF][SEVERE] " + (str ?: ""))
            }
        }

        fun developerWarning(msg: String) {
            if (isDeveloperEnabled()) warning("adfurikun", msg)
        }

        fun warning(tagName: String, msg: String) {
            if (isLoggingEnabled()) {
                Log.w(tagName, messageOrDefault(msg))
            }
        }

        fun verbose(tagName: String, msg: String) {
            if (isVerboseActive()) {
                Log.v(tagName, messageOrDefault(msg))
            }
        }

        /**
         * Logs at error level, but only while verbose logging is active.
         */
        fun verboseException(tagName: String, e: Exception?) {
            if (isVerboseActive()) {
                val message = e?.message ?: e?.toString()
                if (message != null) {
                    Log.e(tagName, message)
                } else {
                    Log.e(tagName, "Exception is no message!")
                }
            }
        }

        fun verboseError(tagName: String, msg: String) {
            if (isVerboseActive()) {
                Log.e(tagName, messageOrDefault(msg))
            }
        }

        fun verboseInfo(tagName: String, msg: String) {
            if (isVerboseActive()) {
                Log.i(tagName, messageOrDefault(msg))
            }
        }

        /**
         * Both flags are recomputed, so this call can also turn them off; either source being set
         * turns a flag on.
         */
        fun initFromContext(context: Context) {
            setDebugEnabled(isDeveloperEnabled || DebugSettings.isTestMode(context))
            setVerboseEnabled(isSdkLogEnabled || DebugSettings.isDetailLog(context))
        }

        fun isLoggingEnabled(): Boolean = AdLog.isDebugEnabled

        fun isDeveloperEnabled(): Boolean = AdLog.isDeveloperEnabled

        fun isVerboseEnabled(): Boolean = AdLog.isVerboseEnabled

        fun isSdkLogEnabled(): Boolean = AdLog.isSdkLogEnabled

        fun isVerboseActive(): Boolean = isLoggingEnabled() && isVerboseEnabled()

        fun setDebugEnabled(enabled: Boolean) {
            AdLog.isDebugEnabled = enabled
        }

        fun setVerboseEnabled(enabled: Boolean) {
            AdLog.isVerboseEnabled = enabled
        }
    }
}
