/*
 * Lists each subscription plan with the product ids it has in Google Play and in RevenueCat and
 * the RevenueCat entitlement it grants. The monthly and yearly plans of a tier share one
 * entitlement, so the entitlement alone tells Light from Premium but not the billing period.
 * NonSubscription and Yet carry no ids.
 */
package jwa.or.jp.valnoria.others.model.billing

sealed interface SubscSkuType {

    object NonSubscription : SubscSkuType {
        override val playStoreSku: String? = null
        override val revenueCatSku: String? = null
        override val revenueCatEntitlement: String? = null
    }

    object Yet : SubscSkuType {
        override val playStoreSku: String? = null
        override val revenueCatSku: String? = null
        override val revenueCatEntitlement: String? = null
    }

    object LightMonthly : SubscSkuType {
        override val playStoreSku: String = "tenki.jp_light_monthly:p1m"
        override val revenueCatSku: String = "Light_Monthly"

        override val revenueCatEntitlement: String = "Light"
    }

    object LightYearly : SubscSkuType {
        override val playStoreSku: String = "tenki.jp_light_yearly"
        override val revenueCatSku: String = "Light_Yearly"
        override val revenueCatEntitlement: String = "Light"
    }

    object PremiumMonthly : SubscSkuType {
        override val playStoreSku: String = "tenki.jp_premium_monthly"
        override val revenueCatSku: String = "Premium_Monthly"

        override val revenueCatEntitlement: String = "Premium"
    }

    object PremiumYearly : SubscSkuType {
        override val playStoreSku: String = "tenki.jp_premium_yearly"
        override val revenueCatSku: String = "Premium_Yearly"
        override val revenueCatEntitlement: String = "Premium"
    }

    /**
     * All three ids are null for NonSubscription and Yet, and set for every other object.
     */
    val playStoreSku: String?

    val revenueCatSku: String?

    val revenueCatEntitlement: String?
}
