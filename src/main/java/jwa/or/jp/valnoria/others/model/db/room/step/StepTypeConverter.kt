/*
 * Turns a stored string back into a StepType for Room.
 */
package jwa.or.jp.valnoria.others.model.db.room.step

import androidx.room.TypeConverter
import timber.log.Timber

/**
 * 歩数を記録するTypeの型コンバーター
 */
class StepTypeConverter {
    @TypeConverter
    fun fromString(typeString: String) = try {
        // valueOf needs an exact, case-sensitive constant name, so "none" does not match NONE.
        StepType.valueOf(typeString)
    } catch (e: IllegalArgumentException) {
        // A name with no matching constant is logged and read as NONE rather than failing the
        // read.
        Timber.e(e, "fromString(): エラー: typeString = $typeString は存在しないためStepType.NONEを返します")
        StepType.NONE
    }
}
