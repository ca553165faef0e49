/*
 * Drives the billing settings screen. Two coroutines, started at construction, collect the
 * fetch-state flow and the subscription-state flow of RevenueCatWrapper. They turn each value into
 * a label and an enabled flag for the lite monthly and lite yearly plan buttons. These values are
 * kept in MutableStateFlows and exposed to the UI as LiveData, while one-off messages go out
 * through a SharedFlow. onResume and the monthly click only start use cases, and their results
 * reach the buttons through the collected flows.
 */
package jwa.or.jp.valnoria.contents.settings.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.model.billing.FetchingBillingInfoState
import jwa.or.jp.valnoria.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.model.billing.SubscSkuType
import jwa.or.jp.valnoria.model.billing.usecase.StartBillingUseCase
import jwa.or.jp.valnoria.model.billing.usecase.StartBillingUseCaseImpl
import jwa.or.jp.valnoria.model.billing.usecase.UpdateBillingStateUseCase
import jwa.or.jp.valnoria.model.billing.usecase.UpdateBillingStateUseCaseImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The use cases default to their Impl classes, so the view model can be built from the Application
 * alone while tests pass other implementations.
 */
class BillingViewModel (
        val app: Application,
        private val updateBillingStateUseCase: UpdateBillingStateUseCase = UpdateBillingStateUseCaseImpl(),
        private val startBillingUseCase: StartBillingUseCase = StartBillingUseCaseImpl()
) : AndroidViewModel(app) {

    /**
     * Has no replay and no buffer, so a message emitted while nothing collects is dropped rather
     * than shown later.
     */
    private val _snackBarTextShared = MutableSharedFlow<String>()
    val snackBarTextShared: SharedFlow<String> = _snackBarTextShared.asSharedFlow()

    /**
     * Labels start from the default plan strings, so the buttons show text before any billing
     * state arrives.
     */
    private val _lightMonthlyButtonTextState = MutableStateFlow(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_plan_lite_monthly_button))
    private val _lightYearlyButtonTextState = MutableStateFlow(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_plan_lite_yearly_button))
    val lightMonthlyButtonTextLive: LiveData<String> = _lightMonthlyButtonTextState.asLiveData()
    val lightYearlyButtonTextLive: LiveData<String> = _lightYearlyButtonTextState.asLiveData()

    /**
     * Both buttons start disabled until a NonSubscription state enables them.
     */
    private val _isEnableLightMonthlyButtonState = MutableStateFlow(false)
    val isEnableLightMonthlyButtonLive = _isEnableLightMonthlyButtonState.asLiveData()

    private val _isEnableLightYearlyButtonState = MutableStateFlow(false)
    val isEnableLightYearButtonLive: LiveData<Boolean> = _isEnableLightYearlyButtonState.asLiveData()

    /**
     * Both collectors run until viewModelScope is cancelled when the view model is cleared. Since
     * they are separate coroutines, whichever flow emits last decides the button state.
     */
    init {
        viewModelScope.launch {
            RevenueCatWrapper.fetchingState.collect {
                changeBillingButtonState(it)
            }
        }
        viewModelScope.launch {
            RevenueCatWrapper.billingState.collect {
                changeBillingButtonState(it)
            }
        }
    }

    suspend fun onResume() {
        updateBillingStateUseCase.execute(Unit)
    }

    /**
     * Only starts the purchase; the resulting subscription state comes back through the
     * billingState collector.
     */
    suspend fun onClickedLightMonthlyButton(activity: Activity) {
        startBillingUseCase.execute(activity)
    }

    /**
     * Kotlin picks this overload or the SubscSkuType one by the element type of the flow being
     * collected.
     */
    private suspend fun changeBillingButtonState(state: FetchingBillingInfoState) {
        when (state) {
            FetchingBillingInfoState.Loading -> {

            }
            FetchingBillingInfoState.FetchingPlansSuccess -> {

            }
            FetchingBillingInfoState.Complete -> {

            }
            // Resets both buttons to their default labels and disables them, so no purchase can
            // start before plan info exists.
            FetchingBillingInfoState.Yet -> {
                changeLightMonthlyButtonState(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_plan_lite_monthly_button), false)
                changeLightYearlyButtonState(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_plan_lite_yearly_button), false)
            }
            is FetchingBillingInfoState.Failed -> {
                // While a collector is subscribed, emit suspends until it takes the message, so
                // the button reset below waits for that.
                _snackBarTextShared.emit(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_snack_failed_revenuecat_info_fetching))
                changeLightMonthlyButtonState(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_plan_lite_monthly_button), false)
                changeLightYearlyButtonState(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_plan_lite_yearly_button), false)
            }
        }
    }

    /**
     * For example, LightMonthly shows the purchased label on the monthly button and disables both
     * buttons, so a second plan cannot be bought from here.
     */
    private suspend fun changeBillingButtonState(skuType: SubscSkuType) {
        when (skuType) {
            SubscSkuType.NonSubscription -> {
                changeLightMonthlyButtonState(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_plan_lite_monthly_button), true)
                changeLightYearlyButtonState(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_plan_lite_yearly_button), true)
            }
            SubscSkuType.LightMonthly -> {
                changeLightMonthlyButtonState(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_plan_lite_monthly_purchased_button), false)
                changeLightYearlyButtonState(app.getString(jwa.or.jp.valnoria.R.string.settings_billing_plan_lite_yearly_button), false)
            }
            SubscSkuType.LightYearly -> {

            }
            SubscSkuType.PremiumMonthly -> {

            }
            SubscSkuType.PremiumYearly -> {

            }
        }
    }

    /**
     * The title is emitted before the enabled flag. StateFlow ignores a value equal to its current
     * one, so repeating the same title or flag does not notify observers again.
     */
    private suspend fun changeLightMonthlyButtonState(title: String, enable: Boolean) {
        _lightMonthlyButtonTextState.emit(title)
        _isEnableLightMonthlyButtonState.emit(enable)
    }

    private suspend fun changeLightYearlyButtonState(title: String, enable: Boolean) {
        _lightYearlyButtonTextState.emit(title)
        _isEnableLightYearlyButtonState.emit(enable)
    }

}
