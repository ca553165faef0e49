/*
 * Adds Hilt injection between the four-day configuration activity and
 * ForecastDaysWidgetConfigBaseActivity. The constructor registers a context listener, so
 * injectActivity runs once, through the generated entry point, when the context becomes available
 * during super.onCreate. A lazily built activity component manager backs both generatedComponent
 * and that injection; onCreate then hands creation extras to the saved-state holder, and onDestroy
 * clears it. View models come from Hilt's activity factory wrapped around the default one.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class Forecast4DayWidgetConfigBaseActivity extends ForecastDaysWidgetConfigBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Named like a manager but holds the SavedStateHandleHolder; it stays null unless
     * injectIfNeeded ran with a Hilt application.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;
    /**
     * Volatile so the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    Forecast4DayWidgetConfigBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Forecast4DayWidgetConfigBaseActivity.this.injectActivity();
            }
        });
    }

    // Hands the default creation extras to the holder when it reports that it needs them
    private void injectIfNeeded() {
        // Short-circuit: without a Hilt application the holder is never fetched, leaving the field
        // null for onDestroy.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager && (this.activityComponentManager = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager = this.activityComponentManager;
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        // Set before the entry point call, so injection is not retried; that call's cast assumes
        // this object is a Forecast4DayWidgetConfigActivity.
        this.injected = true;
        ((Forecast4DayWidgetConfigEntryPoint) generatedComponent()).injectForecast4DayWidgetConfigActivity((Forecast4DayWidgetConfigActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
}
