/*
 * Starts the FiveAd SDK: initialize builds the singleton, whose init reads the app id resource and
 * builds a config with sound off by default and test mode following isDebug.
 */
package jwa.or.jp.valnoria.ads.line

import android.app.Application

import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig

import jwa.or.jp.tenkijp3.ads.R

class MyLineAds private constructor(app: Application, isDebug: Boolean) {
    private val appId = app.getString(R.string.ads_line_app_id)

    companion object {
        lateinit var instance: MyLineAds
            private set

        fun initialize(app: Application, isDebug: Boolean) {
            instance = MyLineAds(app, isDebug = isDebug)
        }
    }

    /**
     * This block runs after appId's initializer, because Kotlin initializes properties and init
     * blocks top to bottom, so appId is already set here.
     */
    init {
        val config = FiveAdConfig(appId).apply {
            enableSoundByDefault(false)
            isTest = isDebug
        }
        // The guard skips SDK setup if it is already initialized, so a second initialize call only
        // replaces instance and does not restart the SDK.
        if (!FiveAd.isInitialized()) {
            FiveAd.initialize(app, config)
        }
    }
}
