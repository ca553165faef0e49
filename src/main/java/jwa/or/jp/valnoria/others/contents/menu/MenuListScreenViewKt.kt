/*
 * Builds the menu list screen from MenuListScreenViewModel state, and provides a helper that opens
 * a URL resource in whichever browser fits the platform. The composable collects the view model's
 * flows as Compose state. Effects keyed on one-shot boolean flags run a sign-in, sign-out or
 * navigation step and then, in most cases, clear the flag through the view model. A lifecycle
 * observer refreshes the menu and sends a screen-view event on each ON_RESUME. The content is a
 * spinner until the view model reports it is initialized, then a LazyColumn of sections whose
 * composition depends on the platform and the location-guide state.
 */
package jwa.or.jp.valnoria.others.contents.menu

import auth.storage.SecureAccountStorage
import android.app.Activity
import android.app.Application
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.AlertDialogFactory
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.contents.menu.subview.DisasterInformation
import jwa.or.jp.valnoria.others.contents.menu.subview.IndexInformation
import jwa.or.jp.valnoria.others.contents.menu.subview.LeisureWeather
import jwa.or.jp.valnoria.others.contents.menu.subview.MaintenanceMode
import jwa.or.jp.valnoria.others.contents.menu.subview.Membership
import jwa.or.jp.valnoria.others.contents.menu.subview.Reading
import jwa.or.jp.valnoria.others.contents.menu.subview.SeasonalInformation
import jwa.or.jp.valnoria.others.contents.menu.subview.Subscribe
import jwa.or.jp.valnoria.others.contents.menu.subview.WeatherMap
import jwa.or.jp.valnoria.others.customview.bottomsheet.useractionguide.UserActionGuide
import jwa.or.jp.valnoria.others.customview.bottomsheet.useractionguide.UserActionGuideType
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * Screen entry point. It never navigates by itself: every destination goes through one of the
 * callback parameters. The default view model is created through its factory with the application
 * context, so it is not bound to the Activity context.
 */
@Composable
fun MenuListScreenView(
    viewModel: MenuListScreenViewModel = viewModel(
        factory = MenuListScreenViewModel.MenuListScreenViewModelFactory(LocalContext.current.applicationContext as Application)
    ),
    onNavigateToForecastScreen: () -> Unit,
    onNavigateToMembershipScreen: () -> Unit,
    onNavigateToMembershipBrowserScreen: (url: String, loginFlag: Boolean) -> Unit,
    onNavigateToBillingScreen: () -> Unit,
    onNavigateToNoticeScreen: () -> Unit,
    onNavigateToEarthquakeScreen: () -> Unit,
    onNavigateToChartParentScreen: () -> Unit,
    onNavigateToForecastPointRegistrationScreen: () -> Unit,
    onNavigateToNotificationSettingsScreen: () -> Unit,
    onNavigateToIndexesSettingsScreen: () -> Unit,
    onNavigateToDisplaySettingScreen: () -> Unit,
    onNavigateToHelpScreen: () -> Unit,
    onNavigateToDebugMenuScreen: () -> Unit,
    onNavigateToSugotokuWebViewScreen: (urlString: String) -> Unit,
    onNavigateToRewardAdsDialog: () -> Unit,
) {
    // The composable must be hosted in an Activity. The Activity is needed for use cases, dialogs
    // and string lookups, and the cast fails if LocalActivity is null.
    val activity = LocalActivity.current as Activity
    rememberScrollState()
    //==========================================================================================
    // viewmodel:ViewModel observe states
    //==========================================================================================
    val showDebugMenu = viewModel.isNewNoticeState.collectAsState(false)
    val lifecycleOwner = LocalLifecycleOwner.current
    // This is also kept as State. Subscribe reads its current value, while MenuListBannerSlot
    // receives the State itself.
    val subscription = viewModel.billingStateFlow.collectAsState(SubscSkuType.NonSubscription)
    val isUserActionGuideVisible by viewModel.isNeedLocationSettingState.collectAsState(false)
    val userData by viewModel.userDataState.collectAsState()
    // The Membership section sees MenuAccessLevel.Loading until the fetch flow first emits.
    val loadState by viewModel.fetchStateLiveData.collectAsState(initial = MenuAccessLevel.Loading)
    val signedOut by viewModel.isSignOutSuccessFlow.collectAsState(false)
    val message by viewModel.isNeedSignInFlow.collectAsState(false)
    val isSignUpRequested by viewModel.isNeedSignUpFlow.collectAsState(false)
    val isSignOutRequested by viewModel.isNeedSignOutFlow.collectAsState(false)
    val isMenuUpdateRequested by viewModel.homeTabRefreshFlow.collectAsState(false)
    val isCompleteSignUpRequested by viewModel.isNeedCompleteSignUpFlow.collectAsState(false)
    val noticeMessage by viewModel.messageState.collectAsState(null)
    // The MutableState object is shared with MenuListLocationItem, and hasShownGuide delegates to
    // that same state. A write on either side is therefore seen by both.
    val guideShownState = remember { mutableStateOf(false) }
    var hasShownGuide by guideShownState
    // This is true whenever the view model holds any error message. The keyed effect below reacts
    // only when the value changes from false to true.
    val isAuthError = viewModel.errorMessageState.collectAsState(null).value != null
    val shouldNavigateToForecast by viewModel.isCloseMenuListFlow.collectAsState(false)
    val isInitialized by viewModel.isInitializedState.collectAsState()
    //==========================================================================================
    // viewmodel:end
    //==========================================================================================


    //==========================================================================================
    // region LaunchedEffect
    //==========================================================================================
    LaunchedEffect(signedOut) {
        if (signedOut) {
            viewModel.getSignInWithPromptUseCase().execute(activity)
            viewModel.updateIsSignOutSuccess(false)
        }
    }
    LaunchedEffect(message) {
        if (message) {
            // The loginFlag argument is read from the flow before the flag is cleared two lines
            // below, so it carries the value that started this effect.
            onNavigateToMembershipBrowserScreen(
                activity.getString(R.string.membership_url),
                viewModel.isNeedSignInFlow.value
            )
            // Clearing the close flag keeps the forecast-navigation effect from firing alongside
            // the membership browser.
            viewModel.updateCloseMenuList(isCloseMenuList = false)
            viewModel.updateIsNeedSignIn(false)
        }
    }
    LaunchedEffect(isSignUpRequested) {
        if (isSignUpRequested) {
            viewModel.getSignInNoPromptUseCase().execute(activity)
            viewModel.updateIsNeedSignUp(false)
        }
    }
    LaunchedEffect(isSignOutRequested) {
        if (isSignOutRequested) {
            viewModel.getSignOutUseCase().execute(activity)
            viewModel.updateIsNeedSignOut(false)
        }
    }
    LaunchedEffect(isMenuUpdateRequested) {
        // The refresh request is consumed by writing false straight to the flow, and the actual
        // refresh is then signalled through isRefreshingFlow.
        if (isMenuUpdateRequested) {
            viewModel.homeTabRefreshFlow.value = false
            viewModel.isRefreshingFlow.value = true
        }
    }
    // This flag is not reset here. Each ON_RESUME sets it from whether an account identifier is
    // stored, so it runs a silent sign-in only when that value changes to true.
    LaunchedEffect(isCompleteSignUpRequested) {
        if (isCompleteSignUpRequested) {
            viewModel.getSignInNoPromptUseCase().execute(activity)
        }
    }
    // hasShownGuide starts false and is set true right after the first composition. The location
    // guide further down is therefore only shown from the next frame onwards. The effect re-runs
    // on the new key but then does nothing.
    LaunchedEffect(hasShownGuide) {
        if (!hasShownGuide) {
            hasShownGuide = true
        }
    }
    // One dialog is shown per false-to-true change of the error state. Pressing OK signs out and
    // leaves for the forecast screen.
    LaunchedEffect(isAuthError) {
        if (isAuthError) {
            AlertDialogFactory().createDialog(activity, AlertDialogFactory.DialogType.DEFAULT)
                .setTitle("認証エラー")
                .setMessage("認証に失敗しました。\n再度ログインしてください。")
                .setPositiveButton("OK") { _, _ ->
                    viewModel.signOut(activity)
                    onNavigateToForecastScreen()
                }
                .show()
        }
    }
    // The flag is not reset here, so navigation happens again only after the view model clears it
    // and sets it once more.
    LaunchedEffect(shouldNavigateToForecast) {
        if (shouldNavigateToForecast) {
            onNavigateToForecastScreen()
        }
    }

    //==========================================================================================
    // endregion
    //==========================================================================================

    DisposableEffect(lifecycleOwner) {
        // LifecycleRegistry replays the missed events to a newly added observer. Because of this,
        // ON_RESUME also arrives right after registration if the owner is already resumed, not
        // only on later returns to the screen.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onResumeMenuTask(isSkipRefresh = false)
                // The complete-sign-up flag becomes true exactly when secure storage holds an
                // account identifier for this device.
                viewModel.updateIsNeedCompleteSignUp(SecureAccountStorage.getCurrentAccountIdentifier(activity) != null)

                // firebase analyticsのイベント送信
                FirebaseManager.instance.sendScreenViewEvent(
                    ScreenViewEvents.MENU_LIST_SCREEN.screenName
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the effect leaves composition or the lifecycleOwner key
        // changes, so a single observer is registered at a time.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    //==========================================================================================
    // main: content
    //==========================================================================================
    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The list is not composed until the view model reports it is initialized.
        when (isInitialized) {
            false -> {
                // 処理中インジケーター
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                    content = {
                        CircularProgressIndicator(
                            color = MaterialTheme.colorScheme.secondary
                        )
                    })
            }

            else -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            colorResource(R.color.menuList_backgroundColor)
                        )
                ) {
                    // A shared spacer lambda is always the first row.
                    item(content = MenuListScreenSingletons.spacerItemLambda)
                    // The maintenance notice, membership and subscription rows appear only on
                    // builds that are not Sugotoku.
                    if (!PlatformHolder.isSugotoku()) {
                        // A null, empty or whitespace-only message produces no row. For example, "
                        // " is skipped.
                        noticeMessage?.takeUnless { it.isBlank() }?.let { text ->
                            item {
                                MaintenanceMode(message = text)
                            }
                        }
                        item {
                            Membership(
                                activity = activity,
                                viewModel = viewModel,
                                state = loadState,
                                data = userData,
                                onNavigateToMembershipScreen = onNavigateToMembershipScreen,
                                onNavigateToMembershipBrowserScreen = onNavigateToMembershipBrowserScreen
                            )
                        }
                        item {
                            Subscribe(
                                viewModel = viewModel,
                                billingType = subscription.value,
                                onNavigateToBillingScreen = onNavigateToBillingScreen
                            )
                        }
                    }
                    // This row is shown only while the view model says location settings are
                    // needed. It receives the shared guide state.
                    if (isUserActionGuideVisible) {
                        item {
                            MenuListLocationItem(guideShownState).render(this)
                        }
                    }
                    // Each section is a composable lambda, and its position in this list is its
                    // display position. To add a section, add a lambda here; it becomes its own
                    // lazy item through the index-based items call below.
                    val menuItems = listOf<@Composable () -> Unit>(
                        {
                            MenuListHeaderSection(
                                viewModel,
                                showDebugMenu,
                                onNavigateToNoticeScreen,
                                onNavigateToEarthquakeScreen,
                                onNavigateToChartParentScreen,
                                onNavigateToForecastPointRegistrationScreen,
                                onNavigateToNotificationSettingsScreen,
                                onNavigateToIndexesSettingsScreen,
                                onNavigateToDisplaySettingScreen,
                                onNavigateToHelpScreen,
                                onNavigateToDebugMenuScreen
                            ).render()
                        },
                        { MenuListSettingsSlot(activity, onNavigateToSugotokuWebViewScreen).render() },
                        { MenuListAccountSlot(activity, onNavigateToSugotokuWebViewScreen).render() },
                        { DisasterInformation(activity, onNavigateToSugotokuWebViewScreen) },
                        { WeatherMap(activity, onNavigateToSugotokuWebViewScreen) },
                        { IndexInformation(activity, onNavigateToSugotokuWebViewScreen) },
                        { LeisureWeather(activity, onNavigateToSugotokuWebViewScreen) },
                        { SeasonalInformation(activity, onNavigateToSugotokuWebViewScreen) },
                        { Reading(activity, onNavigateToSugotokuWebViewScreen) },
                        {
                            MenuListBannerSlot(subscription, onNavigateToRewardAdsDialog).render()
                        },
                        { MenuListPromoSlot(activity).render() },
                        { MenuListFeatureSlot(activity, onNavigateToSugotokuWebViewScreen).render() },
                        { MenuListSupportSlot(activity).render() },
                        { MenuListVersionItem(activity).render() },
                        MenuListScreenSingletons.contentLambda,
                    )
                    // There is one lazy item per lambda, so the item count follows the list size.
                    items(menuItems.size) { index ->
                        menuItems[index]()
                    }
                }
                // The guide overlay is composed outside the LazyColumn, over the list, once the
                // guide is needed and the first frame has passed. The analytics call runs during
                // composition, so it is sent each time this branch is composed. Its third
                // parameter is the literal "menu_list".
                if (isUserActionGuideVisible && hasShownGuide) {
                    val params = SelectContentParams.USER_ACTION_GUIDE
                    val guideType = UserActionGuideType.LOCATION_SETTING
                    FirebaseManager.instance.sendSelectContentsEvent(
                        params,
                        bundleOf(
                            params.param2Key to guideType.preferenceKey,
                            params.param3Key to "MENU_LIST".lowercase()
                        )
                    )
                    UserActionGuide(guideType)
                }
            }
        }
    }

}

/**
 * Opens the page of the given string resource in the in-app WebView on the Sugotoku build,
 * otherwise through [CustomTabLauncher].
 */
fun openSugotokuWebView(
    urlResId: Int,
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    // On Sugotoku, the resolved URL is handed to the in-app WebView navigation callback. The early
    // return means no custom tab is opened in that case.
    if (PlatformHolder.isSugotoku()) {
        onNavigateToSugotokuWebViewScreen(activity.getString(urlResId))
        return
    }
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(urlResId))
}
