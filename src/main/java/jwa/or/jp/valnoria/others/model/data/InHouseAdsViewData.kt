package jwa.or.jp.valnoria.others.model.data

import android.view.View
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher

/**
 * custom tabでURLを表示する func onClick（View）：URLに対してcustom tabに遷移する
 * @property title 表示タイトル
 * @property body 表示本文
 * @property imageUrl 画像のURL
 * @property url custom tabで開くURL
 */
data class InHouseAdsViewData(
    val title: String,
    val body: String,
    val imageUrl: String,
    val url: String
) {
    /**
     * The View is used only for its Context when opening url in a custom tab.
     */
    fun onClick(v: View) {
        CustomTabLauncher.getInstance().openInCustomTab(v.context, url)
    }
}
