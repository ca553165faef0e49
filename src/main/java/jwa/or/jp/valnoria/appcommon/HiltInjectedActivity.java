/*
 * Base activity that runs Hilt injection once, when its context becomes available, through a
 * lazily built component manager that generatedComponent and onCreate also use. After
 * super.onCreate it fetches the saved-state holder from that manager, and onDestroy clears it. The
 * context-available callback is dispatched from ComponentActivity.onCreate, so injection happens
 * before this setup.
 */
package jwa.or.jp.valnoria.appcommon;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * injectOnce casts the result of UnsafeCasts.unsafeCast(this) to MainActivity, so a subclass that is not
 * MainActivity fails there with ClassCastException.
 */
public abstract class HiltInjectedActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  private SavedStateHandleHolder stateHolder;
  private final Object componentManagerLock = new Object();
  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager generatedComponentManager;
  /**
   * Guards injectOnce so that a second context-available callback does not inject again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  HiltInjectedActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void initializeComponentManager() {
    // Setup is skipped when the application is not a GeneratedComponentManager, which leaves stateHolder null.
    if(getApplication() instanceof GeneratedComponentManager) {
      stateHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, and a valid holder is
      // left as it is.
      if(stateHolder.isInvalid()) {
        stateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unsynchronized read avoids the lock once the manager is set, and
    // the second check inside the lock stops two threads from each creating a manager.
    if(generatedComponentManager == null) {
      synchronized(componentManagerLock) {
        if(generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * Subclasses may override this to supply a different manager, and through componentManager it is
   * called at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(stateHolder != null) {
      stateHolder.clear();
    }
  }

  protected void injectOnce() {
    if(!injected) {
      injected = true;
      final MainActivityInjector injector = (MainActivityInjector) generatedComponent();
      injector.injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
