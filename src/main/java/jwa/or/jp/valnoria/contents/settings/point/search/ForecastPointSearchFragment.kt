/*
 * Runs a search screen for forecast points. onViewCreated wires the search field, the Epoxy list,
 * the failure dialog and the loading Snackbar to ForecastPointSearchViewModel. onResume then logs
 * the screen, sets the shared activity title and triggers a fetch, so every observer is already
 * attached when results arrive. Typed text flows into viewModel.query, and results flow back
 * through resultLiveData into the controller. Two lazy dialogs, one for the entry limit and one
 * for a failed request, both leave the screen when OK is pressed.
 */
package jwa.or.jp.valnoria.contents.settings.point.search

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.FragmentSettingsPointSearchBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents

class ForecastPointSearchFragment: Fragment(R.layout.fragment_settings_point_search) {

  private val binding: FragmentSettingsPointSearchBinding by dataBinding()
  /**
   * The view model is built with the limit read from an integer resource. The unchecked cast
   * assumes the requested class is ForecastPointSearchViewModel.
   */
  private val viewModel: ForecastPointSearchViewModel by viewModels { object : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
      val result = ForecastPointSearchViewModel(resources.getInteger(R.integer.forecast_entries_limit))
      return result as T
    }
  } }
  private val activityViewModel: ForecastPointSearchRegistrationViewModel by activityViewModels()
  
  /**
   * The dialog is lazy, but setupEpoxy passes it to the controller, so it is built during
   * onViewCreated while an activity is attached.
   */
  private val limitAlertDialog: AlertDialog by lazy {
    DialogFactory().create(requireActivity(), DialogFactory.DialogType.DEFAULT)
        .setTitle("登録地点数が上限に達しています。")
        .setMessage("最大登録数は${viewModel.getLimit()}件です。\n新規に登録する場合は、現在の登録地点の一部を削除してから登録して下さい。")
        .setPositiveButton("OK") { _,_ ->
          if (errorDialog.isShowing) {
            errorDialog.dismiss()
          }
          // popBackStack returns false when there is nothing to pop, and then the whole activity
          // is closed instead.
          if (!findNavController().popBackStack()) {
            requireActivity().finish()
          }
        }
        .create()
  }
  
  private fun setup() {
    setupViewModel()
    setupSearchView()
    setupEpoxy()
    setupWhenHttpReqFailed()
    setupLoadingSnackBar()
  }
  
  private fun setupViewModel() {
    binding.viewModel = viewModel
  }
  
  private fun setupSearchView() {
    // Expanding the field and requesting focus lets the user type at once without tapping the
    // search icon.
    binding.searchView.isIconified = false
    binding.searchView.requestFocusFromTouch()
    // Replacing the close button's listener makes it only clear the text, instead of collapsing
    // the view.
    binding.searchView.findViewById<View>(R.id.search_close_btn).setOnClickListener {
      binding.searchView.setQuery("", false)
    }
    binding.searchView.findViewById<View>(R.id.search_plate).setBackgroundResource(android.R.color.transparent)
    binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String): Boolean {
        // Submit adds nothing, because each text change already updates the query.
        return false
      }
      
      override fun onQueryTextChange(newText: String): Boolean {
        // Posting only differing text avoids re-emitting an identical query.
        if (newText != viewModel.query.value) {
          viewModel.query.postValue(newText)
        }
        return false
      }
    })
  }
  
  private val loadingSnackBar: Snackbar by lazy {
    Snackbar.make(binding.root, "データを取得中...", Snackbar.LENGTH_LONG)
  }
  
  private fun setupLoadingSnackBar() {
    viewModel.isLoadingLive.observe(viewLifecycleOwner, {
      if (it) {
        loadingSnackBar.show()
      } else {
        // Dismissal is guarded so a false value arriving before any show does nothing.
        if (loadingSnackBar.isShown) {
          loadingSnackBar.dismiss()
        }
      }
    })
  }

  /**
   * Being non-cancelable forces OK, so the screen is always left after a failure.
   */
  private val errorDialog: AlertDialog by lazy { DialogFactory().create(requireActivity(), DialogFactory.DialogType.DEFAULT)
      .setCancelable(false)
      .setTitle("通信に失敗しました")
      .setMessage("前の画面に戻ります。")
      .setPositiveButton("OK") { _,_ ->
        if (limitAlertDialog.isShowing) {
          limitAlertDialog.dismiss()
        }
        if (!findNavController().popBackStack()) {
          requireActivity().finish()
        }
      }
      .create()
  }
  
  private fun setupWhenHttpReqFailed() {
    viewModel.isHttpRequestSuccessLiveData.observe(viewLifecycleOwner, {
      // Only a false value reacts, and the isShowing check keeps repeated failures from stacking
      // dialogs.
      if (!it) {
        if (!errorDialog.isShowing) {
          errorDialog.show()
        }
      }
    })
  }
  
  private fun setupEpoxy() {
    val controller = ForecastPointSearchEpoxyController(
        (requireContext().applicationContext as Application),
        limitAlertDialog,
        viewModel.getLimit())
    viewModel.resultLiveData.observe(viewLifecycleOwner, {
      controller.setData(it)
    })
    // A sticky-header layout manager is used so headers from the controller can stay pinned while
    // scrolling.
    binding.recyclerView.layoutManager = StickyHeaderLinearLayoutManager(requireContext()) 
    binding.recyclerView.setController(controller)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setup()
  }
  
  override fun onResume() {
    super.onResume()
    val screenName = ForecastPointSearchFragment::class.java.simpleName
    FirebaseManager.getInstance().setCurrentScreenName(screenName, screenName)
    FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_SEARCH)
    activityViewModel.titleLive.postValue(getString(R.string.settings_point_search_label))
    // This runs on every resume, so returning to the screen fetches again.
    viewModel.fetchCityAndFacility()
  }
}
