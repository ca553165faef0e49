// Stand-in for the Mintegral SDK (com.mbridge.msdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onVideoLoadSuccess(Campaign campaign, String unitId);
    void onLoadSuccess(String unitId);
    void onVideoLoadFail(String error);
    void onAdShow();
    void onAdClose(boolean isReward, String reward, String condition);
    void onShowFail(String error);
    void onVideoAdClicked(Campaign campaign, String unitId);
    void onVideoComplete(String unitId);
    void onEndcardShow(Campaign campaign, String unitId);
}
