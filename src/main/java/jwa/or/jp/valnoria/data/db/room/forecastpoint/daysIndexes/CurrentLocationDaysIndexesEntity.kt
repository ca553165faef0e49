/*
 * Room entity holding one row per index type shown in the current-location forecast, with
 * sortOrder giving its display position.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes

import androidx.room.Entity
import jwa.or.jp.valnoria.data.apidata.IndexesType

/**
 * 現在地付近の天気予報で表示する生活指数[indexesType]と
 * その表示順序[sortOrder]を保持する
 *
 * 現在地付近の天気予報は番号も名称も持たない
 *
 * [CURRENT_LOCATION_MANAGED_ID]はID用の変数で、常に０の値が入る
 */
@Entity
data class CurrentLocationDaysIndexesEntity(
    val indexesType: IndexesType,
    var sortOrder: Int

){
    companion object{
        /**
         * This value is not a column here; unlike DaysIndexesEntity, rows of this table have no
         * managedId field.
         */
        const val CURRENT_LOCATION_MANAGED_ID = 0
    }
}
