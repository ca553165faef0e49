/*
 * Groups the Hilt modules for the theme dialog: one module is installed in the ViewModel component
 * and another in the activity-retained component.
 */
package jwa.or.jp.valnoria.others.contents.settings.theme;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hiltモジュール.
 */
@OriginatingElement(topLevelClass = ThemeDialogViewModel.class)
public final class ThemeHiltModules {
   /**
    * Declares no bindings; its body is empty.
    */
   @Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class ThemeBindingModule {
   }

   @Module
   @InstallIn(ActivityRetainedComponent.class)
   public static final class ThemeEnabledModule {
      /**
       * Returns the constant true, which ThemeEnabledFactory passes on as the injected flag.
       */
      public static boolean isEnabled() {
         return true;
      }
   }
}
