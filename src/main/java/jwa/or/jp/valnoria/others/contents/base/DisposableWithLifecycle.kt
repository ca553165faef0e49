/*
 * Forwards the current lifecycle owner's events to the matching handler through one observer,
 * which is removed when this leaves composition or the owner changes.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls the given handlers on the screen's lifecycle events while this stays in composition.
 */
@Composable
fun DisposableWithLifecycle(
    onCreated: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
) {
    val owner = LocalLifecycleOwner.current
    // rememberUpdatedState lets that observer, built once per owner, call the newest lambdas after
    // recomposition without being registered again.
    val created by rememberUpdatedState(onCreated)
    val started by rememberUpdatedState(onStart)
    val resumed by rememberUpdatedState(onResume)
    val paused by rememberUpdatedState(onPause)
    val stopped by rememberUpdatedState(onStop)
    val destroyed by rememberUpdatedState(onDestroy)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> created()
                Lifecycle.Event.ON_START -> started()
                Lifecycle.Event.ON_RESUME -> resumed()
                Lifecycle.Event.ON_PAUSE -> paused()
                Lifecycle.Event.ON_STOP -> stopped()
                Lifecycle.Event.ON_DESTROY -> destroyed()
                else -> Unit
            }
        }
        // addObserver replays events up to the current state, so a screen that is already resumed
        // gets ON_CREATE, ON_START and ON_RESUME at once.
        owner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops the handlers of a composable that has left
        // composition from firing.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
