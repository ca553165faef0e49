/*
 * Room type converter that turns a stored string back into an IndexesType by its enum constant
 * name.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes

import androidx.room.TypeConverter
import jwa.or.jp.valnoria.others.model.data.IndexesType
import timber.log.Timber

class IndexesTypeConverter {

    /**
     * valueOf is case-sensitive, and any string it rejects is logged and read as IndexesType.none
     * rather than failing the whole query.
     */
    @TypeConverter
    fun fromString(typeString: String): IndexesType = try { IndexesType.valueOf(typeString) } catch (
        exception:  IllegalArgumentException,
    ) {
        Timber.e(
            exception,
            "fromString(): エラー: typeString = $typeString は存在しないため IndexesType.none を返します"
        )
        IndexesType.none
    }

}
