// Stand-in for the Google Mobile Ads SDK API of version 20 and later (play-services-ads 20+ needs
// play-services-ads-api, which Maven Central does not serve; 19.0.1 is on the class path). Only the
// members the code calls. No ad is ever served here: every load reports no fill.
package com.google.android.gms.ads;

public class AdError {
    public static final String UNDEFINED_DOMAIN = "undefined";

    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    public AdError(int code, String message, String domain) { this(code, message, domain, null); }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getDomain() { return domain; }
    public AdError getCause() { return cause; }

    @Override public String toString() { return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}"; }
}
