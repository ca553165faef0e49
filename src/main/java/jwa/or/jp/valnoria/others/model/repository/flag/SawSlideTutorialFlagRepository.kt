/*
 * Singleton FlagRepository bound to FlagType.SAW_SLIDE_TUTORIAL, adding nothing to the inherited
 * behaviour.
 */
package jwa.or.jp.valnoria.others.model.repository.flag

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType

@StabilityInferred(parameters = 0)
object SawSlideTutorialFlagRepository : FlagRepository(flagType = FlagType.SAW_SLIDE_TUTORIAL)
