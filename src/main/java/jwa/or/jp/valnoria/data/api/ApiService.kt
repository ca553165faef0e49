/*
 * Declares the app's HTTP endpoints as a Retrofit interface of suspend functions; Retrofit
 * generates the implementation at runtime from the annotations. A caller gets an instance for one
 * base URL from ApiServiceFactory.create and calls a method from a coroutine. It receives the
 * response body already decoded into the named data class by the converters the factory registers.
 * Most endpoints are GETs of static JSON files keyed by a code in the path. The push endpoints
 * mostly come in pairs, one taking a ready-made query map and one taking named query values, and
 * the account endpoints take an Authorization header supplied by the caller.
 */
package jwa.or.jp.valnoria.data.api

import jwa.or.jp.valnoria.data.apidata.AmedasLiveSummaryApiData
import jwa.or.jp.valnoria.data.apidata.ApplicationVersionResult
import jwa.or.jp.valnoria.data.apidata.ChartData
import jwa.or.jp.valnoria.data.apidata.DaysReadingData
import jwa.or.jp.valnoria.data.apidata.DisasterData
import jwa.or.jp.valnoria.data.apidata.EarthquakeData
import jwa.or.jp.valnoria.data.apidata.FacilityData
import jwa.or.jp.valnoria.data.apidata.FcmForecastTopicUploadResult
import jwa.or.jp.valnoria.data.apidata.FcmRainCloudTopicDeleteResultData
import jwa.or.jp.valnoria.data.apidata.FcmRainCloudTopicSubscribeResultData
import jwa.or.jp.valnoria.data.apidata.FcmTempDiffTopicDeleteResultData
import jwa.or.jp.valnoria.data.apidata.FcmTempDiffTopicStatusResultData
import jwa.or.jp.valnoria.data.apidata.FcmTempDiffTopicSubscribeResultData
import jwa.or.jp.valnoria.data.apidata.FcmTestNotificationData
import jwa.or.jp.valnoria.data.apidata.FcmTopicsRawData
import jwa.or.jp.valnoria.data.apidata.ForecastGamKeyValueData
import jwa.or.jp.valnoria.data.apidata.ForecastPointSearchApiData
import jwa.or.jp.valnoria.data.apidata.ForecastResponseBody
import jwa.or.jp.valnoria.data.apidata.GmoItemsData
import jwa.or.jp.valnoria.data.apidata.GouuDateTimeData
import jwa.or.jp.valnoria.data.apidata.ImportantInformationResponseBody
import jwa.or.jp.valnoria.data.apidata.InHouseAdsData
import jwa.or.jp.valnoria.data.apidata.LatLon2JisData
import jwa.or.jp.valnoria.data.apidata.LiveNearData
import jwa.or.jp.valnoria.data.apidata.LiveRadarData
import jwa.or.jp.valnoria.data.apidata.MembershipBalanceData
import jwa.or.jp.valnoria.data.apidata.MembershipServerInformationResponseBody
import jwa.or.jp.valnoria.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import jwa.or.jp.valnoria.data.apidata.MyTenkiEltavikDiagnosisResult
import jwa.or.jp.valnoria.data.apidata.NoticeData
import jwa.or.jp.valnoria.data.apidata.ReadingData
import jwa.or.jp.valnoria.data.apidata.ReadingResponseData
import jwa.or.jp.valnoria.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.data.apidata.TenkijpIdMeResult
import jwa.or.jp.valnoria.data.apidata.TenkijpLivedData
import jwa.or.jp.valnoria.data.apidata.TwoWeekForecastResponseBody
import jwa.or.jp.valnoria.data.apidata.UserTracksRequest
import jwa.or.jp.valnoria.data.apidata.UserTracksResponse
import jwa.or.jp.valnoria.data.apidata.WarnData
import jwa.or.jp.valnoria.data.apidata.WeatherCheckConsecutiveResult
import jwa.or.jp.valnoria.data.apidata.WeatherCheckRewardData
import jwa.or.jp.valnoria.data.apidata.WeatherCheckTodayResult
import jwa.or.jp.valnoria.data.apidata.YouTubePlaylistData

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
 * A path that starts with a slash resolves against the root of the base URL's host and drops any
 * path the base URL carries. A path such as v1.0/gmo-items resolves under the base URL's own path,
 * so which methods work depends on the base URL the instance was built with. Each method returns
 * the decoded body directly, so a non-2xx status is thrown as retrofit2.HttpException and a
 * transport failure as an IOException, and callers must catch both.
 */
interface ApiService {

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/app/youtube/videos/{type}.json")
    suspend fun requestYouTubePlaylistData(@Path("type") type:String): YouTubePlaylistData

    /**
     * jisCode becomes the whole file name: 12345 requests
     * /static-api/tenki-app/v2/warn/12345.json.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/tenki-app/v2/warn/{jisCode}.json")
    suspend fun requestWarnData(@Path("jisCode") jisCode: String): WarnData

    /**
     * The placeholder fills only part of a segment: jisCode 12345 requests
     * forecast-days-dfp-targeting-kv-12345.json.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/forecast-dfp/forecast-days-dfp-targeting-kv-{jisCode}.json")
    suspend fun requestForecastGamKeyValueData(@Path("jisCode") jisCode: String): ForecastGamKeyValueData

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/v5/forecast-{jisCode}.json")
    suspend fun requestForecastDays(@Path("jisCode") jisCode: String): ForecastResponseBody

    /**
     * Reads the forecast-tenweek-point file for the code and decodes it as
     * TwoWeekForecastResponseBody, so a change to that file's shape belongs in that class.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/v5/forecast-tenweek-point-{jisCode}.json")
    suspend fun requestForecastHoursData(@Path("jisCode") jisCode: String): TwoWeekForecastResponseBody

    //カテゴリ内の記事一覧ページ
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/v2/reading/forecaster-diary-area-{areaID}-{pageNum}.json")
    suspend fun requestReadingForecasterDiaryData(
        @Path("areaID") areaId: Int,
        @Path("pageNum") pageNum: Int
    ): ReadingData

    //カテゴリ内の記事一覧ページ
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/v2/reading/topics-area-{areaId}.json")
    suspend fun requestDaysReadingData(@Path("areaId") areaId: String): DaysReadingData

    //記事ページ
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/v2/reading/suppl-article-{pageNum}.json")
    suspend fun requestReadingSupplData(@Path("pageNum") pageNum: Int): ReadingData

    //ホーム画面のカード用データ
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/app/reading/")
    suspend fun requestReadingData(): ReadingResponseData

    //ホーム画面ライブ画面用データ
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/v2/amedas/recent-entry/{amedasCode}.json")
    suspend fun requestAmedasLiveSummaryData(
        @Path("amedasCode") amedasCode: String
    ): AmedasLiveSummaryApiData

    /**
     * Reads the per-code detail file under the v2 amedas path; requestLiveNearData below uses the
     * amedas path without the v2 segment.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/v2/amedas/detail/{amedasCode}.json")
    suspend fun requestTenkijpLivedData(@Path("amedasCode") amedasCode: String): TenkijpLivedData


    /**
     * The Int page is written in decimal into the file name, so page 2 requests earthquake_2.json,
     * while the overload below with no argument requests earthquake.json.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/tenki-app/earthquake/earthquake_{page}.json")
    suspend fun requestEarthquakeData(@Path("page") page: Int): EarthquakeData

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/tenki-app/earthquake/earthquake.json")
    suspend fun requestEarthquakeData(): EarthquakeData

    //ホーム画面のデータ端末のポイを緯度経度情報から算出するデータ
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/geoapi/V1/reverseGeoCoder")
    suspend fun requestDetailLocation(@QueryMap(encoded = true) queries: Map<String, String>): LatLon2JisData

    /**
     * Unlike the two amedas calls above, this path has no v2 segment, so the same code value
     * reaches a different directory.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/amedas/near-entries/{amedasCode}.json")
    suspend fun requestLiveNearData(@Path("amedasCode") amedasCode: String): LiveNearData

    //ホーム画面のライブ画像のデータ
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/radar/{dataType}.json")
    suspend fun requestLiveRadarData(@Path("dataType") dataType: String): LiveRadarData


    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/tenki-app/eltavik.json")
    suspend fun requestDisasterData(): DisasterData

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/entries-long.json")
    suspend fun requestGouuDateTimeData15(): GouuDateTimeData

    /**
     * This call and the next read from /remote-config/json/ on the same host as the /static-api
     * files, because the leading slash makes the path host-relative.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/remote-config/json/important_information.json")
    suspend fun requestImportantInformationData(): ImportantInformationResponseBody

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/remote-config/json/membership_server_info.json")
    suspend fun requestMembershipServerInformationData(): MembershipServerInformationResponseBody

    /**
     * Decodes app-notice.json as InHouseAdsData; requestNoticeData reads a different file,
     * information/android.json, into NoticeData.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/tenki-app/app-notice.json")
    suspend fun requestInHouseAdsData(): InHouseAdsData

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/information/android.json")
    suspend fun requestNoticeData(): NoticeData


    /**
     * The header text is built from companion constants by string templates, which annotation
     * arguments allow only for compile-time const vals. With 604800 seconds it reads
     * max-age=604800, max-stale=604800, letting a cache that honours request directives serve a
     * stored response up to seven days old or up to seven days past expiry.
     */
    @Headers(
        "Content-Type: application/json; charset=utf-8",
        "Cache-Control: max-age=${cityAndFacilityCacheTime}, max-stale=$cityAndFacilityCacheTime",
        "User-agent: valnoria"
    )
    @GET("/static-api/tenki-app/search/search-master.json")
    suspend fun requestCityAndFacilityApiData(): ForecastPointSearchApiData

    /**
     * Same directives, but taken from facilityCacheTime, so the facility files can get a different
     * lifetime by changing that constant alone.
     */
    @Headers(
        "Content-Type: application/json; charset=utf-8",
        "Cache-Control: max-age=${facilityCacheTime}, max-stale=${facilityCacheTime}",
        "User-agent: valnoria"
    )
    /**
     * facilityType fills the file name, so a type value of x requests
     * /static-api/tenki-app/leisure/v2/x.json.
     */
    @GET("/static-api/tenki-app/leisure/v2/{facilityType}.json")
    suspend fun requestFacilityData(@Path("facilityType") type: String): FacilityData

    //分適用のチャートデータ（各種データとライブの理由など）
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/static-api/app/chart.json")
    suspend fun requestChartData(): ChartData

    //通知状況取得（fcmはService使う）
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/status.html")
    suspend fun requestFCMTopicInfo(@QueryMap(encoded = true) queries: Map<String, String>): FcmTopicsRawData

    /**
     * With encoded = true the map's names and values are inserted as given, so callers must
     * percent-encode them first. Although the path ends in .html, the body goes through the JSON
     * converter, and a response that is not JSON fails to decode.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/forecast/test.html")
    suspend fun requestForecastPushTest(@QueryMap(encoded = true) queries: Map<String, String>): FcmTestNotificationData

    /**
     * Retrofit appends the queries in parameter order and encodes them, so token abc and jiscode
     * 12345 give test.html?token=abc&jiscode=12345, and a : or & inside a value is
     * percent-encoded.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/forecast/test.html")
    suspend fun requestForecastPushTest(
        @Query("token") token: String,
        @Query("jiscode") jiscode: String,
    ): FcmTestNotificationData

    /**
     * Same map and named pairing as the forecast test, against rain-notice/test.html.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/rain-notice/test.html")
    suspend fun requestRainCloudTestNotification(@QueryMap(encoded = true) queries: Map<String, String>): FcmTestNotificationData

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/rain-notice/test.html")
    suspend fun requestRainCloudTestNotification(
        @Query("token") token: String,
        @Query("jiscode") jiscode: String,
    ): FcmTestNotificationData

    /**
     * Same pairing again, against temp-diff/test.html.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/temp-diff/test.html")
    suspend fun requestTempDiffTestNotification(@QueryMap(encoded = true) queries: Map<String, String>): FcmTestNotificationData

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/temp-diff/test.html")
    suspend fun requestTempDiffTestNotification(
        @Query("token") token: String,
        @Query("jiscode") jiscode: String,
    ): FcmTestNotificationData

    /**
     * The map form sends whatever keys the caller puts in, and nothing here checks that the map
     * holds the keys the named overload below sends.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/forecast/add.html")
    suspend fun subscribeForecastTopic(@QueryMap(encoded = true) queries: Map<String, String>): FcmForecastTopicUploadResult

    /**
     * Sends six queries in parameter order. Each time-of-day flag is a String whose form the
     * caller chooses, and an empty string still sends the key with an empty value, as in morning=.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/forecast/add.html")
    suspend fun subscribeForecastTopic(
        @Query("token") token: String,
        @Query("jiscode") jiscode: String,
        @Query("morning") morning: String,
        @Query("afternoon") afternoon: String,
        @Query("evening") evening: String,
        @Query("night") night: String,
    ): FcmForecastTopicUploadResult

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/rain-notice/add.html")
    suspend fun subscribeRainCloudTopic(@QueryMap(encoded = true) queries: Map<String, String>): FcmRainCloudTopicSubscribeResultData

    /**
     * The named rain-notice subscription takes only token and jiscode, with no time-of-day values.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/rain-notice/add.html")
    suspend fun subscribeRainCloudTopic(
        @Query("token") token: String,
        @Query("jiscode") jiscode: String
    ): FcmRainCloudTopicSubscribeResultData

    /**
     * A Map<String, String> cannot carry a repeated key, but a List query emits one times[]
     * parameter per element in list order. A two-element list sends the parameter twice, and an
     * empty list sends it not at all.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/temp-diff/add.html")
    suspend fun subscribeTempDiffTopic(
        @Query("token") token: String,
        @Query("jiscode") jiscode: String,
        @Query("times[]") times: List<String>
    ): FcmTempDiffTopicSubscribeResultData

    /**
     * The temp-diff status lookup has only the map form, so its values must already be
     * percent-encoded.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/temp-diff/status.html")
    suspend fun requestTempDiffTopicStatus(@QueryMap(encoded = true) queries: Map<String, String>): FcmTempDiffTopicStatusResultData

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/rain-notice/remove.html")
    suspend fun unsubscribeRainCloudTopic(@QueryMap(encoded = true) queries: Map<String, String>): FcmRainCloudTopicDeleteResultData

    /**
     * Removal takes only the token, so the named form has a single query.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/rain-notice/remove.html")
    suspend fun unsubscribeRainCloudTopic(
        @Query("token") token: String,
    ): FcmRainCloudTopicDeleteResultData

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/temp-diff/remove.html")
    suspend fun unsubscribeTempDiffTopic(@QueryMap(encoded = true) queries: Map<String, String>): FcmTempDiffTopicDeleteResultData

    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @GET("/api/inapp/push/android/temp-diff/remove.html")
    suspend fun unsubscribeTempDiffTopic(
        @Query("token") token: String,
    ): FcmTempDiffTopicDeleteResultData


    /**
     * These v1.0 paths have no leading slash and no valnoria User-agent header, so they resolve
     * below whatever path the base URL carries.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("v1.0/gmo-items")
    suspend fun getGmoItems(): GmoItemsData

    /**
     * The Authorization value is sent verbatim, so the caller must add any scheme prefix the
     * server expects.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("v1.0/membership/balance")
    suspend fun getMembershipBalance(
        @Header("Authorization") authorization: String,
    ): MembershipBalanceData

    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("v1.0/weather-check")
    suspend fun getWeatherCheckTodayResult(
        @Header("Authorization") authorization: String,
    ): WeatherCheckTodayResult

    /**
     * from and to are plain strings, so the caller sets their format. The response is a JSON array
     * decoded element by element into the List, and an empty array yields an empty list.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("v1.0/weather-checks")
    suspend fun getWeatherCheckConsecutiveResult(
        @Header("Authorization") authorization: String,
        @Query("from") from: String,
        @Query("to") to: String,
    ): List<WeatherCheckConsecutiveResult>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("v1.0/weather-check")
    suspend fun weatherCheck(
        @Header("Authorization") authorization: String,
        @Header("User-Agent") userAgent: String = USER_AGENT
    ): WeatherCheckRewardData

    /**
     * The JSON converter serializes the request object into the body, so UserTracksRequest needs a
     * kotlinx serializer or the call fails before sending.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "User-agent: valnoria")
    @POST("/api/v1/tracks")
    suspend fun postUserTracksData(
        @Body request: UserTracksRequest
    ): UserTracksResponse

    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("/application-info/version")
    suspend fun getApplicationVersion(): ApplicationVersionResult

    /**
     * Unlike the v1.0 paths above, this one starts with a slash, so it hits /v1.0/me at the host
     * root whatever path the base URL has.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("/v1.0/me")
    suspend fun getTenkijpIdMe(
        @Header("Authorization") authorization: String,
    ): TenkijpIDUserData

    @Headers("Content-Type: application/json; charset=utf-8")
    @GET("/v1.0/diagnosis/result")
    suspend fun getDiagnosisResult(
        @Header("Authorization") authorization: String,
    ): MyTenkiEltavikDiagnosisResult

    @Headers("Content-Type: application/json; charset=utf-8")
    @GET()
    suspend fun getDiagnosisHazardMapArea(
        @Url url:String,
    ): MyTenkiEltavikDiagnosisHazardMapsListData

    /**
     * Targets the same /v1.0/me resource as getTenkijpIdMe, with the DELETE method, and decodes
     * the reply as TenkijpIdMeResult.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @DELETE("/v1.0/me")
    suspend fun deleteTenkijpIdMe(
        @Header("Authorization") authorization: String,
    ): TenkijpIdMeResult



    /**
     * Annotation strings inside the interface can refer to these companion constants without
     * qualification.
     */
    companion object {
        /**
         * Seconds for the Cache-Control directives: 60 * 60 * 24 * 7 = 604800, one week.
         */
        const val cityAndFacilityCacheTime = 60 * 60 * 24 * 7
        const val facilityCacheTime = 60 * 60 * 24 * 7
        /**
         * Used in the shown code only as the default for weatherCheck's User-Agent header.
         */
        private const val USER_AGENT = "TenkiJPApp"
    }
}
