/*
 * Backs a rain radar map screen. It fetches radar frame data through the repository and exposes
 * that data, the seek bar, the time label, the toggles and two distance circles as flows. The init
 * block starts several collectors. A change in seek bar progress calls seekTo, which swaps the
 * visible tile overlay and the label. New radar data resets the seek bar maximum, jumps to the
 * recent frame and then enables the seek bar. A 100 ms polling flow recomputes both circles from
 * the map projection while the camera is flagged as moving. The view supplies googleMapStateFlow,
 * fills tileOverlayList in entry order and toggles circle updating around camera moves.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import android.graphics.Point
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import jwa.or.jp.valnoria.appshared.platform.PlatformManager
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.GouuDateTimeData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.ads.HideAdsRepository
import jwa.or.jp.valnoria.others.model.repository.data.AmagumoRadarDataRepository
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import jwa.or.jp.valnoria.others.model.repository.maptype.MapTypeRepository
import jwa.or.jp.valnoria.others.model.repository.maptype.MapTypeRepositoryImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class GouuRadarViewModel(
    private val amagumoRadarDataRepository: AmagumoRadarDataRepository
) : ViewModel() {

    companion object {
        /**
         * Used only by CircleData.createInitialValue as the placeholder center before any circle
         * has been computed.
         */
        val initialCameraPos = LatLng(36.093546785164165, 136.5948448330164)
    }

    var defNotesX = 0

    var firstZoomLatLng: LatLng? = null

    /**
     * Read by intervalCircleUpdateFlow on each tick and set only by startUpdatingCircle and
     * stopUpdatingCircle, so circles refresh only between those two calls.
     */
    private var isMovingCame = false
    val isHideAdsLive: LiveData<Boolean> = HideAdsRepository.isHideAdsState().asLiveData()
    val isSugotoku: Boolean = PlatformManager.isSugotoku()
    val termOfUseFlagRepository = TermOfUseFlagRepository

    val googleMapStateFlow = MutableStateFlow<GoogleMap?>(null)

    /**
     * replay = 1 keeps the latest data so seekTo and getRecentIndex can read it with firstOrNull.
     * A shared flow never completes, so before the first successful fetch those calls suspend
     * until data arrives.
     */
    private val _amagumoRadarDataFlow = MutableSharedFlow<GouuDateTimeData>(replay = 1)
    val amagumoRadarDataFlow = _amagumoRadarDataFlow.asSharedFlow()

    private val _isMapReadyStateFlow = MutableStateFlow(false)//mapReadyコールバック
    val isMapReadyStateFlow = _isMapReadyStateFlow.asStateFlow()

    val mapTypeRepository: MapTypeRepository = MapTypeRepositoryImpl()
    private val _isPlayingStateFlow = MutableStateFlow(false)
    val isPlayingStateFlow = _isPlayingStateFlow.asStateFlow()

    private val _isSeekBarEnableStateFlow = MutableStateFlow(false)
    val isSeekBarEnableStateFlow = _isSeekBarEnableStateFlow.asStateFlow()

    /**
     * The seek bar maximum starts at 1 and goes back to 1 on every initSeekBarParam, until data
     * sets the real maximum.
     */
    val seekBarMaxInitialValue = 1
    private val _seekBarMaxStateFlow = MutableStateFlow(seekBarMaxInitialValue)
    val seekBarMaxStateFlow = _seekBarMaxStateFlow.asStateFlow()

    /**
     * Public and mutable so the view can write the user's position; the init collector turns each
     * change into seekTo.
     */
    val seekBarProgressStateFlow = MutableStateFlow(0)

    private val _dateTimeLabelStateFlow = MutableStateFlow("読み込み中")
    val dateTimeLabelStateFlow = _dateTimeLabelStateFlow.asStateFlow()

    // カメラ移動中は100ミリ秒ごとにプロジェクションと中心座標を流す
    internal val intervalCircleUpdateFlow = flow<Pair<Projection, LatLng>> {
        // The loop never ends on its own. The flow is cold, so it runs only while collected in
        // viewModelScope, and the delay is where clearing the ViewModel cancels it.
        while (true) {
            googleMapStateFlow.value?.apply {
                if (isMovingCame) {
                    emit(Pair(projection, cameraPosition.target))
                }
            }
            delay(100)
        }
    }

    /**
     * Rewritten by the init collector on every tick while the camera moves; the inner circle is
     * written before the outer one.
     */
    internal val _innerCircleDataStateFlow = MutableStateFlow(CircleData.createInitialValue())
    val innerCircleDataStateFlow = _innerCircleDataStateFlow.asStateFlow()
    internal val _outerCircleDataStateFlow = MutableStateFlow(CircleData.createInitialValue())
    val outerCircleDataStateFlow = _outerCircleDataStateFlow.asStateFlow()

    private val _isCircleVisibleStateFlow = MutableStateFlow(true)
    val isCircleVisibleStateFlow = _isCircleVisibleStateFlow.asStateFlow()

    private val _innerCircleRadiusStateFlow = MutableStateFlow("")//innerCircleDataStateFlowと同じタイミングで発火。変換したstring値を保持
    val innerCircleRadiusStateFlow = _innerCircleRadiusStateFlow.asStateFlow()
    private val _outerCircleRadiusStateFlow = MutableStateFlow("")
    val outerCircleRadiusStateFlow = _outerCircleRadiusStateFlow.asStateFlow()

    private val _isNoAlphaStateFlow = MutableStateFlow(false)//画像の透過無し
    val isNoAlphaStateFlow = _isNoAlphaStateFlow.asStateFlow()

    private val _isNotesOpenStateFlow = MutableStateFlow(false)//注意が開いているか
    val isNotesOpenStateFlow = _isNotesOpenStateFlow.asStateFlow()

    /**
     * Position i must hold the overlay for entries[i], since seekTo shows only the overlay whose
     * index equals progress.
     */
    val tileOverlayList = arrayListOf<TileOverlay>()

    init {
        viewModelScope.launch {
            // Runs before any collector starts, so the seek bar begins disabled with max 1 and
            // progress 0.
            initSeekBarParam()
            launch {
                mapTypeRepository.getMapTypeFlow().collect {
                    Timber.d("init mapTypeRepository.getMapTypeFlow().collect mapType = $it")
                }
            }
            runCatching {
                viewModelScope.launch {
                    intervalCircleUpdateFlow.collect {
                        Timber.d("cameraPosProcessor: googleMapCenterOnMap = ${it.second}")
                        _innerCircleDataStateFlow.emit(calcInnerCircleRadius(it.first, it.second))
                        _outerCircleDataStateFlow.emit(calcOuterCircleRadius(it.first, it.second))
                    }
                }
            }.onFailure {

                Timber.e(it, "cameraPosProcessor: エラー: ")

            }
            launch {
                // Starting at 0 matches the initial progress, so the initial value does not
                // trigger seekTo; only real changes do.
                var oldProgress = 0
                seekBarProgressStateFlow.collect {
                    if (oldProgress != it) {
                        seekTo(it)
                        oldProgress = it
                    }
                }
            }
            launch {
                amagumoRadarDataFlow.collect {
                    val entriesSize = it.entries.size
                    // Example: 12 entries give max 11. An empty list gives max 0 instead of -1.
                    if (entriesSize - 1 >= 0) {
                        _seekBarMaxStateFlow.emit(entriesSize - 1)
                    }else{
                        _seekBarMaxStateFlow.emit(0)
                    }
                    // The progress collector sees this change and calls seekTo, which shows the
                    // recent frame's overlay and label.
                    seekBarProgressStateFlow.emit(getRecentIndex())
                    // The seek bar is enabled only 100 ms after the progress jump.
                    delay(100)
                    _isSeekBarEnableStateFlow.emit(true)
                    Timber.d("amagumoRadarDataFlow.collect 雨雲データ取得")
                }
            }
        }
    }

    private suspend fun initSeekBarParam() {
        //ボタン無効
        _isSeekBarEnableStateFlow.emit(false)
        //max,progress再設定
        _seekBarMaxStateFlow.emit(seekBarMaxInitialValue)
        seekBarProgressStateFlow.emit(0)
    }

    /**
     * Disables the seek bar first. On success the emitted data drives the init collector, which
     * re-enables it. On failure the seek bar is reset to max 1 and progress 0 and stays disabled,
     * while the replayed data from an earlier fetch stays in place.
     */
    suspend fun updateGouuDateTimeData() {
        Timber.d("updateGouuDateTimeData() ")
        //ボタン無効
        _isSeekBarEnableStateFlow.emit(false)
        runCatching {
            amagumoRadarDataRepository.getAmagumoRadarData()
        }.onSuccess {
            Timber.d("updateGouuDateTimeData() Success")
            // The repository result is a pair, and only its second element is published.
            _amagumoRadarDataFlow.emit(it.second)
        }.onFailure {
            Timber.e(it,"updateGouuDateTimeData() Failure")
            _isSeekBarEnableStateFlow.emit(false)
            initSeekBarParam()
        }
    }


    internal suspend fun seekTo(progress: Int) {
        Timber.d("seekTo() ${progress}")
        // get throws on an index outside entries, so progress must stay within 0..size-1, which
        // the seek bar maximum bounds. A null label leaves both the label and the overlays
        // unchanged.
        amagumoRadarDataFlow.firstOrNull()?.let { amagumoRadarDTO ->
            amagumoRadarDTO.entries?.get(progress)?.let { amagumoRadarData ->
                amagumoRadarData.label?.replace("&nbsp;", " ")?.let {
                    // The label has "&nbsp;" turned into spaces and is shown with its first two
                    // words on two lines. Any further words are dropped.
                    val splitedDateTime = it.split(" ")
                    // Example: a label "a b c" becomes "a\nb", and "a" stays "a".
                    val dateText = if (splitedDateTime.size >= 2) {
                        splitedDateTime[0] + "\n" + splitedDateTime[1]
                    } else {
                        splitedDateTime[0]
                    }
                    _dateTimeLabelStateFlow.emit(dateText)
                    // Exactly one overlay is visible when progress is below the list size;
                    // otherwise all overlays are hidden.
                    tileOverlayList.forEachIndexed { index, tileOverlay ->
                        tileOverlay.isVisible = (progress == index)
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the first entry whose tileUrl equals that of recent, or 0 when none
     * matches.
     */
    suspend fun getRecentIndex(): Int {
        var index = 0
        amagumoRadarDataFlow.firstOrNull()?.let { amagumoRadarDTO ->
            val recentEntry = amagumoRadarDTO.recent
            for (entryIndex in amagumoRadarDTO.entries.indices) {
                val entry = amagumoRadarDTO.entries[entryIndex]
                if (recentEntry.tileUrl == entry.tileUrl) {
                    index = entryIndex
                    break
                }
            }
        }
        return index
    }


    internal fun calcInnerCircleRadius(
        projection: Projection,
        googleMapCenterOnMap: LatLng
    ): CircleData {
        val innerCircleData =
            calcCircleRadius(projection, googleMapCenterOnMap, 0.4f)
        // The radius text is emitted in a separate coroutine, so it can update slightly after the
        // circle data is returned.
        viewModelScope.launch {
            _innerCircleRadiusStateFlow.emit(getCircleDistanceText(innerCircleData.radius))
        }
        return innerCircleData
    }

    internal fun calcOuterCircleRadius(
        projection: Projection,
        googleMapCenterOnMap: LatLng
    ): CircleData {
        val outerCircleData =
            calcCircleRadius(projection, googleMapCenterOnMap, 0.8f)
        viewModelScope.launch {
            _outerCircleRadiusStateFlow.emit(getCircleDistanceText(outerCircleData.radius))
        }
        return outerCircleData
    }

    private fun calcCircleRadius(
        projection: Projection,
        googleMapCenterOnMap: LatLng,
        circleRadiusPer: Float
    ): CircleData {
        val latLng = googleMapCenterOnMap
        val screenLocation = projection.toScreenLocation(latLng)
        // The edge point is offset by circleRadiusPer times the center's screen x, not by the
        // screen width. If the target sits at the screen center, x = 540 and 0.4 give 756, a shift
        // of 216 px, which is 0.4 of half the screen width.
        val horizontalInnerCircleLocationOnDisplay: Point = screenLocation.let {
            Point((it.x + it.x * circleRadiusPer).toInt(), it.y)
        }
        val horizontalInnerCircleLocation =
            projection.fromScreenLocation(horizontalInnerCircleLocationOnDisplay)
        // The provider string plays no part in distanceTo.
        val centerOfScreenLocation = Location("")
        centerOfScreenLocation.apply {
            latitude = latLng.latitude
            longitude = latLng.longitude
        }
        val horizontalInnerCircleLocationOnMap =
            Location("horizontalInnerCircleLocation")
        horizontalInnerCircleLocationOnMap.apply {
            latitude = horizontalInnerCircleLocation.latitude
            longitude = horizontalInnerCircleLocation.longitude
        }
        // distanceTo gives the distance in meters between the two points on the ellipsoid, which
        // becomes the circle radius.
        val distanceToInnerCircle = centerOfScreenLocation.distanceTo(horizontalInnerCircleLocationOnMap)
        return CircleData(
            googleMapCenterOnMap,
            horizontalInnerCircleLocationOnDisplay,
            distanceToInnerCircle
        )
    }

    private fun getCircleDistanceText(
        meter: Float
    ): String {
        // Rounds to 0.1 km: 1234 gives (12.34+0.5).toInt() = 12, so "1.2km", and 1250 gives
        // "1.3km". Below 1000 it rounds to whole meters, so 999.6 gives "1000m".
        return if (meter >= 1000) {
            "${(meter / 100 + 0.5).toInt() / 10.0f}km"
        } else {
            "${(meter + 0.5).toInt()}m"
        }
    }

    fun sendStateChangeEvent(selectContentParams: SelectContentParams, originalState: Boolean) {
        FirebaseManager.getInstance().sendSelectContentsEvent(
            selectContentParams, Bundle().apply {
                // Records the transition away from originalState, so both the old and new values
                // can be told from the event.
                putString(selectContentParams.param2Key, if (originalState) "true -> false" else "false -> true")//２つの状態が分かるように
            }
        )
    }

    suspend fun updateTimeSeekBarPlayingState(isPlaying: Boolean) {
        _isPlayingStateFlow.emit(isPlaying)
    }

    suspend fun switchCircleVisibleState() {
        _isCircleVisibleStateFlow.emit(!isCircleVisibleStateFlow.value)
    }

    suspend fun switchAlphaState() {
        _isNoAlphaStateFlow.emit(!isNoAlphaStateFlow.value)
    }

    suspend fun switchNotesOpenState() {
        _isNotesOpenStateFlow.emit(!_isNotesOpenStateFlow.value)
    }

    suspend fun updateMapReadyState(isMapReady: Boolean) {
        _isMapReadyStateFlow.emit(isMapReady)
    }

    /**
     * Set when the camera starts moving; the polling flow emits only while this flag is on.
     */
    fun startUpdatingCircle(){
        isMovingCame = true
    }

    fun stopUpdatingCircle() {
        isMovingCame = false
    }

    /**
     * radius is in meters. horizontalCirclePointOnDisplay is the screen pixel of the circle's
     * right edge, level with the center.
     */
    data class CircleData(val cameraPos: LatLng, val horizontalCirclePointOnDisplay: Point, val radius: Float) {
        companion object {
            fun createInitialValue(): CircleData{
                return CircleData(initialCameraPos, Point(0,0), 0f)
            }
        }
    }

}
