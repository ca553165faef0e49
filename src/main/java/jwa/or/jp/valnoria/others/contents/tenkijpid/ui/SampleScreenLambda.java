/*
 * Renders a screen as a Compose lambda: a Scaffold whose top bar is a center-aligned app bar
 * coloured from app resources, with its body taken from AccessBonusComposables. The outer
 * renderContent builds the Scaffold and passes it a remembered inner lambda that draws the top
 * bar, reading the $scrollBehavior field when that lambda is created. Both levels run the same
 * sequence: skip if Compose allows it, or else do the work between optional trace events. Each
 * invoke adapts its lambda to ComposeFunction2 by unboxing the change flags and returning Unit.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import functions.ComposeFunction2;

import jwa.or.jp.valnoria.others.AppResources;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
final class SampleScreenLambda implements ComposeFunction2<Composer, Integer, Unit> {
   /**
    * Read when the outer body creates the top bar lambda, not when the bar is drawn, so set it
    * before composition runs.
    */
   TopAppBarScrollBehavior $scrollBehavior;

   /**
    * Recomposition entry point; the Composer and change flags come from the caller through invoke.
    */
   public final void renderContent(Composer $composer, int $changed) {
      // Runs the body unless the low two bits of $changed equal 2 and the composer also reports
      // that it may skip. In that case skipToGroupEnd moves past this group's recorded content
      // instead of rebuilding it.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         // Start and end events are each guarded by the same isTraceInProgress check, so they stay
         // paired and none are emitted when tracing is off.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-891405399, $changed, -1, "jwa.or.jp.valnoria.others.contents.tenkijpid.ui.SampleScreen.<anonymous> (AccessBonusScreen.kt:64)");
         }

         // The top bar slot gets a remembered lambda, so its identity stays stable across
         // recompositions. The content slot gets the shared scaffold content from
         // AccessBonusComposables.
         ScaffoldKt.Scaffold_TvnljyQ(null, (ComposeFunction2) ComposableLambdaKt.rememberComposableLambda(-202717851, true, new ComposeFunction2<Composer, Integer, Unit>() {
            // scroll behavior captured when the top bar lambda is created
            final TopAppBarScrollBehavior scrollBehavior = $scrollBehavior;

            public final void renderContent(Composer $composer, int $changed) {
               if (($changed & 3) != 2 || !$composer.getSkipping()) {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-202717851, $changed, -1, "jwa.or.jp.valnoria.others.contents.tenkijpid.ui.SampleScreen.<anonymous>.<anonymous> (AccessBonusScreen.kt:66)");
                  }

                  TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
                  // Colours are resolved through the composer on each run, so a change to the
                  // colour resource shows on the next recomposition.
                  long containerColor = ColorResources_androidKt.colorResource(AppResources.ColorIds.containerColor, $composer, 0);
                  int contentColor = AppResources.ColorIds.contentColor;
                  long titleContentColor = ColorResources_androidKt.colorResource(contentColor, $composer, 0);
                  // A single contentColor resource is resolved three times to fill the navigation
                  // icon, title and action icon slots, and containerColor fills the container
                  // slot.
                  TopAppBarColors colors = defaults.mediumTopAppBarColors_zjMxDiM(containerColor, 0L,
                        ColorResources_androidKt.colorResource(contentColor, $composer, 0), titleContentColor,
                        ColorResources_androidKt.colorResource(contentColor, $composer, 0), $composer, TopAppBarDefaults.$stable << 15, 2);
                  AccessBonusComposables composables = AccessBonusComposables.INSTANCE;
                  // Title, navigation icon and actions all come from AccessBonusComposables. The
                  // captured scrollBehavior is passed so the bar can respond to it.
                  AppBarKt.CenterAlignedTopAppBar_GHTll3U(composables.getTitle(), null, composables.getNavigationIcon(), composables.getActions(), 0.0F, null, colors, scrollBehavior, $composer, 3462, 50);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               } else {
                  // Skipping keeps the previously composed top bar unchanged.
                  $composer.skipToGroupEnd();
               }
            }

            // Unboxes the Integer flags for renderContent and returns Unit.INSTANCE; a null
            // changed would throw NullPointerException when it is unboxed.
            @Override
            public Unit invoke(Composer composer, Integer changed) {
               this.renderContent(composer, changed.intValue());
               return Unit.INSTANCE;
            }
         }, $composer, 54), null, null, null, 0, 0L, 0L, null, AccessBonusComposables.INSTANCE.getScaffoldContent(), $composer, 805306416, 509);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

   }

   /**
    * Same adapter as the inner lambda: it unboxes the flags, renders, and returns Unit.INSTANCE.
    */
   @Override
   public Unit invoke(Composer composer, Integer changed) {
      this.renderContent(composer, changed.intValue());
      return Unit.INSTANCE;
   }
}
