/*
 * Converts an enum value to its constant name so Room can store it as text.
 */
package jwa.or.jp.valnoria.others.model.db.room

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.TypeConverter

@StabilityInferred(parameters = 1)
class CommonTypeConverter {
    @TypeConverter
    fun fromEnum(widgetType: Enum<*>): String {
        // The name is used rather than the ordinal, so reordering constants keeps stored text
        // unchanged, but renaming a constant changes it.
        return widgetType.name
    }
}
