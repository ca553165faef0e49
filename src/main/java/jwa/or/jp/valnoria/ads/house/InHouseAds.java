/*
 * Loads in-house ad data and publishes it on the default EventBus as an InHouseAdsMessageEvent.
 * loadAds serves the JSON from the content cache while an entry is present. Otherwise it sends a
 * GET to the URL held in resources. The response listener then parses the data, saves it to the
 * database, caches it and posts the event. Both paths post the same event type, so subscribers
 * cannot tell a cached result from a fresh one. A failed request posts nothing.
 */
package jwa.or.jp.valnoria.ads.house;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.mvvm.model.eventbus.InHouseAdsMessageEvent;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.httprequest.MyHttpRequestWithVolley;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class InHouseAds
{
    private static final String TAG = InHouseAds.class.getSimpleName();

    private static final String CACHE_KEY = "in_house_ads";
    /**
     * Cache lifetime passed to setCache; the cache-hit log reports the remaining time in seconds.
     */
    private static final int CACHE_EXP = 300;



    private InHouseAds()
    {

    }

    public static void loadAds()
    {
        DataModelContentCache dataModelContentCache = DataModelContentCache.getInstance();
        String cachedJsonStr = dataModelContentCache.getCache(CACHE_KEY);

        if( cachedJsonStr != null )
        {
            Logger.d(TAG, "キャッシュされたデータを使用");
            Logger.d(TAG, "キャッシュ残り " + dataModelContentCache.getCacheTimeLeft(CACHE_KEY) + "秒");

            // Parsing the cached JSON sits outside any try, so a parse failure here reaches the
            // caller.
            InHouseAdsDataEntity inHouseAdsDataEntity = new Gson().fromJson(cachedJsonStr, InHouseAdsDataEntity.class);
            EventBus.getDefault().post(new InHouseAdsMessageEvent(inHouseAdsDataEntity));
        }
        else
        {
            Logger.d(TAG, "新規で取得したデータを使用");
            MyApplication textApplication = MyApplication.getInstance();
            String sApiUrl = textApplication.getResources().getString(R.string.in_house_api_url);

            // The request runs asynchronously through Volley, so loadAds returns before any
            // result; the result arrives later through MyResponseListener or MyErrorListener.
            MyHttpRequestWithVolley.request(MyApplication.getInstance(),
                    TAG,
                    Request.Method.GET,
                    new HashMap<String, String>(),
                    sApiUrl,
                    new HashMap<String, String>(),
                    new MyResponseListener(),
                    new MyErrorListener()
            );
        }
    }

    private static class MyResponseListener implements Response.Listener<JSONObject>
    {
        @Override
        public void onResponse(JSONObject response)
        {
            // Turns each escaped CRLF sequence inside JSON strings into an escaped newline before
            // the text is parsed and cached.
            final String sJson = response.toString().replace("\\r\\n", "\\n");
            try
            {

                Logger.d(TAG, sJson);

                final InHouseAdsDataEntity inHouseAdsDataEntity = new Gson().fromJson(sJson, InHouseAdsDataEntity.class);


                // データ保存
                InHouseAdsDataModel inHouseAdsDataModel = new InHouseAdsDataModel(MyApplication.getInstance());
                inHouseAdsDataModel.save(inHouseAdsDataEntity);

                // キャッシュ
                DataModelContentCache cache = DataModelContentCache.getInstance();
                // The response is cached only after parsing succeeds, so a malformed response
                // leaves the cache empty and the next loadAds call fetches again.
                cache.setCache(CACHE_KEY, sJson, CACHE_EXP);

                // InHouseAdsメッセージイベント
                EventBus.getDefault().post(new InHouseAdsMessageEvent(inHouseAdsDataEntity));

            }
            catch ( Exception e )
            {
                Logger.e(TAG, "恐らくJsonパースエラー", e);
            }
        }
    }

    private static class MyErrorListener implements Response.ErrorListener
    {

        @Override
        public void onErrorResponse(VolleyError error)
        {
            Logger.e(TAG, "Error: " + error.getMessage());
        }
    }
}
