/*
 * Each kind of row a live-weather list can show is one case of this sealed interface, so code that
 * renders a mixed list can match on the type and cover every case.
 */
package jwa.or.jp.valnoria.others.contents.live

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.TenkijpLivedData

internal sealed interface TenkijpLivedViewData {
    data class PublishedDatetime(val datetimeText: String) : TenkijpLivedViewData

    /**
     * All three image URLs default to an empty string, so a radar row can be built with any subset
     * of them set.
     */
    data class LiveRadar(
        val japanImageUrl: String = "",
        val areaImageUrl: String = "",
        val prefImageUrl: String = "") : TenkijpLivedViewData

    data class AmedasHeader(val dateText: String) : TenkijpLivedViewData

    data class AmedasLabel(val labelText: String) : TenkijpLivedViewData

    data class AmedasItem(
        val dayOrTime: String,
        val temp: String,
        val precip: String,
        val precipRank: String,
        val precipBgColorInt: Int,
        val precipTextColorInt: Int,
        val windImageResId: Int,
        val windSpeed: String,
        val hourOfSunlight: String
    ) : TenkijpLivedViewData

    /**
     * Unlike the other cases, this row carries the whole cached data object rather than prepared
     * display values.
     */
    data class RecentEntries(val livedData: TenkijpLivedData) : TenkijpLivedViewData
}
