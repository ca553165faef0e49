/*
 * Shows the indexes settings screen, with one switch for managing all locations in a batch and a
 * list of registered locations. The screen-scoped IndexesSettingsViewModel is built with three
 * click callbacks, and each one sends an analytics event before navigating to the registered
 * indexes list. Switch changes pass through setupSwitchView: turning it on asks for confirmation
 * in a dialog first, while turning it off applies at once. switchRegistrationView then enables
 * either the batch row or the list, never both.
 */
package jwa.or.jp.valnoria.contents.settings.indexes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.contents.settings.SettingsViewModel
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.FragmentSettingsIndexesBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.kotlin.toplevelfunc.observeOnChanged
import timber.log.Timber

class IndexesSettingsFragment : Fragment(R.layout.fragment_settings_indexes) {

    private val binding by dataBinding<FragmentSettingsIndexesBinding>()

    /**
     * A custom factory is needed because the view model takes the toolbar title and fragment-bound
     * navigation lambdas, which the default factory cannot supply.
     */
    private val viewModel by viewModels<IndexesSettingsViewModel> {
        object : ViewModelProvider.AndroidViewModelFactory(requireActivity().application) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return if (modelClass == IndexesSettingsViewModel::class.java) {
                    IndexesSettingsViewModel(
                            requireActivity().application,
                            getString(R.string.settings_indexes_toolbar_title),
                            { view, entity ->
                                FirebaseManager.getInstance().sendSelectContentsEvent(
                                        SelectContentParams.MENU_SETTING_INDEXES_MANAGE_ALL_BUTTON)
                                // Batch management is opened with managedId -1 and a null name,
                                // together with isEditCurrentLocation = true.
                                findNavController().navigate(
                                        IndexesSettingsFragmentDirections
                                                .actionIndexesSettingsFragmentToRegisteredIndexesListFragment(
                                                        isEditCurrentLocation = true, managedId = -1, name = null,
                                                        forecastTabType = ForecastTabType.CURRENT_LOCATION))
                            },
                            { view, entity ->
                                FirebaseManager.getInstance().sendSelectContentsEvent(
                                        SelectContentParams.MENU_SETTING_INDEXES_MANAGE_EACH_BUTTON)
                                // The current-location entry is opened as a single location with
                                // managedId 0 and a fixed display name.
                                findNavController().navigate(
                                        IndexesSettingsFragmentDirections
                                                .actionIndexesSettingsFragmentToRegisteredIndexesListFragment(
                                                        isEditCurrentLocation = false, managedId = 0, name = "現在地",
                                                        forecastTabType = ForecastTabType.CURRENT_LOCATION))
                            },
                            { view, entity ->
                                FirebaseManager.getInstance().sendSelectContentsEvent(
                                        SelectContentParams.MENU_SETTING_INDEXES_MANAGE_EACH_BUTTON)
                                // With a null entity the analytics event is still sent, but no
                                // navigation happens.
                                entity?.let {
                                    findNavController().navigate(
                                            IndexesSettingsFragmentDirections
                                                    .actionIndexesSettingsFragmentToRegisteredIndexesListFragment(
                                                            isEditCurrentLocation = false,
                                                            managedId = entity.managedId,
                                                            name = entity.name,
                                                            forecastTabType = entity.forecastTabType))
                                }
                            }
                    ) as T
                } else {
                    // Any other view model class falls back to the standard application-aware
                    // creation.
                    super.create(modelClass)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so the title posted in onResume reaches the shared settings host.
     */
    private val activityViewModel by activityViewModels<SettingsViewModel>()

    private fun setup() {
        setupBinding()
        setupSwitchView()
        setupBatchRegistrationView()
        setupRecyclerView()
    }

    private fun setupBinding() {
        binding.viewModel = viewModel
    }

    /**
     * Built once on first use and reused afterwards. Cancelling or answering no posts false back
     * into the switch LiveData. If the observer receives that false, it also runs the off path,
     * sends a "true -> false" event and calls onChangeSwitchToOff.
     */
    private val onChangeSwitchToOnDialog by lazy {
        DialogFactory().create(requireActivity(), DialogFactory.DialogType.DEFAULT)
                .setTitle("お役立ち情報を一括で管理する")
                .setMessage("全ての地点のお役立ち情報が\n「現在地」のお役立ち情報で上書きされます。\nよろしいですか？")
                .setPositiveButton("はい") { _, _ ->
                    viewModel.onChangeSwitchToOn()
                    // Confirming enables the batch row and disables the per-location list.
                    switchRegistrationView(true)
                }
                .setNegativeButton("いいえ") { _, _ ->
                    viewModel.batchSwitchCheckedLive.postValue(false)
                    switchRegistrationView(false)
                }
                .setOnCancelListener {
                    viewModel.batchSwitchCheckedLive.postValue(false)
                    switchRegistrationView(false)
                }
                .create()
    }

    private fun setupSwitchView() {
        // Captured by the observer, this flag swallows the first value delivered when observation
        // starts. Restoring the stored switch state therefore neither logs an event nor opens the
        // dialog. It is reset each time the view is created.
        var isInitValue = true

        viewModel.batchSwitchCheckedLive.observeOnChanged(viewLifecycleOwner) {
            Timber.d("setupSwitchView() viewModel.batchSwitchCheckedLive = $it")
            if (isInitValue) {
                isInitValue = false
                return@observeOnChanged
            }
            // SelectContentsEventをsend
            FirebaseManager.getInstance().sendSelectContentsEvent(
                    SelectContentParams.MENU_SETTING_INDEXES_MANAGE_ALL_SWITCH,
                    Bundle().apply {
                        // Records the direction of the change; the new value true is logged as
                        // "false -> true".
                        putString(SelectContentParams.MENU_SETTING_INDEXES_MANAGE_ALL_SWITCH.param2Key,
                                if (it) "false -> true" else "true -> false")
                    })

            // ダイアログ or 部品表示変更
            if (it) {
                // Stops repeated true emissions from calling show on a dialog that is already on
                // screen.
                if (!onChangeSwitchToOnDialog.isShowing) {
                    onChangeSwitchToOnDialog.show()
                }
            } else {
                // Turning off applies immediately, with no confirmation.
                viewModel.onChangeSwitchToOff()
                switchRegistrationView(false)
            }
        }
    }

    /**
     * The two areas are mutually exclusive: when checked, the batch row is enabled and the list is
     * disabled, and the reverse when unchecked. Each change is posted to the view's queue, so it
     * runs after the current work on the main thread.
     */
    private fun switchRegistrationView(isChecked: Boolean) {
        binding.apply {
            batchRegistration.rightArrowRoot.post {
                batchRegistration.rightArrowRoot.isEnabled = isChecked
            }
            registeredCityRecyclerView.post {
                registeredCityRecyclerView.isEnabled = !isChecked
            }
        }
    }

    private fun setupBatchRegistrationView() {
    }

    private fun setupRecyclerView() {
        // A fresh controller is made per view, and every list emission replaces its data through
        // setData.
        val controller = IndexesSettingsEpoxyController()

        binding.registeredCityRecyclerView.apply {
            adapter = controller.adapter
        }
        viewModel.listItemViewDataListLive.observe(viewLifecycleOwner) { viewData ->
            controller.setData(viewData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the shared toolbar title switches back to
        // this screen after a child screen is left. postValue applies it asynchronously.
        activityViewModel.titleLive.postValue(viewModel.title)
    }
}
