// Stand-in for Google Play Billing Library 7 (com.android.billingclient:billing, not on Maven Central),
// as RevenueCat 8.10.0 calls it. There is no Play Store here: the client never connects, every
// request answers BILLING_UNAVAILABLE, so nothing is ever bought or owned (unpaid).
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;
    private final org.json.JSONObject json;

    public PurchaseHistoryRecord(String originalJson, String signature) throws org.json.JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new org.json.JSONObject(originalJson);
    }

    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
    public long getPurchaseTime() { return json.optLong("purchaseTime"); }
    public String getPurchaseToken() { return json.optString("purchaseToken", json.optString("token")); }

    public java.util.ArrayList<String> getSkus() {
        java.util.ArrayList<String> ids = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) ids.add(array.optString(i));
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"));
        }
        return ids;
    }

    public java.util.List<String> getProducts() { return getSkus(); }
}
