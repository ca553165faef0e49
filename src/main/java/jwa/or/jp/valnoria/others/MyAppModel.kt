/*
 * Holds singleton startup state: a read-only StateFlow that starts false and becomes true on
 * completedInitialization, plus an atomic splash flag.
 */
package jwa.or.jp.valnoria.others

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object MyAppModel {
    private val _isInitializedStateFlow = MutableStateFlow(false)
    val isInitializedStateFlow: StateFlow<Boolean> = _isInitializedStateFlow.asStateFlow()

    val isShowSplashAtomic = AtomicBoolean(false)

    /**
     * Repeat calls emit an equal value, which StateFlow ignores, so collectors see the change only
     * once.
     */
    suspend fun completedInitialization() {
        _isInitializedStateFlow.emit(true)
    }
}
