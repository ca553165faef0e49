/*
 * Models the choices of live radar view, with each variant building the dataType text the radar
 * API receives.
 */
package jwa.or.jp.valnoria.data.api.each

    sealed interface TenkijpLivedRadarRequest {
        val dataType: String

        /**
         * prefId is appended to "pref_" as is, so prefId "13" gives "pref_13".
         */
        data class PrefectureDetail(val prefId: String) : TenkijpLivedRadarRequest {
            override val dataType = "pref_$prefId"
        }

        data object JapanDetail : TenkijpLivedRadarRequest {
            override val dataType = "japan_detail"
        }

        /**
         * areaId is appended to "area_" as is, so areaId "301" gives "area_301".
         */
        data class AreaDetail(val areaId: String) : TenkijpLivedRadarRequest {
            override val dataType = "area_$areaId"
        }
    }
