package jwa.or.jp.valnoria.others.contents.dailywhethercheck;

import dagger.internal.e;
import dagger.internal.h_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

@e
@x_2
@y_2
public final class DailyWeatherCheckEnabledProvider implements h_2<Boolean> {

    /**
     * Reads the flag on every call rather than caching it, so it always matches
     * FeatureFlagModule.isEnabled().
     */
    public static boolean isEnabled() {
        return DailyWeatherCheckModule.FeatureFlagModule.isEnabled();
    }

    @Override
    public Boolean get() {
        return isEnabled();
    }

    // Singelton相当のインスタンス管理先
    private static final class SingletonHolder {
        static final DailyWeatherCheckEnabledProvider INSTANCE = new DailyWeatherCheckEnabledProvider();
    }

}
