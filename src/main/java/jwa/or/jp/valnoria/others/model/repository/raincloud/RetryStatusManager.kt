/*
 * Persists a retry type, two coordinates and a municipality id in one private preferences file;
 * each setter applies its own key alone, so writing several values takes one edit per value.
 */
package jwa.or.jp.valnoria.others.model.repository.raincloud

import android.content.Context

/**
 * The SharedPreferences store behind CurrentLocationRainCloudPushRetryStatusRepositoryImpl: the
 * retry type of the current-location rain-cloud push and the values that type needs.
 */
class RetryStatusManager(context: Context) {
    private val prefs = context.getSharedPreferences("rain_cloud_push_retry_status", Context.MODE_PRIVATE)

    val retryType: String?
        get() = prefs.getString(KEY_RETRY_TYPE, null)

    /**
     * SharedPreferences has no double type, so a Double is stored as its raw IEEE 754 bits in a
     * Long; an unset key gives bits 0L, which decode to 0.0.
     */
    val latitude: Double
        get() = Double.fromBits(prefs.getLong(KEY_LATITUDE, 0L))

    val longitude: Double
        get() = Double.fromBits(prefs.getLong(KEY_LONGITUDE, 0L))

    val municipalityId: String?
        get() = prefs.getString(KEY_MUNICIPALITY_ID, null)

    fun setRetryType(value: String?) {
        prefs.edit().putString(KEY_RETRY_TYPE, value).apply()
    }

    fun setLatitude(value: Double) {
        // toRawBits keeps the exact bit pattern, so latitude returns exactly the value that was
        // set.
        prefs.edit().putLong(KEY_LATITUDE, value.toRawBits()).apply()
    }

    fun setLongitude(value: Double) {
        prefs.edit().putLong(KEY_LONGITUDE, value.toRawBits()).apply()
    }

    fun setMunicipalityId(value: String?) {
        prefs.edit().putString(KEY_MUNICIPALITY_ID, value).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val KEY_RETRY_TYPE = "retry_type"
        const val KEY_LATITUDE = "latitude"
        const val KEY_LONGITUDE = "longitude"
        const val KEY_MUNICIPALITY_ID = "municipality_id"
    }
}
