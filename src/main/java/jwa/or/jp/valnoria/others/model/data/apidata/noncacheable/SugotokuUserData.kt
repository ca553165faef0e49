/*
 * Maps a Gson-parsed response with capitalized JSON keys into a result value, an optional detail
 * code and optional user info.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuUserDataResult

data class SugotokuUserData(
        @SerializedName("Result")
        val result: SugotokuUserDataResult,
        @SerializedName("DetailCode")
        val detailCode: String?,
        @SerializedName("UserInfo")
        val userInfo: SugotokuUserInfo?
) : NonCacheableData
