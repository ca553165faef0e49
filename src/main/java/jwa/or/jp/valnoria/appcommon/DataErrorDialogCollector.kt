/*
 * For each Unit emission, shows an alert with a fixed Japanese title and message. The alert is
 * built by AlertDialogFactory with the DEFAULT type, and its OK button does nothing beyond closing
 * the dialog.
 */
package jwa.or.jp.valnoria.appcommon

import android.content.DialogInterface
import app.dialog.AlertDialogFactory
import kotlinx.coroutines.flow.FlowCollector

internal class DataErrorDialogCollector(private val activity: MainActivity) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val factory = AlertDialogFactory()
        val dialog = factory.createDialog(activity, AlertDialogFactory.DialogType.DEFAULT)
        dialog.setTitle("データ移行失敗")
        dialog.setMessage("データの読み込みに失敗しました。")
        dialog.setPositiveButton("OK") { di, i ->
            onDialogOk(di, i)
        }
        // Each emission builds and shows a separate dialog.
        dialog.show()
    }

    // Nothing to do; the button only closes the dialog.
    private fun onDialogOk(di: DialogInterface, i: Int) {
    }
}
