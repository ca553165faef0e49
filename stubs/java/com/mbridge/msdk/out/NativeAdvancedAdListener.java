// Stand-in for the Mintegral SDK (com.mbridge.msdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.mbridge.msdk.out;

import java.util.List;

public interface NativeAdvancedAdListener {
    void onAdLoaded(List<Campaign> campaigns, int unitId);
    void onAdLoadError(String errorMsg, int unitId);
    void onAdClick(Campaign campaign, int unitId);
    void onAdFramesLoaded(List<Frame> frames, int unitId);
    void onLoggingImpression(int unitId);
}
