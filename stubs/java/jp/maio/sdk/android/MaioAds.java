// Stand-in for the maio SDK (jp.maio.sdk.android) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: nothing loads, nothing is ready.
package jp.maio.sdk.android;

import android.app.Activity;

public final class MaioAds {
    private static MaioAdsListener listener;
    private static boolean testMode;

    private MaioAds() { }

    public static void init(Activity activity, String mediaId, MaioAdsListener listener) { MaioAds.listener = listener; }
    public static void setMaioAdsListener(MaioAdsListener listener) { MaioAds.listener = listener; }
    public static void setAdTestMode(boolean testMode) { MaioAds.testMode = testMode; }
    public static String getSdkVersion() { return "stand-in"; }
    public static boolean canShow(String zoneId) { return false; }
    public static void show(String zoneId) { }
}
