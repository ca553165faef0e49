/*
 * Singleton flag store whose reads and writes all use FORECAST_NOTIFICATION_FORCE_SUBSCRIBE.
 */
package jwa.or.jp.valnoria.model.repository.flag

import jwa.or.jp.valnoria.model.db.room.flag.FlagType

object ForecastNotificationForceSubscribeFlagRepository : FlagRepository(flagType = FlagType.FORECAST_NOTIFICATION_FORCE_SUBSCRIBE)
