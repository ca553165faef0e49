/*
 * Hosts a ViewPager2 of chart pages under a TabLayout, beside a navigation drawer and a toolbar.
 * Each page's fragment class, name, icon and tab text come from viewModel.pageDataList, read by
 * the adapter, the tab mediator and the tab listener alike. The drawer's open state goes through
 * viewModel.isOpenDrawerSubject, which is shared with drawerMenu, and a notification flag flow
 * toggles a dot on the toolbar navigation icon. onCreate runs the setup steps once: view model
 * binding, drawer, dots, then pager.
 */
package jwa.or.jp.valnoria.contents.chart

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.wada811.databinding.dataBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.addTo

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivityChartBinding
import jwa.or.jp.valnoria.databinding.CustomTabChartBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.Utils

import timber.log.Timber

/**
 * The layout id passed to the constructor is inflated by AppCompatActivity, and the dataBinding
 * delegate binds that inflated view.
 */
class ChartParentActivity : AppCompatActivity(R.layout.activity_chart) {

    @VisibleForTesting
    internal val viewModel: ChartParentViewModel by viewModels()

    /**
     * Holds the drawer-state subscription so it can be released in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    @VisibleForTesting
    internal val binding: ActivityChartBinding by dataBinding()


    /**
     * The adapter has no list of its own; every call reads viewModel.pageDataList again, so the
     * page count and order follow that list.
     */
    private val adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return viewModel.pageDataList.size
            }

            override fun createFragment(position: Int): Fragment {
                val pageData  = viewModel.pageDataList[position]
                Timber.d("createFragment ${pageData.fragmentClass.simpleName}")
                // Builds the page by reflection, so each listed fragment class needs a public
                // no-argument constructor.
                return pageData.fragmentClass.newInstance()
            }

            // Ids come from the page name's hash rather than the position, so a page keeps its
            // saved fragment state if the list order changes; containsItem must derive ids the
            // same way, or FragmentStateAdapter would drop state for pages that still exist.
            override fun getItemId(position: Int): Long {
                val pageData  = viewModel.pageDataList[position]
                return pageData.name.hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return viewModel.pageDataList.any { it.name.hashCode().toLong() == itemId }
            }
        }

    /**
     * Lazy because binding cannot be read while the activity is being constructed; with
     * autoRefresh set to true, the mediator runs this callback again for every tab when the
     * adapter data changes.
     */
    private val tabLayoutMediator by lazy {
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true){tab,position->
            Timber.d("TabLayoutMediator position = $position")
            val pageData = viewModel.pageDataList[position]

            // A tab that already has a custom view, as on a repeated mediator pass, keeps its
            // binding; only a tab without one gets a new inflated layout.
            val tabBinding = if(tab.customView == null){
                val layout =  R.layout.custom_tab_chart
                val b = DataBindingUtil.inflate<CustomTabChartBinding>(layoutInflater, layout, null, false)!!
                tab.customView = b.root
                b
            }else{
                DataBindingUtil.getBinding<CustomTabChartBinding>(tab.customView!!)!!
            }

            val icon = Utils.getDrawableResource(pageData.iconResId)!!
            tab.icon = icon

            // Only the current page's tab starts white and the rest use the hint color, e.g. with
            // currentItem 1, tabs 0 and 2 are drawn in the hint color.
            val color = if(position == binding.viewPager.currentItem){
                Utils.getColorResource(android.R.color.white)
            }else{
                tab.icon?.let { icon: Drawable ->  icon.setTint(Utils.getColorResource(R.color.material_hint_light_text)) } // アイコン類のものだけ　色指定できる
                tab.customView?.findViewById<TextView>(android.R.id.text1)?.setTextColor(Utils.getColorResource(R.color.material_hint_light_text))
                Utils.getColorResource(R.color.material_hint_light_text)
            }
            val text = getString(pageData.tabTextResId)

            // viewData feeds the custom tab layout, while the standard icon, text and tint are set
            // as well on the tab itself.
            tabBinding.viewData = ChartParentViewModel.TabViewData(icon, text, color)
            tab.icon = icon
            tab.text = text
            tab.icon?.setTint(color) // アイコン類のものだけ　色指定できる
            tab.customView?.findViewById<TextView>(android.R.id.text1)?.setTextColor(color)
        }
    }


    // ================================================================================================
    // Private APIs
    // ================================================================================================

    private fun setup() {
        setupViewModel()
        setupNavigationDrawer()
        setupNotificationDots()
        setupViewPager()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupNavigationDrawer() {
        val t: ActionBarDrawerToggle = ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                binding.toolBar,
                R.string.main_drawer_open,
                R.string.main_drawer_close
        )
        // Opens the drawer only when it is closed, so a click while it is open does nothing.
        t.setToolbarNavigationClickListener {
            if (!binding.drawerLayout.isDrawerOpen(binding.drawerMenu)) {
                binding.drawerLayout.openDrawer(binding.drawerMenu)
                viewModel.onMenuNavigationClicked()
            }
        }
        // With the drawer indicator off, the toolbar shows the level-list icon set below, and
        // clicks go to the listener above.
        t.isDrawerIndicatorEnabled = false
        binding.toolBar.setNavigationIcon(R.drawable.level_list_notification_dot_for_navigation)
        binding.toolBar.navigationIcon!!.level = 0 // 0 = not show  1 = show
        binding.drawerLayout.addDrawerListener(t)
        t.syncState()

        // Reports drawer changes made by swipes or code into the shared subject.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                //drawer表示時の処理
                viewModel.onMenuNavigationClicked()
                viewModel.isOpenDrawerSubject.onNext(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                viewModel.isOpenDrawerSubject.onNext(false)
            }
        })
        // The observer remembers the last value and calls openDrawer or closeDrawer only when the
        // value changes; e.g. true, true, false opens once and then closes once.
        val s = viewModel.isOpenDrawerSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Any>() {
                    var old = false

                    override fun onNext(o: Any) {
                        // The subject emits Any, so each item is cast to Boolean here; a value of
                        // another type would throw ClassCastException.
                        onNext(o as Boolean)
                    }

                    fun onNext(isOpen: Boolean) {
                        if (old != isOpen) {
                            if (isOpen) {
                                binding.drawerLayout.openDrawer(binding.drawerMenu)
                            } else {
                                binding.drawerLayout.closeDrawer(binding.drawerMenu)
                            }
                        }
                        old = isOpen
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e, "onError(): エラー: ")
                    }

                    override fun onComplete() {}
                })
        s.addTo(compositeDisposable)
        // drawerMenu gets the same subject, so its emissions pass through the observer above.
        binding.drawerMenu.setIsOpenSubject(viewModel.isOpenDrawerSubject)
    }

    private fun setupNotificationDots(){
        // Collection runs only while the activity is resumed; if the flow throws, the error is
        // logged and collection stops for good.
        lifecycleScope.launchWhenResumed {
            try {
                //notification表示対応
                viewModel.notificationDotFlagRepository
                        .getFlagAsFlow()
                        .collect { if (it) {
                                Timber.d("setupNotificationDots():viewModel.notificationDotFlagRepository  ${it == true}")
                                // Level 1 switches the level-list navigation icon to the one
                                // showing the dot.
                                binding.toolBar.navigationIcon!!.level = 1
                            }else{
                                Timber.d("setupNotificationDots():viewModel.notificationDotFlagRepository  ${it == true}")
                                binding.toolBar.navigationIcon!!.level = 0
                            }
                        }
            } catch (e: Throwable) {
                Timber.e(e, "setupNotificationDots():viewModel.notificationDotFlagRepository エラー: ")
            }
        }
    }

    private fun setupViewPager(){
        // The adapter must be set before attach, because TabLayoutMediator.attach throws when the
        // pager has no adapter.
        binding.viewPager.adapter = adapter

        tabLayoutMediator.attach()

        // Runs beside the mediator's own selection handling and changes only the custom tab look
        // plus analytics.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val pos = tab.position
                val tabType = viewModel.pageDataList[pos]
                // Depends on the mediator having given every tab a custom view; without one, the
                // !! throws.
                val binding = DataBindingUtil.getBinding<CustomTabChartBinding>(tab.customView!!)!!
                            var vd = binding.viewData!!
                            // A new TabViewData is assigned so that the binding sees a changed
                            // value and redraws the tab in white.
                            vd = ChartParentViewModel.TabViewData(vd.iconDrawable, vd.text, Utils.getColorResource(android.R.color.white))
                            binding.viewData = vd
                val text = vd.text
                Timber.d("pos = $pos  tabType = $tabType  text = $text")
                // Firebase
                when (tabType.fragmentClass){
                    ChartFragment::class.java ->
                        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_BUTTON)
                    SatelliteFragment::class.java ->
                        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_SATELLITE_BUTTON)
                    PM25Fragment::class.java ->
                        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_BUTTON)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val binding = DataBindingUtil.getBinding<CustomTabChartBinding>(tab.customView!!)!!
                var vd = binding.viewData!!
                // Returns the tab that was left to the hint color, matching what the mediator
                // gives non-current tabs.
                vd = ChartParentViewModel.TabViewData(vd.iconDrawable, vd.text, Utils.getColorResource(R.color.material_hint_light_text))
                binding.viewData = vd
            }

            // Reselecting a tab only logs; its color and events stay unchanged.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val pos = tab.position
                val tabType = viewModel.pageDataList[pos]
                val binding = DataBindingUtil.getBinding<CustomTabChartBinding>(tab.customView!!)!!
                val vd = binding.viewData!!
                val text = vd.text
                Timber.d("pos = $pos  tabType = $tabType  text = $text")
            }
        })
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Ends the drawer-state subscription so it stops touching this activity's views after it
        // is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home item closes the activity; any other item returns false, leaving
            // it unhandled here.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return false
    }

}
