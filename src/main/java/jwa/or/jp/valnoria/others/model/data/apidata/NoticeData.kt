/*
 * Maps a notice response: generation time and version as raw strings, plus entries giving body,
 * title and public date.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class NoticeData(@SerializedName("generate_datetime")
                      val generateDatetime: String,
                      @SerializedName("entries")
                      val noticeItemList: List<NoticeItem>,
                      @SerializedName("version") val version: String) : ApiData {
    /**
     * Not a data class, so NoticeData equality compares these items by reference.
     */
    class NoticeItem(@SerializedName("body")
                     val body: String,
                     @SerializedName("title")
                     val title: String,
                     @SerializedName("public_date")
                     val publicDate: String)
}
