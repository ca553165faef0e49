/*
 * Singleton FlagRepository bound to FlagType.AGREE_TERM_OF_USE_V2, adding nothing to the inherited
 * behaviour.
 */
package jwa.or.jp.valnoria.others.model.repository.flag

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType

@StabilityInferred(parameters = 0)
object TermOfUseFlagRepository : FlagRepository(flagType = FlagType.AGREE_TERM_OF_USE_V2)
