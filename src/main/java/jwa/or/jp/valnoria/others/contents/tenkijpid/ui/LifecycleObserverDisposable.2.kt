package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Removes the observer from the owner's lifecycle when the effect leaves the composition
class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner, private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    /**
     * Without this the owner keeps the observer registered and keeps delivering events after the
     * effect is gone.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

}
