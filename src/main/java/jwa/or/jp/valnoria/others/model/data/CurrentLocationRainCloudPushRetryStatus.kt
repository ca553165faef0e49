/*
 * Records which step of the current-location rain-cloud push setup needs a retry, with that step's
 * inputs: coordinates for reverse geocoding, or a municipality ID for registration.
 */
package jwa.or.jp.valnoria.others.model.data

sealed class CurrentLocationRainCloudPushRetryStatus {
    // リトライ不必要
    object NoRetry: CurrentLocationRainCloudPushRetryStatus()
    // 位置情報取得 リトライ
    object NeedToGetCurrentLocation: CurrentLocationRainCloudPushRetryStatus()
    // 逆ジオコーディング リトライ
    data class NeedToReverseGeocoding(val latitude: Double, val longitude: Double): CurrentLocationRainCloudPushRetryStatus()
    // 雨雲プッシュ 登録リトライ
    data class NeedToRegisterRainCloudPush(val municipalityID: String): CurrentLocationRainCloudPushRetryStatus()

    /**
     * String keys for the retry kinds; NO_RETRY has no key.
     */
    enum class RetryType(val value: String?) {
        NO_RETRY(null),
        NEED_TO_GET_CURRENT_LOCATION("needToGetCurrentLocation"),
        NEED_TO_REVERSE_GEOCODING("needToReverseGeocoding"),
        NEED_TO_REGISTER_RAIN_CLOUD_PUSH("needToRegisterRainCloudPush");
        companion object {
            /**
             * Returns null when no key matches; a null input yields NO_RETRY.
             */
            fun from(findValue: String?): RetryType? = RetryType.entries.find { it.value == findValue }
        }
    }
}
