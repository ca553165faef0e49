package jwa.or.jp.valnoria.others.model.billing;

import annotations3.NotNull;
import annotations3.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Metadata;

/**
 * Each plan is a singleton variant. Some getters return null, so callers must check before passing
 * a SKU or entitlement on.
 */
@Metadata
public interface SubscSkuType {

    /**
     * Returns null from all three getters, so it names no store product and no entitlement.
     */
    @Metadata
    @StabilityInferred(parameters = 1)
    final class NonSubscription implements SubscSkuType {
        public static final int $stable = 0;

        @NotNull
        public static final SubscSkuType.NonSubscription INSTANCE = new SubscSkuType.NonSubscription();

        private NonSubscription() { }

        @Nullable
        private static final String playStoreSku = null;

        @Nullable
        private static final String revenueCatSku = null;

        @Nullable
        private static final String revenueCatEntitlement = null;

        @Override
        @Nullable
        public String getPlayStoreSku() { return playStoreSku; }

        @Override
        @Nullable
        public String getRevenueCatSku() { return revenueCatSku; }

        @Override
        @Nullable
        public String getRevenueCatEntitlement() { return revenueCatEntitlement; }
    }

    /**
     * Like NonSubscription, every getter returns null. Only the identity of INSTANCE tells it
     * apart from NonSubscription.
     */
    @Metadata
    @StabilityInferred(parameters = 1)
    final class Yet implements SubscSkuType {
        public static final int $stable = 0;

        @NotNull
        public static final SubscSkuType.Yet INSTANCE = new SubscSkuType.Yet();

        private Yet() { }

        @Nullable
        private static final String playStoreSku = null;

        @Nullable
        private static final String revenueCatSku = null;

        @Nullable
        private static final String revenueCatEntitlement = null;

        @Override
        @Nullable
        public String getPlayStoreSku() { return playStoreSku; }

        @Override
        @Nullable
        public String getRevenueCatSku() { return revenueCatSku; }

        @Override
        @Nullable
        public String getRevenueCatEntitlement() { return revenueCatEntitlement; }
    }

    @Metadata
    @StabilityInferred(parameters = 1)
    final class LightMonthly implements SubscSkuType {
        public static final int $stable = 0;

        @NotNull
        public static final SubscSkuType.LightMonthly INSTANCE = new SubscSkuType.LightMonthly();

        private LightMonthly() { }

        /**
         * This is the only Play Store SKU here that carries a suffix after a colon. Any lookup
         * must match the whole string exactly.
         */
        @NotNull
        private static final String playStoreSku = "tenki.jp_light_monthly:p1m";

        @Override
        @NotNull
        public String getPlayStoreSku() { return playStoreSku; }

        @NotNull
        private static final String revenueCatSku = "Light_Monthly";

        @Override
        @NotNull
        public String getRevenueCatSku() { return revenueCatSku; }

        /**
         * Monthly and yearly both map to "Light". An entitlement check therefore shows the tier
         * but cannot tell the billing period.
         */
        @NotNull
        private static final String revenueCatEntitlement = "Light";

        @Override
        @NotNull
        public String getRevenueCatEntitlement() { return revenueCatEntitlement; }
    }

    @Metadata
    @StabilityInferred(parameters = 1)
    final class LightYearly implements SubscSkuType {
        public static final int $stable = 0;

        @NotNull
        public static final SubscSkuType.LightYearly INSTANCE = new SubscSkuType.LightYearly();

        private LightYearly() { }

        @NotNull
        private static final String playStoreSku = "tenki.jp_light_yearly";

        @Override
        @NotNull
        public String getPlayStoreSku() { return playStoreSku; }

        @NotNull
        private static final String revenueCatSku = "Light_Yearly";

        @Override
        @NotNull
        public String getRevenueCatSku() { return revenueCatSku; }

        @NotNull
        private static final String revenueCatEntitlement = "Light";

        @Override
        @NotNull
        public String getRevenueCatEntitlement() { return revenueCatEntitlement; }
    }

    @Metadata
    @StabilityInferred(parameters = 1)
    final class PremiumMonthly implements SubscSkuType {
        public static final int $stable = 0;

        @NotNull
        public static final SubscSkuType.PremiumMonthly INSTANCE = new SubscSkuType.PremiumMonthly();

        private PremiumMonthly() { }

        @NotNull
        private static final String playStoreSku = "tenki.jp_premium_monthly";

        @Override
        @NotNull
        public String getPlayStoreSku() { return playStoreSku; }

        @NotNull
        private static final String revenueCatSku = "Premium_Monthly";

        @Override
        @NotNull
        public String getRevenueCatSku() { return revenueCatSku; }

        /**
         * Shared with PremiumYearly. Use getRevenueCatSku, not the entitlement, to tell the two
         * Premium periods apart.
         */
        @NotNull
        private static final String revenueCatEntitlement = "Premium";

        @Override
        @NotNull
        public String getRevenueCatEntitlement() { return revenueCatEntitlement; }
    }

    @Metadata
    @StabilityInferred(parameters = 1)
    final class PremiumYearly implements SubscSkuType {
        public static final int $stable = 0;

        @NotNull
        public static final SubscSkuType.PremiumYearly INSTANCE = new SubscSkuType.PremiumYearly();

        private PremiumYearly() { }

        @NotNull
        private static final String playStoreSku = "tenki.jp_premium_yearly";

        @Override
        @NotNull
        public String getPlayStoreSku() { return playStoreSku; }

        @NotNull
        private static final String revenueCatSku = "Premium_Yearly";

        @Override
        @NotNull
        public String getRevenueCatSku() { return revenueCatSku; }

        @NotNull
        private static final String revenueCatEntitlement = "Premium";

        @Override
        @NotNull
        public String getRevenueCatEntitlement() { return revenueCatEntitlement; }
    }

    /**
     * Returns null only for NonSubscription and Yet. The four paid variants always return a
     * non-null value.
     */
    @Nullable
    String getPlayStoreSku();

    @Nullable
    String getRevenueCatSku();

    @Nullable
    String getRevenueCatEntitlement();
}
