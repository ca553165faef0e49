/*
 * Shows the daily weather check screen by turning the view model's UI state into a loading,
 * success or failure view. The entry composable collects uiState and starts three effects. One
 * marks the feature in use, one sends any forecast event back to the forecast screen, and one
 * refreshes on resume. The success view stacks a lazy list of item objects under an information
 * bar pinned to the bottom, and the bar's measured height becomes the list's bottom padding. URLs,
 * dialogs and guides come from fields of the UI model, and they are opened or shown here, then
 * cleared or dismissed through view model calls.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import dailycheck.ui.DailyWeatherCheckEvent
import dailycheck.ui.DailyWeatherCheckScreenUiModel
import dailycheck.ui.DailyWeatherCheckScreenUiState
import dailycheck.ui.FetchErrorState

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.app.dialog.common.PointAndCoinExplanationDialog
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.component.InformationBar
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.showAchievementCalendarExplanation
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.DailyWeatherCheckAchievementStatusDialog
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.DailyWeatherCheckBonusAcquisitionDialog
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.showDailyWeatherCheckExplanation
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher

/**
 * Draws a spinner centred over the success content when a model is given; the call in this file
 * passes null, so only the spinner shows.
 */
@Composable
private fun DailyWeatherCheckScreenLoadingView(
    uiModel: DailyWeatherCheckScreenUiModel?,
    onHandle: (DailyWeatherCheckEvent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The spinner is placed after the content, so it draws on top of it.
        uiModel?.let { model ->
            DailyWeatherCheckScreenSuccessView(uiModel = model, onHandle = onHandle)
        }
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
private fun DailyWeatherCheckScreenSuccessView(
    uiModel: DailyWeatherCheckScreenUiModel,
    onHandle: (DailyWeatherCheckEvent) -> Unit
) {
    // Held outside the lazy list, so the ad's loaded flag is kept while its item scrolls out of
    // composition and back.
    val isAdLoaded = remember { mutableStateOf(false) }

// Bottom Bar の高さを保持する state
    val bottomBarHeight = remember { mutableStateOf(0) }

// 実寸（px）を Dp に変換して余白を算出
    val density = LocalDensity.current
    // Recomputed only when the measured height or density changes; a 120 px bar at density 3 gives
    // 40dp + 8dp = 48dp. Before the bar is measured, or when no bar is shown, the height stays 0
    // and the padding is 8dp.
    val contentBottomPadding: Dp = remember(bottomBarHeight.value, density) {
        with(density) { bottomBarHeight.value.toDp() + 8.dp } // 8dp は余裕
    }

    // With no bars and zero content insets, innerPadding adds nothing, and the transparent
    // container lets the screen behind show through.
    Scaffold(
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0)
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Items render in a fixed order; the ad banner appears only when isAdsVisible is set,
            // and the campaign image only when its model is non-null.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = contentBottomPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // with makes each item object the receiver of its Content or renderItem call
                // inside the item's LazyItemScope.
                item { with(ButtonRowItem(uiModel, onHandle)) { Content() } }
                item { with(ActionButtonItem(onHandle)) { Content() } }
                if (uiModel.isAdsVisible) {
                    item { with(AdBannerItem(isAdLoaded)) { Content() } }
                }
                // The header and trailing spacer objects take the LazyItemScope as an argument
                // instead of serving as a receiver.
                item { DailyHeaderLambda.draw(this) }
                item { with(ForecastListItem(uiModel, onHandle)) { Content() } }
                item { with(SecondaryListItem(uiModel, onHandle)) { Content() } }
                item { with(DailyWeatherCheckButtonItem(onHandle)) { renderItem() } }

                uiModel.campaignBannerUiModel?.let {
                    item { with(DailyWeatherCheckImageItem(it, onHandle)) { renderItem() } }
                }

                item { DailySpacerLambda.draw(this) }
            }

            // InformationBar を下部に固定表示
            uiModel.dailyWeatherCheckInformationUiModel?.let { infoUi ->
                InformationBar(
                    model = infoUi,
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp)
                        .onGloballyPositioned { coordinates ->
                            bottomBarHeight.value = coordinates.size.height
                        },
                    onOpenInternal = { url ->
                        onHandle(DailyWeatherCheckEvent.OnTapInternalInformationBar(url = url.toString()))
                    },
                    onOpenExternal = { url ->
                        onHandle(DailyWeatherCheckEvent.OnTapExternalInformationBar(url = url.toString()))
                    }
                )
            }
        }

    }
}

/**
 * onBackToForecastScreen runs for any forecast event from mainViewModel; onBack runs when a
 * failure other than UnauthorizedError is dismissed.
 */
@Composable
internal fun DailyWeatherCheckScreenView(
    mainViewModel: MainViewModel,
    viewModel: DailyWeatherCheckViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onBackToForecastScreen: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so the state is not updated in the
    // background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // A hosting Activity is required; the cast throws if LocalActivity is null.
    val activity = LocalActivity.current as Activity

    // Keyed on Unit, so it collects once per entry into composition; the when has only an else
    // branch, so every event type navigates back.
    LaunchedEffect(Unit) {
        mainViewModel.forecastEvents.collect { event ->
            when (event) {
                else -> onBackToForecastScreen.invoke()
            }
        }
    }

    // Runs once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.markDailyWeatherCheckInUse()
    }

    // Runs on every resume, including the return from a custom tab or external browser opened
    // below.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    // Initial renders nothing.
    when(val state = uiState) {
        is DailyWeatherCheckScreenUiState.Initial -> {}
        is DailyWeatherCheckScreenUiState.Loading -> {
            DailyWeatherCheckScreenLoadingView(uiModel = null, onHandle = viewModel::onEvent)
        }

        is DailyWeatherCheckScreenUiState.Success -> {
            val uiModel = state.uiModel

            // Keyed on the URL, so a new non-null value opens once; clearOpenUrls sets it back, so
            // the same URL set again later changes the key and opens again.
            LaunchedEffect(uiModel.openBrowserUrl) {
                uiModel.openBrowserUrl?.let {
                    CustomTabLauncher.getInstance().openInCustomTab(activity, it)
                    viewModel.clearOpenUrls()
                }
            }

            LaunchedEffect(uiModel.openExternalUrl) {
                uiModel.openExternalUrl?.let {
                    // BROWSABLE limits the targets to activities that may be opened from a link.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    activity.startActivity(intent)
                    viewModel.clearOpenUrls()
                }
            }

            DailyWeatherCheckScreenSuccessView(uiModel = uiModel, onHandle = viewModel::onEvent)

            // At most one of these two dialogs is shown: the achievement status dialog wins, and
            // the elvis branch runs only when its state is null.
            uiModel.dailyWeatherCheckAchievementStatusDialogUiState?.let {
                DailyWeatherCheckAchievementStatusDialog(
                    uiState = it,
                    onMonthChanged = { selectedMonth ->
                        viewModel.onEvent(
                            DailyWeatherCheckEvent.OnCalendarMonthChanged(selectedMonth)
                        )
                    },
                    onDismiss = viewModel::dismissAchievementStatusDialog,
                )
            } ?: uiModel.dailyWeatherCheckBonusAcquisitionDialogUiState?.let {
                DailyWeatherCheckBonusAcquisitionDialog(
                    uiState = it,
                    onDismiss = viewModel::dismissBonusAcquisitionDialog
                )
            }

            // The empty onDismissRequest ignores back presses and outside taps; only the button
            // hides this dialog, and it can appear on top of the dialogs above.
            if (uiModel.isShowPeriodAchievementStatusFetchErrorDialog) {
                AppDialogDefault(
                    onDismissRequest = { },
                    title = stringResource(AppResources.StringIds.errorDialogTitle),
                    text = stringResource(AppResources.StringIds.periodAchievementStatusFetchErrorMessage),
                    dismissButton = DialogButton(
                        text = stringResource(AppResources.StringIds.dialogButtonText),
                        onClick = viewModel::hidePeriodAchievementStatusFetchErrorDialog
                    )
                )
            }

            // Only one guide shows at a time, in the order daily check guide, then calendar guide,
            // then point and coin guide.
            if (uiModel.isShowDailyWeatherCheckGuide) {
                showDailyWeatherCheckExplanation(onDismiss = viewModel::hideDailyWeatherCheckGuide)
            } else if (uiModel.isShowCalendarGuide) {
                showAchievementCalendarExplanation(onDismiss = viewModel::hideCalendarGuide)
            } else if (uiModel.isShowPointAndCoinGuide) {
                PointAndCoinExplanationDialog(onDismiss = viewModel::hidePointAndCoinGuide)
            }
        }

        is DailyWeatherCheckScreenUiState.Failure -> {
            // The captured error decides, on dismiss, whether to sign out or go back.
            val fetchErrorState = state.error

            WeatherForecastScreenFailureView(
                fetchErrorState = fetchErrorState,
                onCancel = {
                    if (fetchErrorState == FetchErrorState.UnauthorizedError) {
                        // An unauthorized failure signs the user out through the activity instead
                        // of only leaving the screen.
                        mainViewModel.signOut(activity)
                    } else {
                        onBack()
                    }
                }
            )
        }
    }

}

/**
 * Blocking error dialog: the empty onDismissRequest means only the button, which calls onCancel,
 * closes it.
 */
@Composable
private fun WeatherForecastScreenFailureView(fetchErrorState: FetchErrorState, onCancel: () -> Unit) {
    // The when is used as an expression with no else, so each FetchErrorState value needs a branch
    // for this to compile.
    AppDialogDefault(
        onDismissRequest = { },
        title = stringResource(AppResources.StringIds.errorDialogTitle),
        text = when(fetchErrorState) {
            FetchErrorState.AccessRewardFetchError -> stringResource(AppResources.StringIds.accessRewardFetchErrorMessage)
            FetchErrorState.TodayAchievementStatusFetchError -> stringResource(AppResources.StringIds.todayAchievementStatusFetchErrorMessage)
            FetchErrorState.GMOPointItemFetchError -> stringResource(AppResources.StringIds.pointItemFetchErrorMessage)
            FetchErrorState.UnauthorizedError -> stringResource(AppResources.StringIds.unauthorizedErrorMessage)
        },
        dismissButton = DialogButton(
            text = stringResource(AppResources.StringIds.dialogButtonText),
            onClick = onCancel
        )
    )
}
