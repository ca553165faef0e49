/*
 * Hilt application base that builds the singleton component lazily through
 * ApplicationComponentManager and injects the app before MainApplication.onCreate runs. The
 * component comes from DaggerAppComponent, with this application supplied as the context module.
 */
package jwa.or.jp.valnoria;

import jwa.or.jp.valnoria.appcommon.MainApplication;

public abstract class HiltBaseApplication extends MainApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private boolean injected = false;
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
        new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
                return DaggerAppComponent.builder()
                    .applicationContextModule(
                        new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltBaseApplication.this)
                    )
                    .build();
            }
        });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void inject() {
        // The injected flag turns any second call into a no-op, so fields are injected at most
        // once per application object.
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).inject((MyAppForGoogle) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs first so that injected fields are already set when the parent onCreate
        // runs.
        inject();
        super.onCreate();
    }
}
