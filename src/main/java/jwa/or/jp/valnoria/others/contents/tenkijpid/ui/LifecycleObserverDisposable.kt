/*
 * Unregisters the lifecycle observer when the Compose effect that returned this result is
 * disposed, so the observer does not outlive its composition.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
