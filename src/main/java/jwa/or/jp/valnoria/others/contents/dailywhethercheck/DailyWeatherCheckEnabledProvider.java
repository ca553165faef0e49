/*
 * Dagger factory that supplies the daily weather check feature flag. Each get call reads
 * FeatureFlagModule.isEnabled, which returns true.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DailyWeatherCheckEnabledProvider implements Factory<Boolean> {

    public static boolean isEnabled() {
        return DailyWeatherCheckModule.FeatureFlagModule.isEnabled();
    }

    @Override
    public Boolean get() {
        return isEnabled();
    }

    // Singelton相当のインスタンス管理先
    private static final class SingletonHolder {
        /**
         * Created on first access only, because the JVM loads the holder class, and builds the
         * instance, at that moment.
         */
        static final DailyWeatherCheckEnabledProvider INSTANCE = new DailyWeatherCheckEnabledProvider();
    }

}
