/*
 * Three composables each show the shared AppDialogDefault with a title and a negative and a
 * positive button, all read from string resources, and hand the caller's three callbacks straight
 * through. The device-location and rationale dialogs pass DialogProperties that turn off
 * back-press and outside-tap dismissal, so the user has to press one of the two buttons. The
 * never-ask-again dialog passes no properties, so it gets whatever AppDialogDefault uses by
 * default.
 */
package app.dialog.permission

import action.ClickAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton

/**
 * Only the button callbacks can close this dialog, because both dismiss flags below are false.
 * onDismissRequest is still passed on to AppDialogDefault.
 */
@Composable
fun DeviceLocationPermissionDialog(
    onDismissRequest: ClickAction,
    onPositiveClick: ClickAction,
    onNegativeClick: ClickAction
) {
    // The titles and button texts are resolved with stringResource during composition, so they
    // follow the current locale and configuration.
    AppDialogDefault(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        title = stringResource(AppResources.StringIds.deviceLocationPermissionTitle),
        negativeButton = DialogButton(
            text = stringResource(AppResources.StringIds.deviceLocationPermissionNegative),
            onClick = onNegativeClick
        ),
        positiveButton = DialogButton(
            text = stringResource(AppResources.StringIds.deviceLocationPermissionPositive),
            onClick = onPositiveClick
        )
    )
}

/**
 * Same layout and dismissal rules as DeviceLocationPermissionDialog. Only the three string
 * resources differ.
 */
@Composable
fun Rationale4LocationDialog(
    onDismissRequest: ClickAction,
    onPositiveClick: ClickAction,
    onNegativeClick: ClickAction
) {
    AppDialogDefault(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        title = stringResource(AppResources.StringIds.rationale4LocationTitle),
        negativeButton = DialogButton(
            text = stringResource(AppResources.StringIds.rationale4LocationNegative),
            onClick = onNegativeClick
        ),
        positiveButton = DialogButton(
            text = stringResource(AppResources.StringIds.rationale4LocationPositive),
            onClick = onPositiveClick
        )
    )
}

@Composable
fun NeverAskAgainDialog(
    onDismissRequest: ClickAction,
    onPositiveClick: ClickAction,
    onNegativeClick: ClickAction
) {
    // No properties argument is given here, unlike the two dialogs above, so back press or an
    // outside tap may dismiss it as AppDialogDefault's default allows.
    AppDialogDefault(
        onDismissRequest = onDismissRequest,
        title = stringResource(AppResources.StringIds.neverAskAgainTitle),
        negativeButton = DialogButton(
            text = stringResource(AppResources.StringIds.neverAskAgainNegative),
            onClick = onNegativeClick
        ),
        positiveButton = DialogButton(
            text = stringResource(AppResources.StringIds.neverAskAgainPositive),
            onClick = onPositiveClick
        )
    )
}
