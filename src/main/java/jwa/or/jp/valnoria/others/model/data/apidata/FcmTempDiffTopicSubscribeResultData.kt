package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * 気温差警報通知のトピックの購読結果を示すクラス
 *
 * @property isError 実行にエラーが起こったか否か
 * @property reason エラーが起こった場合はその理由
 * @property dataType 取得したデータ元
 * @property jiscode 登録したトピックに含まれるJISコード
 */

data class FcmTempDiffTopicSubscribeResultData(

    @SerializedName("error")
    val isError: Boolean = false,

    @SerializedName("reason")
    val reason: String, // エラーが発生した場合はその理由

    @SerializedName("type")
    val dataType: String,

    @SerializedName("jiscode")
    val jiscode: String

) : ApiData
