// Stand-in for the FiveAd SDK (com.five_corp.ad, LINE Ads) (not served by any registry): only the members the ad-mediation SDK calls,
// under the short names the copied SDK build calls them by. No ad is ever shown: loads report no ad.
package com.five_corp.ad;

/** What the FiveAd ad objects share here: a slot, a state, and loads that report no ad. */
abstract class FiveAdBase implements FiveAdInterface {
    private final String slotId;
    private FiveAdState state = FiveAdState.NOT_LOADED;
    private FiveAdLoadListener loadListener;
    private FiveAdViewEventListener viewEventListener;

    FiveAdBase(String slotId) { this.slotId = slotId; }

    @Override public String getSlotId() { return slotId; }
    @Override public CreativeType getCreativeType() { return CreativeType.NOT_LOADED; }
    @Override public FiveAdState b() { return state; }
    @Override public void a(boolean soundEnabled) { }

    /** Sets the load listener. */
    public void e(FiveAdLoadListener listener) { this.loadListener = listener; }

    /** Sets the view event listener. */
    public void f(FiveAdViewEventListener listener) { this.viewEventListener = listener; }

    /** Loads: there is no ad, so the state turns ERROR and the load listener hears NO_AD. */
    public void c() {
        state = FiveAdState.ERROR;
        if (loadListener != null) loadListener.onFiveAdLoadError(this, FiveAdErrorCode.NO_AD);
    }

    void viewError() {
        if (viewEventListener != null) viewEventListener.onFiveAdViewError(this, FiveAdErrorCode.INVALID_STATE);
    }
}
