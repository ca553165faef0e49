/*
 * Reads a stored widget type name back as WidgetType for Room; a name with no matching constant is
 * logged and becomes WidgetType.NONE rather than throwing.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget

import androidx.room.TypeConverter
import timber.log.Timber

class WidgetTypeConverter {
    @TypeConverter
    fun fromString(typeString: String): WidgetType {
        return try {
            WidgetType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "fromString(): エラー: typeString = $typeString は存在しないためWidgetType.NONEを返します")
            WidgetType.NONE
        }
    }
}
