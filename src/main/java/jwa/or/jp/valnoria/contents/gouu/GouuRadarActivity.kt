/*
 * Shows a map with radar tile overlays, two range circles that follow the camera, and controls for
 * map type, circle visibility, overlay opacity, a notes card and time-lapse playback. setup() runs
 * from onCreate and wires each control to LiveData or Rx subjects in GouuRadarViewModel, which
 * holds the shared state: map instance, readiness, tile overlays and seek bar position. The map is
 * created only once the terms-of-use flag reads true. Pushing the map into googleMapSubject then
 * triggers the location permission request, and isMapReadySubject lets the tile overlays be built.
 * The overlays are rebuilt once both the map is ready and date-time data exists, whichever comes
 * second, while onResume loads the ad and requests that data. Rx subscriptions are collected in
 * compositeDisposable and disposed in onDestroy.
 */
package jwa.or.jp.valnoria.contents.gouu

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wada811.databinding.dataBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.ads.criteo.MyCriteo
import jwa.or.jp.valnoria.ads.gam.AdSpace
import jwa.or.jp.valnoria.ads.gam.MyAdListener
import jwa.or.jp.valnoria.ads.gam.MyAdRequestBuilder
import jwa.or.jp.valnoria.databinding.ActivityGouuBinding
import jwa.or.jp.valnoria.model.MyLocation
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.Utils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * The layout id passed to the constructor is inflated as the content view during super.onCreate,
 * so views are only touched from setup() onward.
 */
class GouuRadarActivity : AppCompatActivity(R.layout.activity_gouu) {
    /** ViewModel 取得 */
    internal val viewModel by viewModels<GouuRadarViewModel>()

    /**
     * Read only after super.onCreate has set the content view; every setup step and observer goes
     * through it.
     */
    private val binding by dataBinding<ActivityGouuBinding>()

    /**
     * Built in setupAds and handed to loadAd in onResume; null until setupAds has run.
     */
    private var adRequest: AdManagerAdRequest? = null
    /**
     * Playback animator for the seek bar; replaced each time playback starts and cancelled on
     * every change of isPlayingLive.
     */
    private var vAnim: ValueAnimator? = null
    /**
     * Created in the map-ready callback, so it stays null until then and every update goes through
     * a safe call.
     */
    private var innerCircle: Circle? = null
    private var outerCircle: Circle? = null

    /**
     * Holds the Rx subscriptions made by setupCircle, setupPermission and setupObs so onDestroy
     * can end them together.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Assigned in setupGoogleMap; accessing it before that throws.
     */
    private lateinit var mapFragment: SupportMapFragment

    // RxPermission
    private val rxPermissions = RxPermissions(this)

    /** onCreate時のメイン処理 */
    private fun setup() {
        // Runs first so binding expressions already have the ViewModel before the later steps
        // attach listeners and observers to the views.
        setupViewModel()
        setupArg()
        setupToolBar()
        setupSpinner()
        setupGoogleMap()
        setupPermission()
        setupCtrlFrame()
        setupCircleVisibleButton()
        setupAlphaCtrlButton()
        setupNotesButton()
        setupNotes()
        setupPlayCtrlImageView()
        setupTimeSeekBar()
        setupAds()
        setupObs()
    }

    /** ViewModel */
    private fun setupViewModel() {
        // binding
        binding.viewModel = viewModel
    }

    /** インテント引数 */
    private fun setupArg() {
        // The extra may be missing; the cast then gives null, firstZoomLatLng stays null, and
        // moveCameraToInitPosition skips the second zoom.
        val marker = intent.getSerializableExtra("MyLocation") as MyLocation?
        viewModel.firstZoomLatLng =  marker?.let { LatLng(it.lat, it.lon) }
        Timber.d("setupArg() firstZoomLatLng = ${viewModel.firstZoomLatLng}")
    }

    /** ツールバー */
    private fun setupToolBar() {
        // Without an action bar the activity closes; the next line uses a safe call so it still
        // does not throw in that case.
        supportActionBar ?: finish()
        supportActionBar?.setDisplayHomeAsUpEnabled(true) //ToolBarアイコン表示
    }

    /** マップ種類スピナー処理 */
    private fun setupSpinner() {
        val layerSpinner = binding.layersSpinner
        // updateMapType compares the selected item against these same strings, so the label text,
        // not the position, decides the map type.
        val mapLayers = mutableListOf(
            getString(R.string.label_gouu_map_normal),
            getString(R.string.label_gouu_map_hybrid),
            getString(R.string.label_gouu_map_satellite),
            getString(R.string.label_gouu_map_terrain)
        )
        val dataAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, mapLayers)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        layerSpinner.adapter = dataAdapter
        layerSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Also fires for the spinner's initial selection; before the map exists
                // updateMapType finds no value in googleMapSubject and does nothing.
                updateMapType()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun setupGoogleMap() {
        Timber.d("setupGoogleMap() ")
        // Google Map 初期設定
        binding.googleMapFragment.visibility = View.INVISIBLE
        mapFragment = supportFragmentManager.findFragmentById(R.id.google_map_fragment) as SupportMapFragment
        // Suspends while the activity is stopped; the block runs once, so if the flag is false
        // here the map is never set up in this activity instance.
        lifecycleScope.launchWhenStarted {
            try {
                // The map is only shown and requested when this flag is true; otherwise the
                // fragment stays INVISIBLE.
                val dummyFlag = viewModel.termOfUseFlagRepository.getFlag()
                if (dummyFlag) {
                    binding.googleMapFragment.visibility = View.VISIBLE
                    // The callback runs later on the main thread, outside the surrounding try, so
                    // errors inside it are not caught by the catch below.
                    mapFragment.getMapAsync { googleMap ->
                        Timber.d("setupGoogleMap() google map call back methods")
                        // This emission starts the permission request in setupPermission; the next
                        // one lets setupObs build the tile overlays.
                        viewModel.googleMapSubject.onNext(googleMap)
                        viewModel.isMapReadySubject.onNext(true)
                        binding.scaleBar.mMap = googleMap
                        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                        googleMap.uiSettings.isRotateGesturesEnabled = false
                        googleMap.uiSettings.isZoomControlsEnabled = true
                        googleMap.uiSettings.isTiltGesturesEnabled = false
                        // Zoom cannot go below 4.5, and the camera target is kept inside the box
                        // from latitude 20 to 48 and longitude 120 to 150.
                        googleMap.minZoomPreference = 4.5f
                        googleMap.setLatLngBoundsForCameraTarget(LatLngBounds(LatLng(20.0, 120.0), LatLng(48.0, 150.0)))
                        // Map circle radii are in metres, so the circles start at 200 km and 500
                        // km around the current camera target; setupCircle then moves and resizes
                        // them.
                        innerCircle = googleMap.addCircle(
                            CircleOptions().center(googleMap.cameraPosition.target).strokeColor(Utils.getColorResource(R.color.gouu_circle)).strokeWidth(Utils.convertDpToPixel(2))
                                .radius(200_000.0)
                        )
                        outerCircle = googleMap.addCircle(
                            CircleOptions().center(googleMap.cameraPosition.target).strokeColor(Utils.getColorResource(R.color.gouu_circle)).strokeWidth(Utils.convertDpToPixel(2))
                                .radius(500_000.0)
                        )
                        // Subscribes only after both circles exist, so the first emissions already
                        // find them.
                        setupCircle()
                        // サークル表示
                        viewModel.isCircleVisibleLive.observe(this@GouuRadarActivity) {
                            innerCircle?.isVisible = it
                            outerCircle?.isVisible = it
                        }
                        // Camera move start and camera idle bracket the ViewModel's circle
                        // updating, and the scale bar is redrawn once the camera settles.
                        googleMap.setOnCameraIdleListener {
                            viewModel.stopUpdatingCircle()
                            binding.scaleBar.invalidate()
                        }
                        googleMap.setOnCameraMoveStartedListener {
                            viewModel.startUpdatingCircle()
                        }
                        // アルファ値(NoAlpha)のセットと通知
                        viewModel.isNoAlphaLive.observe(this@GouuRadarActivity) {
                            // A null value is ignored.
                            it ?: return@observe
                            // Only overlays already in the list change; transparency 0 draws tiles
                            // opaque and 0.5 half see-through.
                            viewModel.tileOverlayList.forEach { tileOverlay ->
                                tileOverlay.transparency = if(it) 0f else 0.5f
                            }
                        }
                        // Runs last, after listeners and circles exist, so the initial camera
                        // moves already reach the move-start and idle listeners.
                        moveCameraToInitPosition(googleMap)
                    }
                }
            } catch (e: Throwable) {
                // Catches failures from reading the flag and starting the map request.
                Timber.e(e, "setupGoogleMap() ")
            }
        }
    }

    private fun setupCircle() {
        // View and circle properties must be changed on the main thread, hence observeOn before
        // subscribing.
        viewModel.innerCircleDataSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = {
                Timber.e(it, "innerCircleDataSubject: ")
            },
            onComplete = {
                Timber.d("innerCircleDataSubject: Complete")
            },
            onNext = { data ->
                innerCircle?.let { circle ->
                    circle.center = data.cameraPos
                    // Each emission carries the new centre, radius and the screen point where the
                    // label goes.
                    circle.radius = data.radius
                }
                // 内半径、外半径ラベル
                binding.innerCircleLabelTextView.x = data.horizontalCirclePointOnDisplay.x -
                        (if(binding.innerCircleLabelTextView.width == 0) Utils.convertDpToPixel(25).toFloat() else binding.innerCircleLabelTextView.width / 2f)
                binding.innerCircleLabelTextView.y = data.horizontalCirclePointOnDisplay.y
            }
        ).addTo(compositeDisposable)
        // Same handling as the inner circle, applied to the outer circle and its label.
        viewModel.outerCircleDataSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = {
                Timber.e(it, "outerCircleDataSubject: ")
            },
            onComplete = {
                Timber.d("outerCircleDataSubject: Complete")
            },
            onNext = { data ->
                outerCircle?.let { circle ->
                    circle.center = data.cameraPos
                    circle.radius = data.radius
                }
                binding.outerCircleLabelTextView.x = data.horizontalCirclePointOnDisplay.x -
                        (if(binding.outerCircleLabelTextView.width == 0) Utils.convertDpToPixel(25).toFloat() else binding.outerCircleLabelTextView.width / 2f)
                binding.outerCircleLabelTextView.y = data.horizontalCirclePointOnDisplay.y
            }
        ).addTo(compositeDisposable)
    }

    private fun setupPermission() {
        // Each map pushed into googleMapSubject starts a request; requestEach emits one Permission
        // per name, so onNext runs once for fine and once for coarse location, and the later
        // result sets the final state.
        viewModel.googleMapSubject.flatMap {
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION , Manifest.permission.ACCESS_COARSE_LOCATION)
        }.subscribeWith(object : DisposableObserver<Permission>() {
            override fun onNext(permission: Permission) {
                val isGrant = permission.granted
                Timber.d("onNext() permission: $permission.toString()")
                Timber.d("onNext() isGrant = $isGrant")

                // Applies to whichever map the subject currently holds; the blue dot and the
                // my-location button follow the grant.
                viewModel.googleMapSubject.value?.isMyLocationEnabled = isGrant
                viewModel.googleMapSubject.value?.uiSettings?.isMyLocationButtonEnabled = isGrant

                onComplete()
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "onError(): エラー")
            }

            override fun onComplete() = Unit
        }).addTo(compositeDisposable)
    }

    private fun setupCtrlFrame() {
        // Returning true consumes every touch, so taps on the control frame do not reach views
        // behind it.
        binding.controlFrame.setOnTouchListener { _, _ -> true }
    }

    // サークル表示のオンオフ
    private fun setupCircleVisibleButton() {
        binding.circleButton.setOnClickListener {
            // Clicks are ignored until the value is set.
            viewModel.isCircleVisibleLive.value ?: return@setOnClickListener
            // The analytics event carries the state before the toggle.
            viewModel.sendStateChangeEvent(SelectContentParams.AMAGUMO_RADAR_CONCENTRIC_CIRCLES_BUTTON, viewModel.isCircleVisibleLive.value!!)
            // postValue updates the value later on the main thread; the observer in setupGoogleMap
            // then shows or hides both circles.
            viewModel.isCircleVisibleLive.postValue(!viewModel.isCircleVisibleLive.value!!)
        }
    }

    // レーダーの透明度アップダウン
    private fun setupAlphaCtrlButton() {
        binding.alphaCtrlButton.setOnClickListener {
            // Same pattern as the circle button: ignore while null, log the old state, then post
            // the inverse for the observer in setupGoogleMap.
            viewModel.isNoAlphaLive.value ?: return@setOnClickListener
            viewModel.sendStateChangeEvent(SelectContentParams.AMAGUMO_RADAR_OVERLAY_OPACITY_BUTTON, viewModel.isNoAlphaLive.value!!)
            viewModel.isNoAlphaLive.postValue(!viewModel.isNoAlphaLive.value!!)
        }
    }

    // 説明メモアップダウン
    private fun setupNotesButton() {
        binding.explanatoryNoteButton.setOnClickListener {
            // Same toggle pattern; the observer installed in setupNotes runs the slide animation.
            viewModel.isNotesOpenLive.value ?: return@setOnClickListener
            viewModel.sendStateChangeEvent(SelectContentParams.AMAGUMO_RADAR_EXPLANATORY_NOTES_BUTTON, viewModel.isNotesOpenLive.value!!)
            viewModel.isNotesOpenLive.postValue(!viewModel.isNotesOpenLive.value!!)
        }
    }

    private fun setupNotes() {
        // post waits for layout, so x is the card's laid-out position rather than 0.
        binding.notesCardView.post {
            // Saved as the open position that both animators use.
            viewModel.defNotesX = binding.notesCardView.x.toInt()
            val disp = MyApp.instance.resources.displayMetrics
            val dispW = disp.widthPixels
            // Opening slides the card in from the right screen edge (widthPixels) to its laid-out
            // x; closing runs the reverse, 500 ms each.
            val animOpen = ValueAnimator.ofInt(dispW, viewModel.defNotesX)
            animOpen.duration = 500  // animation time
            animOpen.addUpdateListener { valueAnimator ->
                binding.notesCardView.x = (valueAnimator.animatedValue as Int).toFloat()
            }
            val animClose = ValueAnimator.ofInt(viewModel.defNotesX, dispW)
            animClose.duration = 500  // animation time
            animClose.addUpdateListener { valueAnimator ->
                binding.notesCardView.x = (valueAnimator.animatedValue as Int).toFloat()
            }
            // LiveData hands its current value to a newly active observer, so the initial open or
            // closed state is animated right away.
            viewModel.isNotesOpenLive.observe(this) {
                it ?: return@observe
                // Cancelling both first keeps two animators from writing x at the same time when
                // the user toggles mid-slide.
                animOpen.cancel()
                animClose.cancel()
                // Closing leaves the card visible but off-screen; only opening switches an
                // invisible card to visible.
                if (it) {
                    // 非表示のノートは開く時だけ表示に切り替える
                    if (binding.notesCardView.visibility == View.INVISIBLE) {
                        binding.notesCardView.visibility = View.VISIBLE
                    }
                    animOpen.start()
                } else {
                    animClose.start()
                }
            }
        }
    }

    private fun setupPlayCtrlImageView() {
        binding.playCtrlImageView.setOnClickListener {
            // The observer in setupTimeSeekBar starts or stops the animator on the posted value.
            viewModel.sendStateChangeEvent(SelectContentParams.AMAGUMO_RADAR_ANIMATION_PLAY_BUTTON, viewModel.isPlayingLive.value!!)
            viewModel.isPlayingLive.postValue(!viewModel.isPlayingLive.value!!)
        }
    }

    private fun setupTimeSeekBar () {
        // シークバー
        viewModel.isSeekBarEnableLive.observe(this) {
            it ?: return@observe
            binding.timeSeekBar.isEnabled = it
        }
        viewModel.isPlayingLive.observe(this) {
            // If the animator is running, cancel() also calls onAnimationEnd below, which posts
            // false to isPlayingLive.
            vAnim?.cancel()
            if (it == null || !it) return@observe
            // 0 ~ タイムチャート数 のアニメーションインスタンスを生成
            if (viewModel.seekBarProgressLive.value == viewModel.seekBarMaxLive.value) {
                Timber.d("setupTimeSeekBar() ${viewModel.seekBarProgressLive.value} == ${viewModel.seekBarMaxLive.value}")
                viewModel.seekBarProgressLive.value = 0
            }
            vAnim = ValueAnimator.ofInt(viewModel.seekBarProgressLive.value!!, binding.timeSeekBar.max).apply {
                interpolator = LinearInterpolator() // アニメーションは一定速度で動く
                startDelay = 0 // アニメーション実行までの待ち時間（デフォルトは0）
                // Each step lasts 1500 ms: progress 2 with max 10 gives 8 steps and 12000 ms.
                duration = (binding.timeSeekBar.max - viewModel.seekBarProgressLive.value!!) * 1500L // アニメーション実行時間(msec)
                // Starts at -1 so the first frame's value is always posted.
                var prevAnimProgressValue = -1
                addUpdateListener { animation ->
                    val animProgress = animation.animatedValue as Int // アニメーション数値の取得
                    // Frames arrive far more often than the integer changes, so only a new step is
                    // posted to the seek bar.
                    if (prevAnimProgressValue != animProgress) {
                        Timber.d("setupTimeSeekBar() animProgress = $animProgress")
                        viewModel.seekBarProgressLive.postValue(animProgress)
                    }
                    prevAnimProgressValue = animProgress
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit

                    // Natural end or cancel posts false; the observer then cancels the finished
                    // animator and returns.
                    override fun onAnimationEnd(animation: Animator) {
                        // 再生終了で再生状態を解除
                        viewModel.isPlayingLive.postValue(false)
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
            }
            vAnim?.start()
        }
    }

    /** 広告表示準備 */
    private fun setupAds() {
        // The same ad space is used for the request builder and the ad listener.
        val adSpace = AdSpace.AMAGUMO_RADAR
        val adRequestBuilder = MyAdRequestBuilder.getAdRequestBuilder(application, adSpace)
        val adUnitId = binding.adView.adUnitId
        // The request built here is loaded in onResume after the terms flag turns true.
        adRequest = MyCriteo.setupCriteo(adUnitId, adRequestBuilder)

        binding.adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS // 親ビューのフォーカス喪失を防ぐ

        // The listener receives the builder and unit id, so it can build requests for this ad view
        // itself.
        binding.adView.adListener = MyAdListener(binding.adView, adRequestBuilder, binding.adView.adUnitId, adSpace)
    }

    /** Observableたちの設定 */
    private fun setupObs() {
        // Both subscriptions below call updateTileOverlayListIfPossible, which checks both
        // conditions itself, so whichever of map readiness or date-time data arrives second builds
        // the overlays.
        val mapReadyOb = viewModel.isMapReadySubject.observeOn(AndroidSchedulers.mainThread())
        mapReadyOb.subscribeBy(
            onError = {
                Timber.e(it, "isMapReadySubject : ")
            },
            onNext = {
                if (!it) return@subscribeBy
                updateTileOverlayListIfPossible()
            }
        ).addTo(compositeDisposable)

        // New date-time data rebuilds the full overlay list, not just the changed entries.
        val dateTimeDataOb = viewModel.gouuDateTimeDataRepository.dataSubject.observeOn(AndroidSchedulers.mainThread())
        dateTimeDataOb.subscribeBy(
            onError = {
                Timber.e(it, "setupObs() gouuDateTimeDataRepository.dataSubject : ")
            },
            onNext = {
                updateTileOverlayListIfPossible()
            }
        ).addTo(compositeDisposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setup runs after super.onCreate so the layout and the binding exist.
        setup()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume()")
        // Sent on every resume, not only on first open.
        FirebaseManager.instance.sendEvent(FirebaseEvents.OPEN_RADAR)
        // Suspends while paused; each resume waits until the terms flag emits true, then loads the
        // ad and fetches date-time data once.
        lifecycleScope.launchWhenResumed {
            try {
                val flow = viewModel.termOfUseFlagRepository.getFlagAsFlow()
                // filter plus first suspends until the first true value and then stops collecting.
                flow.filter { it }.first()
                // 広告読み込み
                binding.adView.loadAd(adRequest)
                // 雨雲レーダーの日付時刻データ取得
                viewModel.updateGouuDateTimeData()
            } catch (e: Throwable) {
                Timber.e(e, "onResume() ")
            }
        }
    }

    override fun onDestroy() {
        //Observableの購読を解除する
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /** マップタイプの変更処理 */
    private fun updateMapType() {
        // Does nothing, including no analytics event, until a map has been emitted.
        viewModel.googleMapSubject.takeIf { it.hasValue() }?.also {
            // Stays at this default if the subject's value turns out null.
            var mapTypeStr = "MAP_TYPE_NORMAL"
            viewModel.googleMapSubject.value?.let {
                mapTypeStr = if (binding.layersSpinner.selectedItem == getString(R.string.label_gouu_map_normal)) {
                    it.mapType = GoogleMap.MAP_TYPE_NORMAL
                    "MAP_TYPE_NORMAL"
                } else if (binding.layersSpinner.selectedItem == getString(R.string.label_gouu_map_hybrid)) {
                    it.mapType = GoogleMap.MAP_TYPE_HYBRID
                    "MAP_TYPE_HYBRID"
                } else if (binding.layersSpinner.selectedItem == getString(R.string.label_gouu_map_satellite)) {
                    it.mapType = GoogleMap.MAP_TYPE_SATELLITE
                    "MAP_TYPE_SATELLITE"
                } else if (binding.layersSpinner.selectedItem == getString(R.string.label_gouu_map_terrain)) {
                    it.mapType = GoogleMap.MAP_TYPE_TERRAIN
                    "MAP_TYPE_TERRAIN"
                } else if (binding.layersSpinner.selectedItem == getString(R.string.label_gouu_map_none)) {
                    it.mapType = GoogleMap.MAP_TYPE_NONE
                    "MAP_TYPE_NONE"
                } else {
                    it.mapType = GoogleMap.MAP_TYPE_NORMAL
                    // An unmatched label falls back to the normal map and is logged.
                    Timber.e(("updateMapType(): Error setting layer with name " + binding.layersSpinner.selectedItem))
                    "MAP_TYPE_NORMAL"
                }
            }
            // Reports the chosen map type name with the selection event.
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.AMAGUMO_RADAR_MAP_TYPE_PULLDOWN_CELL, Bundle().apply {
                putString(SelectContentParams.AMAGUMO_RADAR_MAP_TYPE_PULLDOWN_CELL.param2Key, mapTypeStr)
            })
        }
    }

    /** カメラ移動 */
    private fun moveCameraToInitPosition(googleMap: GoogleMap) {
        // カメラ目線の初期位置
        val optimizedUpLocation = LatLng(
            36.093546785164165,
            136.5948448330164
        )
        // Always starts at this fixed point at zoom 5.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(optimizedUpLocation, 5f))

        // 引数の地点があれば少し待ってからズームする
        if (viewModel.firstZoomLatLng != null) {
            // After 500 ms the camera animates from the overview to zoom 10 on the point passed in
            // the intent.
            Handler().postDelayed({
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(viewModel.firstZoomLatLng, 10f)
                )
            }, 500)
        }
    }

    private fun updateTileOverlayListIfPossible() {
        Timber.d("updateTileOverlayListIfPossible() ${viewModel.gouuDateTimeDataRepository.dataSubject.hasValue()} : ${viewModel.isMapReadySubject.value.toString()}")
        // Both the date-time data and map readiness are required; either stream calling early
        // simply returns.
        if(!viewModel.gouuDateTimeDataRepository.dataSubject.hasValue() || !viewModel.isMapReadySubject.value!!) return

        // register image tiles to map
        viewModel.tileOverlayList.forEach {
            it.remove()
        }
        viewModel.tileOverlayList.clear()
        // One overlay per entry; an empty entry list gives an empty range, so no overlays are
        // added.
        for (i in (0 .. viewModel.gouuDateTimeDataRepository.dataSubject.value!!.entries.size - 1)) {
            val item = viewModel.gouuDateTimeDataRepository.dataSubject.value!!.entries[i]
            Timber.d("updateTileOverlayListIfPossible() itemLabel = ${item.label}")
            val tileProvider: TileProvider = object : TileProvider {
                override fun getTile(x: Int, y: Int, zoom: Int): Tile? = TileProvider.NO_TILE
            }
            viewModel.googleMapSubject.takeIf {
                it.hasValue()
            }?.let {
                val tileOverlay = viewModel.googleMapSubject.value?.addTileOverlay(
                    TileOverlayOptions().tileProvider(tileProvider).fadeIn(true).visible(i == viewModel.recentIndex).transparency(0.5f)
                )
                viewModel.tileOverlayList.add(tileOverlay!!)
            }
        }
    }
}
