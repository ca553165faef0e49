/*
 * Shows a PM2.5 chart image with four time-point buttons, swipe-to-refresh and a tap that opens a
 * web page. Each piece of state lives in PM25ViewModel: LiveData for the image URL, the selected
 * button and the refresh spinner, and an Rx subject for snackbar text. The fragment observes these
 * against the view lifecycle and writes button choices back with postValue. On resume it waits for
 * the terms-of-use flag on the activity-scoped view model before calling viewModel.onResume(). The
 * snackbar subscription is kept in compositeDisposable, which is cleared when the view is
 * destroyed.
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
import jwa.or.jp.valnoria.databinding.FragmentChartPm25Binding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.Utils
import jwa.or.jp.valnoria.util.UtilsKt
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

class PM25Fragment : Fragment(R.layout.fragment_chart_pm25) {

    /**
     * Holds the snackbar subscription made in setupSnackBar. clear() is used rather than
     * dispose(), so the container still accepts a new subscription when the view is recreated and
     * setup() runs again.
     */
    val compositeDisposable = CompositeDisposable()

    companion object {
        private const val TAG = "PM25Fragment"

        // Read from MyApp.instance once, when the companion object is first initialized, not each
        // time a view is created.
        private val TENKIJP_LITE_PM25_PERMALINK = MyApp.instance.getString(R.string.web_url_chart_pm)
    }

    private val binding: FragmentChartPm25Binding by dataBinding()
    /**
     * viewModels() scopes this view model to the fragment. activityViewModels() on the next line
     * shares one instance with the host activity and its other fragments.
     */
    private val viewModel: PM25ViewModel by viewModels()
    private val activityViewModel: ChartParentViewModel by activityViewModels()

    /**
     * Every observer below uses viewLifecycleOwner and touches binding, so this must run only
     * after the view exists. onViewCreated is where it is called.
     */
    private fun setup() {
        setupViewModel()
        setupSwipeRefreshLayout()
        setupPm25SelectorRecentEntry()
        setupPm25Selector3hoursAgo()
        setupPm25Selector12hoursAgo()
        setupPm25Selector24hoursAgo()
        setupSelectedButton()
        setupPm25Image()
        setupSnackBar()
    }


    private fun setupViewModel() {
        // Exposes the view model to the layout's data-binding variable so layout expressions can
        // read its fields.
        binding.viewModel = viewModel
    }

    private fun setupSwipeRefreshLayout() {
        // The same color is passed four times, so the refresh spinner keeps one color instead of
        // cycling.
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.activity_main_header_color_2,
            R.color.activity_main_header_color_2,
            R.color.activity_main_header_color_2,
            R.color.activity_main_header_color_2
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            // launchWhenResumed suspends until the fragment is resumed, so a pull made while
            // paused waits before update() runs.
            lifecycleScope.launchWhenResumed {
                viewModel.update()
            }
        }

        // The view model alone decides when the spinner stops. The fragment never clears
        // isRefreshing itself.
        viewModel.isSwipeRefreshLive.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    private fun setupPm25SelectorRecentEntry() {
        binding.pm25SelectorRecentEntry.setOnClickListener {
            // The analytics event goes out first, and then the selection is posted. postValue
            // delivers on the main thread later, and if several posts arrive before dispatch, only
            // the last one is seen.
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_CURRENT_BUTTON)
            viewModel.selectedButtonLive.postValue(PM25ViewModel.SelectedButton.RECENT_ENTRY)
        }
    }

    private fun setupPm25Selector3hoursAgo() {
        binding.pm25Selector3hoursAgo.setOnClickListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_3H_BUTTON)
            viewModel.selectedButtonLive.postValue(PM25ViewModel.SelectedButton._3HOURS_AGO)
        }
    }

    private fun setupPm25Selector12hoursAgo() {
        binding.pm25Selector12hoursAgo.setOnClickListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_12H_BUTTON)
            viewModel.selectedButtonLive.postValue(PM25ViewModel.SelectedButton._12HOURS_AGO)
        }
    }

    private fun setupPm25Selector24hoursAgo() {
        binding.pm25Selector24hoursAgo.setOnClickListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_PM25_24H_BUTTON)
            viewModel.selectedButtonLive.postValue(PM25ViewModel.SelectedButton._24HOURS_AGO)
        }
    }

    private fun setupSelectedButton() {
        // Restyles all four buttons on each change so that exactly one looks selected: the chosen
        // one gets black text on white, and the other three get white text on grey_2. For example,
        // _12HOURS_AGO turns pm25Selector12hoursAgo white and RecentEntry, 3hoursAgo and
        // 24hoursAgo grey. A null value leaves the current styling unchanged.
        viewModel.selectedButtonLive.observe(viewLifecycleOwner) { button ->
            button ?: return@observe

            when (button) {
                PM25ViewModel.SelectedButton.RECENT_ENTRY -> {
                    // 今回のボタン
                    binding.pm25SelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_black))
                    binding.pm25SelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_white))

                    // これ以外のボタン
                    binding.pm25Selector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25Selector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.pm25Selector12hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25Selector12hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.pm25Selector24hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25Selector24hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))
                }
                PM25ViewModel.SelectedButton._3HOURS_AGO -> {
                    // 今回のボタン
                    binding.pm25Selector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_black))
                    binding.pm25Selector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white))

                    // これ以外のボタン
                    binding.pm25SelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25SelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.pm25Selector12hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25Selector12hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.pm25Selector24hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25Selector24hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))
                }
                PM25ViewModel.SelectedButton._12HOURS_AGO -> {
                    // 今回のボタン
                    binding.pm25Selector12hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_black))
                    binding.pm25Selector12hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white))

                    // 今回のボタン以外
                    binding.pm25SelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25SelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.pm25Selector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25Selector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.pm25Selector24hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25Selector24hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))
                }
                PM25ViewModel.SelectedButton._24HOURS_AGO -> {
                    // 今回のボタン
                    binding.pm25Selector24hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_black))
                    binding.pm25Selector24hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white))

                    // 今回のボタン以外
                    binding.pm25SelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25SelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.pm25Selector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25Selector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))

                    binding.pm25Selector12hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white))
                    binding.pm25Selector12hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2))
                }
                else -> return@observe
            }
        }
    }

    private fun setupPm25Image() {
        // The URL is logged before the checks, so null and empty values are logged too. Both are
        // skipped without loading, which leaves whatever image was already shown.
        viewModel.imageUrlLive.observe(viewLifecycleOwner) { url ->
            Timber.d("setupPm25Image() viewModel.imageUrlLive.observe : $url")
            url ?: return@observe

            if (url.isNotEmpty()) {
                UtilsKt.loadImage(binding.pm25Image, url)
            }
        }
        // Tapping the image always opens the same fixed page, whichever time-point button is
        // selected.
        binding.pm25Image.setOnClickListener {
            MyChromeCustomTab.instance.launch(
                it.context,
                TENKIJP_LITE_PM25_PERMALINK
            )
        }
    }

    private fun setupSnackBar() {
        // Snackbar touches views, so delivery is moved to the main thread. Errors are only logged.
        // Under the Rx contract an error also ends this subscription, so later texts are not shown
        // through it.
        viewModel.snackTextSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it,"onError(): エラー: ") },
                onNext = {
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
                }).addTo(compositeDisposable)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // Disposes the view-bound subscription before the view goes away, so no snackbar is made
        // against the root of a destroyed binding. A new view subscribes again through setup().
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // By this point the container has usually already been cleared in onDestroyView. Clearing
        // an empty CompositeDisposable does nothing.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once per created view, so observers and the snackbar subscription are registered
        // again after each view recreation.
        setup()
    }

    override fun onResume() {
        super.onResume()

        // Reports the screen name on every resume, not only the first.
        FirebaseManager.instance.setCurrentScreenName(TAG, TAG)

        // The coroutine suspends until the fragment is resumed and the flag flow emits true.
        // first() then completes, or it returns immediately if the first emitted value is already
        // true. Each resume launches another such waiter within lifecycleScope.
        lifecycleScope.launchWhenResumed {
            try {
                // 利用規約の同意フラグが立つまで待つ
                activityViewModel.termOfUseFlagRepository.flagAsFlow
                    .filter { it }
                    .first()
                // Reached only after the terms-of-use flag has been seen as true. Any exception
                // from the wait or from onResume() is caught below and logged.
                viewModel.onResume()
            } catch (e: Throwable) {
                Timber.e(e, "onResume() ")
            }
        }
    }
}
