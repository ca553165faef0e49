package jwa.or.jp.valnoria;

import dagger.hilt.android.internal.managers.p_2;

import jwa.or.jp.valnoria.appcommon.MainActivityInjector;
import jwa.or.jp.valnoria.others.di.ProvidersEntryPoint;
import jp.valnoria.widget.WidgetConfigActivityComponent;

/**
 * One abstract component per scope, each with a nested Builder. Members come only from the listed
 * interfaces.
 */
public final class HiltComponents {
    @W1.k_2
    @f2.f
    public abstract static class ViewWithFragmentC implements Y1.g_2, i2.b_2 {
        @W1.k_2.a_2
        interface Builder extends a2.g_2 {}
    }

    @W1.k_2
    @f2.c_2
    public abstract static class FragmentC implements Y1.c_2, dagger.hilt.android.internal.lifecycle.a_2.c_2, p_2.c_2, i2.b_2 {
        @W1.k_2.a_2
        interface Builder extends a2.c_2 {}
    }

    @W1.k_2
    @f2.f
    public abstract static class ViewC implements Y1.e, i2.b_2 {
        @W1.k_2.a_2
        interface Builder extends a2.e {}
    }

    @W1.k_2
    @f2.e
    public abstract static class ViewModelC implements Y1.f, dagger.hilt.android.internal.lifecycle.d.d_2, i2.b_2 {
        @W1.k_2.a_2
        interface Builder extends a2.f {}
    }

    /**
     * Besides the framework interfaces, it implements the app's main activity injector and the
     * widget configuration and settings interfaces, so these are served at activity scope.
     */
    @W1.k_2
    @f2.b_2
    public abstract static class ActivityC implements Y1.a_2, dagger.hilt.android.internal.lifecycle.a_2.a_3,
            dagger.hilt.android.internal.lifecycle.h_2, dagger.hilt.android.internal.managers.g_2.a_2, p_2.b_2, i2.b_2,
            MainActivityInjector, WidgetConfigActivityComponent,
            jwa.or.jp.valnoria.widget.forecastdays.settings.SettingsActivityInjector,
            jwa.or.jp.valnoria.widget.forecastdays.settings.SettingsEntryPoint,
            jwa.or.jp.valnoria.widget.forecastdays.settings.SettingsInjector,
            jwa.or.jp.valnoria.widget.forecastdays.settings.SettingsComponent {
        @W1.k_2.a_2
        interface Builder extends a2.a_2 {}
    }

    @W1.k_2
    @f2.a_2
    public abstract static class ActivityRetainedC implements Y1.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
            dagger.hilt.android.internal.managers.i_2, i2.b_2 {
        @W1.k_2.a_2
        interface Builder extends a2.b_2 {}
    }

    @W1.k_2
    @f2.d
    public abstract static class ServiceC implements Y1.d, i2.b_2 {
        @W1.k_2.a_2
        interface Builder extends a2.d {}
    }

    /**
     * Implements AppComponent and the app and provider entry points, which puts them at singleton
     * scope.
     */
    @O2.f
    @W1.d
    public abstract static class SingletonC implements dagger.hilt.android.flags.a_2.b_2,
            dagger.hilt.android.internal.managers.h_2, dagger.hilt.android.internal.managers.o_2.a_2, h2.a_2, i2.b_2,
            AppComponent, jwa.or.jp.valnoria.others.di.AppEntryPoint, ProvidersEntryPoint, m4.a_2 {}

    /**
     * The builder modules are empty interfaces and declare no bindings.
     */
    @W1.h_2
    @r2.b_2
    interface ViewWithFragmentCBuilderModule {}

    @W1.h_2
    @r2.b_2
    interface FragmentCBuilderModule {}

    @W1.h_2
    @r2.b_2
    interface ViewCBuilderModule {}

    @W1.h_2
    @r2.b_2
    interface ViewModelCBuilderModule {}

    @W1.h_2
    @r2.b_2
    interface ActivityCBuilderModule {}

    @W1.h_2
    @r2.b_2
    interface ActivityRetainedCBuilderModule {}

    @W1.h_2
    @r2.b_2
    interface ServiceCBuilderModule {}
}
