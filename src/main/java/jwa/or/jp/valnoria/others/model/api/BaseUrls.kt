/*
 * Base class for request classes that reads each base URL and host from Android string resources
 * once, when the subclass is built. Most values come through AppResources.StringIds, while the
 * location URL comes straight from R.string. Protected values are for subclasses only, and the
 * public ones can also be read by other code.
 */
package jwa.or.jp.valnoria.others.model.api

import android.app.Application
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.R

abstract class BaseUrls(
    app: Application,
) {
    protected val SAKURA_STATIC_BASE_URL: String = app.getString(AppResources.StringIds.sakura_static_base_url)
    val FCM_BASE_URL: String = app.getString(AppResources.StringIds.fcm_base_url)
    val PROP_BASE_URL: String = app.getString(AppResources.StringIds.prop_base_url)

    // 位置情報
    protected val LOCATION_API_BASE_URL: String = app.getString(R.string.location_api_base_url)
    protected val GOUU_BASE_URL: String = app.getString(AppResources.StringIds.gouu_base_url)
    val TENKIJP_ID_BASE_URL: String = app.getString(AppResources.StringIds.tenkijp_id_base_url)
    protected val TENKIJP_SUGOTOKU_BASE_URL: String = app.getString(AppResources.StringIds.tenkijp_sugotoku_base_url)

    protected val DOCOMO_SUGOTOKU_BASE_URL: String = app.getString(AppResources.StringIds.docomo_sugotoku_base_url)
    protected val DOCOMO_SUGOTOKU_HOST: String = app.getString(AppResources.StringIds.docomo_sugotoku_host)
}
