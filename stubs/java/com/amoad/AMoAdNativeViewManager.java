// Stand-in for the AMoAd SDK (com.amoad) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: nothing loads, nothing is ready.
package com.amoad;

import android.content.Context;
import android.view.View;

public final class AMoAdNativeViewManager {
    private static AMoAdNativeViewManager instance;

    private AMoAdNativeViewManager() { }

    public static synchronized AMoAdNativeViewManager getInstance(Context context) {
        if (instance == null) instance = new AMoAdNativeViewManager();
        return instance;
    }

    public void prepareAd(String sid, boolean iconPreloading, boolean imagePreloading) { }

    /** Nothing is received: the listener hears an empty result. */
    public void renderAd(String sid, String tag, View view, AMoAdNativeFailureListener failureListener,
                         AMoAdNativeListener listener, Object option1, Object option2) {
        if (listener != null) listener.onReceived(sid, tag, view, AMoAdNativeListener.Result.Empty);
    }

    public void updateAd(String sid, String tag) { }
}
