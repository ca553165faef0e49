package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import jwa.or.jp.valnoria.others.model.data.apidata.IntToBooleanTypeAdapter

/**
 * すごとくアプリ API 用のリワード誘導情報保持クラス
 */
@Keep
data class SugotokuRewardData(
        @SerializedName("status_code")
        val statusCode: Int, // ステータスコード
        @SerializedName("error_message")
        val errorMessage: String?, // エラーメッセージ

        @SerializedName("title")
        val title: String?, // キャンペーンタイトル
        @SerializedName("description")
        val description: String?, // キャンペーン内容
        @SerializedName("image_url")
        val imageUrl: String?, // キャンペーン画像URL
        @JsonAdapter(IntToBooleanTypeAdapter::class)
        @SerializedName("is_image")
        val isImage: Boolean, // true:画像付き表示 false: 文字のみ表示
        @SerializedName("start_datetime")
        val startDatetime: String?, // キャンペーン開始日
        @SerializedName("end_datetime")
        val endDatetime: String?, // キャンペーン終了日
        @SerializedName("reward_point")
        val rewardPoint: Int, // キャンペーン達成時に付与されるポイント
        @SerializedName("reward_date")
        val rewardDate: String // キャンペーン達成時にすごとくアプリが付与されるまでの日数
) : NonCacheableData, Serializable
