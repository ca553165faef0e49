/*
 * Maps stored text to IntegerCacheType for Room by exact, case-sensitive constant name. Text that
 * matches no constant, such as "latest_notice_version", is logged as an error and mapped to NONE
 * instead of throwing.
 */
package jwa.or.jp.valnoria.data.db.room.cache.integer;

import androidx.annotation.NonNull;
import androidx.room.TypeConverter;

import timber.log.Timber;

public final class IntegerCacheTypeConverter {

    @TypeConverter
    @NonNull
    public final IntegerCacheType fromString(@NonNull String typeString) {

        try {
            return IntegerCacheType.valueOf(typeString);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "fromString(): エラー: typeString = " + typeString +
                    " は存在しないためJsonCacheType.NONEを返します");
        }
        return IntegerCacheType.NONE;
    }
}
