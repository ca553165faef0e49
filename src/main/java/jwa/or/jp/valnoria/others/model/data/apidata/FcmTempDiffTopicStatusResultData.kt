package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * 気温差警報通知のトピック購読状況を示すクラス
 *
 * @property isError 実行にエラーが起こったか否か
 * @property reason エラーが起こった場合はその理由
 * @property dataType 取得したデータ元
 * @property jiscode 購読しているトピックに含まれるJISコード
 * @property times 時刻のリスト
 */

data class FcmTempDiffTopicStatusResultData(

    @SerializedName("error")
    val isError: Boolean = false,
    @SerializedName("reason")
    val reason: String, // エラーが発生した場合はその理由
    @SerializedName("type")
    val dataType: String,
    @SerializedName("jiscode")
    val jiscode: String,
    @SerializedName("times")
    val times: List<String>

) : ApiData
