/*
 * Holds the FCM topic list that Gson reads from the "error", "type" and "topics" JSON fields, plus
 * a factory for an error-flagged result.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * アプリがFCMで登録しているトピックのリストを示すクラス
 *
 * @property isError 実行にエラーが起こったか否か
 * @property dataType 取得したデータ元
 * @property topicList 登録されたトピックのリスト
 */

data class FcmTopicsRawData(
    @SerializedName("error")
    val isError: Int, // 0,1で判断されるためInt
    @SerializedName("type")
    val dataType: String,
    @SerializedName("topics")
    val topicList: List<String> = emptyList()
) : ApiData {
    companion object {
        /**
         * Each call builds a new instance with isError set to 1, an empty dataType and no topics.
         */
        fun createErrorData(): FcmTopicsRawData {
            return FcmTopicsRawData(
                isError = 1,
                dataType = "",
                topicList = listOf()
            )
        }
    }
}
