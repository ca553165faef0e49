/*
 * Hosts the settings screens in a navigation host and binds the view model and toolbar. It can
 * also start the graph at a different destination, chosen by an enum passed in the launching
 * intent. onCreate runs setup, which wires the binding, registers fragment callbacks and sets up
 * the toolbar, then swaps the start destination only on a fresh start. Up and back presses share
 * navController: up first logs an analytics event for the current destination, then falls back to
 * back handling, which finishes the activity when navigation can go no further up. Each resumed
 * child fragment reports a screen name to FirebaseManager.
 */
package jwa.or.jp.valnoria.contents.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.wada811.databinding.dataBinding

import io.reactivex.disposables.CompositeDisposable

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivitySettingsBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams

/**
 * 設定画面　Activity
 */
class SettingsActivity : AppCompatActivity(R.layout.activity_settings) {

    /**
     * Read from the intent extras under the enum's simple class name. Only
     * TO_INDEXES_REGISTRATION, TO_BILLING and TO_HIDE_ADS_SAMPLE change the start destination; the
     * other values keep the graph's default start.
     */
    enum class TransitionType {
        NONE,
        TO_FORECAST_POINT,
        TO_INDEXES,
        TO_INDEXES_REGISTRATION,
        TO_INDEXES_SELECTION,
        TO_NOTIFICATION,
        TO_BILLING,
        TO_HIDE_ADS_SAMPLE,
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * True when onCreate received saved state; it is set before setup runs so that
     * transitionIfNecessary can see it.
     */
    private var isRecreated = false

    val binding: ActivitySettingsBinding by dataBinding()
    val viewModel: SettingsViewModel by viewModels()

    /**
     * Lazy, so the lookup happens after super.onCreate has inflated the layout given to the
     * constructor; the !! throws if that layout has no nav_host_fragment.
     */
    private val navController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        navHostFragment.findNavController()
    }

    /**
     * transitionIfNecessary runs last and depends on isRecreated, which onCreate sets before
     * calling this.
     */
    private fun setup() {
        setupViewModel()
        setupFragmentManager()
        setupToolbar()
        transitionIfNecessary()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupFragmentManager() {
        // The recursive flag (true) also reports fragments nested inside the NavHostFragment,
        // where the settings destinations are shown.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacksListener, true)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    /**
     * 遷移タイプを判定して、開始位置を変更する
     */
    private fun transitionIfNecessary() {
        // On recreation the restored back stack is kept as it is.
        if (isRecreated) return
        val bundle = intent.extras ?: return
        // The key is the enum's simple class name, "TransitionType"; a missing or null entry falls
        // back to NONE.
        val transitionType = (bundle.getSerializable(TransitionType::class.java.simpleName) as TransitionType?)
            ?: TransitionType.NONE
        timber.log.Timber.d("transitionIfNecessary() transitionType = $transitionType")
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.settings_nav_graph)
        when (transitionType) {
            TransitionType.TO_INDEXES_REGISTRATION -> {
                // Without an "actionArguments" bundle the method returns early, and the default
                // graph from the layout stays in place.
                val actionArguments = bundle.getBundle("actionArguments") ?: return
                graph.setStartDestination(R.id.RegisteredIndexesListFragment)
                // The bundle becomes the arguments of the new start destination.
                navController.setGraph(graph, actionArguments)
            }
            TransitionType.TO_BILLING -> {
                graph.setStartDestination(R.id.BillingFragment)
                // An empty Bundle gives the start destination no arguments.
                navController.setGraph(graph, Bundle())
            }
            TransitionType.TO_HIDE_ADS_SAMPLE -> {
                graph.setStartDestination(R.id.HideAdsSampleFragment)
                navController.setGraph(graph, Bundle())
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRecreated = savedInstanceState != null
        setup()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Drops any subscriptions held in compositeDisposable before the activity is torn down.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // navigateUp returns false at the start destination, so the default back behaviour then
        // finishes the activity.
        if (!navController.navigateUp()) {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Logs the back-button event that matches the destination being left, before navigating
        // away from it.
        navController.currentDestination?.let {
            when (it.id) {
                R.id.IndexesSelectionFragment -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_INDEXES_ADD_INDEXES_BACK_BUTTON)
                }
                R.id.RegisteredIndexesListFragment -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_INDEXES_REGISTRATION_BACK_BUTTON)
                }
                R.id.IndexesSettingsFragment -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_INDEXES_BACK_BUTTON)
                }
                R.id.NotificationRainCloudCityFragment -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_RAIN_PUSH_CHANGE_CITY_BACK_BUTTON)
                }
                R.id.NotificationRainCloudPrefFragment -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_RAIN_PUSH_CHANGE_PREF_BACK_BUTTON)
                }
                R.id.NotificationForecastCityFragment -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_CITY_BACK_BUTTON)
                }
                R.id.NotificationForecastPrefFragment -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_PREF_BACK_BUTTON)
                }
                R.id.NotificationSettingsFragment -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_PUSH_BACK_CELL)
                }
                R.id.HideAdsSampleFragment -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.BILLING_SUBSCRIPTION_HIDE_ADS_SAMPLE_BACK_BUTTON)
                }
                R.id.BillingFragment -> {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.BILLING_SUBSCRIPTION_LIGHT_BACK_BUTTON)
                }
                R.id.SettingsTopFragment -> {
                    timber.log.Timber.d("onBackPressed() settings topでbackボタン")
                }
                else -> {
                }
            }
        }
        // At the start destination this calls onBackPressed, whose own navigateUp also fails, so
        // super.onBackPressed finishes the activity; true is returned in every case.
        if (!navController.navigateUp()) {
            onBackPressed()
        }
        return true
    }

    /**
     * Initialised when the activity is constructed, so it already exists when setupFragmentManager
     * registers it in onCreate, even though it is declared below.
     */
    private val fragmentLifecycleCallbacksListener = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            // The host itself is not a screen, so only the fragments it shows are reported.
            if (f is NavHostFragment) {
                return
            }
            // The prefix separates classes that share a simple name across packages. For example,
            // a raincloud CityFragment is reported as "NotificationRaincloudCityFragment", and a
            // forecast one as "NotificationForecastCityCityFragment".
            val screenName = if (f is jwa.or.jp.valnoria.contents.settings.notification.forecast.city.PrefFragment
                || f is jwa.or.jp.valnoria.contents.settings.notification.forecast.city.CityFragment) {
                "NotificationForecastCity" + f::class.java.simpleName
            } else if (f is jwa.or.jp.valnoria.contents.settings.notification.raincloud.PrefFragment
                || f is jwa.or.jp.valnoria.contents.settings.notification.raincloud.CityFragment) {
                "NotificationRaincloud" + f::class.java.simpleName
            } else if (f is  jwa.or.jp.valnoria.contents.settings.point.city.PrefSelectionFragment
                || f is jwa.or.jp.valnoria.contents.settings.point.city.CitySelectionFragment) {
                "PointCity" + f::class.java.simpleName
            } else {
                f::class.java.simpleName
            }
            // The fully qualified class name is passed alongside the screen name.
            FirebaseManager.getInstance().setCurrentScreenName(screenName, f::class.java.name)
        }
    }
}
