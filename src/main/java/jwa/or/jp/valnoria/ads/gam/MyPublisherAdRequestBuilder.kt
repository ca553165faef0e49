/*
 * Builds a Google Ad Manager publisher ad request builder tagged with custom targeting pairs: the
 * ad space name, a fixed app version string, and a "true" flag for each ad network id that
 * AvailableCustomEventAdManager reports. The builder is returned unbuilt, so callers can add more
 * before building.
 */
package jwa.or.jp.valnoria.ads.gam

import android.app.Application

import com.google.android.gms.ads.doubleclick.PublisherAdRequest

import jwa.or.jp.valnoria.ads.gam.customevent.AvailableCustomEventAdManager

object MyPublisherAdRequestBuilder {
    @Synchronized
    fun getPublisherAdRequestBuilder(app: Application, adSpace: AdSpace): PublisherAdRequest.Builder {
        // AdRequest 組み立て
        val builder = PublisherAdRequest.Builder()
        // DFPのカスタムターゲティングに ad_space を追加する.
        // => データをカスタムターゲティングに追加.
        builder.addCustomTargeting("ad_space", adSpace.name)
        builder.addCustomTargeting("app_ver_android", "2.8.0")

        val available_list = AvailableCustomEventAdManager(app).availableAdList
        // Each available network id becomes its own targeting key with the value "true"; an empty
        // list leaves only the two fixed keys.
        for (ad_network_id in available_list) {
            builder.addCustomTargeting(ad_network_id, true.toString())
        }

        return builder
    }
}
