// Stand-in for the IronSource mediation SDK (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: nothing loads, nothing is ready.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;

/**
 * Every method is empty or returns false: unlike the IronSource SDK, loads never call a listener
 * and no instance ever reports ready.
 */
public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private IronSource() { }

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) { }
    public static boolean isISDemandOnlyInterstitialReady(String instanceId) { return false; }
    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) { return false; }
    public static void onPause(Activity activity) { }
    public static void onResume(Activity activity) { }
    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) { }
    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) { }
    public static void showISDemandOnlyInterstitial(String instanceId) { }
    public static void showISDemandOnlyRewardedVideo(String instanceId) { }
    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) { }
    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) { }
    public static void setMetaData(String key, String value) { }
    public static void setConsent(boolean consent) { }
}
