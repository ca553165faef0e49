// Stand-in for the Google Mobile Ads SDK API of version 20 and later (play-services-ads 20+ needs
// play-services-ads-api, which Maven Central does not serve; 19.0.1 is on the class path). Only the
// members the code calls. No ad is ever served here: every load reports no fill.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import com.google.android.gms.ads.AdRequest;
import java.util.HashMap;
import java.util.Map;

public final class AdManagerAdRequest {
    private final Map<String, String> customTargeting;
    private final AdRequest adRequest;

    private AdManagerAdRequest(Builder builder) {
        customTargeting = new HashMap<>(builder.customTargeting);
        adRequest = builder.adRequest.build();
    }

    public Bundle getCustomTargeting() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : customTargeting.entrySet()) bundle.putString(e.getKey(), e.getValue());
        return bundle;
    }

    public AdRequest getAdRequest() { return adRequest; }

    public static final class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();
        private final AdRequest.Builder adRequest = new AdRequest.Builder();

        public Builder addCustomTargeting(String key, String value) { customTargeting.put(key, value); return this; }

        public Builder addNetworkExtrasBundle(Class<? extends com.google.android.gms.ads.mediation.MediationExtrasReceiver> adapterClass, Bundle extras) {
            adRequest.addNetworkExtrasBundle(adapterClass, extras);
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<? extends com.google.android.gms.ads.mediation.customevent.CustomEvent> adapterClass, Bundle extras) {
            adRequest.addCustomEventExtrasBundle(adapterClass, extras);
            return this;
        }

        public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
