/*
 * Shows the list of facility types. onViewCreated binds the view model to the layout and feeds its
 * list LiveData into the Epoxy controller, which renders the rows. onResume reports the screen
 * name to Firebase and sets the title held by the activity-scoped view model.
 */
package jwa.or.jp.valnoria.contents.settings.point.facility

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.FragmentFacilityTypeSelectionBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import timber.log.Timber

class FacilityTypeSelectionFragment : Fragment(R.layout.fragment_facility_type_selection) {

	private val binding: FragmentFacilityTypeSelectionBinding by dataBinding()
	private val viewModel: FacilityTypeSelectionViewModel by viewModels()
	/**
	 * It is scoped to the activity, so the hosting activity can read the title this screen posts.
	 */
	private val activityViewModel: FacilityRegistrationViewModel by activityViewModels()
	/**
	 * The controller is created once per fragment instance and is attached again to the new
	 * RecyclerView each time the view is recreated.
	 */
	private val epoxyController = FacilityTypeSelectionEpoxyController()

	private fun setup() {
		setupViewModel()
		setupEpoxy()
	}

	private fun setupViewModel() {
		binding.viewModel = viewModel
	}

	private fun setupEpoxy() {
		// It is tied to viewLifecycleOwner, so updates stop when the view is destroyed; each
		// emitted list rebuilds all models through setData.
		viewModel.facilityDataListLive.observe(viewLifecycleOwner) {
			Timber.d("setupEpoxy() $it")
			epoxyController.setData(it)
		}

		binding.recyclerView.layoutManager =
		  StickyHeaderLinearLayoutManager(requireContext())
		binding.recyclerView.setController(epoxyController)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setup()
	}

	override fun onResume() {
		super.onResume()
		FirebaseManager.getInstance().setCurrentScreenName(
		  "FacilityTypeSelectionFragment", "FacilityTypeSelectionFragment")
		// postValue hands the update to the main thread, so observers see the new title after this
		// call returns, not during it.
		activityViewModel.titleLive.postValue(getString(R.string.settings_point_facility_type_label))
	}
}
