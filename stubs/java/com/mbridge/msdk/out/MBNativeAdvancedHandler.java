// Stand-in for the Mintegral SDK (com.mbridge.msdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;

public class MBNativeAdvancedHandler {
    private NativeAdvancedAdListener listener;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) { }

    public void setAdListener(NativeAdvancedAdListener listener) { this.listener = listener; }
    public void setNativeViewSize(int width, int height) { }
    public void setCloseButtonState(MBMultiStateEnum state) { }
    public void setPlayMuteState(int state) { }
    public void autoLoopPlay(int type) { }
    /** Nothing is loaded, so there is no view. */
    public ViewGroup getAdViewGroup() { return null; }
    public void load() { if (listener != null) listener.onAdLoadError("No fill", 0); }
    public void onPause() { }
    public void onResume() { }
    public void release() { listener = null; }
}
