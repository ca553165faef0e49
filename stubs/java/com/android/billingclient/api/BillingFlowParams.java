// Stand-in for Google Play Billing Library 7 (com.android.billingclient:billing, not on Maven Central),
// as RevenueCat 8.10.0 calls it. There is no Play Store here: the client never connects, every
// request answers BILLING_UNAVAILABLE, so nothing is ever bought or owned (unpaid).
package com.android.billingclient.api;

/**
 * Holds purchase-flow settings that the builders write straight into fields, with package-private
 * getters for the billing client to read.
 */
public final class BillingFlowParams {
    private java.util.List<ProductDetailsParams> productDetailsParamsList;
    private SubscriptionUpdateParams subscriptionUpdateParams;
    private boolean offerPersonalized;
    private String obfuscatedAccountId;

    java.util.List<ProductDetailsParams> getProductDetailsParamsList() { return productDetailsParamsList; }
    SubscriptionUpdateParams getSubscriptionUpdateParams() { return subscriptionUpdateParams; }
    boolean getOfferPersonalized() { return offerPersonalized; }
    String getObfuscatedAccountId() { return obfuscatedAccountId; }
    public static final class ProductDetailsParams {
        private ProductDetails productDetails;
        private String offerToken;
    
        ProductDetails getProductDetails() { return productDetails; }
        String getOfferToken() { return offerToken; }
        public static Builder newBuilder() { return new Builder(); }
    
        public static final class Builder {
            private final ProductDetailsParams p = new ProductDetailsParams();
            public Builder setProductDetails(ProductDetails value) { p.productDetails = value; return this; }
            public Builder setOfferToken(String value) { p.offerToken = value; return this; }
            public ProductDetailsParams build() { return p; }
        }
    }

    public static final class SubscriptionUpdateParams {
        private String oldPurchaseToken;
        private int replacementMode;
    
        String getOldPurchaseToken() { return oldPurchaseToken; }
        int getReplacementMode() { return replacementMode; }
        public static Builder newBuilder() { return new Builder(); }
    
        public static final class Builder {
            private final SubscriptionUpdateParams p = new SubscriptionUpdateParams();
            public Builder setOldPurchaseToken(String value) { p.oldPurchaseToken = value; return this; }
            public Builder setSubscriptionReplacementMode(int value) { p.replacementMode = value; return this; }
            public SubscriptionUpdateParams build() { return p; }
        }
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final BillingFlowParams p = new BillingFlowParams();
        public Builder setProductDetailsParamsList(java.util.List<ProductDetailsParams> value) { p.productDetailsParamsList = value; return this; }
        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams value) { p.subscriptionUpdateParams = value; return this; }
        public Builder setIsOfferPersonalized(boolean value) { p.offerPersonalized = value; return this; }
        public Builder setObfuscatedAccountId(String value) { p.obfuscatedAccountId = value; return this; }
        /**
         * Each build() hands back the builder's one instance without any check, so setters called
         * later still change it; the Play library rejects a missing product list.
         */
        public BillingFlowParams build() { return p; }
    }
}
