/*
 * Maps a stored type name back to its WidgetType constant. An unknown name is logged with its
 * exception and mapped to NONE instead of failing.
 */
package jwa.or.jp.valnoria.data.db.room.widget;

import timber.log.Timber;

public final class WidgetTypeConverter {
    public final WidgetType fromString(String typeString) {
        try {
            return WidgetType.valueOf(typeString);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "fromString(): エラー: typeString = " + typeString + " は存在しないためWidgetType.NONEを返します");
            return WidgetType.NONE;
        }
    }

}
