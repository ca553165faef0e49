/*
 * Builds a fresh Ad Manager request per call, tagged with the ad space, an app version string
 * chosen by platform, and one key per available custom-event ad. Both overloads synchronize on
 * this object, and the Application one just delegates with its application context.
 */
package jwa.or.jp.valnoria.ads.gam

import android.app.Application
import android.content.Context

import com.google.android.gms.ads.admanager.AdManagerAdRequest

import jwa.or.jp.valnoria.ads.gam.customevent.AvailableCustomEventAdManager
import jwa.or.jp.valnoria.appshared.platform.PlatformManager

object MyAdRequestBuilder {
    /**
     * 広告枠により、構築するAdManagerAdRequest.Builderのパラメータを変更する
     */
    @Synchronized
    fun getAdRequestBuilder(
        app: Application, adSpace: AdSpace
    ): AdManagerAdRequest.Builder {
        return getAdRequestBuilder(
            app.applicationContext, adSpace
        )
    }

    @Synchronized
    fun getAdRequestBuilder(
        appContext: Context, adSpace: AdSpace
    ): AdManagerAdRequest.Builder {
        val adRequestBuilder = AdManagerAdRequest.Builder()

        // カスタムターゲットの設定
        adRequestBuilder.addCustomTargeting(AdSpace.customTargetingKey, adSpace.name)
        adRequestBuilder.addCustomTargeting(
            "app_ver_android",
            if (PlatformManager.isSugotoku) "1.1.0"
            else "2.23.2"
        )

        // Each name from the resource array becomes a key with value "true"; an empty list adds
        // none.
        AvailableCustomEventAdManager(appContext).availableAdList.forEach {
            adRequestBuilder.addCustomTargeting(it, "true")
        }

        return adRequestBuilder
    }
}
