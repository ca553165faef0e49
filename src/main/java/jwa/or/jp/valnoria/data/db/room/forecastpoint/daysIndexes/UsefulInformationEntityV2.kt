package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes

/**
 * このテーブルは自前の地点の天気予報で表示する生活指数を持ちます
 *
 * UUID[id] と
 * 天気予報地点の識別ID[forecastPointID]と
 * 生活指数種類[usefulInformationID]、
 * 順番[orderNumber]を持ちます
 *
 * 天気予報地点と生活指数種類を紐づける連結テーブルにあたります
 */
data class UsefulInformationEntityV2(
    val id: String,
    val forecastPointID: String,
    val usefulInformationID: String,
    var orderNumber: Int
)
