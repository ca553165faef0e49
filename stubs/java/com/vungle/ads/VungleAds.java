// Stand-in for the Vungle/Liftoff SDK (com.vungle:vungle-ads) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.vungle.ads;

import android.content.Context;

public final class VungleAds {
    private static boolean initialized;

    private VungleAds() { }

    public static boolean isInitialized() { return initialized; }
    public static String getSdkVersion() { return "stand-in"; }

    public static void init(Context context, String appId, InitializationListener listener) {
        initialized = true;
        if (listener != null) listener.onSuccess();
    }
}
