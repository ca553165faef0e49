package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

/**
 * 豪雨エントリーJSONのおまけ情報部分
 */
data class GouuDateTimeData (

    /** 最新の豪雨のエントリ */
    @SerializedName("r")
    val recent: GouuDateTimeInfoItem,

    /** 以前の豪雨のエントリ リスト */
    @SerializedName("e")
    val entries: List<GouuDateTimeInfoItem>

) : CacheableData() {

    /**
     * 豪雨の時刻と、引くJSONのURL
     */
    data class GouuDateTimeInfoItem (

            /** 豪雨JSONのURL */
        @SerializedName("t")
        val tileUrl: String,

            /** UI表示のラベル */
        @SerializedName("s")
        val label: String

    )

}
