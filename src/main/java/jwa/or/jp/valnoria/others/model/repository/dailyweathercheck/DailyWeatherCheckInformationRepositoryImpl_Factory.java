/*
 * Gives Dagger a shared, input-free factory for DailyWeatherCheckInformationRepositoryImpl.
 * create() hands out one cached factory, and get() delegates to newInstance(), which calls the
 * no-argument constructor on every call.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyWeatherCheckInformationRepositoryImpl_Factory implements Factory<DailyWeatherCheckInformationRepositoryImpl> {

    /**
     * Class initialization of this holder happens once, on the first create() call, which gives a
     * thread-safe lazy singleton without synchronized code.
     */
    private static final class InstanceHolder {
        static final DailyWeatherCheckInformationRepositoryImpl_Factory INSTANCE = new DailyWeatherCheckInformationRepositoryImpl_Factory();
    }

    @Override
    public DailyWeatherCheckInformationRepositoryImpl get() {
        return newInstance();
    }

    public static DailyWeatherCheckInformationRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DailyWeatherCheckInformationRepositoryImpl newInstance() {
        return new DailyWeatherCheckInformationRepositoryImpl();
    }
}
