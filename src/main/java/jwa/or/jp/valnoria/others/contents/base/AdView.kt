/*
 * Hosts a Google Ad Manager banner inside Compose through AndroidView. The factory builds the view
 * once; the first update pass stores it in state and fires onAdViewReady once. That state write
 * makes the LaunchedEffect deliver onAdViewAttached, and disposal hands the stored view to
 * onAdViewUpdate.
 */
package jwa.or.jp.valnoria.others.contents.base

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.admanager.AdManagerAdView

@Composable
fun AppAdView(
    unitId: String,
    applyAdSizes: (AdManagerAdView) -> Unit,
    modifier: Modifier = Modifier,
    onAdViewAttached: (AdManagerAdView) -> Unit = {},
    onAdViewUpdate: (AdManagerAdView) -> Unit = {},
    onAdViewReady: (AdManagerAdView) -> Unit = {},
    onReset: ((AdManagerAdView) -> Unit)? = null
) {
    // Stays null until the first update pass; only that first view is ever stored here.
    var adView by remember { mutableStateOf<AdManagerAdView?>(null) }
    // Guards onAdViewReady so it is called once per remembered state, even though update runs
    // again on each recomposition.
    var isLoaded by remember { mutableStateOf(false) }

    DisposableEffect(Unit) {
        onDispose {
            adView?.let { onAdViewUpdate(it) }
        }
    }

    // adView が null → non-null のタイミングで onAdViewAttached を呼ぶ
    val view = adView
    // Keyed on the captured view, so it runs again when the view goes from null to non-null; the
    // null first run does nothing.
    LaunchedEffect(view) {
        adView?.let { onAdViewAttached(it) }
    }

    AndroidView(
        factory = { context ->
            AdManagerAdView(context).apply {
                // A generated id gives the view a unique identity in the Android view hierarchy.
                id = View.generateViewId()
                applyAdSizes(this)
                adUnitId = unitId
            }
        },
        modifier = modifier,
        onReset = onReset,
        update = {
            if (adView == null) {
                adView = it
            }

            if (!isLoaded) {
                // Runs in the same update pass that stores the view, before the recomposition that
                // triggers onAdViewAttached.
                onAdViewReady(it)
                isLoaded = true
            }
        }
    )
}
