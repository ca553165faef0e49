/*
 * Wraps ApiService endpoints of several backends as RxJava streams. Each method logs, calls
 * ApiServiceFactory.create with one of the base URLs held here, turns the service's Single into a
 * Maybe where needed and sets Schedulers.io() for subscription. Several methods check their ids
 * first and return null instead of a stream, so callers must null-check before subscribing. Errors
 * are not handled in these methods; echoHttpError is a separate helper that callers can pass a
 * failure and a method name to for logging.
 */
package jwa.or.jp.valnoria.model.api

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.MyLocation
import jwa.or.jp.valnoria.model.data.DisasterData
import jwa.or.jp.valnoria.model.data.EarthquakeData
import jwa.or.jp.valnoria.model.data.FacilityData
import jwa.or.jp.valnoria.model.data.FacilityType
import jwa.or.jp.valnoria.model.data.ForecastData4Hours
import jwa.or.jp.valnoria.model.data.ForecastDaysWidgetData
import jwa.or.jp.valnoria.model.data.GouuDateTimeData
import jwa.or.jp.valnoria.model.data.LatLon2JisData
import jwa.or.jp.valnoria.model.data.LiveNearData
import jwa.or.jp.valnoria.model.data.LiveRadarData
import jwa.or.jp.valnoria.model.data.NoticeData
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.ReadingData
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity
import jwa.or.jp.valnoria.model.userinfo.prop.PropData
import jwa.or.jp.valnoria.util.Utils

import retrofit2.HttpException

import timber.log.Timber

object ApiRequesterLegacy {
    private val LOCATION_API_BASE_URL: String = "https://geo.forecast.example/"
    /**
     * Fixed at false, so each `if (isDebugBuildType) "" else …` below sends the real code or id.
     */
    private val isDebugBuildType = false
    /**
     * These three URLs are read from string resources when the object is first initialized, so
     * MyApp.instance must already be set at first use.
     */
    private val SAKURA_STATIC_BASE_URL: String = MyApp.instance.getString(R.string.sakura_static_base_url)
    private val PROP_BASE_URL: String = MyApp.instance.getString(R.string.prop_base_url)
    private val GOUU_BASE_URL: String = MyApp.instance.getString(R.string.base_url_gouu)

    /**
     * Only logs; nothing is rethrown or returned. For an HttpException, the status code and
     * request URL are logged only when an error body is present, and a null response is logged
     * without a code.
     */
    fun echoHttpError(methodName: String, e: Throwable) {
        if (e is HttpException) {
            val response = e.response()
            if (response == null) {
                // この場合はステータスコードは取れなさそう
                Timber.e(e, "echoHttpError(): HTTPエラー : $methodName: response is null")
                return
            }
            // HTTPエラーのステータスコード取得
            val statusCode = response.code()
            if (response.errorBody() != null) {
                if (statusCode >= 500) {
                    Timber.e(e, "echoHttpError(): HTTPエラー : $methodName: statusCode $statusCode url = ${response.raw().request.url}")
                } else {
                    Timber.e(e, "echoHttpError(): HTTPエラー : $methodName: statusCode $statusCode url = ${response.raw().request.url}")
                }
            }
        } else if (e is UnknownHostException) {
            Timber.e(e, "echoHttpError(): エラー: $methodName:")

        } else {
            Timber.e(e, "echoHttpError(): エラー: $methodName:")
        }
    }

    // region of GSF API
    fun postPropDataAsCompletable(propData: PropData): Completable {
        Timber.d("postPropDataAsCompletable() ")
        // Passes true as a second argument to the factory, unlike every other call here, and
        // returns the service's Completable for the POST with only the scheduler added.
        val propService: ApiService = ApiServiceFactory.create(PROP_BASE_URL, true)
        return propService.postPropDataAsSingle(propData)
                .subscribeOn(Schedulers.io())
    }
    // endregion

    // region of HeavyRain API
    fun requestGouuDateTimeData15AsMaybe(): Maybe<GouuDateTimeData> {
        Timber.d("requestGouuDateTimeData15AsMaybe() ")
        return ApiServiceFactory.create(GOUU_BASE_URL)
                .requestGouuDateTimeData15AsSingle()
                .toMaybe()
                .subscribeOn(Schedulers.io())
    }

    // endregion

    // region of SakuraInternet
    fun requestDisasterDataAsMaybe(): Maybe<DisasterData> {
        Timber.d("requestDisasterFlagAsMaybe() ")
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestDisasterFlag()
                .toMaybe()
                .subscribeOn(Schedulers.io())
    }
    // endregion

    // region of ペテン師API
    fun requestDetailLocationAsMaybe(location: MyLocation): Maybe<LatLon2JisData> {
        Timber.d("requestDetailLocationAsSingle() ")
        // 緯度経度JIS変換API
        val latitude = location.lat
        val longitude = location.lon
        // Each coordinate is narrowed to Float, passed to Utils.round with 4, and sent as text
        // under the lat and lon keys of the query map.
        val latStr = Utils.round(latitude.toFloat(), 4).toString()
        val lonStr = Utils.round(longitude.toFloat(), 4).toString()
        val map = HashMap<String, String>()
        map["lat"] = latStr
        map["lon"] = lonStr
        return ApiServiceFactory.create(LOCATION_API_BASE_URL)
                .requestDetailLocation(map)
                .toMaybe()
                .subscribeOn(Schedulers.io())
    }
    // endregion

    // region of AppAPI
    fun requestForecastHoursDataAsMaybe(pointData: PointData): Maybe<ForecastData4Hours>? {
        Timber.d("requestEveryHoursDataAsSingle() ${pointData.jisName}")
        if (pointData.jisCode <= 0) {
            Timber.d("requestEveryHoursDataAsSingle() jisCode = ${pointData.jisCode}")
            return null
        }
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestForecastHoursDataAsMaybe(if (isDebugBuildType) "" else "${pointData.jisCode}")
                .subscribeOn(Schedulers.io())
    }

    fun requestEarthquakeDataAsMaybe(): Maybe<EarthquakeData> {
        Timber.d("requestEarthquakeDataAsMaybe() ")
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestEarthquakeAsSingle()
                .toMaybe()
                .subscribeOn(Schedulers.io())
    }

    fun requestReadingDataAsMaybe(registeredForecastPointList: List<ForecastPointEntity>): Maybe<ReadingData> {
        Timber.d("requestReadingDataAsSingle() ")

        // One prefId per registered point, in list order; repeated ids are not removed.
        val prefIdStringList = registeredForecastPointList.map { it.prefId }

        // 0000にする
        val curDate = Date()
        // Digits are literal in a SimpleDateFormat pattern, so minutes and seconds are always
        // 0000: at 14:37 the string ends in 140000. The hour comes from the device's default time
        // zone; Locale.JAPAN does not change it.
        val currentPrefectureTime = SimpleDateFormat("yyyyMMddHH0000", Locale.JAPAN).format(curDate)

        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestReadingDataAsSingle(prefIdStringList, currentPrefectureTime)
                .toMaybe()
                .subscribeOn(Schedulers.io())
    }

    fun requestLiveRadarDataAsMaybe(selectedName: String, areaId: Int, prefId: Int): Maybe<LiveRadarData>? {
        Timber.d("requestLiveRadarDataAsSingle() ${selectedName}:${areaId}:${prefId}")
        // An empty name or a zero id yields null, even for japan_detail, which does not use either
        // id.
        if (selectedName.isEmpty() || areaId == 0 || prefId == 0) {
            return null
        }
        // Maps the selector to a resource name: area with areaId 3 gives area_3, and pref with
        // prefId 13 gives pref_13. An unknown selector gives null and so a null result.
        val nameJsonStr: String? = when (selectedName) {
            "japan_detail" -> selectedName
            "area" -> "area_${if (isDebugBuildType) "" else areaId}"
            "pref" -> "pref_${if (isDebugBuildType) "" else prefId}"
            else -> null
        }
        return if (nameJsonStr == null) {
            null
        } else {
            ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                    .requestLiveRadarData(nameJsonStr)
                    .toMaybe()
                    .subscribeOn(Schedulers.io())
        }
    }

    fun requestLiveNearDataAsMaybe(amedasCode: Int): Maybe<LiveNearData>? {
        Timber.d("requestLiveNearDataAsSingle() $amedasCode")
        // A code of 0 or below returns null; otherwise the code is sent as decimal text.
        return if (amedasCode <= 0) {
            null
        } else {
            ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                    .requestLiveNearData(if (isDebugBuildType) "" else "$amedasCode")
                    .toMaybe()
                    .subscribeOn(Schedulers.io())
        }
    }

    fun requestFacilityDataAsMaybe(facilityType: FacilityType): Maybe<List<FacilityData>> {
        Timber.d("requestFacilityDataAsSingle() ${facilityType.name}")
        // The enum constant's name, not its ordinal, is the request argument.
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestFacilityData(facilityType.name)
                .toMaybe()
                .subscribeOn(Schedulers.io())
    }

    fun requestForecastWidgetDataAsMaybe(jisCode: Int): Maybe<ForecastDaysWidgetData> {
        Timber.d("requestForecastWidgetDataAsMaybe() jisCode = $jisCode")
        // No check here: a zero or negative jisCode is still sent, unlike in
        // requestForecastHoursDataAsMaybe.
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestWidgetDataAsSingle(if (isDebugBuildType) "" else "$jisCode")
                .toMaybe()
                .subscribeOn(Schedulers.io())
    }

    fun requestNoticeDataAsMaybe(): Maybe<NoticeData> {
        Timber.d("requestNoticeDataAsSingle() ")
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestNoticeDataAsSingle()
                .toMaybe()
                .subscribeOn(Schedulers.io())
    }
    // endregion
}
