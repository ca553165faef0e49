/*
 * Singleton FlagRepository bound to FlagType.FORECAST_NOTIFICATION_FORCE_SUBSCRIBE. All of its
 * behaviour comes from the FlagRepository base class.
 */
package jwa.or.jp.valnoria.others.model.repository.flag

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType

@StabilityInferred(parameters = 0)
object ForecastNotificationForceSubscribeFlagRepository : FlagRepository(flagType = FlagType.FORECAST_NOTIFICATION_FORCE_SUBSCRIBE)
