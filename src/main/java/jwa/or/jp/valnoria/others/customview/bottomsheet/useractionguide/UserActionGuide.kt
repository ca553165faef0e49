/*
 * Shows a modal bottom sheet that guides the user toward an action described by a
 * UserActionGuideType, driven by the showGuide and savePreference state of a
 * UserActionGuideViewModel. When the lifecycle starts, a screen view is logged and the view model
 * is set up for the type. While showGuide is true, the sheet opens half-way and renders the type's
 * optional title, description, checkbox and buttons. Each button click first logs a select-content
 * event with the type and checkbox state, then runs the type's action and dismisses through the
 * view model.
 */
package jwa.or.jp.valnoria.others.customview.bottomsheet.useractionguide

import android.app.Activity
import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import jwa.or.jp.valnoria.others.contents.base.DisposableWithLifecycle
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.launch
import jwa.or.jp.valnoria.others.model.MyLocationManager

/**
 * The default view model comes from a factory given the application context, so it is obtained
 * from the current ViewModelStoreOwner rather than created anew on each recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserActionGuide(
    userActionGuideType: UserActionGuideType,
    viewModel: UserActionGuideViewModel = viewModel(
        factory = UserActionGuideViewModel.UserActionGuideViewModelFactory(LocalContext.current.applicationContext as Application)
    ),
) {
    val context = LocalContext.current
    // The hosting context must itself be an Activity for this cast to succeed; the activity is
    // only used for the location permission request on the positive button.
    val activity = context as Activity

    // Reading through the State delegates makes this composable recompose whenever the view model
    // changes either value.
    val showGuide by viewModel.showGuide
    val savePreference by viewModel.savePreference

    // Keying remember on viewModel keeps one lambda instance across recompositions, so the sheet
    // gets a stable onDismissRequest; swipe or outside-tap dismissal calls dismissGuide with no
    // argument, unlike the buttons.
    val onDismiss: () -> Unit = remember(viewModel) {
        { viewModel.dismissGuide() }
    }

    // onStart runs logScreenViewAndHandle, so logging and setup happen when the lifecycle starts
    // rather than on every recomposition.
    DisposableWithLifecycle(
        onStart = { logScreenViewAndHandle(viewModel, userActionGuideType) },
    )

    if (showGuide) {
        // The scope and sheet state exist only while showGuide is true, so each time the guide
        // reappears it starts from a fresh sheet state.
        val coroutineScope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

        Box {
            // Keyed on Unit, this effect runs once each time the sheet enters composition.
            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    // Open the sheet half-way unless it is already there
                    if (sheetState.currentValue != SheetValue.PartiallyExpanded) {
                        sheetState.partialExpand()
                    }
                }
            }

            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState
            ) {
                // The checkbox is driven by the view model's savePreference and writes back
                // through setSavePreferenceChecked, so the view model holds the only copy of that
                // state.
                showSheetContent(
                    type = userActionGuideType,
                    checked = savePreference,
                    modifier = Modifier.fillMaxWidth(),
                    onCheckedChange = { viewModel.setSavePreferenceChecked(it) },
                    onNegative = {
                        logSelectContent(
                            params = SelectContentParams.USER_ACTION_GUIDE_NEGATIVE_BUTTON,
                            type = userActionGuideType,
                            checked = savePreference
                        )
                        onNegativeClick(userActionGuideType, viewModel)
                    },
                    onPositive = {
                        logSelectContent(
                            params = SelectContentParams.USER_ACTION_GUIDE_POSITIVE_BUTTON,
                            type = userActionGuideType,
                            checked = savePreference
                        )
                        onPositiveClick(userActionGuideType, viewModel, activity)
                    }
                )
            }
        }
    }
}

/**
 * The screen view is sent before the view model is set up for the type.
 */
private fun logScreenViewAndHandle(
    viewModel: UserActionGuideViewModel,
    userActionGuideType: UserActionGuideType
) {
    FirebaseManager.getInstance()
        .sendScreenViewEvent(
            ScreenViewEvents.USER_ACTION_GUIDE_SCREEN.screenName
        )

    viewModel.setUpUserActionGuide(userActionGuideType)
}

@Composable
private fun showSheetContent(
    type: UserActionGuideType,
    checked: Boolean,
    modifier: Modifier,
    onCheckedChange: (Boolean) -> Unit,
    onNegative: () -> Unit,
    onPositive: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each section is drawn only when the type supplies a non-null value, so a type without a
        // title simply starts with its description.
        type.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
            )
        }

        type.description?.let { description ->
            Box(
                modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = description,
                    fontSize = 16.sp
                )
            }
        }

        // The preferenceKey text doubles as the checkbox label; the whole row is clickable and
        // passes !checked, so tapping the label flips the box the same way tapping the box does.
        type.preferenceKey?.let { key ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .clickable { onCheckedChange(!checked) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckedChange
                )
                Text(
                    text = key
                )
            }
        }

        ButtonRow(
            negativeButton = type.cancelLabel,
            positiveButton = type.confirmLabel,
            onNegativeClick = onNegative,
            onPositiveClick = onPositive
        )
    }
}

@Composable
private fun ButtonRow(
    negativeButton: String?,
    positiveButton: String?,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weighted spacer takes all free width, pushing the buttons to the end with the
        // negative one first; a null label omits its button.
        Spacer(Modifier.weight(1f, true))
        negativeButton?.let {
            TextButton(
                onClick = onNegativeClick,
                modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
            ) {
                Text(
                    text = it,
                    fontSize = 14.sp
                )
            }
        }
        positiveButton?.let {
            TextButton(
                onClick = onPositiveClick,
                modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
            ) {
                Text(
                    text = it,
                    fontSize = 14.sp
                )
            }
        }
    }
}

private fun onNegativeClick(
    type: UserActionGuideType,
    viewModel: UserActionGuideViewModel
) {
    // Both listed types dismiss with true, the same value onPositiveClick passes after its action.
    when (type) {
        UserActionGuideType.NONE, UserActionGuideType.LOCATION_SETTING ->
            viewModel.dismissGuide(true)
    }
}

private fun onPositiveClick(
    type: UserActionGuideType,
    viewModel: UserActionGuideViewModel,
    activity: Activity
) {
    when (type) {
        UserActionGuideType.NONE -> {}
        // Only LOCATION_SETTING triggers an action, a device location permission request through
        // the activity; NONE falls straight through to the dismissal below.
        UserActionGuideType.LOCATION_SETTING -> {
            MyLocationManager.requestDeviceLocationPermission(activity)
        }
    }

    viewModel.dismissGuide(true)
}

private fun logSelectContent(
    params: SelectContentParams,
    type: UserActionGuideType,
    checked: Boolean
) {
    // Both values are sent as strings: for LOCATION_SETTING with the box ticked the bundle maps
    // param2Key to "current_location_always_enabled" and param3Key to "true", while NONE sends an
    // empty string for param2Key.
    FirebaseManager.getInstance().sendSelectContentsEvent(
        params,
        bundleOf(
            params.param2Key to when (type) {
                UserActionGuideType.NONE -> ""
                UserActionGuideType.LOCATION_SETTING -> "current_location_always_enabled"
            },
            params.param3Key to if (checked) "true" else "false"
        )
    )
}
