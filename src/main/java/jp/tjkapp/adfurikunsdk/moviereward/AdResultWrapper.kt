/*
 * Adds nothing to NativeAdData; all four arguments pass straight through.
 */
package jp.tjkapp.adfurikunsdk.moviereward

class AdResultWrapper(
    worker: BaseAdWorker?,
    networkCode: String?,
    slotId: String?,
    extra: Any? = null
) : NativeAdData(worker, networkCode, slotId, extra)
