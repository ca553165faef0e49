/*
 * Declares the Hilt component tree for the app: a root Singleton component and subcomponents for
 * the activity-retained, activity, fragment, view, view-with-fragment, view model and service
 * scopes. Each subcomponent has a Subcomponent.Builder that extends Hilt's matching builder
 * interface. Each component type implements the entry-point interfaces whose methods it must
 * provide. The builder modules at the end declare no bindings.
 */
package jwa.or.jp.valnoria;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import jwa.or.jp.valnoria.appcommon.MainActivityInjector;
import jwa.or.jp.valnoria.others.di.ProvidersEntryPoint;
import jp.valnoria.widget.WidgetConfigActivityComponent;

public final class HiltComponents {
    /**
     * View-scoped subcomponent for views inside a fragment; FragmentC implements its builder entry
     * point, so it is built from fragment scope.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public abstract static class ViewWithFragmentC implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {}
    }

    /**
     * Fragment-scoped subcomponent that exposes the fragment view model factories and the builder
     * for ViewWithFragmentC.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.FragmentScoped
    public abstract static class FragmentC implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {}
    }

    /**
     * View-scoped subcomponent for views without a fragment; ActivityC implements the entry point
     * for its builder.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewScoped
    public abstract static class ViewC implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {}
    }

    /**
     * ViewModel-scoped subcomponent that exposes view model factory bindings through
     * ViewModelFactoriesEntryPoint.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ViewModelScoped
    public abstract static class ViewModelC implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {}
    }

    /**
     * Activity-scoped subcomponent. Besides Hilt's activity, fragment-builder and view-builder
     * entry points, it implements MainActivityInjector, WidgetConfigActivityComponent and the four
     * forecast widget config entry points, so those activities can get their bindings from it.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ActivityScoped
    public abstract static class ActivityC implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
            MainActivityInjector, WidgetConfigActivityComponent,
            jwa.or.jp.valnoria.widget.forecastdays.settings.Forecast1DayWidgetConfigEntryPoint,
            jwa.or.jp.valnoria.widget.forecastdays.settings.Forecast2DaysWidgetConfigEntryPoint,
            jwa.or.jp.valnoria.widget.forecastdays.settings.Forecast4DayWidgetConfigEntryPoint,
            jwa.or.jp.valnoria.widget.forecastdays.settings.Forecast8DaysWidgetConfigEntryPoint {
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {}
    }

    /**
     * Subcomponent scoped to survive configuration changes; it exposes the ActivityC builder and
     * the retained lifecycle entry point, so activity components are built from it.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {}
    }

    /**
     * Service-scoped subcomponent with no entry points beyond Hilt's own.
     */
    @dagger.Subcomponent
    @dagger.hilt.android.scopes.ServiceScoped
    public abstract static class ServiceC implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
        @dagger.Subcomponent.Builder
        interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {}
    }

    /**
     * Root component. It exposes the builders for ActivityRetainedC and ServiceC and implements
     * AppComponent together with the database, providers and widget entry points, so
     * application-wide code can fetch singletons from it.
     */
    @javax.inject.Singleton
    @dagger.Component
    public abstract static class SingletonC implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent,
            AppComponent, jwa.or.jp.valnoria.others.di.DatabaseEntryPoint, ProvidersEntryPoint, di.WidgetEntryPoint {}

    /**
     * These builder modules declare no bindings; DisableInstallInCheck lets them exist without an
     * InstallIn annotation.
     */
    @dagger.Module
    @dagger.hilt.migration.DisableInstallInCheck
    interface ViewWithFragmentCBuilderModule {}

    @dagger.Module
    @dagger.hilt.migration.DisableInstallInCheck
    interface FragmentCBuilderModule {}

    @dagger.Module
    @dagger.hilt.migration.DisableInstallInCheck
    interface ViewCBuilderModule {}

    @dagger.Module
    @dagger.hilt.migration.DisableInstallInCheck
    interface ViewModelCBuilderModule {}

    @dagger.Module
    @dagger.hilt.migration.DisableInstallInCheck
    interface ActivityCBuilderModule {}

    @dagger.Module
    @dagger.hilt.migration.DisableInstallInCheck
    interface ActivityRetainedCBuilderModule {}

    @dagger.Module
    @dagger.hilt.migration.DisableInstallInCheck
    interface ServiceCBuilderModule {}
}
