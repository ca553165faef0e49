// Stand-in for the Mintegral SDK (com.mbridge.msdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() { }

    public static MBridgeSDK getMBridgeSDK() { return SDK; }
}
