/*
 * Banner NativeAdData subtype; its constructor passes every argument straight through.
 */
package jp.tjkapp.adfurikunsdk.moviereward

open class BannerAdInfo(
    worker: BaseAdWorker?,
    tag: String?,
    uuid: String?, customParams: Any? = null
) :
    NativeAdData(worker, tag, uuid, customParams)
