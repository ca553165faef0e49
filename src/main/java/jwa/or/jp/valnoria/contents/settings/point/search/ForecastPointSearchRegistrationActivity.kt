/*
 * Shows the forecast point search registration screen, whose pages live in a navigation host, and
 * sends both the toolbar up button and system back through that host's stack before the activity
 * may finish.
 */
package jwa.or.jp.valnoria.contents.settings.point.search

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivitySettingsPointRegistrationSearchBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import timber.log.Timber

class ForecastPointSearchRegistrationActivity :
    AppCompatActivity(R.layout.activity_settings_point_registration_search) {
    private val binding: ActivitySettingsPointRegistrationSearchBinding by dataBinding()
    private val viewModel: ForecastPointSearchRegistrationViewModel by viewModels()
    /**
     * Resolved lazily on the first back or up press, so the layout must contain nav_host_fragment
     * by then or the non-null assertion throws.
     */
    private val navController: NavController by lazy { supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.findNavController() }

    private fun setup() {
        setupViewModel()
        setupToolbar()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setup()
    }

    override fun onBackPressed() {
        // navigateUp returns false only at the start destination, and only then does the default
        // back handling close the activity.
        if (!navController.navigateUp()) {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        when (navController.currentDestination?.id) {
            // An analytics event is sent only when up is pressed on the search page, before
            // navigating away.
            R.id.pointRegistrationForecastPointSearchFragment -> {
                Timber.d("onBackPressed() searchでbackボタン")
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_SEARCH_BACK_BUTTON)
            }
        }
        // At the start destination this falls through to onBackPressed, which retries navigateUp
        // and then finishes the activity.
        if (!navController.navigateUp()) {
            onBackPressed()
        }
        return true
    }
}
