/*
 * Maps text read from the database to a ThemeType by its exact, case-sensitive constant name.
 * ThemeTypeDao_Impl calls fromString for every row it reads.
 */
package jwa.or.jp.valnoria.data.db.room.theme;

import timber.log.Timber;

/**
 * ThemeTypeのRoomコンバーター
 */
public final class ThemeTypeConverter {
    /**
     * 文字列からEnumに変換します。
     * 存在しないEnum の文字列の場合は ThemeType.FOLLOW_OS を返します。
     *
     * @param typeString Enum の名称
     * @return                  変換後の型
     */
    public final ThemeType fromString(
            String typeString
    ) {
        ThemeType result;
        try {
            // valueOf matches case as well as spelling, so "dark" is rejected, logged and turned
            // into FOLLOW_OS.
            result = ThemeType.valueOf(typeString);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "fromString(): エラー: typeString = " + typeString + " は存在しないためThemeType.FOLLOW_OSを返します");
            result = ThemeType.FOLLOW_OS;
        }
        return result;
    }

}
