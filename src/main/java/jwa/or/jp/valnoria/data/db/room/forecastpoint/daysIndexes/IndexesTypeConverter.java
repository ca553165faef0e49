/*
 * Used by DaysIndexesDao_Impl when reading rows, so one unknown stored name is logged with its
 * value and does not abort the whole query.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

import jwa.or.jp.valnoria.data.apidata.IndexesType;

import timber.log.Timber;

/**
 * 保存された文字列を IndexesType に戻す。存在しない値の場合は none を返す
 */
public final class IndexesTypeConverter {
    public final IndexesType fromString(String typeString) {
        try {
            IndexesType type = IndexesType.valueOf(typeString);
            return type;
        } catch (IllegalArgumentException e) {
            Timber.e(e, "fromString(): エラー: typeString = " + typeString + " は存在しないため IndexesType.none を返します");
            return IndexesType.none;
        }
    }
}
