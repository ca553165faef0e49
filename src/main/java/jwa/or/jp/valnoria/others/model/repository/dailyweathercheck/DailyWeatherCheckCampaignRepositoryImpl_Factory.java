/*
 * Provides DailyWeatherCheckCampaignRepositoryImpl to Dagger from a single stateless factory that
 * needs no inputs. create() always returns the same factory, while get() and newInstance() each
 * call the no-argument constructor.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyWeatherCheckCampaignRepositoryImpl_Factory implements Factory<DailyWeatherCheckCampaignRepositoryImpl> {

    /**
     * The nested class is not loaded until create() first touches INSTANCE, so the JVM builds the
     * singleton lazily and without explicit locking.
     */
    private static final class InstanceHolder {
        static final DailyWeatherCheckCampaignRepositoryImpl_Factory INSTANCE = new DailyWeatherCheckCampaignRepositoryImpl_Factory();
    }

    @Override
    public DailyWeatherCheckCampaignRepositoryImpl get() {
        return newInstance();
    }

    public static DailyWeatherCheckCampaignRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DailyWeatherCheckCampaignRepositoryImpl newInstance() {
        return new DailyWeatherCheckCampaignRepositoryImpl();
    }
}
