// Stand-in for Pangle, the ByteDance ad SDK (com.pangle.global:pag-sdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
    private final int rewardAmount;
    private final String rewardName;

    public PAGRewardItem(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public int getRewardAmount() { return rewardAmount; }
    public String getRewardName() { return rewardName; }
}
