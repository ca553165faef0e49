package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * テスト通知をFCMで送信したかを示すクラス
 *
 * @property isError 実行にエラーが起こったか否か
 * @property reason エラーが起こった場合はその理由
 * @property dataType 取得したデータ元
 */

data class FcmTestNotificationData(
    @SerializedName("error")
    val isError: Boolean = false,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("type")
    val dataType: String
) : ApiData
