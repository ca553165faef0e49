package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.runtime.MutableState

/**
 * 任意の操作時にメニューを閉じる共通ラムダを作成する。
 */
private fun DismissMenuAction(
    dialogShown: MutableState<Boolean>,
): () -> Unit = {
    if (ForecastScreenContent.isDialogShown(dialogShown)) ForecastScreenContent.setDialogShown(dialogShown, false)
}
