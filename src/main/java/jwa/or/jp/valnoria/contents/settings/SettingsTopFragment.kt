/*
 * Shows the settings top screen with three rows: forecast points, indexes and push notifications.
 * A view-model factory builds each row's icon, title and click listener. Each click sends an
 * analytics select-content event and then either starts the point registration activity or
 * navigates to a sub-screen. onViewCreated binds the view model to the layout and tints the three
 * row icons. onResume pushes this screen's title into the activity-scoped SettingsViewModel and
 * runs the point registration guide step.
 */
package jwa.or.jp.valnoria.contents.settings

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.guides.PointRegistrationGuide
import jwa.or.jp.valnoria.contents.settings.point.ForecastPointRegistrationActivity
import jwa.or.jp.valnoria.databinding.FragmentSettingsTopBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.Utils
import timber.log.Timber

class SettingsTopFragment : Fragment(R.layout.fragment_settings_top) {
  private val binding by dataBinding<FragmentSettingsTopBinding>()
  /**
   * A custom factory is needed because SettingsTopViewModel takes constructor arguments. The
   * lambda first runs when viewModel is read in setupViewModel, during onViewCreated, so
   * requireActivity and getString are valid by then.
   */
  private val viewModel by viewModels<SettingsTopViewModel> {
    object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val app = requireActivity().application
        return SettingsTopViewModel(
          title = getString(R.string.settings_toolbar_title),
          citySettingsLayoutViewData = SettingsTopViewModel.ItemViewData(
            iconRes = R.drawable.ic_settings_point,
            title = getString(R.string.settings_registration_point),
            clickListener = View.OnClickListener {
              // The analytics event is sent before the activity starts, so the click is logged
              // even if the launch throws.
              FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_CELL)
              // The intent targets the component through the application context, but it is
              // started from the clicked view's context.
              it.context.startActivity(
                Intent(app, ForecastPointRegistrationActivity::class.java)
              )
            }
          ),
          indexesSettingLayoutViewData = SettingsTopViewModel.ItemViewData(
            iconRes = R.drawable.ic_settings_indexes,
            title = app.getString(R.string.menu_main_indexes),
            clickListener = View.OnClickListener {
              FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_INDEXES_CELL)
              // The action ID is the same one SettingsTopFragmentDirections wraps, so it must stay
              // declared for this fragment in the navigation graph.
              Navigation.findNavController(it).navigate(R.id.action_SettingsTopFragment_to_IndexesSettingsFragment)
            }
          ),
          pushSettingLayoutViewData = SettingsTopViewModel.ItemViewData(
            iconRes = R.drawable.ic_settings_notification,
            title = app.getString(R.string.menu_main_push),
            clickListener = View.OnClickListener {
              FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_PUSH_CELL)
              Navigation.findNavController(it).navigate(R.id.action_SettingsTopFragment_to_NotificationSettingsFragment)
            }
          )
        ) as T
      }
    }
  }
  /**
   * This view model is scoped to the host activity, so a title posted here reaches any observer of
   * titleLive on that activity.
   */
  private val activityViewModel by activityViewModels<SettingsViewModel>()

  /**
   * setupViewModel runs first, which builds the view model and binds it so the rows get their
   * data. The icon tints follow.
   */
  private fun setup() {
    setupViewModel()
    setupCitySettingsLayout()
    setupIndexesSettingLayout()
    setupPushSettingLayout()
  }

  private fun setupViewModel() {
    binding.viewModel = viewModel
  }

  private fun setupCitySettingsLayout() {
    // SRC_IN keeps the icon's alpha shape but fills it with the primary color.
    binding.settingsCity.leftImageView.setColorFilter(
      Utils.getColorResource(R.color.colorPrimary),
      PorterDuff.Mode.SRC_IN
    )
  }

  private fun setupIndexesSettingLayout() {
    binding.settingsIndexes.leftImageView.setColorFilter(
      Utils.getColorResource(R.color.colorPrimary),
      PorterDuff.Mode.SRC_IN
    )
  }

  private fun setupPushSettingLayout() {
    binding.settingsPush.leftImageView.setColorFilter(
      Utils.getColorResource(R.color.colorPrimary),
      PorterDuff.Mode.SRC_IN
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setup()
  }

  override fun onResume() {
    super.onResume()
    Timber.d("onResume() ")
    // This runs on every resume, so returning from a sub-screen puts this screen's title back.
    // postValue delivers the value asynchronously.
    activityViewModel.titleLive.postValue(viewModel.title)

    // launchWhenResumed pauses the block while the fragment is not resumed.
    lifecycleScope.launchWhenResumed {
      try {
        PointRegistrationGuide.startStep3IfConditionsWasMet(
          requireActivity(),
          binding,
          800L
        )
      } catch (t: Throwable) {
        // Any failure in the guide step is only logged, so it cannot crash the screen.
        Timber.e(t, "onResume() ")
      }
    }
  }
}
