/*
 * Groups the Hilt modules tied to DailyWeatherCheckViewModel: an empty binding module installed in
 * the view model component, and a feature flag module installed in the activity-retained component
 * whose isEnabled returns true.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = DailyWeatherCheckViewModel.class)
public final class DailyWeatherCheckModule {

    @InstallIn(ViewModelComponent.class)
    @Module
    public abstract static class BindingModule {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @Module
    public static final class FeatureFlagModule {

        public static boolean isEnabled() {
            return true;
        }
    }
}
