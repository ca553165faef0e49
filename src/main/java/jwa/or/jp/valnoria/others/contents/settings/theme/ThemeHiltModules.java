package jwa.or.jp.valnoria.others.contents.settings.theme;

import dagger.hilt.e;

import generation.GeneratedOrigin;

import injection.InjectionModule;

/**
 * Hiltモジュール.
 */
@GeneratedOrigin
public final class ThemeHiltModules {
   @InjectionModule
   @e
   public abstract static class ThemeBindingModule {
   }

   @InjectionModule
   @e
   public static final class ThemeEnabledModule {
      /**
       * Always true. ThemeEnabledFactory returns this value, so changing it changes every injected
       * flag.
       */
      public static boolean isEnabled() {
         return true;
      }
   }
}
