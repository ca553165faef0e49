/*
 * Listens to one PublisherAdView and logs each ad event under a tag made from the placement and
 * frame name. After a failed load it reloads the view. onAdFailedToLoad and onAdLoaded share a
 * retry counter, so a run of consecutive failures is retried up to MAX_RETRY times. A successful
 * load resets that count.
 */
package jwa.or.jp.valnoria.ads.dfp;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import jwa.or.jp.valnoria.util.log.Logger;

/**
 * AdListener
 */
public class MyAdListener extends AdListener
{
    private final static String TAG = MyAdListener.class.getSimpleName();

    /**
     * Retries allowed per run of consecutive failures: failures one to five each trigger a reload,
     * and the sixth resets the counter without reloading.
     */
    private final static int MAX_RETRY = 5;

    /**
     * Number of consecutive failures so far; set back to 0 by a successful load or when the limit
     * is reached.
     */
    private int iCurrentRetry = 0;
    private String adsFrameName = "";

    PublisherAdView adView;
    PublisherAdRequest.Builder adRequestBuilder;
    private eDfpPlacementLocation dfpPlacementLocation;

    private String logName;

    private MyAdListener(){}

    public MyAdListener(PublisherAdView adView, PublisherAdRequest.Builder adRequestBuilder, String frameName, eDfpPlacementLocation dfpPlacementLocation)
    {
        this.adView = adView;
        this.adRequestBuilder = adRequestBuilder;
        this.adsFrameName = frameName;
        this.dfpPlacementLocation = dfpPlacementLocation;

        // Log prefix, for example placement TOP with frame "main" gives "TOP/main";
        // dfpPlacementLocation must be non-null or name() throws here.
        logName = this.dfpPlacementLocation.name() + "/" + adsFrameName;
    }


    @Override
    public void onAdFailedToLoad(int errorCode )
    {
        super.onAdFailedToLoad(errorCode);

        String sError = errorCode + "";
        // Maps the four known error codes to their constant names for the log; any other code is
        // logged as its number.
        switch (errorCode )
        {
            case PublisherAdRequest.ERROR_CODE_INTERNAL_ERROR:
                sError = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case PublisherAdRequest.ERROR_CODE_INVALID_REQUEST:
                sError = "ERROR_CODE_INVALID_REQUEST";
                break;
            case PublisherAdRequest.ERROR_CODE_NETWORK_ERROR:
                sError = "ERROR_CODE_NETWORK_ERROR";
                break;
            case PublisherAdRequest.ERROR_CODE_NO_FILL:
                sError = "ERROR_CODE_NO_FILL";
                break;
        }

        Logger.d(TAG + ":onAdFailedToLoad():" + logName + ":", "失敗 ~~~~~ errorCode: " + sError );

        if( iCurrentRetry < MAX_RETRY )
        {
            ++iCurrentRetry;
            Logger.d(TAG + ":onAdFailedToLoad()", "リトライ = " + iCurrentRetry);

            // Each retry builds a fresh request through the redirect overload, so retried requests
            // carry redirect true, and the stored builder is replaced.
            adRequestBuilder = null;
            adRequestBuilder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(dfpPlacementLocation, true);
            adRequestBuilder.addCustomTargeting("category", dfpPlacementLocation.name());
            adView.loadAd(adRequestBuilder.build());
        }
        else
        {
            // Limit reached: no reload is made, and the next failure starts a new run of retries.
            iCurrentRetry = 0;
        }
    }


    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();

        String mediationAdapterClassName = adView.getMediationAdapterClassName();
        // Logged as "null" when the view reports no mediation adapter.
        if( mediationAdapterClassName == null )
        {
            mediationAdapterClassName = "null";
        }
        Logger.d(TAG + ":onAdLoaded():" + logName + ":", "成功~~~~~ mediationAdapterClassName = " + mediationAdapterClassName );
        iCurrentRetry = 0;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Logger.d(TAG + ":onAdClosed():" + logName + ":", "~~~~~ " );
    }

    @Override
    public void onAdLeftApplication()
    {
        super.onAdLeftApplication();
        Logger.d(TAG + ":onAdLeftApplication():" + logName + ":", "~~~~~ " );
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Logger.d(TAG + ":onAdOpened():" + logName + ":", "~~~~~ " );
    }

}
