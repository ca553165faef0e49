package jwa.or.jp.valnoria.others.contents.menu

import androidx.annotation.StringRes
import jwa.or.jp.valnoria.others.R

/** The texts of the menu's subscription card for each subscription state. */
enum class SubscriptionState(@StringRes val titleRes: Int?, @StringRes val subtitleRes: Int?) {
    NonSubscription(R.string.menu_subscription_non_title, R.string.menu_subscription_non_subtitle),
    LightMonthly(R.string.menu_subscription_light_title, R.string.menu_subscription_light_subtitle),
    Yet(R.string.menu_subscription_yet_title, null),
}
