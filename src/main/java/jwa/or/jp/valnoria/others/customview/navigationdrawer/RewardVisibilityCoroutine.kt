/*
 * Ties the reward toggle's state to the billing flow by collecting it with a
 * SubscriptionSkuCollector.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper

import kotlinx.coroutines.CoroutineScope

/**
 * リワードの表示/非表示設定
 *
 * サブスク状態に応じて決まる
 *
 * @param item : 対象となる `NavigationItem.Toggle` インスタンス
 */
internal class RewardVisibilityCoroutine(
    private val item: NavigationItem.Toggle,
    private val drawer: MainNavigationDrawer
) {

    /**
     * Suspends while it collects and returns only when the billing flow completes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        RevenueCatWrapper.billingState.collect(
            collector = SubscriptionSkuCollector(
                item = item,
                drawer = drawer
            )
        )
    }

}
