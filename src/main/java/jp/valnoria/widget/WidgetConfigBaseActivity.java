/*
 * Base activity that wires Hilt injection into the configuration screen. A listener registered in
 * the constructor calls inject when the context becomes available. inject fetches the activity
 * component through a component manager that is created lazily under a lock, then injects into the
 * WidgetConfigActivity subclass. onCreate gives the saved-state holder default ViewModel creation
 * extras, onDestroy clears that holder, and ViewModel lookups go through Hilt's activity factory
 * wrapping the default one.
 */
package jp.valnoria.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class WidgetConfigBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Lock for the one-time creation of generatedComponentManager in componentManager.
    */
   private final Object componentLock = new Object();
   /**
    * Volatile so the unlocked first read in componentManager sees a fully built manager.
    */
   private volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;
   private dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder;
   private boolean injected = false;

   WidgetConfigBaseActivity() {
      // Registering in the constructor makes injection run as soon as a context exists, ahead of
      // the rest of onCreate.
      this.registerOnContextAvailableListener();
   }

   private void registerOnContextAvailableListener() {
      this.addOnContextAvailableListener((new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            WidgetConfigBaseActivity.this.inject();
         }
      }));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   private void injectIfNeeded() {
      // Only an application that holds a component manager yields a holder; otherwise
      // creationExtrasHolder stays null.
      if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
         this.creationExtrasHolder = this.componentManager().getSavedStateHandleHolder();
         // Extras are set only on an invalid holder, so a valid one keeps what it has.
         if (this.creationExtrasHolder.isInvalid()) {
            this.creationExtrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      if (this.generatedComponentManager == null) {
         synchronized(this.componentLock) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = this.createComponentManager();
            }
         }
      }

      return this.generatedComponentManager;
   }

   protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.injectIfNeeded();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // The field is null when injectIfNeeded fetched no holder, so clear runs only on one it
      // fetched.
      if (this.creationExtrasHolder != null) {
         this.creationExtrasHolder.clear();
      }

   }

   protected void inject() {
      // The flag is set before injecting, so a repeated context callback does not inject twice.
      if (!this.injected) {
         this.injected = true;
         ((WidgetConfigActivityComponent)this.generatedComponent()).inject((WidgetConfigActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }
}
