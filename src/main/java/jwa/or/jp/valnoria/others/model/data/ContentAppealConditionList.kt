package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName

// コンテンツ訴求の条件設定リスト
data class ContentAppealConditionList(
    @SerializedName("content_appeal_conditions")
    val contentAppealConditions: List<ContentAppealCondition>
)
