/*
 * Builds Material 3 alert dialog builders for a fixed set of dialog kinds, each starting from the
 * activity and the M3_DialogStyle theme. The caller gets back an unshown builder, so it can still
 * add more and must call show() itself. Only the two location-related kinds attach buttons, and
 * only their buttons call the caller's whenPositive and whenNegative callbacks. Every other kind
 * ignores both callbacks.
 */
package jwa.or.jp.valnoria.others.customview.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.MyLocationManager
import timber.log.Timber

class DialogFactory {

    @Suppress("unused")
    enum class DialogType {
        DEFAULT,
        OPEN_OS_APP_SETTINGS,
        REQUEST_DEVICE_LOCATION_PERMISSION,
        REQUEST_APP_LOCATION_PERMISSION,
        SHARE_FORECAST,
        HELP_ACC,
    }

    /**
     * Defaults to empty lambdas so callers of button-less kinds can omit the callbacks. DEFAULT
     * and REQUEST_APP_LOCATION_PERMISSION fall through and return the bare styled builder.
     */
    fun create(
        activity: Activity,
        dialogType: DialogType,
        whenPositive: () -> Unit = {},
        whenNegative: () -> Unit = {},
    ): MaterialAlertDialogBuilder {
        Timber.d("create() dialogType = $dialogType")

        var dialogBuilder = MaterialAlertDialogBuilder(
            activity,
            R.style.M3_DialogStyle
        )

        when (dialogType) {

            DialogType.DEFAULT -> {
                // do nothing

            }

            DialogType.REQUEST_APP_LOCATION_PERMISSION -> {
                // do nothing
            }

            DialogType.OPEN_OS_APP_SETTINGS -> {
                // The positive click runs whenPositive first and then launches the system settings
                // screen. Both buttons close the dialog, and setCancelable(true) also lets back or
                // an outside touch dismiss it without calling either callback.
                dialogBuilder = dialogBuilder
                    .setPositiveButton(
                        R.string.tutorial_location_permission_request_never_ask_again_positive_button_text,
                        DialogInterface.OnClickListener { _, _ ->
                            whenPositive()

                            val i = Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The "package" scheme with this app's package name points the
                                // settings action at this app's own details page.
                                data = Uri.fromParts("package", activity.applicationContext.packageName, null)
                            }
                            activity.startActivity(i)

                        }
                    )
                    .setNegativeButton(
                        R.string.tutorial_location_permission_request_never_ask_again_negative_button_text,
                        DialogInterface.OnClickListener { _, _ ->
                            whenNegative()
                        }
                    )
                    .setCancelable(true)
            }

            DialogType.REQUEST_DEVICE_LOCATION_PERMISSION -> {
                dialogBuilder = dialogBuilder
                    .setMessage(R.string.dialog_device_location_permission_message)
                    .setPositiveButton(
                        R.string.dialog_device_location_permission_positive_button_text,
                        DialogInterface.OnClickListener { _, _ ->
                            MyLocationManager.requestDeviceLocationPermission(activity)

                            whenPositive()

                        }
                    )
                    .setNegativeButton(
                        R.string.dialog_device_location_permission_negative_button_text,
                        DialogInterface.OnClickListener { _, _ ->
                            whenNegative()
                        }
                    )
            }

            DialogType.HELP_ACC -> {
                // This replaces the builder created above with a fresh one, so the help dialog has
                // a title and message but no buttons.
                dialogBuilder = MaterialAlertDialogBuilder(
                    activity,
                    R.style.M3_DialogStyle
                )
                    .setTitle(R.string.days_forecast_2week_acc_help_dialog_title)
                    .setMessage(R.string.days_forecast_2week_acc_help_dialog_message)
            }

            DialogType.SHARE_FORECAST -> {
                // This returns a styled builder with no content at all, so the caller must supply
                // everything shown.
                dialogBuilder = MaterialAlertDialogBuilder(
                    activity,
                    R.style.M3_DialogStyle
                )
            }

        }

        return dialogBuilder
    }

}
