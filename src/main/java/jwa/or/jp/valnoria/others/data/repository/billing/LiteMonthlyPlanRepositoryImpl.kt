/*
 * Maps the billing data source's owned-SKU result to a subscribed or unsubscribed state for the
 * light monthly plan. Both reading and purchasing pass through toSubscription, so each public path
 * returns Result<Subscription>, and failures from the data source pass through unchanged. In
 * restore mode, reading first asks the data source to restore purchases and then runs the same
 * owned-SKU query as normal mode.
 */
package jwa.or.jp.valnoria.others.data.repository.billing

import android.app.Activity
import jwa.or.jp.valnoria.others.infra.datasource.AppBillingDataSource
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import jwa.or.jp.valnoria.others.model.repository.billing.LiteMonthlyPlanRepository
import subscription.Subscription
import subscription.Subscription.RestoreMode

/**
 * [LiteMonthlyPlanRepository]のデフォルト実装。
 *
 * 本クラスはLightMonthlyプラン（月額）のサブスクリプション状態を管理する。
 * AppBillingDataSourceと連携して、購入処理と購読状態の取得を行う。
 *
 * @property appBillingDataSource 課金処理を実行するデータソース
 */
class LiteMonthlyPlanRepositoryImpl(
    private val appBillingDataSource: AppBillingDataSource
) : LiteMonthlyPlanRepository {

    /**
     * LightMonthlyプランのサブスクリプション状態を読み込む。
     *
     * RestoreModeに応じて、以下のいずれかの動作を実行する：
     * - NORMAL: 現在の購読状態を取得
     * - RESTORE: 購入履歴を復元してから購読状態を取得
     *
     * @param mode 読み込み動作モード（NORMALまたはRESTORE）
     * @return 成功時: LightMonthlyプランの[Subscription]（Subscribed/Unsubscribed）、失敗時: 例外を含む[Result]
     */
    override suspend fun read(mode: RestoreMode): Result<Subscription> {
        val ownedSku = when (mode) {
            // 通常モードでは、現在の購読状態を取得
            RestoreMode.NORMAL -> fetchLiteMonthlyPlanState()

            // 復元モードでは、purchase履歴を再読み込み
            RestoreMode.RESTORE -> {
                // Runs before the query, so both modes end in the same owned-SKU lookup and the
                // same mapping.
                appBillingDataSource.restorePurchases()
                fetchLiteMonthlyPlanState()
            }
        }

        return ownedSku
    }

    /**
     * LightMonthlyプランの購読状態を更新する（購入処理を実行）。
     *
     * ユーザーがLightMonthlyプランの購入を選択した際に呼び出される。
     * アクティビティを渡し購入処理を実行し、購読状態を返す。
     *
     * @param activity 購入処理を実行するアクティビティ
     * @return 成功時: LightMonthlyプランの[Subscription]、失敗時: 例外を含む[Result]
     */
    override suspend fun update(activity: Activity): Result<Subscription> {
        // The purchase is requested for LightMonthly only, but the SKU the data source reports
        // back still goes through the shared mapping, so any other returned SKU yields
        // Unsubscribed.
        val ownedSku = appBillingDataSource.purchase(
            activity = activity,
            sku = SubscSkuType.LightMonthly
        )
        return toSubscription(result = ownedSku)
    }

    /**
     * AppBillingDataSourceから購読状態を取得する。
     *
     * LightMonthlyプランの購読状態を確認し、SubscSkuTypeをSubscriptionに変換する。
     *
     * @return LightMonthlyプランの購読状態を含むResult
     */
    private suspend fun fetchLiteMonthlyPlanState(): Result<Subscription> {
        // A failed query stays a failed Result, because the map in toSubscription only transforms
        // success values.
        val owndeSkuResult = appBillingDataSource.queryOwnedSku()

        return toSubscription(result = owndeSkuResult)
    }

    /**
     * 購読状態の変換処理。
     *
     * AppBillingDataSourceから得られた購読状態を
     * アプリケーション内のSubscription型に変換する。
     *
     * - SubscSkuType.LightMonthly → Subscription.Subscribed
     * - その他のSKU → Subscription.Unsubscribed
     *
     * @param result 購読状態を表すResult<SubscSkuType>
     * @return 購読状態を表すResult<Subscription>
     */
    private fun toSubscription(result: Result<SubscSkuType>) = result.map { sku ->
        when (sku) {
            // Only the LightMonthly SKU counts as subscribed; for example, a success holding any
            // other SubscSkuType becomes Unsubscribed, while a failure keeps its original
            // exception.
            SubscSkuType.LightMonthly -> Subscription.Subscribed
            else -> Subscription.Unsubscribed
        }
    }
}
