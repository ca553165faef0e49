package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.util.LaunchAndPermissions.hasLocationPermission
import jwa.or.jp.valnoria.others.MainViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Calls onChanged with whether location permission is now granted, each time that changes. The
 * permission is checked whenever the app resumes (it is granted on the system's screens or
 * dialog). Suspends until cancelled; runs on the main thread, as the lifecycle requires.
 */
internal suspend fun MainViewModel.onLocationPermissionChanged(onChanged: (Boolean) -> Unit) {
    val app = getApplication<Application>()
    callbackFlow {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) trySend(hasLocationPermission(app))
        }
        trySend(hasLocationPermission(app))
        lifecycle.addObserver(observer)
        awaitClose { lifecycle.removeObserver(observer) }
    }.distinctUntilChanged().drop(1).collect { onChanged(it) }
}
