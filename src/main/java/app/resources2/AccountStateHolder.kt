/*
 * Singleton holding app-wide account state as private MutableStateFlows exposed read-only: the
 * member ID (null when signed out), a loading flag and a Premium flag, each changed only through
 * its suspend setter.
 */
package app.resources2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * アカウント（会員）状態を保持する
 */
object AccountStateHolder {
    /**
     * 会員ID　未ログインならnull
     */
    private val accountIdFlow = MutableStateFlow<String?>(null)
    val accountId = accountIdFlow.asStateFlow()

    /**
     * DMDB読み込み中か
     */
    private val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    /**
     * DMDB同期中か
     */
    private val syncingFlow = MutableStateFlow(false)
    private val syncing = syncingFlow.asStateFlow()

    /**
     * Premium会員か
     */
    private val enabledFlow = MutableStateFlow(false)
    val enabled = enabledFlow.asStateFlow()

    suspend fun setEnabled(enabled: Boolean) {
        // Emitting to a MutableStateFlow never suspends, and a value equal to the current one is
        // not re-delivered to collectors.
        enabledFlow.emit(enabled)
    }

    suspend fun setLoading(loading: Boolean) {
        loadingFlow.emit(loading)
    }

    suspend fun setAccountId(accountId: String?) {
        accountIdFlow.emit(accountId)
    }
}
