// Stand-in for Pangle, the ByteDance ad SDK (com.pangle.global:pag-sdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public final class PAGSdk {
    public interface PAGInitCallback {
        void success();
        void fail(int code, String message);
    }

    private PAGSdk() { }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        if (callback != null) callback.success();
    }

    public static String getSDKVersion() { return "stand-in"; }
}
