// Stand-in for the Mintegral SDK (com.mbridge.msdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.mbridge.msdk.out;

import android.view.View;
import android.view.ViewGroup;

public class MBSplashHandler {
    private MBSplashLoadListener loadListener;

    public MBSplashHandler(String placementId, String unitId) { }

    public void setOrientation(int orientation) { }
    public void setSplashLoadListener(MBSplashLoadListener listener) { this.loadListener = listener; }
    public void setSplashShowListener(MBSplashShowListener listener) { }
    public void setLogoView(View view, int width, int height) { }
    public boolean isReady() { return false; }
    public void preLoad() { if (loadListener != null) loadListener.onLoadFailed("No fill"); }
    public void show(ViewGroup container) { if (loadListener != null) loadListener.onShowFailed("No ad loaded"); }
    public void onDestroy() { loadListener = null; }
}
