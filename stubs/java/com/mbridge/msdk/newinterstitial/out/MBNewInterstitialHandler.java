// Stand-in for the Mintegral SDK (com.mbridge.msdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBNewInterstitialHandler {
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) { }

    public void setInterstitialVideoListener(NewInterstitialListener listener) { this.listener = listener; }
    public boolean isReady() { return false; }
    public void load() { if (listener != null) listener.onLoadFail("No fill"); }
    public void show() { if (listener != null) listener.onShowFail("No ad loaded"); }
    public void playVideoMute(int muteState) { }
    public void clearVideoCache() { }
}
