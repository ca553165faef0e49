/*
 * Bridges an AppLovin MAX rewarded slot to AdfurikunMovieReward. initialize sets up
 * MovieRewardManager with the activity and reports success. loadRewardedAd checks the placement
 * id, creates the reward ad once and loads it. showRewardedAd starts the ad if it is available,
 * and onDestroy releases it. The first MAX listener received is kept and exposed, along with the
 * reward, through static getters.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class AdfurikunMaxRewardAdapter extends MediationAdapterBase
        implements MaxRewardedAdapter {

    /**
     * Assigned only while null, so the listener from the first load or show call is kept until
     * onDestroy clears it.
     */
    private MaxRewardedAdapterListener listener;
    private String placementId;
    private AdfurikunMovieReward rewardAd;
    private AdfurikunMaxRewardListener rewardCallback;

    // Static access to the adapter's listener and reward
    public static final MaxRewardedAdapterListener getListener(final AdfurikunMaxRewardAdapter adapter) {
        return adapter.listener;
    }

    public static final MaxReward getMaxReward(final AdfurikunMaxRewardAdapter adapter) {
        return adapter.getReward();
    }

    @Override
    public void initialize(final MaxAdapterInitializationParameters parameters, final Activity activity,
            final MaxAdapter.OnCompletionListener onCompletionListener) {
        AdLog.Companion.debug("adfurikun", "AdfurikunMaxReward: initialize");

        // Runs on every initialize call; the initialization parameters are never read, and success
        // is reported regardless.
        MovieRewardManager.initializeWithActivity(activity);

        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
        }
    }

    @Override
    public String getSdkVersion() {
        return MovieRewardManager.getSdkVersion();
    }

    @Override
    public String getAdapterVersion() {
        return "1.0.0";
    }

    @Override
    public void loadRewardedAd(final MaxAdapterResponseParameters parameters, final Activity activity,
            final MaxRewardedAdapterListener maxRewardedListener) {
        // A null parameters object leaves placementId null, which the next check turns into a
        // BAD_REQUEST failure.
        placementId = parameters != null ? parameters.getThirdPartyAdPlacementId() : null;
        if (listener == null) {
            listener = maxRewardedListener;
        }

        // A null id or one for which B_2.q0 holds is rejected; the failure goes to this call's
        // listener, and nothing is loaded.
        if (placementId == null || kotlin.text.B_2.q0(placementId)) {
            AdLog.Companion.debug("adfurikun", "AdfurikunMaxReward: loadRewardedAd appId is invalid");
            if (maxRewardedListener != null) {
                maxRewardedListener.onRewardedAdLoadFailed(MaxAdapterError.BAD_REQUEST);
            }
            return;
        }

        AdLog.Companion.debug("adfurikun", "AdfurikunMaxReward: loadRewardedAd appId=" + placementId);
        // The ad object is built only on the first valid load, so later loads reuse it even if the
        // placement id changes.
        if (rewardAd == null) {
            rewardAd = new AdfurikunMovieReward(placementId, activity, false, 4, null);
            rewardAd.setListener(rewardCallback);
        }

        if (rewardAd != null) {
            rewardAd.load();
        }
    }

    @Override
    public void showRewardedAd(final MaxAdapterResponseParameters parameters, final Activity activity,
            final MaxRewardedAdapterListener maxRewardedListener) {
        AdLog.Companion.debug("adfurikun", "AdfurikunMaxReward: showRewardedAd");

        if (listener == null) {
            listener = maxRewardedListener;
        }

        // If no ad object exists, nothing is reported; if it exists but is not available, this
        // call's listener gets AD_NOT_READY.
        if (rewardAd != null) {
            if (rewardAd.isAvailable()) {
                Map<String, Object> params = parameters != null ? parameters.getLocalExtraParameters() : null;
                // Non-empty local extra parameters are forwarded to startWithParams; otherwise a
                // plain start is used.
                if (params != null && params.size() > 0) {
                    rewardAd.startWithParams(params);
                } else {
                    rewardAd.start();
                }
            } else if (maxRewardedListener != null) {
                maxRewardedListener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        // Clearing both fields lets the next load build a fresh ad and adopt a new listener.
        rewardAd = null;
        listener = null;
    }

    protected AdfurikunMaxRewardAdapter() {
        super(null);
    }
}
