// Stand-in for the AMoAd SDK (com.amoad) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: nothing loads, nothing is ready.
package com.amoad;

import android.view.View;

public interface AMoAdNativeListener {
    enum Result { Success, Failure, Empty }

    void onReceived(String sid, String tag, View templateView, Result result);
    void onIconReceived(String sid, String tag, View templateView, Result result);
    void onImageReceived(String sid, String tag, View templateView, Result result);
    void onClicked(String sid, String tag, View templateView);
}
