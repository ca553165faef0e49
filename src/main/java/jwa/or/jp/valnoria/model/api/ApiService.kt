/*
 * Declares the app's HTTP endpoints for Retrofit; ApiServiceFactory turns this interface into a
 * proxy bound to one base URL. Because every path starts with "/", each one is resolved from the
 * host root, and any path inside the base URL is dropped. Methods returning Single, Maybe or
 * Completable go through the RxJava2 call adapter and report failures through onError. Suspend
 * methods return the parsed body directly and throw on a network failure or a non-2xx status.
 * Bodies are parsed by the converters the factory registers, and the search master is offered in
 * both styles.
 */
package jwa.or.jp.valnoria.model.api

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import jwa.or.jp.valnoria.ads.house.InHouseAdsData
import jwa.or.jp.valnoria.model.data.ChartData
import jwa.or.jp.valnoria.model.data.DaysLiveFooterData
import jwa.or.jp.valnoria.model.data.DisasterData
import jwa.or.jp.valnoria.model.data.EarthquakeData
import jwa.or.jp.valnoria.model.data.FacilityData
import jwa.or.jp.valnoria.model.data.ForecastData4Days
import jwa.or.jp.valnoria.model.data.ForecastData4Hours
import jwa.or.jp.valnoria.model.data.ForecastDaysWidgetData
import jwa.or.jp.valnoria.model.data.ForecastGamKeyValueData
import jwa.or.jp.valnoria.model.data.ForecastPointSearchApiData
import jwa.or.jp.valnoria.model.data.GouuDateTimeData
import jwa.or.jp.valnoria.model.data.LatLon2JisData
import jwa.or.jp.valnoria.model.data.LiveNearData
import jwa.or.jp.valnoria.model.data.LiveRadarData
import jwa.or.jp.valnoria.model.data.NoticeData
import jwa.or.jp.valnoria.model.data.ReadingData
import jwa.or.jp.valnoria.model.data.TenkijpLivedData
import jwa.or.jp.valnoria.model.data.WarnData
import jwa.or.jp.valnoria.model.firebase.data.FcmForecastTopicUploadResult
import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudTopicDeleteResultData
import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudTopicSubscribeResultData
import jwa.or.jp.valnoria.model.firebase.data.FcmTopicsRawData
import jwa.or.jp.valnoria.model.firebase.data.TestNotificationData
import jwa.or.jp.valnoria.model.userinfo.prop.PropData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    companion object {
        const val cityAndFacilityCacheTime = 60 * 60 * 24 * 7 // file cache 1week
        /**
         * Also 604,800 seconds, but only requestFacilityData's header reads it, so changing it
         * leaves the search master's header alone.
         */
        const val facilityCacheTime = 60 * 60 * 24 * 7 // file cache 1week

    }


    /**
     * With encoded = true, Retrofit copies the map's keys and values into the query unchanged, so
     * callers must percent-encode them first; mapOf("a" to "1") yields ?a=1.
     */
    @Headers("Content-Type: application/json; charset=utf-8",
        "User-agent: valnoria")
    @GET("/geoapi/V1/reverseGeoCoder")
    fun requestDetailLocation(@QueryMap(encoded = true) param: Map<String, String>): Single<LatLon2JisData>

    /**
     * max-age and max-stale are both 604,800, so a cache honouring these request directives may
     * serve a stored copy up to a week old, or up to a week past its expiry.
     */
    @Headers("Content-Type: application/json; charset=utf-8",
            "Cache-Control: max-age=" + cityAndFacilityCacheTime + ", max-stale=" + cityAndFacilityCacheTime,
            "User-agent: valnoria"
    )
    @GET("/static-api/tenki-app/search/search-master.json")
    fun requestCityAndFacilityApiDataAsSingle(): Single<ForecastPointSearchApiData>

    @Headers("Content-Type: application/json; charset=utf-8",
            "Cache-Control: max-age=" + cityAndFacilityCacheTime + ", max-stale=" + cityAndFacilityCacheTime,
            "User-agent: valnoria"
    )
    /**
     * Same URL and headers as the Single variant above; this one throws where that one emits
     * onError.
     */
    @GET("/static-api/tenki-app/search/search-master.json")
    suspend fun requestCityAndFacilityApiData(): ForecastPointSearchApiData

    @Headers("Content-Type: application/json; charset=utf-8",
            "Cache-Control: max-age=" + facilityCacheTime + ", max-stale=" + facilityCacheTime,
            "User-agent: valnoria"
    )
    /**
     * Retrofit percent-encodes facilityType into the file name, so "abc" requests
     * /static-api/tenki-app/leisure/abc.json. The body must be a JSON array, parsed into
     * List<FacilityData>.
     */
    @GET("/static-api/tenki-app/leisure/{facilityType}.json")
    fun requestFacilityData(@Path("facilityType") sFacilityType: String): Single<List<FacilityData>>

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * Unlike the search endpoints, no Cache-Control header is sent. jisCode "X" requests
     * /static-api/app/v2/forecast-X.json.
     */
    @GET("/static-api/app/v2/forecast-{jisCode}.json")
    suspend fun  requestForecastDays(@Path("jisCode") jisCode: String): ForecastData4Days

    @Headers("Content-Type: application/json; charset=utf-8",
        "User-agent: valnoria")
    @GET("/static-api/app/chart.json")
    suspend fun requestChartData(): ChartData

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * A Single variant; subscribers get the parsed widget data through onSuccess or an error
     * through onError.
     */
    @GET("/static-api/app/forecast-widget-{jisCode}.json")
    fun requestWidgetDataAsSingle(@Path("jisCode") jisCode: String): Single<ForecastDaysWidgetData>

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * This is the only Maybe here, so callers need a Maybe observer; with Retrofit's adapter a
     * parsed body arrives through onSuccess.
     */
    @GET("/static-api/app/v2/forecast-tenweek-point-{jisCode}.json")
    fun requestForecastHoursDataAsMaybe(@Path("jisCode") jisCode: String): Maybe<ForecastData4Hours>

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * Suspend call; a missing file for the jisCode surfaces as a thrown HttpException, not as a
     * null result.
     */
    @GET("/static-api/app/forecast-dfp/forecast-days-dfp-targeting-kv-{jisCode}.json")
    suspend fun requestForecastGamKeyValueData(@Path("jisCode") jisCode: String): ForecastGamKeyValueData

    @Headers("Content-Type: application/json; charset=utf-8",
        "User-agent: valnoria")
    /**
     * Takes no parameters, so each call fetches the same file.
     */
    @GET("/static-api/tenki-app/eltavik.json")
    fun requestDisasterFlag(): Single<DisasterData>

    @Headers("Content-Type: application/json; charset=utf-8",
        "User-agent: valnoria")
    @GET("/static-api/tenki-app/earthquake/earthquake.json")
    fun requestEarthquakeAsSingle(): Single<EarthquakeData>

    @Headers("Content-Type: application/json; charset=utf-8",
        "User-agent: valnoria")
    /**
     * jisCode fills the file name directly, as in requestForecastDays.
     */
    @GET("/static-api/tenki-app/warn/{jisCode}.json")
    suspend fun requestWarnData(@Path("jisCode") jisCode: String): WarnData

    @Headers("Content-Type: application/json; charset=utf-8",
        "User-agent: valnoria")
    @GET("/static-api/app/information/android.json")
    fun requestNoticeDataAsSingle(): Single<NoticeData>

    @Headers("Content-Type: application/json; charset=utf-8",
        "User-agent: valnoria")
    /**
     * areaId "X" requests /static-api/app/reading/topics-area-X.json.
     */
    @GET("/static-api/app/reading/topics-area-{areaId}.json")
    suspend fun requestDaysReadingData(@Path("areaId") areaId: String): ReadingData

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * Retrofit repeats map_pref_id once per list element, so listOf(1, 2) with "D" gives
     * ?map_pref_id=1&map_pref_id=2&datetime=D. An empty list omits map_pref_id entirely.
     */
    @GET("/api/app/reading/")
    fun requestReadingDataAsSingle(@Query("map_pref_id") prefIdList: List<Int>, @Query("datetime") datetime: String): Single<ReadingData>


    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * Near-entries, detail and recent-entry below are three files keyed by the same amedasCode.
     */
    @GET("/static-api/app/amedas/near-entries/{amedasCode}.json")
    fun requestLiveNearData(@Path("amedasCode") amedasCode: String): Single<LiveNearData>


    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    @GET("/static-api/app/amedas/detail/{amedasCode}.json")
    suspend fun requestTenkijpLivedData(@Path("amedasCode") amedasCode: String): TenkijpLivedData

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    @GET("/static-api/app/amedas/recent-entry/{amedasCode}.json")
    fun requestDaysApi4LiveFooter(@Path("amedasCode") amedasCode: String): Single<DaysLiveFooterData>

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * Takes no parameters, so each call requests the same /api/entries-long.json.
     */
    @GET("/api/entries-long.json")
    fun requestGouuDateTimeData15AsSingle(): Single<GouuDateTimeData>

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * dataType picks the radar file, e.g. "X" → /static-api/app/radar/X.json.
     */
    @GET("/static-api/app/radar/{dataType}.json")
    fun requestLiveRadarData(@Path("dataType") dataType: String): Single<LiveRadarData>


    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * Although the paths end in .html, the responses here are still converted into the declared
     * data types. The query maps follow the same pre-encoded rule as requestDetailLocation.
     */
    @GET("/api/inapp/push/status.html")
    suspend fun requestFCMTopicInfo(@QueryMap(encoded = true) param: Map<String, String>): FcmTopicsRawData

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    @GET("/api/inapp/push/android/forecast/test.html")
    suspend fun requestForecastPushTest(@QueryMap(encoded = true) param: Map<String, String>): TestNotificationData

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    @GET("/api/inapp/push/android/rain-notice/test.html")
    suspend fun requestRainCloudTestNotification(@QueryMap(encoded = true) param: Map<String, String>): TestNotificationData

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * This call and unsubscribeRainCloudTopic below differ only in path and result type; both take
     * a pre-encoded query map.
     */
    @GET("/api/inapp/push/android/rain-notice/add.html")
    suspend fun subscribeRainCloudTopic(@QueryMap(encoded = true) param: Map<String, String>): FcmRainCloudTopicSubscribeResultData

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    @GET("/api/inapp/push/android/rain-notice/remove.html")
    suspend fun unsubscribeRainCloudTopic(@QueryMap(encoded = true) param: Map<String, String>): FcmRainCloudTopicDeleteResultData

    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    @GET("/api/inapp/push/android/forecast/add.html")
    suspend fun subscribeForecastTopic(@QueryMap(encoded = true) param: Map<String, String>): FcmForecastTopicUploadResult


    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria")
    /**
     * An Rx variant returning the same FcmForecastTopicUploadResult type as
     * subscribeForecastTopic.
     */
    @GET("/api/inapp/push/android/forecast/status.html")
    fun requestFCMForecastTopicInfoApi(@QueryMap(encoded = true) param: Map<String, String>): Single<FcmForecastTopicUploadResult>



    @Headers("Content-Type: application/json; charset=utf-8",
            "User-agent: valnoria"
    )
    /**
     * propData is serialized into the JSON request body by the factory's converter. The
     * Completable discards the response body and completes on a 2xx status, otherwise it fails
     * with an HttpException.
     */
    @POST("/api/v1/tracks")
    fun postPropDataAsSingle(@Body propData: PropData): Completable

    // **********************************************************************
    //
    //    エラーテストのためのもの
    // **********************************************************************

    @GET("/httpstatus/{errorCode}")
    fun requestError(@Path("errorCode") errorCode: Int): Single<Any>


    @Headers("Content-Type: application/json; charset=utf-8",
        "User-agent: valnoria")
    /**
     * Suspend call without a Cache-Control header, like the other app-notice style files.
     */
    @GET("/static-api/tenki-app/app-notice.json")
    suspend fun requestInHouseAdsData(): InHouseAdsData

}
