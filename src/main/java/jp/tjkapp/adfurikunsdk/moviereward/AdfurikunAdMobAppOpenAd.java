/*
 * Bridges the Google Mobile Ads mediation interfaces to an app-open ad wrapper. initialize records
 * the current Activity in AdSession and reports success. loadAppOpenAd checks the server-supplied
 * app id, builds one AppOpenAdWrapper with a shared listener, and posts a load task with a timeout
 * to AdSession's handler. Failures found before posting go to the stored load callback, reached by
 * casting the listener's adapter back to this class. The load callback is stored before any
 * failure path can run, and showAd only acts on a wrapper that an earlier load created.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdSession;
import unnamed.AppOpenAdListener;
import unnamed.AppOpenAdLoadTask;
import unnamed.AppOpenAdWrapper;
import unnamed.DebugLog;
import unnamed.LocaleResolver;
import unnamed.LogConfig;
import unnamed.MediationExtrasUtil;
import unnamed.StringListUtil;
import unnamed.StringUtil2;

/**
 * One instance is both the Adapter and the MediationAppOpenAd; its public fields carry load state
 * between loadAppOpenAd, showAd and the listener.
 */
public final class AdfurikunAdMobAppOpenAd extends Adapter implements MediationAppOpenAd {

    /**
     * Read from the server parameters on each load, but the wrapper keeps whichever value it was
     * built with.
     */
    public String appId;
    /**
     * Created on the first valid load and reused afterwards, so later loads keep the first app id
     * and Activity.
     */
    public AppOpenAdWrapper appOpenAdWrapper;
    /**
     * Built lazily with this adapter and attached to the wrapper; its adapter field is how reports
     * find the callbacks held here.
     */
    public AppOpenAdListener listener;
    /**
     * Target for show-failure reports; nothing in this class assigns it except the static setter
     * below.
     */
    public MediationAppOpenAdCallback appOpenAdCallback;
    /**
     * Saved at the start of each load so that every failure path can call onFailure.
     */
    public MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback;
    /**
     * Set to this once the app id passes validation; the listener's adapter reference is cast back
     * to this class to reach the callbacks.
     */
    public AdfurikunAdMobAppOpenAd adapter;

    /**
     * Static accessor that returns the adapter field, which stays null until a load passes
     * validation.
     */
    public static final MediationAppOpenAd access$getMMediationAppOpenAd$p(AdfurikunAdMobAppOpenAd ad) {
        return ad.adapter;
    }

    /**
     * Static setter for the show callback field.
     */
    public static final void access$setMMediationAppOpenAdCallback$p(AdfurikunAdMobAppOpenAd ad,
            MediationAppOpenAdCallback callback) {
        ad.appOpenAdCallback = callback;
    }

    @Override // com.google.android.gms.ads.mediation.Adapter
    public VersionInfo getSDKVersionInfo() {
        // Splits the fixed version string on dots by hand: each match ends one part, and the text
        // after the last dot, up to index 5 (the string's length), becomes the final part, so
        // 4.4.0 yields 4, 4 and 0.
        Pattern pattern = Pattern.compile("\\.");
        Matcher matcher = pattern.matcher("4.4.0");
        Collection parts;
        // Without any dot, the whole string becomes the only part.
        if (!matcher.find()) {
            parts = StringListUtil.singleton("4.4.0");
        } else {
            ArrayList<String> list = new ArrayList<>(10);
            int start = 0;
            do {
                list.add("4.4.0".subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            list.add("4.4.0".subSequence(start, 5).toString());
            parts = list;
        }
        String[] strArr = (String[]) parts.toArray(new String[0]);
        int parseInt = Integer.parseInt(strArr[0]);
        int parseInt1 = Integer.parseInt(strArr[1]);
        // The third number is scaled by 100 so that an optional fourth part can fill the last two
        // digits; for 4.4.0 this gives VersionInfo(4, 4, 0).
        int micro = Integer.parseInt(strArr[2]) * 100;
        // a three-part version has no fourth number to add
        if (strArr.length > 3) {
            micro += Integer.parseInt(strArr[3]);
        }
        return new VersionInfo(parseInt, parseInt1, micro);
    }

    @Override // com.google.android.gms.ads.mediation.Adapter
    public VersionInfo getVersionInfo() {
        // Same parsing as getSDKVersionInfo over the same constant, so both report major 4, minor
        // 4, micro 0.
        Pattern pattern = Pattern.compile("\\.");
        Matcher matcher = pattern.matcher("4.4.0");
        Collection parts;
        if (!matcher.find()) {
            parts = StringListUtil.singleton("4.4.0");
        } else {
            ArrayList<String> list = new ArrayList<>(10);
            int start = 0;
            do {
                list.add("4.4.0".subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            list.add("4.4.0".subSequence(start, 5).toString());
            parts = list;
        }
        String[] strArr = (String[]) parts.toArray(new String[0]);
        int parseInt = Integer.parseInt(strArr[0]);
        int parseInt1 = Integer.parseInt(strArr[1]);
        int micro = Integer.parseInt(strArr[2]) * 100;
        // a three-part version has no fourth number to add
        if (strArr.length > 3) {
            micro += Integer.parseInt(strArr[3]);
        }
        return new VersionInfo(parseInt, parseInt1, micro);
    }

    @Override // com.google.android.gms.ads.mediation.Adapter
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Debug logging depends on comparing LogConfig.level with 2; the same check guards every
        // Log.d call here.
        if (LocaleResolver.compareLevel(LogConfig.level, 2) <= 0) {
            Log.d("adfurikun", "AdfurikunAdMobAppOpenAd: initialize");
        }
        // A context that is not an Activity is passed on as null.
        AdSession.setActivity(context instanceof Activity ? (Activity) context : null);
        // Success is reported without inspecting the configuration list.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override // com.google.android.gms.ads.mediation.MediationAppOpenAd
    public void loadAppOpenAd(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration, MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> mediationAdLoadCallback) {
        if (LocaleResolver.compareLevel(LogConfig.level, 2) <= 0) {
            Log.d("adfurikun", "AdfurikunAdMobAppOpenAd: loadAppOpenAd");
        }
        // Mediation extras and the test-request flag are applied before the request is validated.
        MediationExtrasUtil.applyExtras(mediationAppOpenAdConfiguration.getMediationExtras(), mediationAppOpenAdConfiguration.isTestRequest());
        this.loadCallback = mediationAdLoadCallback;
        // The app id comes from the server parameter named parameter; a null or blank value ends
        // the load with an invalid-request failure.
        this.appId = mediationAppOpenAdConfiguration.getServerParameters().getString("parameter");
        if (this.appId == null || StringUtil2.isNullOrBlank(this.appId)) {
            MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> mediationAdLoadCallback2 = this.loadCallback;
            if (mediationAdLoadCallback2 != null) {
                mediationAdLoadCallback2.onFailure(new AdError(1, "invalid request", ""));
            }
        } else {
            this.adapter = this;
            // The wrapper is built only once, and its Activity is null when the load context is
            // not an Activity.
            if (this.appOpenAdWrapper == null) {
                String str = this.appId;
                Context context = mediationAppOpenAdConfiguration.getContext();
                Activity activity = context instanceof Activity ? (Activity) context : null;
                AppOpenAdWrapper newWrapper = new AppOpenAdWrapper(activity, str);
                // The same listener is reused across loads and attached to the new wrapper.
                AppOpenAdListener appOpenAdListener = this.listener;
                if (appOpenAdListener == null) {
                    appOpenAdListener = new AppOpenAdListener(this);
                    this.listener = appOpenAdListener;
                }
                newWrapper.listener = appOpenAdListener;
                this.appOpenAdWrapper = newWrapper;
            }
            // The timeout from the extras is multiplied by 1000 into timeoutMillis, so 2.5 becomes
            // 2500; zero or a negative value falls back to 3000.
            float timeout = MediationExtrasUtil.getTimeout(mediationAppOpenAdConfiguration.getMediationExtras());
            String msg2 = "AdfurikunAdMobAppOpenAd timeout: " + timeout;
            if (LocaleResolver.compareLevel(LogConfig.level, 2) <= 0) {
                Log.d("adfurikun", msg2);
            }
            AppOpenAdWrapper appOpenAdWrapper = this.appOpenAdWrapper;
            if (appOpenAdWrapper != null) {
                long timeoutMillis;
                if (timeout > 0.0f) {
                    timeoutMillis = (long) (timeout * 1000.0f);
                } else {
                    timeoutMillis = 3000L;
                }
                // Locking the wrapper keeps the validity check, the availability check and the
                // task posting from interleaving with showAd on the same wrapper.
                synchronized (appOpenAdWrapper) {
                    // An app id that AdSession rejects skips to the failure block at the end,
                    // which logs code 102.
                    if (AdSession.isValidAppId(appOpenAdWrapper.appId)) {
                        // When the session is not available, the failure is logged with code 103
                        // and reported as no fill.
                        if (!AdSession.isAvailable()) {
                            AppOpenAdListener wrapperListener = appOpenAdWrapper.listener;
                            if (wrapperListener != null) {
                                String failMsg = "AdfurikunAdMobAppOpenAd: AdfurikunAppOpenAdListener.onPrepareFailure appId="
                                        + appOpenAdWrapper.appId + ", errorCode=" + String.valueOf(Integer.valueOf(103));
                                if (LocaleResolver.compareLevel(LogConfig.level, 2) <= 0) {
                                    Log.d("adfurikun", failMsg);
                                }
                                // The listener's adapter is cast back to this class to reach the
                                // stored load callback.
                                MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> callback =
                                        ((AdfurikunAdMobAppOpenAd) wrapperListener.adapter).loadCallback;
                                if (callback != null) {
                                    callback.onFailure(new AdError(3, "no fill", ""));
                                }
                            }
                            return;
                        }
                        // Logs the timeout and the current isLoading flag before the work is
                        // handed to the session's handler.
                        DebugLog.detail(appOpenAdWrapper.appId, "appopenad load(" + timeoutMillis + ") called. isLoading: " + appOpenAdWrapper.isLoading);
                        Handler handler = AdSession.handler;
                        if (handler != null) {
                            // The load itself runs later as a task on AdSession's handler; nothing
                            // is posted when that handler is null.
                            handler.post(new AppOpenAdLoadTask(appOpenAdWrapper, timeoutMillis));
                        }
                        return;
                    }
                    // Reached only when the app id was not valid, because both paths of the valid
                    // branch return.
                    AppOpenAdListener wrapperListener = appOpenAdWrapper.listener;
                    if (wrapperListener != null) {
                        String failMsg = "AdfurikunAdMobAppOpenAd: AdfurikunAppOpenAdListener.onPrepareFailure appId="
                                + appOpenAdWrapper.appId + ", errorCode=" + String.valueOf(Integer.valueOf(102));
                        if (LocaleResolver.compareLevel(LogConfig.level, 2) <= 0) {
                            Log.d("adfurikun", failMsg);
                        }
                        MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> callback =
                                ((AdfurikunAdMobAppOpenAd) wrapperListener.adapter).loadCallback;
                        if (callback != null) {
                            callback.onFailure(new AdError(3, "no fill", ""));
                        }
                    }
                }
            }
        }
    }

    @Override // com.google.android.gms.ads.mediation.MediationAppOpenAd
    public void showAd(Context context) {
        if (LocaleResolver.compareLevel(LogConfig.level, 2) <= 0) {
            Log.d("adfurikun", "AdfurikunAdMobAppOpenAd: showAd");
        }
        // Showing needs an Activity context and a wrapper from an earlier load; without either,
        // the call returns without reporting anything.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        AppOpenAdWrapper appOpenAdWrapper = this.appOpenAdWrapper;
        if (appOpenAdWrapper == null) {
            return;
        }
        // Synchronizes on the wrapper just as loadAppOpenAd does.
        synchronized (appOpenAdWrapper) {
            boolean available = AdSession.isAvailable();
            AppOpenAdListener wrapperListener = appOpenAdWrapper.listener;
            if (available) {
                if (wrapperListener != null) {
                    String msg = "AdfurikunAdMobAppOpenAd: AdfurikunAppOpenAdListener.onFailedPlaying appId="
                            + appOpenAdWrapper.appId;
                    if (LocaleResolver.compareLevel(LogConfig.level, 2) <= 0) {
                        Log.d("adfurikun", msg);
                    }
                    // Failure reports reach the show callback through the listener's adapter, and
                    // nothing happens while that callback is unset.
                    MediationAppOpenAdCallback callback = ((AdfurikunAdMobAppOpenAd) wrapperListener.adapter).appOpenAdCallback;
                    if (callback != null) {
                        callback.onAdFailedToShow(new AdError(0, "internal error", ""));
                    }
                }
            } else if (wrapperListener != null) {
                String msg = "AdfurikunAdMobAppOpenAd: AdfurikunAppOpenAdListener.onFailedPlaying appId="
                        + appOpenAdWrapper.appId;
                if (LocaleResolver.compareLevel(LogConfig.level, 2) <= 0) {
                    Log.d("adfurikun", msg);
                }
                MediationAppOpenAdCallback callback = ((AdfurikunAdMobAppOpenAd) wrapperListener.adapter).appOpenAdCallback;
                if (callback != null) {
                    callback.onAdFailedToShow(new AdError(0, "internal error", ""));
                }
            }
        }
    }
}
