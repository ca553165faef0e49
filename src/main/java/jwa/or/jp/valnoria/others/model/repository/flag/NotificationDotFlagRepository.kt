/*
 * Singleton FlagRepository bound to FlagType.DRAWER_BUTTON_NOTIFICATION_DOT, adding nothing to the
 * inherited behaviour.
 */
package jwa.or.jp.valnoria.others.model.repository.flag

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType

@StabilityInferred(parameters = 0)
object NotificationDotFlagRepository : FlagRepository(flagType = FlagType.DRAWER_BUTTON_NOTIFICATION_DOT)
