/*
 * Singleton FlagRepository bound to FlagType.NEW_NOTICE_FLAG, adding nothing to the inherited
 * behaviour.
 */
package jwa.or.jp.valnoria.others.model.repository.flag

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType

@StabilityInferred(parameters = 0)
object NewNoticeFlagRepository : FlagRepository(flagType = FlagType.NEW_NOTICE_FLAG)
