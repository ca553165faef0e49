package jwa.or.jp.valnoria.data.db.room.widget.airpressure

/**
 * 6時間の気圧を表示するWidgetの設定情報.
 */
data class SixHoursAirPressureWidgetEntity(
        val appWidgetId: Int,
        val municipalityID: String,
        val isUseCurrentLocation: Boolean
)
