package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import app.resources2.AccountStateHolder
import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.dialog.AlertDialogFactory
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.NavigationDataViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.AppTheme2
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collects the view model's flows as Compose state, turns events into navigation and dialogs, and
 * ties the view model to the host lifecycle.
 */
@Composable
fun MyEltavikScreenView(
    viewModel: MyEltavikViewModel =
        viewModel(factory = MyEltavikViewModel.MyEltavikViewModelFactory(LocalContext.current.getApplication()))
    , sharedViewModel: NavigationDataViewModel
    , onBack: () -> Unit
    , onNavigateToForecastScreen: () -> Unit
    , onNavigateToEltavikShelterMapScreen: () -> Unit
    , onNavigateToMembershipBrowserScreen: (url: String, token: String) -> Unit
) {

    // The host must be an Activity: casting a null LocalActivity throws here, and it is later also
    // cast to AppCompatActivity.
    val activity = LocalActivity.current as Activity

    val owner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    // Starts from Dismiss so the first composition triggers no navigation before a real event
    // arrives.
    val uiEventState = viewModel.eventSharedFlow.collectAsState(MyEltavikViewModel.UiEvent.Dismiss)

    val isProcessingState = viewModel.isProcessing.collectAsState()
    val actionState = viewModel.actionStateFlow.collectAsState()
    val loadingState = viewModel.loadingState.collectAsState()
    val diagnosisState = viewModel.diagnosisResultState.collectAsState()

    val userDataState = viewModel.userDataState.collectAsState()
    val warnDataState = viewModel.warnDataState.collectAsState()
    val hazardMapState = viewModel.hazardMapState.collectAsState()
    val todayForecastState = viewModel.todayForecastState.collectAsState()
    val tomorrowForecastState = viewModel.tomorrowForecastState.collectAsState()
    val forecastState = viewModel.forecastStream.collectAsState(emptyList())

    val pendingState = viewModel.isPending.collectAsState()
    val campaignState = viewModel.myEltavikCampaignFlow.collectAsState(null)

    // Keyed on the event value, so emitting a value equal to the current one does not run this
    // again; only NavigateToWebView acts.
    LaunchedEffect(uiEventState.value) {
        when (val event = uiEventState.value) {
            is MyEltavikViewModel.UiEvent.NavigateToWebView -> {
                onNavigateToMembershipBrowserScreen(event.url, event.token)
            }
            else -> {}
        }
    }

    // Only a true value acts; it enables the account state before moving to the forecast screen.
    LaunchedEffect(pendingState.value) {
        if (pendingState.value) {
            AccountStateHolder.setEnabled(true)
            onNavigateToForecastScreen()
        }
    }

    LaunchedEffect(userDataState.value) {
        val userData = userDataState.value

        // Null means not loaded yet, and DEFAULT and SUCCESS are non-error codes; every other code
        // shows the member-info error dialog.
        if (userData != null && userData.statusCode != TenkijpIdStatusCode.DEFAULT.code && userData.statusCode != TenkijpIdStatusCode.SUCCESS.code) {
            when (userData.statusCode) {
                // When the object id is unknown, closing the dialog signs out; any other error
                // only goes back.
                TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND.code -> {
                    AlertDialogFactory().createDialog(activity
                        , AlertDialogFactory.DialogType.GET_MEMBER_INFO_ERROR
                    ) {
                        viewModel.signOut(activity)
                    }.show()
                }

                else -> {
                    AlertDialogFactory().createDialog(activity
                        , AlertDialogFactory.DialogType.GET_MEMBER_INFO_ERROR
                    ) {
                        onBack()
                    }.show()
                }

            }
        }
    }

    // Keyed on the lifecycle owner: a new owner disposes the old observer and registers a fresh
    // one.
    DisposableEffect(owner) {
        this@DisposableEffect.createLifecycleEffect(
            owner,
            coroutineScope,
            viewModel,
            activity,
            actionState,
            isProcessingState,
            this
        )
    }

    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
                // Uses only the first registered address; no user data, no address or no prefCode
                // gives null, and the second tab then shows its icon without a label.
                val placeName = when {
                    userDataState.value != null -> {
                        userDataState.value?.address?.firstOrNull()?.prefCode?.prefCodeToPrefectureName()
                    }
                    else -> { null }
                }
                MyHomeTabs(
                    placeName = placeName
                )


            Surface {

                MyEltavikScreenContent(
                    activity,
                    warnDataState,
                    userDataState,
                    todayForecastState,
                    tomorrowForecastState,
                    forecastState,
                    campaignState,
                    loadingState,
                    viewModel,
                    sharedViewModel,
                    hazardMapState,
                    onNavigateToEltavikShelterMapScreen,
                    diagnosisState
                )

            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun MyHomeTabs(
    placeName: String?
) {
    // Always two tabs: index 0 is the current location, index 1 the place name, which may be null.
    val places = listOf("現在地") + listOf(placeName)

    // Plain remember, so the selection returns to tab 0 when the activity is recreated.
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    Column {
        TabRow(
            selectedTabIndex = selectedTabIndex.intValue,
            divider = {},
            indicator = {
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(it[selectedTabIndex.intValue])
                        .background(AppTheme2.elementActionColor)
                        .fillMaxWidth()
                        .height(2.dp)
                )
            },
            containerColor = AppTheme2.tabBackgroundColor
        ) {
            places.forEachIndexed { index, place ->
                val selected = index == selectedTabIndex.intValue
                // Animates the label between primary and secondary text colour when the selection
                // changes.
                val color by animateColorAsState(
                    if (selected) AppTheme2.textPrimaryColor else AppTheme2.textSecondaryColor
                )
                Tab(
                    selected = selected,
                    onClick = { selectedTabIndex.intValue = index },
                    modifier = Modifier
                        .padding(0.dp, 0.dp)
                        .background(color = AppTheme2.tabBackgroundColor),
                    text = {
                        place?.let {
                            Text(
                                text = it,
                                maxLines = 1,
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                color = color
                            )
                        }
                    },
                    icon = {
                        when (index) {
                            // Icons follow the tab index; any index past 1 reuses the
                            // current-location icon.
                            0 -> Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_my_location_24),
                                contentDescription = "tab 1 icon",
                                modifier = Modifier.size(16.dp)
                            )
                            1 -> Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_location_on_24),
                                contentDescription = "tab 2 icon",
                                modifier = Modifier.size(16.dp)
                            )
                            else -> Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_my_location_24),
                                contentDescription = "tab 1 icon",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * The call site passes the same DisposableEffectScope as receiver and as onDisposable; the result
 * is the onDispose handle for that scope.
 */
@SuppressLint("CoroutineCreationDuringComposition")
private fun DisposableEffectScope.createLifecycleEffect(
    owner: LifecycleOwner,
    coroutineScope: CoroutineScope,
    viewModel: MyEltavikViewModel,
    activity: Activity,
    actionState: State<*>
    , isProcessingState: State<MyEltavikViewModel.ProcessingState>
    , onDisposable: DisposableEffectScope
): DisposableEffectResult = onDisposable.run {

    val observer = LifecycleEventObserver { _, event ->
        when (event) {

            Lifecycle.Event.ON_CREATE -> {
                tenkijpLog("owner.lifecycle.addObserver  createViewModel()")
                // Create ViewModel After onCreate
                viewModel.createViewModel()
            }

            Lifecycle.Event.ON_START -> {
                tenkijpLog("owner.lifecycle.addObserver  ON_START")
                viewModel.startAction(true)
            }

            Lifecycle.Event.ON_RESUME -> {
                // Inside run, `this` is the DisposableEffectScope, not the observer; the literal
                // is used when simpleName is null.
                Firebase.analytics.activityViewLogEvent(
                    "MyEltavikScreen",
                    this::class.simpleName?: "MyEltavikScreenView()RESUME")

                tenkijpLog("owner.lifecycle.addObserver  ON_RESUME")
                // Checked on every resume: a null or empty token shows the not-registered dialog,
                // otherwise member info is fetched off the main thread in the composition's scope,
                // which is cancelled when the screen leaves composition.
                if (
                    TenkijpPrefManager(activity).userAccessToken?.isNotEmpty() == true) {
                    coroutineScope.launch(Dispatchers.IO) {
                        viewModel.getMemberInfo(activity)
                    }
                } else {

                    // The dismiss callback is empty, so the user stays on this screen.
                    AlertDialogFactory().createDialog(activity
                        , AlertDialogFactory.DialogType.MEMBERS_NOT_REGISTERED
                    ) {
                    }.show()

                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                tenkijpLog("owner.lifecycle.addObserver  ON_PAUSE")
            }

            Lifecycle.Event.ON_STOP -> {
                tenkijpLog("owner.lifecycle.addObserver  ON_STOP")
            }

            Lifecycle.Event.ON_DESTROY -> {
                tenkijpLog("owner.lifecycle.addObserver  ON_DESTROY")
                // Runs only if the observer is still attached; leaving composition first removes
                // it, and then destroyViewModel is not called from here.
                viewModel.destroyViewModel()
            }

            else -> {

                tenkijpLog("owner.lifecycle.addObserver else")
            }
        }
    }

    tenkijpLog("owner.lifecycle.addObserver")
    // A newly added observer is replayed the events up to the owner's current state, so on a
    // resumed owner ON_CREATE, ON_START and ON_RESUME fire right here, and createViewModel runs
    // both from ON_CREATE and on the next line.
    owner.lifecycle.addObserver(observer)

    // Create ViewModel before onCreate
    viewModel.createViewModel()

    // Cleanup order: stop observing, clear the loading flag, then set the activity-level loading
    // dialog.
    onDispose {
        tenkijpLog("owner.lifecycle.removeObserver")
        owner.lifecycle.removeObserver(observer)
        viewModel.setIsLoading(false)

        // If loading user data is still in progress the activity's loading dialog is shown so it
        // outlives this screen; otherwise it is hidden. The cast throws unless the host is an
        // AppCompatActivity.
        if (isProcessingState.value is MyEltavikViewModel.ProcessingState.LoadUserDataStarted) {
            (activity as AppCompatActivity).showLoadingDialog()
        } else {
            (activity as AppCompatActivity).hideLoadingDialog()
        }
    }
}
