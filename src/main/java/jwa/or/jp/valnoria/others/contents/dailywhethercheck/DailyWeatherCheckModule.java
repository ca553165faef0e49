package jwa.or.jp.valnoria.others.contents.dailywhethercheck;

import W1.h_2;

import dagger.hilt.e;

@g2.a_2
public final class DailyWeatherCheckModule {

    @e
    @h_2
    public abstract static class BindingModule {
    }

    @e
    @h_2
    public static final class FeatureFlagModule {

        /**
         * Always true, so the feature has no runtime switch.
         */
        public static boolean isEnabled() {
            return true;
        }
    }
}
