/*
 * Room type converter that writes any enum value as its constant name.
 */
package jwa.or.jp.valnoria.model.db.room

import androidx.room.TypeConverter

internal class CommonTypeConverter{
    @TypeConverter
    fun fromEnum(widgetType: Enum<*>): String {
        return widgetType.name
    }
}
