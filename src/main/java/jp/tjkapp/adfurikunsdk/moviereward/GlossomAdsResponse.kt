/*
 * Mutable record of one ad request's result: success and timeout flags, payload or file path, ids,
 * byte sizes, timing, speed and response code, all defaulting to empty values.
 */
package jp.tjkapp.adfurikunsdk.moviereward

data class GlossomAdsResponse(
        var isSuccess: Boolean = false,
        var isTimeout: Boolean = false,
        var data: String? = null,
        var requestUrl: String? = null,
        var filePath: String? = null,
        var zoneId: String? = null,
        var adId: String? = null,
        var contentSize: Int = 0,
        var downloadedSize: Int = 0,
        var elapsedTime: Float = 0.0f,
        var speed: Float = 0.0f,
        var responseCode: Int = 0,
        var errorMessage: String = "")
