/*
 * Stores the initial value of the forecast notification force-subscribe flag type through its
 * repository, suspending until save returns.
 */
package jwa.or.jp.valnoria.contents.forecast

import jwa.or.jp.valnoria.model.db.room.flag.FlagType
import jwa.or.jp.valnoria.model.repository.flag.ForecastNotificationForceSubscribeFlagRepository

suspend fun saveForecastNotificationForceSubscribeFlag() {
    ForecastNotificationForceSubscribeFlagRepository.save(FlagType.FORECAST_NOTIFICATION_FORCE_SUBSCRIBE.initialValue)
}
