/*
 * Describes the live observation payload that Gson fills in by matching each JSON key in
 * SerializedName to a Kotlin property. The top level holds the latest reading, ten-minute and
 * sixty-minute observation lists, daily extremes, and station metadata, plus type and timestamp
 * strings. Every reading, date and time is kept as a raw String, so callers must parse any value
 * they compute with.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

/**
 * The ten_entries and sixty_entries lists share the ObservationData shape, while recent_entry is
 * mapped to RecentData.
 */
data class TenkijpLivedData(
    @SerializedName("recent_entry")
    val recentData: RecentData,

    @SerializedName("ten_entries")
    val tenMinuteDataList: List<ObservationData>,

    @SerializedName("sixty_entries")
    val oneHourDataList: List<ObservationData>,

    @SerializedName("extreme")
    val extreme: Extreme,

    @SerializedName("property")
    val property: Property,

    @SerializedName("type")
    val type: String,

    @SerializedName("timestamp")
    val timestamp: String,
): CacheableData() {
    /**
     * Carries the same nine keys as ObservationData plus w_d_s, read into windDirectionText, so
     * renaming a shared key means changing both classes.
     */
    data class RecentData(
        @SerializedName("w_d_s")
        val windDirectionText: String,

        @SerializedName("d")
        val date: String,

        @SerializedName("h")
        val hour: String,

        @SerializedName("t")
        val temp: String,

        @SerializedName("p")
        val precipitation: String,

        @SerializedName("p_r")
        val precipitationRank: String,

        @SerializedName("s")
        val hourOfSunlight: String,

        @SerializedName("w_s")
        val windSpeed: String,

        @SerializedName("w_d")
        val windDirection: String,

        @SerializedName("w_r")
        val windVectorIconSuffix: String,
    )

    /**
     * Used for both the ten-minute and hourly lists, so each element of either list has this one
     * key set.
     */
    data class ObservationData(
        @SerializedName("d")
        val date: String,

        @SerializedName("h")
        val hour: String,

        @SerializedName("t")
        val temp: String,

        @SerializedName("p")
        val precipitation: String,

        @SerializedName("p_r")
        val precipitationRank: String,

        @SerializedName("s")
        val hourOfSunlight: String,

        @SerializedName("w_s")
        val windSpeed: String,

        @SerializedName("w_d")
        val windDirection: String,

        @SerializedName("w_r")
        val windVectorIconSuffix: String,
    )

    /**
     * Each extreme value has its own time key: max_t with max_t_t, min_t with min_t_t, and w_s
     * with w_s_t.
     */
    data class Extreme(
        @SerializedName("max_t")
        val maxTemp: String,
        @SerializedName("min_t")
        val minTemp: String,

        @SerializedName("max_t_t")
        val maxTempTime: String,
        @SerializedName("min_t_t")
        val minTempTime: String,

        @SerializedName("w_s")
        val windSpeed: String,
        @SerializedName("w_d")
        val windDirection: String,

        @SerializedName("w_d_s")
        val windDirectionText: String,
        @SerializedName("w_s_t")
        val windSpeedTime: String,
    )

    /**
     * mapPrefId and mapAreaId are the only Int fields in the payload, so a JSON value there that
     * is not an integer makes Gson parsing fail.
     */
    data class Property(
        @SerializedName("code")
        val amedasCode: String,

        @SerializedName("map_pref_id")
        val mapPrefId: Int,

        @SerializedName("map_pref_name")
        val mapPrefName: String,

        @SerializedName("map_area_id")
        val mapAreaId: Int,

        @SerializedName("map_area_name")
        val mapAreaName: String,

        @SerializedName("ten_dt")
        val publishedDatetimeText: String,

        @SerializedName("ten_dt_public_datetime")
        val every10MinuteObservationDataPublishedDatetime: String,

        @SerializedName("sixty_dt_public_datetime")
        val everyHourObservationDataPublishedDatetime: String,
    )
}
