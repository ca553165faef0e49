/*
 * Coroutine contract for requesting config, loading ads and showing brand, reward or splash ads on
 * an Activity. Each method has Kotlin's compiled suspend-function shape.
 */
package ads.ui;

import android.app.Activity;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface AdController {
    Object loadAd(Continuation continuation);

    Object requestConfig(Continuation continuation);

    Object showBrandAd(Activity activity, Continuation continuation);

    Object showRewardAd(Activity activity, Continuation continuation);

    Object showSplashAd(Activity activity, Continuation continuation);
}
