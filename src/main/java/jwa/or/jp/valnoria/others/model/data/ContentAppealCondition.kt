/*
 * Gson-mapped condition for promoting a content type, read from snake_case JSON keys, with an
 * integer value and priority.
 */
package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName

data class ContentAppealCondition(
    @SerializedName("content_type")
    val contentType: ContentType,
    @SerializedName("condition_type")
    val conditionType: ConditionType,
    @SerializedName("value")
    val value: Int,
    @SerializedName("priority")
    val priority: Int
)
