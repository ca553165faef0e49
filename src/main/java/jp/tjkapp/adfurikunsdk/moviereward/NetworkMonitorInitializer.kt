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

    fun initialize(
        context: Context?,
        apiHost: String?,
        appKey: String?,
        devKey: String?,
        logLevel: Int,
        monitorMinVersion: String,
        monitorRate: Int
    ) {
        // Runs at most once: any earlier decision, true or false, blocks later calls, and nothing
        // happens unless logLevel is 1.
        if (initResult != null || context == null || logLevel != 1) {
            return
        }
        // 最低バージョン指定が"3.23.0"より大きい場合は初期化しない
        initResult = if (monitorMinVersion.isNotBlank() && "3.23.0" < monitorMinVersion) {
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
                    // Called as a static method, so the receiver is null.
                    method.invoke(null, context, apiHost, appKey, devKey)
                }
            } catch (e: Exception) {
            }
            // Set true even if the class is absent or the call throws, so it is never retried.
            true
        }
    }
}
