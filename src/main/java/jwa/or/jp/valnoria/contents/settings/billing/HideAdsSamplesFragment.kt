/*
 * Shows the hide-ads sample screen. When the view is created, it hands the view model to the
 * layout binding and wires up an Epoxy list whose data comes from the view model's LiveData.
 * Because the observer uses viewLifecycleOwner, updates stop when the view is destroyed. On each
 * resume, the screen posts its title to the activity-scoped SettingsViewModel, which is shared by
 * fragments of the same activity.
 */
package jwa.or.jp.valnoria.contents.settings.billing

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.wada811.databinding.dataBinding

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.SettingsViewModel
import jwa.or.jp.valnoria.databinding.FragmentHideAdsSamplesBinding

class HideAdsSamplesFragment : Fragment(R.layout.fragment_hide_ads_samples) {
  private val binding: FragmentHideAdsSamplesBinding by dataBinding()
  private val viewModel: HideAdsSamplesViewModel by viewModels()
  private val activityViewModel: SettingsViewModel by activityViewModels()
  /**
   * This is lazy so that getString runs only once the fragment has a context; it is first read in
   * onResume.
   */
  private val title: String by lazy { getString(R.string.settings_billing_hide_ads_sample_title_toolbar_title) }

  /**
   * This runs on every view creation, so a recreated view gets a fresh controller and observer.
   */
  private fun setup() {
    setupViewModel()
    setupEpoxy()
  }

  private fun setupViewModel() {
    binding.viewModel = viewModel
  }

  private fun setupEpoxy() {
    val controller = HideAdsSamplesEpoxyController()
    binding.epoxyRecyclerView.run {
      // The sticky-header layout manager is what lets the controller's isStickyHeader take effect.
      layoutManager = StickyHeaderLinearLayoutManager(requireContext())
      setController(controller)
    }
    viewModel.dataListLive.observe(viewLifecycleOwner) { value ->
      value ?: return@observe
      controller.setData(value)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setup()
  }

  override fun onResume() {
    super.onResume()
    // The title is sent on every resume, so coming back to this screen puts its title back after
    // another screen has changed it.
    activityViewModel.titleLive.postValue(title)
  }
}
