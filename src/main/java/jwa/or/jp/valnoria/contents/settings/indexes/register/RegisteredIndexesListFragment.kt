/*
 * Shows the indexes registered for one target and lets the user reorder them by dragging or open a
 * selection screen to add more. The view model is built from the navigation arguments, which set
 * the toolbar title and the SelectedTarget. Its list LiveData feeds an Epoxy controller. During a
 * drag, moves are applied to a copied working list. When the item is released, that list is saved
 * through the view model on the IO dispatcher once the fragment is resumed.
 */
package jwa.or.jp.valnoria.contents.settings.indexes.register

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyTouchHelper
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.ListItemSettingsIndexesSortableIndexesBindingModel_
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.contents.settings.SettingsViewModel
import jwa.or.jp.valnoria.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.databinding.FragmentSettingsIndexesRegisteredListBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisteredIndexesListFragment : Fragment(R.layout.fragment_settings_indexes_registered_list) {

    private val binding by dataBinding<FragmentSettingsIndexesRegisteredListBinding>()
    /**
     * The factory reads args, so the view model must first be touched only once the navigation
     * arguments exist. It builds RegisteredIndexesListViewModel itself and hands any other class
     * to the default factory.
     */
    internal val viewModel: RegisteredIndexesListViewModel by viewModels {
        object : ViewModelProvider.AndroidViewModelFactory(requireActivity().application) {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return if (modelClass == RegisteredIndexesListViewModel::class.java) {
                    val isBatch = args.isBatch
                    val managedId = args.managedId
                    // In batch mode the tab type is ignored, which lets the when below choose
                    // IS_BATCH before any tab check.
                    val selectedForecastTabType = if (isBatch) null else args.forecastTabType
                    // With target "X" the title is "X" + "の" + the toolbar string. Without a
                    // target it is the toolbar string alone.
                    val title = args.target?.let {
                        it + "の" + getString(R.string.settings_indexes_registration_toolbar_title)
                    } ?: getString(R.string.settings_indexes_registration_toolbar_title)

                    // If isBatch is false and the tab type is none of the three listed, this
                    // throws, so creating the view model fails.
                    val selectedTarget = when {
                        isBatch -> SelectedTarget.IS_BATCH
                        selectedForecastTabType == ForecastTabType.CURRENT_LOCATION -> SelectedTarget.CURRENT_LOCATION
                        selectedForecastTabType == ForecastTabType.REGISTERED_CITY -> SelectedTarget.CITY
                        selectedForecastTabType == ForecastTabType.REGISTERED_FACILITY -> SelectedTarget.FACILITY
                        else -> throw Exception("selectedTarget error")
                    }
                    RegisteredIndexesListViewModel(
                        requireActivity().application,
                        title,
                        selectedTarget,
                        managedId
                    ) as T
                } else {
                    super.create(modelClass)
                }
            }
        }
    }
    private val activityViewModel: SettingsViewModel by activityViewModels()
    internal val args: RegisteredIndexesListFragmentArgs by navArgs()

    private fun setup() {
        setupViewModel()
        setupRecyclerView()
        setupAddButton()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * Created once per fragment instance; its adapter is attached to the RecyclerView in
     * setupRecyclerView.
     */
    private val epoxyController = SortingIndexesEpoxyController()
    private fun setupRecyclerView() {
        EpoxyTouchHelper.initDragging(epoxyController)
            .withRecyclerView(binding.recyclerView)
            .forVerticalList()
            .withTarget(ListItemSettingsIndexesSortableIndexesBindingModel_::class.java)
            .andCallbacks(object :
                EpoxyTouchHelper.DragCallbacks<ListItemSettingsIndexesSortableIndexesBindingModel_>() {

                // Working copy of the list while dragging; saved and cleared when the drag ends
                var tmpList: MutableList<RegisteredIndexesListViewModel.ItemViewData> =
                    mutableListOf()

                override fun onModelMoved(
                    fromPosition: Int, toPosition: Int,
                    modelBeingMoved: ListItemSettingsIndexesSortableIndexesBindingModel_?, itemView: View?
                ) {
                    // The copy is taken only on the first move of a drag, so later moves reuse the
                    // same list and their swaps accumulate.
                    if (tmpList.size == 0) {
                        viewModel.viewDataListLive.value?.forEach {
                            // Each item is copied, so swaps rearrange the working list rather than
                            // the LiveData's list object.
                            tmpList.add(it.copy())
                        }
                    }
                    viewModel.swapPosition(tmpList, fromPosition, toPosition)
                }

                override fun clearView(
                    model: ListItemSettingsIndexesSortableIndexesBindingModel_?,
                    itemView: View?
                ) {
                    super.clearView(model, itemView)
                    // The save waits until the fragment is resumed. The list is cleared right away,
                    // so the next drag takes a fresh copy.
                    // map builds a separate list to hand to the save, apart from tmpList,
                    // which is cleared here.
                    val sortedList = tmpList.map { it }
                    tmpList.clear()
                    // launchWhenResumed suspends the block while the fragment is not resumed. It
                    // drops the block if the lifecycle is destroyed first.
                    lifecycleScope.launchWhenResumed {
                        // saveSortOrder runs on the IO dispatcher, off the main thread.
                        withContext(Dispatchers.IO) {
                            viewModel.saveSortOrder(sortedList)
                        }
                    }
                }
            })
        binding.recyclerView.adapter = epoxyController.adapter
        // Tied to viewLifecycleOwner, so the observer is removed with the view. Each emitted list
        // replaces the controller's data and rebuilds its models.
        viewModel.viewDataListLive.observe(viewLifecycleOwner, Observer { viewDataList ->
            epoxyController.setData(viewDataList)
        })
    }

    private fun setupAddButton() {
        binding.addButton.setOnClickListener {
            FirebaseManager.getInstance()
                .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_INDEXES_REGISTRATION_ADD_BUTTON)
            // Passes the current state and managedId so the selection screen acts on the same
            // target as this list.
            val directions =
                RegisteredIndexesListFragmentDirections.actionRegisteredIndexesListFragmentToIndexesSelectionFragment(
                    viewModel.state,
                    viewModel.managedId
                )
            findNavController().navigate(directions)
        }
    }

    /**
     * Setup runs here because the binding and viewLifecycleOwner need the created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, so the activity-wide title shows this screen's title again whenever
        // it returns to the foreground. postValue delivers the value asynchronously.
        activityViewModel.titleLive.postValue(viewModel.titleText)

        FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_INDEXES_LIST)
    }
}
