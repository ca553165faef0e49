/*
 * Reads two debug flags from the app's manifest meta-data and caches each one after its first
 * successful read, so later calls ignore the context they are given; logLevel is a separate
 * mutable value.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context

/**
 * Содержит статические настройки, связанные с отладкой в соответствии с manifest
 */
class DebugSettings {
    companion object {
        private var testMode: Boolean? = null
        private var detailLog: Boolean? = null
        internal var logLevel = 4

        fun isTestMode(context: Context): Boolean {
            if (testMode == null) {
                testMode = AdUtils.getMetaData(context)?.getBoolean("adfurikun_test", false)
            }

            // If the meta-data lookup returned null, the cache stays null, this returns false, and
            // the next call reads the manifest again.
            return testMode ?: false
        }

        fun isDetailLog(context: Context): Boolean {
            if (detailLog == null) {
                detailLog =
                    AdUtils.getMetaData(context)?.getBoolean("adfurikun_detail_log", false)
            }

            return detailLog ?: false
        }
    }
}
