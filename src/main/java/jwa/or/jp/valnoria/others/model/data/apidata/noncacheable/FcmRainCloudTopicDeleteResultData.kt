/*
 * Carries the error flag, reason and type that Gson maps from the JSON keys of a rain-cloud topic
 * delete response.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class FcmRainCloudTopicDeleteResultData(
	@SerializedName("error")
	val isError : Boolean = false,
	@SerializedName("reason")
	val reason : String,
	@SerializedName("type")
	val dataType : String
) : NonCacheableData
