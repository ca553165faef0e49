package jwa.or.jp.valnoria.others.model.repository.flag;

import androidx.compose.runtime.internal.StabilityInferred;

import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared instance bound to FORECAST_NOTIFICATION_FORCE_SUBSCRIBE; the private constructor
 * keeps any second repository from targeting the same flag.
 */
@StabilityInferred(parameters = 0)
public final class ForecastNotificationForceSubscribeFlagRepository
        extends FlagRepository {

    public static final int $stable = 8;

    @NotNull
    public static final ForecastNotificationForceSubscribeFlagRepository INSTANCE = new ForecastNotificationForceSubscribeFlagRepository();

    private ForecastNotificationForceSubscribeFlagRepository() {
        super(null, FlagType.FORECAST_NOTIFICATION_FORCE_SUBSCRIBE, 1, null);
    }
}
