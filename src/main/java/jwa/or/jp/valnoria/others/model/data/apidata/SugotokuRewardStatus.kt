/*
 * Models a reward status response that Gson builds from JSON keys given by SerializedName, reading
 * the two flag fields through IntToBooleanTypeAdapter and making the result Serializable.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import jwa.or.jp.valnoria.others.model.data.adapter.IntToBooleanTypeAdapter

/**
 * Only errorMessage is nullable, but Gson fills fields reflectively, so a missing key can leave a
 * non-null field as null or 0 instead of failing.
 */
data class SugotokuRewardStatus(
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("error_message") val errorMessage: String?,
    @JsonAdapter(IntToBooleanTypeAdapter::class)
    @SerializedName("is_campaign") val isCampaign: Boolean,
    @JsonAdapter(IntToBooleanTypeAdapter::class)
    @SerializedName("is_rewarded") val isRewarded: Boolean,
    @SerializedName("content_id") val contentId: Int,
) : ApiData, Serializable
