/*
 * Shows a satellite chart image in a swipe-to-refresh screen, with four selector buttons that pick
 * a time offset. A click logs an analytics event and posts the choice to selectedButtonLive, and
 * one observer recolors all four buttons so only the chosen one is black on white. The view
 * model's imageUrlLive feeds the image, isSwipeRefreshLive drives the spinner, and
 * snackTextSubject becomes snackbars through an Rx subscription held in compositeDisposable.
 * onViewCreated wires everything once per view, and onResume waits for the terms-of-use flag to be
 * true before calling viewModel.onResume().
 */
package jwa.or.jp.valnoria.contents.chart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.wada811.databinding.dataBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.databinding.FragmentChartSatelliteBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.Utils
import jwa.or.jp.valnoria.util.UtilsKt
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * The layout id passed to Fragment is inflated by the base class, and the dataBinding delegate
 * binds that inflated view.
 */
class SatelliteFragment : Fragment(R.layout.fragment_chart_satellite) {
    companion object {
        private val TAG = SatelliteFragment::class.java.simpleName

        /**
         * Read once, when the companion object is first loaded, from MyApp.instance, so that
         * instance must exist before this class is first used; the same URL is opened whatever
         * time offset is selected.
         */
        private val TENKIJP_LITE_SATELLITE_PERMALINK = MyApp.instance.getString(R.string.web_url_chart_satellite)
    }

    /**
     * Holds the snackbar subscription; clear() disposes it but leaves the container usable, so a
     * later view can add a new subscription.
     */
    val compositeDisposable = CompositeDisposable()

    private val binding: FragmentChartSatelliteBinding by dataBinding()

    /**
     * Scoped to this fragment, while activityViewModel is scoped to the activity and is the same
     * instance for any fragment of it that asks for that type.
     */
    private val viewModel: SatelliteViewModel by viewModels()

    private val activityViewModel: ChartParentViewModel by activityViewModels()


    /**
     * Runs from onViewCreated, and every LiveData observer below uses viewLifecycleOwner, so each
     * new view gets fresh observers that are removed with it.
     */
    private fun setup() {
        setupViewModel()
        setupSwipeRefreshLayout()
        setupSatelliteSelectorRecentEntry()
        setupSatelliteSelector1hourAgo()
        setupSatelliteSelector3hoursAgo()
        setupSatelliteSelector6hoursAgo()
        setupSelectedButton()
        setupSatelliteImage()
        setupSnackBar()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupSwipeRefreshLayout() {
        // One color given four times, so the spinner does not cycle between colors.
        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // launchWhenResumed suspends the block while the fragment is not resumed, so a refresh
            // started just before pausing runs on the next resume.
            this.lifecycleScope.launchWhenResumed {
                viewModel.update()
            }
        }

        // isRefreshing is set only here, so the spinner started by the gesture keeps turning until
        // isSwipeRefreshLive emits false.
        viewModel.isSwipeRefreshLive.observe(this.viewLifecycleOwner) { b ->
            binding.swipeRefreshLayout.isRefreshing = b
        }
    }

    private fun setupSatelliteSelectorRecentEntry() {
        binding.satelliteSelectorRecentEntry.setOnClickListener { _ ->
            //==== FirebaseAnalytics
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_SATELLITE_CURRENT_BUTTON)

            // postValue delivers on the main thread at a later point; the observer in
            // setupSelectedButton does the restyling, not this listener.
            viewModel.selectedButtonLive.postValue(SatelliteViewModel.SelectedButton.RECENT_ENTRY)
        }
    }

    private fun setupSatelliteSelector1hourAgo() {
        binding.satelliteSelector1hourAgo.setOnClickListener { _ ->
            //==== FirebaseAnalytics
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_SATELLITE_1H_BUTTON)

            viewModel.selectedButtonLive.postValue(SatelliteViewModel.SelectedButton._1HOUR_AGO)
        }
    }

    private fun setupSatelliteSelector3hoursAgo() {
        binding.satelliteSelector3hoursAgo.setOnClickListener { _ ->
            //==== FirebaseAnalytics
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_SATELLITE_3H_BUTTON)

            viewModel.selectedButtonLive.postValue(SatelliteViewModel.SelectedButton._3HOURS_AGO)
        }
    }

    private fun setupSatelliteSelector6hoursAgo() {
        binding.satelliteSelector6hoursAgo.setOnClickListener { _ ->
            //==== FirebaseAnalytics
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_SATELLITE_6H_BUTTON)

            viewModel.selectedButtonLive.postValue(SatelliteViewModel.SelectedButton._6HOURS_AGO)
        }
    }

    private fun setupSelectedButton() {
        viewModel.selectedButtonLive.observe(this.viewLifecycleOwner) { button ->
            if (button == null) return@observe
            // Each branch sets all four buttons, so the previous selection needs no tracking; for
            // example _3HOURS_AGO makes the third button black on white and the other three white
            // on grey. A new SelectedButton value needs its own branch here.
            when (button) {
                SatelliteViewModel.SelectedButton.RECENT_ENTRY -> {
                    binding.satelliteSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_black))
                    binding.satelliteSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_white))

                    binding.satelliteSelector1hourAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelector1hourAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.satelliteSelector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.satelliteSelector6hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelector6hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))
                }
                SatelliteViewModel.SelectedButton._1HOUR_AGO -> {
                    binding.satelliteSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.satelliteSelector1hourAgo.setTextColor(Utils.getColorResource(R.color.text_color_black))
                    binding.satelliteSelector1hourAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white))

                    binding.satelliteSelector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.satelliteSelector6hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelector6hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))
                }
                SatelliteViewModel.SelectedButton._3HOURS_AGO -> {
                    binding.satelliteSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.satelliteSelector1hourAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelector1hourAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.satelliteSelector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_black))
                    binding.satelliteSelector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white))

                    binding.satelliteSelector6hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelector6hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))
                }
                SatelliteViewModel.SelectedButton._6HOURS_AGO -> {
                    binding.satelliteSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.satelliteSelector1hourAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelector1hourAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.satelliteSelector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.satelliteSelector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.satelliteSelector6hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_black))
                    binding.satelliteSelector6hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white))
                }
            }
        }
    }

    private fun setupSatelliteImage() {
        // A null or empty URL is ignored, so the image last loaded stays on screen.
        viewModel.imageUrlLive.observe(this.viewLifecycleOwner) { s ->
            if (!s.isNullOrEmpty()) {
                UtilsKt.loadImage(binding.satelliteImage, s)
            }
        }
        binding.satelliteImage.setOnClickListener { view ->
            MyChromeCustomTab.instance.launch(view.context, TENKIJP_LITE_SATELLITE_PERMALINK)
        }
    }

    private fun setupSnackBar() {
        // observeOn moves delivery to the main thread because the Snackbar touches views; Rx ends
        // the subscription after onError, so after one logged error no more snackbars show for
        // this view.
        viewModel.snackTextSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Timber.e(it, "setupSnackBar(): エラー: ")

                        },
                        onNext = { s ->
                            Snackbar.make(binding.root, s, Snackbar.LENGTH_LONG).show()
                        })
                .addTo(compositeDisposable)
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // Cleared before super so the subscription stops before the view and binding are torn
        // down.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clearing again here does nothing when onDestroyView already emptied the container.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setup()
    }

    override fun onResume() {
        super.onResume()

        // The class simple name is passed as both the screen name and the screen class.
        FirebaseManager.instance.setCurrentScreenName(TAG, TAG)

        // A new coroutine starts on every resume; lifecycleScope cancels it when the fragment is
        // destroyed.
        this.lifecycleScope.launchWhenResumed {
            // filter { it }.first() suspends until the flag flow emits true; if the flow ends with
            // no true value, first() throws NoSuchElementException, which is caught below, and
            // viewModel.onResume() is then not called.
            try {
                //=== 利用規約への同意状態を確認
                activityViewModel.termOfUseFlagRepository.getFlagAsFlow().filter { it }.first()

                //region 利用規約に同意済み
                viewModel.onResume()
                //endregion
            } catch (e: Throwable) {
                // Catching Throwable also catches the CancellationException raised when the scope
                // is cancelled, so that case is logged here too.
                Timber.e(e, "onResume() ")
            }
        }
    }
}
