/*
 * Starts an optional network-monitoring library by reflection, only when the log level is 1 and
 * the version and sampling checks pass. initResult holds the first decision, so later calls return
 * at once whatever it was. A null context or another log level stores nothing, so a later call can
 * still try.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import java.util.Random

object NetworkMonitorInitializer {
    private var initResult: Boolean? = null

    private fun isMonitorAvailable(): Boolean {
        return try {
            Class.forName("jp.co.glossom.adfnetworkmonitoring.AdfNetworkMonitoring")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * Compares the parts of dot-separated versions as numbers; missing or non-numeric parts count
     * as 0, so "3.23" equals "3.23.0" and "3.9" is less than "3.23".
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val q = y.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (p != q) return p.compareTo(q)
        }
        return 0
    }

    fun initialize(
        context: Context?,
        apiHost: String?,
        appKey: String?,
        devKey: String?,
        logLevel: Int,
        monitorMinVersion: String,
        monitorRate: Int
    ) {
        if (initResult != null || context == null || logLevel != 1) {
            return
        }
        // 最低バージョン指定が"3.23.0"より大きい場合は初期化しない
        initResult = if (monitorMinVersion.isNotBlank() && compareVersion("3.23.0", monitorMinVersion) < 0) {
            false
        } else if (monitorRate < 100 && (monitorRate <= 0 || monitorRate <= Random().nextInt(100))) {
            false
        } else {
            try {
                if (isMonitorAvailable()) {
                    val clazz = Class.forName("jp.co.glossom.adfnetworkmonitoring.AdfNetworkMonitoring")
                    val method = clazz.getMethod(
                        "initialize",
                        Context::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java
                    )
                    method.invoke(null, context, apiHost, appKey, devKey)
                }
            } catch (e: Exception) {
            }
            // Set to true even when the library is absent or the reflective call throws, so no
            // retry happens.
            true
        }
    }
}
