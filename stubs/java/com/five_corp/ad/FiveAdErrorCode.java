// Stand-in for the FiveAd SDK (com.five_corp.ad, LINE Ads) (not served by any registry): only the members the ad-mediation SDK calls,
// under the short names the copied SDK build calls them by. No ad is ever shown: loads report no ad.
package com.five_corp.ad;

/** a: the numeric code. */
public enum FiveAdErrorCode {
    NO_AD(5), INTERNAL_ERROR(7), INVALID_STATE(9);

    public final int a;

    FiveAdErrorCode(int code) { this.a = code; }
}
