// Stand-in for Unity Ads (com.unity3d.ads:unity-ads) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class MediationMetaData {
    private final Map<String, Object> values = new HashMap<>();

    public MediationMetaData(Context context) { }

    public boolean set(String key, Object value) { values.put(key, value); return true; }
    public void commit() { }
}
