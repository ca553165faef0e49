// Stand-in for the Vungle/Liftoff SDK (com.vungle:vungle-ads) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private VunglePrivacySettings() { }

    public static void setCOPPAStatus(boolean status) { }
    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) { }
}
