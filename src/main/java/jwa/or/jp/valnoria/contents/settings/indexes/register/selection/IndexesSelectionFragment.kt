/*
 * Shows a selectable list in an Epoxy RecyclerView with sticky headers, backed by an
 * IndexesSelectionViewModel built from the navigation arguments and the toolbar title string. Once
 * the view exists, the layout is bound to the ViewModel, and the ViewModel's dataListLive feeds an
 * Epoxy controller that also receives the limit dialog, state, managed ID and repositories. On
 * every resume the ViewModel's title is posted to the activity-scoped SettingsViewModel, so the
 * shared toolbar shows it.
 */
package jwa.or.jp.valnoria.contents.settings.indexes.register.selection

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.SettingsViewModel
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.FragmentSettingsIndexesSelectionBinding

class IndexesSelectionFragment : Fragment(R.layout.fragment_settings_indexes_selection) {

    private val binding by dataBinding<FragmentSettingsIndexesSelectionBinding>()

    /**
     * The factory reads args and getString, so the ViewModel must first be touched while the
     * fragment is attached; here that happens in setup, called from onViewCreated.
     */
    private val viewModel: IndexesSelectionViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return IndexesSelectionViewModel(
                    getString(R.string.settings_indexes_selection_toolbar_title),
                    args.selectedTarget,
                    args.managedId
                ) as T
            }
        }
    }

    private val activityViewModel: SettingsViewModel by activityViewModels()

    internal val args: IndexesSelectionFragmentArgs by navArgs()

    /**
     * Built lazily on first access, which happens when the Epoxy controller is constructed; its
     * message embeds the indexes_max_entry integer resource, and OK pops the back stack, leaving
     * this screen.
     */
    private val limitDialog: AlertDialog by lazy {
        return@lazy DialogFactory().create(
            requireActivity(),
            DialogFactory.DialogType.DEFAULT,
            {},
            {})
            .setTitle("登録数が上限に達しています。")
            .setMessage("最大登録数は${resources.getInteger(R.integer.indexes_max_entry)}件です。\n新規に登録する場合は、現在の登録済みお役立ち情報の一部を削除してから登録して下さい。")
            .setPositiveButton("OK") { _, _ ->
                findNavController().popBackStack()
            }
            .create()
    }

    private fun setup() {
        setupViewModel()
        setupRecyclerView()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupRecyclerView() {

        val epoxyController = IndexesSelectionEpoxyController(
            limitDialog,
            viewModel.state,
            viewModel.managedID,
            viewModel.forecastPointRepository,
            viewModel.indexesRepository
        )

        binding.epoxyRecyclerView.apply {
            layoutManager = StickyHeaderLinearLayoutManager(requireContext())
            setController(epoxyController)
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and
        // each emission replaces the controller's whole data set.
        viewModel.dataListLive.observe(viewLifecycleOwner) {
            epoxyController.setData(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the shared title is restored when returning from another
        // screen; postValue delivers it asynchronously on the main thread.
        activityViewModel.titleLive.postValue(viewModel.titleText)
    }

}
