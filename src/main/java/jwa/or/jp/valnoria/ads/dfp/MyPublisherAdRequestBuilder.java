/*
 * Builds publisher ad request builders tagged with the placement and the available-ad keys;
 * MyAdListener uses the redirect overload to rebuild requests when it retries.
 */
package jwa.or.jp.valnoria.ads.dfp;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.appcommon.MainApplication;
import jwa.or.jp.valnoria.ads.dfp.customevent.AvailableAdManager;
import jwa.or.jp.valnoria.util.sharedpreference.AAIDManager;

public class MyPublisherAdRequestBuilder
{
    private final static String TAG = MyPublisherAdRequestBuilder.class.getSimpleName();


    private MyPublisherAdRequestBuilder()
    {
    }

    /**
     * リクエスト ターゲット 設定
     */
    public static PublisherAdRequest.Builder getPublisherAdRequestBuilder(eDfpPlacementLocation dfpPlacementLocation)
    {
        // Every request gets redirect false, the placement name as category, and one key per entry
        // of AvailableAdManager's list with the value "true"; an empty list adds no such keys.
        PublisherAdRequest.Builder publisherAdRequestBuilder = new PublisherAdRequest.Builder();
        publisherAdRequestBuilder.addCustomTargeting("redirect", "false");

        publisherAdRequestBuilder.addCustomTargeting("category", dfpPlacementLocation.name());

        MainApplication application = MyApplication.getInstance();
        AAIDManager.getInstance().getSavedAaid(application);

        // The list is read from resources again on every call.
        for( String adName : AvailableAdManager.getAvailableAdList() )
        {
            publisherAdRequestBuilder.addCustomTargeting(adName, Boolean.TRUE.toString());
        }

        return publisherAdRequestBuilder;
    }

    public static PublisherAdRequest.Builder getPublisherAdRequestBuilder(eDfpPlacementLocation dfpPlacementLocation, boolean isRedirect)
    {
        // Starts from the base builder, which has already set redirect to false, then adds the
        // redirect key again with the chosen value.
        PublisherAdRequest.Builder publisherAdRequestBuilder = getPublisherAdRequestBuilder(dfpPlacementLocation);
        if( isRedirect )
        {
            publisherAdRequestBuilder.addCustomTargeting("redirect", "true");
        }
        else
        {
            publisherAdRequestBuilder.addCustomTargeting("redirect", "false");
        }
        return publisherAdRequestBuilder;
    }


}
