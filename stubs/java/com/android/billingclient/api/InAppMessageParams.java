// Stand-in for Google Play Billing Library 7 (com.android.billingclient:billing, not on Maven Central),
// as RevenueCat 8.10.0 calls it. There is no Play Store here: the client never connects, every
// request answers BILLING_UNAVAILABLE, so nothing is ever bought or owned (unpaid).
package com.android.billingclient.api;

public final class InAppMessageParams {
    private final java.util.Set<Integer> categories = new java.util.HashSet<>();

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final InAppMessageParams p = new InAppMessageParams();
        public Builder addInAppMessageCategoryToShow(int value) { p.categories.add(value); return this; }
        public InAppMessageParams build() { return p; }
    }
}
