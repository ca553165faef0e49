/*
 * Wraps the RevenueCat Purchases SDK in coroutine functions that report plan state as SubscSkuType
 * values. initialize() must run first, since it configures the shared Purchases instance that
 * every other call uses, though only fetchBillingState() checks for that. Each callback-based SDK
 * call is bridged with suspendCancellableCoroutine and finished through safeResume. toSubscSkuType
 * maps the active subscription identifiers from CustomerInfo, purchases look packages up by their
 * RevenueCat identifier, and Adjust attribution is forwarded to RevenueCat before purchases are
 * synced.
 */
package jwa.or.jp.valnoria.others.model.billing

import android.app.Activity
import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume

object RevenueCatWrapper {

    /**
     * Set once by initialize() and never reset, so a later call with a different log level does
     * not reconfigure the SDK. It is a plain var, so two concurrent first calls are not guarded
     * against each other.
     */
    private var isInitialized = false

    private var _debugBillingState : SubscSkuType? = null

    /**
     * [isInitialized]の値をチェックしてシングルトン的な振る舞いをします
     *
     * @param app このIFのクライアント側のapplication interface
     */
    fun initialize(app: Application, enableLogDebugLevel: Boolean) {
        Timber.d("initialize() ")
        if (!isInitialized) {
            Purchases.logLevel = if (enableLogDebugLevel) LogLevel.DEBUG else LogLevel.INFO
            Purchases.configure(PurchasesConfiguration.Builder(app, "YOUR_REVENUECAT_API_KEY").build())

            isInitialized = true
        }
        Timber.d("initialize() finish")
    }

    /**
     * The value comes back through the SDK callbacks, not from the block's return. The runCatching
     * only covers what throws synchronously, such as the uninitialized check, and turns that into
     * a failed Result instead of an exception.
     */
    suspend fun fetchBillingState(): Result<SubscSkuType> = suspendCancellableCoroutine { continuation ->
        runCatching {
            if (!isInitialized) {
                Timber.e("fetchBillingState() is not initialized")
                throw IllegalStateException("RevenueCatWrapper is not initialized")
            }
            Purchases.sharedInstance.getCustomerInfoWith(
                onError = { purchasesError ->
                    Timber.e("fetchBillingState() failure. it : $purchasesError")
                    safeResume(continuation, Result.failure(Throwable("failed at getCustomerInfoWith. \n$purchasesError")))
                },
                onSuccess = { customerInfo ->
                    Timber.d("fetchBillingState() success. it = $customerInfo")
                    val subscSkuType = toSubscSkuType(customerInfo.activeSubscriptions)
                    safeResume(continuation, Result.success(subscSkuType))
                }
            )
        }.onFailure {
            // Reached only for synchronous throws. SDK errors arrive through onError above and are
            // already wrapped there.
            Timber.e("fetchBillingState() failure. it : $it")
            safeResume(continuation, Result.failure(it))
        }
    }

    /**
     * 利用可能な商品情報を取得します
     */
    private suspend fun fetchOfferings(): Result<List<Package>> = suspendCancellableCoroutine { continuation ->
        Purchases.sharedInstance.getOfferingsWith(
            onError = { purchasesError ->
                Timber.e(purchasesError.toString())
                safeResume(continuation, Result.failure(Throwable("failed at getOfferingsWith. \n$purchasesError")))
            },
            onSuccess = { offerings ->
                Timber.d("offerings.current?.availablePackages = ${offerings.current?.availablePackages}")
                val availablePackages = offerings.current?.availablePackages ?: emptyList()
                safeResume(continuation, Result.success(availablePackages))
            }
        )
    }

    /**
     * AdjustアプリのIDを取得します
     */
    private fun setupAdjust(config: AdjustConfig, adjustAdsId: String?) {
        Timber.d("setupAdjust() ")
        // A known ID makes the SDK collect device identifiers before the Adjust ID is attached. A
        // null ID skips this step, but the listener below is still registered.
        adjustAdsId?.let {
            Purchases.sharedInstance.collectDeviceIdentifiers()
            Purchases.sharedInstance.setAdjustID(adjustAdsId)
        }
        config.setOnAttributionChangedListener {
            // Attributionの値が変更された時、その値を反映させるための処理を仕込む
            // デバイスIDを取得&設定
            Purchases.sharedInstance.collectDeviceIdentifiers()
            // The adid arrives asynchronously, so it is attached to RevenueCat some time after the
            // attribution change fires.
            Adjust.getAdid { adid ->
                Purchases.sharedInstance.setAdjustID(adid)
            }
        }
    }

    private suspend fun syncPurchases() = withContext(Dispatchers.IO) {
        Timber.d("syncPurchases() ")
        Purchases.sharedInstance.syncPurchases()
    }

    /**
     * 購読のSKU種別のセットをSubscSkuTypeに変換します
     *
     * @param activeSubscriptionSkuSet 購読のSKU種別のセット
     */
    private fun toSubscSkuType(activeSubscriptionSkuSet: Set<String>): SubscSkuType {
        Timber.d("convertSkuSetToSubscSkuType() activeSubscriptionSkuSet = $activeSubscriptionSkuSet")

        // The branch order sets the precedence. For example, with both the LightMonthly and
        // PremiumYearly store SKUs active, LightMonthly is returned. An empty set, or one that
        // holds only unknown SKUs, gives NonSubscription.
        return when {
            activeSubscriptionSkuSet.contains(SubscSkuType.LightMonthly.playStoreSku) -> SubscSkuType.LightMonthly
            activeSubscriptionSkuSet.contains(SubscSkuType.LightYearly.playStoreSku) -> SubscSkuType.LightYearly
            activeSubscriptionSkuSet.contains(SubscSkuType.PremiumMonthly.playStoreSku) -> SubscSkuType.PremiumMonthly
            activeSubscriptionSkuSet.contains(SubscSkuType.PremiumYearly.playStoreSku) -> SubscSkuType.PremiumYearly
            else -> SubscSkuType.NonSubscription
        }
    }

    /**
     * 指定したプランの購読を開始します（既定はライトプランの月額）
     */
    suspend fun startSubscriptionBilling(
        activity: Activity,
        target: SubscSkuType = SubscSkuType.LightMonthly
    ): Result<SubscSkuType> = withContext(Dispatchers.IO) {
        // If the offerings fail to load, the purchase ends before any store UI is shown, and the
        // same throwable is passed on through onFailure. In the purchase itself, a user
        // cancellation is only logged and is reported as the same kind of failure as any other
        // purchase error.
        val offeringsResult = fetchOfferings()
        // fold yields the Result of whichever branch runs. The suspending purchase inside
        // onSuccess compiles because Result.fold is inline.
        offeringsResult.fold(
            onSuccess = { offerings ->
                val targetPackage = findTargetPackage(offerings, target)
                    ?: return@withContext Result.failure(Throwable("lightMonthlyPlanPackage is null"))

                val purchaseParams = PurchaseParams.Builder(activity, targetPackage).build()
                suspendCancellableCoroutine { continuation ->
                    Purchases.sharedInstance.purchaseWith(
                        purchaseParams,
                        onError = { purchasesError, userCancelled ->
                            Timber.d("onError error = $purchasesError userCancelled = $userCancelled")
                            safeResume(continuation, Result.failure(Throwable("failed at purchaseWith. \n$purchasesError")))
                        },
                        onSuccess = { _, customerInfo ->
                            Timber.d("onSuccess ")
                            val subscSkuType = toSubscSkuType(customerInfo.activeSubscriptions)
                            safeResume(continuation, Result.success(subscSkuType))
                        }
                    )
                }
            },
            onFailure = { throwable ->
                Timber.e(throwable, "fetchOfferings() failed")
                Result.failure(throwable)
            }
        )
    }

    private fun findTargetPackage(offeringPackageList: List<Package>, subscSkuType: SubscSkuType): Package? {
        Timber.d("findTargetPackage() skuType = $subscSkuType")
        // Matches the package identifier against revenueCatSku, not the store SKU that
        // toSubscSkuType uses. The first match wins, and an empty offering list gives null, which
        // the caller turns into a failed Result.
        val targetPackage = offeringPackageList.firstOrNull { it.identifier == subscSkuType.revenueCatSku }
        return targetPackage
    }

    /**
     * Maps the restore outcome to three states. It returns Complete when any subscription is
     * active afterwards, Impossible when none is, and Error carrying the SDK error code as text.
     */
    suspend fun restorePurchases(): RestorePurchasesState = withContext(Dispatchers.IO) {
        Timber.d("restorePurchases() Restoring...")
        suspendCancellableCoroutine { continuation ->
            Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
                override fun onError(error: PurchasesError) {
                    Timber.e("restorePurchases() onError $error")
                    // Only the string form of the error code is passed on. The rest of the error
                    // is logged here and dropped.
                    safeResume(continuation, RestorePurchasesState.Error(error.code.toString()))
                }

                override fun onReceived(customerInfo: CustomerInfo) {
                    Timber.d("restorePurchases() onReceived $customerInfo")
                    val result = if (customerInfo.activeSubscriptions.isNotEmpty()) {
                        RestorePurchasesState.Complete
                    } else {
                        RestorePurchasesState.Impossible
                    }
                    safeResume(continuation, result)
                }
            })
        }
    }

    /**
     * Continuation がアクティブな場合のみ再開します
     * @param continuation
     * @param data
     */
    private fun <T> safeResume(
        continuation: CancellableContinuation<T>,
        data: T,
    ) {
        // this@suspendCancellableCoroutine.isActiveをチェック
        if (continuation.isActive) {
            // isActive is false once the waiting coroutine has been cancelled or already resumed.
            // In that case a late or repeated callback is logged below instead of resuming a
            // continuation that can no longer take a value.
            continuation.resume(data)
        } else {
            Timber.e("Continuation is not active, cannot resume.")
        }
    }

    /**
     * Adjust setup runs before the sync, so an ID passed in is already attached when purchases are
     * synced. Both steps need a configured Purchases instance.
     */
    suspend fun setupAdjustAndSyncPurchases(config: AdjustConfig, adjustAdsId: String?) {
        withContext(Dispatchers.IO) {
            Timber.d("setupAdjustAndSyncPurchases() ")
            setupAdjust(config, adjustAdsId)
            syncPurchases()
        }
    }

    /**
     * 購入情報をRevenueCatと同期します
     */
    suspend fun updateRevenueCatInfo() {
        // Unlike setupAdjustAndSyncPurchases, this syncs without touching Adjust. The switch to
        // the IO dispatcher happens inside syncPurchases.
        syncPurchases()
    }

    /**
     * debug用
     */
    fun setDebugBillingState(skuType: SubscSkuType) {
        Timber.d("setDebugBillingState() skuType = ${skuType}")
        _debugBillingState = skuType
    }

}
