/*
 * Base for the two-day forecast widget settings activity. It lazily creates a single i5 bound to
 * the activity and hands out its a() result as the generated component. It wraps the default
 * ViewModel factory through ViewModelFactoryProvider. It calls i5.d() once super.onCreate has run
 * and i5.b() once super.onDestroy has run.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import unnamed.Forecast2DaysContextListener;
import unnamed.GeneratedComponentProvider;
import unnamed.ViewModelFactoryProvider;
import unnamed.i5;

public abstract class Hilt_Forecast2DaysWidgetConfigActivity extends ForecastDaysWidgetConfigBaseActivity implements GeneratedComponentProvider {
    public volatile i5 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_Forecast2DaysWidgetConfigActivity() {
        this.addOnContextAvailableListener(new Forecast2DaysContextListener(((Forecast2DaysWidgetConfigActivity) this)));
    }

    public final i5 getComponentManager() {
        // The unsynchronised check skips the lock once the manager exists, and the second check
        // inside the lock stops two racing threads from each creating an i5.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new i5(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // d() runs only after super.onCreate, so the listener registered in the constructor has
        // already been given its context.
        this.getComponentManager().d();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getComponentManager().b();
    }
}
