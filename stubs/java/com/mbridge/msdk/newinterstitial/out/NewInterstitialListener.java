// Stand-in for the Mintegral SDK (com.mbridge.msdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.Campaign;

public interface NewInterstitialListener {
    void onLoadSuccess(Campaign campaign, String unitId);
    void onResourceLoadSuccess(Campaign campaign, String unitId);
    void onResourceLoadFail(Campaign campaign, String unitId, String error);
    void onLoadFail(String error);
    void onShowSuccess(String unitId);
    void onAdClose(boolean isReward, String reward, String condition);
    void onShowFail(String error);
    void onAdClicked(Campaign campaign, String unitId);
    void onVideoComplete(String unitId);
    void onEndcardShow(Campaign campaign, String unitId);
}
