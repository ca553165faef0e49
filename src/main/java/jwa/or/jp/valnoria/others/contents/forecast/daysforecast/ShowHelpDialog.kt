/*
 * On every call, creates a new HELP_ACC dialog for the given activity, which may be null, and
 * shows it at once.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.appcompat.app.AppCompatActivity
import jwa.or.jp.valnoria.others.customview.dialog.DialogFactory

internal class ShowHelpDialog(
    private val activity: AppCompatActivity?
) {
    operator fun invoke() {
        DialogFactory().create(
            activity = activity,
            dialogType = DialogFactory.DialogType.HELP_ACC
        ).also { it.show() }
    }
}
