/*
 * Holds a Gson-parsed topics reply whose error flag is an Int rather than a Boolean, with a type
 * and a topic list that defaults to empty.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class FcmTopicsRawData(

    @SerializedName(value = "error")
    val isError : Int,

    @SerializedName(value = "type")
    val dataType: String,

    @SerializedName(value = "topics")
    val topicList: List<String> = emptyList(),

) : NonCacheableData {

    companion object {

        /**
         * Returns a reply with isError set to 1, an empty type and no topics.
         */
        fun createErrorData(): FcmTopicsRawData {
            return FcmTopicsRawData(
                isError = 1,
                dataType = "",
                topicList = emptyList(),
            )
        }

    }
}
