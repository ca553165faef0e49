/*
 * Turns a stored name back into a StepType and never throws for an unknown name.
 */
package jwa.or.jp.valnoria.model.db.room.step

import timber.log.Timber

class StepTypeConverter {

    fun fromString(typeString: String): StepType {
        return  try {
            // valueOf needs the exact constant name: "POINT_GUIDE_STEP" matches, but
            // "point_guide_step" throws and returns NONE.
            StepType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "fromString(): エラー: typeString = $typeString は存在しないためStepType.NONEを返します")
            StepType.NONE
        }
    }

}
