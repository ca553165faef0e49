// Stand-in for the AMoAd SDK (com.amoad) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: nothing loads, nothing is ready.
package com.amoad;

public final class AMoAdLogger {
    private static final AMoAdLogger INSTANCE = new AMoAdLogger();
    private boolean enabled;

    public static AMoAdLogger getInstance() { return INSTANCE; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
