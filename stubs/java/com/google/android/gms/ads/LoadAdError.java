// Stand-in for the Google Mobile Ads SDK API of version 20 and later (play-services-ads 20+ needs
// play-services-ads-api, which Maven Central does not serve; 19.0.1 is on the class path). Only the
// members the code calls. No ad is ever served here: every load reports no fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    /** What every load answers here: no ad to show (AdRequest.ERROR_CODE_NO_FILL). */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null);
    }

    /** Hands the no-fill answer to the caller on the main thread, as a load callback arrives. */
    public static void reportNoFill(java.util.function.Consumer<LoadAdError> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.accept(noFill()));
    }
}
