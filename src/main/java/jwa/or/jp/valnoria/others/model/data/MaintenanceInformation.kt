package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName

/**
 * @property message メンテナンスのメッセージ
 * @property startDate メンテナンス日時の開始時間
 * @property endDate メンテナンス日時の終了時間
 */
data class MaintenanceInformation(
    @SerializedName("message") val message: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String
)
