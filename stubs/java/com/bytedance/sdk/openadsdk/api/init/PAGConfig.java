// Stand-in for Pangle, the ByteDance ad SDK (com.pangle.global:pag-sdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    private PAGConfig() { }

    public static final class Builder {
        public Builder appId(String appId) { return this; }
        public Builder appIcon(int iconResId) { return this; }
        public Builder useTextureView(boolean useTextureView) { return this; }
        public Builder setChildDirected(int childDirected) { return this; }
        public Builder setGDPRConsent(int consent) { return this; }
        public Builder debugLog(boolean debugLog) { return this; }
        public PAGConfig build() { return new PAGConfig(); }
    }
}
