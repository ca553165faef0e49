/*
 * Builds a diagnostic log of which ad network SDKs the app contains and whether its manifest meets
 * their needs. runCheck fills an AdNetworkCheckResult with one AdNetworkInfo per network key, but
 * only when logging is enabled; each AdNetworkInfo's init picks the class to look for and the
 * permissions required. checkAdNetworks reads the app's declared activities and requested
 * permissions from PackageManager once, then hands each info, in sorted key order, to
 * checkAdNetwork. That method runs the adapter, library, activity and permission checks, stores
 * the missing flags on the info and logs a result block, so the returned result carries those
 * flags.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.ironsource.mediationsdk.utils.IronSourceUtils
import com.unity3d.ads.UnityAds
import compat.FiveAdCompat
import jp.maio.sdk.android.MaioAds

internal class AdNetworkChecks {
    internal class AdNetworkCheckResult {
        /**
         * Keyed by AdNetworkInfo.adNetworkKey; adding a second info with the same key replaces the
         * first.
         */
        val adNetworkInfoMap: HashMap<String, AdNetworkInfo> = HashMap()

        fun addAdNetworkInfo(info: AdNetworkInfo) {
            adNetworkInfoMap[info.adNetworkKey] = info
        }
    }

    /**
     * The key decides everything in init; a key not listed there leaves adapterClassName empty and
     * permissions empty, which makes checkAdNetwork log an error instead of checking it.
     */
    internal class AdNetworkInfo(val adNetworkKey: String, private val adNetworkName: String) {
        /**
         * Set once in init and read-only from outside; an empty value marks the key as unknown.
         */
        var adapterClassName: String
            private set
        /**
         * Names are compared against ActivityInfo.name values of the app's package; no entries are
         * added here, so with an empty list the activity check passes without logging.
         */
        val activities: MutableList<String> = mutableListOf()
        val permissions: MutableList<String> = mutableListOf()
        /**
         * Each entry is a class name passed to AdUtils.isClassMissing by verifyExternalLibraries.
         */
        val externalLibraries: MutableList<String> = mutableListOf()
        /**
         * The three var flags are written by checkAdNetwork and read by logResult, so they are
         * false until a check has run.
         */
        var adapterMissing: Boolean = false
        var activityMissing: Boolean = false
        /**
         * A constant false, so logResult always reports MetaData : OK.
         */
        val metaDataMissing: Boolean = false
        var permissionMissing: Boolean = false

        init {
            adapterClassName = ""
            when (adNetworkKey) {
                "6006" -> {
                    adapterClassName = "com.vungle.ads.VungleAds"
                    permissions.add("android.permission.INTERNET")
                    permissions.add("android.permission.ACCESS_NETWORK_STATE")
                }

                "6004" -> {
                    adapterClassName = "jp.maio.sdk.android.MaioAds"
                }

                "6016" -> {
                    adapterClassName = "com.facebook.ads.AdSettings"
                }

                "6010" -> {
                    adapterClassName = "com.amoad.AMoAdInterstitialVideo"
                }

                "6001" -> {
                    adapterClassName = "com.unity3d.ads.UnityAds"
                }

                "6000" -> {
                    adapterClassName = "com.applovin.sdk.AppLovinSdk"
                }

                "6110" -> {
                    adapterClassName = "com.ironsource.mediationsdk.IronSource"
                }

                "6008" -> {
                    adapterClassName = "com.five_corp.ad.FiveAd"
                }

                "6120" -> {
                    adapterClassName = "com.mbridge.msdk.MBridgeSDK"
                }

                "6017" -> {
                    adapterClassName = "com.bytedance.sdk.openadsdk.api.init.PAGSdk"
                }

                "6019" -> {
                    adapterClassName = "com.google.android.gms.ads.rewarded.RewardedAd"
                }

                "6140" -> {
                    adapterClassName = "com.fyber.inneractive.sdk.external.InneractiveAdManager"
                }
            }
            // Vungle has already added its permissions above
            if (adapterClassName.isNotEmpty() && adNetworkKey != "6006") {
                AdNetworkChecker.addRequiredPermissions(permissions)
            }
        }
    }

    companion object AdNetworkChecker {

        /**
         * Returns the permissions the package asks for in its manifest. Any exception is swallowed
         * and yields an empty list, in which case verifyPermissions reports every required
         * permission as MISSING.
         */
        private fun getRequestedPermissions(packageManager: PackageManager, packageName: String): MutableList<String> {
            val permissions = mutableListOf<String>()
            try {
                // android. content. pm. PackageManager. GET_PERMISSIONS
                val pi = packageManager.getPackageInfo(
                    packageName,
                    android.content.pm.PackageManager.GET_PERMISSIONS
                )
                val requestedPermissions = pi.requestedPermissions
                // requestedPermissions can be null when the package requests none; the list then
                // stays empty.
                if (requestedPermissions != null) {
                    for (info in requestedPermissions) {
                        permissions.add(info)
                    }
                }

            } catch (e: Exception) {

            }
            return permissions
        }

        private fun addRequiredPermissions(permissions: MutableList<String>) {
            permissions.add("android.permission.INTERNET")
            permissions.add("android.permission.ACCESS_NETWORK_STATE")
        }

        /**
         * Runs the checks for one network and records the outcome on info. The order matters:
         * verifyAdapter logs the adapter status, key and SDK version first, then each flag is set
         * from its check, and logResult must come last because it only reads the flags. For
         * example, if the adapter class passes but INTERNET is absent from requestedPermissions,
         * adapterMissing is false, permissionMissing is true and the block ends with Permission :
         * NG.
         */
        private fun checkAdNetwork(
            requestedPermissions: MutableList<String>,
            info: AdNetworkInfo,
            applicationActivities: MutableList<String>
        ) {
            // An unknown key has an empty adapterClassName, so it goes to the error branch and its
            // flags stay false.
            if (info.adNetworkKey.isNotEmpty() && info.adapterClassName.isNotEmpty()) {
                AdLog.logger.info("adfurikun", "*********** " + AdNetworkNames.getNetworkName(info.adNetworkKey) + " ***********")

                var verifiedAdapter = verifyAdapter(info)
                verifyExternalLibraries(info)
                info.adapterMissing = !verifiedAdapter
                verifiedAdapter = verifyActivities(applicationActivities, info)
                info.activityMissing = !verifiedAdapter
                verifiedAdapter = verifyPermissions(requestedPermissions, info)
                info.permissionMissing = !verifiedAdapter
                logResult(info)
            } else {
                AdLog.logger.error("adfurikun", "AdfurikunAdNetworkChecker error adNetworkKey : " + info.adNetworkKey + " libraryName : " + info.adapterClassName)
            }
        }

        /**
         * Logs the SDK version only when the adapter check passed, so the network SDK calls below
         * are skipped for a failed check. Keys without a branch, such as 6006 and 6016, and any
         * Exception from a call leave the value as unknown.
         */
        private fun logSdkVersion(info: AdNetworkInfo, verifiedAdapterInternal: Boolean) {
            var sdkVersion = "unknown"
            if (verifiedAdapterInternal) {
                try {
                    val adNetworkKey = info.adNetworkKey
                    when (adNetworkKey) {
                        "6004" -> {
                            sdkVersion = MaioAds.getSdkVersion()
                        }

                        "6010" -> {
                            sdkVersion = "5.2.26"
                        }

                        "6001" -> {
                            sdkVersion = UnityAds.getVersion()
                        }

                        "6000" -> {
                            sdkVersion = AppLovinSdk.VERSION
                        }

                        "6110" -> {
                            sdkVersion = IronSourceUtils.getSDKVersion()
                        }

                        "6008" -> {
                            sdkVersion = FiveAdCompat.getSdkVersion().toString()
                        }

                        "6120" -> {
                            sdkVersion = "MAL_16.8.11"
                        }

                        "6017" -> {
                            // A null from PAGSdk becomes an empty string, which the isNotBlank
                            // test below turns into unknown.
                            sdkVersion = PAGSdk.getSDKVersion() ?: ""
                        }

                        "6019" -> {
                            sdkVersion = com.google.android.gms.ads.MobileAds.getVersionString()
                        }

                        "6140" -> {
                            sdkVersion = InneractiveAdManager.getVersion()
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Blank results, such as an empty version string, are shown as unknown rather than as
            // an empty field.
            val dispVersion: String = if (sdkVersion.isNotBlank()) {
                sdkVersion
            } else {
                "unknown"
            }
            AdLog.logger.info("adfurikun", "Sdk Version : $dispVersion")

        }

        /**
         * Returns false if any required activity name is absent from applicationActivities,
         * logging each name as VERIFIED or MISSING; the header is logged only when there is
         * something to check, and an empty list returns true.
         */
        private fun verifyActivities(applicationActivities: MutableList<String>, info: AdNetworkInfo): Boolean {
            var verifiedActivitiesRetval = true
            try {
                val activitiesToBeVerified = info.activities
                if (activitiesToBeVerified.isNotEmpty()) {
                    AdLog.logger.info("adfurikun", "*** Activities ***")
                }

                for (activityName in activitiesToBeVerified) {
                    if (applicationActivities.contains(activityName)) {
                        AdLog.logger.info("adfurikun", "$activityName -- VERIFIED")
                    } else {
                        verifiedActivitiesRetval = false
                        AdLog.logger.error("adfurikun", "$activityName -- MISSING")
                    }
                }
            } catch (e: Exception) {
            }
            return verifiedActivitiesRetval
        }

        /**
         * Checks each required class through AdUtils.isClassMissing, where a true result is logged
         * as VERIFIED and a false one as MISSING and clears the return value; an empty list
         * returns true and logs nothing.
         */
        private fun verifyExternalLibraries(info: AdNetworkInfo): Boolean {
            var verifiedExternalLibraries = true
            try {
                val externalLibraries = info.externalLibraries
                if (externalLibraries.isNotEmpty()) {
                    AdLog.logger.info("adfurikun", "*** ExternalLibrary ***")
                }
                for (externalLibraryRequired in externalLibraries) {
                    if (AdUtils.isClassMissing(externalLibraryRequired)) {
                        AdLog.logger.info("adfurikun", "$externalLibraryRequired -- VERIFIED")
                    } else {
                        verifiedExternalLibraries = false
                        AdLog.logger.error("adfurikun", "$externalLibraryRequired -- MISSING")
                    }
                }
            } catch (e: Exception) {
            }
            return verifiedExternalLibraries
        }

        /**
         * Matches required permission strings exactly against requestedPermissions; a single
         * absent permission makes the result false, while every one is still logged.
         */
        private fun verifyPermissions(requestedPermissions: MutableList<String>, info: AdNetworkInfo): Boolean {
            var verifiedPermissions = true
            try {
                val permissionsRequired = info.permissions
                if (permissionsRequired.isNotEmpty()) {
                    AdLog.logger.info("adfurikun", "*** Permission ***")
                }

                for (permissionRequired in permissionsRequired) {
                    if (requestedPermissions.contains(permissionRequired)) {
                        AdLog.logger.info("adfurikun", "$permissionRequired -- VERIFIED")
                    } else {
                        verifiedPermissions = false
                        AdLog.logger.error("adfurikun", "$permissionRequired -- MISSING")
                    }
                }
            } catch (e: Exception) {
            }
            return verifiedPermissions
        }

        /**
         * Returns whether the adapter class check passed, with a true result from
         * AdUtils.isClassMissing counted as present. It also logs the key and then the SDK
         * version, which depends on that same result.
         */
        private fun verifyAdapter(info: AdNetworkInfo): Boolean {
            var verifiedAdapterReturn = false
            var verifiedAdapterInternal = false

            // An empty class name skips the lookup and leaves the result false.
            if (info.adapterClassName.isNotEmpty()) {
                verifiedAdapterInternal = AdUtils.isClassMissing(info.adapterClassName)
                if (verifiedAdapterInternal) {
                    AdLog.logger.info("adfurikun", "Adapter -- VERIFIED")
                } else {
                    AdLog.logger.error("adfurikun", "Adapter -- MISSING")
                }
            }
            verifiedAdapterReturn = verifiedAdapterInternal
            AdLog.logger.info("adfurikun", "AdNetwork Key : " + info.adNetworkKey)
            logSdkVersion(info, verifiedAdapterInternal)
            return verifiedAdapterReturn
        }


        /**
         * Prints one OK or NG line per flag, with NG lines at error level; it reflects whatever
         * checkAdNetwork last stored on info.
         */
        private fun logResult(info: AdNetworkInfo) {
            AdLog.logger.info("adfurikun", "*** Result ***")
            if (info.adapterMissing) {
                AdLog.logger.error("adfurikun", "Adapter : NG")
            } else {
                AdLog.logger.info("adfurikun", "Adapter : OK")
            }
            if (info.activityMissing) {
                AdLog.logger.error("adfurikun", "Activity : NG")
            } else {
                AdLog.logger.info("adfurikun", "Activity : OK")
            }
            if (info.metaDataMissing) {
                AdLog.logger.error("adfurikun", "MetaData : NG")
            } else {
                AdLog.logger.info("adfurikun", "MetaData : OK")
            }
            if (info.permissionMissing) {
                AdLog.logger.error("adfurikun", "Permission : NG")
            } else {
                AdLog.logger.info("adfurikun", "Permission : OK")
            }
        }


        /**
         * Entry point; the returned result holds the checked infos with their flags set.
         */
        fun runCheck(context: Context): AdNetworkCheckResult {
            val adNetworkCheckResult = AdNetworkCheckResult()

            // With logging disabled the map stays empty, so checkAdNetworks only logs its start
            // and end lines and the result is returned empty.
            if (AdLog.logger.isLoggingEnabled()) {
                with(adNetworkCheckResult) {
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6000",
                            "AppLovin"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6001",
                            "UnityAds"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6004",
                            "Maio"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6006",
                            "Vungle"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6008",
                            "Five"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6016",
                            "Fan"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6017",
                            "Pangle"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6010",
                            "AmoAd"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6110",
                            "IronSource"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6120",
                            "Mintegral"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6140",
                            "Fyber"
                        )
                    )
                    addAdNetworkInfo(
                        AdNetworkInfo(
                            "6019",
                            "AdMob"
                        )
                    )
                }
            }

            checkAdNetworks(context, adNetworkCheckResult)
            return adNetworkCheckResult
        }


        /**
         * Context is nullable here, and a null one is logged as an error with nothing checked.
         * Only NameNotFoundException from getPackageInfo is caught, and it skips every network
         * check for this run.
         */
        private fun checkAdNetworks(context: Context?, adNetworkCheckResult: AdNetworkCheckResult) {
            AdLog.logger.info("adfurikun", "************ AdfurikunAdNetworkChecker start ************")
            if (context != null) {
                val pm = context.packageManager

                val packageName = context.packageName

                try {
                    val applicationActivities = mutableListOf<String>()
                    // android. content. pm. PackageManager. GET_ACTIVITIES
                    val pInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                    // The let block ends in Unit, a non-null value, so the run branch fires only
                    // when activities itself is null; in that case the list stays empty and every
                    // required activity would count as missing.
                    pInfo.activities?.let {
                        for (ai: ActivityInfo in it) {
                            applicationActivities.add(ai.name)
                        }
                        Unit
                    } ?: run {
                        AdLog.logger.error("adfurikun", "activities is null")
                    }

                    // Read once and shared by all networks, so PackageManager is queried for
                    // permissions a single time per run.
                    val requestedPermissions = getRequestedPermissions(pm, packageName)

                    // 広告ネットワーク分回す
                    adNetworkCheckResult.adNetworkInfoMap.keys.toTypedArray().sortedArray().forEach {
                        // The keys were copied into an array and sorted as strings, so with the
                        // four-digit keys from runCheck networks are checked from 6000 up to 6140,
                        // with 6019 before 6110; the null check covers a key that no longer has an
                        // entry.
                        val info = adNetworkCheckResult.adNetworkInfoMap[it]
                        info?.let { adNetworkInfo ->
                            checkAdNetwork(requestedPermissions, adNetworkInfo, applicationActivities)
                        }
                    }

                } catch (ex: PackageManager.NameNotFoundException) {
                    // Falls back to a fixed text when the exception carries no message.
                    AdLog.logger.error("adfurikun", ex.message ?: "package name not fount")
                }
            } else {
                AdLog.logger.error("adfurikun", "context is null")
            }

            // Logged on every path, including null context and a missing package, so each run's
            // log output is bounded by the start and end lines.
            AdLog.logger.info("adfurikun", "************* AdfurikunAdNetworkChecker end *************")

        }
    }

}
