// Stand-in for the Vungle/Liftoff SDK (com.vungle:vungle-ads) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.vungle.ads;

public class VungleError extends Exception {
    public static final int NO_SERVE = 10001;

    private final int code;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public int getCode() { return code; }
    public String getErrorMessage() { return getMessage(); }
}
