/*
 * Hosts a navigation graph for registering a facility point. The toolbar's up arrow and the system
 * back key both step back through its fragments before closing the activity. onCreate gives the
 * view model to the layout and installs the toolbar as the action bar. Up presses on two selection
 * screens also send an analytics event first.
 */
package jwa.or.jp.valnoria.contents.settings.point.facility

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivityFacilityRegistrationBinding
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import timber.log.Timber

class FacilityRegistrationActivity : AppCompatActivity(R.layout.activity_facility_registration) {

    private val binding: ActivityFacilityRegistrationBinding by dataBinding()
    private val viewModel: FacilityRegistrationViewModel by viewModels()
    /**
     * Resolved on first use, so it must not be read before onCreate inflates the layout; the !!
     * throws if the layout has no nav_host_fragment.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) !!).findNavController()
    }

    private fun setup() {
        setupViewModel()
        setupToolBar()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun onBackPressed() {
        // navigateUp returns false at the start destination, so the default back handling then
        // closes the activity.
        if (!navController.navigateUp()) {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Only these two destinations send an event; any other goes straight to navigating up.
        when (navController.currentDestination?.id) {
            R.id.pointRegistrationFacilitySelectionFragment -> {
                Timber.d("onBackPressed() Cityでbackボタン")
                FirebaseManager.instance.sendSelectContentsEvent(
                    SelectContentParams.MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_BACK_BUTTON
                )
            }
            R.id.pointRegistrationFacilityTypeSelectionFragment -> {
                Timber.d("onBackPressed() Prefでbackボタン")
                FirebaseManager.instance.sendSelectContentsEvent(
                    SelectContentParams.MENU_SETTING_POINT_ADD_LEISURE_SELECT_CATEGORY_BACK_BUTTON
                )
            }
        }
        // When nothing is left to pop, onBackPressed fails its own navigateUp too and so reaches
        // the default back.
        if (!navController.navigateUp()) {
            onBackPressed()
        }
        return true
    }
}
