// Stand-in for Ogury's Google Ad Manager thumbnail adapter (Ogury SDK, not served by any registry).
// Only the constructor that the code calls; it shows nothing.
package com.ogury.mobileads;

import android.content.Context;

public class OguryThumbnailAdForGoogle {
    public OguryThumbnailAdForGoogle(Context context, String adUnitId, Integer width, Integer height) { }
}
