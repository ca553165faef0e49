package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes

import androidx.room.Entity
import jwa.or.jp.valnoria.data.apidata.IndexesType

/**
 * このテーブルは自前の地点の天気予報で表示する生活指数を保持する
 * 地点の[managedId]と生活指数[indexesType]、表示順序[sortOrder]を持つ
 */
@Entity(primaryKeys = ["managedId", "indexesType"])
data class DaysIndexesEntity(
    val managedId: Int,
    val indexesType: IndexesType,
    var sortOrder: Int
)
