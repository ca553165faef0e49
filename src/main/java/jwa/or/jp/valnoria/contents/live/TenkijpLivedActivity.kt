/*
 * Shows live observation data for one point. The launching intent's "PointData" extra seeds the
 * view model through a private factory. The screen binds that model, wires swipe-to-refresh and an
 * Epoxy controller, and, while resumed, collects the view model's shared flow to refill the list
 * and retitle the screen. Radar thumbnail taps and the near-point menu item open other activities
 * for result, and only the near-point result is read back, where it replaces the live point. Title
 * updates, radar taps and the menu all read the current point from tenkijpLivedPointDataSubject.
 */
package jwa.or.jp.valnoria.contents.live

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.live.TenkijpLivedViewModel.eRadarImageType
import jwa.or.jp.valnoria.databinding.ActivityLivedBinding
import jwa.or.jp.valnoria.model.data.AmedasPointData
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class TenkijpLivedActivity : AppCompatActivity(R.layout.activity_lived) {
    companion object {
        /**
         * Request code for the radar screen; onActivityResult only logs results carrying this
         * code.
         */
        private const val ACTIVITY_MAIN_LIVE_RADAR_REQUEST_CODE: Int = 1110
        /**
         * Request code for the near-point screen; onActivityResult reads a new point only for
         * results with this code.
         */
        private const val ACTIVITY_MAIN_LIVE_NEAR_REQUEST_CODE: Int = 1120
    }

    private val binding: ActivityLivedBinding by dataBinding()

    /**
     * The factory lambda runs on the first access of viewModel, which is setupViewModel during
     * onCreate, so the launching intent must carry extras with a PointData under "PointData".
     */
    internal val viewModel: TenkijpLivedViewModel by viewModels {
        val bundle = intent.extras ?: run {
            finish()
            null
        }!!

        val pointData = bundle.getSerializable("PointData")!! as PointData
        // Built from the same PointData's prefecture and amedas fields, so the view model starts
        // with both the full point and its amedas part.
        val amedasPointData = AmedasPointData(
            pointData.prefId,
            pointData.prefName,
            pointData.amedasCode,
            pointData.amedasName
        )
        TenkijpLivedViewModelFactory(pointData, amedasPointData)
    }

    /**
     * スワイプでリフレッシュ
     */
    private val mOnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // The spinner is stopped by a fixed 2000 ms delay, not by the update finishing.
        viewModel.update()

        // くるくるを2秒で止める
        Handler().postDelayed({ binding.refresh.isRefreshing = false }, 2000)
    }

    /**
     * create ignores modelClass and always builds TenkijpLivedViewModel, which is why the cast is
     * unchecked.
     */
    private class TenkijpLivedViewModelFactory(
        private val pointData: PointData,
        private val amedasPointData: AmedasPointData
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return TenkijpLivedViewModel(pointData, amedasPointData) as T
        }
    }

    /**
     * A fun interface, so the listener below can be written as a lambda.
     */
    fun interface RadarImageOnClickListener {
        fun onImageClick(radarImageType: eRadarImageType)
    }
    /**
     * The lambda defers reading radarImageClickListener, whose lazy delegate is initialized after
     * this property in declaration order.
     */
    internal val epoxyController: TenkijpLivedEpoxyController = TenkijpLivedEpoxyController { radarImageClickListener }

    private val radarImageClickListener: RadarImageOnClickListener by lazy {
        RadarImageOnClickListener { radarImageType: eRadarImageType ->
            val intent = Intent(applicationContext, LiveRadarActivity::class.java)
            // With no point data yet, the tap is ignored.
            val data = viewModel.tenkijpLivedPointDataSubject.getValue() ?: return@RadarImageOnClickListener

            intent.putExtra("mapPrefId", data.prefId)
            intent.putExtra("mapAreaId", data.areaId)
            intent.putExtra("mapPrefName", data.prefName)
            intent.putExtra("mapAreaName", data.areaName)

            // The extras are filled first, but the activity starts only when both ids are
            // positive; for example prefId 13 with areaId 0 starts nothing.
            if (data.prefId <= 0 || data.areaId <= 0) return@RadarImageOnClickListener

            // Each branch sends its own analytics event and passes its own selectedName, while the
            // title and request code are the same in all three.
            when (radarImageType) {
                eRadarImageType.Japan -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_THUMBNAIL_JAPAN)
                    intent.putExtra("title", "実況(雨雲の動き)")
                    intent.putExtra("selectedName", "japan_detail")
                    startActivityForResult(intent, ACTIVITY_MAIN_LIVE_RADAR_REQUEST_CODE)
                }
                eRadarImageType.Pref -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_THUMBNAIL_PREF)
                    intent.putExtra("title", "実況(雨雲の動き)")
                    intent.putExtra("selectedName", "pref")
                    startActivityForResult(intent, ACTIVITY_MAIN_LIVE_RADAR_REQUEST_CODE)
                }
                eRadarImageType.Area -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_THUMBNAIL_AREA)
                    intent.putExtra("title", "実況(雨雲の動き)")
                    intent.putExtra("selectedName", "area")
                    startActivityForResult(intent, ACTIVITY_MAIN_LIVE_RADAR_REQUEST_CODE)
                }
            }
        }
    }

    /**
     * setupViewModel runs first so the binding has its model before the list and the collector are
     * set up.
     */
    private fun setup() {
        setupViewModel(); setupActionBar(); setupScrollView(); setupEpoxy(); setupObs()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * ActionBar セットアップ
     */
    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupScrollView() {
        binding.refresh.setColorSchemeResources(
            R.color.activity_main_header_color, R.color.activity_main_header_color,
            R.color.activity_main_header_color, R.color.activity_main_header_color
        )
        binding.refresh.setOnRefreshListener(mOnRefreshListener)
    }

    private fun setupEpoxy() {
        binding.livedEpoxyRecyclerView.setController(epoxyController)
    }

    private fun setupObs() {
        // The block runs only while the lifecycle is at least resumed and is suspended otherwise.
        lifecycleScope.launchWhenResumed {
            viewModel.livedDataSharedFlow.collect {
                epoxyController.setData(it)
                // The title is recomputed after every emission, so a point changed via
                // updateLivePoint shows up once new data arrives.
                updateTitle()
            }
        }
    }

    override fun onStart() { super.onStart(); }
    override fun onPause() { super.onPause() }
    override fun onStop() { super.onStop() }
    override fun onDestroy() { super.onDestroy() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setup()
    }

    override fun onResume() {
        super.onResume()

        FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_LIVE)

        // The view model is told about the resume after the open event is sent.
        viewModel.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results without extras are ignored whatever their request code.
        if (data == null || data.extras == null) {
            return
        }
        val extras = data.extras ?: return

        if (requestCode == ACTIVITY_MAIN_LIVE_NEAR_REQUEST_CODE) {
            Timber.d("onActivityResult() requestCode == ACTIVITY_MAIN_LIVE_NEAR_REQUEST_CODE")
            // A missing key yields getInt's default of 0, and a missing string yields "".
            val amedasCode = extras.getInt("key.AMEDAS_CODE")
            val amedasName = extras.getString("key.AMEDAS_NAME", "")
            val mapPrefCode = extras.getInt("key.MAP_PREF_ID")
            val mapPrefName = extras.getString("key.MAP_PREF_NAME", "")

            // The picked amedas point replaces the live point; any refresh that follows is up to
            // updateLivePoint.
            viewModel.updateLivePoint(AmedasPointData(mapPrefCode, mapPrefName, amedasCode, amedasName))
        } else {
            Timber.d("onActivityResult() requestCode = $requestCode")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.live_menu, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_activity_main_live_near -> {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_NEAR_BUTTON)
                // Without point data, only the analytics event is sent, and the item is still
                // reported as handled.
                if (viewModel.tenkijpLivedPointDataSubject.hasValue()) {
                    val tenkijpLivedPointData = viewModel.tenkijpLivedPointDataSubject.getValue()!!
                    val amedasPointData = tenkijpLivedPointData.amedasPointData

                    val intent = Intent(applicationContext, LiveNearActivity::class.java)
                    intent.putExtra("title", "周辺の地点")
                    // Only the current amedas code is passed, so the near-point screen is centred
                    // on the shown point.
                    intent.putExtra("amedasCode", amedasPointData.amedasCode)

                    startActivityForResult(intent, ACTIVITY_MAIN_LIVE_NEAR_REQUEST_CODE)
                }
            }
            // The Up button closes this screen rather than navigating to a parent.
            android.R.id.home -> {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_CLOSE_BUTTON)
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // True marks the near and home items as consumed; other ids return the superclass result
        // above.
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Back finishes the activity directly and consumes the key.
            KeyEvent.KEYCODE_BACK -> {
                finish(); return true
            }
            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }

    // +++++ Internal Method +++++ //
    internal fun updateTitle() {
        // Builds the title as 実況( plus the amedas name plus ). If the subject has no value, an
        // error is logged and the title stays as it was.
        if (viewModel.tenkijpLivedPointDataSubject.hasValue()) {
            val tenkijpLivedPointData = viewModel.tenkijpLivedPointDataSubject.getValue()!!
            val title = "実況(" + tenkijpLivedPointData.amedasPointData.amedasName + ")"
            setTitle(title)
            Timber.d("updateTitle() title = $title")
        } else {
            Timber.e("updateTitle(): エラー: viewModel.pointDataSubject.hasValue() = " + viewModel.tenkijpLivedPointDataSubject.hasValue())
        }
    }
}
