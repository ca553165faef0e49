/*
 * Shows the plan settings screen. onViewCreated wires every button and the snackbar collector once
 * through setup, and each onResume sends the screen title to the activity-scoped SettingsViewModel
 * and calls this screen's BillingViewModel. Every button click first sends an analytics
 * select-content event, then the monthly button starts a purchase through the view model, the
 * sample button navigates, and the legal buttons open help pages. Messages come back from the view
 * model through snackBarTextShared and are shown one at a time.
 */
package jwa.or.jp.valnoria.contents.settings.billing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.SettingsViewModel
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.databinding.FragmentBillingBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import timber.log.Timber

/**
 * プラン設定画面
 */
class BillingFragment : Fragment(R.layout.fragment_billing) {

    private val binding: FragmentBillingBinding by dataBinding()
    /**
     * A custom factory is needed because BillingViewModel is built from the Application, and
     * viewModels keeps one instance for this fragment across configuration changes.
     */
    private val viewModel: BillingViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return BillingViewModel(requireActivity().application) as T
            }
        }
    }
    /**
     * Scoped to the hosting activity, so the title written here reaches the activity's toolbar.
     */
    private val activityViewModel: SettingsViewModel by activityViewModels()
    /**
     * Lazy, so it is first resolved inside a click handler, after the fragment is attached to its
     * navigation graph.
     */
    private val navController: NavController by lazy {
        findNavController()
    }

    /**
     * Lazy because getString needs an attached context; it is first read in onResume.
     */
    private val title: String by lazy {
        getString(
            R.string.settings_billing_toolbar_title
        )
    }

    private fun setup() {

        setupViewModel()

        setupMonthlyBillingButton()

        setupYearlyBillingButton()

        setupHideAdsSampleButton()

        setupTermOfUseButton()

        setupPrivacyPolicyButton()

        setupSnackBar()
    }

    private fun setupViewModel() {
        // Layout expressions read the view model through this binding variable.
        binding.viewModel = viewModel
    }

    private fun setupMonthlyBillingButton() {
        binding.planLiteMonthlyButton.setOnClickListener {
            FirebaseManager.getInstance()
                .sendSelectContentsEvent(SelectContentParams.BILLING_SUBSCRIPTION_LIGHT_MONTHLY_PURCHASE_BUTTON)
            // Runs in a coroutine tied to the fragment's lifecycle, so the purchase step only
            // proceeds while the fragment is resumed; it is given the activity rather than the
            // context.
            lifecycleScope.launchWhenResumed {
                viewModel.onClickedLightMonthlyButton(requireActivity())
            }
        }
    }

    private fun setupYearlyBillingButton() {
        binding.planLiteYearlyButton.setOnClickListener {
            FirebaseManager.getInstance()
                .sendSelectContentsEvent(SelectContentParams.BILLING_SUBSCRIPTION_LIGHT_YEARLY_PURCHASE_BUTTON)
            // todo 年間プランの購入
        }
    }

    private fun setupHideAdsSampleButton() {
        binding.planLiteHideAdsSampleButton.setOnClickListener {
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.BILLING_SUBSCRIPTION_LIGHT_HIDE_ADS_SAMPLE_BUTTON)

            val action =
                BillingFragmentDirections.actionBillingFragmentToNotViewAdsSampleFragment()
            // Moves to the ad-free sample screen through the generated navigation action.
            navController.navigate(action)
        }
    }

    private fun setupTermOfUseButton() {
        binding.termOfUseButton.setOnClickListener {
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.BILLING_SUBSCRIPTION_LIGHT_TERM_OF_USE_BUTTON)

            // The page address comes from string resources, so it can change without touching this
            // code.
            MyChromeCustomTab.getInstance().launch(
                requireContext(),
                getString(R.string.web_url_help_term)
            )
        }
    }

    private fun setupPrivacyPolicyButton() {
        binding.privacyButton.setOnClickListener {
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.BILLING_SUBSCRIPTION_LIGHT_PRIVACY_POLICY_BUTTON)

            MyChromeCustomTab.getInstance().launch(
                requireContext(),
                getString(R.string.web_url_help_privacy_policy)
            )
        }
    }

    private fun setupSnackBar() {
        lifecycleScope.launchWhenStarted {
            // Empty messages are skipped. Because the collector waits inside the handler, a second
            // message sent right after the first appears at 3500 ms, after the 3000 ms snackbar
            // has gone.
            viewModel.snackBarTextShared.collect { msg ->
                if (msg.isNotEmpty()) {
                    Snackbar.make(binding.root, msg, 3000).show()
                    // 表示中のSnackBarが消えるまで次のメッセージを待たせる
                    delay(3500L)
                }
            }
        }
    }

    /**
     * 画面構成時に呼び出される
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding depends on the created view, so listeners are wired here and not in
        // onCreate.
        setup()

    }

    /**
     * 表示されるたびに呼び出される
     */
    override fun onResume() {
        super.onResume()

        // Activity上部のタイトルに画面の名称を表示
        activityViewModel.titleLive.postValue(title)

        // A new coroutine is launched on every resume, so viewModel.onResume runs each time the
        // screen is shown again.
        lifecycleScope.launchWhenStarted {
            Timber.d("onResume() lifecycleScope.launchWhenStarted")
            viewModel.onResume()
        }



    }

}
