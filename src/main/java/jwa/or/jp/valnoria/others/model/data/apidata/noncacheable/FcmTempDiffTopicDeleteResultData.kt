/*
 * Carries the error flag, reason, type and JIS Code of a TempDiff topic delete response; unlike
 * the forecast result, the code is kept as a String.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class FcmTempDiffTopicDeleteResultData(
	@SerializedName("error")
	val isError : Boolean = false,
	@SerializedName("reason")
	val reason : String,
	@SerializedName("type")
	val dataType : String,
	@SerializedName("jiscode")
	val jiscode : String,
) : NonCacheableData
