/*
 * Builds Ad Manager request builders tagged with the ad space name, a version string chosen by
 * platform, and a "true" key for each adapter name read from resources. Both methods are
 * synchronized on this object, and createAdRequest only passes the application context on.
 */
package app.ads

import app.ads.resources.AvailableAdList
import auth.platform.PlatformHolder

import android.app.Application
import android.content.Context

import com.google.android.gms.ads.admanager.AdManagerAdRequest

object AdRequestFactory {

    @Synchronized
    fun createAdRequest(
        app: Application,
        adSpace: AdSpace,
    ): AdManagerAdRequest.Builder {
        val appContext = app.applicationContext
        return buildAdRequest(appContext = appContext, adSpace = adSpace)
    }

    @Synchronized
    fun buildAdRequest(
        appContext: Context,
        adSpace: AdSpace,
    ): AdManagerAdRequest.Builder {
        // The builder is returned unbuilt, so callers such as AdLoadListener can add targeting
        // before calling build().
        return AdManagerAdRequest.Builder().apply {
            addCustomTargeting("ad_space", adSpace.name)
            val appVersion = if (PlatformHolder.isSugotoku()) {
                "2.0.1"
            } else {
                "2.35.0"
            }
            addCustomTargeting("app_ver_android", appVersion)

            // Each ad adapter listed in resources is sent as an enabled targeting key
            val availableAdList = AvailableAdList(appContext)
            availableAdList.adList.forEach { resourceAdMediationAdapterName ->
                addCustomTargeting(resourceAdMediationAdapterName, "true")
            }
        }
    }
}
