/*
 * Pairs each subscription benefit with the title text, icon and description text that its card
 * needs, as resource ids.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing.subview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jwa.or.jp.valnoria.others.R

/** The features of the subscription, one card each on the subscription screen. */
enum class BillingBenefit(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val descriptionRes: Int,
) {
    /**
     * The arguments go title, icon, description; swapping the two string ids would still compile,
     * since all three are Int.
     */
    HideAds(R.string.billing_benefit_hide_ads_title, R.drawable.billing_benefit_hide_ads, R.string.billing_benefit_hide_ads_description),
    PointLimitUnlock(R.string.billing_benefit_points_title, R.drawable.billing_benefit_points, R.string.billing_benefit_points_description),
    CurrentLocationRainCloudPush(R.string.billing_benefit_rain_cloud_title, R.drawable.billing_benefit_rain_cloud, R.string.billing_benefit_rain_cloud_description),
}
