// Stand-in for the maio SDK (jp.maio.sdk.android) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: nothing loads, nothing is ready.
package jp.maio.sdk.android;

public abstract class MaioAdsListener {
}
