/*
 * Hosts the app's Compose UI in one activity and routes launch intents, deep links and view-model
 * events into navigation, dialogs and widget refreshes. onCreate installs the splash screen before
 * super.onCreate, then sets the content and starts collectors on MainViewModel and, on the
 * Sugotoku platform, SugotokuViewModel. Each intent passes through handleIntent, which gives the
 * URI to Adjust and the intent to MainViewModel. MainViewModel's web-to-app actions are then
 * collected while resumed and sent back into handleWebToAppScreen. The companion object lets
 * callers that hold a MainActivity reach its private helpers.
 */
package jwa.or.jp.valnoria.appcommon

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.AlertDialogFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.sugotoku.SugotokuViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalAppealType
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalContentAppealScreen
import jwa.or.jp.valnoria.others.model.data.WebToApp
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jp.valnoria.widget.BaseGlanceWidget
import jwa.or.jp.valnoria.widget.article.ArticleListWidget
import jp.valnoria.widget.currentweather.CurrentWeatherInformationWidget
import jwa.or.jp.valnoria.widget.forecastdays.Forecast1DaysWidget
import jwa.or.jp.valnoria.widget.forecastdays.Forecast2DaysWidget
import jwa.or.jp.valnoria.widget.forecastdays.Forecast4DaysWidget
import jwa.or.jp.valnoria.widget.forecastdays.Forecast8DaysWidget
import jwa.or.jp.valnoria.widget.temperature.HourlyTemperatureGraphWidget
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.navigation.ScreenParameter
import auth.platform.PlatformHolder
import timber.log.Timber
import app.util.LaunchAndPermissions
import app.util.WebToAppActions

/**
 * MainActivity
 *
 * アプリのメイン画面表示
 *
 */
@AndroidEntryPoint
internal class MainActivity : HiltInjectedActivity() {

    private val disposables = CompositeDisposable()

    /** Set once a web-to-app link names the rain-cloud push appeal: the content then shows AdditionalContentAppealScreen. */
    private val rainCloudPushAppeal = mutableStateOf(false)

    /**
     * Created lazily by AppViewModelFactory on first access. That first access happens in
     * setupSplashScreen, before super.onCreate runs.
     */
    val mainViewModel: MainViewModel by viewModels {
        AppViewModelFactory(this, application)
    }

    val sugotokuViewModel: SugotokuViewModel by viewModels {
        SugotokuViewModel.SugotokuViewModelFactory(application)
    }

    /**
     * カスタムタブでWebページを開く。
     * スゴ得版ではSugotokuWebViewScreenへ遷移する。
     */
    private fun openWebPage(url: String, onSugotoku: (ScreenParameter.SugotokuWebViewScreen) -> Unit) {
        // On Sugotoku nothing is opened here: the callback gets a SugotokuWebViewScreen parameter
        // and the caller decides how to show it. Every other platform gets a custom tab.
        if (PlatformHolder.isSugotoku) {
            onSugotoku(ScreenParameter.SugotokuWebViewScreen(url))
            return
        }
        CustomTabLauncher.getInstance().openInCustomTab(this, url)
    }

    /**
     * Any data URI goes to Adjust first, then the whole intent goes to MainViewModel, which may
     * emit a value that observeWebToAppNavigateEvent collects. Runs once for the launching intent
     * from setContent and again for each onNewIntent.
     */
    private fun handleIntent(intent: Intent) {
        intent.data?.let { uri ->
            Adjust.processDeeplink(AdjustDeeplink(uri), applicationContext)
        }
        mainViewModel.handleWebToAppIntent(intent)
    }

    /**
     * Goes to the main graph with BillingScreen as its parameter, the same destination as the Home
     * branch of handleWebToAppScreen.
     */
    private fun navigateToHome(navController: NavController) {
        navController.navigate(ScreenParameter.MainNavGraph(ScreenParameter.BillingScreen))
    }

    /**
     * WebToApp Screenを処理する。
     * Home の場合: 直接遷移。
     * それ以外: 未処理の場合のみ処理する。
     */
    private fun handleWebToAppScreen(screen: WebToApp.Screen, navController: NavController) {
        // Home skips the handled check, so every home link navigates again.
        if (WebToAppActions.isHomeScreen(screen)) {
            navController.navigate(ScreenParameter.MainNavGraph(ScreenParameter.BillingScreen))
            return
        }
        // Other screens are acted on once: handleScreen records the screen before any navigation,
        // so a second delivery of the same screen returns here.
        if (WebToAppActions.isHandled(screen)) {
            return
        }
        WebToAppActions.handleScreen(screen)
        // The menu opens as the bottom bar's メニュー does; the other screen is the rain-cloud push appeal.
        if (screen == WebToApp.Screen.MAIN_MENU_SCREEN) {
            navController.navigate(ScreenParameter.MainNavGraph(ScreenParameter.MenuListScreen))
        } else {
            // Any screen other than the menu sets the flag. Recomposition then draws the appeal
            // sheet over the NavHost content.
            rainCloudPushAppeal.value = true
        }
    }

    /**
     * Each function takes the activity explicitly and calls one of its private members, so outside
     * code can use them without those members being public.
     */
    companion object {
        fun openWebPageFrom(
            activity: MainActivity,
            url: String,
            onSugotoku: (ScreenParameter.SugotokuWebViewScreen) -> Unit,
        ) = activity.openWebPage(url, onSugotoku)

        fun getSugotokuViewModelFrom(activity: MainActivity) = activity.sugotokuViewModel

        fun handleWebToAppScreenFrom(activity: MainActivity, screen: WebToApp.Screen, navController: NavController) =
            activity.handleWebToAppScreen(screen, navController)

        fun navigateToHomeFrom(activity: MainActivity, navController: NavController) =
            activity.navigateToHome(navController)

        fun showForceUpdateDialogFrom(activity: MainActivity) = activity.showForceUpdateDialog()

        suspend fun updateAllWidgetsFrom(activity: MainActivity) = activity.updateAllWidgets()
    }

    /**
     * ダイアログを受信
     */
    private fun observeDialogEvent() {
        // Shows the force-update dialog for each litePlanPrompts emission. The collection is not
        // lifecycle-gated, so it runs until lifecycleScope is cancelled.
        lifecycleScope.launch {
            mainViewModel.litePlanPrompts.collect {
                showForceUpdateDialog()
            }
        }
    }

    /**
     * ウィジェット更新イベントを受信
     */
    private fun observeUpdateWidgetEvent() {
        lifecycleScope.launch {
            // The refresh runs inside the collector, so the next event waits until every widget
            // from the previous refresh is done.
            mainViewModel.refreshEvents.collect {
                updateAllWidgets()
            }
        }
    }

    /**
     * WebToApp画面遷移イベントを受信
     */
    private fun observeWebToAppNavigateEvent(navController: NavController) {
        lifecycleScope.launch {
            // Nulls are dropped, and collection runs only while RESUMED and restarts on each
            // resume. If the flow replays its current value on restart, the same action arrives
            // again, and the isHandled check keeps non-home screens from repeating.
            mainViewModel.webToAppActionState
                .filterNotNull()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect(ActionParameterCollector(this@MainActivity, navController))
        }
    }

    /**
     * setupNavGraph calls setContent, so the UI exists before the event collectors start. The
     * Sugotoku setup only runs on that platform.
     */
    private fun setupAll() {
        setupPointGuide()
        setupNavGraph()
        observeDialogEvent()
        observeUpdateWidgetEvent()
        if (PlatformHolder.isSugotoku) {
            setupSugotoku()
        }
    }

    /**
     * インタラクティブチュートリアルのセットアップ
     */
    private fun setupPointGuide() {
        lifecycleScope.launch {
            // Pairs the terms-of-use flag with the slide-tutorial flag, emitting again whenever
            // either flow emits, and collects the pairs only while resumed.
            combine(
                mainViewModel.termOfUseFlagRepository.getFlagAsFlow(),
                mainViewModel.sawSlideTutorialFlagRepository.getFlagAsFlow(),
            ) { isTermOfUseFlags, isSawTutorialFlags ->
                isTermOfUseFlags to isSawTutorialFlags
            }
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .launchIn(this)
        }
    }

    /**
     * スプラッシュ画面をセットアップ
     */
    private fun setupSplashScreen() {
        // Must run before super.onCreate, which onCreate follows. The state is set to true so the
        // splash stays up until MainViewModel sets subscriptionState back to false.
        val splashScreen = installSplashScreen()
        mainViewModel.setSubscriptionState(true)

        splashScreen.setKeepOnScreenCondition { mainViewModel.subscriptionState.value }
    }

    private fun setupSugotoku() {
        lifecycleScope.launch {
            launch {
                // Checks the token in the launching intent's data while the two collectors below
                // run in parallel.
                sugotokuViewModel.tokenCheck(intent.data)
            }
            launch {
                // Each token URL goes through openWebPage.
                sugotokuViewModel.tokenEventView.collect { url ->
                    openWebPage(url) {}
                }
            }
            launch {
                // Each eventView emission refreshes every widget.
                sugotokuViewModel.eventView.collect {
                    updateAllWidgets()
                }
            }
        }
    }

    private fun showForceUpdateDialog() {
        // The dialog can't be cancelled and has only one button, which logs an analytics event,
        // opens the store URL from resources with ACTION_VIEW and then dismisses.
        AlertDialogFactory()
            .createDialog(this, AlertDialogFactory.DialogType.DEFAULT)
            .setTitle("アップデートが必要です")
            .setMessage("ストアでアプリを最新バージョンにアップデートしてください。")
            .setCancelable(false)
            .setPositiveButton("アップデート") { dialog, _ ->
                FirebaseManager.getInstance().sendSelectContentsEvent(
                    SelectContentParams.SPLASH_FORCE_UPDATE_DIALOG_OK_BUTTON,
                )
                val storeIntent = Intent(Intent.ACTION_VIEW)
                storeIntent.data = Uri.parse(getString(R.string.store_url))
                startActivity(storeIntent)
                dialog.dismiss()
            }
            .show()
    }

    private suspend fun updateAllWidgets() {
        Timber.d("updateAllWidgets() called")

        // Uses the application context so the widget updates don't depend on this activity
        // instance.
        val appContext = applicationContext

        /**
         * 更新対象ウィジェットのリスト
         */
        val widgets = listOf<BaseGlanceWidget>(
            Forecast1DaysWidget(),
            Forecast2DaysWidget(),
            Forecast4DaysWidget(),
            Forecast8DaysWidget(),
            ArticleListWidget(),
            HourlyTemperatureGraphWidget(),
            CurrentWeatherInformationWidget(),
        )

        /**
         * 各ウィジェットを個別に更新し、失敗しても続行
         */
        for (widget in widgets) {
            // Each widget gets its own try, so one failure is logged and the loop goes on.
            // CancellationException is rethrown so that cancelling the coroutine, for example when
            // lifecycleScope ends, stops the loop instead of being logged as a failure.
            try {
                widget.updateALlWidgetState(appContext)
                Timber.d("${widget::class.simpleName} updated successfully")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e, "Failed to update ${widget::class.simpleName}")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("onActivityResult() requestCode = $requestCode resultCode = $resultCode")

        // Result data replaces the activity's intent, so later reads of intent see it.
        data?.let {
            intent = it
        }
        // Results for request code 1 go to the fragment tagged "tutorial". Its child fragments are
        // only logged.
        if (requestCode == 1) {
            val fragment = supportFragmentManager
                .findFragmentByTag("tutorial")

            fragment?.let {
                it.onActivityResult(requestCode, resultCode, data)

                it.childFragmentManager.fragments.forEach { tutorialFragment ->
                    Timber.d(
                        "onActivityResult() child fragment class = " +
                                tutorialFragment::class.java.simpleName,
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Clears the saved state before the framework sees it, so the activity always starts with
        // an empty bundle, which is also what the log below prints.
        savedInstanceState?.clear()
        setupSplashScreen()
        super.onCreate(savedInstanceState)

        Timber.d("onCreate() savedInstanceState = $savedInstanceState")

        setupAll()

        // Works out the launch source from the intent that started the activity.
        mainViewModel.setSourceOfLaunch(LaunchAndPermissions.resolveSourceOfLaunch(intent))

        /**
         * アプリの初期化状態を監視
         */
        mainViewModel.observeAppInitialization()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        /**
         * Set new intent as the current intent
         */
        super.onNewIntent(intent)

        // Replaces the stored intent so later reads of intent return this one. The intent is then
        // handled, its token checked and the launch source updated.
        setIntent(intent)

        handleIntent(intent)

        // Unlike setupSugotoku, this token check runs on every platform.
        lifecycleScope.launch {
            sugotokuViewModel.tokenCheck(intent.data)
        }

        /**
         * Update the source of launch based on the new intent
         */
        mainViewModel.setSourceOfLaunch(LaunchAndPermissions.resolveSourceOfLaunch(intent))
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.onStart()
    }

    private fun setupNavGraph() {
        setContent {
            val navController = rememberNavController()
            // Runs once when the content enters composition. The collector it starts lives in
            // lifecycleScope, so it outlives this effect.
            LaunchedEffect(Unit) {
                observeWebToAppNavigateEvent(navController)
            }
            AppTheme {
                NavHostContent(this@MainActivity, navController)
                // Drawn after NavHostContent inside the same theme, so the sheet sits over the
                // current screen.
                if (rainCloudPushAppeal.value) {
                    AdditionalContentAppealScreen(
                        type = AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION,
                        onLitePlanSubscribed = mainViewModel::onLitePlanSubscribed,
                    )
                }
            }

            // Placed after the first effect, so the web-to-app collector is already launched when
            // the launching intent is handled.
            LaunchedEffect(Unit) {
                handleIntent(intent)
            }
        }
    }
}
