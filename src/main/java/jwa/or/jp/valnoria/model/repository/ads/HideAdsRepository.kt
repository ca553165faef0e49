/*
 * Turns the subscription state published by RevenueCatWrapper.billingState into a boolean
 * StateFlow that tells whether ads are hidden. Collection starts on GlobalScope in the init block,
 * which runs when the object is first accessed. Until the first billing state arrives, the flow
 * reads false.
 */
package jwa.or.jp.valnoria.model.repository.ads

import jwa.or.jp.valnoria.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.model.billing.SubscSkuType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object HideAdsRepository {

    private val _isHideAdsState = MutableStateFlow(false)
    val isHideAdsState: StateFlow<Boolean> = _isHideAdsState.asStateFlow()


    init {
        GlobalScope.launch {
            RevenueCatWrapper.billingState.collect {
                _isHideAdsState.emit(
                    when (it) {
                        // Yet and NonSubscription show ads, while every paid plan, light or
                        // premium and monthly or yearly, hides them.
                        SubscSkuType.Yet,
                        SubscSkuType.NonSubscription -> false
                        SubscSkuType.LightMonthly,
                        SubscSkuType.LightYearly,
                        SubscSkuType.PremiumMonthly,
                        SubscSkuType.PremiumYearly -> true
                    }
                )
            }
        }
    }
}
