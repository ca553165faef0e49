/*
 * Base activity that lazily creates one component manager per instance and forwards activity
 * creation, destruction, component lookup and ViewModel factory requests to it. The constructor
 * registers a context-available listener built for the concrete MainActivity.
 */
package jwa.or.jp.tenkijp3.appcommon;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentManager;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentProvider;
import unnamed.ViewModelFactoryProvider;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getComponentManager().onActivityCreated();
    }
    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the lock ensures that concurrent first calls create only one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getComponentManager().onActivityDestroyed();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels are created through
        // ViewModelFactoryProvider with this activity.
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public Hilt_MainActivity() {
        super();
        this.injected = false;
        // The cast means any subclass other than MainActivity fails with a ClassCastException at
        // construction.
        this.addOnContextAvailableListener(new ContextAvailableListener((MainActivity) this));
    }

}
