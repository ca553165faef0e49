/*
 * Shows a weather chart image with four selector buttons (recent, 24, 48 and 72 hours ahead) and
 * opens the matching web page when the image is tapped. Button clicks post an enum to the view
 * model's selectedButtonLive, and one observer of that value recolors all four buttons. The view
 * model also supplies the image URL, the refresh spinner state and snackbar texts, which this
 * fragment only renders. Swipe-to-refresh calls viewModel.update, and on each resume
 * viewModel.onResume is called only after the terms-of-use flag has become true.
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
import io.reactivex.disposables.CompositeDisposable
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.databinding.FragmentChartBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.Utils.getColorResource
import jwa.or.jp.valnoria.util.UtilsKt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * チャートフラグメント
 */
class ChartFragment: Fragment(R.layout.fragment_chart) {
    /**
     * CompositeDisposablePool
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * バインディング
     */
    internal val binding: FragmentChartBinding by dataBinding()

    /**
     * ViewModel
     */
    internal val viewModel: ChartViewModel by viewModels()

    /**
     * Activity内で共通な情報を取り扱うViewModel
     */
    private val activityViewModel: ChartParentViewModel by activityViewModels()

    /**
     * セットアップ
     */
    private fun setup() {
        // Several of these steps register observers against viewLifecycleOwner, which Android only
        // provides once the view exists, so setup has to stay in onViewCreated and not move
        // earlier.
        setupViewModel()
        setupSwipeRefreshLayout()
        setupRecentEntryButton()
        setupForecast24Button()
        setupForecast48Button()
        setupForecast72Button()
        setupSelectedButton()
        setupChartImageView()
        setupSnackBar()
    }

    /**
     * ViewModelセットアップ
     */
    private fun setupViewModel() {
        // Hands the view model to the data-binding layout so that its expressions can read from
        // it.
        binding.viewModel = viewModel
    }

    /**
     * SwipeRefreshLayoutセットアップ
     */
    private fun setupSwipeRefreshLayout() {
        // リフレッシュ
        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2
        )

        // Runs in the fragment's lifecycleScope with launchWhenResumed, so a pull made while the
        // fragment is not resumed waits until it is resumed again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            lifecycleScope.launchWhenResumed {
                viewModel.update()
            }
        }
        // The spinner is never cleared here; it stops only when the view model posts false.
        viewModel.isSwipeRefreshLive.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    /**
     * 最新チャートボタンセットアップ
     */
    private fun setupRecentEntryButton() {
        // 「最近の雨雲」 ボタン
        binding.chartSelectorRecentEntry.setOnClickListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_CURRENT_BUTTON)
            // postValue delivers on the main thread later, so the recoloring happens after this
            // click handler returns; the analytics event is always sent first.
            viewModel.selectedButtonLive.postValue(ChartViewModel.SelectedButton.RECENT_ENTRY)
        }
    }

    /**
     * 24時間後チャートボタンセットアップ
     */
    private fun setupForecast24Button() {
        // 「24時間後の予想」 ボタン
        binding.chartSelectorForecast24.setOnClickListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_24H_BUTTON)
            viewModel.selectedButtonLive.postValue(ChartViewModel.SelectedButton.FORECAST_24)
        }
    }

    /**
     * 48時間後チャートボタンセットアップ
     */
    private fun setupForecast48Button() {
        // 「48時間後の予想」 ボタン
        binding.chartSelectorForecast48.setOnClickListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_48H_BUTTON)
            viewModel.selectedButtonLive.postValue(ChartViewModel.SelectedButton.FORECAST_48)
        }
    }

    /**
     * 72時間後チャートボタンセットアップ
     */
    private fun setupForecast72Button() {
        // 「72時間後の予想」 ボタン
        binding.chartSelectorForecast72.setOnClickListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_CHART_CHART_72H_BUTTON)
            viewModel.selectedButtonLive.postValue(ChartViewModel.SelectedButton.FORECAST_72)
        }
    }

    /**
     * 表示チャートセットアップ
     */
    private fun setupSelectedButton() {
        // 「最近の雨雲」「24時間後の予想」「48時間後の予想」「72時間後の予想」の切り替え
        viewModel.selectedButtonLive.observe(viewLifecycleOwner) {
            // Before any selection has been posted the value can be null; the buttons then keep
            // their layout colors.
            if (it == null) return@observe
            // Each branch gives the chosen button black text on white and the other three white
            // text on grey_2. For example, FORECAST_48 whitens only chartSelectorForecast48 and
            // greys the recent, 24 and 72 buttons.
            when(it) {
                ChartViewModel.SelectedButton.RECENT_ENTRY -> {
                    binding.chartSelectorRecentEntry.setTextColor(getColorResource(R.color.text_color_black))
                    binding.chartSelectorRecentEntry.setBackgroundColor(getColorResource(R.color.background_color_white))

                    binding.chartSelectorForecast24.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorForecast24.setBackgroundColor(getColorResource(R.color.background_color_grey_2))

                    binding.chartSelectorForecast48.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorForecast48.setBackgroundColor(getColorResource(R.color.background_color_grey_2))

                    binding.chartSelectorForecast72.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorForecast72.setBackgroundColor(getColorResource(R.color.background_color_grey_2))
                }

                ChartViewModel.SelectedButton.FORECAST_24 -> {
                    binding.chartSelectorRecentEntry.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorRecentEntry.setBackgroundColor(getColorResource(R.color.background_color_grey_2))

                    binding.chartSelectorForecast24.setTextColor(getColorResource(R.color.text_color_black))
                    binding.chartSelectorForecast24.setBackgroundColor(getColorResource(R.color.background_color_white))

                    binding.chartSelectorForecast48.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorForecast48.setBackgroundColor(getColorResource(R.color.background_color_grey_2))

                    binding.chartSelectorForecast72.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorForecast72.setBackgroundColor(getColorResource(R.color.background_color_grey_2))
                }

                ChartViewModel.SelectedButton.FORECAST_48 -> {
                    binding.chartSelectorRecentEntry.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorRecentEntry.setBackgroundColor(getColorResource(R.color.background_color_grey_2))

                    binding.chartSelectorForecast24.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorForecast24.setBackgroundColor(getColorResource(R.color.background_color_grey_2))

                    binding.chartSelectorForecast48.setTextColor(getColorResource(R.color.text_color_black))
                    binding.chartSelectorForecast48.setBackgroundColor(getColorResource(R.color.background_color_white))

                    binding.chartSelectorForecast72.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorForecast72.setBackgroundColor(getColorResource(R.color.background_color_grey_2))
                }

                ChartViewModel.SelectedButton.FORECAST_72 -> {
                    binding.chartSelectorRecentEntry.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorRecentEntry.setBackgroundColor(getColorResource(R.color.background_color_grey_2))

                    binding.chartSelectorForecast24.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorForecast24.setBackgroundColor(getColorResource(R.color.background_color_grey_2))

                    binding.chartSelectorForecast48.setTextColor(getColorResource(R.color.text_color_white))
                    binding.chartSelectorForecast48.setBackgroundColor(getColorResource(R.color.background_color_grey_2))

                    binding.chartSelectorForecast72.setTextColor(getColorResource(R.color.text_color_black))
                    binding.chartSelectorForecast72.setBackgroundColor(getColorResource(R.color.background_color_white))
                }
            }
        }
    }

    /**
     * チャートImageViewセットアップ
     */
    private fun setupChartImageView() {
        // 画面設定
        viewModel.imageUrlLive.observe(viewLifecycleOwner) {
            // A null or empty URL is ignored, so the image already loaded stays on screen.
            if (!it.isNullOrEmpty()) {
                UtilsKt.loadImage(binding.chartImage, it)
            }
        }
        binding.chartImage.setOnClickListener {
            // Only RECENT_ENTRY opens the live chart page; the three forecasts and a null
            // selection all open the forecast page.
            val url = if (viewModel.selectedButtonLive.value == ChartViewModel.SelectedButton.RECENT_ENTRY) {
                TENKIJP_LITE_CHART_PERMALINK
            } else {
                TENKIJP_LITE_CHART_FORECAST_PERMALINK
            }
            MyChromeCustomTab.instance.launch(it.context, url)
        }
    }

    /**
     * SnackBarセットアップ
     */
    private fun setupSnackBar() {
        // SnackBar表示
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Blank texts are dropped. Because collect runs its block to the end before it takes
            // the next value, the 3 second delay keeps consecutive snackbars at least 3 seconds
            // apart. Collection pauses while the view is not resumed and is cancelled when the
            // view is destroyed.
            viewModel.snackTextSharedFlow.filter { it.isNotBlank() }.collect {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
                delay(3_000)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // clear() disposes whatever has been added and leaves the container reusable; it runs
        // before super.onDestroy.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super runs first, then setup wires the now-existing view.
        setup()
    }

    override fun onResume() {
        super.onResume()

        // FirebaseAnalytics
        FirebaseManager.instance.setCurrentScreenName(TAG, TAG)

        // ViewModel
        lifecycleScope.launchWhenResumed {
            // 利用規約フラグが立つのを待ってから呼び出す
            try {
                // first() suspends until the flag flow emits true, so viewModel.onResume waits for
                // terms-of-use acceptance. Each resume launches a new waiting coroutine in the
                // fragment's scope. If the flow completes without a true value, first() throws,
                // and that, like any failure in onResume, is logged and swallowed.
                activityViewModel.termOfUseFlagRepository.getFlagAsFlow().filter { it }.first()
                viewModel.onResume()
            } catch (t:Throwable) {
                Timber.e(t, "onResume() ")
            }
        }
    }

    /**
     * The URLs are read from string resources through MyApp.instance when the companion is first
     * initialized, so that instance must already be set by then.
     */
    companion object {
        private const val TAG = "ChartFragment"

        /**
         * チャートサムネイルタップ時
         * 【表示されたチャートをタップした場合】
         */
        private val TENKIJP_LITE_CHART_PERMALINK =
            MyApp.instance.getString(R.string.web_url_chart_weather_live)

        /**
         * Shared by all three forecast selections; only the recent chart has its own page.
         */
        private val TENKIJP_LITE_CHART_FORECAST_PERMALINK =
            MyApp.instance.getString(R.string.web_url_chart_weather_forecast)
    }
}
