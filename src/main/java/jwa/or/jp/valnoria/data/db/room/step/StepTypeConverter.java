/*
 * Maps stored text back to a StepType by constant name, returning StepType.NONE and logging an
 * error when no constant has that name.
 */
package jwa.or.jp.valnoria.data.db.room.step;

import jwa.or.jp.valnoria.model.db.room.step.StepType;

import timber.log.Timber;

public final class StepTypeConverter {

    public final StepType fromString(String typeString){
        StepType ret = StepType.NONE;
        try {
            ret = StepType.valueOf(typeString);
        }catch(IllegalArgumentException e){
            Timber.e(e, "fromString(): エラー: typeString = " + typeString + " は存在しないためStepType.NONEを返します");
        }
        return ret;
    }
}
