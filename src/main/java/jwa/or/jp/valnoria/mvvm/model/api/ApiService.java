/*
 * Declares the Retrofit endpoints the app calls. Each method returns an RxJava 1 Observable whose
 * JSON body is converted into the declared model type. Retrofit builds the implementation from
 * these annotations and resolves each path against the base URL chosen by the caller. Most
 * endpoints fetch a static JSON file whose name is completed from a code argument, and each
 * `{...}` placeholder is filled from the matching `@Path` parameter.
 */
package jwa.or.jp.valnoria.mvvm.model.api;

import java.util.Map;

import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.data.DaysLiveFooterData;
import jwa.or.jp.valnoria.mvvm.model.data.EarthquakeData;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Hours;
import jwa.or.jp.valnoria.mvvm.model.data.ReadingData;
import jwa.or.jp.valnoria.mvvm.model.data.WarnData;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DisasterData;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * The int is written into the path, so passing 404 requests "/httpstatus/404". Declaring the
     * response as Object leaves the body's shape unfixed.
     */
    @GET("/httpstatus/{errorCode}")
    Observable<Object> requestError(@Path("errorCode") int errorCode);

    @GET("/component/static_api/app/eltavik.json") //防災情報フラグ
    @Headers({"Content-Type: application/json; charset=utf-8","User-agent: valnoria"})
    Observable<DisasterData> requestDisasterFlag();

    @GET("/component/static_api/app/earthquake.json") //地震・津波情報
    @Headers({"Content-Type: application/json; charset=utf-8","User-agent: valnoria"})
    Observable<EarthquakeData> requestEarthquake();

    @GET("/cms/api/android/search/geo/")
    @Headers({"Content-Type: application/json; charset=utf-8","User-agent: valnoria"})
    Observable<PointData> requestDetailLocation(@QueryMap(encoded = true)Map<String, String> queryParams);

    @GET("/component/static_api/app/forecast_tenweek_point_{jisCode}.json") //１０日間天気
    @Headers({"Content-Type: application/json; charset=utf-8","User-agent: valnoria"})
    Observable<ForecastData4Hours> request10DaysApi(@Path("jisCode" )String jisCode);

    @GET("/component/static_api/app/forecast_{jisCode}.json") //今日・明日天気
    @Headers({"Content-Type: application/json; charset=utf-8","User-agent: valnoria"})
    Observable<ForecastData4Days> requestDaysApi4Forecast(@Path("jisCode") String jisCode);

    @GET("/component/static_api/app/amedas_recent_entry_{amedasCode}.json")//今日・明日天気ライブフッタ
    @Headers({"Content-Type: application/json; charset=utf-8","User-agent: valnoria"})
    Observable<DaysLiveFooterData> requestDaysApi4LiveFooter(@Path("amedasCode")String amedasCode);

    @GET("/component/static_api/app/reading_forecast.json")//今日・明日全国天気
    @Headers({"Content-Type: application/json; charset=utf-8","User-agent: valnoria"})
    Observable<ReadingData> requestDaysApi4Reading();

    @GET("/component/static_api/app/warn_jiscode_{jisCode}.json" )//注意報、警報情報
    @Headers({"Content-Type: application/json; charset=utf-8","User-agent: valnoria"})
    Observable<WarnData> requestDaysApi4Warn(@Path("jisCode")String jisCode);

}
