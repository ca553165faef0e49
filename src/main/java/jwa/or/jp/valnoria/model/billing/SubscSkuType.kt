/*
 * Maps each subscription tier to its Play Store SKU, RevenueCat SKU and RevenueCat entitlement, so
 * one value picks matching identifiers for both systems. The monthly and yearly variants of a tier
 * share one entitlement, while Yet and NonSubscription hold no identifiers.
 */
package jwa.or.jp.valnoria.model.billing

sealed interface SubscSkuType {
    // インターフェースからのオーバーライド必須（利用する各classでは任意）
    val playStoreSku: String?
    val revenueCatSku: String?
    val revenueCatEntitlement: String?

    object Yet: SubscSkuType {
        // Every identifier here is null, so code holding a general SubscSkuType must null-check
        // before using any of them.
        override val playStoreSku: String? = null
        override val revenueCatSku: String? = null
        override val revenueCatEntitlement: String? = null
    }

    object NonSubscription: SubscSkuType {
        override val playStoreSku: String? = null
        override val revenueCatSku: String? = null
        override val revenueCatEntitlement: String? = null
    }

    /**
     * The concrete tiers narrow the property types to non-null String, so code that refers to
     * LightMonthly directly needs no null check.
     */
    object LightMonthly: SubscSkuType {
        override val playStoreSku: String = "tenki.jp_light_monthly"
        override val revenueCatSku: String = "Light_Monthly"
        override val revenueCatEntitlement: String = "Light"
    }

    object LightYearly: SubscSkuType {
        override val playStoreSku: String = "tenki.jp_light_yearly"
        override val revenueCatSku: String = "Light_Yearly"
        override val revenueCatEntitlement: String = "Light"
    }

    object PremiumMonthly: SubscSkuType {
        override val playStoreSku: String = "tenki.jp_premium_monthly"
        override val revenueCatSku: String = "Premium_Monthly"
        override val revenueCatEntitlement: String = "Premium"
    }

    object PremiumYearly: SubscSkuType {
        override val playStoreSku: String = "tenki.jp_premium_yearly"
        override val revenueCatSku: String = "Premium_Yearly"
        override val revenueCatEntitlement: String = "Premium"
    }
}
