/*
 * Runs the main forecast screen: a toolbar menu, a navigation drawer and a tab strip over a
 * ViewPager2, whose pages and tab data come from MainViewModel. onCreate calls setup() once, and
 * setup() wires RxJava streams, LiveData and Flows from the view model and managers into the
 * views. Every Rx subscription goes into one CompositeDisposable, which is cleared in onDestroy.
 * onResume suspends until the terms-of-use flag is true, then either shows the tutorial dialog or
 * updates the location, and runs the review checks. Toolbar taps and options-menu taps both go
 * through createOptionItemSelected, which opens other screens, web pages or debug actions.
 */
package jwa.or.jp.valnoria.contents.forecast

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ShareActionProvider
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.wada811.databinding.dataBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.gouu.GouuRadarActivity
import jwa.or.jp.valnoria.contents.guides.PointRegistrationGuide
import jwa.or.jp.valnoria.contents.settings.point.city.CityRegistrationActivity
import jwa.or.jp.valnoria.contents.settings.point.facility.FacilityRegistrationActivity
import jwa.or.jp.valnoria.contents.settings.point.search.ForecastPointSearchRegistrationActivity
import jwa.or.jp.valnoria.contents.tutorial.AboutCurrentLocationTutorialPageFragment
import jwa.or.jp.valnoria.contents.tutorial.TutorialDialogFragment
import jwa.or.jp.valnoria.contents.viewdebug.ViewDebugActivity
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.ActivityMainBinding
import jwa.or.jp.valnoria.databinding.CustomTabMainBinding
import jwa.or.jp.valnoria.model.MyLocation
import jwa.or.jp.valnoria.model.MyLocationManager
import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.data.LatestNoticeVersionRepository
import jwa.or.jp.valnoria.model.repository.flag.ForceSubscribeNotificationFlagRepository
import jwa.or.jp.valnoria.model.repository.nob.NumberOfBootingRepository
import jwa.or.jp.valnoria.model.season.SeasonManager
import jwa.or.jp.valnoria.util.Utils
import jwa.or.jp.valnoria.util.UtilsKt
import jwa.or.jp.valnoria.util.sharedpreference.version.MapAssetVersionManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

import timber.log.Timber

class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * Milliseconds the splash screen stays up, counted from when the activity reaches STARTED
         * (see setupSplashScreen).
         */
        private const val SPLASH_DISPLAY_LENGTH: Long = 800
        /**
         * Fragment tag of the tutorial dialog. showTutorial uses it to avoid showing a second
         * copy, and onActivityResult uses it to find the dialog and forward results to it.
         */
        private const val tutorialFragmentTag = "tutorial"
    }

    private var isTabLayoutAttached: Boolean = false
    /**
     * Holds the Rx subscriptions made by this activity. Clearing it in onDestroy stops their
     * callbacks from touching views or the menu of a destroyed activity.
     */
    private val compositeDisposable = CompositeDisposable()

    val binding: ActivityMainBinding by dataBinding()
    /**
     * The factory builds MainViewModel(application) whatever modelClass is asked for. The cast to
     * T is unchecked, so this factory only suits this MainViewModel property.
     */
    val viewModel: MainViewModel by viewModels {
        object : ViewModelProvider.AndroidViewModelFactory(application) {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T = MainViewModel(application) as T
        }
    }

    /**
     * The order matters. The splash screen is installed before setContentView, as the splash
     * screen library requires. The binding gets its view model and lifecycle owner before anything
     * observes it. The pager is set up after its view model adapter is reachable. The lazy menu is
     * first inflated by whichever of setupDisaster or setupSeasonMenu touches it first.
     */
    private fun setup() {
        setupSplashScreen()
        setContentView(R.layout.activity_main)
        setupViewModel()
        setupLocationError()
        setupToolBar()
        setupNavigationDrawer()
        setupDisaster()
        setupSeasonMenu()
        setupNotificationDots()
        setupViewPager2()
        setupWhenDebug()
    }

    private fun setupSplashScreen() {
        // A local captured by both lambdas. The splash keeps polling the condition and stays
        // visible while it is true. The coroutine only starts its delay once the activity is
        // STARTED, so the splash lasts at least SPLASH_DISPLAY_LENGTH after that point.
        var keepSplashOnScreen = true
        installSplashScreen().apply {
            lifecycleScope.launchWhenStarted {
                delay(SPLASH_DISPLAY_LENGTH)
                keepSplashOnScreen = false
            }
            setKeepVisibleCondition { keepSplashOnScreen }
        }
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Reacts to location-settings errors published by MyLocationManager. The
     * NoErrorDefaultThrowable placeholder is filtered out. The remaining errors are handled on the
     * main thread and routed by their ApiException status code. Status codes other than the two
     * below are only logged.
     */
    private fun setupLocationError() {
        MyLocationManager.settingsErrorProcessor
            .filter { throwable ->
                throwable !is MyLocationManager.NoErrorDefaultThrowable
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it, "onError() ")
            }, onNext = {
                Timber.e(it, "onNext() ")
                when ((it as ApiException).statusCode) {
                    // Settings can be fixed in place: the system resolution dialog is launched
                    // with request code 1. Its result arrives in onActivityResult, which forwards
                    // code 1 to the tutorial dialog and its location page.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        Timber.i("ロケーション設定が満たされていません。 ロケーション設定をアップグレードしようとしています")
                        try {
                            val rae = it as ResolvableApiException
                            rae.startResolutionForResult(this@MainActivity, 1)
                        } catch (sie: IntentSender.SendIntentException) {
                            Timber.e(sie, "PendingIntent unable to execute request.")
                        }
                    }
                    // Settings cannot be fixed from inside the app, so a long Snackbar tells the
                    // user to change them in the settings app.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val message = "設定アプリから位置情報の設定を変更する必要があります"
                        Timber.e(it, message)
                        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
                    }
                }
            }).addTo(compositeDisposable)
    }

    /**
     * The first access inflates main_menu into the toolbar's own menu, and every later access
     * returns that same Menu. The findItem calls in setupDisaster, setupSeasonMenu and elsewhere
     * therefore all change the items the toolbar shows.
     */
    private val menu: Menu by lazy {
        binding.toolBar.inflateMenu(R.menu.main_menu)
        binding.toolBar.menu
    }

    private fun setupToolBar() {
        // Toolbar item clicks share createOptionItemSelected with onOptionsItemSelected, so both
        // paths behave the same.
        binding.toolBar.setOnMenuItemClickListener { createOptionItemSelected(it) }
    }

    /**
     * Links the drawer to the toolbar's navigation button. The hamburger indicator is turned off
     * and replaced by a level-list icon whose level shows or hides a notification dot. Taps on
     * that button open the drawer by hand and log an analytics event.
     */
    private fun setupNavigationDrawer() {
        val drawerToggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolBar, R.string.main_drawer_open, R.string.main_drawer_close).apply {
            toolbarNavigationClickListener = View.OnClickListener {
                // メニューのクリック
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_MENU_BUTTON)
                // Opens only when the drawer is closed, so repeated taps have no effect on an open
                // drawer.
                if (!binding.drawerLayout.isDrawerOpen(binding.drawerMenu)) {
                    binding.drawerLayout.openDrawer(binding.drawerMenu)
                }
            }
            // With the drawer indicator off, ActionBarDrawerToggle passes navigation-button clicks
            // to toolbarNavigationClickListener instead of toggling the drawer itself.
            isDrawerIndicatorEnabled = false

            binding.toolBar.setNavigationIcon(R.drawable.level_list_notification_dot_for_navigation)
            // Level 0 is the icon with no dot, which is the starting state. setupNotificationDots
            // moves it to level 1 while the flag is true. The non-null assertion relies on the
            // icon set on the line above.
            binding.toolBar.navigationIcon!!.level = 0

        }

        binding.drawerLayout.addDrawerListener(drawerToggle)
        // syncState matches the toggle's state to the drawer's current open or closed state once
        // the listener is attached.
        drawerToggle.syncState()
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // When the drawer opens, the code tells the view model, pushes true into the shared
            // open-state subject and logs an analytics event. It also saves false to the
            // notification-dot flag, which makes setupNotificationDots drop the icon back to level
            // 0.
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                viewModel.onMenuNavigationClicked()
                viewModel.isOpenDrawerSubject().onNext(true)
                FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_MENU)
                lifecycleScope.launchWhenResumed {
                    viewModel.notificationDotFlagRepository.save(false)
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                viewModel.isOpenDrawerSubject().onNext(false)
            }
        })

        var first = false
        viewModel.isOpenDrawerSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "onError()")
                },
                onComplete = {
                    //Do nothing
                },
                onNext = {
                    Timber.d("drawerLayout isDrawerOpen() isOpen = $it  first = $first")
                    first = true
                }
            ).addTo(compositeDisposable)
        // The drawer menu view gets the same subject that the open and close callbacks feed, so it
        // sees every open and close.
        binding.drawerMenu.setIsOpenSubject(viewModel.isOpenDrawerSubject())
    }

    /**
     * Shows the typhoon toolbar item only when the first entry of type "typhoon" has is_display
     * equal to "1". Later typhoon entries are ignored because of the break. For example, entries
     * [earthquake, typhoon with is_display "0"] hide the item, and a list with no typhoon entry
     * also hides it.
     */
    private fun setupDisaster() {
        viewModel.disasterDataRepository.getDataSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it, "setupDisaster() onError()") },
                onNext = {
                    var isVisible = false
                    for (entry in it.entries) {
                        if ("typhoon" == entry.type) {
                            isVisible = ("1" == entry.is_display)
                            break
                        }
                    }
                    menu.findItem(R.id.menu_main_typhoon).isVisible = isVisible
                }).addTo(compositeDisposable)
    }

    private fun setupSeasonMenu() {
        // Runs on the main thread for each season value while the activity is alive. It first
        // hides all ten season items, so exactly one is visible afterwards, or none for seasons
        // caught by else. For example, TSUYU2 shows only the tsuyu item and NONE shows the
        // ten-days item.
        viewModel.seasonLive.observe(this) { season ->
            menu.findItem(R.id.menu_main_season_10days).isVisible = false
            menu.findItem(R.id.menu_main_season_kaze).isVisible = false
            menu.findItem(R.id.menu_main_season_ski).isVisible = false
            menu.findItem(R.id.menu_main_season_pollen).isVisible = false
            menu.findItem(R.id.menu_main_season_sakura).isVisible = false
            menu.findItem(R.id.menu_main_season_gw).isVisible = false
            menu.findItem(R.id.menu_main_season_heatstroke).isVisible = false
            menu.findItem(R.id.menu_main_season_tsuyu).isVisible = false
            menu.findItem(R.id.menu_main_season_kouyou).isVisible = false
            menu.findItem(R.id.menu_main_season_hatsuhinode).isVisible = false

            when (season) {
                SeasonManager.eSeason.NONE -> menu.findItem(R.id.menu_main_season_10days).isVisible = true
                SeasonManager.eSeason.KAZE1, SeasonManager.eSeason.KAZE2 -> {
                    menu.findItem(R.id.menu_main_season_kaze).isVisible = true
                }
                SeasonManager.eSeason.SKI -> menu.findItem(R.id.menu_main_season_ski).isVisible = true
                SeasonManager.eSeason.KAFUN -> menu.findItem(R.id.menu_main_season_pollen).isVisible = true
                SeasonManager.eSeason.SAKURA -> menu.findItem(R.id.menu_main_season_sakura).isVisible = true
                SeasonManager.eSeason.GW -> menu.findItem(R.id.menu_main_season_gw).isVisible = true
                SeasonManager.eSeason.HEAT1, SeasonManager.eSeason.HEAT2, SeasonManager.eSeason.HEAT3 -> menu.findItem(R.id.menu_main_season_heatstroke).isVisible = true
                SeasonManager.eSeason.TSUYU1, SeasonManager.eSeason.TSUYU2 -> menu.findItem(R.id.menu_main_season_tsuyu).isVisible = true
                SeasonManager.eSeason.KOUYOU -> menu.findItem(R.id.menu_main_season_kouyou).isVisible = true
                SeasonManager.eSeason.HATSUHINODE1, SeasonManager.eSeason.HATSUHINODE2 -> menu.findItem(R.id.menu_main_season_hatsuhinode).isVisible = true
                else -> { /*Do nothing*/
                }
            }
        }
    }

    private fun setupNotificationDots() {
        // Collection pauses while the activity is not resumed and picks up again on resume. A true
        // flag sets the navigation icon to level 1 (dot shown) and false sets level 0. If the flow
        // throws, the error is logged and this collector ends. Nothing in this activity restarts
        // it.
        lifecycleScope.launchWhenResumed {
            try {
                val notificationDotsFlow = viewModel.notificationDotFlagRepository.getFlagAsFlow()
                notificationDotsFlow.collect {
                    Timber.d("setupNotificationDots() flag : $it")
                    binding.toolBar.navigationIcon?.level = if (it) 1 else 0
                }
            } catch (e: Throwable) {
                Timber.e(e, "setupNotificationDots() notificationDotFlagRepository onError()")
            }
        }
    }

    /**
     * Created on first use in setupViewPager2. With autoRefresh on, the mediator re-runs this
     * callback for each tab when the adapter's data changes. Tabs are therefore often
     * reconfigured, so the callback reuses a tab's existing custom view and binding rather than
     * inflating a new one each time.
     */
    private val tabLayoutMediator: TabLayoutMediator by lazy {
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true /*autoRefresh*/) { tab, position ->
            Timber.d("TabLayoutMediator position = $position")
            val customTabMainBinding: CustomTabMainBinding = tab.customView?.let {
                // Any customView here was set by this callback from a data-binding inflate, so
                // getBinding finds its binding.
                DataBindingUtil.getBinding<CustomTabMainBinding>(it)!!
            } ?: run {
                val binding: CustomTabMainBinding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_tab_main, null, false)!!
                tab.customView = binding.root
                binding
            }

            // The mediator calls this for positions 0 up to the adapter's item count minus 1.
            // tabDataList must therefore have at least as many entries as the adapter has pages.
            val tabPair = viewModel.tabDataList[position]

            val icon = when (tabPair.first) {
                ForecastTabType.CURRENT_LOCATION -> Utils.getDrawableResource(R.drawable.ic_tab_current)!!
                ForecastTabType.REGISTERED_CITY -> Utils.getDrawableResource(R.drawable.ic_tab_point)!!
                ForecastTabType.REGISTERED_FACILITY -> Utils.getDrawableResource(R.drawable.ic_tab_leisure)!!
            }
            tab.icon = icon

            val tabColor: Int
            // The tab on the pager's current page is drawn white and every other tab in the hint
            // color. The same two colors are swapped later by the tab-selected listener.
            if (position == binding.viewPager2.currentItem) {
                tabColor = Utils.getColorResource(android.R.color.white)
            } else {
                tab.icon?.setTint(Utils.getColorResource(R.color.material_hint_light_text))
                tab.customView?.let {
                    it.findViewById<TextView>(android.R.id.text1)?.apply {
                        setTextColor(Utils.getColorResource(R.color.material_hint_light_text))
                    }
                }
                tabColor = Utils.getColorResource(R.color.material_hint_light_text)
            }
            val tabDataText = when (tabPair.first) {
                // For example, a current-location point whose jisName is "A" gives "(現在地) A", and
                // no point gives just "(現在地)". Other tab types use the point's jisName, which is
                // null when no point is attached.
                ForecastTabType.CURRENT_LOCATION -> {
                    val city: PointData? = tabPair.second
                    val cityName = city?.let { " ${it.jisName}" } ?: ""
                    "(現在地)$cityName"
                }
                else -> {
                    val pointData: PointData? = tabPair.second
                    pointData?.jisName.also {
                        tab.text = it
                    }
                }
            }
            // TabViewData carries the icon, text and color that the custom_tab_main layout binds
            // to.
            customTabMainBinding.apply {
                tabViewData = MainViewModel.TabViewData(icon, tabDataText, tabColor)
            }
            // The same values are also written to the standard tab fields, so the tab's own icon,
            // text and text1 view match the custom layout.
            tab.icon = icon
            tab.text = tabDataText
            tab.icon?.setTint(tabColor)
            val textView = tab.customView?.findViewById<TextView>(android.R.id.text1)
            textView?.setTextColor(tabColor)
        }
    }

    private fun setupViewPager2() {
        binding.viewPager2.apply {
            // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, so the RecyclerView's default page
            // caching applies.
            offscreenPageLimit = -1
            adapter = viewModel.adapter
        }
        // attach is called after the adapter is set, because TabLayoutMediator.attach throws when
        // the ViewPager2 has no adapter.
        tabLayoutMediator.attach()

        // Recolors tabs as the selection moves, keeping each tab's icon and text. A tab that loses
        // selection turns to the hint color and the newly selected tab turns white. Reselecting a
        // tab scrolls its page back to the top when that page is a DaysForecastFragment.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Every tab got a data-bound custom view from the mediator callback, which is what
                // the non-null assertions and the cast rely on.
                val customTabMainBinding = tab.customView!!.let { DataBindingUtil.getBinding(it) as CustomTabMainBinding }

                customTabMainBinding.apply {
                    tabViewData = MainViewModel.TabViewData(tabViewData!!.iconDrawable, tabViewData!!.text, Utils.getColorResource(R.color.material_hint_light_text))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Publishes the selected position to the view model before recoloring.
                viewModel.currentTabPositionLive.postValue(tab.position)

                val customTabMainBinding = tab.customView!!.let { DataBindingUtil.getBinding(it) as CustomTabMainBinding }
                val tabPair = viewModel.tabDataList[tab.position]

                customTabMainBinding.apply {
                    tabViewData = MainViewModel.TabViewData(this.tabViewData!!.iconDrawable, this.tabViewData!!.text, Utils.getColorResource(android.R.color.white))
                }
                Timber.d("pos = ${tab.position}  tabType = ${tabPair.first}  text = ${customTabMainBinding.tabViewData!!.text}")
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                val customTabMainBinding = tab.customView!!.let { DataBindingUtil.getBinding(it) as CustomTabMainBinding }
                val tabPair = viewModel.tabDataList[tab.position]

                Timber.d("pos = ${tab.position}  tabType = ${tabPair.first}  text = ${customTabMainBinding.tabViewData!!.text}")

                // ViewPager2のFragmentStateAdapterが付けるタグは "f" + itemId
                val fragment = supportFragmentManager.findFragmentByTag("f" + viewModel.adapter.getItemId(tab.position))
                // The fragment can be missing, for example when its page has not been created yet.
                // In that case the reselect is only logged.
                if (fragment != null) {
                    if (fragment is DaysForecastFragment) {
                        Timber.d("onTabReselected() fragment class = ${fragment::class.java.simpleName}")
                        fragment.scrollToTop()
                    } else {
                        Timber.d("onTabReselected() fragment class = ${fragment::class.java.simpleName}")
                    }
                } else {
                    Timber.d("onTabReselected() fragment = null")
                }
            }
        })

    }


    /**
     * A MainActivityAdapter bound to this activity and returned by getAdapter. The pager itself is
     * given viewModel.adapter in setupViewPager2.
     */
    private val adapter: FragmentStateAdapter = MainActivityAdapter(this)

    fun getAdapter(): FragmentStateAdapter {
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 保存された状態は復元しない
        savedInstanceState?.clear()
        super.onCreate(savedInstanceState)
        Timber.d("onCreate() savedInstanceState = $savedInstanceState")
        setup()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume() ")
        // Each resume may fire the view model's in-app messaging event. Failures are logged and do
        // not affect the second coroutine.
        lifecycleScope.launchWhenResumed {
            try {
                viewModel.fireReadyFiamEventIfConditionsWasMet()
            } catch (e: Throwable){
                Timber.e(e, "onResume() viewModel.fireReadyFiamEventIfConditionsWasMet()")
            }
        }
        lifecycleScope.launchWhenResumed {
            try {
                // Suspends until the terms-of-use flag emits true. If it is still false,
                // everything below waits until the user accepts, for example through another
                // screen. The returned value is therefore always true.
                val firstFlag: Boolean = viewModel.termOfUseFlagRepository.getFlagAsFlow().filter { it }.first()
                viewModel.onResume()
                // The view model keeps an intent it already has. onNewIntent is the path that
                // replaces it.
                if (viewModel.intent == null) {
                    viewModel.intent = intent
                }

                runCatching {
                    viewModel.sawSlideTutorialFlagRepository.getFlag()
                }.onSuccess { sawSlideTutorialFlag ->
                    Timber.d("onSuccess() sawSlideTutorialFlagRepository : $sawSlideTutorialFlag")
                    // On the first run (flag false) the tutorial dialog is shown instead of
                    // updating the location. Once the tutorial has been seen, each resume tries to
                    // update the location. If the flag cannot be read, neither happens and the
                    // error is logged.
                    if (!sawSlideTutorialFlag) {
                        showTutorial()
                    } else {
                        updateLocationIfPossible()
                    }
                }.onFailure {
                    Timber.e(it, "onResume(): エラー: ")
                }
                lifecycleScope.launchWhenResumed {
                    viewModel.onResumeTutorialCheck()
                }
                lifecycleScope.launchWhenResumed {
                    viewModel.onResumeRequestReview()
                }
                // A fresh subscription is added on every resume. The dialog opens only when the
                // Single emits true.
                viewModel.requestReviewAsSingle()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            Timber.e(it, "requestReviewAsSingle() onError()")
                        },
                        onSuccess = {
                            if (it) {
                                requestReview()
                            }
                        })
                    .addTo(compositeDisposable)
                // While the point-registration guide is at step 2 the drawer is left open.
                // Otherwise the drawer is closed on every resume.
                if (!PointRegistrationGuide.isCurrentStep2().get()) {
                    binding.drawerLayout.closeDrawer(binding.drawerMenu)
                }

            } catch(e: Throwable){
                Timber.e(e, "onResume() ")
            }
        }

    }

    override fun onPause() {
        // The current page index is saved before the view model's own pause handling.
        // onWindowFocusChanged saves it the same way, with a different label.
        viewModel.saveRecyclerViewCurrentPosition(binding.viewPager2.currentItem, "onPause")
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        try {
            // Back closes an open drawer, except during guide step 2, where back goes to the
            // default handling. If checking the guide state throws, default back handling still
            // runs, so the back key always does something.
            if (binding.drawerLayout.isDrawerOpen(binding.drawerMenu) && !PointRegistrationGuide.isCurrentStep2().get()) {
                // メニューが表示されている場合に戻るボタンを押すとメニューを閉じる
                binding.drawerLayout.closeDrawer(binding.drawerMenu)
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            Timber.e(e, "onBackPressed(): エラー: ")
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent()　")
        // setIntent makes later getIntent calls return the new intent. viewModel.intent is
        // overwritten here every time, unlike onResume, which only fills it when it is null.
        setIntent(intent)
        viewModel.intent = intent
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the same main_menu resource into the options menu. Both menus dispatch through
        // createOptionItemSelected.
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return createOptionItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Timber.d("onActivityResult() requestCode = $requestCode resultCode = $resultCode")
        // When a result carries data, that data becomes the activity's current intent.
        intent?.let {
            setIntent(it)
        }

        when (requestCode) {
            // Code 1 is the location-settings resolution started in setupLocationError. The result
            // goes to the tutorial dialog and to any AboutCurrentLocationTutorialPageFragment
            // among its children. If no tutorial dialog is showing, the result is dropped.
            1 -> {
                supportFragmentManager.findFragmentByTag(tutorialFragmentTag)?.apply {
                    onActivityResult(requestCode, resultCode, intent)

                    // childFragmentManagerまで伝達させないといけない
                    childFragmentManager.fragments.forEach {
                        Timber.d("onActivityResult() child fragment class = ${it::class.java.simpleName}")
                        when( it ) {
                            is AboutCurrentLocationTutorialPageFragment -> {
                                it.onActivityResult(requestCode, resultCode, intent)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onRestart() {
        super.onRestart()
        Timber.d("onRestart() ")
    }


    /**
     * Logs only; this is the overload that also takes a PersistableBundle.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        Timber.d("onRestoreInstanceState() ")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("onSaveInstanceState() ")
        // Stores the pager adapter's saveState() under the key "adapter" next to the framework's
        // own state.
        outState.putParcelable("adapter", viewModel.adapter.saveState())
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Timber.d("onWindowFocusChanged() hasFocus = $hasFocus")
        // Losing window focus, for example when a dialog or another window covers the screen, also
        // saves the current page index.
        if(!hasFocus) {
            viewModel.saveRecyclerViewCurrentPosition(binding.viewPager2.currentItem, "onWindowFocusChanged()")
        }
    }

    /**
     * Handles every menu id in one place. Each branch either returns true itself or falls through
     * to the final return true, so every click, even an unknown id, counts as consumed.
     */
    private fun createOptionItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_main_more -> viewModel.onMenuMoreClicked()

            // This entry only logs.
            R.id.menu_main_add_point -> Timber.d("click menu_main_add_point")
            R.id.menu_main_add_city -> {
                Timber.d("click menu_main_add_city")
                startActivity(
                    Intent(
                        applicationContext,
                        CityRegistrationActivity::class.java
                    )
                )
                return true
            }
            R.id.menu_main_add_facility -> {
                Timber.d("click menu_main_add_facility")
                startActivity(
                    Intent(
                        applicationContext,
                        FacilityRegistrationActivity::class.java
                    )
                )
                return true
            }
            R.id.menu_main_search_point -> {
                Timber.d("click menu_main_search_point")
                startActivity(
                    Intent(
                        applicationContext,
                        ForecastPointSearchRegistrationActivity::class.java
                    )
                )
                return true
            }
            // Opens the radar screen. A MyLocation extra is added only when the view model
            // supplies both latitude and longitude; the other MyLocation fields are zero. The
            // Serializable cast picks the Serializable overload of putExtra.
            R.id.menu_main_radar -> {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_MAP_BUTTON)
                startActivity(
                    Intent(applicationContext, GouuRadarActivity::class.java).apply {
                        val (latitude, longitude) = viewModel.getGouuRadarZoomLatLon()
                        if (latitude != null && longitude != null) {
                            putExtra("MyLocation", MyLocation(latitude, longitude, 0.0, 0.0f, 0.0f) as Serializable)
                        }
                    }
                )
                return true
            }
            // Logs the same menu-button analytics event as the navigation button, then opens the
            // typhoon page in a custom tab.
            R.id.menu_main_typhoon -> {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_MENU_BUTTON)
                MyChromeCustomTab.getInstance().launch(this, getString(R.string.web_url_typhoon))
                return true
            }
            R.id.menu_main_lite -> {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_JAPAN_WEATHER_BUTTON)
                MyChromeCustomTab.getInstance().launch(this, getString(R.string.web_url_lite_amp))
                return true
            }

            // Each season item sends a SELECT_CONTENT event with the season's label under
            // param2Key, then opens that season's page in a custom tab. The ten-days page URL
            // comes from a string resource. The other season URLs come from the view model.
            R.id.menu_main_season_10days -> {
                Bundle().apply {
                    putString(SelectContentParams.TOP_HDFT_SEASON_BUTTON.param2Key, "week")
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_SEASON_BUTTON, this)
                }

                MyChromeCustomTab.getInstance().launch(this, getString(R.string.web_url_season_10days))
                return true
            }

            R.id.menu_main_season_kaze -> {

                Bundle().apply {
                    putString(SelectContentParams.TOP_HDFT_SEASON_BUTTON.param2Key, "cough")
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_SEASON_BUTTON, this)
                }

                val url = viewModel.getSeasonKazeUrl()
                MyChromeCustomTab.getInstance().launch(this, url)
                return true
            }

            R.id.menu_main_season_pollen -> {
                Bundle().apply {
                    putString(SelectContentParams.TOP_HDFT_SEASON_BUTTON.param2Key, "pollen")
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_SEASON_BUTTON, this)
                }

                val url = viewModel.getSeasonPollenUrl()
                MyChromeCustomTab.getInstance().launch(this, url)
                return true
            }

            R.id.menu_main_season_ski -> {
                Bundle().apply {
                    putString(SelectContentParams.TOP_HDFT_SEASON_BUTTON.param2Key, "ski")
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_SEASON_BUTTON, this)
                }

                val url = viewModel.getSeasonSkiUrl()
                MyChromeCustomTab.getInstance().launch(this, url)
                return true
            }
            R.id.menu_main_season_sakura -> {
                Bundle().apply {
                    putString(SelectContentParams.TOP_HDFT_SEASON_BUTTON.param2Key, "sakura")
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_SEASON_BUTTON, this)
                }

                val url = viewModel.getSeasonSakuraUrl()
                MyChromeCustomTab.getInstance().launch(this, url)
                return true
            }
            R.id.menu_main_season_gw -> {
                Bundle().apply {
                    putString(SelectContentParams.TOP_HDFT_SEASON_BUTTON.param2Key, "goldenweek")
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_SEASON_BUTTON, this)
                }

                val url = viewModel.getSeasonGoldenWeekUrl()
                MyChromeCustomTab.getInstance().launch(this, url)
                return true
            }
            R.id.menu_main_season_heatstroke -> {
                Bundle().apply {
                    putString(SelectContentParams.TOP_HDFT_SEASON_BUTTON.param2Key, "heatstroke")
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_SEASON_BUTTON, this)
                }

                val url = viewModel.getSeasonHeatStrokeUrl()
                MyChromeCustomTab.getInstance().launch(this, url)
                return true
            }
            R.id.menu_main_season_tsuyu -> {
                Bundle().apply {
                    putString(SelectContentParams.TOP_HDFT_SEASON_BUTTON.param2Key, "rainy-season")
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_SEASON_BUTTON, this)
                }

                val url = viewModel.getSeasonTsuyuUrl()
                MyChromeCustomTab.getInstance().launch(this, url)
                return true
            }

            R.id.menu_main_season_kouyou -> {
                Bundle().apply {
                    putString(SelectContentParams.TOP_HDFT_SEASON_BUTTON.param2Key, "kouyou")
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_SEASON_BUTTON, this)
                }

                val url = viewModel.getSeasonKouyouUrl()
                MyChromeCustomTab.getInstance().launch(this, url)
                return true
            }
            R.id.menu_main_season_hatsuhinode -> {
                Bundle().apply {
                    putString(SelectContentParams.TOP_HDFT_SEASON_BUTTON.param2Key, "newyear")
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_SEASON_BUTTON, this)
                }

                val url = viewModel.getSeasonHatsuhinodeUrl()
                MyChromeCustomTab.getInstance().launch(this, url)
                return true
            }
            // ツールバー
            R.id.action_share_always -> {
                // A ShareActionProvider is created and attached to the item when it is tapped,
                // with a plain-text ACTION_SEND intent as its share target.
                val shareActionProvider = ShareActionProvider(this)
                MenuItemCompat.setActionProvider(item, shareActionProvider)
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "Hello World")
                    type = "text/plain"
                    shareActionProvider.setShareIntent(this)
                }
            }
            // The ids from here to the end are debug and maintenance actions. They run side
            // effects and log results without updating the screen, except where noted.
            R.id.menu_activity_test -> {
                startActivity(Intent(this, ViewDebugActivity::class.java))
            }
            R.id.menu_main_debug -> {
                Timber.d("デバッグメニュー")
            }

            R.id.menu_main_open_app_info -> {
                Utils.openAppInfo(this)
            }
            R.id.menu_main_slide_tutorial -> {
                Timber.d("createOptionItemSelected() スライドチュートリアル")
                showTutorial()
            }

            R.id.menu_main_find_all_registered_point -> {
                Timber.d("createOptionItemSelected() menu_main_find_all_registered_point")
                // The lookup runs on the IO dispatcher inside a coroutine that only runs while the
                // activity is resumed.
                lifecycleScope.launchWhenResumed {
                    withContext(Dispatchers.IO) {
                        viewModel.findAllRegisteredPoint()
                    }
                }
            }

            R.id.menu_main_new_notice_toggle -> {
                Timber.d("createOptionItemSelected() Get Latest Notice Version")
                // Fetches the latest notice version and then sets the notification-dot flag to
                // true. setupNotificationDots turns that into a dot on the navigation icon.
                lifecycleScope.launchWhenResumed {
                    LatestNoticeVersionRepository.fetchData()
                    viewModel.notificationDotFlagRepository.save(true)
                }

            }

            R.id.menu_main_nos_reset -> {
                Timber.d("createOptionItemSelected() 総起動回数のリセット")
                // Both boot-count resets run on the IO scheduler. Success or failure is only
                // logged.
                NumberOfBootingRepository.resetAllVersionNobAsCompletable()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onError = {
                        Timber.e(it, "resetAllVersionNobAsCompletable() onError()")
                    }, onComplete = {
                        Timber.d("resetAllVersionNobAsCompletable() onComplete()")
                    })
                    .addTo(compositeDisposable)
            }
            R.id.menu_main_ver_reset -> {
                Timber.d("createOptionItemSelected() このバージョンの起動回数リセット")
                NumberOfBootingRepository.resetCurrentVersionNobAsCompletable()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onError = {
                        Timber.e(it, "resetCurrentVersionNobAsCompletable() onError()")
                    }, onComplete = {
                        Timber.d("resetCurrentVersionNobAsCompletable() onComplete()")
                    })
                    .addTo(compositeDisposable)
            }
            R.id.menu_main_crash -> {
                Timber.d("createOptionItemSelected() menu_main_crash")
                // Throws from inside the click handler, which ends the process with an uncaught
                // exception.
                throw RuntimeException("Test Crash")
            }
            R.id.menu_main_post_prop -> {
                Timber.d("post prop")
                (MyApp.getInstance().propData)?.run {
                    ApiRequesterLegacy.postPropDataAsCompletable(this)
                        .subscribeBy(
                            onError = {
                                Timber.e(it, "postPropDataAsCompletable() onError()")
                            },
                            onComplete = {
                                Timber.d("postPropDataAsCompletable() onComplete()")
                            })
                        .addTo(compositeDisposable)
                }
            }
            R.id.menu_main_cache_check -> {
                Timber.d("createOptionItemSelected() APIキャッシュの確認")
                // Reads every JSON cache row on the IO scheduler and logs how many there are.
                MyRoomDatabase.instance
                    .jsonCacheDao
                    .findAll()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onSuccess = {
                            Timber.d("findAll() onSuccess() size = ${it.size}")
                        },
                        onError = {
                            Timber.e(it, "findAll() onError()")
                        })
                    .addTo(compositeDisposable)
            }
            R.id.menu_main_cache_reset -> {
                Timber.d("createOptionItemSelected() APIキャッシュのリセット")
                // Deletes all JSON cache rows on the IO scheduler and logs the result.
                MyRoomDatabase.instance
                    .jsonCacheDao
                    .deleteAll()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onSuccess = {
                            Timber.d("deleteAll() onSuccess() $it")
                        },
                        onError = {
                            Timber.e(it, "deleteAll() onError()")
                        }
                    )
                    .addTo(compositeDisposable)
            }
            R.id.menu_main_update_widget -> {
                viewModel.updateOneDayWidgetsDebug()
            }
            R.id.menu_main_reset_flag_saw_slide_tutorial -> {
                Timber.d("createOptionItemSelected() menu_main_reset_flag_saw_slide_tutorial")
                // Resets the flag that onResume reads, so the tutorial dialog appears again on the
                // next resume.
                viewModel.onMenuDebugItemClickedInitSawSlideTutorialFlag()
            }
            R.id.menu_main_reset_flag_force_subscribe_notification -> {
                Timber.d("createOptionItemSelected() reset_flag_force_subscribe_notification")
                lifecycleScope.launchWhenResumed {
                    ForceSubscribeNotificationFlagRepository.save(false)
                }
            }
            R.id.menu_main_reset_flag_term_of_use -> {
                Timber.d("createOptionItemSelected() reset menu_main_reset_flag_term_of_use")
                // Once this flag is false, the next onResume stops at the terms-of-use wait until
                // the flag turns true again.
                lifecycleScope.launchWhenResumed {
                    viewModel.termOfUseFlagRepository.save(false)
                }
            }

            R.id.menu_main_delete_created_dir_by_app -> {
                UtilsKt.deleteMyAppAllDir()
            }

            R.id.menu_main_reset_state_point_guide -> {
                lifecycleScope.launchWhenResumed {
                    viewModel.pointGuideStepRepository.stepToInitial()
                }
            }

            R.id.menu_main_map_asset_reset -> {
                Timber.d("createOptionItemSelected() asset/mapのバージョンリセット")
                // After resetting all map asset versions, the code posts a debug string with the
                // last saved version read back from preferences.
                MapAssetVersionManager.resetAll(applicationContext)
                viewModel.assetMapDebugTextLive.postValue("currentVer:11 lastSavedVer:${MapAssetVersionManager.getLastSavedVersion(applicationContext)}")
            }

            R.id.menu_main_please_review -> {
                Timber.d("createOptionItemSelected() レビュー依頼")
                // Shows the review dialog straight away, skipping the requestReviewAsSingle check
                // used in onResume.
                requestReview()
            }

        }

        return true
    }

    /**
     * Shows the tutorial dialog at most once at a time: it does nothing while a fragment with the
     * tutorial tag exists. The dialog cannot be cancelled, so back presses and outside touches do
     * not dismiss it. The analytics event is sent only when the dialog is actually shown.
     */
    private fun showTutorial() {
        supportFragmentManager.apply {
            if (findFragmentByTag(tutorialFragmentTag) == null) {
                TutorialDialogFragment().apply {
                    isCancelable = false
                    show(supportFragmentManager, tutorialFragmentTag)
                    FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_TUTORIAL)
                }
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with three buttons. "Review" opens the store listing through a
     * market URI with FLAG_ACTIVITY_SINGLE_TOP. "Bug report" opens a resource URL with a fixed
     * suffix appended in a custom tab. "Decline" just closes the dialog. It is called from the
     * review Single in onResume and from the debug menu.
     */
    fun requestReview() {
        DialogFactory().create(this, DialogFactory.DialogType.DEFAULT)
            .setCancelable(false)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle("weather.exampleをご利用いただき\nありがとうございます。")
            .setMessage(
                """
                使い心地はいかかでしょうか？
                もし気に入っていただけましたら、
                応援レビューの書き込みをお願い致します。

                ご協力ありがとうございました。
            """.trimIndent()
            )
            .setPositiveButton("レビューする") { _, _ ->
                val uri = Uri.parse("market://details?id=jwa.or.jp.valnoria")
                val goMarket = Intent(Intent.ACTION_VIEW, uri)
                goMarket.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(goMarket)
            }
            .setNeutralButton("不具合報告") { _, _ ->
                val url = resources.getString(R.string.menu_activity_main_Failure_url)
                val sb = StringBuilder(url)
                sb.append("2.12.0")
                MyChromeCustomTab.getInstance().launch(this, sb.toString())
            }
            .setNegativeButton("断る") { _, _ -> }
            .show()
    }

    /**
     * Suspends while the view model updates the location, passing this activity as the context.
     * onResume calls it only after the slide tutorial has been seen.
     */
    suspend fun updateLocationIfPossible() {
        viewModel.updateLocationIfPossible(this)
    }

    private fun setupWhenDebug() {

    }


}
