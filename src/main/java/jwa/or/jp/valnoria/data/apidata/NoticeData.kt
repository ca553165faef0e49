/*
 * Models a notice feed decoded with kotlinx.serialization, mapping JSON "entries" to
 * noticeItemList; dates stay unparsed strings.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeData(
    @SerialName("generate_datetime")
    val generateDatetime: String,
    @SerialName("entries")
    val noticeItemList: List<NoticeItem>,
    val version: String
) : ApiData {

    /**
     * Plain class, so items compare by identity, not field values.
     */
    @Serializable
    class NoticeItem(
        val body: String,
        val title: String,
        @SerialName("public_date")
        val publicDate: String
    )
}
