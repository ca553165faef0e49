// Stand-in for the FiveAd SDK (com.five_corp.ad, LINE Ads) (not served by any registry): only the members the ad-mediation SDK calls,
// under the short names the copied SDK build calls them by. No ad is ever shown: loads report no ad.
package com.five_corp.ad;

import android.content.Context;

public final class FiveAd {
    private static FiveAd singleton;

    private final FiveAdConfig config;

    private FiveAd(FiveAdConfig config) { this.config = config; }

    /** Whether initialize (e) has run. */
    public static synchronized boolean f() { return singleton != null; }

    /** Initializes the SDK once. */
    public static synchronized void e(Context context, FiveAdConfig config) {
        if (singleton == null) singleton = new FiveAd(config);
    }

    /** The SDK version. */
    public static int b() { return 0; }

    /** The initialized instance. */
    public static synchronized FiveAd c() { return singleton; }

    /** The SDK version. */
    public int d() { return 0; }
}
