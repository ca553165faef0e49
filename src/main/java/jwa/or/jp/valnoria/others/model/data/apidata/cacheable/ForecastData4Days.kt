/*
 * Describes the JSON shape of a cached forecast response so that Gson can map it onto Kotlin
 * objects. The top-level class gathers a per-day block, a point block, a longer-range daily block,
 * a set of lifestyle indexes, a timestamp and the location. Each @SerializedName ties a short JSON
 * key to a readable property, and properties without one are matched by their own name. The nested
 * classes only hold data, except IndexesData.indexesTypeMap, which turns the fixed index fields
 * into a lookup keyed by IndexesType. The class extends CacheableData, so it can be passed
 * wherever that type is expected.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

import jwa.or.jp.valnoria.others.model.data.IndexesType

@Keep
@StabilityInferred(parameters = 0)
data class ForecastData4Days (
    @SerializedName("days")
    val todayTomorrowData: TodayTomorrowData,
    @SerializedName("point")
    val todayTomorrowPointData: TodayTomorrowPointData,
    @SerializedName("fourteendays")
    val after2To13DaysData: After2To13DaysData,
    val indexes: IndexesData,
    val timestamp: String,
    val property: Property
): CacheableData() {

    /**
     * Holds the per-day entries under "days". Its only parameter has a default, so Kotlin provides
     * a no-arg constructor, and a missing "entries" key leaves an empty list rather than null.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class TodayTomorrowData(
        val entries: List<TodayTomorrowEntry> = emptyList()
    )

    /**
     * One day in the "days" block. Every value, including temperatures, precipitation and the
     * holiday flag, stays a string as sent, so callers must parse it before comparing or
     * computing. The min_t_d and max_t_d values are kept in fields separate from min_t and max_t.
     */
    @Keep
    @StabilityInferred(parameters = 0)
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
     * Both parameters have defaults, so a missing "current_index" gives current = 0 and a missing
     * "entries" gives an empty list.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class TodayTomorrowPointData(
        @SerializedName("current_index")
        val current: Int = 0,
        val entries: List<TodayTomorrowPointEntry> = emptyList()
    )

    /**
     * One row of the point block, with every value kept as a string. After2To13DaysEntryData
     * reuses the same short keys (hh, wh, tp, hm, pc, pr, pp, ws, wd) for the properties of the
     * same name.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class TodayTomorrowPointEntry(
        @SerializedName("hh")
        val hourText: String,
        @SerializedName("wh")
        val weatherIconIdName: String,
        @SerializedName("tp")
        val temperature: String,
        @SerializedName("hm")
        val humidity: String,
        @SerializedName("pc")
        val precipitation: String,
        @SerializedName("pr")
        val precipitationRank: String,
        @SerializedName("pp")
        val precipitationProbability: String,
        @SerializedName("ws")
        val windSpeed: String,
        @SerializedName("wd")
        val windIconIdName: String,
        @SerializedName("sr")
        val sunriseTime: String,
        @SerializedName("ss")
        val sunsetTime: String,
    )

    /**
     * Wraps the "fourteendays" list, which starts empty when the key is absent because the default
     * gives a no-arg constructor.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class After2To13DaysData (
        val entries: List<After2To13DaysEntry> = emptyList()
    )

    /**
     * One day of the longer-range block. Besides its daily summary, it nests its own entries list.
     * Unlike the wrapper classes, that list has no default value.
     */
    @Keep
    @StabilityInferred(parameters = 0)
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
        val minTemp: String, //最低気温
        @SerializedName("max_t")
        val maxTemp: String, // 最高気温
        @SerializedName("p_day")
        val precipitationDay: String,
        @SerializedName("acc")
        val acc: String, // 積雪

        // 2~13日後の1日ごと以外の情報
        @SerializedName("entries")
        val entries: List<After2To13DaysEntryData>
    )

    /**
     * Element of After2To13DaysEntry.entries. It shares its key layout with
     * TodayTomorrowPointEntry, so code that reads one row type can follow the same field names for
     * the other.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class After2To13DaysEntryData(
        @SerializedName("wh")
        val weatherIconIdName: String,
        @SerializedName("ws")
        val windSpeed: String,
        @SerializedName("wd")
        val windIconIdName: String,
        @SerializedName("hm")
        val humidity: String,
        @SerializedName("wt")
        val weatherTelop: String,
        @SerializedName("pc")
        val precipitation: String, //降水量 時間その日の降水量
        @SerializedName("pp")
        val precipitationProbability: String, //降水確率
        @SerializedName("pr")
        val precipitationRank: String, //降水量のランキング
        @SerializedName("tp")
        val temperature: String,
        @SerializedName("hh")
        val hourText: String
    )

    /**
     * Each property is one lifestyle index. Five of them are nullable (leisure, throat_lozenge,
     * disinfect, quilt and skin_spot), and the rest are declared non-null.
     */
    @Keep // 生活指数
    @StabilityInferred(parameters = 0)
    data class IndexesData(
        val pollen: IndexesEntry, //花粉
        @SerializedName("particulate_matter")
        val particulateMatter: IndexesEntry, //大気汚染・PM2.5
        val heatstroke: IndexesEntry, //熱中症注意度
        @SerializedName("heatshock")
        val heatShock: IndexesEntry, //ヒートショック注意度
        @SerializedName("uv_index_ranking") // UV
        val uvIndexRanking: IndexesEntry, //紫外線量
        val leisure: IndexesEntry?, //アウトドア度
        @SerializedName("self_temp")
        val selfTemp: IndexesEntry, //自律神経指数
        @SerializedName("cloth_dried")
        val clothDried: IndexesEntry, //洗濯物指数
        @SerializedName("throat_lozenge")
        val throatLozenge: IndexesEntry?, //のどあめ指数
        @SerializedName("starry_sky")
        val starrySky: IndexesEntry, //星空指数
        val umbrella: IndexesEntry, //傘の万能度
        val odekake: IndexesEntry, //おでかけ指数
        @SerializedName("carwashing")
        val carWashing: IndexesEntry, //洗車指数
        val dress: IndexesEntry, //薄着指数
        val beer: IndexesEntry, //ビール指数
        val sweat: IndexesEntry, //汗指数
        @SerializedName("ice_cream")
        val iceCream: IndexesEntry, //アイス指数
        val reibo: IndexesEntry, //冷房指数
        val disinfect: IndexesEntry?, //感冒注意度
        val discomfort: IndexesEntry, //不快指数
        val frost: IndexesEntry, //凍結注意度
        val cough: IndexesEntry, //咳き込み指数
        val quilt: IndexesEntry?, //暖房・ふとん指数
        val danbo: IndexesEntry, //暖房指数
        @SerializedName("hot_pot")
        val hotpot: IndexesEntry, //鍋指数
        @SerializedName("freezing_water")
        val freezingWater: IndexesEntry, //水氷点下指数
        @SerializedName("skin_dried")
        val skinDried: IndexesEntry, //お肌指数
        val sleep: IndexesEntry, //夜更かし指数
        val mosquito: IndexesEntry, //蚊
        @SerializedName("skin_spot")
        val skinSpot: IndexesEntry?
    ) {
        // Builds a new map on every read, so changes made through the returned map never reach
        // later reads. mutableMapOf keeps insertion order, so iteration yields 30 entries, from
        // pollen first to skin_spot last. Nullable indexes are stored as null values instead of
        // being left out, so every listed type has a key even when its entry is null. Check the
        // value, not containsKey.
        val indexesTypeMap: Map<IndexesType, IndexesEntry?>
            get() {
                val map = mutableMapOf<IndexesType, IndexesEntry?>()
                map[IndexesType.pollen] = pollen
                map[IndexesType.particulate_matter] = particulateMatter
                map[IndexesType.heatstroke] = heatstroke
                map[IndexesType.heat_shock] = heatShock
                map[IndexesType.uv_index_ranking] = uvIndexRanking
                map[IndexesType.leisure] = leisure // nulableなので無いとnull
                map[IndexesType.self_temp] = selfTemp
                map[IndexesType.cloth_dried] = clothDried
                map[IndexesType.throat_lozenge] = throatLozenge
                map[IndexesType.starry_sky] = starrySky
                map[IndexesType.umbrella] = umbrella
                map[IndexesType.odekake] = odekake
                map[IndexesType.carwashing] = carWashing
                map[IndexesType.dress] = dress
                map[IndexesType.beer] = beer
                map[IndexesType.sweat] = sweat
                map[IndexesType.ice_cream] = iceCream
                map[IndexesType.reibo] = reibo
                map[IndexesType.disinfect] = disinfect
                map[IndexesType.discomfort] = discomfort
                map[IndexesType.frost] = frost
                map[IndexesType.cough] = cough
                map[IndexesType.quilt] = quilt
                map[IndexesType.danbo] = danbo
                map[IndexesType.hot_pot] = hotpot
                map[IndexesType.freezing_water] = freezingWater
                map[IndexesType.skin_dried] = skinDried
                map[IndexesType.sleep] = sleep
                map[IndexesType.mosquito] = mosquito
                map[IndexesType.skin_spot] = skinSpot

                return map
            }
    }

    /**
     * One index reading. The rank and url are required strings, while telop may be null.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class IndexesEntry(
        val rank: String,
        val url: String,
        val telop: String?
    )

    /**
     * The location the forecast belongs to. Its jiscode is read as a number, unlike the
     * string-typed forecast values.
     */
    @Keep // 地域情報
    @StabilityInferred(parameters = 0)
    data class Property(
        val name: String, // 市区
        val jiscode: Int
    )
}
