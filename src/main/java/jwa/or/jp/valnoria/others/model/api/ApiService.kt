/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose implementation Retrofit
 * generates at runtime. Each method maps one request: the annotations fix the verb, path and
 * static headers, and the parameters fill path segments, query strings and per-call headers. Most
 * methods are suspend functions that return the parsed body. The two Sugotoku status calls,
 * postPropData and postForecastPointData instead return Response<JsonObject>, so the caller sees
 * the status code. A few methods return RxJava Single for callers outside coroutines. The
 * companion constants feed the Cache-Control header strings, which is why they are compile-time
 * constants.
 */
package jwa.or.jp.valnoria.others.model.api

import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import jwa.or.jp.valnoria.others.model.data.apidata.AmedasLiveSummaryApiData
import jwa.or.jp.valnoria.others.model.data.apidata.ApplicationVersionResult
import jwa.or.jp.valnoria.others.model.data.apidata.ChartData
import jwa.or.jp.valnoria.others.model.data.apidata.DaysReadingData
import jwa.or.jp.valnoria.others.model.data.apidata.DaysReadingDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData
import jwa.or.jp.valnoria.others.model.data.apidata.EarthquakeData
import jwa.or.jp.valnoria.others.model.data.apidata.FacilityData
import jwa.or.jp.valnoria.others.model.data.apidata.FcmForecastTopicUploadResult
import jwa.or.jp.valnoria.others.model.data.apidata.FcmRainCloudTopicDeleteResultData
import jwa.or.jp.valnoria.others.model.data.apidata.FcmRainCloudTopicSubscribeResultData
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTempDiffTopicDeleteResultData
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTempDiffTopicStatusResultData
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTempDiffTopicSubscribeResultData
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTestNotificationData
import jwa.or.jp.valnoria.others.model.data.apidata.FcmTopicsRawData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastGamKeyValueData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointApiData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointSearchApiData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastResponseBody
import jwa.or.jp.valnoria.others.model.data.apidata.GmoItemsData
import jwa.or.jp.valnoria.others.model.data.apidata.GouuDateTimeData
import jwa.or.jp.valnoria.others.model.data.apidata.InHouseAdsData
import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData
import jwa.or.jp.valnoria.others.model.data.apidata.LiveNearData
import jwa.or.jp.valnoria.others.model.data.apidata.LiveRadarData
import jwa.or.jp.valnoria.others.model.data.apidata.MembershipBalanceData
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisResult
import jwa.or.jp.valnoria.others.model.data.apidata.NoticeData
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuRewardAcquiredStatus
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuRewardStatus
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIdMeResult
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpLivedData
import jwa.or.jp.valnoria.others.model.data.apidata.TwoWeekForecastResponseBody
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import jwa.or.jp.valnoria.others.model.data.apidata.WeatherCheckConsecutiveResult
import jwa.or.jp.valnoria.others.model.data.apidata.WeatherCheckRewardData
import jwa.or.jp.valnoria.others.model.data.apidata.WeatherCheckTodayResult
import jwa.or.jp.valnoria.others.model.userinfo.prop.PropData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Paths that start with "/" resolve against the root of the base URL's host. Paths without one,
 * such as "v1.0/gmo-items", resolve relative to the base URL's own path, so the two forms can hit
 * different URLs if the base URL has a path.
 */
interface ApiService {

    /**
     * Members here must be const vals to appear inside annotation arguments such as the
     * Cache-Control strings below.
     */
    companion object {
        /**
         * Only read as the default value of the User-Agent header parameter on weatherCheck.
         */
        private const val USER_AGENT = "TenkiJPApp"

        // Cache lifetime in seconds (one week)
         const val cityAndFacilityCacheTime: Int = 3600 * 24 * 7

         /**
          * Same value as cityAndFacilityCacheTime: 3600 * 24 * 7 = 604800 seconds. It is kept
          * separate so the facility files' cache window can change on its own.
          */
         const val facilityCacheTime: Int = 3600 * 24 * 7

    }

    /**
     * With encoded = true, Retrofit inserts keys and values as given without percent-encoding
     * them. Callers must pass already-encoded strings, or reserved characters will reach the
     * server raw.
     */
    @GET("/geoapi/V1/reverseGeoCoder")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestDetailLocation(@QueryMap(encoded = true) queryMap: Map<String, String>): LatLon2JisData

    /**
     * The header resolves to "Cache-Control: max-age=604800, max-stale=604800". Under standard
     * HTTP caching, a cached copy up to a week old is accepted, and a stale one up to a further
     * week past expiry. This only has an effect if the HTTP client has a cache.
     */
    @GET("/static-api/tenki-app/leisure/v2/{facilityType}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "Cache-Control: max-age=$facilityCacheTime, max-stale=$facilityCacheTime", "User-agent: valnoria")
    suspend fun requestFacilityData(@Path("facilityType") facilityType: String): FacilityData

    /**
     * The amedasCode value replaces {amedasCode}, percent-encoded by Retrofit since the path is
     * not marked encoded. For example, "44132" yields
     * /static-api/app/amedas/near-entries/44132.json.
     */
    @GET("/static-api/app/amedas/near-entries/{amedasCode}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestLiveNearData(@Path("amedasCode") amedasCode: String): LiveNearData

    @GET("/static-api/app/v2/amedas/recent-entry/{amedasCode}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestAmedasLiveSummaryData(@Path("amedasCode") amedasCode: String): AmedasLiveSummaryApiData

    @GET("/static-api/app/radar/{dataType}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestLiveRadarData(@Path("dataType") dataType: String): LiveRadarData

    @GET("/static-api/app/v2/amedas/detail/{amedasCode}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestTenkijpLivedData(@Path("amedasCode") amedasCode: String): TenkijpLivedData

    /**
     * The placeholder shares a segment with fixed text. For example, jisCode "13101" produces
     * /static-api/app/v5/forecast-13101.json.
     */
    @GET("/static-api/app/v5/forecast-{jisCode}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestForecastDays(@Path("jisCode") jisCode: String): ForecastResponseBody

    @GET("/static-api/app/forecast-dfp/forecast-days-dfp-targeting-kv-{jisCode}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestForecastGamKeyValueData(@Path("jisCode") jisCode: String): ForecastGamKeyValueData


    /**
     * Reads the forecast-tenweek-point file for the given jisCode and parses it as
     * TwoWeekForecastResponseBody.
     */
    @GET("/static-api/app/v5/forecast-tenweek-point-{jisCode}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestForecastHoursData(@Path("jisCode") jisCode: String): TwoWeekForecastResponseBody


    @GET("/static-api/app/reading/topics-area-{areaId}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestDaysReadingData (@Path("areaId")areaId: String) : DaysReadingData

    /**
     * Same path shape as requestDaysReadingData, but under the v2 prefix and parsed into
     * DaysReadingDataV2.
     */
    @GET("/static-api/app/v2/reading/topics-area-{areaId}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestDaysReadingDataV2(@Path("areaId") areaId: String): DaysReadingDataV2

    /**
     * The Int pageNum is written in decimal. Page 2 fetches
     * /static-api/app/v2/reading/suppl-article-2.json.
     */
    @GET("/static-api/app/v2/reading/suppl-article-{pageNum}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestReadingSupplData(@Path("pageNum") pageNum: Int): ReadingDataV2

    /**
     * Two placeholders share one segment. areaId 3 and pageNum 2 give
     * forecaster-diary-area-3-2.json. Note the path name is "areaID" while the parameter is
     * areaId.
     */
    @GET("/static-api/app/v2/reading/forecaster-diary-area-{areaID}-{pageNum}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestReadingForecasterDiaryData(@Path("areaID") areaId: Int, @Path("pageNum") pageNum: Int): ReadingDataV2

    @GET("/static-api/tenki-app/warn/{jisCode}.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestWarnData(@Path("jisCode") jisCode: String): WarnData

    /**
     * The same search-master request as requestCityAndFacilityApiDataAsSingle, with identical
     * one-week cache headers. Use this form from coroutines.
     */
    @GET("/static-api/tenki-app/search/search-master.json")
    @Headers("Content-Type: application/json; charset=utf-8", "Cache-Control: max-age=$cityAndFacilityCacheTime, max-stale=$cityAndFacilityCacheTime", "User-agent: valnoria")
    suspend fun requestCityAndFacilityApiData(): ForecastPointSearchApiData

    /**
     * The RxJava form of the request above. The request runs on subscription, and HTTP or parse
     * failures arrive as onError.
     */
    @GET("/static-api/tenki-app/search/search-master.json")
    @Headers("Content-Type: application/json; charset=utf-8", "Cache-Control: max-age=$cityAndFacilityCacheTime, max-stale=$cityAndFacilityCacheTime", "User-agent: valnoria")
    fun requestCityAndFacilityApiDataAsSingle(): Single<ForecastPointSearchApiData>

    @GET("/static-api/tenki-app/eltavik.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestDisasterData(): DisasterData


    @GET("/static-api/tenki-app/app-notice.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestInHouseAdsData(): InHouseAdsData

    @GET("/static-api/app/chart.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestChartData() : ChartData

    @POST("/cs/auth/newNativeAppContractStatusAuth.html")
    @Headers(
        "Content-Type: application/x-www-form-urlencoded",
        "Content-Length: 64"
    )
    suspend fun postSugotokuUserStatus(
        @Header("Host") sugotokuHost: String,
        @Header("x-Content-id") contentId: String,
        @Query("csAppId") csAppCoDd: String
    ): Response<JsonObject>


    /**
     * The value passed as contentId is sent in the x-Token header, not x-Content-id. Like the POST
     * above, a non-2xx status is returned in the Response rather than thrown.
     */
    @GET("/cs/auth/getNativeAppContractStatusAuth.html")
    suspend fun requestSugotokuUserStatus(
        @Header("Host") sugotokuHost: String,
        @Header("x-Token") contentId: String
    ): Response<JsonObject>


    /**
     * Fetches /api/entries-long.json and parses it into GouuDateTimeData. It takes no parameters.
     */
    @GET("/api/entries-long.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestGouuDateTimeData15(): GouuDateTimeData


    @GET("/static-api/tenki-app/earthquake/earthquake.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestEarthquakeData(): EarthquakeData


    @GET("/static-api/app/information/android.json")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestNoticeData(): NoticeData

    /**
     * The configured converter serializes propData as the JSON request body. Response<JsonObject>
     * lets the caller read the status even when the body is empty or the status is an error.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @POST("/api/v1/tracks")
    suspend fun postPropData(@Body propData: PropData): Response<JsonObject>

    /**
     * The push subscription endpoints use GET with every argument carried in the encoded query
     * map. The caller must supply whatever keys the server expects, already encoded.
     */
    @GET("/api/inapp/push/android/rain-notice/add.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun subscribeRainCloudTopic(@QueryMap(encoded = true) addComplexQuery: Map<String, String>): FcmRainCloudTopicSubscribeResultData

    @GET("/api/inapp/push/android/rain-notice/remove.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun unsubscribeRainCloudTopic(@QueryMap(encoded = true) addComplexQuery: Map<String, String>): FcmRainCloudTopicDeleteResultData

    @GET("/api/inapp/push/android/rain-notice/test.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestRainCloudTestNotification(@QueryMap(encoded = true) addComplexQuery: Map<String, String>): FcmTestNotificationData

    /**
     * Retrofit adds one times[] parameter per list element, for example times[]=a&times[]=b. An
     * empty list sends no times[] parameter at all.
     */
    @GET("/api/inapp/push/android/temp-diff/add.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun subscribeTempDiffTopic(
        @Query("token") androidId: String,
        @Query("jiscode") jisCode: String,
        @Query(value = "times[]") timesMap: List<String>
    ): FcmTempDiffTopicSubscribeResultData


    /**
     * Mirrors subscribeTempDiffTopic but takes a prebuilt encoded query map, so any times[]
     * entries must already be written into the keys.
     */
    @GET("/api/inapp/push/android/temp-diff/remove.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun unsubscribeTempDiffTopic(@QueryMap(encoded = true) addComplexQuery: Map<String, String>): FcmTempDiffTopicDeleteResultData

    @GET("/api/inapp/push/android/temp-diff/test.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestTempDiffTestNotification(@QueryMap(encoded = true) addComplexQuery: Map<String, String>): FcmTestNotificationData

    @GET("/api/inapp/push/android/temp-diff/status.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestTempDiffTopicStatus(@QueryMap(encoded = true) addComplexQuery: Map<String, String>): FcmTempDiffTopicStatusResultData

    @GET("/api/inapp/push/android/forecast/add.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun subscribeForecastTopic(@QueryMap(encoded = true) addComplexQuery: Map<String, String>): FcmForecastTopicUploadResult

    @GET("/api/inapp/push/android/forecast/test.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestForecastPushTest(@QueryMap(encoded = true) addComplexQuery: Map<String, String>): FcmTestNotificationData

    /**
     * The Single counterpart for forecast status. It parses into FcmForecastTopicUploadResult, the
     * same type subscribeForecastTopic returns.
     */
    @GET("/api/inapp/push/android/forecast/status.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    fun requestFCMForecastTopicInfoApi(@QueryMap(encoded = true) addComplexQuery: Map<String, String>): Single<FcmForecastTopicUploadResult>

    /**
     * Queries the shared /api/inapp/push/status.html endpoint, separate from the per-feature
     * status calls, and parses into FcmTopicsRawData.
     */
    @GET("/api/inapp/push/status.html")
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    suspend fun requestFCMTopicInfo(@QueryMap(encoded = true) addComplexQuery: Map<String, String>): FcmTopicsRawData

    /**
     * Builds /httpstatus/{errorCode} with no static headers. For example, 500 requests
     * /httpstatus/500. The body type is Any, so success carries whatever the converter produces,
     * and a non-2xx status reaches the subscriber as onError.
     */
    @GET("/httpstatus/{errorCode}")
    fun requestError(@Path("errorCode") errorcode: Int): Single<Any>

    /**
     * The bearer string becomes the entire Authorization value, so any scheme prefix must already
     * be in it. The return type is nullable, so callers must handle a null result.
     */
    @GET("/v1.0/me")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun getTenkijpIdMe(@Header("Authorization") bearer: String): TenkijpIDUserData?

    @DELETE("/v1.0/me")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun deleteTenkijpIdMe(@Header("Authorization") bearer: String): TenkijpIdMeResult?

    @GET("/v1.0/forecast-points")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun requestForecastPointData(@Header("Authorization") token: String): ForecastPointApiData

    /**
     * Sends the full ForecastPointApiData as the JSON body of a POST to the same path that
     * requestForecastPointData reads with GET. Non-2xx replies come back in the Response rather
     * than as exceptions.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/v1.0/forecast-points")
    suspend fun postForecastPointData(@Header("Authorization") token: String, @Body addForecastPointData: ForecastPointApiData): Response<JsonObject>

    /**
     * No Authorization header is sent here, unlike the other v1.0 calls. The relative path
     * resolves under the base URL's path.
     */
    @GET("v1.0/gmo-items")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun getGmoItems(): GmoItemsData

    /**
     * The singular weather-check path is read here and posted to by weatherCheck, while
     * getWeatherCheckConsecutiveResult uses the plural weather-checks.
     */
    @GET("v1.0/weather-check")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun getWeatherCheckTodayResult(@Header("Authorization") token: String): WeatherCheckTodayResult

    /**
     * fromParam and toParam are sent as the from and to query values exactly as formatted by the
     * caller. The reply parses as a JSON array into a List, one element per array entry.
     */
    @GET("v1.0/weather-checks")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun getWeatherCheckConsecutiveResult(@Header("Authorization") token: String, @Query("from") fromParam: String, @Query("to") toParam: String): List<WeatherCheckConsecutiveResult>

    /**
     * There is no static User-agent header on this call. The default argument sends USER_AGENT
     * ("TenkiJPApp"), which differs from the "valnoria" used by the static headers elsewhere.
     * Passing a value replaces it.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("v1.0/weather-check")
    suspend fun weatherCheck(@Header("Authorization") token: String, @Header("User-Agent") userAgent: String = USER_AGENT): WeatherCheckRewardData

    /**
     * Like the neighbouring v1.0 calls, the path has no leading slash, so it resolves relative to
     * the base URL's path.
     */
    @GET("v1.0/membership/balance")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun getMembershipBalance(@Header("Authorization") token: String): MembershipBalanceData

    /**
     * The leading slash makes this path resolve from the host root, unlike the relative v1.0 paths
     * above.
     */
    @GET("/v1.0/diagnosis/result")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun getDiagnosisResult(@Header("Authorization") token: String): MyTenkiEltavikDiagnosisResult

    @GET
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun getDiagnosisHazardMapArea(@Url diagnosisHazardMapUrl: String): MyTenkiEltavikDiagnosisHazardMapsListData

    /**
     * Sends no Authorization header. The reply is parsed into ApplicationVersionResult.
     */
    @GET("/application-info/version")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun getApplicationVersion(): ApplicationVersionResult


    /**
     * A POST with no body, where the only per-call data is the X-Contentselection-Id header.
     * Unlike most methods here, it has no static Content-Type or User-agent header.
     */
    @POST("/api/v1/sugotoku/daily-reward")
    suspend fun requestSugotokuDailyReward(
        @Header("X-Contentselection-Id") contentId: String,
    ): SugotokuRewardData

    /**
     * Reads the reward status with the same content-selection header used by
     * requestSugotokuDailyReward.
     */
    @GET("/api/v1/sugotoku/reward")
    suspend fun requestSugotokuReward(
        @Header("X-Contentselection-Id") contentId: String,
    ): SugotokuRewardStatus


    /**
     * Retrofit omits a query parameter whose value is null, so passing null for yM sends no
     * year_month at all. A non-null value is percent-encoded and appended.
     */
    @GET("/api/v1/sugotoku/reward-acquired-status")
    suspend fun requestSugotokuRewardAcquiredStatus(
        @Header("X-Contentselection-Id") contentId: String,
        @Query("year_month") yM : String?,
    ): SugotokuRewardAcquiredStatus
}
