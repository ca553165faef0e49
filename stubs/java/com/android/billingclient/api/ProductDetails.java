// Stand-in for Google Play Billing Library 7 (com.android.billingclient:billing, not on Maven Central),
// as RevenueCat 8.10.0 calls it. There is no Play Store here: the client never connects, every
// request answers BILLING_UNAVAILABLE, so nothing is ever bought or owned (unpaid).
package com.android.billingclient.api;

import java.util.List;

/** Product data as the store would send it; the no-store client never produces any. */
public final class ProductDetails {
    /**
     * Plain data holder whose package-private fields and no-argument constructors let only this
     * package fill it; no shown code sets any field, so strings and lists stay null and numbers
     * zero, whereas the Play library parses them from the store's JSON.
     */
    String productId, productType, title, name, description;
    OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails() { }

    public String getProductId() { return productId; }
    public String getProductType() { return productType; }
    public String getTitle() { return title; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTimePurchaseOfferDetails; }
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOfferDetails; }

    @Override public String toString() { return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}"; }

    public static final class OneTimePurchaseOfferDetails {
        String formattedPrice, priceCurrencyCode;
        long priceAmountMicros;

        OneTimePurchaseOfferDetails() { }

        public String getFormattedPrice() { return formattedPrice; }
        public long getPriceAmountMicros() { return priceAmountMicros; }
        public String getPriceCurrencyCode() { return priceCurrencyCode; }
    }

    public static final class SubscriptionOfferDetails {
        String basePlanId, offerId, offerToken;
        List<String> offerTags;
        PricingPhases pricingPhases;
        InstallmentPlanDetails installmentPlanDetails;

        SubscriptionOfferDetails() { }

        public String getBasePlanId() { return basePlanId; }
        public String getOfferId() { return offerId; }
        public List<String> getOfferTags() { return offerTags; }
        public String getOfferToken() { return offerToken; }
        public PricingPhases getPricingPhases() { return pricingPhases; }
        public InstallmentPlanDetails getInstallmentPlanDetails() { return installmentPlanDetails; }
    }

    public static final class PricingPhases {
        List<PricingPhase> pricingPhaseList;

        PricingPhases() { }

        public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    public static final class PricingPhase {
        String billingPeriod, formattedPrice, priceCurrencyCode;
        long priceAmountMicros;
        int billingCycleCount, recurrenceMode;

        PricingPhase() { }

        public int getBillingCycleCount() { return billingCycleCount; }
        public String getBillingPeriod() { return billingPeriod; }
        public String getFormattedPrice() { return formattedPrice; }
        public long getPriceAmountMicros() { return priceAmountMicros; }
        public String getPriceCurrencyCode() { return priceCurrencyCode; }
        public int getRecurrenceMode() { return recurrenceMode; }
    }

    public static final class InstallmentPlanDetails {
        int commitmentPaymentsCount, subsequentCommitmentPaymentsCount;

        InstallmentPlanDetails() { }

        public int getInstallmentPlanCommitmentPaymentsCount() { return commitmentPaymentsCount; }
        public int getSubsequentInstallmentPlanCommitmentPaymentsCount() { return subsequentCommitmentPaymentsCount; }
    }
}
