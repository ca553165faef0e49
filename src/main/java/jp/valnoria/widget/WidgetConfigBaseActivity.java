package jp.valnoria.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class WidgetConfigBaseActivity extends AppCompatActivity implements i2.d {
   /**
    * Guards only the first creation of the component manager.
    */
   private final Object componentLock = new Object();
   private volatile dagger.hilt.android.internal.managers.a_2 generatedComponentManager;
   private dagger.hilt.android.internal.managers.l_2 creationExtrasHolder;
   private boolean injected = false;

   /**
    * Registered in the constructor so the listener exists before any context is attached.
    */
   WidgetConfigBaseActivity() {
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
   public final Object a() {
      return this.componentManager().a();
   }

   private void injectIfNeeded() {
      if (this.getApplication() instanceof i2.c_2) {
         this.creationExtrasHolder = this.componentManager().c();
         if (this.creationExtrasHolder.c()) {
            this.creationExtrasHolder.d(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Double-checked creation: the volatile field lets other threads see the manager only once it
    * is fully built, and the lock stops two being created.
    */
   public final dagger.hilt.android.internal.managers.a_2 componentManager() {
      if (this.generatedComponentManager == null) {
         synchronized(this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = this.createComponentManager();
            }
         }
      }

      return this.generatedComponentManager;
   }

   protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
      return new dagger.hilt.android.internal.managers.a_2(this);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Skipped unless the application is an i2.c_2. In that case creationExtrasHolder stays null,
      // and onDestroy leaves it untouched.
      this.injectIfNeeded();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.creationExtrasHolder != null) {
         this.creationExtrasHolder.a();
      }

   }

   protected void inject() {
      // The flag is set before injecting, so any repeat call skips the injection, including a
      // re-entrant one.
      if (!this.injected) {
         this.injected = true;
         ((WidgetConfigActivityComponent)this.a()).inject((WidgetConfigActivity)i2.i_2.a(this));
      }

   }
}
