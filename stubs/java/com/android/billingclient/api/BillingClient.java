// Stand-in for Google Play Billing Library 7 (com.android.billingclient:billing, not on Maven Central),
// as RevenueCat 8.10.0 calls it. There is no Play Store here: the client never connects, every
// request answers BILLING_UNAVAILABLE, so nothing is ever bought or owned (unpaid).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public abstract class BillingClient {
    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }


    /**
     * The context is ignored here, while the library's builder uses it to reach the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract void startConnection(BillingClientStateListener listener);
    public abstract void endConnection();
    public abstract boolean isReady();
    public abstract BillingResult isFeatureSupported(String feature);
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);
    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);
    public abstract void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener);
    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);
    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);
    public abstract void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener);
    public abstract BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        public Builder enablePendingPurchases() { return this; }
        public Builder enablePendingPurchases(PendingPurchasesParams params) { return this; }

        /**
         * Only a missing listener is checked; the library's build() also throws when pending
         * purchases were not enabled, which this stub accepts.
         */
        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new NoStoreBillingClient();
        }
    }

    /** The only client there is: a device without the Play Store. */
    static final class NoStoreBillingClient extends BillingClient {
        private static BillingResult unavailable() {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                    .setDebugMessage("Google Play Store is not available on this device").build();
        }

        /**
         * The listener is called at once on the calling thread and always with
         * BILLING_UNAVAILABLE, whereas the library answers later through its service connection
         * and can report OK.
         */
        @Override public void startConnection(BillingClientStateListener listener) { listener.onBillingSetupFinished(unavailable()); }
        @Override public void endConnection() { }
        @Override public boolean isReady() { return false; }
        @Override public BillingResult isFeatureSupported(String feature) {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.FEATURE_NOT_SUPPORTED).build();
        }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return unavailable(); }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            listener.onProductDetailsResponse(unavailable(), new java.util.ArrayList<>());
        }
        @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(unavailable(), new java.util.ArrayList<>());
        }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
            listener.onPurchaseHistoryResponse(unavailable(), null);
        }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            listener.onAcknowledgePurchaseResponse(unavailable());
        }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            listener.onConsumeResponse(unavailable(), params.getPurchaseToken());
        }
        @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
            listener.onBillingConfigResponse(unavailable(), null);
        }
        @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
            return unavailable();
        }
    }
}
