/*
 * Backs a debug menu that forces the subscription billing state through RevenueCatWrapper and
 * shows the state read back as a text label. The label sits in a private MutableStateFlow exposed
 * read-only as state, and it is loaded once at creation and again after each forced change.
 */
package jwa.or.jp.valnoria.others.contents.debug

import android.app.Application
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DebugMenuViewModel(
    app: Application
) : ScreenTrackingViewModel(app, ScreenViewEvents.DEBUG_MENU_SCREEN) {

    private val mutableState = MutableStateFlow(DebugUiState())
    val state: StateFlow<DebugUiState> = mutableState.asStateFlow()

    init {
        refreshBillingStateLabel()
    }

    /**
     * Only Yet, NonSubscription and LightMonthly get a name, and any other SubscSkuType yields an
     * empty label.
     */
    private fun toLabel(state: SubscSkuType): String = when (state) {
        is SubscSkuType.Yet                -> "Yet"
        is SubscSkuType.NonSubscription    -> "NonSubscription"
        is SubscSkuType.LightMonthly -> "LightMonthly"
        else -> ""
    }

    /**
     * A failed fetch becomes null instead of throwing.
     */
    private suspend fun loadBillingState(): SubscSkuType? =
        RevenueCatWrapper.fetchBillingState().getOrNull()

    private fun refreshBillingStateLabel() {
        viewModelScope.launch {
            // On a null result the emit is skipped, so the label keeps its previous text, and the
            // setters return before this coroutine finishes.
            loadBillingState()?.let { state ->
                mutableState.emit(mutableState.value.copy(label = toLabel(state)))
            }
        }
    }

    fun setLightMonthlyState() {
        RevenueCatWrapper.setDebugBillingState(SubscSkuType.LightMonthly)
        refreshBillingStateLabel()
    }

    fun setNonSubscriptionState() {
        RevenueCatWrapper.setDebugBillingState(SubscSkuType.NonSubscription)
        refreshBillingStateLabel()
    }

    fun setYetState() {
        RevenueCatWrapper.setDebugBillingState(SubscSkuType.Yet)
        refreshBillingStateLabel()
    }
}
