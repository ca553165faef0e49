/*
 * Hosts a navigation graph for choosing a forecast point by prefecture and then city. It binds a
 * CityRegistrationViewModel that the fragments share through activityViewModels, and it installs a
 * toolbar with an Up button. onCreate binds the ViewModel first and then sets up the toolbar. Both
 * back and Up pop the NavController first, and they leave the activity only when nothing is left
 * to pop. Up also logs an analytics event when it leaves either of the two selection screens.
 */
package jwa.or.jp.valnoria.contents.settings.point.city

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivitySettingsPointRegistrationCityBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import timber.log.Timber

class CityRegistrationActivity : AppCompatActivity(R.layout.activity_settings_point_registration_city){

    private val binding:ActivitySettingsPointRegistrationCityBinding by dataBinding()
    private val viewModel: CityRegistrationViewModel by viewModels()
    /**
     * Resolved lazily so that the lookup runs only after the layout holding nav_host_fragment is
     * in place; the !! throws if that fragment is not in the layout.
     */
    private val navController: NavController by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.findNavController()
    }

    private fun setup(){
        setupViewModel()
        setupToolBar()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupToolBar() {
        // Set the support ActionBar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // Shows the Up arrow so that taps on it reach onSupportNavigateUp.
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    // ========================================================================
    // View Life-Cycle
    // ========================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set Up Activity
        setup()
    }

    // ========================================================================
    // Up Navigation
    // ========================================================================
    override fun onBackPressed() {
        // Hardware back pops the nav stack, and only at the start destination does the default
        // behaviour run and finish the activity. This path sends no analytics event.
        if(!navController.navigateUp())super.onBackPressed()
    }
    override fun onSupportNavigateUp(): Boolean {
        // The event is chosen from the screen being left, so currentDestination must be read
        // before navigateUp changes it.
        navController.currentDestination?.id?.let {
            when (it) {
                R.id.pointRegistrationCitySelectionFragment -> {
                    Timber.d("onBackPressed() Cityでbackボタン")
                    FirebaseManager.getInstance().sendSelectContentsEvent(
                        SelectContentParams.MENU_SETTING_POINT_ADD_CITY_SELECT_CITY_BACK_BUTTON
                    )
                }
                R.id.pointRegistrationPrefSelectionFragment -> {
                    Timber.d("onBackPressed() Prefでbackボタン")
                    FirebaseManager.getInstance().sendSelectContentsEvent(
                        SelectContentParams.MENU_SETTING_POINT_ADD_CITY_SELECT_PREF_BACK_BUTTON
                    )
                }
                else -> {
                    // do nothing
                }
            }
        }
        // When there is nothing to pop, this delegates to onBackPressed, which tries navigateUp
        // again, fails, and falls through to super, finishing the activity. Returning true marks
        // Up as handled.
        if(!navController.navigateUp())onBackPressed()
        return true
    }
}
