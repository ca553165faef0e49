package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * すごとくのユーザーデータモデル
 */
data class SugotokuUserData(
    @SerializedName("Result") val result: SugotokuUserDataResult,
    @SerializedName("DetailCode") val detailCode: String?,
    @SerializedName("UserInfo") val userInfo: SugotokuUserInfo?,
) : ApiData
