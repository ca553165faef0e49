/*
 * Shows the multi-day forecast for one tab, which is either a saved point or the current location.
 * It also wires the click handlers that open the hourly drawer, the share dialog, the indexes
 * settings, the live observation and warning screens, and it loads three ad slots lazily.
 * onViewCreated runs setup(), which attaches listeners first, then binds the activity-scoped
 * DaysForecastViewModel and MainViewModel, and only then registers the back-press, drawer and
 * hourly-view hooks that depend on them. loadAdsIfMetConditions is called on resume, on every
 * scroll and when GAM key values become available. Each slot loads only when its started flag in
 * the view model is unset and the slot is within 204dp of the visible area. shareDialog and
 * backPressedCallback are shared across lifecycle callbacks and are reset in onPause and the
 * dialog's dismiss listener.
 */
package jwa.or.jp.valnoria.contents.forecast

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.ads.criteo.MyCriteo
import jwa.or.jp.valnoria.ads.gam.AdSpace
import jwa.or.jp.valnoria.ads.gam.MyAdListener
import jwa.or.jp.valnoria.ads.gam.MyAdRequestBuilder
import jwa.or.jp.valnoria.ads.line.MyLineAds
import jwa.or.jp.valnoria.ads.line.adapters.DfpFiveCustomEventAdapter
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel
import jwa.or.jp.valnoria.contents.live.TenkijpLivedActivity
import jwa.or.jp.valnoria.contents.reading.ReadingActivity
import jwa.or.jp.valnoria.contents.settings.SettingsActivity
import jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsFragmentDirections
import jwa.or.jp.valnoria.contents.warn.WarnActivity
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.CustomForecastShareBinding
import jwa.or.jp.valnoria.databinding.FragmentForecastDaysBinding
import jwa.or.jp.valnoria.model.MyLocationManager
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.flag.ShowCurrentLocationTabFlagRepository
import jwa.or.jp.valnoria.util.IndexesBatchManager
import jwa.or.jp.valnoria.util.UtilsKt
import jwa.or.jp.valnoria.util.Utils
import jwa.or.jp.valnoria.util.kotlin.toplevelfunc.observeOnChanged
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.math.abs

/**
 * Requires arguments holding KEY_TAB_TYPE, and KEY_POINT_DATA unless the tab is CURRENT_LOCATION;
 * the first use of viewModel throws otherwise.
 */
class DaysForecastFragment : Fragment(R.layout.fragment_forecast_days) {

    /**
     * Holds the share dialog only while it is showing; the dismiss listener clears it, and onPause
     * dismisses it if it is still showing.
     */
    private var shareDialog: AlertDialog? = null
    /**
     * Enabled only while the hourly drawer is open, so back presses close the drawer and otherwise
     * fall through to other handlers; the drawer listener, onResume and onPause all update it.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    private val binding: FragmentForecastDaysBinding by dataBinding()
    /**
     * Scoped to the activity and keyed by getViewModelKey(tabType, pointData), so fragments for
     * different tabs get separate instances while a recreated fragment for the same tab gets its
     * existing one back.
     */
    internal val viewModel by lazy {
        val tabType = arguments?.getSerializable(KEY_TAB_TYPE) as? ForecastTabType
            ?: throw Exception("key($KEY_TAB_TYPE) is not found")
        val pointData = arguments?.getSerializable(KEY_POINT_DATA) as? PointData
        Timber.d("viewModel by lazy tabType = $tabType, pointData.jisName = ${pointData?.jisName}")

        // A null point is accepted only for the current-location tab, whose point is not known
        // when the fragment is created.
        if (pointData == null && tabType != ForecastTabType.CURRENT_LOCATION) {
            throw Exception("key($KEY_POINT_DATA) is not found")
        }

        val factory = DaysForecastViewModelFactory(tabType, pointData)
        return@lazy ViewModelProvider(requireActivity(), factory)
            .get(
                DaysForecastViewModel.getViewModelKey(tabType, pointData),
                DaysForecastViewModel::class.java
            )
    }

    /**
     * Shared with the host activity and exposed to the layout through the binding in
     * setupViewModel.
     */
    private val activityViewModel by activityViewModels<MainViewModel>()

    /**
     * Reacts only to the hourly view's drawer; opening and closing keep isOpenHoursDrawerObs and
     * the back-press callback in step with the drawer state.
     */
    private val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerOpened(drawerView: View) {
            Timber.d("onDrawerOpened()")

            // Compares ids so that other drawers in the same DrawerLayout do not toggle the hourly
            // state.
            if (drawerView.id == binding.hoursView.id) {
                binding.hoursView.onOpenThis()
                viewModel.isOpenHoursDrawerObs.set(true)
                backPressedCallback?.isEnabled = true
            }
        }

        override fun onDrawerClosed(drawerView: View) {
            Timber.d("onDrawerClosed()")
            if (drawerView.id == binding.hoursView.id) {
                viewModel.isOpenHoursDrawerObs.set(false)
                backPressedCallback?.isEnabled = false
                binding.hoursView.onClosedThis()
            }
        }

        override fun onDrawerStateChanged(newState: Int) {
            when (newState) {
                DrawerLayout.STATE_IDLE -> {
                    Timber.d("onDrawerStateChanged() STATE_IDLE")
                }
                DrawerLayout.STATE_DRAGGING -> {
                    Timber.d("onDrawerStateChanged() STATE_DRAGGING")
                }
                DrawerLayout.STATE_SETTLING -> {
                    Timber.d("onDrawerStateChanged() STATE_SETTLING")
                }
            }
        }
    }

    /**
     * Built lazily because it reads viewModel; the same lambda is handed to viewModel.onResume and
     * onRefresh and is also used by the indexes settings button. It does nothing while pointData
     * or the tab type is null.
     */
    internal val onClickIndexesAddButton: () -> Unit by lazy {
        {
            viewModel.pointData?.let {
                viewModel.forecastTabTypeLive.value?.let { tabType ->
                    // 一括登録の場合は地点IDを渡さない
                    val isBatchRegistration = IndexesBatchManager.get(MyApp.instance)
                    // In batch registration the point id is -1 instead of the point's managedId.
                    val pointDataId =
                        if (isBatchRegistration) -1 else it.managedId
                    val indexesNavDirections =
                        IndexesSettingsFragmentDirections.actionIndexesSettingsFragmentToRegisteredIndexesListFragment(
                            isBatchRegistration,
                            pointDataId,
                            if (IndexesBatchManager.get(requireContext().applicationContext as Application)) {
                                null
                            } else {
                                if (tabType == ForecastTabType.CURRENT_LOCATION) {
                                    "現在地"
                                } else {
                                    it.jisName
                                }
                            },
                            tabType
                        )
                    // SettingsActivity receives the transition type under the simple name of its
                    // enum class, plus the navigation arguments bundle under "actionArguments".
                    val intent = Intent(MyApp.instance, SettingsActivity::class.java).apply {
                        putExtra(
                            SettingsActivity.TransitionType::class.java.simpleName,
                            SettingsActivity.TransitionType.TO_INDEXES_REGISTRATION
                        )
                        putExtra("actionArguments", indexesNavDirections.arguments)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Timber.d("onViewStateRestored() savedInstanceState = $savedInstanceState")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume() city = ${viewModel.pointData?.jisName}")
        // Restores the callback that onPause disabled, matching the drawer's actual state.
        backPressedCallback?.isEnabled = binding.drawerLayout.isDrawerOpen(binding.hoursView)

        // Two separate coroutines, so ad loading does not wait for viewModel.onResume to finish;
        // both suspend whenever the fragment is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.onResume(onClickIndexesAddButton)
        }
        lifecycleScope.launchWhenResumed {
            loadAdsIfMetConditions()
        }
    }

    override fun onPause() {
        Timber.d("onPause() city = ${viewModel.pointData?.jisName}")
        // Stops this page from intercepting back presses while paused.
        backPressedCallback?.isEnabled = false
        // Dismissing here also runs the dialog's dismiss listener, which re-enables the share
        // button and clears shareDialog.
        shareDialog?.let {
            if (it.isShowing) {
                shareDialog?.dismiss()
            }
        }

        super.onPause()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * The order matters: listeners come first, the bindings are set in setupViewModel, and the
     * hourly view model is attached last, after the days view model exists.
     */
    private fun setup() {
        Timber.d("setup() ")
        setupScrollView()
        setupSwipeRefreshLayout()
        setupErrorView()
        // 実況表示部分のリスナーを設定
        setupLiveHeader()
        // 各予報エリアにOnClickListenerをセットする
        setupForecastView()
        setupIndexes()
        setupDaysReading()
        // hours viewのsetup
        setupHoursDrawer()
        setupHoursCloseButton()
        // SnackBar表示をするかのLiveDataのオブザーバー
        setupSnackBar()
        // bindingにviewModelを設定する
        setupViewModel()
        setupBackPressAfterSetupViewModel()
        setupDfpKeyValueAfterSetupViewModel()
        setupHoursDrawerAfterSetupViewModel()
        // hoursViewModelはdaysViewModel(viewModel)の設定後に行う
        setupHoursAfterViewModels()
    }

    private fun setupScrollView() {
        // Each scroll change starts a coroutine; repeated calls are cheap because each slot's
        // started flag and visibility are checked before loading.
        binding.forecastDaysScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            lifecycleScope.launchWhenResumed {
                loadAdsIfMetConditions()
            }
        }
    }

    private fun setupSwipeRefreshLayout() {
        // The same color is used for all four progress spinner colors.
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.activity_main_header_color,
            R.color.activity_main_header_color,
            R.color.activity_main_header_color,
            R.color.activity_main_header_color
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            lifecycleScope.launchWhenResumed {
                // Requires the host activity to be a MainActivity, or the cast throws.
                viewModel.onRefresh(requireActivity() as MainActivity, onClickIndexesAddButton)
            }
        }
    }

    private fun setupErrorView() {
        // The button stays disabled for the 200 ms delay so repeated taps do not queue extra
        // coroutines; afterwards the location error flag is cleared.
        binding.errorCloseButton.setOnClickListener { view ->
            view.isEnabled = false
            lifecycleScope.launchWhenResumed {
                delay(200)
                view.isEnabled = true
                viewModel.isLocationErrorLive.postValue(false)
            }
        }
    }

    private fun setupLiveHeader() {
        binding.liveHeader.liveHeaderRoot.setOnClickListener {
            val pointData = viewModel.pointData
            // The analytics event is sent before the checks, so it is logged even when nothing
            // opens.
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_LIVE_VIEW_BUTTON)
            // Opens the live screen only for a point with positive amedasCode and prefId whose
            // displayed text is non-empty and does not start with "--".
            if (pointData != null && pointData.amedasCode > 0 && pointData.prefId > 0) {
                Timber.d("setupLiveHeader() onClick()")
                val s = binding.liveHeader.liveFooterRightTempo.text.toString()
                if (!s.startsWith("--") && s.isNotEmpty()) {
                    val intent = Intent(MyApp.instance, TenkijpLivedActivity::class.java)
                    intent.putExtra("title", "実況(${pointData.amedasName})")
                    intent.putExtra(KEY_POINT_DATA, pointData)
                    requireActivity().startActivity(intent)
                }
            }
        }

        binding.liveHeader.warning.setOnClickListener {
            val pointData = viewModel.pointData
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_WARN_BUTTON)
            if (pointData != null) {
                val intent =
                    Intent(MyApp.instance, WarnActivity::class.java).apply {
                        // The warning screen receives the point as a Gson JSON string, while the
                        // live screen receives the Serializable object under the same "PointData"
                        // key.
                        putExtra("PointData", Gson().toJson(pointData))
                    }
                requireActivity().startActivity(intent)
            }
        }
    }

    /**
     * i is the day index passed to the hourly view. isOpenAll switches the analytics event to the
     * generic hourly button but still opens day i; for example (0, true) logs
     * TOP_HOURLY_WEATHER_BUTTON and shows day 0. An index above 13 logs nothing but still opens
     * the drawer.
     */
    private fun genForecastClickListener(i: Int, isOpenAll: Boolean = false): View.OnClickListener {
        return View.OnClickListener {
            // 日ごとのイベントをログに保存する
            val selectContentsParams = if (isOpenAll) {
                SelectContentParams.TOP_HOURLY_WEATHER_BUTTON
            } else {
                when (i) {
                    0 -> SelectContentParams.TOP_HOURLY_WEATHER_TODAY_BUTTON
                    1 -> SelectContentParams.TOP_HOURLY_WEATHER_TOMORROW_BUTTON
                    2 -> SelectContentParams.TOP_HOURLY_WEATHER_02_DAYS_LATER_BUTTON
                    3 -> SelectContentParams.TOP_HOURLY_WEATHER_03_DAYS_LATER_BUTTON
                    4 -> SelectContentParams.TOP_HOURLY_WEATHER_04_DAYS_LATER_BUTTON
                    5 -> SelectContentParams.TOP_HOURLY_WEATHER_05_DAYS_LATER_BUTTON
                    6 -> SelectContentParams.TOP_HOURLY_WEATHER_06_DAYS_LATER_BUTTON
                    7 -> SelectContentParams.TOP_HOURLY_WEATHER_07_DAYS_LATER_BUTTON
                    8 -> SelectContentParams.TOP_HOURLY_WEATHER_08_DAYS_LATER_BUTTON
                    9 -> SelectContentParams.TOP_HOURLY_WEATHER_09_DAYS_LATER_BUTTON
                    10 -> SelectContentParams.TOP_HOURLY_WEATHER_10_DAYS_LATER_BUTTON
                    11 -> SelectContentParams.TOP_HOURLY_WEATHER_11_DAYS_LATER_BUTTON
                    12 -> SelectContentParams.TOP_HOURLY_WEATHER_12_DAYS_LATER_BUTTON
                    13 -> SelectContentParams.TOP_HOURLY_WEATHER_13_DAYS_LATER_BUTTON
                    else -> null
                }
            }
            selectContentsParams?.let { contents ->
                FirebaseManager.instance.sendSelectContentsEvent(contents)
            }
            // hoursViewのclicked positionを設定
            binding.hoursView.setClickedDay(i)
            // DrawerLayoutを開いてhoursViewを表示する
            binding.drawerLayout.openDrawer(binding.hoursView)
        }
    }

    // 日ごとの予報表示用のViewにリスナーをセットする
    private fun setupForecastView() {
        // The hourly open button shows day 0 with the generic event; each day card maps to its own
        // offset from 0 (today) to 13.
        binding.hoursOpenButton.setOnClickListener(genForecastClickListener(0, true))
        binding.forecastDaysToday.root.setOnClickListener(genForecastClickListener(0))
        binding.forecastDaysTomorrow.root.setOnClickListener(genForecastClickListener(1))
        binding.forecastDays2.root.setOnClickListener(genForecastClickListener(2))
        binding.forecastDays3.root.setOnClickListener(genForecastClickListener(3))
        binding.forecastDays4.root.setOnClickListener(genForecastClickListener(4))
        binding.forecastDays5.root.setOnClickListener(genForecastClickListener(5))
        binding.forecastDays6.root.setOnClickListener(genForecastClickListener(6))
        binding.forecastDays7.root.setOnClickListener(genForecastClickListener(7))
        binding.forecastDays8.root.setOnClickListener(genForecastClickListener(8))
        binding.forecastDays9.root.setOnClickListener(genForecastClickListener(9))
        binding.forecastDays10.root.setOnClickListener(genForecastClickListener(10))
        binding.forecastDays11.root.setOnClickListener(genForecastClickListener(11))
        binding.forecastDays12.root.setOnClickListener(genForecastClickListener(12))
        binding.forecastDays13.root.setOnClickListener(genForecastClickListener(13))

        binding.twoWeekOpenButton.setOnClickListener {
            // Toggles the two-week section; the value must already be set, or the non-null
            // assertion throws.
            viewModel.isOpenTwoWeeksViewLive.postValue(!viewModel.isOpenTwoWeeksViewLive.value!!)
        }

        // The button stays disabled while the help dialog is shown, so it cannot open a second
        // one; the dismiss listener re-enables it.
        binding.twoWeekHelpAccButton.setOnClickListener { view ->
            view.isEnabled = false
            // DialogFactoryでダイアログを作成
            DialogFactory()
                .create(
                    requireActivity(),
                    DialogFactory.DialogType.HELP_ACC
                )
                .setOnDismissListener {
                    binding.twoWeekHelpAccButton.isEnabled = true
                }.show()
        }

        binding.shareButton.setOnClickListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_WEATHER_FORECAST_SHARE_BUTTON)
            // Sharing needs both a point and a successful forecast update; otherwise a long
            // Snackbar explains which one is missing.
            if (viewModel.pointData == null) {
                Snackbar.make(
                    binding.root,
                    R.string.days_forecast_share_error_point_data,
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                if (!viewModel.isSuccessUpdateForecastData4Days) {
                    Snackbar.make(
                        binding.root,
                        R.string.days_forecast_share_error_forecast_data,
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    // Disabled until the share dialog's dismiss listener re-enables it, which
                    // prevents stacked dialogs.
                    binding.shareButton.isEnabled = false
                    showShareDialog()
                }
            }
        }
    }

    // 指標設定ボタンのリスナーをセットする
    private fun setupIndexes() {
        binding.indexesSettingsButton.setOnClickListener {
            Timber.d("setupIndexes() indexesSettingsButton.setOnClickListener")
            onClickIndexesAddButton.invoke()
        }
    }

    // 解説記事画面を開くボタンのリスナーをセットする
    private fun setupDaysReading() {
        binding.readingMoreButton.setOnClickListener {
            val intent = Intent(MyApp.instance, ReadingActivity::class.java)
            startActivity(intent)
        }
    }

    // DrawerLayoutを初期化する
    private fun setupHoursDrawer() {
        Timber.d("setupHoursDrawer() ")
        // Locked closed so users cannot swipe it open; only genForecastClickListener opens it, and
        // closeDrawer makes sure it starts closed.
        binding.drawerLayout.isFocusableInTouchMode = false
        binding.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            binding.hoursView
        )
        binding.drawerLayout.closeDrawer(binding.hoursView)
    }

    private fun setupHoursCloseButton() {
        binding.hoursView.setCloseButtonClickListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_HOURLY_WEATHER_DETAIL_CLOSE_BUTTON)
            // DrawerLayoutが開かれていれば閉じる
            if (binding.drawerLayout.isDrawerOpen(binding.hoursView))
                // Closing triggers drawerListener.onDrawerClosed, which resets the open flag and
                // the back callback.
                binding.drawerLayout.closeDrawer(binding.hoursView)
        }
    }

    // SnackBarを表示するリスナーをセットする
    private fun setupSnackBar() {
        viewModel.networkErrorSnackBarTextLive.observeOnChanged(viewLifecycleOwner) {
            // An empty string means nothing to show; after showing a message the value is reset so
            // it is displayed only once.
            if (it == "") return@observeOnChanged

            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            viewModel.clearNetworkErrorSnackBarTextLive()
        }
    }

    private fun setupViewModel() {
        Timber.d("setupViewModel()")
        // This is the first use of viewModel on this path if it was not created earlier, so a
        // missing argument throws here.
        binding.viewModel = viewModel
        binding.activityViewModel = activityViewModel
    }

    private fun setupDfpKeyValueAfterSetupViewModel() {
        // Only a true value triggers ad loading; false or a later change does nothing here.
        viewModel.isGamKeyValueLive.observeOnChanged(viewLifecycleOwner) { isSetGamKeyValue ->
            lifecycleScope.launchWhenResumed {
                if (isSetGamKeyValue) {
                    loadAdsIfMetConditions()
                }
            }
        }
    }

    /**
     * It keeps back presses for closing the hourly drawer.
     */
    private fun setupBackPressAfterSetupViewModel() {
        // Tied to the view's lifecycle, so the dispatcher drops it when the view is
        // destroyed. It starts enabled only if the drawer is already open.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            Timber.d("setupBackPressAfterSetupViewModel() isEnable = ${isEnabled} city = ${viewModel.pointData?.jisName}")
            if (binding.drawerLayout.isDrawerOpen(binding.hoursView)) {
                binding.drawerLayout.closeDrawer(binding.hoursView)
            }
        }.apply {
            // Starts enabled only if the drawer is already open when the view is rebuilt.
            this.isEnabled = binding.drawerLayout.isDrawerOpen(binding.hoursView)
        }
    }

    private fun setupHoursDrawerAfterSetupViewModel() {
        // Removing first keeps the single listener object registered at most once on this
        // DrawerLayout.
        binding.drawerLayout.removeDrawerListener(drawerListener)
        binding.drawerLayout.addDrawerListener(drawerListener)
    }

    private fun setupHoursAfterViewModels() {
        Timber.d("setupHoursAfterViewModels() daysViewModel.pointData.name = ${viewModel.pointData?.jisName}")
        // Skipped while pointData is null, such as a current-location tab with no known point.
        viewModel.pointData?.let {
            Timber.d("setupHoursAfterViewModels() fragment tag = $tag city = ${it.jisName}")
            // An attached view model is reused and only its point is updated. Otherwise one is
            // fetched scoped to this fragment and keyed by its tag, which must be non-null or the
            // assertion throws.
            if (binding.hoursView.isInitializedViewModel) {
                binding.hoursView.setPointData(it)
            } else {
                val hoursViewModel =
                    ViewModelProviders.of(this)[tag!!, HoursForecastViewModel::class.java]
                binding.hoursView.viewModel = hoursViewModel
                binding.hoursView.setPointData(it)
            }
        }
    }

    /**
     * Smoothly scrolls the forecast list back to its top.
     */
    fun scrollToTop() {
        binding.forecastDaysScrollView.smoothScrollTo(0, 0)
    }

    /**
     * Builds the share dialog from a share layout bound to the same view model, so it renders the
     * current forecast. The share time is refreshed on opening and again on confirming, so the
     * image carries the time of sharing.
     */
    private fun showShareDialog() {
        // 共有時刻を取得する
        viewModel.updateShareTimeText()

        val builder = DialogFactory()
            .create(
                requireActivity(),
                DialogFactory.DialogType.DEFAULT
            )

        // 共有するイメージを描画するviewをinflateする
        val shareBinding = DataBindingUtil.inflate<CustomForecastShareBinding>(
            layoutInflater,
            R.layout.custom_forecast_share,
            null,
            false
        )

        // xmlからbindingするために必要
        shareBinding.viewModel = viewModel
        // viewを押したときの処理を設定
        // viewを押したときに何も起こらないようにtrueで画面押した後のイベントを握りつぶす
        shareBinding.tapBlockView.setOnTouchListener { _, _ -> true }

        // AlertDialogを構築
        builder.setView(shareBinding.root)
        builder.setPositiveButton(MyApp.instance.getString(R.string.days_forecast_share_dialog_positive_button)) { _, _ ->
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_WEATHER_FORECAST_SHARE_DIALOG_ALLOW_BUTTON)

            // シェア時刻を書き直す
            viewModel.updateShareTimeText()
            // 画像を共有
            shareForecastImage(shareBinding.rootConstraintLayout)
        }
        builder.setNegativeButton(MyApp.instance.getString(R.string.days_forecast_share_dialog_negative_button)) { _, _ ->
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_WEATHER_FORECAST_SHARE_DIALOG_DENY_BUTTON)
        }
        builder.setOnCancelListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_WEATHER_FORECAST_SHARE_DIALOG_CANCEL)
        }
        builder.setOnDismissListener {
            Timber.d("showShareDialog() dialog dismiss")
            binding.shareButton.isEnabled = true
            shareDialog = null
        }
        // show() returns the AlertDialog, which is kept so onPause can dismiss it.
        shareDialog = builder.show()
    }

    private fun shareForecastImage(view: View) {
        Timber.d("shareForecastImage() ")
        // Renders the preview view into a bitmap; if saving fails and returns null, nothing is
        // shared.
        val bitmap = UtilsKt.createBitmapFromView(view)
        val imageUri = UtilsKt.saveImage(bitmap) ?: return
        UtilsKt.shareImage(requireActivity(), imageUri)
    }

    internal suspend fun loadAdsIfMetConditions() {
        // Returns early when the fragment is not added, its view is detached, or the key-value
        // flag has not been set yet; the next line also stops while the flag is false.
        if (!isAdded || !binding.root.isAttachedToWindow || viewModel.isGamKeyValueLive.value == null) return
        if (!viewModel.isGamKeyValueLive.value!!) return

        // Each slot needs both an unset started flag and a position within the drawing area; the
        // three slots are checked independently on every call.
        if (!viewModel.isAdLoadingStarted4Infeed1 && checkWithinDrawingArea(
                binding.forecastDaysScrollView,
                binding.infeed1AdView
            )
        ) {
            loadGamInfeed1()
        }

        if (!viewModel.isAdLoadingStarted4Infeed2 && checkWithinDrawingArea(
                binding.forecastDaysScrollView,
                binding.fluidAdViewOnReading
            )
        ) {
            loadGamInfeed2()
        }

        if (!viewModel.isAdLoadingStarted4Rectangle && checkWithinDrawingArea(
                binding.forecastDaysScrollView,
                binding.adView
            )
        ) {
            loadGamRectangle()
        }
    }

    private suspend fun loadGamInfeed1() {
        Timber.d("loadGamInfeed1() forecastTabType = ${viewModel.forecastTabTypeLive.value}")

        // The flag is set before loading, so later scroll calls do not start a second request for
        // this slot.
        viewModel.isAdLoadingStarted4Infeed1 = true
        val adView = binding.infeed1AdView
        val adSpace = AdSpace.FORECAST_DAYS_INFEED1

        loadAd(adView, adSpace)
    }

    private suspend fun loadGamInfeed2() {
        Timber.d("loadGamInfeed2() forecastTabType = ${viewModel.forecastTabTypeLive.value}")

        viewModel.isAdLoadingStarted4Infeed2 = true
        val adView = binding.fluidAdViewOnReading
        val adSpace = AdSpace.FORECAST_DAYS_INFEED2

        loadAd(adView, adSpace)
    }

    private suspend fun loadGamRectangle() {
        Timber.d("loadGamRectangle() forecastTabType = ${viewModel.forecastTabTypeLive.value}")

        viewModel.isAdLoadingStarted4Rectangle = true
        val adView = binding.adView
        val adSpace = AdSpace.FORECAST_DAYS_RECTANGLE

        loadAd(adView, adSpace)
    }

    private suspend fun loadAd(adView: AdManagerAdView, adSpace: AdSpace) {
        val context = requireContext().applicationContext as Application

        // The tab type name is sent as targeting and may be null if the tab value is unset.
        val adRequestBuilder = MyAdRequestBuilder.getAdRequestBuilder(context, adSpace).apply {
            addCustomTargeting(
                "forecast_tab_type",
                viewModel.forecastTabTypeLive.value?.name
            )
            // Attaches the last known location only when the location subject holds a value; the
            // provider name only labels the Location object.
            if (MyLocationManager.myLocationSubject.hasValue()) {
                val myLocation = MyLocationManager.myLocationSubject.value!!
                val myLocationLon = myLocation.lon
                val myLocationLat = myLocation.lat
                val location = Location(LocationManager.NETWORK_PROVIDER)
                location.latitude = myLocationLat
                location.longitude = myLocationLon
                setLocation(location)
            }
            // The slide number is 0 for the current-location tab. Otherwise it is the index in
            // tabDataList of the entry whose point has the same managedId, plus 1 when the
            // location tab is shown. For example, index 2 with the location tab shown gives "3",
            // without it "2", and 0 if there is no match.
            val slideNum = if (viewModel.forecastTabTypeLive.value!! == ForecastTabType.CURRENT_LOCATION) {
                0
            } else {
                val hasLocationTab = ShowCurrentLocationTabFlagRepository.getFlag()
                var s = 0
                for ((i, pair) in (requireActivity() as MainActivity).viewModel.tabDataList.withIndex()) {
                    if (viewModel.pointData != null && viewModel.pointData?.managedId == pair.second?.managedId) {
                        s = i + if (hasLocationTab) 1 else 0
                        break
                    }
                }
                s
            }
            addCustomTargeting("slide", slideNum.toString())
            // Point-level and server-supplied key values are added after the fixed keys.
            for ((key, value) in createCustomTargetingMap()) {
                addCustomTargeting(key, value)
            }
        }

        Timber.d("loadAd() adUnitId = ${adView.adUnitId}")
        // Only the ad view with the fluid-above-indexes unit id gets the extras bundle carrying
        // the LINE slot id for FORECAST_DAYS_INFEED1.
        if (adView.adUnitId == MyApp.instance.getString(R.string.google_dfp_days_fluid_above_indexes)) {
            // LINEスロットIDの設定
            Timber.d("loadAd() ${viewModel.forecastTabTypeLive.value} five sdk addCustomEventExtrasBundle")
            val extrasBundle =
                Bundle().apply {
                    putString(
                        MyLineAds.instance.slotIdBundleKey,
                        MyLineAds.instance.slotIdMap[AdSpace.FORECAST_DAYS_INFEED1]
                    )
                }

            adRequestBuilder.addCustomEventExtrasBundle(
                DfpFiveCustomEventAdapter::class.java,
                extrasBundle
            )
        }

        // The final request is built through MyCriteo from the configured builder.
        val adRequest = MyCriteo
            .setupCriteo(adView.adUnitId, adRequestBuilder)
        // 広告内のviewにフォーカスが当たらないようにする
        adView.descendantFocusability =
            ViewGroup.FOCUS_BLOCK_DESCENDANTS or ViewGroup.FOCUS_AFTER_DESCENDANTS
        // The listener receives the builder, unit id and slot, so it can act on this request's
        // results.
        adView.adListener = MyAdListener(adView, adRequestBuilder, adView.adUnitId, adSpace)
        adView.loadAd(adRequest)

        Timber.d("loadAd() ${viewModel.forecastTabTypeLive.value} ${MyApp.instance.resources.getResourceEntryName(adView.id)} 広告読み込み開始")
    }

    /**
     * pref, area and jiscode are filled only when all three ids are positive. Otherwise they are
     * set to empty strings, and they are absent when pointData is null. Entries from
     * forecastGamKeyValueData are applied afterwards and replace any key they share.
     */
    private fun createCustomTargetingMap(): Map<String, String> {
        val map = HashMap<String, String>()

        viewModel.pointData?.let {
            if (it.jisCode > 0 && it.areaId > 0 && it.prefId > 0) {
                // Custom Targeting 広域
                map["pref"] = "${it.prefId}"
                // Custom Targeting エリア
                map["area"] = "${it.areaId}"
                // Custom Targeting 地点
                map["jiscode"] = "${it.jisCode}"

            } else {
                map["pref"] = ""
                map["area"] = ""
                map["jiscode"] = ""
            }
        }
        val forecastGamKeyValueData = viewModel.forecastGamKeyValueData
        forecastGamKeyValueData?.let {
            for (keyValue in it.keyValueList) {
                // gam key valueを設定
                map[keyValue.key] = keyValue.value
            }
        }
        return map
    }

    /**
     * An inner class, so it can reach requireActivity(); create ignores modelClass and always
     * returns a DaysForecastViewModel built with this tab type and point.
     */
    inner class DaysForecastViewModelFactory(
        private val tabType: ForecastTabType,
        private val pointData: PointData?
    ) :
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return DaysForecastViewModel(requireActivity().application, tabType, pointData) as T
        }
    }

    companion object {
        /**
         * KEY_POINT_DATA is also used as the extra name when opening the live screen.
         */
        const val KEY_TAB_TYPE = "TabType"
        const val KEY_POINT_DATA = "PointData"
        /**
         * Returns a fragment with no arguments; the caller has to set KEY_TAB_TYPE (and
         * KEY_POINT_DATA for point tabs) before viewModel is first used.
         */
        fun create(
        ): DaysForecastFragment {
            return DaysForecastFragment()
        }
    }

    /**
     * Returns true when the child is partly visible, or when it is hidden but its edge is less
     * than margin pixels (204dp by default) past the parent's hit rectangle. For example, a parent
     * bottom of 1000 and a child top of 1150 with a 204px margin gives 150 < 204, so true; a child
     * top of 1300 gives false.
     */
    private fun checkWithinDrawingArea(
        parent: ViewGroup,
        childView: View,
        margin: Int = Utils.convertDpToPixel(204),
    ): Boolean {
        val scrollViewBounds = Rect()
        val childViewBounds = Rect()
        parent.getHitRect(scrollViewBounds)
        var visibleFlag = childView.getLocalVisibleRect(childViewBounds)
        if (!visibleFlag) {
            // 表示領域範囲入ってきた
            if (scrollViewBounds.bottom < childViewBounds.top) {
                // View上部から表示されようとしている
                if (abs(scrollViewBounds.bottom - childViewBounds.top) < margin) {
                    visibleFlag = true
                }
            } else if (scrollViewBounds.top > childViewBounds.bottom) {
                // View下部から表示されようとしている
                if (abs(scrollViewBounds.top - childViewBounds.bottom) < margin) {
                    visibleFlag = true
                }
            }
        }
        return visibleFlag
    }
}
