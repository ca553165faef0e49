/*
 * Drives the billing settings screen: it loads the current subscription once at creation, runs the
 * monthly-plan purchase and the purchase restore, and reports the outcomes to the screen. Results
 * reach the UI through three flows: one-off text messages, the purchase button's state, and a list
 * of pending dialog events. Each dialog event is appended when something happens and stays in the
 * list until the screen hands it back to postUiEvent. The restore steps are exposed as separate
 * calls (confirm, progress, then startRestore), so the screen decides their order. The nested
 * factory builds the view model with its default use cases.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing

import android.app.Activity
import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.billing.RestorePurchasesState
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import jwa.or.jp.valnoria.others.model.billing.usecase.RestorePurchasesUseCase
import jwa.or.jp.valnoria.others.model.billing.usecase.RestorePurchasesUseCaseImpl
import jwa.or.jp.valnoria.others.model.billing.usecase.StartBillingUseCase
import jwa.or.jp.valnoria.others.model.billing.usecase.StartBillingUseCaseImpl
import jwa.or.jp.valnoria.others.model.billing.usecase.UpdateBillingStateUseCase
import jwa.or.jp.valnoria.others.model.billing.usecase.UpdateBillingStateUseCaseImpl
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SubscribedRoute
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Each use case defaults to its concrete implementation, so the factory passes only the
 * Application. Tests can supply other implementations.
 */
class BillingViewModel(
    app: Application,
    private val updateBillingStateUseCase: UpdateBillingStateUseCase = UpdateBillingStateUseCaseImpl(),
    private val startBillingUseCase: StartBillingUseCase = StartBillingUseCaseImpl(),
    private val restorePurchasesUseCase: RestorePurchasesUseCase = RestorePurchasesUseCaseImpl()
) : ScreenTrackingViewModel(app, ScreenViewEvents.BILLING_SCREEN) {

    private val application: Application = app

    /**
     * It has no replay or buffer, so a message emitted while nothing collects is dropped rather
     * than kept for a later collector.
     */
    private val messageFlow = MutableSharedFlow<String>()
    val messages: SharedFlow<String> = messageFlow.asSharedFlow()

    /**
     * Starts as ENABLE and keeps that value for every SKU that handleSubscSku leaves alone.
     */
    private val buttonState = MutableStateFlow(ButtonState.ENABLE)
    val buttonStateFlow = buttonState.asStateFlow()

    /**
     * Acts as a queue of dialogs still to show. The same event can appear more than once if it is
     * appended again before being removed.
     */
    private val _uiEvents = MutableStateFlow<List<RestoreState>>(emptyList())
    val uiEvents: StateFlow<List<RestoreState>> = _uiEvents.asStateFlow()

    private fun appendUiEvent(event: RestoreState) {
        // update retries its read-modify-write, so an append racing with a removal in postUiEvent
        // does not lose either change.
        _uiEvents.update { it + event }
    }

    enum class ButtonState {
        ENABLE,
        DISABLE,
        ERROR
    }

    /**
     * The fetch runs once per view model instance. On failure the screen gets an error text and
     * the button goes to ERROR.
     */
    init {
        viewModelScope.launch {
            val result = RevenueCatWrapper.fetchBillingState()
            result.onSuccess { handleSubscSku(it) }
            result.onFailure {
                messageFlow.emit(application.getString(AppResources.StringIds.billing_state_fetch_error))
                setButtonState(ButtonState.ERROR)
            }
        }
    }

    /**
     * Only NonSubscription and LightMonthly change the button. For example, PremiumYearly leaves
     * it at its current value, which is ENABLE right after creation.
     */
    private suspend fun handleSubscSku(state: SubscSkuType) {
        when (state) {
            SubscSkuType.NonSubscription -> {
                setButtonState(ButtonState.ENABLE)
            }
            SubscSkuType.LightMonthly -> {
                setButtonState(ButtonState.DISABLE)
            }
            SubscSkuType.Yet,
            SubscSkuType.LightYearly,
            SubscSkuType.PremiumMonthly,
            SubscSkuType.PremiumYearly -> Unit
        }
    }

    /**
     * StateFlow.emit never suspends, and emitting the value it already holds does not notify
     * collectors again.
     */
    private suspend fun setButtonState(state: ButtonState) {
        buttonState.emit(state)
    }

    // 復元状態の処理
    private fun handleRestoreState(state: RestorePurchasesState) {
        when (state) {
            is RestorePurchasesState.Complete -> emitRestoreComplete()
            is RestorePurchasesState.Error -> emitRestoreError(state.errorCode)
            is RestorePurchasesState.Impossible -> emitRestoreImpossible()
            // The waiting states show no dialog.
            RestorePurchasesState.Yet, RestorePurchasesState.Restoring -> Unit
        }
    }

    // --- Dialog State Management ---

    private fun emitRestoreComplete() {
        appendUiEvent(RestoreState.RestoreCompleteDialog)
    }

    private fun emitRestoreError(errorCode: String) {
        appendUiEvent(RestoreState.RestoreErrorDialogState(errorCode))
    }

    private fun emitRestoreImpossible() {
        appendUiEvent(RestoreState.RestoreImpossibleDialog)
    }

    // Removes an event once it has been handled
    fun postUiEvent(uiEvent: RestoreState) {
        // List minus drops only the first element equal to uiEvent. If no element matches, the
        // list stays as it is.
        _uiEvents.update { it - uiEvent }
    }

    // --- Billing Button Handlers ---

    suspend fun onClickedLightMonthlyButton(activity: Activity) {
        // getOrNull turns a failed purchase into null, so both a failure and any other SKU skip
        // the analytics and the dialog.
        val result = startBillingUseCase.execute(activity).getOrNull()
        if (result == SubscSkuType.LightMonthly) {
            // Firebase分析イベント送信
            FirebaseManager.getInstance().sendEvent(
                FirebaseEvents.SUBSCRIBED_TENKIJP_LITEPLAN_MONTHLY,
                bundleOf(
                    "subscribed_route" to SubscribedRoute.BILLING_SCREEN
                )
            )
            // カスタムユーザープロパティ設定
            FirebaseManager.getInstance().setUserProp(
                FirebaseManager.CustomUserProps.TENKIJP_LITEPLAN_STATUS,
                "subscribed"
            )
            // This is queued only after both Firebase calls have been made.
            appendUiEvent(RestoreState.LightMonthlySubscribed)
        }
    }

    // 画面のライフサイクルイベント
    override fun onResume() {
        trackScreen()
        // Re-runs the state refresh on every resume. The Unit result of execute is not used here.
        viewModelScope.launch {
            updateBillingStateUseCase.execute(Unit)
        }
    }

    // --- Restore Flow Control ---

    fun onRestoreDismissed() {
        // The first step of restore: it queues the confirmation dialog.
        appendUiEvent(RestoreState.RestoreConfirmDialog)
    }

    fun onDialogClosed() {
        // The second step: it queues the progress indicator before startRestore is called.
        appendUiEvent(RestoreState.RestoringProgress)
    }

    suspend fun startRestore() {
        // A failed Result is only logged, so no dialog is queued and any progress already shown
        // stays in the list.
        val result = restorePurchasesUseCase.execute(Unit)
        result.onSuccess { state ->
            handleRestoreState(state)
        }.onFailure { e ->
            Timber.e(e, "RestorePurchasesUseCase failed")
        }
    }


    class BillingViewModelFactory(private val application: Application)
        : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because the factory ignores modelClass and always builds a
         * BillingViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return (BillingViewModel(
                app = application
            ) as T)
        }
    }
}
