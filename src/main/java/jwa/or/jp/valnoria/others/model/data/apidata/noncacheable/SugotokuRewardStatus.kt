package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import jwa.or.jp.valnoria.others.model.data.apidata.IntToBooleanTypeAdapter

/**
 * すごとくアプリ API 用のリワード誘導キャンペーンの状態保持クラス
 */
data class SugotokuRewardStatus(
        @SerializedName("status_code")
        val statusCode: Int, // ステータスコード
        @SerializedName("error_message")
        val errorMessage: String?, // エラーメッセージ

        @JsonAdapter(IntToBooleanTypeAdapter::class)
        @SerializedName("is_campaign")
        val isCampaign: Boolean, // true: 現在キャンペーン実施中 false: 現在キャンペーン未実施
        @JsonAdapter(IntToBooleanTypeAdapter::class)
        @SerializedName("is_rewarded")
        val isRewarded: Boolean, // true: キャンペーン達成済み false: キャンペーン未達成
        @SerializedName("content_id")
        val contentId: Int // キャンペーン内に規定されたコンテンツ記事のID
) : NonCacheableData, Serializable
