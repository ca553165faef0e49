// Stand-in for Google Play Billing Library 7 (com.android.billingclient:billing, not on Maven Central),
// as RevenueCat 8.10.0 calls it. There is no Play Store here: the client never connects, every
// request answers BILLING_UNAVAILABLE, so nothing is ever bought or owned (unpaid).
package com.android.billingclient.api;

public final class QueryProductDetailsParams {
    private java.util.List<Product> productList;

    java.util.List<Product> getProductList() { return productList; }
    public static final class Product {
        private String productId;
        private String productType;
    
        String getProductId() { return productId; }
        String getProductType() { return productType; }
        public static Builder newBuilder() { return new Builder(); }
    
        public static final class Builder {
            private final Product p = new Product();
            public Builder setProductId(String value) { p.productId = value; return this; }
            public Builder setProductType(String value) { p.productType = value; return this; }
            public Product build() { return p; }
        }
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final QueryProductDetailsParams p = new QueryProductDetailsParams();
        public Builder setProductList(java.util.List<Product> value) { p.productList = value; return this; }
        public QueryProductDetailsParams build() { return p; }
    }
}
