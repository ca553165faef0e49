/*
 * Defines the closed set of row kinds on the live-weather screen. Each kind holds only the
 * ready-to-show strings or resource ids that one row layout binds. Because they are data classes,
 * equality and `toString` cover every constructor field, and the controller builds its model ids
 * from these.
 */
package jwa.or.jp.valnoria.contents.live

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import jwa.or.jp.valnoria.model.data.TenkijpLivedData

sealed interface TenkijpLivedViewData {

  /**
   * The empty-string defaults let a radar row be created before any image URL is known.
   */
  data class LiveRadar(
          val japanImageUrl: String = "",
          val areaImageUrl: String = "",
          val prefImageUrl: String = "",
  ) : TenkijpLivedViewData

  data class PublishedDatetime(
          val datetimeText: String,
  ) : TenkijpLivedViewData

  data class RecentEntries(val livedData: TenkijpLivedData) : TenkijpLivedViewData

  data class AmedasLabel(
          val labelText: String,
  ) : TenkijpLivedViewData

  data class AmedasHeader(val dateText: String) : TenkijpLivedViewData

  /**
   * The annotations mark these fields as Android resource ids, not colour or image values.
   */
  data class AmedasItem(
          val dayOrTime: String,
          val temp: String,
          val precip: String,
          val precipRank: String,
          @ColorRes val precipBgColorResId: Int,
          @ColorRes val precipTextColorResId: Int,
          @DrawableRes val windImageResId: Int,
          val windSpeed: String,
          val hourOfSunlight: String,
  ) : TenkijpLivedViewData
}
