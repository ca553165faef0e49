/*
 * Reads the custom-event ad names from a string array resource once, at construction.
 */
package jwa.or.jp.valnoria.ads.gam.customevent

import android.content.Context
import android.content.res.Resources

import jwa.or.jp.tenkijp3.appshared.R

import timber.log.Timber

/**
 * カスタムイベント広告IDの管理
 */
class AvailableCustomEventAdManager(appContext: Context) {
    val availableAdList: List<String>

    init {
        // 独自に導入した広告ID一覧を取得
        availableAdList = try {
            appContext.resources.getStringArray(R.array.available_ad_4_gam).toList()
        } catch(e: Resources.NotFoundException) {
            Timber.e(e, "getAvailableAdList() エラー")
            arrayListOf()
        }
    }
}
