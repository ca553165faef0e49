/*
 * Shows the cities of the prefecture passed in navigation arguments as an Epoxy list with sticky
 * headers, fed by CitySelectionViewModel's dataListLive. A custom factory builds the ViewModel
 * from the prefId and prefName arguments and the forecast entry limit resource. That limit then
 * goes to the Epoxy controller and to a limit-reached dialog. On each resume the fragment reports
 * its screen name and pushes its title into the activity-scoped CityRegistrationViewModel.
 */
package jwa.or.jp.valnoria.contents.settings.point.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.FragmentSettingsPointRegistrationCityBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager

class CitySelectionFragment : Fragment(R.layout.fragment_settings_point_registration_city) {

    private val binding: FragmentSettingsPointRegistrationCityBinding by dataBinding()
    private lateinit var epoxyController: CitySelectionEpoxyController

    /**
     * The factory ignores modelClass and always returns a CitySelectionViewModel. args is read
     * inside create, so the navigation arguments must be present when the ViewModel is first
     * accessed.
     */
    private val viewModel: CitySelectionViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                val registerLimit = MyApp.getInstance().resources.getInteger(R.integer.forecast_entries_limit)
                @Suppress("UNCHECKED_CAST")
                return CitySelectionViewModel(args.prefId, args.prefName, registerLimit) as T
            }
        }
    }

    private val activityViewModel: CityRegistrationViewModel by activityViewModels()

    private val args: CitySelectionFragmentArgs by navArgs()

    /**
     * Built on first access, which happens in setupEpoxy when the dialog is handed to the
     * controller, so requireActivity is already valid there. The message embeds the limit; for
     * example, a limit of 10 shows 10 as the maximum count.
     */
    private val limitAlertDialog: AlertDialog by lazy {
        val registerLimit = viewModel.registerLimit
        DialogFactory().create(requireActivity(), DialogFactory.DialogType.DEFAULT)
                .setTitle("登録地点数が上限に達しています。")
                .setMessage(
                        "最大登録数は${registerLimit}件です。\n" +
                                "新規に登録する場合は、現在の登録地点の一部を削除してから登録して下さい。"
                )
                .setPositiveButton("OK") { _, _ ->
                    val intent = Intent()
                    intent.putExtra("GOTO_PointRegistrationManagementActivity", true)
                    // Ends the registration activity as cancelled, but with
                    // GOTO_PointRegistrationManagementActivity set to true in the result intent,
                    // so the caller can tell this exit apart from a plain back.
                    requireActivity().setResult(Activity.RESULT_CANCELED, intent)
                    requireActivity().finish()
                }.create()
    }

    private fun setup() {
        setupViewModel()
        setupEpoxy()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupEpoxy() {
        val registerLimit = viewModel.registerLimit
        // The controller gets the same limit and dialog, so it can show the dialog itself when the
        // limit applies.
        epoxyController = CitySelectionEpoxyController(limitAlertDialog, registerLimit)
        val layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(epoxyController)
        // Observed with the view lifecycle so that the observer is removed when the view is
        // destroyed; each emitted value is handed whole to the controller.
        viewModel.dataListLive.observe(viewLifecycleOwner) {
            epoxyController.setData(it)
        }
    }

    // ========================================================================
    // View Life-Cycle
    // ========================================================================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Up View
        setup()
    }

    override fun onResume() {
        super.onResume()
        FirebaseManager.getInstance().setCurrentScreenName("CitySelectionFragment", "CitySelectionFragment")
        // postValue delivers on the main thread later, so the activity's title updates
        // asynchronously. Running it in onResume restores this screen's title when the user
        // returns to it.
        activityViewModel.titleLive.postValue(getString(R.string.settings_point_city_label))
    }

    override fun onDestroy() {
        // epoxyController is assigned only in onViewCreated; the check avoids an
        // UninitializedPropertyAccessException when the view was never created.
        if (::epoxyController.isInitialized) epoxyController.clearDisposables()
        super.onDestroy()
    }

}
