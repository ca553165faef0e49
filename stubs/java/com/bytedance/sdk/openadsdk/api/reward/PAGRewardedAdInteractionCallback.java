// Stand-in for Pangle, the ByteDance ad SDK (com.pangle.global:pag-sdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public interface PAGRewardedAdInteractionCallback {
    void onAdShowed();
    void onAdClicked();
    void onAdDismissed();
    void onAdShowFailed(PAGErrorModel error);
    void onUserEarnedReward(PAGRewardItem reward);
    void onUserEarnedRewardFail(PAGErrorModel error);
}
