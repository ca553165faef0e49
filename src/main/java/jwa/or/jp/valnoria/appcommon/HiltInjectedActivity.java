package jwa.or.jp.valnoria.appcommon;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.l_2;

import i2.d;
import i2.i_2;

/**
 * injectOnce casts the result of i_2.a(this) to MainActivity, so a subclass that is not
 * MainActivity fails there with ClassCastException.
 */
public abstract class HiltInjectedActivity extends AppCompatActivity implements d {

  private l_2 stateHolder;
  private final Object componentManagerLock = new Object();
  private volatile dagger.hilt.android.internal.managers.a_2 generatedComponentManager;
  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it is in place before onCreate makes a
   * context available.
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
    // Setup is skipped when the application is not an i2.c_2, which leaves stateHolder null.
    if(getApplication() instanceof i2.c_2) {
      stateHolder = componentManager().c();
      if(stateHolder.c()) {
        stateHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object a() {
    return componentManager().a();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking. The volatile field lets readers skip the lock once a manager exists,
   * and the lock ensures only one is created.
   */
  public final dagger.hilt.android.internal.managers.a_2 componentManager() {
    if(generatedComponentManager == null) {
      synchronized(componentManagerLock) {
        if(generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected.
    initializeComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // stateHolder stays null when setup was skipped, so this guard is needed.
    if(stateHolder != null) {
      stateHolder.a();
    }
  }

  protected void injectOnce() {
    // The flag is set before injecting, so repeated callbacks inject once and a failed injection
    // is not retried.
    if(!injected) {
      injected = true;
      final MainActivityInjector injector = (MainActivityInjector) a();
      injector.injectMainActivity((MainActivity) i_2.a(this));
    }
  }
}
