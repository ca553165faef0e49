/*
 * Names the three radar views and maps the view model's image type to one, falling back to
 * JAPAN_DETAIL.
 */
package jwa.or.jp.valnoria.others.contents.live

enum class RadarScope {
  JAPAN_DETAIL,
  AREA,
  PREF,
  ;

  companion object {
    fun fromRadarImageType(type: TenkijpLivedViewModel.eRadarImageType): RadarScope = when (type) {
      TenkijpLivedViewModel.eRadarImageType.Pref -> PREF
      TenkijpLivedViewModel.eRadarImageType.Area -> AREA
      else -> JAPAN_DETAIL
    }
  }
}
