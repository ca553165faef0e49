/*
 * Creates banner ad workers by reflection from an ad network key. createWorker uses the generic
 * BannerWorker_Banner class for keys starting with 1, 8 or 9. For any other key it asks
 * resolveWorkerClassName for a network-specific class name, which is produced only when
 * AdNetworkAdapter.isAdNetworkSdkAvailable accepts the key and its SDK class name. The chosen
 * class is loaded from this class's package and built through a constructor taking the key, and
 * any failure along the way yields null instead of an exception.
 */
package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Subclasses are found only by reflection, so their names must follow the BannerWorker_ prefix
 * pattern in this package.
 */
abstract class BannerWorker : BaseAdWorker() {

    companion object {

        // Maps an ad network key to its worker suffix and a class that must exist in the network's SDK
        private fun resolveWorkerClassName(adNetworkKey: String): String {
            var workerName: String
            var className = ""
            var library = ""

            when (adNetworkKey) {
                "6019", "6060", "6160", "6161", "6162", "6163", "6164" -> {
                    workerName = "AdMob"
                    // Checks for the AdManagerAdView class name when AdUtils.hasAdManagerAdView
                    // returns true, and for the PublisherAdView class otherwise.
                    library = if (AdUtils.hasAdManagerAdView()) {
                        "com.google.android.gms.ads.admanager.AdManagerAdView"
                    } else {
                        "com.google.android.gms.ads.doubleclick.PublisherAdView"
                    }
                }
                "6001", "6030", "6031", "6032", "6033", "6034" -> {
                    workerName = "UnityAds"
                    library = "com.unity3d.ads.UnityAds"
                }
                "6016", "6040", "6041" -> {
                    workerName = "Fan"
                    library = "com.facebook.ads.AdSettings"
                }
                "6017", "6090", "6091", "6092", "6093", "6094" -> {
                    workerName = "Pangle"
                    library = "com.bytedance.sdk.openadsdk.api.init.PAGSdk"
                }
                "6000", "6011", "6012", "6013", "6014", "6015" -> {
                    workerName = "AppLovin"
                    library = "com.applovin.sdk.AppLovinSdk"
                }
                "6006" -> {
                    workerName = "Vungle"
                    library = "com.vungle.ads.VungleAds"
                }
                "6110", "6111", "6112", "6113", "6114", "6115" -> {
                    workerName = "IronSource"
                    library = "com.ironsource.mediationsdk.IronSource"
                }
                "6120", "6121", "6122", "6123", "6124", "6125" -> {
                    workerName = "Mintegral"
                    library = "com.mbridge.msdk.mbbanner.view.MBBannerWebView"
                }
                "6140", "6141", "6142", "6143", "6144", "6145" -> {
                    workerName = "Fyber"
                    library = "com.fyber.inneractive.sdk.external.InneractiveAdManager"
                } else -> {
                    workerName = ""
                    library = ""
                }
            }

            // Both conditions must hold: a key from a listed group with its SDK class present
            // yields the package name plus "BannerWorker_" and the group's suffix, while a missing
            // SDK leaves the result empty.
            if (AdNetworkAdapter.isAdNetworkSdkAvailable(adNetworkKey, library) && !workerName.isBlank()) {
                className = BannerWorker::class.java.getPackage()?.name + ".BannerWorker_${workerName}"
            }
            return className
        }

        fun createWorker(adNetworkKey: String): BaseAdWorker? {
            var ret: BaseAdWorker?
            try {
                // keys starting with 1, 8 or 9 use the generic banner worker
                val workerName = if (adNetworkKey.startsWith("1") || adNetworkKey.startsWith("8") || adNetworkKey.startsWith("9")) {
                    (BannerWorker::class.java.getPackage()?.name + ".BannerWorker_Banner").also {
                        AdLog.logger.debug("adfurikun", "workerName[$it]")
                    }
                } else {
                    resolveWorkerClassName(adNetworkKey).also {
                        if (it.isBlank()) {
                            AdLog.logger.error("adfurikun", "createWorker $adNetworkKey: sdk not found.")
                            // Because also is inline, this returns from createWorker itself, not
                            // just the lambda, so the reflection below is skipped.
                            return null
                        }
                        AdLog.logger.debug("adfurikun", "BannerWorker_ workerName[$it]")
                    }
                }

                val clazz = Class.forName(workerName)
                // adNetworkKey.javaClass is String, so the worker class needs a public constructor
                // taking exactly one String; otherwise getConstructor throws and the catch turns
                // that into null.
                val con = clazz.getConstructor(adNetworkKey.javaClass)
                // The safe cast yields null without logging if the loaded class is not a
                // BaseAdWorker.
                ret = con.newInstance(adNetworkKey) as? BaseAdWorker
            } catch (e: Exception) {
                AdLog.logger.error("adfurikun", "createWorker failed. $adNetworkKey")
                ret = null
            }
            return ret
        }

    }

}
