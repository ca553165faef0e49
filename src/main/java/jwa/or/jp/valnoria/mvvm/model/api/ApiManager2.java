/*
 * Fetches weather, location, disaster and earthquake data for the app, and hands every result to
 * the UI through EventBus rather than by return value, so callers must have subscribers registered
 * for the matching event types. Each request first looks in the DataModelContentCache singleton
 * under a key built from a type name or a point code, and on a hit parses the stored JSON with
 * Gson and posts it marked as cached. On a miss it builds an ApiService from MyRetrofitManager and
 * subscribes on a new thread. A successful response is serialized back to JSON with GsonUtil,
 * stored in the cache with an expiry, and posted. Failures are logged through echoHttpError and,
 * for most requests, reported with an error event. The only mutable state the class keeps is the
 * rounded coordinate pair behind the location cache entry.
 */
package jwa.or.jp.valnoria.mvvm.model.api;

import android.os.Handler;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import jwa.or.jp.valnoria.ads.house.InHouseAds;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.MyLocation;
import jwa.or.jp.valnoria.mvvm.model.data.DaysLiveFooterData;
import jwa.or.jp.valnoria.mvvm.model.data.EarthquakeData;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Hours;
import jwa.or.jp.valnoria.mvvm.model.data.ReadingData;
import jwa.or.jp.valnoria.mvvm.model.data.WarnData;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DaysForecastMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DaysLiveFooterMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DaysReadingMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DetailLocationMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DisasterData;
import jwa.or.jp.valnoria.mvvm.model.eventbus.MsgEventSendingToastToMainActivity;
import jwa.or.jp.valnoria.mvvm.model.eventbus.PointForecastMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.WarnMessageEvent;
import jwa.or.jp.valnoria.util.GsonUtil;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * Holds static methods only; every network callback runs on a background thread and talks back to
 * the UI solely through EventBus posts.
 */
@SuppressWarnings("FieldCanBeLocal")
public class ApiManager2 {

    private static final String TAG = ApiManager2.class.getSimpleName();
    // 場所検索用のBaseUrl
    private static final String LOCATION_API_BASE_URL = "https://location-api.example/";
    // Jsonファイルダウンロードフォルダ用BaseUrl
    private static final String BASE_URL = "https://json-cdn.example/";

    private static final String ERROR_TEST_BASE_URL = "http://errortest.example/";

    // 縦断予報表示時のデータキャッシュ寿命 秒
    private static final int CACHE_EXP = 600;
    // アメダス実況観測値のキャッシュ寿命 秒
    private static final int AMEDAS_SUMMARY_CACHE_EXP = 600; // 10分
    // 縦断予報実況観測値のキャッシュ寿命 秒
    private static final int DAYS_READING_CACHE_EXP = 300; // 5分
    // 場所検索APIのキャッシュを取得した位置（丸めた緯度_経度）
    private static volatile String detailLocationCacheLatLon = null;

    /**
     * Not instantiable; everything is reached through the static methods.
     */
    private ApiManager2() {
    }

    /**
     * 防災上の国民保護情報 API.
     */
    public static void requestDisasterFlagApi() {
        final String methodTag = ":requestDisasterFlagApi()";

        String baseUrl = BASE_URL;

        // キャッシュのデータモデルをセット
        final DataModelContentCache cache = DataModelContentCache.getInstance();
        // The key is the enum constant's name, so there is one cached disaster entry no matter who
        // asks.
        String cacheKey = DataModelContentCache.eCacheType.DISASTER_DATA.name();
        // キャッシュラベル取得
        String json = cache.getCache(cacheKey);
        DisasterData disasterData = null;
        // A cached string must be longer than one character to count, so an empty or one-character
        // entry falls through to the network request.
        if (json != null && json.length() > 1) {
            disasterData = new Gson().fromJson(json, DisasterData.class);
        }
        // キャッシュがあれば
        if (disasterData != null) {
            Logger.d(TAG + methodTag, "is cache.");

            // キャッシュあるときには状況だけ送る
            EventBus.getDefault().post(disasterData);

        } else {

            // Reached only when nothing usable is cached; the result arrives later through onNext
            // or onError.
            ApiService apiService = MyRetrofitManager.getApiService(baseUrl);
            Observable<DisasterData> eltavikDataObs = apiService.requestDisasterFlag();

            // There is no observeOn, so onNext and onError run on the new thread, and EventBus
            // posts from there; the subscribers' thread mode decides where they actually receive
            // the data.
            eltavikDataObs
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<DisasterData>() {
                        @Override
                        public void onCompleted() {
                            Logger.d(TAG + methodTag, "onCompleted()");
                        }

                        @Override
                        public void onError(Throwable e) {

                            // On failure no event is posted for this request, so subscribers see
                            // nothing; the error is only logged.
                            Logger.d(TAG + methodTag, "onError()");
                            Logger.e(TAG + methodTag, e.toString());

                            echoHttpError(methodTag, e);
                        }

                        @Override
                        public void onNext(DisasterData eltavikData) {
                            Logger.d(TAG + methodTag, "onNext()");

                            // The response is re-serialized so that the cache always holds JSON;
                            // if serialization yields null, nothing is cached and nothing is
                            // posted.
                            String json = new GsonUtil<>(DisasterData.class)
                                    .serializeMutableString(eltavikData);

                            if (json != null) {

                                // キャッシュにセット
                                cache.setCache(cacheKey, json, CACHE_EXP);

                                // The cache write above happens before the post, so a subscriber
                                // that asks again immediately finds the data cached.
                                if (eltavikData != null) {
                                    Logger.d(TAG + ":requestDisasterFlag()", "disasterFlag != null");
                                    EventBus.getDefault().post(eltavikData);
                                }
                            } else {
                                Logger.d(TAG + methodTag, "json == null");
                            }
                        }
                    });

        }
    }

    /**
     * 場所検索API.
     */
    public static void requestDetailLocationApi(MyLocation location, boolean isLocationCache) {
        final String methodTag = ":requestDetailLocationApi()";

        String baseUrl = LOCATION_API_BASE_URL;

        double latitude = location.getLat();
        double longitude = location.getLon();

        // Both coordinates are rounded to four places before use; the same rounded values go into
        // the request and into the key that decides whether the cached point still applies, so
        // nearby positions that round alike share one result.
        float fLat = Utils.round((float) latitude, 4);
        float fLon = Utils.round((float) longitude, 4);

        Logger.d(TAG + ":requestDetailLocation()", "latitude = " + latitude);
        Logger.d(TAG + ":requestDetailLocation()", "longitude = " + longitude);
        Logger.d(TAG + ":requestDetailLocation()", "fLat = " + fLat);
        Logger.d(TAG + ":requestDetailLocation()", "fLon = " + fLon);

        // キャッシュのデータモデルをセット
        final DataModelContentCache cache = DataModelContentCache.getInstance();
        // The key holds no coordinates, so a cached point is used only when the rounded
        // coordinates are those it was fetched for. The event still carries the location passed
        // in, with the flag set to true for cached data.
        String cacheKey = DataModelContentCache.eCacheType.DETAIL_LOCATION.name();
        // キャッシュラベル取得
        String json = cache.getCache(cacheKey);
        PointData pointData = null;
        // Example: if the last successful lookup stored "35.6812_139.7671", a call whose rounded
        // coordinates concatenate to the same string reuses the cached point, while any other pair
        // goes to the network even though the cache entry itself has not expired.
        if (json != null && json.length() > 1 && (fLat + "_" + fLon).equals(detailLocationCacheLatLon)) {
            pointData = new Gson().fromJson(json, PointData.class);
        }
        // キャッシュがあれば
        if (pointData != null) {
            Logger.d(TAG + methodTag, "is cache.");
            // キャッシュあるときには状況だけ送る
            EventBus.getDefault().post(new DetailLocationMessageEvent(pointData, location, true));
        } else {
            Logger.d(TAG + methodTag, "is not cache.");

            // 場所検索Api
            ApiService apiService =
                    MyRetrofitManager.getApiService(baseUrl);
            // The API takes the rounded latitude and longitude as the query parameters "lat" and
            // "lon", each converted to its decimal string form.
            Map<String, String> params = new HashMap<>();
            params.put("lat", fLat + "");
            params.put("lon", fLon + "");

            final Observable<PointData> detailLocationObs =
                    apiService.requestDetailLocation(params);
            // Runs off the calling thread; the volatile coordinate field written in onNext is
            // therefore read and written from different threads.
            detailLocationObs
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<PointData>() {
                        @Override
                        public void onCompleted() {
                            Logger.d(TAG + methodTag, "onCompleted()");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A request failure sends the same prefecture-lookup failure toast to
                            // the main screen as an empty or invalid response does.
                            Logger.d(TAG + methodTag, "onError()");
                            Logger.e(TAG + methodTag, e.toString());

                            // エラーをMainActivityに送信
                            EventBus.getDefault().post(new MsgEventSendingToastToMainActivity("位置情報から都道府県を取得する処理に失敗しました"));

                            echoHttpError(methodTag, e);
                        }

                        @Override
                        public void onNext(PointData detailLocation) {
                            Logger.d(TAG + methodTag, "onNext()");

                            String json = new GsonUtil<>(PointData.class)
                                    .serializeMutableString(detailLocation);

                            // Both the parsed point and its JSON form must be non-null before the
                            // JIS code is examined; otherwise only the failure toast is posted.
                            if (json != null && detailLocation != null) {

                                final int iJisCode = detailLocation.getiJiscode();
                                // A code of zero or below is neither cached nor posted; the
                                // failure toast is sent instead.
                                if (iJisCode > 0) {

                                    Logger.d(TAG + methodTag,
                                        "現在地取得：" + detailLocation.getsMapPrefName()
                                    + " " + detailLocation.getsJisName());

                                    // キャッシュにセット
                                    cache.setCache(cacheKey, json,
                                            DataModelContentCache.eCacheType.DETAIL_LOCATION.getCacheTime());
                                    // The coordinate key is recorded only after the cache write,
                                    // and only for a point with a positive code, so a failed or
                                    // invalid lookup never makes later calls accept the previous
                                    // point.
                                    detailLocationCacheLatLon = fLat + "_" + fLon;

                                    EventBus.getDefault()
                                            .post(new DetailLocationMessageEvent(detailLocation, location, false));

                                    // 位置情報がキャッシュでなければ更新を通知する
                                    // TOASTなのでMainActivityに送りつける
                                    if (!isLocationCache) {
                                        // The "location updated" toast is shown only when the
                                        // caller reports that the location itself was freshly
                                        // obtained, not reused from its own cache.
                                        EventBus.getDefault().post(
                                                new MsgEventSendingToastToMainActivity(
                                                        "現在地情報を更新しました。 \n" +
                                                        "現在地：" + detailLocation.getsJisName()));
                                    }
                                } else {
                                    // エラーをMainActivityに送信
                                    EventBus.getDefault().post(
                                            new MsgEventSendingToastToMainActivity("位置情報から都道府県を取得する処理に失敗しました"));
                                }

                            } else {
                                Logger.d(TAG + methodTag, "json == null or detailLocation == null");

                                // エラーをMainActivityに送信
                                EventBus.getDefault().post(
                                        new MsgEventSendingToastToMainActivity("位置情報から都道府県を取得する処理に失敗しました"));
                            }
                        }
                    });

        }
    }

    /**
     * 縦断予報表示用の複数のAPIを呼び出し.
     *
     * @param pointData 共通データ
     */
    public static void requestDaysApis(final PointData pointData) {
        // 縦断天気
        requestDaysApi4Forecast(pointData);
        // 警報
        requestDaysApi4Warn(pointData);
        // 縦断天気のページフッター用
        requestDaysApi4LiveFooter(pointData);
        // 実況観測値 (2秒遅らせて取得)
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reading request starts two seconds after the other three. The no-argument
                // Handler is bound to the calling thread's Looper, so requestDaysApis must be
                // called on a thread that has one, such as the main thread.
                requestDaysApi4Reading(pointData);
            }
        }, 2000L);
    }

    /**
     * 縦断天気 表示用.
     *
     * @param pointData 地点データ
     */
    public static void requestDaysApi4Forecast(final PointData pointData) {
        // The point's name is appended to the log tag so that the log lines of concurrent requests
        // for different points can be told apart.
        final String methodTag = ":requestDaysApi4Forecast()"
                + pointData.getsJisName();
        final String logBr = "　";
        Logger.d(TAG + methodTag, logBr);

        // A code of zero or below posts an error event at once and makes no cache lookup or
        // network call, so subscribers always get exactly one answer.
        if (pointData.getiJiscode() <= 0) {
            // jiscodeが入っていないときはすぐ終了
            EventBus.getDefault().post(new DaysForecastMessageEvent(pointData, true, "jiscode is empty"));
            Logger.d(TAG + methodTag, "jiscode = " + pointData.getiJiscode());
        } else {

            // キャッシュのデータモデルをセット
            final DataModelContentCache cache = DataModelContentCache.getInstance();
            // Entries are kept per point; a JIS code of 13101 gives the key "forecast_13101".
            String cacheKey = "forecast_" + pointData.getiJiscode();
            // キャッシュラベル取得
            String json = cache.getCache(cacheKey);
            ForecastData4Days forecastData = null;
            // Like the other length-guarded lookups, a stored string of zero or one character is
            // treated as a miss.
            if (json != null && json.length() > 1) {
                forecastData = new Gson().fromJson(json, ForecastData4Days.class);
            }
            // キャッシュがあれば
            if (forecastData != null) {
                Logger.d(TAG + methodTag, "is cache.");

                // キャッシュあるときには状況だけ送る
                EventBus.getDefault().post(new DaysForecastMessageEvent(
                        forecastData, pointData, true));
            } else {
                Logger.d(TAG + methodTag, "is not cache.");

                String baseUrl = BASE_URL;

                // 縦断天気Api
                ApiService apiService =
                        MyRetrofitManager.getApiService(baseUrl);
                // The JIS code is passed to the service as its decimal string.
                final Observable<ForecastData4Days> forecastData4DaysObs =
                        apiService.requestDaysApi4Forecast(pointData.getiJiscode() + "");

                forecastData4DaysObs
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new Observer<ForecastData4Days>() {
                            @Override
                            public void onCompleted() {
                                Logger.d(TAG + methodTag, "onCompleted()");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.d(TAG + methodTag, "onError()");
                                Logger.e(TAG + methodTag, e.getMessage());

                                // The error event carries the point and the exception message, so
                                // the screen can tell which point failed.
                                EventBus.getDefault().post(new DaysForecastMessageEvent(
                                        pointData, true, e.getMessage()));

                                echoHttpError(methodTag, e);
                            }

                            @Override
                            public void onNext(ForecastData4Days forecastData4Days) {
                                Logger.d(TAG + methodTag, "onNext()");

                                // The response is cached for CACHE_EXP seconds (600, i.e. ten
                                // minutes) and then posted as fresh data; calls within that window
                                // for the same code are answered from the cache.
                                String json = new GsonUtil<>(ForecastData4Days.class)
                                        .serializeMutableString(forecastData4Days);

                                // キャッシュにセット
                                cache.setCache(cacheKey, json, CACHE_EXP);

                                EventBus.getDefault()
                                        .post(new DaysForecastMessageEvent(
                                                forecastData4Days, pointData, false));
                            }
                        });
            }
        }
    }

    /**
     * 警報情報.
     */
    public static void requestDaysApi4Warn(final PointData pointData) {

        final String methodTag = ":requestDaysApi4Warn()"
                + pointData.getsJisName();
        final String logBr = "　";
        Logger.d(TAG + methodTag, logBr);

        // Same guard as the forecast request: without a positive JIS code an error event is posted
        // and no request is made.
        if (pointData.getiJiscode() <= 0) {
            // jiscodeが入っていないときはすぐ終了
            EventBus.getDefault().post(new WarnMessageEvent(pointData, true, "jiscode is empty"));
        } else {
            // キャッシュのデータモデルをセット
            final DataModelContentCache cache = DataModelContentCache.getInstance();
            // Warning entries share the forecast's keying scheme with a "warn_" prefix, e.g.
            // "warn_13101".
            String cacheKey = "warn_" + pointData.getiJiscode();
            // キャッシュラベル取得
            String json = cache.getCache(cacheKey);
            // On a hit the parsed warning data is posted straight away with the cached flag set.
            if (json != null && json.length() > 1) {
                WarnData warnData = new Gson().fromJson(json, WarnData.class);
                EventBus.getDefault().post(new WarnMessageEvent(warnData, pointData, true));
                Logger.d(TAG + methodTag, "is cache.");
            } else {
                Logger.d(TAG + methodTag, "is not cache.");

                String baseUrl = BASE_URL;

                final ApiService apiService =
                        MyRetrofitManager.getApiService(baseUrl);
                final Observable<WarnData> dataObs =
                        apiService.requestDaysApi4Warn(pointData.getiJiscode() + "");

                dataObs
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new Observer<WarnData>() {
                            @Override
                            public void onCompleted() {
                                Logger.d(TAG + methodTag, "onCompleted()");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.d(TAG + methodTag, "onError()");
                                Logger.e(TAG + methodTag, e.getMessage());

                                EventBus.getDefault().post(new WarnMessageEvent(pointData, true, e.getMessage()));

                                echoHttpError(methodTag, e);
                            }

                            @Override
                            public void onNext(WarnData warnData) {
                                Logger.d(TAG + methodTag, "onNext()");

                                // Here the event goes out before the cache write, the reverse of
                                // the forecast request's order.
                                EventBus.getDefault()
                                        .post(new WarnMessageEvent(warnData, pointData, false));

                                String json = new GsonUtil<>(WarnData.class)
                                        .serializeMutableString(warnData);

                                // キャッシュにセット
                                cache.setCache(cacheKey, json, CACHE_EXP);
                            }
                        });
            }
        }
    }

    /**
     * 縦断天気のフッター用データセット.
     *
     */
    public static void requestDaysApi4LiveFooter(final PointData pointData) {

        final String methodTag = ":requestDaysApi4LiveFooter()"
                + pointData.getsJisName();
        final String logBr = "　";
        Logger.d(TAG + methodTag, logBr);

        // This request is keyed by the AMeDAS station code instead of the JIS code; zero or below
        // ends the request at once with an error event.
        if (pointData.getiAmedasCode() <= 0) {
            // iAmedasCodeが入っていないときはすぐ終了
            EventBus.getDefault().post(new DaysLiveFooterMessageEvent(
                    pointData, true, "jiscode is empty"));
        } else {
            // キャッシュのデータモデルをセット
            final DataModelContentCache cache = DataModelContentCache.getInstance();
            // For station code 44132 the key is "amedas_summary_44132".
            String cacheKey = "amedas_summary_" + pointData.getiAmedasCode();
            // キャッシュラベル取得
            String json = cache.getCache(cacheKey);
            // Unlike the length-guarded lookups, any non-null cached string is taken as a hit and
            // parsed.
            if (json != null) {
                DaysLiveFooterData daysLiveFooterData =
                        new Gson().fromJson(json, DaysLiveFooterData.class);
                EventBus.getDefault().post(
                        new DaysLiveFooterMessageEvent(
                                daysLiveFooterData, pointData, true));
                Logger.d(TAG + methodTag, "is cache.");
            } else {
                Logger.d(TAG + methodTag, "is not cache.");

                String baseUrl = BASE_URL;

                final ApiService apiService =
                        MyRetrofitManager.getApiService(baseUrl);
                final Observable<DaysLiveFooterData> dataObs =
                        apiService.requestDaysApi4LiveFooter(pointData.getiAmedasCode() + "");

                dataObs
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new Observer<DaysLiveFooterData>() {
                            @Override
                            public void onCompleted() {
                                Logger.d(TAG + methodTag, "onCompleted()");

                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.d(TAG + methodTag, "onError()");
                                Logger.e(TAG + methodTag, e.toString());

                                EventBus.getDefault().post(new DaysLiveFooterMessageEvent(
                                        pointData, true, e.getMessage()));

                                echoHttpError(methodTag, e);
                            }

                            @Override
                            public void onNext(DaysLiveFooterData daysLiveFooterData) {
                                Logger.d(TAG + methodTag, "onNext()");

                                EventBus.getDefault().post(
                                        new DaysLiveFooterMessageEvent(
                                                daysLiveFooterData, pointData, false));

                                // Footer data is kept for AMEDAS_SUMMARY_CACHE_EXP seconds, 600,
                                // after being posted.
                                final String json = new GsonUtil<>(DaysLiveFooterData.class)
                                        .serializeMutableString(daysLiveFooterData);

                                // キャッシュにセット
                                cache.setCache(cacheKey, json, AMEDAS_SUMMARY_CACHE_EXP);
                            }
                        });
            }
        }
    }

    /**
     * 縦断天気 表示用 Reading日本共通.
     *
     */
    public static synchronized void requestDaysApi4Reading(final PointData pointData) {
        // static synchronized locks the ApiManager2 class, the same lock requestInHouseAds takes.
        // The lock covers only the cache check and the subscribe call; the response arrives later
        // on another thread, outside it.
        final String methodTag = ":requestDaysApi4Reading()"
                + pointData.getsJisName();
        final String logBr = "　";
        Logger.d(TAG + methodTag, logBr);

        // このメソッドでjiscodeのチェックはしない

        // キャッシュのデータモデルをセット
        final DataModelContentCache cache = DataModelContentCache.getInstance();
        // The key is the enum constant itself, not a per-point string, so one cached reading set
        // answers every point, and each call wraps it with the point it was asked for.
        DataModelContentCache.eCacheType cacheKey = DataModelContentCache.eCacheType.DAYS_READING;
        // キャッシュラベル取得
        String json = cache.getCache(cacheKey);
        if (json != null) { // 一意データ
            ReadingData daysReadingData = new Gson().fromJson(json, ReadingData.class);
            EventBus.getDefault().post(new DaysReadingMessageEvent(daysReadingData, pointData, true));
        } else {

            String baseUrl = BASE_URL;

            // 縦断天気Api
            ApiService apiService =
                    MyRetrofitManager.getApiService(baseUrl);

            // The request takes no point code; it fetches one nationwide data set.
            final Observable<ReadingData> dataObs =
                    apiService.requestDaysApi4Reading();

            dataObs
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<ReadingData>() {
                        @Override
                        public void onCompleted() {
                            Logger.d(TAG + methodTag, "onCompleted()");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.d(TAG + methodTag, "onError()");
                            Logger.e(TAG + methodTag, e.getMessage());

                            EventBus.getDefault().post(new DaysReadingMessageEvent(
                                    pointData, true, e.getMessage()));

                            echoHttpError(methodTag, e);
                        }

                        @Override
                        public void onNext(ReadingData forecastData4Days) {
                            Logger.d(TAG + methodTag, "onNext()");

                            // This setCache overload takes only the enum key and the JSON, with no
                            // explicit expiry argument.
                            final String json = new GsonUtil<>(ReadingData.class)
                                    .serializeMutableString(forecastData4Days);

                            // キャッシュにセット
                            cache.setCache(
                                    cacheKey,
                                    json
                            );

                            EventBus.getDefault().post(
                                    new DaysReadingMessageEvent(
                                            forecastData4Days, pointData, false));
                        }
                    });


        }
    }

    /* データ取得API */


    /**
     * 10daysのapi.
     */
    public static void request10DaysApi(final PointData pointData) {
        // Follows the same cache-first pattern as the forecast request, but keys by
        // "forecast_tenweek_point_" plus the JIS code and posts the JSON string itself rather than
        // a parsed object.
        final String methodTag = ":request10DaysApi()"
                + pointData.getsJisName();
        final String logBr = "　";
        Logger.d(TAG + methodTag, logBr);

        // Without a positive JIS code the four-argument event with null data is posted, the same
        // event the error path posts.
        if (pointData.getiJiscode() <= 0) {
            // jiscodeが入っていないときはすぐ終了
            EventBus.getDefault().post(new PointForecastMessageEvent(null, pointData, false, true));
        } else {
            // キャッシュのデータモデルをセット
            final DataModelContentCache cache = DataModelContentCache.getInstance();
            final String cacheKey = "forecast_tenweek_point_" + pointData.getiJiscode();
            // キャッシュラベル取得
            final String json = cache.getCache(cacheKey);
            // On a hit the stored JSON is passed through unparsed; subscribers are responsible for
            // parsing it.
            if (json != null && json.length() > 1) {

                EventBus.getDefault().post(new PointForecastMessageEvent(
                        json, pointData, true));
                Logger.d(TAG + methodTag, "is cache.");

            } else {
                Logger.d(TAG + methodTag, "is not cache.");

                String baseUrl = BASE_URL;

                ApiService apiService =
                        MyRetrofitManager.getApiService(baseUrl);
                // The response is parsed into ForecastData4Hours only to be serialized again for
                // the cache and the event.
                final Observable<ForecastData4Hours> dataObs =
                        apiService.request10DaysApi(pointData.getiJiscode() + "");

                dataObs
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new Observer<ForecastData4Hours>() {
                            @Override
                            public void onCompleted() {
                                Logger.d(TAG + methodTag, "onCompleted()");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.d(TAG + methodTag, "onError()");
                                Logger.e(TAG + methodTag, e.toString());

                                // A network failure produces the same null-data event as a missing
                                // JIS code, so subscribers cannot tell the two apart from this
                                // event.
                                EventBus.getDefault().post(new PointForecastMessageEvent(
                                        null, pointData, false, true));

                                echoHttpError(methodTag, e);
                            }

                            @Override
                            public void onNext(ForecastData4Hours forecastData4Hours) {
                                Logger.d(TAG + methodTag, "onNext()");

                                // The serialized string is both cached for CACHE_EXP seconds and
                                // posted, so cached and fresh results reach subscribers in the
                                // same JSON form.
                                final String centerData4HoursJson =
                                        new GsonUtil<>(ForecastData4Hours.class)
                                                .serializeMutableString(forecastData4Hours);

                                // キャッシュにセット
                                cache.setCache(cacheKey, centerData4HoursJson, CACHE_EXP);

                                // JSONのままで流す。
                                EventBus.getDefault().post(new PointForecastMessageEvent(
                                        centerData4HoursJson, pointData, false));
                            }
                        });
            }
        }
    }

    /**
     * 地震情報.
     */
    public static void requestEarthquakeApi() {

        // Posts an EarthquakeData object directly on EventBus, with no wrapper event or cached
        // flag.
        final String methodTag = ":requestEarthquakeApi()";

        String baseUrl = BASE_URL;

        // キャッシュキー
        String targetUrl = "test/earthquake";

        // キャッシュがあれば
        String json = DataModelContentCache.getInstance().getCache(targetUrl);
        // A cached entry longer than one character is parsed and posted without any network call.
        if (json != null && json.length() > 1) {
            EarthquakeData earthquakeData =
                    new Gson().fromJson(json, EarthquakeData.class);
            EventBus.getDefault().post(earthquakeData);
        } else {

            ApiService apiService = MyRetrofitManager.getApiService(baseUrl);
            Observable<EarthquakeData> earthquakeDataObs = apiService.requestEarthquake();

            earthquakeDataObs
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<EarthquakeData>() {
                        @Override
                        public void onCompleted() {
                            Logger.d(TAG + methodTag, "onCompleted()");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.d(TAG + methodTag, "onError()");
                            Logger.e(TAG + methodTag, e.toString());

                            // Errors are only logged; subscribers receive no event when the
                            // request fails.
                            echoHttpError(methodTag, e);
                        }

                        @Override
                        public void onNext(EarthquakeData earthquakeData) {
                            Logger.d(TAG + methodTag, "onNext()");

                            String json = new GsonUtil<>(EarthquakeData.class)
                                    .serializeMutableString(earthquakeData);

                            // Posting requires both a successful serialization and a non-null
                            // response.
                            if (json != null) {
                                if (earthquakeData != null) {
                                    Logger.d(TAG + methodTag, "data != null");
                                    EventBus.getDefault().post(earthquakeData);
                                }
                            } else {
                                Logger.d(TAG + methodTag, "json == null");
                            }
                        }
                    });

        }
    }

    // 広告

    /**
     * インハウス広告データ取得.
     */
    public static synchronized void requestInHouseAds() {

        // Loading is delegated to InHouseAds; the synchronized modifier makes it share the class
        // lock with requestDaysApi4Reading.
        InHouseAds.loadAds();
    }

    // ----------------------------------------------------------------------------------------
    // 処理
    // ----------------------------------------------------------------------------------------

    private static void echoHttpError(String methodName, Throwable e) {

        // Only HTTP status failures from Retrofit are logged here; other errors, such as a failed
        // connection, were already logged by the caller's onError and produce nothing more.
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            int statusCode = he.code();

            // エラーのボディがあればログに出す
            ResponseBody responseBody = he.response().errorBody();
            // The status line is logged only when the error response carries a body; the body's
            // content itself is not read.
            if (responseBody != null) {

                // Any exception thrown while logging the HTTP error is caught and logged instead,
                // so it does not propagate out of the caller's onError.
                try {
                    Logger.e(TAG + ":" + methodName + ":onError()",
                            "HTTPエラー : statusCode " + statusCode, he);

                } catch (Exception re) {
                    Logger.e(TAG + ":" + methodName + ":onError()",
                            "エラー", re);
                }
            }

        }
    }

}
