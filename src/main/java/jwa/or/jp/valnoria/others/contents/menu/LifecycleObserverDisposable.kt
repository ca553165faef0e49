/*
 * Lets a lifecycle observer serve as a Compose disposable-effect result, so that disposing the
 * effect removes that observer from the owner's lifecycle.
 */
package jwa.or.jp.valnoria.others.contents.menu

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
