/*
 * Maps a stored name back to a FlagType by its exact, case-sensitive constant name, and logs and
 * returns NONE when no constant matches, so an unknown name does not fail the read.
 */
package jwa.or.jp.valnoria.data.db.room.flag;

import androidx.annotation.NonNull;

import timber.log.Timber;

public final class FlagTypeConverter {
    @NonNull
    public final FlagType fromString(@NonNull String typeString){
        try{
            return FlagType.valueOf(typeString);
        }catch(IllegalArgumentException e){
            Timber.e(e, "fromString(): エラー: typeString = " + typeString + " は存在しないためFlagType.NONEを返します");
            return FlagType.NONE;
        }
    }
}
