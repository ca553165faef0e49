package jwa.or.jp.valnoria;

import jwa.or.jp.valnoria.appcommon.MainApplication;

/**
 * Builds the app component on demand and injects the application before MainApplication.onCreate
 * runs.
 */
public abstract class HiltBaseApplication extends MainApplication implements i2.d {

    private boolean injected = false;
    private final dagger.hilt.android.internal.managers.d componentManager =
        new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.f() {
            @Override
            public Object get() {
                return DaggerAppComponent.builder()
                    .applicationModule(
                        new dagger.hilt.android.internal.modules.c_2(HiltBaseApplication.this)
                    )
                    .build();
            }
        });

    @Override
    public final Object a() {
        return componentManager().a();
    }

    public final dagger.hilt.android.internal.managers.d componentManager() {
        return componentManager;
    }

    protected void inject() {
        // Guards against a second injection if inject() is called again by a subclass or a later
        // lifecycle step.
        if (!injected) {
            injected = true;
            ((AppComponent) a()).inject((MyAppForGoogle) i2.i_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so whatever it sets is already in place when
        // MainApplication.onCreate starts.
        inject();
        super.onCreate();
    }
}
