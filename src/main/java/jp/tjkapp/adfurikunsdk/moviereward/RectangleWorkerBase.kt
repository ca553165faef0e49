/*
 * Maps an ad network key to a rectangle worker class in this package and creates it by reflection.
 * Keys starting with 8, 1 or 9 all go to RectangleWorker_Banner. Other keys go through a table
 * that pairs each key with a worker suffix and a class that must be present, and unknown keys or
 * failed checks yield null.
 */
package jp.tjkapp.adfurikunsdk.moviereward

/**
 * 長方形広告ワーカーベース
 * 複数バナーネットワークから適切なワーカーを生成
 */
abstract class RectangleWorkerBase : BaseAdWorker() {

    /**
     * バナーネットワーク用ワーカーファクトリ
     * 適切なバナーワーカークラス名を解決
     */
    companion object WorkerFactory {

        /**
         * アドネットワークキーからワーカークラス名を解決
         * @param adNetworkKey アドネットワークキー
         * @return ワーカークラス名または空文字
         */
        private fun resolveWorkerName(adNetworkKey: String): String {
            // Both values are assigned in every branch; the else branch leaves them blank so the
            // key is rejected below.
            val workerKey: String
            val fqcn: String
            when(adNetworkKey) {
                "6006" -> {
                    workerKey = "Vungle"
                    fqcn = "com.vungle.ads.VungleAds"
                }
                "6019",
                "6060",
                "6160",
                "6161",
                "6162",
                "6163",
                "6164" -> {
                    workerKey = "AdMob"
                    // Which class is checked depends on AdUtils.isAdManagerAvailable(); the worker
                    // suffix is the same either way.
                    fqcn = if (AdUtils.isAdManagerAvailable()) {
                        "com.google.android.gms.ads.admanager.AdManagerAdView"
                    } else {
                        "com.google.android.gms.ads.doubleclick.PublisherAdView"
                    }
                }
                "6018" -> {
                    // Here the suffix is the key itself, giving a class name ending in
                    // RectangleWorker_6018.
                    workerKey = "6018"
                    fqcn = "com.five_corp.ad.FiveAdNative"
                }
                "6016",
                "6040",
                "6041" -> {
                    workerKey = "Fan"
                    fqcn = "com.facebook.ads.AdSettings"
                }
                "6120",
                "6121",
                "6122",
                "6123",
                "6124",
                "6125" -> {
                    workerKey = "Mintegral"
                    fqcn = "com.mbridge.msdk.mbbanner.view.MBBannerWebView"
                }
                "6110",
                "6111",
                "6112",
                "6113",
                "6114",
                "6115" -> {
                    workerKey = "IronSource"
                    fqcn = "com.ironsource.mediationsdk.IronSource"
                }
                "6140",
                "6141",
                "6142",
                "6143",
                "6144",
                "6145" -> {
                    workerKey = "Fyber"
                    fqcn = "com.fyber.inneractive.sdk.external.InneractiveAdManager"
                }
                "6017",
                "6090",
                "6091",
                "6092",
                "6093",
                "6094" -> {
                    workerKey = "Pangle"
                    fqcn = "com.bytedance.sdk.openadsdk.api.init.PAGSdk"
                }
                else -> {
                    workerKey = ""
                    fqcn = ""
                }
            }
            // A name is built only when AdNetworkAdapterA.checkClass accepts this key and class
            // name; the result is the package of this companion plus RectangleWorker_ and the
            // suffix.
            if (AdNetworkAdapterA.checkClass(adNetworkKey, fqcn) && workerKey.isNotBlank()) {
                return this.javaClass.`package`?.name.toString() + ".RectangleWorker_" + workerKey
            }
            return ""
        }

        /**
         * ワーカーインスタンスを生成
         * @param adNetworkKey アドネットワークキー
         * @return ワーカーインスタンスまたはnull
         */
        fun createWorker(adNetworkKey: String): BaseAdWorker? {
            return try {
                // These prefixes skip the table and the class check, so such a key always targets
                // RectangleWorker_Banner; if that class cannot be loaded, the catch below returns
                // null.
                if(adNetworkKey.startsWith("8") || adNetworkKey.startsWith("1") || adNetworkKey.startsWith("9")) {
                    val workerName = this.javaClass.`package`?.name.toString() +
                    ".RectangleWorker_Banner"
                    AdLoggerA.logger.logDebug("adfurikun", "Rectangle workerName[${workerName}]")
                    // The worker class needs a public constructor taking the key as its only
                    // String argument; an instance that is not a BaseAdWorker becomes null through
                    // the safe cast.
                    Class.forName(workerName).getConstructor(
                        String::class.java
                    ).newInstance(adNetworkKey) as? BaseAdWorker
                } else {
                    val workerName = resolveWorkerName(adNetworkKey)
                    // An empty name covers both unknown keys and keys whose class check failed;
                    // the error is logged before returning null.
                    if (workerName.isBlank()) {
                        AdLoggerA.logger.logError("adfurikun",
                            "createWorker ${adNetworkKey}: sdk not found."
                        )
                        return null
                    }
                    AdLoggerA.logger.logDebug(
                        "adfurikun",
                        "RectangleWorker_ workerName[$workerName]"
                    )
                    Class.forName(workerName).getConstructor(
                        String::class.java
                    ).newInstance(adNetworkKey) as? BaseAdWorker
                }
            } catch (e: Exception) {
                // Any reflection error, such as a missing class or constructor, is logged and
                // yields null instead of propagating.
                AdLoggerA.logger.logError("adfurikun", "createWorker failed. ${adNetworkKey}")
                null
            }
        }
    }
}
