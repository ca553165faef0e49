/*
 * Singleton FlagRepository bound to FlagType.SHOW_CURRENT_LOCATION_TAB, adding nothing to the
 * inherited behaviour.
 */
package jwa.or.jp.valnoria.others.model.repository.flag

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType

@StabilityInferred(parameters = 0)
object ShowCurrentLocationTabFlagRepository : FlagRepository(flagType = FlagType.SHOW_CURRENT_LOCATION_TAB)
