/*
 * Builds themed AlertDialog builders for a small fixed set of situations chosen by DialogType, and
 * wires optional positive and negative callbacks into their buttons. create starts a builder on
 * the AppTheme_DefaultAlertDialogStyle theme. The matching when-branch then adds a message, title
 * and buttons, and the builder is returned without being shown. Callers must still call show() or
 * create() on the result. No state is kept between calls, so one factory can produce any number of
 * dialogs.
 */
package jwa.or.jp.valnoria.customview.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.util.Utils

import timber.log.Timber

class DialogFactory {

    enum class DialogType{
        DEFAULT,
        OPEN_OS_APP_SETTINGS,
        REQUEST_DEVICE_LOCATION_PERMISSION,
        REQUEST_APP_LOCATION_PERMISSION,
        HELP_ACC
    }

    /**
     * Both callbacks default to no-ops, so callers pass only the ones they need. They run only
     * from button clicks, never while the dialog is being built.
     */
    fun create(activity: Activity, dialogType: DialogType, whenPositive: () -> Unit = {} , whenNegative: () -> Unit = {}) : AlertDialog.Builder {
        Timber.d("create() dialogType = $dialogType")

        val context = activity
        // run makes the builder the receiver, so each branch's last expression becomes the return
        // value. That expression is either this or a chained setter result, which is the same
        // builder.
        return AlertDialog.Builder(context, R.style.AppTheme_DefaultAlertDialogStyle).run {
            when(dialogType) {
                DialogType.REQUEST_APP_LOCATION_PERMISSION -> {
                    this
                }
                DialogType.OPEN_OS_APP_SETTINGS -> {
                    setPositiveButton(R.string.tutorial_location_permission_request_never_ask_again_positive_button_text) {_, _ ->
                        whenPositive()
                        with(Intent()) {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // A package-scheme URI with this app's package name points the system
                            // details screen at this app specifically.
                            data = Uri.fromParts("package", activity.applicationContext.packageName, null)
                            activity.startActivity(this)
                        }
                    }
                           .setNegativeButton(R.string.tutorial_location_permission_request_never_ask_again_negative_button_text) {_, _ ->
                               whenNegative()
                           }
                           .setCancelable(true)
                }
                DialogType.REQUEST_DEVICE_LOCATION_PERMISSION -> {
                    setMessage(R.string.dialog_device_location_permission_message)
                            .setPositiveButton(R.string.dialog_device_location_permission_positive_button_text) { _, _ ->
                                MyLocationManager.requestDeviceLocationPermission(activity)
                                // The permission request is started first, so whenPositive runs
                                // right after the request begins, not after the user answers it.
                                whenPositive()
                            }
                            .setNegativeButton(R.string.dialog_device_location_permission_negative_button_text) { _, _ ->
                                whenNegative()
                            }
                }
                DialogType.HELP_ACC -> {
                    setCustomTitle(TextView(context).apply {
                        text = activity.getText(R.string.days_forecast_2week_acc_help_dialog_title)
                        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                        // The 24 dp is converted to pixels once and applied to all four sides of
                        // the custom title.
                        val padding = Utils.convertDpToPixel(24)
                        setPadding(padding, padding, padding, padding)
                    })
                            .setMessage(R.string.days_forecast_2week_acc_help_dialog_message)
                }
                // Returns the themed builder with nothing else set.
                DialogType.DEFAULT -> {
                    this
                }
            }
        }
    }
}
