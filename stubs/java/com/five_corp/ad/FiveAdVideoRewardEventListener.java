// Stand-in for the FiveAd SDK (com.five_corp.ad, LINE Ads) (not served by any registry): only the members the ad-mediation SDK calls,
// under the short names the copied SDK build calls them by. No ad is ever shown: loads report no ad.
package com.five_corp.ad;

public interface FiveAdVideoRewardEventListener {
    void onViewError(FiveAdVideoReward ad, FiveAdErrorCode errorCode);
    void onClick(FiveAdVideoReward ad);
    void onFullScreenOpen(FiveAdVideoReward ad);
    void onFullScreenClose(FiveAdVideoReward ad);
    void onImpression(FiveAdVideoReward ad);
    void onViewThrough(FiveAdVideoReward ad);
    void onPlay(FiveAdVideoReward ad);
    void onPause(FiveAdVideoReward ad);
    void onReward(FiveAdVideoReward ad);
}
