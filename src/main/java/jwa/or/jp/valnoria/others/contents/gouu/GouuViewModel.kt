/*
 * Drives a rain-radar map screen. It fetches a list of radar frames, turns them into a seekbar and
 * a tile overlay, and animates through the frames. Everything the view needs is kept in one
 * immutable UiState held by a MutableStateFlow and replaced with copy() on each change. Collectors
 * started in init react to the shared frame data, to the seekbar position and to the play flag.
 * updateGouuDateTimeData2 feeds those collectors, and a java.util.Timer moves playback forward by
 * writing the seekbar position. It also works out concentric-circle radii from the map projection,
 * picks the map style from the stored type and night mode, loads ad state, and queues one-shot UI
 * events until the view consumes them.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import app.ads.AdRequestFactory
import app.ads.AdSpace
import android.app.Application
import android.content.res.Configuration
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.UrlTileProvider
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import jwa.or.jp.valnoria.others.DataMigrationState
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.GouuDateTimeData
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.ads.HideAdsRepository
import jwa.or.jp.valnoria.others.model.repository.data.AmagumoRadarDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.AmagumoRadarDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import jwa.or.jp.valnoria.others.model.repository.maptype.MapTypeRepository
import jwa.or.jp.valnoria.others.model.repository.maptype.MapTypeRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import auth.platform.PlatformHolder
import app.map.state.AdViewUiState
import app.map.state.CircleData
import app.map.state.CircleState
import app.map.state.MapStyle
import app.map.state.PlayControlState
import app.map.state.UiEvent
import app.map.state.UiState
import timber.log.Timber

class GouuViewModel(
    app: Application,
    private val amagumoRadarDataRepository: AmagumoRadarDataRepository,
    internal val mapTypeRepository: MapTypeRepository,
) : ScreenTrackingViewModel(
    app,
    ScreenViewEvents.GOUU_RADAR_SCREEN,
) {
    /**
     * Factory for constructing GouuViewModel with parameter
     */
    class Factory(
        private val app: Application,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not inspected: the result is always a GouuViewModel with concrete
            // repositories, cast to T.
            return GouuViewModel(
                app,
                amagumoRadarDataRepository = AmagumoRadarDataRepositoryImpl(app),
                mapTypeRepository = MapTypeRepositoryImpl(),
            ) as T
        }
    }

    /**
     * Initial state before any data arrives. Both circles sit at defaultCenter until
     * onSetCirclesDataFlow runs, the seekbar max of 1 matches the value resetSeekState writes, and
     * the label placeholder stays until seekTo2 sets a frame label.
     */
    private val uiState: MutableStateFlow<UiState> =
        MutableStateFlow(
            UiState(
                isSettingsButtonVisible = PlatformHolder.isSugotoku(),
                circleState =
                CircleState(
                    isCircleVisible = true,
                    innerCircleData =
                    CircleData(
                        cameraPos = defaultCenter,
                    ),
                    outerCircleData =
                    CircleData(
                        cameraPos = defaultCenter,
                    ),
                ),
                mapTypes = radarMapTypes,
                playControlState = PlayControlState(seekbarMaxValue = 1),
                dateTimeLabel = "読み込み中",
            ),
        )

    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    /**
     * Events stay in the list until consumeUiEvent removes them, so the view sees them again on
     * each new collection until it consumes them.
     */
    private val uiEvents: MutableStateFlow<List<UiEvent>> = MutableStateFlow(emptyList())

    val uiEventsFlow = uiEvents.asStateFlow()

    fun onMapTypeSelected(gouuRadarMapType: MapStyle) {
        saveMapType(gouuRadarMapType.mapType)
    }

    fun setCurrentTarget(actualTarget: LatLng?) {
        currentTarget = actualTarget
    }

    fun getCurrentTarget(): LatLng? = currentTarget

    private val termOfUseFlagRepository = TermOfUseFlagRepository

    /**
     * With replay 1, the init collectors, getRecentIndex and seekTo2 all see the latest frame
     * list. A shared flow never completes, so firstOrNull here suspends until the first emission
     * and never returns null.
     */
    private val gouuDateTimeData = MutableSharedFlow<GouuDateTimeData>(replay = 1)

    fun notifyDataRefresh() {
        appendUiEvent(UiEvent.Dismiss)
    }

    /**
     * The collector in init seeks to the most recent frame each time this becomes false. Because
     * StateFlow drops equal values, setting false twice in a row triggers only one seek.
     */
    internal val loading = MutableStateFlow(false)

    fun setLoading(_loading: Boolean) {
        loading.value = _loading
    }

    /**
     * Starts as an idle Timer so cancelSeekTimer can be called before playback ever begins;
     * startSeekTimer replaces it.
     */
    private var seekTimer: Timer = Timer()

    private var currentTarget: LatLng? = null

    /**
     * 初期化
     */
    init {
        // All collectors are children of this one coroutine and run until viewModelScope is
        // cancelled. resetSeekState runs first so the seekbar is disabled until data arrives.
        viewModelScope.launch {
            resetSeekState()
            // 利用規約の同意状態
            launch {
                termOfUseFlagRepository.getFlagAsFlow().collect { isAgreed ->
                    uiState.value = uiState.value.copy(isAcceptTermOfUse = isAgreed)
                }
            }

            // マップタイルの設定
            launch {
                // Night mode is read only when the repository emits, so the fallback style for
                // MapType.NONE is chosen from the configuration at that moment.
                mapTypeRepository.getMapTypeFlow().collect { mapType ->
                    val isDarkMode =
                        (getApplication<Application>().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                            Configuration.UI_MODE_NIGHT_YES
                    uiState.value = uiState.value.copy(gouuRadarMapType = findMapType(isDarkMode, mapType))
                }
            }

            // 地図のロード完了後、最新時刻の位置へシーク
            launch {
                // getRecentIndex suspends until frame data exists, so this seek waits for both the
                // map load and the first fetch.
                loading.filter { isLoading -> !isLoading }.collect {
                    setSeekPosition(getRecentIndex())
                }
            }

            // 時刻の取得
            launch {
                // The max value is the last valid index, e.g. 12 entries give a seekbar max of 11.
                gouuDateTimeData.collect { data ->
                    setSeekState(
                        uiState.value.playControlState.copy(
                            isEnableSeekbar = true,
                            seekbarMaxValue = data.entries.size - 1,
                        ),
                    )
                }
            }

            // レーダー情報の取得
            launch {
                // The tile is chosen at the current seekbar position. getOrNull yields a null
                // provider, not an exception, when that position is beyond a newly fetched,
                // shorter list.
                gouuDateTimeData.collect { data ->
                    uiState.value =
                        uiState.value.copy(
                            tileProvider = data.entries.getOrNull(uiState.value.playControlState.seekbarProgress)
                                ?.let { createTileProvider(it.tileUrl) }
                        )
                }
            }

            // シークバーの位置が変更された場合
            launch {
                // distinctUntilChanged keeps edits to other UiState fields, and writes of the same
                // position, from triggering a seek.
                uiState
                    .map { it.playControlState.seekbarProgress }
                    .distinctUntilChanged()
                    .collect { seekPosition -> seekTo2(seekPosition) }
            }

            // 再生状態が変更された場合
            launch {
                // Starting play resumes from the current position; stopping only cancels the timer
                // and leaves the position where it is.
                uiState
                    .map { it.playControlState.isPlaying }
                    .distinctUntilChanged()
                    .collect { isPlaying ->
                        if (isPlaying) {
                            val playControlState = uiState.value.playControlState
                            handleSeekBar(playControlState.seekbarProgress, playControlState.seekbarMaxValue)
                        } else {
                            cancelSeekTimer()
                        }
                    }
            }
        }
    }

    /**
     * Linear search for the first entry whose tileUrl equals that of recent. For urls [a, b, c]
     * with recent b it returns 1; with no match it returns 0.
     */
    private suspend fun getRecentIndex(): Int {
        gouuDateTimeData.firstOrNull()?.let {
            val recent = it.recent
            repeat(it.entries.size) { index ->
                if (recent.tileUrl == it.entries[index].tileUrl) {
                    return index
                }
            }
        }
        return 0
    }

    /**
     * frameCount is the seekbar max value, i.e. the last frame index, not the number of frames.
     */
    private suspend fun handleSeekBar(
        seekPosition: Int,
        frameCount: Int,
    ) {
        // A max of 1 is also the value resetSeekState writes, so pressing play before data arrives
        // turns playback off and fetches instead of animating.
        if (frameCount == 1) {
            setPlaying(false)

            // 更新
            updateGouuDateTimeData2()

            return
        }

        // When play starts at the last frame, it rewinds to frame 0 and shows it for 300 ms before
        // the timer begins.
        if (seekPosition == frameCount) {
            setSeekPosition(0)
            delay(300)
        }

        if (seekPosition == frameCount) {
            setSeekPosition(0)
            delay(300)
        }

        // The timer's first tick runs with no delay, so the first advance happens at once.
        startSeekTimer(_maxFrames = frameCount)
    }

    private fun resetSeekState() {
        setSeekState(
            uiState.value.playControlState.copy(
                isEnableSeekbar = false,
                seekbarProgress = 0,
                seekbarMaxValue = 1,
            ),
        )
    }

    /**
     * 広告情報をロード
     */
    private fun loadAds() {
        val adRequestBuilder =
            AdRequestFactory.createAdRequest(
                getApplication(),
                AdSpace.AMAGUMO_RADAR,
            )
        setAdState(
            uiState.value.adViewUiState.copy(
                adRequestBuilder = adRequestBuilder,
            ),
        )
    }

    /**
     * 広告非表示情報を取得し、Ui Stateに登録
     */
    private suspend fun loadIsHideAds() {
        // A failed lookup shows a snackbar and counts as not hidden, so ads are still requested.
        val isHideAds =
            HideAdsRepository.isHideAds().getOrElse { error ->
                postErrorMessage("定期購入情報の取得に失敗しました。")
                // エラー時のハンドリングを行う
                false
            }
        setAdState(
            uiState.value.adViewUiState.copy(
                isHideAds = isHideAds,
            ),
        )

        // Ad requests are built only when ads are shown.
        if (!isHideAds) {
            loadAds()
        }
    }

    /**
     * レーダータイルプロバイダ
     */
    private fun createTileProvider(urlTemplate: String): UrlTileProvider {
        // 256-pixel tiles. Each request fills the template, e.g. ".../{z}/{x}/{y}.png" with zoom
        // 5, x 27, y 12 becomes ".../5/27/12.png". A malformed result returns null, which the Maps
        // SDK treats as no tile.
        return object : UrlTileProvider(256, 256) {
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? =
                runCatching {
                    URL(
                        urlTemplate
                            .replace("{z}", zoom.toString())
                            .replace("{x}", x.toString())
                            .replace("{y}", y.toString()),
                    )
                }.getOrNull()
        }
    }

    /**
     * マップタイプの保存
     */
    private fun saveMapType(mapType: MapType) {
        // Only the repository is written here; gouuRadarMapType in the UI state changes only
        // through the getMapTypeFlow collector in init.
        viewModelScope.launch(Dispatchers.IO) {
            mapTypeRepository.save(mapType)
        }
    }

    /**
     * シーク処理
     */
    private suspend fun seekTo2(seekPosition: Int) {
        Timber.d("seekTo() $seekPosition")
        // Waits for frame data, then swaps the overlay to the tiles of the selected frame.
        gouuDateTimeData.firstOrNull()?.let {
            // The radar tiles follow the selected frame.
            uiState.value = uiState.value.copy(tileProvider = createTileProvider(it.entries[seekPosition].tileUrl))
            // A frame with no label keeps the previous label on screen.
            val label = it.entries[seekPosition].label ?: return
            val normalized = label.replace("&nbsp;", " ")
            // "&nbsp;" counts as a separator. "A&nbsp;B" becomes "A\nB"; words after the second
            // are dropped.
            val parts = normalized.split(" ")
            val labelText = if (parts.size >= 2) {
                "${parts[0]}\n${parts[1]}"
            } else {
                // A one-word label is shown unchanged on a single line.
                parts[0]
            }
            setRadarLabel(labelText)
        }
    }

    /**
     * currentState is the value before the toggle, so the logged text describes the change, e.g.
     * true gives "true -> false".
     */
    private fun logSelectContent(
        params: SelectContentParams,
        currentState: Boolean,
    ) {
        // UI状態による条件分岐
        val toggleStateText =
            when (currentState) {
                true -> "true -> false"
                false -> "false -> true"
            }

        val bundle =
            Bundle().apply {
                // Only the transition text is added to the bundle, under the key that the params
                // supply.
                putString(params.param2Key, toggleStateText)
            }
        FirebaseManager.instance.sendSelectContentsEvent(
            param = params,
            bundle = bundle,
        )
    }

    private fun setAdState(adViewUiState: AdViewUiState) {
        uiState.value = uiState.value.copy(adViewUiState = adViewUiState)
    }

    private fun setRadarLabel(label: String) {
        uiState.value = uiState.value.copy(dateTimeLabel = label)
    }

    /**
     * The seekbar is disabled while fetching. A successful fetch emits the frames, and the init
     * collectors then enable the seekbar and set the overlay. A failed fetch resets the seekbar to
     * position 0 with a max of 1.
     */
    suspend fun updateGouuDateTimeData2() {
        Timber.d("updateGouuDateTimeData() ")
        setSeekState(uiState.value.playControlState.copy(isEnableSeekbar = false))
        runCatching { amagumoRadarDataRepository.getAmagumoRadarData() }
            .onSuccess {
                Timber.d("updateGouuDateTimeData() Success")
                gouuDateTimeData.emit(it)
            }
            .onFailure {
                Timber.e(it, "updateGouuDateTimeData() Failure")
                resetSeekState()
            }
    }

    /**
     * Ticks every 1500 ms on the timer's own thread. With a max of 11 and the position at 10, one
     * tick moves to 11; the next computes 12, which is over the max, so play stops and the timer
     * cancels itself at the last frame.
     */
    private fun startSeekTimer(_maxFrames: Int) {
        val timer = Timer()
        timer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    val currentSeekPosition = uiState.value.playControlState.seekbarProgress
                    Timber.d("setupTimeSeekBar() currentSeekPosition = $currentSeekPosition")
                    val nextPosition = currentSeekPosition + 1
                    if (_maxFrames < nextPosition) {
                        setPlaying(false)
                        timer.cancel()
                    } else {
                        setSeekPosition(nextPosition)
                    }
                }
            },
            0L,
            1500L,
        )
        // Kept so cancelSeekTimer and the isPlaying collector can stop it.
        seekTimer = timer
    }

    private fun setCircleConfig(circleState: CircleState) {
        uiState.value = uiState.value.copy(circleState = circleState)
    }

    private fun setSeekState(playControlState: PlayControlState) {
        uiState.value = uiState.value.copy(playControlState = playControlState)
    }

    private fun appendUiEvent(event: UiEvent) {
        // update retries its function until the compare-and-set succeeds, so concurrent appends
        // are not lost.
        uiEvents.update { currentEvents -> currentEvents + event }
    }

    fun consumeUiEvent(uiEvent: UiEvent) {
        // List minus removes only the first equal element, so an event appended twice must be
        // consumed twice.
        uiEvents.update { currentEvents -> currentEvents - uiEvent }
    }

    /**
     * 中心座標から同心円の情報を求める。
     */
    fun onSetCirclesDataFlow(
        projection: Projection,
        target: LatLng,
    ) {
        // Both radii come from the projection of the moment the call is made, so callers pass a
        // fresh projection after the camera moves.
        viewModelScope.launch {
            val innerCircleData = createInnerCircle(projection, target)
            val outerCircleData = createOuterCircle(projection, target)
            val prev = uiState.value.circleState
            setCircleConfig(
                prev.copy(
                    innerCircleData = innerCircleData,
                    outerCircleData = outerCircleData,
                ),
            )
        }
    }

    // 共通関数

    /**
     * エラーメッセージ表示メソッド
     */
    fun postErrorMessage(message: String) {
        appendUiEvent(UiEvent.Snackbar(message))
    }

    fun notifyMapReady() {
        appendUiEvent(UiEvent.Loading)
    }

    /**
     * 位置情報権限が「今後表示しない」で拒否されたときのダイアログを出す
     */
    fun onPermissionPermanentlyDenied() {
        appendUiEvent(UiEvent.Refresh)
    }

    fun onMapLoaded() {}

    fun clearUiEvent() {
        appendUiEvent(UiEvent.Idle)
    }

    // ライフサイクル関係の関数

    fun onResume3() {
        Timber.d("onResume()")
        trackScreen()

        // Waits until the migration result is non-null, then logs the open event and refetches the
        // frames on every resume.
        viewModelScope.launch {
            try {
                // マイグレーション状態が完了するまで待機
                DataMigrationState.resultState.first { result -> result != null }

                // レーダー画像表示イベントを送信
                FirebaseManager.instance.sendEvent(FirebaseEvents.OPEN_RADAR)

                // 更新
                updateGouuDateTimeData2()
            } catch (e: Throwable) {
                Timber.e(e, "onResume() ")
            }
        }
    }

    fun onPause2() {
        Timber.d("onPause()")
        // Stopping is done both ways: setting isPlaying false cancels the timer through the init
        // collector, and the direct cancel also covers the case where isPlaying was already false.
        viewModelScope.launch {
            try {
                setPlaying(false)
                cancelSeekTimer()
            } catch (e: Throwable) {
                Timber.e(e, "onPause() ")
            }
        }
    }

    fun onClickReloadButton() {
        viewModelScope.launch {
            updateGouuDateTimeData2()
        }
    }

    fun setSeekPosition(seekPosition: Int) {
        setSeekState(uiState.value.playControlState.copy(seekbarProgress = seekPosition))
    }

    fun setPlaying(isPlaying: Boolean) {
        setSeekState(uiState.value.playControlState.copy(isPlaying = isPlaying))
    }

    /**
     * Cancelling an already cancelled Timer does nothing; purge drops its cancelled tasks.
     */
    fun cancelSeekTimer() {
        seekTimer.cancel()
        seekTimer.purge()
    }

    fun onStart() {
        viewModelScope.launch {
            loadIsHideAds()
        }
    }

    fun showMapSettings() {
        val currentUiState = uiState.value
        uiState.value = currentUiState.copy(isCurrentLocationVisible = true)
    }

    fun toggleOpacity() {
        val currentUiState = uiState.value
        // The flag is logged before it is flipped, so the logged value is the state before the
        // toggle.
        logSelectContent(SelectContentParams.AMAGUMO_RADAR_OVERLAY_OPACITY_BUTTON, currentUiState.isNoAlpha)
        uiState.value = currentUiState.copy(isNoAlpha = !currentUiState.isNoAlpha)
    }

    fun toggleConcentricCircles() {
        val currentUiState = uiState.value
        val circleState = currentUiState.circleState
        logSelectContent(SelectContentParams.AMAGUMO_RADAR_CONCENTRIC_CIRCLES_BUTTON, circleState.isCircleVisible)
        setCircleConfig(circleState.copy(isCircleVisible = !circleState.isCircleVisible))
    }

    fun toggleExplanatoryNotes() {
        val currentUiState = uiState.value
        logSelectContent(SelectContentParams.AMAGUMO_RADAR_EXPLANATORY_NOTES_BUTTON, currentUiState.isNoteVisible)
        uiState.value = currentUiState.copy(isNoteVisible = !currentUiState.isNoteVisible)
    }

    fun toggleAnimation() {
        val currentUiState = uiState.value.playControlState
        logSelectContent(SelectContentParams.AMAGUMO_RADAR_ANIMATION_PLAY_BUTTON, currentUiState.isPlaying)
        // Only the flag changes here; the isPlaying collector in init starts or cancels the timer.
        setPlaying(!currentUiState.isPlaying)
    }

    private fun createCircleInfo(
        projection: Projection,
        center: LatLng,
        increment: Float,
    ): CircleData {
        // 中心点をピクセル座標へ変換
        val centerPoint = projection.toScreenLocation(center)

        // 東側へ指定割合分をピクセル単位でずらす
        val inc = increment
        // The offset is a share of centerPoint.x, the pixel distance from the left edge. For a
        // target at x = 540 on a 1080-pixel map, 0.4 gives x = 756 and 0.8 gives x = 972. Both
        // stay on the same screen row as the center.
        val horizontalPoint =
            Point(
                (centerPoint.x + centerPoint.x * inc).toInt(),
                centerPoint.y,
            )

        // ずらしたピクセルを緯度・経度に戻す
        val horizontalLatLng = projection.fromScreenLocation(horizontalPoint)

        // メートルで距離を計算
        val centerLocation =
            Location("").apply {
                latitude = center.latitude
                longitude = center.longitude
            }
        val horizontalLocation =
            Location("horizontalInnerCircleLocation").apply {
                latitude = horizontalLatLng.latitude
                longitude = horizontalLatLng.longitude
            }
        // Straight-line distance in meters between the center and the shifted point; it becomes
        // the radius of the drawn circle.
        val radiusMeters = centerLocation.distanceTo(horizontalLocation)

        return CircleData(
            cameraPos = center,
            horizontalCirclePointOnDisplay = horizontalPoint,
            radius = radiusMeters,
            distanceText = formatRadius(radiusMeters),
        )
    }

    private fun createInnerCircle(
        projection: Projection,
        center: LatLng,
    ): CircleData = createCircleInfo(projection, center, 0.4f)

    private fun createOuterCircle(
        projection: Projection,
        center: LatLng,
    ): CircleData = createCircleInfo(projection, center, 0.8f)

    private fun findMapType(
        isDarkMode: Boolean,
        mapType: MapType,
    ): MapStyle {
        // A stored NONE falls back to DARK or LIGHT according to night mode; a type not in
        // radarMapTypes falls back to its first entry.
        val mapStyle = mapType.takeIf { it != MapType.NONE } ?: if (isDarkMode) MapType.DARK else MapType.LIGHT
        return radarMapTypes.find { it.mapType == mapStyle } ?: radarMapTypes.first()
    }

    /**
     * The unit is chosen from the raw value, so 999.6 m rounds to "1000m", not "1.0km".
     */
    private fun formatRadius(meters: Float): String {
        return if (meters >= 1000f) {
            // キロメートル単位に変換（小数点第1位まで）
            val km = (meters / 100 + 0.5).toInt() / 10f
            "${km}km"
        } else {
            // メートル単位（四捨五入）
            val meter = (meters + 0.5).toInt()
            "${meter}m"
        }
    }

    companion object {
        /**
         * Center of both circles in the initial state, before any projection is available.
         */
        val defaultCenter: LatLng = LatLng(36.093546785164165, 136.5948448330164)

        /**
         * Order matters: the first entry is the fallback in findMapType.
         */
        private val radarMapTypes =
            listOf(
                MapStyle.NormalMapStyle.INSTANCE,
                MapStyle.LightMapStyle.INSTANCE,
                MapStyle.DarkMapStyle.INSTANCE,
                MapStyle.HybridMapStyle.INSTANCE,
                MapStyle.SatelliteMapStyle.INSTANCE,
                MapStyle.TerrainMapStyle.INSTANCE,
            )
    }
}
