/*
 * Shows the prefecture list inside the point registration flow. onViewCreated binds the
 * screen-scoped PrefSelectionViewModel to the layout and feeds its item list into the Epoxy
 * controller. onResume reports the screen name to analytics and sets the title through the
 * activity-scoped CityRegistrationViewModel.
 */
package jwa.or.jp.valnoria.contents.settings.point.city

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.FragmentSettingsPointRegistrationPrefBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager

class PrefSelectionFragment : Fragment(R.layout.fragment_settings_point_registration_pref) {

    private val binding by dataBinding<FragmentSettingsPointRegistrationPrefBinding>()
    private val viewModel by viewModels<PrefSelectionViewModel>()
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * title.
     */
    private val activityViewModel by activityViewModels<CityRegistrationViewModel>()
    private val epoxyController = PrefSelectionEpoxyController()

    private fun setup() {
        setupViewModel()
        setupEpoxy()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupEpoxy() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each new
        // list rebuilds the rows through setData.
        viewModel.dataListLive.observe(viewLifecycleOwner) { epoxyController.setData(it) }
        // The sticky layout manager is what pins the rows for which the controller's
        // isStickyHeader returns true.
        binding.recyclerView.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.recyclerView.setController(epoxyController)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()
        val screenName = PrefSelectionFragment::class.java.simpleName
        FirebaseManager.getInstance().setCurrentScreenName(screenName, screenName)
        // Runs on every resume, so the title is set again each time this screen returns to the
        // foreground; postValue applies it on the main thread.
        activityViewModel.titleLive.postValue(getString(R.string.settings_point_pref_label))
    }
}
