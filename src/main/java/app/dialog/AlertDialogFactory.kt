/*
 * Builds a MaterialAlertDialogBuilder with the app's alert theme for one of a fixed set of dialog
 * kinds and returns it without showing it, so the caller decides when to create or show it.
 * Titles, messages and buttons come from AppResources string ids. Only the member-info error case
 * invokes the caller's whenPositive callback.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jwa.or.jp.valnoria.others.AppResources
import timber.log.Timber

class AlertDialogFactory {

    enum class DialogType {
        DEFAULT,
        HELP_ACC,
        MEMBERSHIP_MAINTENANCE,
        GET_MEMBER_INFO_ERROR,
    }

    /**
     * @param activity Activity
     * @param dialogType 作成するダイアログタイプ
     * @param whenPositive 肯定ボタン押下時に処理する onClick
     * @return MaterialAlertDialogBuilder
     */
    fun createDialog(
        activity: Activity,
        dialogType: DialogType,
        whenPositive: () -> Unit = {},
    ): MaterialAlertDialogBuilder {
        Timber.d("create() dialogType = $dialogType")
        val builder = MaterialAlertDialogBuilder(
            activity,
            AppResources.StyleIds.alertDialogTheme,
        )
        // DEFAULT returns the themed builder untouched, leaving the caller to fill in its content.
        return when (dialogType) {
            DialogType.DEFAULT -> builder

            DialogType.HELP_ACC -> {
                MaterialAlertDialogBuilder(
                    activity,
                    AppResources.StyleIds.alertDialogTheme,
                )
                    .setTitle(AppResources.StringIds.helpAccTitle)
                    .setMessage(AppResources.StringIds.helpAccMessage)
            }

            /**
             * メンテナンスの場合に表示するためのアラートダイアログです。
             */
            DialogType.MEMBERSHIP_MAINTENANCE -> {
                // The negative button's listener is empty, but clicking an AlertDialog button
                // still dismisses the dialog, so this button only closes it.
                builder
                    .setTitle(AppResources.StringIds.maintenanceTitle)
                    .setNegativeButton(AppResources.StringIds.maintenanceNegativeButton) { _, _ ->
                    }
            }

            /**
             * 会員情報の取得でエラーが発生した場合に表示するアラートダイアログです。
             */
            DialogType.GET_MEMBER_INFO_ERROR -> {
                // Cancelable is false, so the back key and outside touches cannot dismiss it. The
                // positive button, which runs whenPositive, is the only button offered.
                builder
                    .setTitle(AppResources.StringIds.memberInfoErrorTitle)
                    .setMessage(AppResources.StringIds.memberInfoErrorMessage)
                    .setPositiveButton(AppResources.StringIds.memberInfoErrorPositiveButton) { _, _ ->
                        whenPositive()
                    }
                    .setCancelable(false)
            }
        }
    }
}
