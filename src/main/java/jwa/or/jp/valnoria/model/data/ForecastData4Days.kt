/*
 * Describes the JSON forecast payload as nested data classes that Gson fills in, with
 * @SerializedName linking each short JSON key to a readable Kotlin property. The root object holds
 * the day-by-day lists, an indexes block and a timestamp. IndexesData adds the one piece of logic,
 * a lookup map keyed by IndexesType. No parsing or validation happens here: values stay as raw
 * strings for callers to convert.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

/**
 * Root of the payload: "days" fills todayTomorrowData and "fourteendays" fills after2To13DaysData,
 * while indexes and timestamp carry no annotation, so their JSON keys are their property names.
 */
data class ForecastData4Days(
    @SerializedName("days")
    val todayTomorrowData: TodayTomorrowData,
    @SerializedName("fourteendays")
    val after2To13DaysData: After2To13DaysData,
    val indexes: IndexesData,
    val timestamp: String
) {
    /**
     * Every constructor parameter has a default, so Kotlin also generates a no-argument
     * constructor; when the "entries" key is absent, the list stays empty.
     */
    data class TodayTomorrowData(
        val entries: List<TodayTomorrowEntry> = listOf()
    )

    /**
     * Same wrapper shape as TodayTomorrowData, so a missing "entries" key likewise leaves an empty
     * list.
     */
    data class After2To13DaysData(
        val entries: List<After2To13DaysEntry> = listOf()
    )

    /**
     * Every field, including temperatures, their deltas, precipitation and the holiday flag, is
     * typed String, so callers must parse or compare text themselves.
     */
    data class TodayTomorrowEntry(
        @SerializedName("ds")
        val todayTomorrowText: String,
        @SerializedName("dt")
        val date: String,
        @SerializedName("holy")
        val isHolyDay: String,
        @SerializedName("dy")
        val dayOfWeek: String,
        @SerializedName("s24")
        val season24: String,
        @SerializedName("wt")
        val weatherTelop: String,
        @SerializedName("wh")
        val weatherIconIdName: String,
        @SerializedName("min_t")
        val minTemp: String,
        @SerializedName("max_t")
        val maxTemp: String,
        @SerializedName("min_t_d")
        val deltaMinTemp: String,
        @SerializedName("max_t_d")
        val deltaMaxTemp: String,
        @SerializedName("p_am")
        val precipitationAm: String,
        @SerializedName("p_pm")
        val precipitationPm: String,
        @SerializedName("p_day")
        val precipitationDay: String,
        @SerializedName("index_str")
        val weatherComment: String,
        val uv: String
    )

    /**
     * Reuses the JSON keys dt, dy, holy, wh, min_t, max_t and p_day from TodayTomorrowEntry under
     * the same property names, carries only that subset, and adds acc.
     */
    data class After2To13DaysEntry(
        @SerializedName("dt")
        val date: String,
        @SerializedName("dy")
        val dayOfWeek: String,
        @SerializedName("holy")
        val isHolyDay: String,
        @SerializedName("wh")
        val weatherIconIdName: String,
        @SerializedName("min_t")
        val minTemp: String,
        @SerializedName("max_t")
        val maxTemp: String,
        @SerializedName("p_day")
        val precipitationDay: String,
        @SerializedName("acc")
        val acc: String
    )

    /**
     * Five entries (leisure, throatLozenge, disinfect, quilt, skinSpot) are nullable, while the
     * other twenty-five are declared non-null.
     */
    data class IndexesData(
        val pollen: IndexesEntry,
        @SerializedName("particulate_matter")
        val particulateMatter: IndexesEntry,
        val heatstroke: IndexesEntry,
        @SerializedName("heatshock")
        val heatShock: IndexesEntry,
        @SerializedName("uv_index_ranking")
        val uvIndexRanking: IndexesEntry,
        val leisure: IndexesEntry?,
        @SerializedName("self_temp")
        val selfTemp: IndexesEntry,
        @SerializedName("cloth_dried")
        val clothDried: IndexesEntry,
        @SerializedName("throat_lozenge")
        val throatLozenge: IndexesEntry?,
        @SerializedName("starry_sky")
        val starrySky: IndexesEntry,
        val umbrella: IndexesEntry,
        val odekake: IndexesEntry,
        @SerializedName("carwashing")
        val carWashing: IndexesEntry,
        val dress: IndexesEntry,
        val beer: IndexesEntry,
        val sweat: IndexesEntry,
        @SerializedName("ice_cream")
        val iceCream: IndexesEntry,
        val reibo: IndexesEntry,
        val disinfect: IndexesEntry?,
        val discomfort: IndexesEntry,
        val frost: IndexesEntry,
        val cough: IndexesEntry,
        val quilt: IndexesEntry?,
        val danbo: IndexesEntry,
        @SerializedName("hot_pot")
        val hotpot: IndexesEntry,
        @SerializedName("freezing_water")
        val freezingWater: IndexesEntry,
        @SerializedName("skin_dried")
        val skinDried: IndexesEntry,
        val sleep: IndexesEntry,
        val mosquito: IndexesEntry,
        @SerializedName("skin_spot")
        val skinSpot: IndexesEntry?
    ) {
        // IndexesType をキーにして対象の IndexesEntry を保持するマップを生成する
        fun getIndexesTypeMap(): Map<IndexesType, IndexesEntry?> {
            // Builds a new 30-entry map on each call, and mapOf keeps insertion order, so
            // iteration follows this listing. Nullable entries stay in the map as keys with null
            // values, so callers must null-check values, not just check for the key. Adding an
            // index needs both a constructor property and a line here.
            return mapOf(
                IndexesType.pollen to pollen,
                IndexesType.particulate_matter to particulateMatter,
                IndexesType.heatstroke to heatstroke,
                IndexesType.heat_shock to heatShock,
                IndexesType.uv_index_ranking to uvIndexRanking,
                IndexesType.leisure to leisure,
                IndexesType.self_temp to selfTemp,
                IndexesType.cloth_dried to clothDried,
                IndexesType.throat_lozenge to throatLozenge,
                IndexesType.starry_sky to starrySky,
                IndexesType.umbrella to umbrella,
                IndexesType.odekake to odekake,
                IndexesType.carwashing to carWashing,
                IndexesType.dress to dress,
                IndexesType.beer to beer,
                IndexesType.sweat to sweat,
                IndexesType.ice_cream to iceCream,
                IndexesType.reibo to reibo,
                IndexesType.disinfect to disinfect,
                IndexesType.discomfort to discomfort,
                IndexesType.frost to frost,
                IndexesType.cough to cough,
                IndexesType.quilt to quilt,
                IndexesType.danbo to danbo,
                IndexesType.hot_pot to hotpot,
                IndexesType.freezing_water to freezingWater,
                IndexesType.skin_dried to skinDried,
                IndexesType.sleep to sleep,
                IndexesType.mosquito to mosquito,
                IndexesType.skin_spot to skinSpot
            )
        }
    }

    /**
     * Holds one index's rank and url exactly as delivered, with no conversion of the rank to a
     * number.
     */
    data class IndexesEntry(
        val rank: String,
        val url: String
    )
}
