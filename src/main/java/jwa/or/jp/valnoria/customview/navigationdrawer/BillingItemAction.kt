/*
 * Handles a tap on the drawer's purchase-status item by branching on the SubscSkuType given at
 * construction: refresh the billing info, open settings at the billing screen, open the
 * subscription page, or do nothing. As a no-argument function type, the drawer can call it like a
 * lambda.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.SettingsActivity
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.model.billing.SubscSkuType

/**
 * 購入状態項目を押下されたときの処理。
 */
internal class BillingItemAction(
    private val subscSkuType: SubscSkuType,
    private val drawer: MainNavigationDrawer,
) : () -> Any {

    /**
     * Returns Any because the branches yield different values: the launched Job for Yet, and the
     * result of the call or an empty block for the rest.
     */
    override fun invoke(): Any {
        // With no else branch in this expression, the when must cover every SubscSkuType, so a new
        // value needs its own branch here.
        return when (subscSkuType) {
            // 購入状態が未取得の場合、RevenueCatの情報を更新する
            SubscSkuType.Yet -> {
                (drawer.context as AppCompatActivity).lifecycleScope.launchWhenStarted {
                    // Runs once the activity reaches STARTED, and is suspended while it is below
                    // that state; the cast above throws ClassCastException if the drawer's context
                    // is not an AppCompatActivity.
                    RevenueCatWrapper.updateRevenueCatInfo()
                }
            }
            // 未購入の場合
            SubscSkuType.NonSubscription -> {
                // 設定画面を開く
                val intent = Intent(MyApp.instance, SettingsActivity::class.java)
                // The extra below, keyed by the TransitionType class's simple name, tells
                // SettingsActivity to go straight to TO_BILLING.
                intent.putExtra("FROM", MainNavigationDrawer.TAG)
                // このフラグメントを開く、という情報を設定
                intent.putExtra(
                    SettingsActivity.TransitionType::class.java.simpleName,
                    SettingsActivity.TransitionType.TO_BILLING
                )
                // Activityを開く
                drawer.context.startActivity(intent)
            }
            // ライト(月額)の場合、サブスクリプションの説明ページを開く
            SubscSkuType.LightMonthly -> {
                // Uses the shared MyChromeCustomTab instance rather than an injected tab like the
                // item launchers do.
                MyChromeCustomTab.instance.launch(
                    drawer.context,
                    drawer.context.getString(R.string.web_url_about_subscription)
                )
            }
            // それ以外
            SubscSkuType.LightYearly, SubscSkuType.PremiumMonthly, SubscSkuType.PremiumYearly -> {
                // なんもしない。
            }
        }
    }
}
