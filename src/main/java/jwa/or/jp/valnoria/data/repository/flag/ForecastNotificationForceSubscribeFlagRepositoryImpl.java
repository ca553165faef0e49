/*
 * Binds the shared FlagRepository logic to the FORECAST_NOTIFICATION_FORCE_SUBSCRIBE flag type and
 * exposes it through the ForecastNotificationForceSubscribeFlagRepository interface.
 */
package jwa.or.jp.valnoria.data.repository.flag;

import jwa.or.jp.valnoria.data.db.room.flag.FlagType;

import unnamed.ForecastNotificationForceSubscribeFlagRepository;

public final class ForecastNotificationForceSubscribeFlagRepositoryImpl extends FlagRepository implements ForecastNotificationForceSubscribeFlagRepository {

    public ForecastNotificationForceSubscribeFlagRepositoryImpl() {
        super(null, FlagType.FORECAST_NOTIFICATION_FORCE_SUBSCRIBE, 1, null);
    }

}
