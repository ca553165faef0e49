/*
 * Describes each row of the live screen as a sealed set of variants, so a list renderer can branch
 * over every kind with an exhaustive when. The values arrive already formatted as text, except
 * that AmedasItem also carries a precipitation rank for colouring and a wind image resource id.
 * RecentEntries pairs current readings with the day's highest and lowest temperatures.
 */
package jwa.or.jp.valnoria.others.contents.live

import app.daylight.AmedasDetailWeatherForecastModel.PrecipitationRank

/**
 * ライブ画面のUIモデル（純粋な表示データ）
 */
sealed interface LiveUiModel {
  /**
   * アメダスヘッダー
   */
  data class AmedasHeader(
    val dateText: String,
  ) : LiveUiModel

  /**
   * アメダスの一観測時間
   */
  data class AmedasItem(
    val dayOrTime: String,
    val temp: String,
    val precip: String,
    val precipRank: PrecipitationRank,
    val windImageResId: Int,
    val windSpeed: String,
    val hourOfSunlight: String,
  ) : LiveUiModel

  /**
   * アメダスラベル行
   */
  data class AmedasLabel(
    val labelText: String,
  ) : LiveUiModel

  /**
   * 現在の天気（最近・最高最低気温エントリ）
   */
  data class RecentEntries(
    val recentUiModel: RecentUiModel,
    val extremeUiModel: ExtremeUiModel,
  ) : LiveUiModel {
    /**
     * The empty companion gives extension functions a target, so they can be called as
     * RecentEntries.name(...) without an instance.
     */
    companion object

    /**
     * 現在の天気エントリ
     */
    data class RecentUiModel(
      val temperature: String,
      val daylightHours: String,
      val daylightHoursSuffix: String?,
      val windDirection: String,
      val windSpeed: String,
      val precipitation: String,
    )

    /**
     * 最大・最低気温エントリ
     */
    data class ExtremeUiModel(
      val maxTemperature: String,
      val maxTemperatureRecordTime: String,
      val minTemperature: String,
      val minTemperatureRecordTime: String,
    )
  }

  /**
   * 発表日時
   */
  data class PublishedDatetime(
    val datetimeText: String,
  ) : LiveUiModel

  /**
   * ライブレーダー画像のURL（全国・地方・県）
   */
  data class LiveRadar(
    val japanImageUrl: String,
    val areaImageUrl: String,
    val prefImageUrl: String,
  ) : LiveUiModel
}
