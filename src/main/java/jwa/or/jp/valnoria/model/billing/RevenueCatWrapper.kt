/*
 * Wraps the RevenueCat Purchases SDK for subscription billing and exposes fetch progress and the
 * user's subscription tier as StateFlows. After initialize configures the SDK and links it to
 * Adjust attribution, a collector on fetchingState drives a chain of steps. Yet triggers
 * syncPurchases, which loads offerings into the four plan packages and emits FetchingPlansSuccess.
 * That state triggers a purchaser-info query whose active subscriptions are mapped to billingState
 * before Complete is emitted. updateRevenueCatInfo resets both flows to Yet to restart the chain.
 * SDK callbacks are not coroutines, so each emit from them is launched on GlobalScope.
 */
package jwa.or.jp.valnoria.model.billing

import android.app.Activity
import android.app.Application

import com.adjust.sdk.AdjustConfig
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getPurchaserInfoWith
import com.revenuecat.purchases.purchasePackageWith

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

object RevenueCatWrapper {

    /**
     * Guards the one-time setup in initialize: SDK configuration, Adjust hookup and the
     * fetchingState collector.
     */
    var isInitialized = false
        private set
    /**
     * Set once plans load, and never reset here; after that, fetchBillingPlans skips the offerings
     * request and re-emits FetchingPlansSuccess straight away.
     */
    var isPlansFetchingSuccess = false
        private set
    private val globalScope = GlobalScope
    /**
     * The four plan packages are filled by identifier from the current offering. They are all
     * cleared only when that offering or its package list is null.
     */
    var lightMonthlyPlanPackage: Package? = null
        private set
    var lightYearlyPlanPackage: Package? = null
        private set
    var premiumMonthlyPlanPackage: Package? = null
        private set
    var premiumYearlyPlanPackage: Package? = null
        private set
    /**
     * Drives the fetch chain through the collector started in initialize. Any emit here can
     * trigger SDK calls.
     */
    private val _fetchingState =
        MutableStateFlow<FetchingBillingInfoState>(FetchingBillingInfoState.Yet)
    val fetchingState: StateFlow<FetchingBillingInfoState> = _fetchingState.asStateFlow()
    /**
     * Holds one tier even when several subscriptions are active; see the priority order in
     * updateBillingStatus(Set).
     */
    private val _billingState =
        MutableStateFlow<SubscSkuType>(SubscSkuType.Yet)
    val billingState: StateFlow<SubscSkuType> = _billingState.asStateFlow()

    suspend fun initialize(
        app: Application,
        config: AdjustConfig,
        adjustAdsId: String?,
        isDebug: Boolean
    ) {
        withContext(Dispatchers.IO) {
            Timber.d("initialize() ")

            // On a repeat call, configuration and the collector are skipped, and only
            // syncPurchases runs below.
            if (!isInitialized) {
                Purchases.debugLogsEnabled = isDebug
                Purchases.configure(app, "REVENUECAT_API_KEY")
                setupAdjust(config, adjustAdsId)
                // Child coroutine that reacts to each new fetchingState value; it is the only
                // place that moves the chain from plans to purchaser info.
                launch {
                    fetchingState.collect {
                        Timber.d("fetchingState = $it")
                        when (it) {
                            FetchingBillingInfoState.Loading -> {
                            }
                            // Yet is the initial value, so the collector's first value starts a
                            // sync, and any later reset to Yet starts one again.
                            FetchingBillingInfoState.Yet -> {
                                syncPurchases()
                            }
                            FetchingBillingInfoState.Complete -> {
                            }
                            // Runs after every plan load or cached re-emit, then moves the state
                            // through Loading to Complete or Failed.
                            FetchingBillingInfoState.FetchingPlansSuccess -> {
                                isPlansFetchingSuccess = true
                                updateBillingStatus()
                            }
                            is FetchingBillingInfoState.Failed -> {
                                Timber.d(it.message)
                            }
                        }
                    }
                }
                isInitialized = true
            }
            // Runs on every call, including the first, where the collector's initial Yet also
            // starts a sync.
            syncPurchases()
        }
    }

    private fun setupAdjust(config: AdjustConfig, adjustAdsId: String?) {
        Timber.d("setupAdjust() ")

        // The given ID is applied at once; later attribution changes overwrite it through the
        // listener below.
        adjustAdsId?.let {
            Purchases.sharedInstance.collectDeviceIdentifiers()
            Purchases.sharedInstance.adjustID = it
        }
        // Registers on the Adjust config, so it only has effect if this config is the one used to
        // start Adjust afterwards.
        config.setOnAttributionChangedListener {
            Purchases.sharedInstance.collectDeviceIdentifiers()
            Purchases.sharedInstance.adjustID = it.adid
        }
    }

    suspend fun syncPurchases() {
        withContext(Dispatchers.IO) {
            Timber.d("syncPurchases() ")
            Purchases.sharedInstance.syncPurchases()
            // Continues the chain: the resulting plan state reaches the collector, which then
            // refreshes the billing status.
            fetchBillingPlans()
        }
    }

    /**
     * StateFlow ignores an emit equal to its current value, so this restarts the sync only if
     * fetchingState is not already Yet.
     */
    suspend fun updateRevenueCatInfo() {
        _fetchingState.emit(FetchingBillingInfoState.Yet)
        _billingState.emit(SubscSkuType.Yet)
    }

    /**
     * Maps the active product IDs, compared against playStoreSku and not revenueCatSku, to a
     * single tier.
     */
    private suspend fun updateBillingStatus(activeSubscriptionSkuSet: Set<String>) =
        withContext(Dispatchers.IO) {
            Timber.d("updateBillingStatus() activeSubscriptionSkuSet = $activeSubscriptionSkuSet")

            val hasLight_Monthly =
                activeSubscriptionSkuSet.contains(SubscSkuType.LightMonthly.playStoreSku)
            val hasLight_Yearly =
                activeSubscriptionSkuSet.contains(SubscSkuType.LightYearly.playStoreSku)
            val hasPremium_Monthly =
                activeSubscriptionSkuSet.contains(SubscSkuType.PremiumMonthly.playStoreSku)
            val hasPremium_Yearly =
                activeSubscriptionSkuSet.contains(SubscSkuType.PremiumYearly.playStoreSku)

            Timber.d("updateBillingStatus() LM = $hasLight_Monthly")
            Timber.d("updateBillingStatus() LY = $hasLight_Yearly")
            Timber.d("updateBillingStatus() PM = $hasPremium_Monthly")
            Timber.d("updateBillingStatus() PY = $hasPremium_Yearly")

            globalScope.launch {
                _billingState.emit(
                    when {
                        hasLight_Monthly -> SubscSkuType.LightMonthly
                        hasLight_Yearly -> SubscSkuType.LightYearly
                        hasPremium_Monthly -> SubscSkuType.PremiumMonthly
                        hasPremium_Yearly -> SubscSkuType.PremiumYearly
                        else -> SubscSkuType.NonSubscription
                    }
                )
            }
        }

    private suspend fun updateBillingStatus() {
        withContext(Dispatchers.IO) {
            Timber.d("updateBillingStatus() ")
            _fetchingState.emit(FetchingBillingInfoState.Loading)
            // The callbacks return later, so this method finishes with the state still Loading;
            // Complete or Failed arrives from the callbacks.
            Purchases.sharedInstance.getPurchaserInfoWith(
                onError = { error ->
                    Timber.e(error.toString())
                    globalScope.launch {
                        _fetchingState.emit(
                            FetchingBillingInfoState.Failed(
                                "failed at getPurchaserInfoWith. \n$error"
                            )
                        )
                    }
                },
                onSuccess = { purchaserInfo ->
                    Timber.d("updateBillingStatus() success. it = $purchaserInfo")
                    globalScope.launch {
                        // The tier emit is launched in its own coroutine, so Complete may be
                        // emitted before billingState changes.
                        updateBillingStatus(purchaserInfo.activeSubscriptions)
                        _fetchingState.emit(FetchingBillingInfoState.Complete)
                    }
                }
            )
        }
    }

    private suspend fun fetchBillingPlans() {
        withContext(Dispatchers.IO) {
            Timber.d("fetchBillingPlans() ")
            // Once plans are loaded, they come from the fields and the offerings request is
            // skipped.
            if (isPlansFetchingSuccess) {
                _fetchingState.emit(FetchingBillingInfoState.FetchingPlansSuccess)
                return@withContext
            }
            _fetchingState.emit(FetchingBillingInfoState.Loading)
            Purchases.sharedInstance.getOfferingsWith(
                onError = { error ->
                    Timber.e(error.toString())
                    globalScope.launch {
                        _fetchingState.emit(
                            FetchingBillingInfoState.Failed(
                                "failed at getOfferingsWith\n$error"
                            )
                        )
                    }
                },
                onSuccess = { offerings ->
                    offerings.current?.availablePackages?.apply {
                        Timber.d(
                            "offerings.current?.availablePackages = ${this.map{it.identifier}}"
                        )
                        // An identifier matching no revenueCatSku is logged as an error. Its
                        // package is ignored, and any plan missing from the list keeps its earlier
                        // value.
                        this.forEach {
                            when (it.identifier) {
                                SubscSkuType.LightMonthly.revenueCatSku -> lightMonthlyPlanPackage = it
                                SubscSkuType.LightYearly.revenueCatSku -> lightYearlyPlanPackage = it
                                SubscSkuType.PremiumMonthly.revenueCatSku -> premiumMonthlyPlanPackage = it
                                SubscSkuType.PremiumYearly.revenueCatSku -> premiumYearlyPlanPackage = it
                                else -> Timber.e(Throwable("Unknown SKU. ${it.identifier}"),
                                    "fetchBillingPlans() "
                                )
                            }
                        }
                    }

                    offerings.current?.availablePackages.apply {
                        // No current offering, or no package list, clears all four plans, yet
                        // FetchingPlansSuccess is still emitted below.
                        if (this == null) {
                            Timber.d("checkOfferings() offerings.current?.Light_Monthly?.product? is null")
                            lightMonthlyPlanPackage = null
                            lightYearlyPlanPackage = null
                            premiumMonthlyPlanPackage = null
                            premiumYearlyPlanPackage = null
                        }
                    }

                    globalScope.launch {
                        // Emitted whether or not any package matched, which sets
                        // isPlansFetchingSuccess in the collector.
                        _fetchingState.emit(FetchingBillingInfoState.FetchingPlansSuccess)
                    }
                }
            )
        }
    }

    /**
     * Returns lightMonthlyPlanPackage, or null if plans have not loaded, in which case no purchase
     * flow starts.
     */
    suspend fun startSubscriptionBilling(
        activity: Activity
    ) =
        withContext(Dispatchers.IO) {
            with(lightMonthlyPlanPackage) {
                if (this != null) {
                    // Only the light monthly package is bought here. An error or a user
                    // cancellation is only logged, and the states stay unchanged.
                    Purchases.sharedInstance.purchasePackageWith(
                        activity = activity,
                        packageToPurchase = this,
                        onError = { error, userCancelled ->
                            Timber.d("onError error = $error userCancelled = $userCancelled")
                        },
                        onSuccess = { product, purchaserInfo ->
                            Timber.d("onSuccess ")
                            globalScope.launch {
                                // Updates billingState directly from the purchase result, without
                                // passing through fetchingState.
                                updateBillingStatus(purchaserInfo.activeSubscriptions)
                            }
                        }
                    )
                }
                // The purchase result arrives through the callbacks, so this value is only the
                // package that was tried.
                this
            }

        }
}
