/*
 * Gson maps generate_datetime and an entries array of notices onto this cacheable class.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

data class NoticeData(
    @SerializedName("generate_datetime")
    val generateDatetime: String,
    @SerializedName("entries")
    val noticeItemList: List<NoticeItem>
) : CacheableData() {

    /**
     * title and publicDate have nullable types; body does not.
     */
    class NoticeItem(
        val body: String,
        val title: String?,
        @SerializedName("public_date")
        val publicDate: String?,
    )

}
