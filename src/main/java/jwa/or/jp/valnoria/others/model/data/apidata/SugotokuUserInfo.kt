package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * すごとくのユーザー関連情報モデル
 */
data class SugotokuUserInfo(
    @SerializedName("Status") val status: SugotokuContractStatus,
    @SerializedName("Contentselection-id") val contentselectionId: String
)
