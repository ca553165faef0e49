/*
 * Drives a rain radar map screen by keeping seek bar state, a time label and tile overlay
 * visibility in LiveData, and by measuring two distance circles from the map camera. Data from the
 * repository's dataSubject enables the seek bar, sets its max and moves progress to the entry
 * matching the recent tile URL. Each progress change then rewrites the label and shows only the
 * overlay at that index. While the moving flag is set and a map has been pushed into
 * googleMapSubject, a 100 ms ticker republishes inner and outer circle data with distance text.
 */
package jwa.or.jp.valnoria.contents.gouu

import android.graphics.Point
import android.location.Location
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.ads.HideAdsRepository
import jwa.or.jp.valnoria.model.repository.data.GouuDateTimeDataRepository
import jwa.or.jp.valnoria.model.repository.flag.TermOfUseFlagRepository

import timber.log.Timber

class GouuRadarViewModel() : ViewModel() {

    /**
     * Holds the ticker and repository subscriptions made in init; onCleared clears them.
     */
    private val compositeDisposable = CompositeDisposable()
    val termOfUseFlagRepository = TermOfUseFlagRepository

    val isHideAdsLive = HideAdsRepository.isHideAdsState().asLiveData()
    /**
     * The circle ticker does nothing until a map has been pushed here, because its filter checks
     * hasValue before reading the value.
     */
    val googleMapSubject = BehaviorSubject.create<GoogleMap>()
    val gouuDateTimeDataRepository = GouuDateTimeDataRepository
    val isMapReadySubject = BehaviorSubject.createDefault<Boolean>(false)


    // region seekBar
    val isPlayingLive = MutableLiveData<Boolean>().apply {
        value = false
    }

    val isSeekBarEnableLive = MutableLiveData<Boolean>().apply {
        value = false  // 初期値はdisableにしておく
    }

    /**
     * Holds the last valid entry index, or 0 when the data has no entries or after a reset.
     */
    val seekBarMaxLive = MutableLiveData<Int>().apply {
        value = 0
    }

    val seekBarProgressLive = MutableLiveData<Int>().apply {
        value = 0
    }

    val dateTimeLabelLive = MutableLiveData<String>().apply {
        value = "\u8aad\u307f\u8fbc\u307f\u4e2d"
    }
    // endregion

    // region innerとouterのcameraposごとの円の情報
    // intervalを使って定期的にカメラ位置を取得
    private val intervalCircleUpdateObs = Observable.interval(100, TimeUnit.MILLISECONDS)
            .filter { isMovingCame && googleMapSubject.hasValue() }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Runs on the main thread because observeOn precedes map, so the projection and
                // camera target are read there before being handed on as a pair.
                val projection = googleMapSubject.value!!.projection
                val googleMapCenterOnMap = googleMapSubject.value!!.cameraPosition.target  // googleMap中心のlatlng
                Pair<Projection, LatLng>(projection, googleMapCenterOnMap)
            }

    val innerCircleDataSubject = BehaviorSubject.create<GouuRadarViewModel.CircleData>()
    val outerCircleDataSubject = BehaviorSubject.create<GouuRadarViewModel.CircleData>()
    val isCircleVisibleLive = MutableLiveData<Boolean>().apply {
        value = true
    }
    val innerCircleRadiusLive = MutableLiveData<String>().apply {
        value = ""
    }
    val outerCircleRadiusLive = MutableLiveData<String>().apply {
        value = ""
    }
    val isNoAlphaLive = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Read by the ticker filter on every 100 ms tick, so flipping it starts or stops circle
     * updates within about one tick.
     */
    var isMovingCame = false
    // endregion

    // region 注意事項

    val isNotesOpenLive = MutableLiveData<Boolean>().apply {
        value = false
    }
    // UI要素の情報
    var defNotesX = 0  // 注意事項Viewの初期X座標


    // endregion

    // 初期ロード用LatLng
    var firstZoomLatLng : LatLng? = null

    // 雨雲レイヤーを表示/非表示にするために使用
    val tileOverlayList = arrayListOf<TileOverlay>()




    init {
        initSeekBarParam()

        // SeekBarの値変化の監視
        var oldProgress = 0
        // observeForever is used because a ViewModel has no lifecycle owner to observe with.
        seekBarProgressLive.observeForever {
            it?.let {
                if (oldProgress != it) {
                    seekTo(it)
                    oldProgress = it
                }
            }
        }

        // 露天レーダー上の円(2種類)が位置更新された時に実行する処理
        intervalCircleUpdateObs.observeOn(Schedulers.computation()).subscribeBy(onError = {
            Timber.e(it, "cameraPosProcessor: \u30a8\u30e9\u30fc: ")
        }, onComplete = {}, onNext = {
            val projection = it.first
            val googleMapCenterOnMap = it.second
            Timber.d("cameraPosProcessor: googleMapCenterOnMap = $googleMapCenterOnMap")

            // innerCircleとouterCircleの半径をセット
            innerCircleDataSubject.onNext(calcInnerCircleRadius(projection, googleMapCenterOnMap))
            outerCircleDataSubject.onNext(calcOuterCircleRadius(projection, googleMapCenterOnMap))
        }).addTo(compositeDisposable)


        // 1. GouuDateTimeDataの日時一覧を取得完了したタイミングでseekBarの有効化
        // 2. 直近の時刻までseekBarのprogressを進める
        gouuDateTimeDataRepository.dataSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
            Timber.e(it, "\u30a8\u30e9\u30fc ")
            isSeekBarEnableLive.postValue(false)
            initSeekBarParam()
        }, onComplete = {}, onNext = {
            isSeekBarEnableLive.postValue(true)
            if (it.entries.size - 1 >= 0) {
                seekBarMaxLive.postValue(it.entries.size - 1)
            }
            else {
                seekBarMaxLive.postValue(0)
            }
            seekBarProgressLive.postValue(getRecentIndex())
            Timber.d("gouuDateTimeDataRepository.dataSubject onNext \u8c6a\u96e8\u30c7\u30fc\u30bf\u53d6\u5f97")
        }).addTo(compositeDisposable)

    }

    /**
     * Disables the seek bar and puts its max and progress back to 0; both the constructor and the
     * error path call it.
     */
    private fun initSeekBarParam() {
        isSeekBarEnableLive.postValue(false)
        seekBarMaxLive.postValue(0)
        seekBarProgressLive.postValue(0)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun updateGouuDateTimeData() {
        // Disables the bar while a fetch runs; the next dataSubject onNext enables it again.
        isSeekBarEnableLive.postValue(false)
        gouuDateTimeDataRepository.fetchData()

    }

    /**
     * SeekBarの値変化からの呼び出し
     */
    private fun seekTo(progress : Int) {
        Timber.d(progress.toString())
        // 時間ラベルの表示を書き換え
        val data = gouuDateTimeDataRepository.dataSubject.value

        // ラベルを空白で区切り、先頭2要素を改行でつなぐ
        val labelStrList = data?.entries?.get(progress)
                ?.label
                ?.replace("&nbsp;", " ")
                ?.split(" ")
        labelStrList!!
        // "A&nbsp;B C" becomes "A\nB". A label without spaces is shown whole.
        val resultLabelStr = if (labelStrList.size >= 2) {
            "${labelStrList[0]}\n${labelStrList[1]}"
        }
        else {
            labelStrList[0]
        }
        dateTimeLabelLive.postValue(resultLabelStr)

        // 指定indexのタイルレイヤーだけを表示する
        tileOverlayList.forEachIndexed { index, tileOverlay ->
            tileOverlay.isVisible = if (progress == index) true else false
        }
    }

    /**
     * 直近の日時データのindex
     */
    fun getRecentIndex(): Int {
        // Returns 0 when no data has arrived yet or when no entry has the recent tile URL; for
        // example, a match at entry 5 returns 5.
        if (gouuDateTimeDataRepository.dataSubject.hasValue().not()) return 0

        val data = gouuDateTimeDataRepository.dataSubject.value!!
        val recentTileUrl = data.recent.tileUrl

        val index = data.entries.indexOfFirst {
            recentTileUrl == it.tileUrl
        }
        return if (index >= 0) index else 0
    }


    /**
     * 指定の地図の領域から、内円と外円の半径を算出してSubjectが解放する値を計算する
     */
    private fun calcInnerCircleRadius(projection: Projection,
                                    googleMapCenterOnMap: LatLng): GouuRadarViewModel.CircleData {
        // Uses 0.4 of the center's screen x as the inner radius in pixels and publishes its text
        // form as a side effect.
        val data = calcCircleRadius(projection, googleMapCenterOnMap, 0.4f)
        innerCircleRadiusLive.postValue(getCircleDistanceText(data.radius))
        return data
    }

    private fun  calcOuterCircleRadius(projection: Projection,
                                       googleMapCenterOnMap: LatLng) : GouuRadarViewModel.CircleData {
        // Uses 0.8 of the center's screen x, twice the inner offset, for the outer circle.
        val data = calcCircleRadius(projection, googleMapCenterOnMap, 0.8f)
        outerCircleRadiusLive.postValue(getCircleDistanceText(data.radius))
        return data
    }

    /**
     * Converts the center to pixels, moves right by center.x × factor, converts back to LatLng and
     * measures meters; with center x = 540, the inner edge lands at x = 756 and the outer edge at
     * x = 972.
     */
    private fun calcCircleRadius(projection: Projection, googleMapCenterOnMap: LatLng, circleRadiusPer: Float) : GouuRadarViewModel.CircleData {
        // 中心の画面上の座標を取得
        val googleMapCenterPoint = projection.toScreenLocation(googleMapCenterOnMap)

        val horizontalInnerCircleScreenLocX = googleMapCenterPoint.x * circleRadiusPer
        val horizontalInnerCirclePointOnDisplay = Point(googleMapCenterPoint.x + horizontalInnerCircleScreenLocX.toInt(), googleMapCenterPoint.y)

        // googleMap上の座標を取得
        val horizontalInnerCircleLocation = projection.fromScreenLocation(horizontalInnerCirclePointOnDisplay)

        // googleMap上の中心点と円の端までの距離を算出
        val centerPointLocation = Location("").also {
            it.latitude = googleMapCenterOnMap.latitude
            it.longitude = googleMapCenterOnMap.longitude
        }
        // Location objects are built only so distanceTo can measure the distance between the two
        // points.
        val horizontalInnerCircleLocationLoc = Location("horizontalInnerCircleLocation").also {
            it.latitude = horizontalInnerCircleLocation.latitude
            it.longitude = horizontalInnerCircleLocation.longitude
        }

        // distanceTo returns the approximate distance in meters as a Float.
        val distance = centerPointLocation.distanceTo(horizontalInnerCircleLocationLoc)

        return CircleData(cameraPos = googleMapCenterOnMap,
                horizontalCirclePointOnDisplay = horizontalInnerCirclePointOnDisplay,
                radius = distance)
    }


    /**
     * At 1000 m and above, rounds to 0.1 km (1234 m → 12.84 → 12 → "1.2km"); below that, rounds to
     * whole meters (456.6 → "457m"). kiloMeters / 10 is integer division, giving 100.
     */
    private fun getCircleDistanceText(meters: Float): String {
        val kiloMeters = 1000
        if (meters >= kiloMeters) {
            // 約○○Kmという表示にする
            val k = ((meters / (kiloMeters / 10)) + 0.5).toInt()
            val distance = k / 10.0f
            return "${distance}km"
        }
        val distance = (meters + 0.5).toInt()
        return "${distance}m"
    }

    fun startUpdatingCircle() {
        // Lets the ticker start emitting circle data.
        isMovingCame = true
    }


    fun stopUpdatingCircle() {
        // Stops circle updates; the last values stay in the subjects.
        isMovingCame = false
    }

    /**
     * Holds the circle center, the screen point of its right edge and its radius in meters.
     */
    data class CircleData(val cameraPos: LatLng,  // カメラの位置(円の中心位置)
                            val horizontalCirclePointOnDisplay: Point,  // 画面上で円の最右端の座標
                            val radius: Float)  // メートル

    /**
     * Logs a select-content event whose param2Key value names the transition from originalState to
     * its opposite; for example, true gives "true -> false".
     */
    fun sendStateChangeEvent(selectContentParams: SelectContentParams, originalState: Boolean) {
        FirebaseManager.instance.sendSelectContentsEvent(selectContentParams, Bundle().apply {
            putString(selectContentParams.param2Key, if (originalState) "true -> false" else "false -> true")
        })
    }

}
