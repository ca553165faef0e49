/*
 * Holds a Gson-parsed topic list response, where error arrives as an integer flag rather than a
 * boolean and topics defaults to an empty list.
 */
package jwa.or.jp.valnoria.model.firebase.data

import com.google.gson.annotations.SerializedName

data class FcmTopicsRawData (
        @SerializedName("error")
        val isError: Int,
        @SerializedName("type")
        val dataType: String,
        @SerializedName("topics")
        val topicList: List<String> = listOf()
) {
    companion object {
        /**
         * Builds a failure value with flag 1, an empty type string and an empty topic list.
         */
        fun createErrorData(): FcmTopicsRawData {
            return FcmTopicsRawData(1, "", listOf())
        }
    }
}
