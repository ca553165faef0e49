/*
 * Binds MyEltavikViewModel to the lifecycle of the screen's owner from inside a DisposableEffect.
 * One LifecycleEventObserver creates the view model on ON_CREATE and starts its action on
 * ON_START. On ON_RESUME it logs the screen and loads member info when a token is stored, and on
 * ON_DESTROY it destroys the view model. Disposal removes the observer, clears loading and sets
 * the activity's loading dialog from the processing state.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

// Another version's lifecycle effect of MyEltavikScreenView, moved here from MyEltavikScreen.kt with its
// lines unchanged: it calls MyEltavikViewModel members (createViewModel, startAction, getMemberInfo,
// destroyViewModel, setIsLoading, ProcessingState) that this version's view model doesn't have. Out of the build.

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.Dialog
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.DailyModel
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.draw.clip
import com.google.accompanist.flowlayout.FlowRow
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import app.ui.util.toDetailedIconRes
import androidx.compose.material.icons.filled.Close
import jwa.or.jp.valnoria.others.AppResources.ColorIds
import jwa.or.jp.valnoria.others.AppResources.DrawableIds
import jwa.or.jp.valnoria.others.AppResources.StringIds
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import androidx.compose.ui.text.style.TextOverflow
import app.state.UiState
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel
import androidx.compose.runtime.rememberCoroutineScope
import app.resources2.AccountStateHolder
import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.dialog.AlertDialogFactory
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.NavigationDataViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.AppTheme2
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

/**
 * Runs with onDisposable as receiver and returns its onDispose result, so it must be the last
 * expression of a DisposableEffect block; isProcessingState is read only at disposal, so it
 * reflects the state at that moment.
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

            // Also reached during addObserver when the owner is already created, because the
            // missed events are replayed then.
            Lifecycle.Event.ON_CREATE -> {
                tenkijpLog("owner.lifecycle.addObserver  createViewModel()")
                // Create ViewModel After onCreate
                viewModel.createViewModel()
            }

            Lifecycle.Event.ON_START -> {
                tenkijpLog("owner.lifecycle.addObserver  ON_START")
                // ON_START arrives each time the owner starts again, not only the first time, so
                // startAction runs on each start.
                viewModel.startAction(true)
            }

            // Every resume logs the screen view and then either reloads member info or shows the
            // dialog again.
            Lifecycle.Event.ON_RESUME -> {
                // The second argument is the simple class name of the effect scope that this
                // refers to inside run, or the fixed text when that class has no simple name.
                Firebase.analytics.activityViewLogEvent(
                    "MyEltavikScreen",
                    this::class.simpleName?: "MyEltavikScreenView()RESUME")

                tenkijpLog("owner.lifecycle.addObserver  ON_RESUME")
                // A missing or empty stored token both count as not signed in.
                if (
                    TenkijpPrefManager(activity).userAccessToken?.isNotEmpty() == true) {
                    // The load runs on the IO dispatcher, off the main thread; it belongs to
                    // coroutineScope, so it ends with that scope, not with the observer.
                    coroutineScope.launch(Dispatchers.IO) {
                        viewModel.getMemberInfo(activity)
                    }
                } else {

                    // The trailing lambda passed to createDialog is empty, so nothing else follows
                    // from this branch; the dialog returns on each resume while no token is
                    // stored.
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
                // Runs only while the observer is still registered, that is when the owner is
                // destroyed before the effect is disposed.
                viewModel.destroyViewModel()
            }

            else -> {

                // Only ON_ANY is left for this branch.
                tenkijpLog("owner.lifecycle.addObserver else")
            }
        }
    }

    tenkijpLog("owner.lifecycle.addObserver")
    // addObserver replays the events the owner has already passed before it returns, so for a
    // resumed owner the ON_CREATE, ON_START and ON_RESUME branches run here, ahead of the
    // createViewModel call below.
    owner.lifecycle.addObserver(observer)

    // Create ViewModel before onCreate
    viewModel.createViewModel()

    // Runs when the effect leaves composition or its keys change; removing the observer first
    // keeps later lifecycle events, ON_DESTROY included, from reaching the view model.
    onDispose {
        tenkijpLog("owner.lifecycle.removeObserver")
        owner.lifecycle.removeObserver(observer)
        // The dialog choice below reads isProcessingState, not this flag.
        viewModel.setIsLoading(false)

        // The activity's loading dialog is shown when user data loading has started and hidden
        // otherwise; the cast throws ClassCastException unless the activity is an
        // AppCompatActivity.
        if (isProcessingState.value is MyEltavikViewModel.ProcessingState.LoadUserDataStarted) {
            (activity as AppCompatActivity).showLoadingDialog()
        } else {
            (activity as AppCompatActivity).hideLoadingDialog()
        }
    }
}

