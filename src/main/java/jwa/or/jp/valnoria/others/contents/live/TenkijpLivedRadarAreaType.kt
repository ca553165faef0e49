/*
 * Maps the view model's radar image type onto three radar area levels.
 */
package jwa.or.jp.valnoria.others.contents.live

import jwa.or.jp.valnoria.others.contents.live.TenkijpLivedViewModel.eRadarImageType

enum class TenkijpLivedRadarAreaType {
  JAPAN_DETAIL,
  AREA,
  PREF;

  companion object {
    /**
     * Pref and Area map directly. Any other value, including ones added later, becomes
     * JAPAN_DETAIL.
     */
    fun from(type: eRadarImageType) : TenkijpLivedRadarAreaType {
      return when(type) {
        eRadarImageType.Pref -> PREF
        eRadarImageType.Area -> AREA
        else -> JAPAN_DETAIL
      }
    }
  }
}
