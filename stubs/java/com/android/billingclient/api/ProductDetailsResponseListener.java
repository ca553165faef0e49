// Stand-in for Google Play Billing Library 7 (com.android.billingclient:billing, not on Maven Central),
// as RevenueCat 8.10.0 calls it. There is no Play Store here: the client never connects, every
// request answers BILLING_UNAVAILABLE, so nothing is ever bought or owned (unpaid).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, java.util.List<ProductDetails> details);
}
