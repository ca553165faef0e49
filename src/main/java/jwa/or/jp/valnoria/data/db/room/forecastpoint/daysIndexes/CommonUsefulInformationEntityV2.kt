package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes

/**
 * 現在地および天気予報地点で共通の生活指数のEntityです
 * 生活指数のID[usefulInformationID]と表示順序[orderNumber]を持ちます
 */
data class CommonUsefulInformationEntityV2(
    val id: String,
    val usefulInformationID: String,
    var orderNumber: Int
)
