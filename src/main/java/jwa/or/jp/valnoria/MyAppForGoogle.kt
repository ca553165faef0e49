/*
 * Google-flavoured Hilt application that reports Platform.GOOGLE and, after the base startup,
 * launches a coroutine that sets pre-allowed location access to false.
 */
package jwa.or.jp.valnoria

import api.ApiAdapter
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.launch
import jwa.or.jp.valnoria.appshared.platform.Platform

@HiltAndroidApp
class MyAppForGoogle : HiltBaseApplication() {
    override val themeType: Platform
        get() = Platform.GOOGLE

    override fun onCreate() {
        super.onCreate()
        launch {
            ApiAdapter.setPreAllowLocationAccess(this@MyAppForGoogle, false)
        }
    }
}
