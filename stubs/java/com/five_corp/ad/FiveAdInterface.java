// Stand-in for the FiveAd SDK (com.five_corp.ad, LINE Ads) (not served by any registry): only the members the ad-mediation SDK calls,
// under the short names the copied SDK build calls them by. No ad is ever shown: loads report no ad.
package com.five_corp.ad;

public interface FiveAdInterface {
    String getSlotId();
    CreativeType getCreativeType();
    /** The state. */
    FiveAdState b();
    /** Sound on or off. */
    void a(boolean soundEnabled);
}
