// Stand-in for the AMoAd SDK (com.amoad) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: nothing loads, nothing is ready.
package com.amoad;

import android.content.Context;
import android.widget.FrameLayout;

public class AMoAdNativeMainVideoView extends FrameLayout {
    public interface Listener {
        void onStart(AMoAdNativeMainVideoView view);
        void onComplete(AMoAdNativeMainVideoView view);
        void onFailed(AMoAdNativeMainVideoView view);
    }

    public AMoAdNativeMainVideoView(Context context) { super(context); }

    public void setListener(Listener listener) { }
}
